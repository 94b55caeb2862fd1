/*
 * Drives one screen for creating, editing, saving and auditing a customer sale document. The
 * header fields, the sale lines in `items`, the settlement lines in `payFins`, the fees and the
 * member points redeemed as money are all edited here. Any change to `items` or `payFins` is
 * followed by `resetItems` or `resetPayFins`, which rebuild the adapter row maps and recompute the
 * sales, total and received amounts. Saving runs `getInfo` for validation, then `sendCustomerSale`
 * and `saveOrEditCustomerSale`. Request callbacks pass their results on as `Handler` messages, and
 * these lead to a force-pass prompt, an audit request or a success dialog, each ending in
 * `loadData`.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.customerDocument;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.evsatia.mathUtil.MathUtil;

import com.baidu.location.BDLocation;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.DocSkuChooseActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.DocumentChangedActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.recPayFins.AbstractRecPayFinsDialog;
import com.privito.dbAppLZZ4Android.activity.docManager.recPayFins.RecPayFinsForRecDialog;
import com.privito.dbAppLZZ4Android.activity.zxing.ZxingProductActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.basis.product.DocSkuChooseInfo;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerSaleItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerSaleValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.service.moduleService.ModuleFactory;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.I18nUtil;
import com.privito.dbAppLZZ4Android.util.MyLocationInstance;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.dialog.CustomerChangePriceDialog;
import com.privito.dbAppLZZ4Android.widget.dialog.CustomerChangeQtyDialog;
import com.privito.dbAppLZZ4Android.widget.dialog.PromptCheckMessageBuilder;
import com.privito.dbAppLZZ4Android.widget.dialog.ShowCheckMessageBuilder;
import com.privito.dbAppLZZ4Android.widget.dialog.ShowMessageBuilder;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemUser;
import com.privito.dbAppLZZ4Android.widget.editText.MyEditText;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogEnum;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogInstance;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerSaleValueObject.CustomerSaleItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerSaleValueObject.CustomerSaleValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.innerDocumentValueObject.OrganizationContactDocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject.SystemUserLocationValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CustomerSaleActivity extends DocumentChangedActivity{
	private TextView titleView;
	private Button helpButton;
	private Button printButton;
	private TextView docodeView;
	private DatePickText docDateView;
	private DynamicItemChoose connoView;
	private DynamicItemChoose busPsnView;
	private StaticItemChoose orgCodeView;
	private DynamicItemChoose whnoView;
	private EditText notesView;
	private Button addItem1Button;
	private Button addItemButton;
	private Button addSkuBatchButton;
	private Button addOrderItemButton;
	private ListView itemsListView;
	private NumberEditText salesAmtView;
	private NumberEditText disAmtView;
	private NumberEditText totalAmtView;
	private NumberEditText payRecAmtView;
	private Button addPayFinButton;
	private ListView payFinsListView;
	private MyEditText orderCodeView;
	private LinearLayout checkMessageInfoLayout;
	/**
	 * Check text from the most recently loaded document, already passed through `I18nUtil`. It is
	 * only shown when the user taps `checkMessageInfoLayout`.
	 */
	private String checkMessage;
	private Button copyAddButton;
	private Button saveButton;
	private Button saveValidButton;
	
	//积分使用情况
	private LinearLayout balIntegralLayout;
	private NumberEditText balIntegralPayView;
	private TextView balIntegralMoneyView;
	private TextView balIntegralLastView;
	private TextView balIntegralAllView;
	
	
	/**
	 * The sale lines themselves. `itemList` holds the row maps bound to the items adapter and is
	 * derived from `items`, so every change to `items` must be followed by `resetItems`, or the
	 * list and the amount fields will show stale values.
	 */
	private ArrayList<CustomerSaleItemValueObjectForAndroid> items = new ArrayList<CustomerSaleItemValueObjectForAndroid>();
	private List<Map<String, Object>> itemList = new ArrayList<Map<String, Object>>();
	
	/**
	 * The settlement lines. `payFinList` is their adapter-bound view, rebuilt only by
	 * `resetPayFins`, which also recomputes `payRecAmtView` from these amounts.
	 */
	private ArrayList<DocumentFinValueObject> payFins = new ArrayList<DocumentFinValueObject>();
	private List<Map<String, Object>> payFinList = new ArrayList<Map<String, Object>>();
	
	/**
	 * Replaced as a whole only by `addFees`. It is serialized into the sub-items JSON on save
	 * together with `items` and `payFins`.
	 */
	private ArrayList<DocumentFeeValueObject> fees = new ArrayList<DocumentFeeValueObject>();
	
	/**
	 * Filled from a loaded document only. `getInfo` does not put this list into the sub-items it
	 * sends.
	 */
	private ArrayList<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();
	
	/**
	 * Money value of the points currently redeemed, which is already counted inside
	 * `payRecAmtView`. `resetBalIntegral` subtracts this old value before adding the new one, so
	 * it must always match what the view holds, or the received amount drifts.
	 */
	private double balIntegralMoney = 0d;
	
	/**
	 * One step of the sequential batch add. Each price request adds one line and then posts here
	 * with the next index. For example, with 3 infos, the indices 1, 2 and 3 arrive in turn, and
	 * at 3 the test `3 < 3` fails, so the chain stops. As a result the lines are added in the
	 * chosen order, one request at a time.
	 */
	private Handler addBatchItemsHandler = new Handler(){
		public void handleMessage(Message msg){
			Bundle bundle = msg.getData();
			@SuppressWarnings("unchecked")
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) bundle.getSerializable("infos");
			int nowIndex = bundle.getInt("nowIndex");
			// The list and totals are refreshed after every single line, so they grow visibly
			// while the chain runs.
			resetItems();
			dataChanged();
			if(nowIndex < infos.size()){
				addBatchItem(infos, nowIndex);
			}
		}
	};
	
	/**
	 * Receives the value object after `sendCustomerSale` has given it a newly fetched docode. It
	 * always posts to the add operator's URL, so copy-add and first saves both create a new
	 * record.
	 */
	private Handler saveCustomerSaleHandler = new Handler(){
		public void handleMessage(Message msg){
			Bundle bundle = msg.getData();
			CustomerSaleValueObjectForAndroid params = (CustomerSaleValueObjectForAndroid) bundle.getSerializable("customerSaleValueObject");
			boolean needValid = bundle.getBoolean("needValid");
			saveOrEditCustomerSale(
					params, 
					ModuleFactory.getInstance().getModuleOperator(
							"customerSale", 
							OperatorEnum.add, 
							CustomerSaleAdd.class
					).getUrl(),
					needValid
			);
		}
	};
	
	/**
	 * Writes the saved docode into the header. Because `getInfo` reads the docode from this view,
	 * the next save takes the edit path instead of fetching a new number.
	 */
	private Handler setDocodeViewValueHandler = new Handler(){
		public void handleMessage(Message msg){
			Bundle bundle = msg.getData();
			docodeView.setText(
				bundle.getString("docode")
			);
		}
	};
	
	/**
	 * Final success dialog. Dismissing it with the negative button or by cancel reloads the
	 * document by docode, so the screen shows the stored state after saving or auditing.
	 */
	private Handler showSuccessHandler = new Handler(){
		public void handleMessage(Message msg){
			Bundle bundle = msg.getData();
			String message = bundle.getString("successMessage");
			final String docode = bundle.getString("docode");
			ShowMessageBuilder builder = new ShowMessageBuilder(CustomerSaleActivity.this, message);
			builder.setOnNegativeListener(new ShowMessageBuilder.OnNegativeListener(){
				public void next() {
					loadData(docode);
				}
			});
			builder.setOnCancelListener(new DialogInterface.OnCancelListener(){
				public void onCancel(DialogInterface dialog) {
					loadData(docode);
				}
			});
			// Printing passes its own `Handler`, and the document is reloaded once the print
			// operator sends it a message.
			builder.setNeutralButton(R.string.application_button_print, new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					Map<String, Serializable> params = new HashMap<String, Serializable>();
					params.put("docode", docode);
					ModuleFactory.getInstance().getModuleOperator(
							"customerSale", 
							OperatorEnum.print, 
							PrintOperator.class
						).print(CustomerSaleActivity.this, params, new Handler(){
							public void handleMessage(Message msg) {
								loadData(docode);
							}
						});
				}
			});
			builder.show();
		}
	};
	
	/**
	 * 对单据记录进行审核。
	 */
	private Handler validHandler = new Handler(){
		// Sends the audit request for the docode in the message. On success it forwards the
		// server's success text and the same docode to `showSuccessHandler`, so the dialog can
		// reload that document.
		public void handleMessage(Message msg){
			Bundle bundle = msg.getData();
			final String docode = bundle.getString("docode");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("docode", docode);
			RequestUtil.sendRequestInfo(CustomerSaleActivity.this, 
					ModuleFactory.getInstance().getModuleOperator(
							"customerSale", 
							OperatorEnum.valid, 
							CustomerSaleValid.class
						).getUrl(), 
					params, 
					new MyLoginResultCallback(CustomerSaleActivity.this){
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo,
								TransportResult result, Object resultObject) {
							JsonObject jo = (JsonObject) resultObject;
							
							Message message = Message.obtain(showSuccessHandler);
							Bundle bundle = new Bundle(2);
							bundle.putString("successMessage", jo.getString("simple_success_information"));
							bundle.putString("docode", docode);
							message.setData(bundle);
							showSuccessHandler.sendMessage(message);
						}
			});
		}
	};
	
	/**
	 * @category 如果单据保存后有警告信息，此方法用于显示这些警告信息，并提示用户必须做出选择：是否需要继续操作。<br/>
	 * 当用户选择继续操作时，发送强制通过请求，需要审核时再发送审核请求。
	 */
	private Handler sureCheckMessageHandler = new Handler(){
		public void handleMessage(Message msg){
			Bundle bundle = msg.getData();
			final boolean needValid = bundle.getBoolean("needValid");
			// The server's check text is run through `I18nUtil` before it is shown, as `loadData`
			// does for `checkMessage`.
			String checkMessage = I18nUtil.getInstance().analysisI18nString(bundle.getString("checkMessage"));
			final String docode = bundle.getString("docode");
			
			PromptCheckMessageBuilder builder = new PromptCheckMessageBuilder(CustomerSaleActivity.this, checkMessage);
			builder.setOnPositiveListener(new PromptCheckMessageBuilder.OnPositiveListener(){
				// Confirming sends the force-pass request for the already saved docode. After that
				// it either continues to the audit request or shows the success dialog, depending
				// on `needValid` from the save.
				public void next() {
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("docode", docode);
					// This request uses a literal action path, not a URL from `ModuleFactory` as
					// the add, edit, view and audit requests do.
					RequestUtil.sendRequestInfo(CustomerSaleActivity.this, "customerSaleAdd!forcePass.action", params, new MyLoginResultCallback(CustomerSaleActivity.this){
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo,
								TransportResult result, Object resultObject) {
							JsonObject jo = (JsonObject) resultObject;
							if(needValid){
								Message message = Message.obtain(validHandler);
								Bundle bundle = new Bundle(1);
								bundle.putString("docode", docode);
								message.setData(bundle);
								validHandler.sendMessage(message);
							}else{
								Message message = Message.obtain(showSuccessHandler);
								Bundle bundle = new Bundle(2);
								bundle.putString("docode", docode);
								bundle.putString("successMessage", jo.getString("simple_success_information"));
								message.setData(bundle);
								showSuccessHandler.sendMessage(message);
							}
						}
					});
				}
			});
			builder.setOnNegativeListener(new PromptCheckMessageBuilder.OnNegativeListener(){
				// Declining still reloads, because the save itself already succeeded and the
				// document exists under this docode.
				public void next() {
					loadData(docode);
				}
			});
			builder.setOnCancelListener(new DialogInterface.OnCancelListener(){
				public void onCancel(DialogInterface dialog) {
					loadData(docode);
				}
			});
			builder.show();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. Views are looked up first, then listeners and defaults are bound,
		// then `receiveInfo` writes intent values into those views. `initChanged` runs after all
		// of them.
		super.onCreate(savedInstanceState);
		bindComponent();
		bindInfoAndListener();
		receiveInfo();
		initChanged();
	}
	
	/**
	 * Every extra is optional. A non-blank `conno` preselects the customer, and a member
	 * `contactValue` shows the `balIntegral` extra as available points, defaulting to 0. A
	 * non-blank `docode` starts loading an existing document. A blank or whitespace-only string
	 * counts as absent.
	 */
	private void receiveInfo(){
		Bundle bundle =  getIntent().getExtras();
		
		if(bundle != null){
			String conno = bundle.getString("conno");
			String conName = bundle.getString("conName");
			if(conno != null && conno.trim().length() != 0){
				connoView.setValue(conno, conName);
			}
			
			AbstractDealingValueObject contactValue = (AbstractDealingValueObject) bundle.getSerializable("contactValue");
			if(contactValue != null && contactValue instanceof MemberValueObject){
				balIntegralAllView.setText(ToolUtil.changeObject2String(bundle.getInt("balIntegral", 0)));
			}
			
			String docode = bundle.getString("docode");
			if(docode != null && docode.trim().length() != 0){
				loadData(docode);
			}
		}
	}
	
	/**
	 * Converts points into money by dividing by the login user's member point rate, and swaps the
	 * old points money out of the received amount. With a rate of 100 and a received amount of 50
	 * holding no points money, 200 points give a money value of 2 and a received amount of 52.
	 * Changing to 500 points takes 52 − 2 = 50 and adds 5, giving 55.
	 */
	private void resetBalIntegral(int newValue){
		balIntegralLastView.setText(
				ToolUtil.changeObject2String(newValue)
		);
		// This must be read before `balIntegralMoney` is overwritten below, since it removes the
		// points money that is currently counted.
		double lastMoney = payRecAmtView.getValue().doubleValue()-balIntegralMoney;
		
		balIntegralMoney = ToolUtil.changeObject2Double(newValue)/LoginUserInfo.getInstance().getMemberPointRate();
		balIntegralMoneyView.setText(
				ToolUtil.changeObject2String(balIntegralMoney)
		);
		payRecAmtView.setValue(
				balIntegralMoney+lastMoney
		);
	}
	
	/**
	 * Fetches a document by docode from the view operator's URL and fills the whole screen from
	 * it. The callback only decodes the JSON and posts it, and the nested `handler` writes the
	 * views, replaces the lists and records the loaded state.
	 */
	private void loadData(String docode){
		final Handler handler = new Handler(){
			public void handleMessage(Message msg){
				CustomerSaleValueObject vo = (CustomerSaleValueObject) msg.getData().getSerializable("loadResult");
				
				// Available points are only shown when the document's contact is a member.
				// Otherwise the label keeps its earlier text.
				if( vo.getContact() instanceof MemberValueObject ){
					balIntegralAllView.setText(
							ToolUtil.changeObject2String(
								((MemberValueObject) vo.getContact()).getMemberBalance().getBalIntegral()
							)
					);
				}
				docodeView.setText(vo.getDocode());
				docDateView.setValue(vo.getDocDate());
				connoView.setValue(vo.getConno(), vo.getConName());
				busPsnView.setValue(vo.getBusPsn(), vo.getBusPsnName());
				orgCodeView.setValue(vo.getOrgCode());
				
				balIntegralPayView.setValue(vo.getUseMemberPoint());
				// Applies the stored points to `balIntegralMoney`. `resetPayFins` further down
				// then sets the received amount to that money plus the settlement sum.
				resetBalIntegral(
						vo.getUseMemberPoint()
				);
				
				// Restricts warehouse choices to the loaded organization code.
				whnoView.addBasicParam("orgcode", orgCodeView.getValue());
				
				orderCodeView.setValue(vo.getOrderCode());
				notesView.setText(vo.getNotes());
				// The discount must be set before `resetItems`, because that method calls
				// `calTotalAmt`, which recomputes the total from the line sum minus this discount
				// and replaces the server total set just below.
				disAmtView.setValue(vo.getDisAmt());
				totalAmtView.setValue(vo.getTotalAmt());
				
				items.clear();
				for(CustomerSaleItemValueObject item : vo.getItems()){
					// The cast holds because the request callback refilled the items with
					// `CustomerSaleItemValueObjectForAndroid` instances.
					items.add((CustomerSaleItemValueObjectForAndroid)item);
				}
				resetItems();
				
				payFins.clear();
				payFins.addAll(vo.getPayFins());
				// After this call the received amount equals the points money plus the sum of the
				// loaded settlement lines.
				resetPayFins();
				
				addFees(
					vo.getFees()
				);
				
				fins.clear();
				fins.addAll(vo.getFins());
				
				checkMessage = I18nUtil.getInstance().analysisI18nString(vo.getCheckMessage().getCheckMessage());
				
				// Called only after every field and list is filled, so the loaded document becomes
				// the starting state.
				initChanged();
				
				// Printing is only offered once a stored document has been loaded.
				printButton.setVisibility(View.VISIBLE);
			}
		};
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("docode", docode);
		RequestUtil.sendRequestInfo(this, 
				ModuleFactory.getInstance().getModuleOperator(
						"customerSale", 
						OperatorEnum.view, 
						CustomerSaleView.class
					).getUrl(),
				params, 
				new MyLoginResultCallback(CustomerSaleActivity.this){
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult result, Object resultObject) {
						JsonObject jo = (JsonObject) resultObject;
						CustomerSaleValueObject vo = jo.toBean(CustomerSaleValueObject.class);
						// The bean conversion is followed by replacing `items` and `fins` with
						// typed arrays read from the same JSON. The handler casts the items to the
						// Android subclass, and the fins become contact fin objects.
						vo.getItems().clear();
						vo.getItems().addAll(jo.getJsonArray("items").
								toArray(CustomerSaleItemValueObjectForAndroid.class));
						vo.getFins().clear();
						vo.getFins().addAll(jo.getJsonArray("fins").
								toArray(OrganizationContactDocumentFinValueObject.class));
						
						Message message = Message.obtain(handler);
						Bundle bundle = new Bundle(1);
						bundle.putSerializable("loadResult", vo);
						message.setData(bundle);
						handler.sendMessage(message);
					}
		});
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 0 && resultCode == RESULT_OK && data != null){
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) data.getExtras().getSerializable("chooseDatas");
			if(infos.size() > 0){
				addBatchItem(infos, 0);
			}
		}else if(requestCode == 1 && resultCode == RESULT_OK && data != null){
			ArrayList<CustomerSaleItemValueObjectForAndroid> infos = (ArrayList<CustomerSaleItemValueObjectForAndroid>) data.getExtras().getSerializable("chooseDatas");
			// The order code shown is taken from the first returned line.
			orderCodeView.setText(infos.get(0).getOrderCode());
			if(infos != null){
				for(CustomerSaleItemValueObjectForAndroid item : infos){
					// Order lines take the warehouse currently chosen on this screen, replacing
					// whatever warehouse they came with.
					item.setWhno(ToolUtil.changeObject2String(whnoView.getValue()));
					item.setWhName(ToolUtil.changeObject2String(whnoView.getDisplayValue()));
					items.add(item);
				}
				resetItems();
				dataChanged();
			}
		}else if(requestCode == 2 && resultCode == RESULT_OK && data != null){
			ArrayList<DocumentFeeValueObject> saveFees = (ArrayList<DocumentFeeValueObject>) data.getExtras().getSerializable("saveFees");
			addFees(saveFees);
		}else if(requestCode == 3 && resultCode == RESULT_OK && data != null){
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) data.getExtras().getSerializable("chooseDatas");
			if(infos.size() > 0){
				addBatchItem(infos, 0);
			}
		}
	}
	
	/**
	 * Rebuilds the settlement rows and sums `finAmt` with `MathUtil.add`. The received amount
	 * becomes that sum plus the current points money. For example, lines of 30 and 20.5 with 2 in
	 * points money give 52.5.
	 */
	private void resetPayFins(){
		double amt = 0;
		payFinList.clear();
		for(DocumentFinValueObject payFin : payFins){
			amt = MathUtil.add(amt, payFin.getFinAmt());
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("accCode", payFin.getAccCode());
			item.put("accName", payFin.getAccName());
			item.put("finAmt", payFin.getFinAmt());
			item.put("notes", payFin.getNotes());
			payFinList.add(item);
		}
		((MySimpleAdapter)payFinsListView.getAdapter()).notifyDataSetChanged();
		// The list is resized to the full height of its rows, so every row is laid out without the
		// list scrolling.
		autoListHeight(payFinsListView);
		payRecAmtView.setValue(balIntegralMoney+amt);
	}
	
	/**
	 * Rebuilds the item rows with 1-based serial numbers and sums the line sales amounts into the
	 * sales amount, then recomputes the total. A gift line takes the gift marker even when its
	 * discount is below 100. Otherwise a discount below 100 gets the promotion marker, and
	 * anything else gets an empty marker.
	 */
	private void resetItems(){
		double amt = 0;
		int sno = 1;
		itemList.clear();
		for(CustomerSaleItemValueObject skuItem : items){
			amt = MathUtil.add(amt, skuItem.getSalesAmt());
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("sno", sno);
			item.put("skuno", skuItem.getSkuno());
			item.put("skuName", skuItem.getSkuName());
			item.put("whno", skuItem.getWhno());
			item.put("whName", skuItem.getWhName());
			item.put("salUnit", skuItem.getSalUnit());
			item.put("qty", skuItem.getQty());
			if(skuItem.getGift() == 1){
				item.put("discountDisplay", "赠");
			}else if(skuItem.getDiscount() < 100){
				item.put("discountDisplay", "促");
			}else{
				item.put("discountDisplay", "");
			}
			item.put("price", skuItem.getSalesPrice());
			item.put("oriPrice", skuItem.getOriSalesPrice());
			item.put("discount", skuItem.getDiscount());
			item.put("disAmt", skuItem.getDisAmt());
			// Formats with thousands grouping and one or two decimals. For example, 1234.5 gives
			// "1,234.5", 1000 gives "1,000.0" and 1234.567 gives "1,234.57".
			item.put("amt", new DecimalFormat("#,##0.0#").format(skuItem.getSalesAmt()));
			itemList.add(item);
			
			sno++;
		}
		((MySimpleAdapter)itemsListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(itemsListView);
		salesAmtView.setValue(amt);
		calTotalAmt();
	}
	
	/**
	 * Total equals the sales amount minus the discount amount, so sales of 100 with a discount of
	 * 15 give 85. It runs after every line change and every change to the discount field.
	 */
	private void calTotalAmt(){
		totalAmtView.setValue(
			MathUtil.sub(
					salesAmtView.getValue().doubleValue(), 
					disAmtView.getValue().doubleValue()
			)
		);
	}

	/**
	 * Each row is created through the adapter and measured with `0, 0`, which is the unspecified
	 * measure spec. The dividers between rows are then added. For example, three rows of 40 px
	 * with a 1 px divider give 3 × 40 + 2 × 1 = 122.
	 */
	private void autoListHeight(ListView listView) { // 根据子项高度设置ListView的高度
		int totalHeight = 0;
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			// 循环获取子项，累加高度
			View listItem = listView.getAdapter().getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listView.getAdapter()
						.getCount() - 1));
		listView.setLayoutParams(params);
	}
	
	/**
	 * Fees change only through this method, which replaces their whole content with the given
	 * collection.
	 */
	private void addFees(Collection<DocumentFeeValueObject> saveFees){
		fees.clear();
		fees.addAll(saveFees);
		if(fees.size()!=0){
			DocumentFeeValueObject object = fees.get(0);
			double amt = 0;
			for(DocumentFeeValueObject fee : fees){
				amt = MathUtil.add(amt, fee.getFeeAmt());
			}
		}
	}
	
	private void bindComponent() {
		// The layout must be set before any lookup, or every `findViewById` below returns null.
		setContentView(R.layout.customer_sale_view);
		titleView = (TextView) findViewById(R.id.headerbar_title);
		helpButton = (Button) findViewById(R.id.btn_left);
		printButton = (Button) findViewById(R.id.btn_right);
		docodeView = (TextView) findViewById(R.id.docode);
		docDateView = (DatePickText) findViewById(R.id.docDate);
		connoView = (DynamicItemChoose) findViewById(R.id.conno);
		busPsnView = (DynamicItemChoose) findViewById(R.id.busPsn);
		orgCodeView = (StaticItemChoose) findViewById(R.id.orgCode);
		whnoView = (DynamicItemChoose) findViewById(R.id.whno);
		notesView = (EditText) findViewById(R.id.notes);
		addItem1Button = (Button) findViewById(R.id.addSkuBatch1Button);
		addItemButton = (Button) findViewById(R.id.addSkuButton);
		addSkuBatchButton = (Button) findViewById(R.id.addSkuBatchButton);
		addOrderItemButton = (Button) findViewById(R.id.addOrderItemButton);
		itemsListView = (ListView) findViewById(R.id.skuListView);
		// The key array and the id array are paired by position, so each map key fills the view
		// with the id at the same index. `itemList` is the adapter's own backing list, which is
		// why it is only cleared and refilled in place.
		MySimpleAdapter adapter = new MySimpleAdapter(getApplicationContext(), itemList, R.layout.customer_sale_sku_item
				, new String[]{
					"sno", "skuno", "skuName", "whName", "salUnit", 
					"discountDisplay", "qty", "price", "amt", "oriPrice", 
					"discount", "disAmt"
				}
				, new int[]{
					R.id.sno, R.id.skuno, R.id.skuName, R.id.whName, R.id.salUnit
					,R.id.discountDisplay, R.id.qty, R.id.price, R.id.amt, R.id.oriPrice
					,R.id.discount, R.id.disAmt
				});
		itemsListView.setAdapter(adapter);
		salesAmtView = (NumberEditText) findViewById(R.id.salesAmt);
		disAmtView = (NumberEditText) findViewById(R.id.disAmt);
		totalAmtView = (NumberEditText) findViewById(R.id.totalAmt);
		payRecAmtView = (NumberEditText) findViewById(R.id.payRecAmt);
		addPayFinButton = (Button) findViewById(R.id.addPayFinButton);
		payFinsListView = (ListView) findViewById(R.id.payFinListView);
		MySimpleAdapter adapter1 = new MySimpleAdapter(this, payFinList,
				R.layout.recpay_fins_item, 
				new String[]{"accCode", "accName", "finAmt", "notes"},
				new int[]{R.id.accCode, R.id.accName, R.id.finAmt, R.id.notes});
		payFinsListView.setAdapter(adapter1);
		orderCodeView = (MyEditText) findViewById(R.id.orderCode);
		checkMessageInfoLayout = (LinearLayout) findViewById(R.id.checkMessageInfo);
		copyAddButton = (Button) findViewById(R.id.copyAddButton);
		saveButton = (Button) findViewById(R.id.saveButton);
		saveValidButton = (Button) findViewById(R.id.saveValidButton);
		balIntegralLayout = (LinearLayout) findViewById(R.id.balIntegralLayout);
		balIntegralPayView = (NumberEditText) findViewById(R.id.balIntegralPay);
		balIntegralMoneyView = (TextView) findViewById(R.id.balIntegralMoney);
		balIntegralLastView = (TextView) findViewById(R.id.balIntegralLast);
		balIntegralAllView = (TextView) findViewById(R.id.balIntegralAll);
	}
	
	/**
	 * Returns null after showing a toast for the first failing rule. The rules are checked in this
	 * order: customer, organization, date, at least one line, discount not above the sales amount,
	 * and redeemed points not above the available points. For example, 300 available points with
	 * 500 redeemed gives null. The docode is read from the header, so it is empty for a new
	 * document.
	 */
	private CustomerSaleValueObjectForAndroid getInfo(){
		CustomerSaleValueObjectForAndroid result;
		if(!checkConno()){
			result = null;
		}else if(!checkOrgCode()){
			result = null;
		}else if(!checkDocDate()){
			result = null;
		}else if(items.size() < 1){
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), this.getResources().getText(R.string.skuNullError2));
			result = null;
		}else if(disAmtView.getValue().doubleValue() > salesAmtView.getValue().doubleValue()){
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), this.getResources().getText(R.string.application_message_document_disamt_error));
			result = null;
		}else{
			result = new CustomerSaleValueObjectForAndroid();
			
			result.setDocode(docodeView.getText().toString());
			result.setDocDate(docDateView.getValue());
			result.setConno(connoView.getValue());
			result.setBusPsn(busPsnView.getValue());
			result.setOrgCode(orgCodeView.getValue());
			result.setNotes(notesView.getText().toString());
			result.setDisAmt(disAmtView.getValue().doubleValue());
			result.setOrderCode(orderCodeView.getValue());
			if( ToolUtil.changeObject2Integer(balIntegralAllView.getText())<ToolUtil.changeObject2Integer(balIntegralPayView.getValue()) ){
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "积分不足！！！");
				result = null;
			}else{
				result.setUseMemberPoint(
						ToolUtil.changeObject2Integer(balIntegralPayView.getValue())
				);
				
				//将各子项合并为json
				Map<String, List> subItems = new HashMap<String, List>();
				subItems.put("items", items);
				subItems.put("payFins", payFins);
				subItems.put("fees", fees);
				
				result.setSubItems(ClientInstance.getInstance().getJsonBuilder().toJson(subItems));
			}
		}
		return result;
	}

	private void bindInfoAndListener() {
		// A new document defaults to today's date. A loaded one replaces it in `loadData`.
		titleView.setText("送货单管理");
		docDateView.setValue( new Date() );
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setText("帮助");
		helpButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				StringBuffer info = new StringBuffer();
				info.append("正在写作当中:").append('\r').append('\n');
				HelpDialogInstance.findDialog(CustomerSaleActivity.this, HelpDialogEnum.str, info.toString()).show();
			}
		});
		
		printButton.setText("打印");
		printButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				// Printing needs a saved docode. The null handler means no reload happens
				// afterwards, unlike printing from the success dialog.
				String docode = docodeView.getText().toString();
				if(docode == null || docode.trim().length() == 0){
					ToastRequestErrorInfoService.showErrorMessage(CustomerSaleActivity.this.getApplicationContext(), "单据还未保存");
				}else{
					Map<String, Serializable> params = new HashMap<String, Serializable>();
					params.put("docode", docode);
					ModuleFactory.getInstance().getModuleOperator(
							"customerSale", 
							OperatorEnum.print, 
							PrintOperator.class
						).print(CustomerSaleActivity.this, params, null);
				}
			}
			
		});
		
		connoView.setChooseListener(new DynamicItemChoose.OnChooseListener(){
			public void onChoose(Map<Integer, Object> data) {
				Calendar cal = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE);
				cal.setTime(new Date());
				cal.add(Calendar.DAY_OF_YEAR, Double.valueOf(data.get(R.id.arrearDay).toString()).intValue());
				
				// When the chosen customer's data carries an available-points entry, it replaces
				// the points label. Otherwise the label keeps its current value.
				if( data.get(R.id.balIntegralAll)!=null ){
					balIntegralAllView.setText(
						ToolUtil.changeObject2String(
								data.get(R.id.balIntegralAll)
						)
					);
				}
			}
		});
		((DynamicItemUser)busPsnView).setParamOfValid();
		// Warehouse choices start out filtered by the initial organization code. `loadData`
		// applies the loaded code the same way.
		whnoView.addBasicParam("orgcode", orgCodeView.getValue());
		
		addItem1Button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				addItemDialog(false, 0, null);
			}
		});
		addItemButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Scanning requires a customer and an organization first. Its result comes back
				// under request code 3 and joins the batch price lookup.
				if(!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()){
					Intent intent = new Intent();
					intent.setClass(CustomerSaleActivity.this, ZxingProductActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 3);	
				}	
			}
		});
		addSkuBatchButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Request code 0 leads to the batch path in `onActivityResult`, and code 1 below
				// leads to the order-line path.
				chooseBatchItem(0);
			}
		});
		addOrderItemButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				chooseOrderItem(1);
			}
		});
		
		// The menu order add, edit, delete maps to `which` values 0, 1 and 2. Delete here removes
		// the line at once, while the row's delete button asks for confirmation through
		// `deleteItemDialog`.
		itemsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			public boolean onItemLongClick(AdapterView<?> parent, View view,
										   final int position, long id) {
				Dialog dialog = new AlertDialog.Builder(parent.getContext())
						.setTitle("请操作")
						.setItems(
								new String[]{
										"新增", "编辑", "删除"
								}, 
								new DialogInterface.OnClickListener(){
									public void onClick(DialogInterface dialog,
											int which) {
										if(which == 0){
											dialog.dismiss();
											addItemDialog(false, 0, null);
										}else if(which == 1){
											dialog.dismiss();
											addItemDialog(true, position, items.get(position));
										}else if(which  == 2){
											dialog.dismiss();
											items.remove(position);
											resetItems();
										}
									}
								}
						)
						.create();
				dialog.show();
				return true;
			}
		});
		((MySimpleAdapter) itemsListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener(){
			// Runs for each bound row view, so the final `position` each click handler captures is
			// the row that view currently shows. Each handler changes `items` and then calls
			// `resetItems`, so the sales and total amounts follow.
			public void callBackViewListener(Map<String, ?> data, View view,
											 ViewGroup parent, final int position) {
				view.findViewById(R.id.deleteSkuButton).setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						deleteItemDialog(position, 1);
					}
					
				});
				view.findViewById(R.id.numSubLayout).setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						items.get(position).subItemQty();
						resetItems();
					}
				});
				view.findViewById(R.id.qty).setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						new CustomerChangeQtyDialog(
								CustomerSaleActivity.this, 
								items.get(position).getOriSalesPrice().doubleValue(),
								items.get(position).getQty().doubleValue(),
								items.get(position).getDiscount(), 
								new CustomerChangeQtyDialog.OnResultListener(){
									public void onResult(double qty) {
										items.get(position).setItemQty(qty);
										resetItems();
									}
								}
						
						).show();
					}
				});
				view.findViewById(R.id.numAddLayout).setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						items.get(position).addItemQty();
						resetItems();
					}
				});
				// Gift lines keep their price, and tapping the original price on them does
				// nothing.
				view.findViewById(R.id.oriPrice).setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						if(items.get(position).getGift() != 1){
							new CustomerChangePriceDialog(
									CustomerSaleActivity.this, 
									items.get(position).getOriSalesPrice().doubleValue(),
									items.get(position).getQty().doubleValue(),
									items.get(position).getDiscount(), 
									new CustomerChangePriceDialog.OnResultListener(){
										public void onResult(double d) {
											items.get(position).setItemOriPrice(d);
											resetItems();
										}
									}
							
							).show();
						}
					}
				});
			}
			
		});
		
		// Only the total depends on the discount, so the line rows are not rebuilt here.
		disAmtView.setOnChangedListener(new NumberEditText.OnChangedListener(){
			public void onChanged(Number oldValue, Number newValue) {
				calTotalAmt();
			}
		});
		
		addPayFinButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				addPayFinDialog(false, 0, null);
			}
		});
		
		// Uses the same add, edit, delete menu as the item list, but for settlement lines. A tap
		// without a long press below opens the edit dialog directly.
		payFinsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			public boolean onItemLongClick(AdapterView<?> parent, View view,
										   final int position, long id) {
				Dialog dialog = new AlertDialog.Builder(parent.getContext())
						.setTitle("请操作")
						.setItems(
								new String[]{"新增", "编辑", "删除"}, 
								new DialogInterface.OnClickListener(){
									public void onClick(DialogInterface dialog,
											int which) {
										if(which == 0){
											dialog.dismiss();
											addPayFinDialog(false, 0, null);
										}else if(which == 1){
											dialog.dismiss();
											addPayFinDialog(true, position, payFins.get(position));
										}else if(which  == 2){
											dialog.dismiss();
											payFins.remove(position);
											resetPayFins();
										}
									}
								}
						)
						.create();
				dialog.show();
				return true;
			}
		});
		
		payFinsListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				addPayFinDialog(true, position, payFins.get(position));
			}
		});
		
		balIntegralPayView.setOnChangedListener(new NumberEditText.OnChangedListener() {
			// `intValue` truncates, so an entry of 12.7 points counts as 12.
			public void onChanged(Number oldValue, Number newValue) {
				resetBalIntegral(
						newValue.intValue()
				);
			}
		});
		((MySimpleAdapter) payFinsListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener(){
			public void callBackViewListener(Map<String, ?> data, View view,
											 ViewGroup parent, final int position) {
				view.findViewById(R.id.deleteSkuButton).setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						// Delete type 2 tells `deleteItemDialog` to remove from `payFins` instead
						// of `items`.
						deleteItemDialog(position, 2);
					}
					
				});
			}
		});
		
		((TextView)checkMessageInfoLayout.findViewById(R.id.textView)).setText(R.string.checkMessage_info_label_text);
		
		checkMessageInfoLayout.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				new ShowCheckMessageBuilder(
					CustomerSaleActivity.this, 
					checkMessage
				).show();
			}
		});
		
		copyAddButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The three save buttons differ only in their flags. Copy-add always takes a new
				// docode without auditing, save keeps the existing docode, and save-and-audit also
				// sends the audit request once the save succeeds.
				if(!FastDoubleClickUtil.isFastDoubleClick()){
					sendCustomerSale(
							true, 
							false
					);
				}
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(!FastDoubleClickUtil.isFastDoubleClick()){
					sendCustomerSale(
							false,
							false
					);
				}
			}
		});
		saveValidButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if(!FastDoubleClickUtil.isFastDoubleClick()){
					sendCustomerSale(
							false,
							true
					);
				}
			}
		});
	}
	
	/**
	 * 删除子项
	 * @param position 要删除的子项在列表中的位置
	 * @param deleteType 判断是删除哪个子项 1表示货品列表 2表示结算信息
	 */
	public void deleteItemDialog(final int position,final int deleteType){
		// Removes only after confirmation. Any `deleteType` other than 1 or 2 closes the dialog
		// without changing anything.
		new AlertDialog.Builder(CustomerSaleActivity.this)
		.setTitle("提示")
		.setMessage("确定要删除吗？")
		.setNegativeButton("取消", null)
		.setPositiveButton("确定", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				switch(deleteType){
				case 1:
					items.remove(position);
					resetItems();
					break;
				case 2:
					payFins.remove(position);
					resetPayFins();
					break;
				}
			}
		}).show();
	}
	
	/**
	 * 结算信息对话框
	 * @param	editFlag 增加的结算信息对话框是编辑状态还是新增状态
	 * @param	editIndex 被编辑的结算信息在结算信息列表中的position
	 * @param	editItem 被编辑的结算信息数据对象
	 */
	private void addPayFinDialog(
			boolean editFlag, 
			int editIndex, 
			DocumentFinValueObject editItem
	){
		// The suggested amount is the total minus what has already been received, floored at 0. A
		// total of 85 with 52.5 received suggests 32.5, and 90 received suggests 0.
		if(!FastDoubleClickUtil.isFastDoubleClick() && checkConno()){
			double initAmt = MathUtil.sub(
					totalAmtView.getValue().doubleValue(), 
					payRecAmtView.getValue().doubleValue()
			);
			new RecPayFinsForRecDialog(
					CustomerSaleActivity.this, 
					editFlag, 
					editIndex, 
					editItem, 
					initAmt < 0 ? 0 : initAmt,
					connoView.getValue(),
					new AbstractRecPayFinsDialog.OnSaveListener(){
						public void save(boolean editFlag,
								DocumentFinValueObject item, int editIndex) {
							// A new line whose account code already exists is merged into that
							// line, so adding 20 to a cash account that holds 30 leaves one line
							// of 50. An edit replaces the line at its index.
							if(!editFlag){
								boolean exist = false;
								for(DocumentFinValueObject fin : payFins){
									if(fin.getAccCode().equals(item.getAccCode())){
										exist = true;
										fin.setFinAmt(
											MathUtil.add(
												fin.getFinAmt(), 
												item.getFinAmt()
											)
										);
										break;
									}
								}
								if(!exist){
									payFins.add(item);
								}
							}else{
								payFins.remove(editIndex);
								payFins.add(editIndex, item);
							}
							resetPayFins();
							dataChanged();
						}
			}).show();
		}
	}
	
	/**
	 * 根据选择的货品记录，逐条查询价格并添加单据子项
	 * @param	infos 单据子项基本信息列表
	 * @param	nowIndex 当前要添加的子项在列表中排序位置
	 */
	private void addBatchItem(
			final ArrayList<DocSkuChooseInfo> infos, 
			final int nowIndex
	){
		// Looks up the sale price for one chosen SKU, using the current organization, customer and
		// warehouse. An empty `unitid` is sent.
		final DocSkuChooseInfo nowInfo = infos.get(nowIndex);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgCode", orgCodeView.getValue());
		params.put("conno", connoView.getValue());
		params.put("whno", ToolUtil.changeObject2String(whnoView.getValue()));
		params.put("skuno", nowInfo.getSkuno());
		params.put("unitid", "");
		RequestUtil.sendRequestInfo(
				CustomerSaleActivity.this, 
				"getSkuPrice!findSalesPrice.action", 
				params, 
				new MyLoginResultCallback(CustomerSaleActivity.this){
					@SuppressWarnings("unchecked")
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult result, Object resultObject) {
						HashMap resultMap = ((JsonObject)resultObject).toBean(HashMap.class);
						// A missing price becomes 0. The discount is read without such a fallback.
						Double price = resultMap.get("price") != null 
									? ((Number)resultMap.get("price")).doubleValue() : new Double(0).doubleValue();
						Double discount = ((Number)resultMap.get("discount")).doubleValue();
						
						CustomerSaleItemValueObjectForAndroid item = 
							new CustomerSaleItemValueObjectForAndroid();
						item.setSkuno(nowInfo.getSkuno());
						item.setSkuName(nowInfo.getSkuName());
						item.setSpec(nowInfo.getSpec());
						item.setModel(nowInfo.getModel());
						item.setWhno(ToolUtil.changeObject2String(whnoView.getValue()));
						item.setWhName(ToolUtil.changeObject2String(whnoView.getDisplayValue()));
						item.setUnitid("");
						item.setSalUnit(nowInfo.getSalUnit());
						// The quantity defaults to 1 when the chooser supplies none. `calAmt` is
						// called after quantity, price and discount are set, so the line amounts
						// use them.
						item.setQty(nowInfo.getQty() != null ? nowInfo.getQty().doubleValue() : 1.0);
						item.setOriSalesPrice(price);
						item.setDiscount(discount);
						item.setGift(0);
						item.setShow(0);
						item.calAmt();
						item.setOutTax(nowInfo.getOutTax());
						item.setNotes("");
						item.setMatuDate(null);
						items.add(item);
						
						// The next step is posted even for the last SKU. The handler then
						// refreshes the list and stops once the index reaches the size.
						Message message = Message.obtain(addBatchItemsHandler);
						Bundle addBatchItemsBundle = new Bundle(2);
						addBatchItemsBundle.putSerializable("infos", infos);
						addBatchItemsBundle.putInt("nowIndex", nowIndex+1);
						message.setData(addBatchItemsBundle);
						addBatchItemsHandler.sendMessage(message);
					}
		});
	}
	
	/**
	 * 如果客户订购单存在未执行的子项，则从此处添加
	 * @param	requestCode 启动客户订购单选择界面
	 */
	private void chooseOrderItem(final int requestCode){
		if(!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()){
			// Without a chosen warehouse the call does nothing, so the order chooser only opens
			// once a warehouse is set.
			if(whnoView.isEmpty()){
			}else{
				Intent intent = new Intent(CustomerSaleActivity.this, CustomerOrderChooseActivity.class);
				intent.putExtra("conno", connoView.getValue());
				startActivityForResult(intent, requestCode);
			}
		}
	}
	
	/**
	 * 从批量选择货品界面，增加单据子项
	 * @param	requestCode 启动批量选择货品界面
	 */
	private void chooseBatchItem(final int requestCode){
		if(!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()){
			Intent intent = new Intent(CustomerSaleActivity.this, DocSkuChooseActivity.class);
			intent.putExtra("orgCode", orgCodeView.getValue());
			// An empty warehouse is passed on as an empty string.
			intent.putExtra("whno", whnoView.isEmpty() ? "" : whnoView.getValue());
			startActivityForResult(intent, requestCode);
		}
	}
	
	/**
	 * 添加或编辑单据子项的对话框
	 * @param	editFlag true表示此对话框用于编辑单据子项，false表示此对话框用于添加单据子项
	 * @param	editIndex 在处于编辑状态时，表示要被编辑的单据子项在单据子项列表中的位置
	 * @param	editItem 在处于编辑状态时，表示要被编辑的单据子项数据对象
	 */
	private void addItemDialog(
			boolean editFlag, 
			int editIndex, 
			CustomerSaleItemValueObjectForAndroid editItem
	){
		if(!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()){
			String orgCode = orgCodeView.getValue();
			String conno = connoView.getValue();
			String whno, whName;
			// An empty warehouse gives an empty code and an empty name to the dialog.
			if(whnoView.isEmpty()){
				whno = "";
			}else{
				whno = whnoView.getValue();
			}
			if(whnoView.isEmpty()){
				whName = "";
			}else{
				whName = whnoView.getDisplayValue();
			}
			new CustomerSaleSkuDialog(
					CustomerSaleActivity.this, 
					editFlag, 
					editIndex, 
					editItem,
					orgCode, 
					conno, 
					whno, 
					whName, 
					100,
					new CustomerSaleSkuDialog.OnSaveListener(){
						public void save(boolean editFlag,
								CustomerSaleItemValueObjectForAndroid item,
								int editIndex) {
							// An edit replaces the line at its original index, so the row order is
							// kept. A new line is appended at the end.
							if(editFlag){
								items.remove(editIndex);
								items.add(editIndex, item);
							}else{
								items.add(item);
							}
							resetItems();
							dataChanged();
						}
			}).show();
		}
	}
	
	/**
	 * 向服务器发送手机所处位置的GPS坐标
	 */
	private void sendLocation(){
		// Stops location updates after the first result, whether it is a fix or a failure. A
		// failure sends an empty location object instead of nothing, and the server's reply is not
		// used.
		MyLocationInstance.getInstance().requestLocation(CustomerSaleActivity.this, new MyLocationInstance.MyLocationListener(){
			public void onReceiveLocation(double longitude, double latitude,
										  BDLocation location) {
				MyLocationInstance.getInstance().stopLocation();
				SystemUserLocationValueObject param = new SystemUserLocationValueObject();
				param.setGis_lat(latitude);
				param.setGis_lng(longitude);
				sendLocationInfo(param);
			}

			public void onFaultReceiveLocation(BDLocation location) {
				MyLocationInstance.getInstance().stopLocation();
				sendLocationInfo(new SystemUserLocationValueObject());
			}
			
			private void sendLocationInfo(SystemUserLocationValueObject param){
				RequestUtil.sendRequestInfo(
						CustomerSaleActivity.this.getApplicationContext(), 
						"systemUserLocationSave.action", 
						param,
						new MyLoginResultCallback(CustomerSaleActivity.this.getApplicationContext()){
							@Override
							protected void onSuccessComplete(RequestInfo requestInfo,
									TransportResult result, Object resultObject) {
							}
				});
			}
			
		});
	}
	
	/**
	 * 发送新增单据记录，或发送编辑单据记录请求
	 * @param	copyAdd 当等于true时，即使已有单据编号，也获取新的单据编号并作为新单据记录保存
	 * @param	needValid 当等于true时，在增加／编辑单据记录请求成功后，再发送审核请求
	 */
	private void sendCustomerSale(
			final boolean copyAdd, 
			final boolean needValid
	){
		final CustomerSaleValueObjectForAndroid params = getInfo();
		if(params != null){
			// A new docode is fetched when the header has none or when copy-add is requested, and
			// the save then goes through `saveCustomerSaleHandler` with the add URL. An existing
			// docode goes straight to the edit URL.
			if(params.getDocode() == null || params.getDocode().trim().length() == 0 || copyAdd){
				RequestUtil.sendRequestInfo(CustomerSaleActivity.this, "customerSaleAdd!findNewDocode.action", null, new MyLoginResultCallback(CustomerSaleActivity.this){
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult result, Object resultObject) {
						JsonObject jo = (JsonObject) resultObject;
						params.setDocode(jo.getString("newDocode"));
						Message message = Message.obtain(saveCustomerSaleHandler);
						Bundle bundle = new Bundle(2);
						bundle.putSerializable("customerSaleValueObject", params);
						bundle.putBoolean("needValid", needValid);
						message.setData(bundle);
						saveCustomerSaleHandler.sendMessage(message);
					}
				});
			}else{
				saveOrEditCustomerSale(
						params,
						ModuleFactory.getInstance().getModuleOperator(
								"customerSale",
								OperatorEnum.edit,
								CustomerSaleEdit.class
						).getUrl(),
						needValid
				);
			}
			// The location is sent right after the save starts, without waiting for the save
			// result.
			sendLocation();
		}
	}
	
	/**
	 * 发送新增单据记录或编辑单据记录请求
	 * @param	params 单据记录所包含的主表和子表信息
	 * @param	url 发送请求地址
	 * @param	needValid 当等于true时，在增加／编辑单据记录请求成功后，再发送审核请求
	 */
	private void saveOrEditCustomerSale(
			final CustomerSaleValueObjectForAndroid params, 
			String url, 
			final boolean needValid
	){
		// On success the header shows the saved docode, the current state is recorded and
		// `RESULT_OK` is set for the caller. A passed check then leads to the audit request or the
		// success dialog. A failed check sends the server's check text to the force-pass prompt.
		RequestUtil.sendRequestInfo(CustomerSaleActivity.this, url, params,
				Arrays.asList("items", "exts", "fees", "payFins", "fins", "operatorLogs"),
				new MyLoginResultCallback(CustomerSaleActivity.this){
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult result, Object resultObject) {
						JsonObject jo = (JsonObject) resultObject;
						Message setDocodeMessage = Message.obtain(setDocodeViewValueHandler);
						Bundle setDocodeBundle = new Bundle(1);
						setDocodeBundle.putString("docode", params.getDocode());
						setDocodeMessage.setData(setDocodeBundle);
						setDocodeViewValueHandler.sendMessage(setDocodeMessage);
						initChanged();
						setResult(RESULT_OK);
						if(jo.getBoolean("checkSuccess")){
							if(needValid){
								Message message = Message.obtain(validHandler);
								Bundle bundle = new Bundle(1);
								bundle.putString("docode", params.getDocode());
								message.setData(bundle);
								validHandler.sendMessage(message);
							}else{
								Message message = Message.obtain(showSuccessHandler);
								Bundle bundle = new Bundle(2);
								// When the check passed, the server's `checkMessage` text is what
								// the success dialog shows.
								bundle.putString("successMessage", jo.getString("checkMessage"));
								bundle.putString("docode", params.getDocode());
								message.setData(bundle);
								showSuccessHandler.sendMessage(message);
							}
						}else{
							Message message = Message.obtain(sureCheckMessageHandler);
							Bundle bundle = new Bundle(3);
							bundle.putBoolean("needValid", needValid);
							bundle.putString("checkMessage", jo.getString("checkMessage"));
							bundle.putString("docode", params.getDocode());
							message.setData(bundle);
							sureCheckMessageHandler.sendMessage(message);
						}
					}
		}, true, null, null);
	}
	
	/**
	 * This check and the two below share one pattern: an empty field shows the matching error
	 * toast and returns false.
	 */
	private boolean checkConno(){
		boolean valid;
		if(connoView.isEmpty()){
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), this.getResources().getText(R.string.connoNullError));
			valid = false;
		}else{
			valid = true;
		}
		return valid;
	}
	
	private boolean checkOrgCode(){
		boolean valid;
		if(orgCodeView.isEmpty()){
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), this.getResources().getText(R.string.orgCodeNullError));
			valid = false;
		}else{
			valid = true;
		}
		return valid;
	}
	
	private boolean checkDocDate(){
		boolean valid;
		if(docDateView.isEmpty()){
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), this.getResources().getText(R.string.docDateNullError));
			valid = false;
		}else{
			valid = true;
		}
		return valid;
	}
}
