/*
 * Turns barcode scans into a tally of products that is handed back to the calling screen. The
 * capture base class delivers each decoded string to setZxingStrForResult. A barcode already in
 * infos only has its quantity raised by one, while a new one is looked up on the server, and the
 * reply is passed through queryRefreashHandler, which builds a DocSkuChooseInfo from the first
 * row. infos holds the data returned to the caller, and productList is a display copy that
 * resetItems rebuilds from it after each change. Each scan ends in ZxingProductResultDialog, which
 * either returns infos as "chooseDatas" with RESULT_OK or resumes scanning.
 */
package com.privito.dbAppLZZ4Android.activity.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.basis.product.DocSkuChooseInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.dialog.ZxingProductResultDialog;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.QueryResultValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫商品的功能
 * @ClassName: ZxingProductActivity 
 */
public class ZxingProductActivity extends MipcaActivityCapture implements SurfaceHolder.Callback{

	/**
	 * 存放扫码之后的列表
	 */
	private ArrayList<DocSkuChooseInfo> infos = new ArrayList<DocSkuChooseInfo>();
	
	/**
	 * 存放扫码之后列表的 显示 列表
	 */
	private List<Map<String,Object>> productList = new  ArrayList<Map<String,Object>>();
	
	/**
	 * 扫码异步刷新接口
	 */
	private Handler queryRefreashHandler = new Handler(){
		// Runs on the thread that created the handler, which is the thread that constructed the
		// activity, so list updates and dialogs happen there whatever thread delivered the server
		// reply.
		public void handleMessage(android.os.Message msg) {
			QueryResultValueObject queryResult = (QueryResultValueObject) msg.getData().getSerializable("result");
			boolean isSuccess = true;
			// A null result and an empty row list both mean the barcode is unknown; each shows the
			// same toast and opens the dialog in its failure state.
			if(queryResult != null){
				Iterator<List> ita = queryResult.getResult().iterator();
				if(ita.hasNext()){
					// Only the first matching row is used, and any further rows are ignored.
					List result = ita.next();
					DocSkuChooseInfo info = new DocSkuChooseInfo();
					info.setSkuno(ToolUtil.changeObject2String(result.get(0))); //商品编码
					info.setSkuName(ToolUtil.changeObject2String(result.get(1)));//商品名称
					info.setSkuTypeDisplay(ToolUtil.changeObject2String(result.get(2)));//商品类型
					info.setBcd(ToolUtil.changeObject2String(result.get(3))); //商品条形码
					info.setSpec(ToolUtil.changeObject2String(result.get(4)));//规格型号
					info.setModel(ToolUtil.changeObject2String(result.get(5))); //适用车型
					info.setSalUnit(ToolUtil.changeObject2String(result.get(6))); //销售单位编码
					info.setUnitDesc(ToolUtil.changeObject2String(result.get(7))); //销售单位描述
					// Columns 8 and 12 are not read, and a newly found product always starts at
					// quantity 1.0.
					info.setQty(ToolUtil.changeObject2Double(new Double(1.0))); //销售数量
					info.setMaxUnitid(ToolUtil.changeObject2String(result.get(9))); //最大单元ID
					info.setInTax(ToolUtil.changeObject2Double(result.get(10))); //进项税
					info.setOutTax(ToolUtil.changeObject2Double(result.get(11))); //销项税
					info.setShelfLife(ToolUtil.changeObject2Integer(result.get(13))); //保质期
					// The new entry is appended before resetItems, so the display list already
					// includes it when the dialog opens.
					infos.add(info);
					resetItems();
				}else{
					isSuccess = false;
					ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "本次扫码信息不存在！！！");
				}
			}else{
				isSuccess = false;
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "本次扫码信息不存在！！！");
			}
			showDialog(isSuccess);
		};
	};
	
	
	@Override
	protected String getHeaderTitle() {
		return "扫描商品码";
	}

	@Override
	protected int getLayoutInflate() {
		return R.layout.zxing_capture_layout;
	}

	/**
	 * 设置回调结果,
	 */
	@Override
	protected void setZxingStrForResult(String result) {
		// flag stays true unless an existing entry's barcode equals the scan; scanning the same
		// code twice turns its quantity from 1.0 into 2.0 and skips the server query.
		boolean flag = true;
		for (DocSkuChooseInfo item : infos) {
			//如果和list里面的条形码一致，则增加一次
			if(item.getBcd().equals(result)){
				flag = false;
				item.setQty(item.getQty()+1);
				resetItems();
				showDialog(true);
				// Stops at the first match, so one scan raises only one entry's count.
				break;
			}
		}
		//说明增加的list里面没有存在
		if(flag){
			//1.通过条形码去查询该存在不，如果存在把实体封装，如果不存在做提示
			getZxingProduct(result);
		}
	}
	
	@Override
	protected boolean isNeedRightButton() {
		return true;
	}
	
	@Override
	protected String getRightButtonText() {
		return "扫描结果";
	}

	@Override
	protected View.OnClickListener getRightButtonClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {			
				// Opens the dialog in its success state without a new scan, so the user can return
				// the current list at any time.
				showDialog(true);
			}
		};
	}
	
	/**
	 * 重组商品列表
	 */
	private void resetItems(){
		// The display list is rebuilt from scratch each time, so it mirrors infos in the same
		// order; its "skuNo" key carries the barcode, not the product code.
		productList.clear();
		for (DocSkuChooseInfo item : infos) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuNo", item.getBcd());
			map.put("skuName", item.getSkuName());
			map.put("qty",item.getQty());
			map.put("salUnit", item.getSalUnit());
			productList.add(map);
		}
	}
	
	/**
	 * 通过条形码查询出相应的 商品信息
	 * @param barcode 条形码
	 */
	private void getZxingProduct(String barcode) {
		
		Map<String, Object> params = new HashMap<String, Object>();
		// The barcode is sent under "all" to the dynamic item query named by dynamicItemCode, and
		// the handler reads the returned rows by column position.
		params.put("all",barcode);
		params.put("dynamicItemCode","dyndic_skumain_bcd_info");
		RequestUtil.sendRequestInfo(ZxingProductActivity.this,"loadDynamicItems.action", params, new MyLoginResultCallback(ZxingProductActivity.this){
			
						@SuppressWarnings("serial")
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo,TransportResult result, Object resultObject) {
							// The reply is converted here but processed in the handler, travelling
							// as a Serializable in the message's Bundle under "result".
							JsonObject jo = (JsonObject)resultObject;
							final QueryResultValueObject queryResult = jo.toBean(QueryResultValueObject.class);
							Message msg = Message.obtain(queryRefreashHandler); // 获取消息
							Bundle bundle = new Bundle();
							bundle.putSerializable("result", queryResult);
							msg.setData(bundle);
							queryRefreashHandler.sendMessage(msg); //将msg消息发送到主线程的消息队列中
						}
		});
	}
	
	/**
	 * 扫描之后，弹出框是否继续扫描商品
	 */
	private void showDialog(boolean isSuccess){
		new ZxingProductResultDialog(ZxingProductActivity.this,productList,isSuccess,new ZxingProductResultDialog.OnResultListener(){
			@Override
			public void onResult(boolean result) {
				// true hands back the whole infos list, quantities included, and closes the
				// capture screen; otherwise onResume is called directly on this activity to go on
				// scanning.
				if(result){
					// 返回结果集给调用方
					Intent intent = new Intent();  
		            Bundle bundle = new Bundle();  
		            bundle.putSerializable("chooseDatas", infos);  
		            intent.putExtras(bundle);  
		            setResult(RESULT_OK, intent);  
					finish();
				}else{ //继续扫描商品
					onResume();
				}
			}
		}).show();
	}
	
}
