/*
 * Builds a dialog showing a document's operation log as a numbered list. setOperatorLogs turns
 * each log entry into a row map, formatting its date and translating its operation type code.
 * create binds the rows to item views through a SimpleAdapter. The rows can be replaced before
 * create is called.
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
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Android.util.CalendarUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentOperatorLogValueObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentOperatorLogBuilder extends AlertDialog.Builder{
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	private Context context;
	
	public DocumentOperatorLogBuilder(Context context) {
		super(context);
		this.context = context;
	}
	public DocumentOperatorLogBuilder(Context context, Collection<DocumentOperatorLogValueObject> _operatorLogs){
		this(context);
		this.setOperatorLogs(_operatorLogs);
	}
	/**
	 * Public, so it can replace the rows built by the constructor; a null collection leaves the
	 * list empty.
	 */
	public void setOperatorLogs(Collection<DocumentOperatorLogValueObject> _operatorLogs){
		this.list.clear();
		if(_operatorLogs != null){
			Map<String, Object> temp = null;
			int sno = 1;
			for(DocumentOperatorLogValueObject _log : _operatorLogs){
				temp = new HashMap<String, Object>();
				
				temp.put("sno", sno);
				temp.put("oprPsn", _log.getOprPsn());
				temp.put("oprName", _log.getOprName());
				// Stored as a ready-made string, so the adapter only sets text.
				temp.put("oprDate", CalendarUtil.toDateString(_log.getOprDate()));
				// The raw type code is looked up in the static item table under
				// public_operatingtype, and the display value is shown in its place.
				temp.put("oprType", StaticItemsInfo.getInstance().getItemValue("public_operatingtype", _log.getOprType()));
				temp.put("clientType", _log.getClientType());
				
				this.list.add(temp);
				sno++;
			}
		}
	}
	
	@Override
	public AlertDialog create() {
		this.setTitle("操作日志");
		
		View view = LayoutInflater.from(context).inflate(R.layout.doc_operator_logs, null);
		ListView listView = (ListView)view.findViewById(R.id.listview);
		// Keys and view ids pair up by index, so both arrays must keep the same order and length.
		SimpleAdapter simpleAdapter = new SimpleAdapter(context, 
				                               list, 
				                               R.layout.doc_operator_logs_item, 
				                               new String[]{"sno", "oprPsn", "oprName", "oprDate", "oprType", "clientType"}, 
				                               new int[]{R.id.sno, R.id.oprPsn, R.id.oprName, R.id.oprDate, R.id.oprType, R.id.clientType}
		                               );
		listView.setAdapter(simpleAdapter);
		this.setView(view);
		// With an empty listener, the button only closes the dialog.
		this.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {}
		});

		return super.create();
	}
}
