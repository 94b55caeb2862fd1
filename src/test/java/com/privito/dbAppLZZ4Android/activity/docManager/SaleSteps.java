package com.privito.dbAppLZZ4Android.activity.docManager;

import android.app.Dialog;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerSaleActivity;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;

import java.util.List;

/** The steps a user takes on the delivery note screen (for the delivery note tests). */
class SaleSteps {

	/** Logs in (choosing 总部 when asked for the login organisation) and shows the first set of home tiles. */
	static MainActivity home() {
		MainActivity main = Host.login();
		// Login asks for the organisation, and 总部 is chosen.
		Host.chooseLoginOrg("[01]总部--总部");
		// checkStatus switches the home screen to the first set of tiles.
		Host.click(main.findViewById(R.id.checkStatus));
		return main;
	}

	/** Opens 卖货 from the home tiles. */
	static CustomerSaleActivity open() {
		Host.click(Host.tile(home(), "卖货"));
		return (CustomerSaleActivity) Host.next();
	}

	/** 新增: opens the line dialog, chooses the product and waits for its price. */
	static Dialog line(CustomerSaleActivity sale, String skuName) {
		Host.click(sale.findViewById(R.id.addSkuBatch1Button));
		Dialog line = Host.shown(R.id.oriSalesPrice);
		Host.choose(line.findViewById(R.id.skuno), skuName);
		// The price reads 0 until the chosen product's price has loaded.
		Host.idleUntil(() -> !Host.text(line.findViewById(R.id.oriSalesPrice)).equals("0"));
		return line;
	}

	/** The texts of a list's row as the adapter draws it (position as the adapter counts it). */
	static List<String> rowTexts(ListView list, int position) {
		// A null convertView makes the adapter draw a fresh row for the position.
		return Host.texts(list.getAdapter().getView(position, null, list));
	}
}
