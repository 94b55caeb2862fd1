/*
 * Shows the extended attributes of a product passed as the "valueObject" extra. onCreate finds the
 * fourteen value views, sets the title, then takes getSkuExpand() from the object and writes each
 * of its fields into a view. Numeric codes for weighing type, toxicity and the yes/no flags become
 * display names through StaticItemsInfo. Tax rates and shelf life are shown as plain number text.
 */
package com.privito.dbAppLZZ4Android.activity.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuExpandValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuMainValueObject;

public class GoodsViewExtensionInfoActivity extends Activity {
	private TextView titleView;
	private TextView weighTypView;
	private TextView saynoView;
	private TextView inTaxView;
	private TextView outTaxView;
	private TextView freeTaxView;
	private TextView isShelfLife;
	private TextView shelfLife;
	private TextView qcvldView;
	private TextView materialInfoView;
	private TextView effectInfoView;
	private TextView manunoView;
	private TextView gradeView;
	private TextView toxiCityView;
	private TextView notesView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		bindComponent();
		
		bindInfoAndListener();
	}
	
	private void bindComponent(){
		setContentView(R.layout.sku_view_detail_extension_layout);
		
		titleView = (TextView)findViewById(R.id.headerbar_title);
		weighTypView = (TextView)findViewById(R.id.weighTyp);
		saynoView = (TextView)findViewById(R.id.sayno);
		inTaxView = (TextView)findViewById(R.id.inTax);
		outTaxView = (TextView)findViewById(R.id.outTax);
		freeTaxView = (TextView)findViewById(R.id.freeTax);
		isShelfLife = (TextView)findViewById(R.id.isShelfLife);
		shelfLife = (TextView)findViewById(R.id.shelfLife);
		qcvldView = (TextView)findViewById(R.id.qcvld);
		materialInfoView = (TextView)findViewById(R.id.materialInfo);
		effectInfoView = (TextView)findViewById(R.id.effectInfo);
		manunoView = (TextView)findViewById(R.id.manuno);
		gradeView = (TextView)findViewById(R.id.grade);
		toxiCityView = (TextView)findViewById(R.id.toxiCity);
		notesView = (TextView)findViewById(R.id.notes);
	}
	
	private void bindInfoAndListener(){
		titleView.setText(getString(R.string.extensionInfo_label_text));
		
		// Without extras only the title is set, and every field keeps its layout text.
		Bundle bundles = getIntent().getExtras();
		if(bundles != null){
			SkuMainValueObject goodsValueObject = (SkuMainValueObject)bundles.get("valueObject");
			setData2View(goodsValueObject.getSkuExpand());
		}
	}
	
	private void setData2View(SkuExpandValueObject vo){
		// A null extension record leaves all views as laid out.
		if(vo != null){
			// Weighing type and toxicity each use their own static-item key; a null code shows
			// empty text and skips the lookup.
			weighTypView.setText((vo.getWeighTyp() != null) ? StaticItemsInfo.getInstance().getItemValue(getString(R.string.StaticItemKey_weightyp), vo.getWeighTyp().toString()) : "");
			saynoView.setText(vo.getSayno());
			// A null number becomes empty text; otherwise its toString output is shown unchanged.
			inTaxView.setText((vo.getInTax() != null) ? vo.getInTax().toString() : "");
			outTaxView.setText((vo.getOutTax() != null) ? vo.getOutTax().toString() : "");
			// Yes/no flags go through getWhetherName, which yields null for a null code.
			freeTaxView.setText(getWhetherName(vo.getFreeTax()));
			isShelfLife.setText(getWhetherName(vo.getIsShelfLife()));
			shelfLife.setText((vo.getShelfLife() != null) ? vo.getShelfLife().toString() : "");
			qcvldView.setText(getWhetherName(vo.getQcvld()));
			materialInfoView.setText(vo.getMaterialInfo());
			effectInfoView.setText(vo.getEffectInfo());
			manunoView.setText(vo.getManuno());
			gradeView.setText(vo.getGrade());
			toxiCityView.setText((vo.getToxiCity() != null) ? StaticItemsInfo.getInstance().getItemValue(getString(R.string.StaticItemKey_toxicity), vo.getToxiCity().toString()) : "");
			notesView.setText(vo.getNotes());
		}
	}
	
	/**
	 * 获取是否名称
	 * @param whether
	 * @return
	 */
	private String getWhetherName(Integer whether){
		// Same lookup as on the main product screen: the code's decimal string under the whether
		// key, or null when the code is null.
		String result = null;
		if(whether != null){
			result = StaticItemsInfo.getInstance().getItemValue(getString(R.string.StaticItemKey_whether), whether.toString());
		}
		return result;
	}
}
