/*
 * Shows one product's details: onCreate binds the layout and reads the "skuno" extra, wires the
 * click handlers, then requests "skuView.action" with that number. When the request succeeds, the
 * decoded SkuMainValueObject is stored in goodsValueObject and an empty Handler message makes
 * setData2View fill the text views on the thread that created the handler. goodsValueObject stays
 * null until then, so the photo, send and section handlers act on whatever has loaded so far. Each
 * detail section opens its own activity with the whole object under the "valueObject" extra, and
 * the send button opens an SMS composer built from the displayed name and spec.
 */
package com.privito.dbAppLZZ4Android.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.photoShow.PhotoShowActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.widget.imageView.MyImageView;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuMainValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsViewActivity extends Activity {
	private TextView titleView;
	private MyImageView skuPhotoView;
	private TextView skunoView;
	private TextView skuNameView;
	private TextView pyCodeView;
	private TextView aliasView;
	private TextView specView;
	private TextView modelView;
	private TextView placeView;
	private TextView isPurView;
	private TextView isSalesView;
	private TextView discountView;
	private TextView unitDescView;
	private TextView notesView;
	private Button sendButton;
	
	/**
	 * Section rows from a shared layout; each has a child with id textView that bindComponent
	 * labels, and a click on a row opens the matching detail activity.
	 */
	private View extensionInfoView;
	private View priceInfoView;
	private View packagePriceView;
	private View transInfoView;
	private View credentialsInfoView;
	
	/**
	 * Product number from the launching intent; it stays null when there are no extras and is then
	 * sent as a null request parameter.
	 */
	private String skuno;
	/**
	 * Null until the skuView.action request succeeds; the request callback sets it, and the
	 * handler and every click listener read it.
	 */
	private SkuMainValueObject goodsValueObject;
	/**
	 * Created in bindInfoAndListener, which runs from onCreate, so it is tied to the main thread's
	 * looper; the request callback posts to it.
	 */
	private Handler viewHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// bindComponent must run first because the later steps use the views it finds and the
		// skuno it reads.
		bindComponent();
		
		bindInfoAndListener();
		
		// Started last, after viewHandler exists, because a success callback posts to it.
		viewData();
	}
	
	private void bindComponent(){
		setContentView(R.layout.sku_view);
		
		titleView = (TextView)findViewById(R.id.headerbar_title);
		skuPhotoView = (MyImageView)findViewById(R.id.skuPhoto);
		skunoView = (TextView)findViewById(R.id.skuno);
		skuNameView = (TextView)findViewById(R.id.skuName);
		pyCodeView = (TextView)findViewById(R.id.pyCode);
		aliasView = (TextView)findViewById(R.id.alias);
		specView = (TextView)findViewById(R.id.spec);
		modelView = (TextView)findViewById(R.id.model);
		placeView = (TextView)findViewById(R.id.place);
		isPurView = (TextView)findViewById(R.id.isPur);
		isSalesView = (TextView)findViewById(R.id.isSales);
		discountView = (TextView)findViewById(R.id.sku_discount);
		unitDescView = (TextView)findViewById(R.id.unit_desc);
		notesView = (TextView)findViewById(R.id.notes);
		sendButton = (Button)findViewById(R.id.goods_send);
		
		extensionInfoView = findViewById(R.id.extensionInfo);
		priceInfoView = findViewById(R.id.priceInfo);
		packagePriceView = findViewById(R.id.packagePrice);
		transInfoView = findViewById(R.id.transInfo);
		credentialsInfoView = findViewById(R.id.credentialsInfo);
		
		((TextView)(extensionInfoView.findViewById(R.id.textView))).setText(R.string.extensionInfo_label_text);
		((TextView)(priceInfoView.findViewById(R.id.textView))).setText(R.string.priceInfo_label_text);
		((TextView)(packagePriceView.findViewById(R.id.textView))).setText(R.string.packagePrice_label_text);
		((TextView)(transInfoView.findViewById(R.id.textView))).setText(R.string.transInfo_label_text);
		((TextView)(credentialsInfoView.findViewById(R.id.textView))).setText(R.string.credentialsInfo_label_text);
		
		Bundle bundles = getIntent().getExtras();
		if(bundles != null){
			skuno = (String)bundles.get("skuno");
		}
	}
	
	private void bindInfoAndListener(){
		titleView.setText(getString(R.string.goods_detail));
		
		sendButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sendMsg("", buildMsgContent());
			}
		});
		
		// The message content is ignored; any message repaints every field from goodsValueObject.
		viewHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				setData2View(goodsValueObject);
			}
		};
		
		skuPhotoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing until the product has loaded and has a price record with an image
				// URL.
				if(goodsValueObject == null || goodsValueObject.getSkuPrice() == null || goodsValueObject.getSkuPrice().getImageUrl() == null){
					return;
				}
				Intent intent = new Intent(getApplicationContext(), PhotoShowActivity.class);
				
				List<String> photos = new ArrayList<String>();
				photos.add("remoteImage://" + goodsValueObject.getSkuPrice().getImageUrl().toString());
				
				Bundle bundle = new Bundle();
				bundle.putSerializable("photos", (Serializable)photos);
				intent.putExtras(bundle);
				
				startActivity(intent);
			}
		});
		
		extensionInfoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), GoodsViewExtensionInfoActivity.class);
				// Passes goodsValueObject as it is at click time; the detail activity casts this
				// extra back to SkuMainValueObject.
				intent.putExtra("valueObject", goodsValueObject);
				startActivity(intent);
			}
		});
		
		priceInfoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), GoodsViewPriceInfoActivity.class);
				intent.putExtra("valueObject", goodsValueObject);
				startActivity(intent);
			}
		});
		
		packagePriceView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), GoodsViewPackagePriceActivity.class);
				intent.putExtra("valueObject", goodsValueObject);
				startActivity(intent);
			}
		});
		
		transInfoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), GoodsViewTransInfoActivity.class);
				intent.putExtra("valueObject", goodsValueObject);
				startActivity(intent);
			}
		});
		
		credentialsInfoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), GoodsViewCredentialsInfoActivity.class);
				intent.putExtra("valueObject", goodsValueObject);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 短信息发送
	 * @param to
	 * @param msg
	 */
	private void sendMsg(String to, String msg){
		// With an empty "to" the URI is just smsto:, so the messaging app opens with no recipient
		// and the body prefilled from sms_body.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
		intent.putExtra("sms_body", msg);
		// setFlags replaces any flags already on the intent with FLAG_ACTIVITY_BROUGHT_TO_FRONT
		// alone.
		startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
	}
	
	/**
	 * 构建短信内容
	 * @return
	 */
	private String buildMsgContent(){
		// Reads the text currently on screen rather than goodsValueObject; the result is the name
		// label, the name, the spec label and the spec, in that order.
		StringBuilder builder = new StringBuilder();
		builder.append(getString(R.string.skuName_label_text)).append(skuNameView.getText())
						.append(getString(R.string.spec_label_text)).append(specView.getText());
		return builder.toString();
	}
	
	private void setData2View(SkuMainValueObject vo){
		// The thumbnail changes only when a price record with an image URL exists; otherwise the
		// layout's image stays.
		if(goodsValueObject.getSkuPrice() != null && goodsValueObject.getSkuPrice().getImageUrl() != null){
			skuPhotoView.setImageURI(Uri.parse("remoteImage://" + goodsValueObject.getSkuPrice().getImageUrl().toString()));
		}
		skunoView.setText(goodsValueObject.getSkuno());
		skuNameView.setText(goodsValueObject.getSkuName());
		pyCodeView.setText(goodsValueObject.getPyCode());
		aliasView.setText(goodsValueObject.getAlias());
		// Spec, model and place fall back to the blank_text string when they are null or only
		// whitespace; for example, a spec of three spaces trims to "" and shows blank_text.
		specView.setText((goodsValueObject.getSpec() != null && !("".equals(goodsValueObject.getSpec().trim()))) ? goodsValueObject.getSpec() : getString(R.string.blank_text));
		modelView.setText((goodsValueObject.getModel() != null && !("".equals(goodsValueObject.getModel().trim()))) ? goodsValueObject.getModel() : getString(R.string.blank_text));
		placeView.setText((goodsValueObject.getPlace() != null && !("".equals(goodsValueObject.getPlace().trim()))) ? goodsValueObject.getPlace() : getString(R.string.blank_text));
		// Flag fields are numeric codes that getWhetherName turns into display names.
		isPurView.setText(getWhetherName(goodsValueObject.getIsPur()));
		isSalesView.setText(getWhetherName(goodsValueObject.getIsSales()));
		unitDescView.setText(goodsValueObject.getUnitDesc());
        discountView.setText(getWhetherName(goodsValueObject.getDiscount()));
		notesView.setText(goodsValueObject.getSkuExpand().getNotes());
	}
	
	private void viewData(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("skuno", skuno);
		// The callback is constructed with this activity, and only the success path is overridden
		// here.
		RequestUtil.sendRequestInfo(this, "skuView.action", params, new MyLoginResultCallback(this) {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult tranResult, Object resultObject) {
				// The result is cast to the JSON library's JsonObject and mapped onto
				// SkuMainValueObject.
				JsonObject jo = (JsonObject)resultObject;
				goodsValueObject = jo.toBean(SkuMainValueObject.class);
				
				// No view is touched here; the empty message hands the update to viewHandler.
				viewHandler.sendEmptyMessage(0);
			}
		});
	}
	
	/**
	 * 获取是否名称
	 * @param whether
	 * @return
	 */
	private String getWhetherName(Integer whether){
		// Returns null for a null code; otherwise it looks up the code's decimal string under the
		// whether static-item key, so code 1 is looked up as "1".
		String result = null;
		if(whether != null){
			result = StaticItemsInfo.getInstance().getItemValue(getString(R.string.StaticItemKey_whether), whether.toString());
		}
		return result;
	}
}
