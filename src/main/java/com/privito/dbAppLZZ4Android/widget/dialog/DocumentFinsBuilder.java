/*
 * Builds a dialog that lists account entries as rows. setFins turns each entry into a map numbered
 * from 1. create binds those maps to row views through a SimpleAdapter and adds a cancel button.
 * Contact and organization fields are filled only for entries of those subtypes; rows without them
 * show those views blank.
 */
package com.privito.dbAppLZZ4Android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.ContactDocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.innerDocumentValueObject.OrganizationContactDocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentFinsBuilder extends AlertDialog.Builder{
	/**
	 * Filled by setFins and read by create; this builder owns the list.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	private Context context;

	public DocumentFinsBuilder(Context context) {
		super(context);
		this.context = context;
	}
	public DocumentFinsBuilder(Context context, Collection<DocumentFinValueObject> _fins){
		this(context);
		this.setFins(_fins);
	}
	/**
	 * Private and called only from the two-argument constructor, so the one-argument constructor
	 * always yields an empty list. A null collection also gives no rows.
	 */
	private void setFins(Collection<DocumentFinValueObject> _fins){
		this.list.clear();
		if(_fins != null){
			Map<String, Object> temp = null;
			// Numbers follow the collection's iteration order: three entries get 1, 2 and 3.
			int sno = 1;
			for(DocumentFinValueObject _fin : _fins){
				temp = new HashMap<String, Object>();

				temp.put("sno", sno);
				temp.put("accCode", _fin.getAccCode());
				temp.put("accName", _fin.getAccName());
				temp.put("finAmt", _fin.getFinAmt());
				temp.put("notes", _fin.getNotes());

				if(_fin instanceof ContactDocumentFinValueObject){
					ContactDocumentFinValueObject _contactFin = (ContactDocumentFinValueObject)_fin;

					temp.put("conno", _contactFin.getConno());
					temp.put("conName", _contactFin.getConName());
				}

				// This check is separate from the contact check, so an entry of both types fills
				// all four extra keys.
				if(_fin instanceof OrganizationContactDocumentFinValueObject){
					OrganizationContactDocumentFinValueObject _orgContactFin = (OrganizationContactDocumentFinValueObject)_fin;

					temp.put("orgCode", _orgContactFin.getOrgCode());
					temp.put("orgName", _orgContactFin.getOrgName());
				}

				this.list.add(temp);
				sno++;
			}
		}
	}

	@Override
	public AlertDialog create() {
		this.setTitle("科目详情");

		View view = LayoutInflater.from(context).inflate(R.layout.doc_fins, null);
		ListView listView = (ListView)view.findViewById(R.id.listview);
		// The key array and the id array pair up by position: sno goes to R.id.sno, conno to
		// R.id.conno, and so on. Reordering one array without the other puts values in the wrong
		// views.
		SimpleAdapter simpleAdapter = new SimpleAdapter(context,
				list,
				R.layout.doc_fins_item,
				new String[]{"sno", "accCode", "accName", "finAmt", "notes", "conno", "conName", "orgCode", "orgName"},
				new int[]{R.id.sno, R.id.accCode, R.id.accName, R.id.finAmt, R.id.notes, R.id.conno, R.id.conName, R.id.orgCode, R.id.orgName}
		);
		listView.setAdapter(simpleAdapter);
		this.setView(view);

		// The listener is empty, so the button only closes the dialog.
		this.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {}
		});
		
		return super.create();
	}
}
