/*
 * A product picker in which a left slide menu browses the categories from CategorysInfo one level
 * at a time. Tapping a leaf category records it in chooseCateno, closes the menu and runs a query
 * filtered by that category, the search text, orgCode and whno. A single click returns one
 * product, and the batch multi-select returns several; both paths go through chooseFinish, which
 * converts the rows to DocSkuChooseInfo and returns them under "chooseDatas" with RESULT_OK.
 * parentCateno and chooseCateno are shared by the menu's click handler, the adapter's row styling,
 * the query parameters and the back-key handling. The back key first climbs the category tree,
 * then closes the menu, and then leaves multi-select.
 */
package com.privito.dbAppLZZ4Android.activity.docManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.model.CategorysInfo;
import com.privito.dbAppLZZ4Android.model.basis.product.CategoryValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.model.basis.product.DocSkuChooseInfo;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单据商品选择
 * 以商品类显示货品
 */
public class DocSkuChooseActivity extends ReportQueryActivity{
	
	private ListView categoryListView;//左侧侧滑栏中商品类ListView组件
	
	/**
	 * Null until a leaf is tapped, so a query run before then sends a null cateno.
	 */
	private String chooseCateno;//侧滑菜单中选中的商品类编号
	/**
	 * Starts at the top category. backCategorysDataChange and onKeyUp compare it with the top to
	 * decide whether there is a level to climb.
	 */
	private String parentCateno;//侧滑菜单当前的父级商品类编号
	private String orgCode;//商品选择时需要带入的参数(上级页面传入)
	private String whno;//商品选择时需要带入的参数（上级页面传入）
	/**
	 * categorysDataChange refills this list in place, so the category adapter keeps the same list
	 * reference.
	 */
	private List<Map<String, Object>> categoryDatas = new ArrayList<Map<String, Object>>();//商品类集合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiveInfo();
		// Toggles the slide menu so that the category list is what the user sees on entry.
		getMenu().toggle();//直接显示左侧滑动菜单
	}
	
	/**
	 * 接收传过来的信息
	 */
	private void receiveInfo() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			orgCode = bundle.getString("orgCode");
			whno = bundle.getString("whno");
		}
	}

	@Override
	protected void bindComponent() {
		super.bindComponent();
	}
	
	@Override
	protected void bindInfoAndListener() {//绑定信息与监听器
		super.bindInfoAndListener();
		// The screen starts in multi-select mode. The button label names the mode that pressing it
		// switches to.
		enableMultiStatus();//开启多选
		getTitleRightButton().setVisibility(View.VISIBLE);
		getTitleRightButton().setText("单选");
		getTitleRightButton().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {//切换单选与多选
				// The button's own text serves as the mode state: "单选" means multi-select is
				// currently on.
				if (getTitleRightButton().getText().equals("单选")) {
					disableMultiStatus();//关闭多选
					getTitleRightButton().setText("多选");
				} else {
					enableMultiStatus();//开启多选
					getTitleRightButton().setText("单选");
				}
			}
		});
		// The footer's cancel button leaves multi-select and resets the label to match.
		getFooterLayout().findViewById(R.id.btn_left2).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {//取消按钮
				disableMultiStatus();//关闭多选
				getTitleRightButton().setText("多选");
			}
		});
	}
	
	@Override
	protected boolean isNeedSearchLayout() {
		return true;//启用搜索框
	}

	@Override
	protected String getReportTitle() {
		return "选择商品";
	}

	@Override
	protected int getReportContentView() {
		return R.layout.doc_sku_choose;
	}
	
	@Override
	protected boolean isNeedLeftMenu() {
		return true;
	}
	
	@Override
	protected int getReportConditionMenuView() {//当前侧滑菜单的界面布局文件
		return R.layout.doc_sku_choose_query_condition;
	}
	
	@Override
	protected void setReportConditionDefaultValue() {//设置默认的侧滑菜单条件数据值
		categoryListView = (ListView) getMenuView().findViewById(R.id.categoryListView);//获取到商品类ListView组件
		parentCateno = CategorysInfo.getInstance().getTopCateno();//父类代码初始化为默认类代码
		getMenuView().findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backCategorysDataChange();//返回到上一个分类
			}
		});
		MySimpleAdapter adapter = new MySimpleAdapter(this, categoryDatas, R.layout.doc_sku_choose_query_condition_item, new String[] { "cateno", "cateName"  }, new int[] { R.id.cateno, R.id.cateName });
		categoryListView.setAdapter(adapter);//设置商品类列表的适配器
		adapter.setViewListener(new MySimpleAdapter.ViewListener() {
			
			@Override
			public void callBackViewListener(Map<String, ?> data, View view, ViewGroup parent, int position) {
				// Every row built by categorysDataChange sets "leaf", so the unboxing does not
				// receive null. Only non-leaf rows show the drill-down button.
				if ((Boolean) data.get("leaf")) {//是末层级且须隐藏子集按钮
					view.findViewById(R.id.imageButton).setVisibility(View.GONE);
				} else {
					view.findViewById(R.id.imageButton).setVisibility(View.VISIBLE);
				}
				// Only the row whose cateno equals chooseCateno turns green. While chooseCateno is
				// null, every row stays black.
				if (data.get("cateno").equals(chooseCateno)) {
					((TextView)view.findViewById(R.id.cateName)).setTextColor(getResources().getColor(R.color.green));//变绿色
				} else {
					((TextView)view.findViewById(R.id.cateName)).setTextColor(getResources().getColor(R.color.black));//变黑色
				}
			}
		});
		categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes categoryDatas, which is the list the adapter shows.
				Map<String, ?> data = categoryDatas.get(position);
				if ((Boolean) data.get("leaf")) {//执行末层级处理
					getMenu().toggle();
					chooseCateno = (String) data.get("cateno");//记录选中的末层级商品类编号
					// Redraws the rows so that the highlight moves to the newly chosen leaf.
					getCategorysAdapter().notifyDataSetChanged();
					queryData();//查询指定末层级编号
				} else {
					// Drills down one level, and that category's children replace the menu
					// contents.
					categorysDataChange((String) data.get("cateno"));//动态变更侧滑菜单的内容
				}
			}
		});
		// The first fill of the menu, which shows the children of the top category.
		categorysDataChange(parentCateno);//初始化时的动态变更侧滑菜单的内容
	}
	
	/**
	 * 【动态变更侧滑菜单的内容】
	 * @param parentCateno：上级的商品类编号
	 */
	private void categorysDataChange(String parentCateno) {
		// Rebinds the menu to show the children of parentCateno. The parent is stored first so
		// that the back handling knows which level is shown.
		this.parentCateno = parentCateno;
		categoryDatas.clear();
		for (CategoryValueObjectForAndroid category : CategorysInfo.getInstance().getSubCategorys(this.parentCateno)) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cateno", category.getId());
			map.put("cateName", category.getText());
			map.put("leaf", category.isLeaf());
			categoryDatas.add(map);
		}
		getCategorysAdapter().notifyDataSetChanged();
	}
	
	/**
	 * 返回到上一个分类
	 */
	private void backCategorysDataChange() {
		// At the top level nothing happens. Otherwise the menu shows the children of the current
		// parent's parent. For example, on the path top→A→B with parentCateno B, it shows A's
		// children and parentCateno becomes A.
		if (!parentCateno.equals(CategorysInfo.getInstance().getTopCateno())) {
			categorysDataChange(CategorysInfo.getInstance().getCategory(parentCateno).getParentCateno());
		}
	}
	
	private MySimpleAdapter getCategorysAdapter() {
		return (MySimpleAdapter)categoryListView.getAdapter();
	}
	
	@Override
	protected boolean getDynamicItem() {
		return true;
	}
	
	@Override
	protected String getPermissionCode() {
		return "dyndic_skumain_info";
	}
	
	@Override
	protected int getReportItemView() {
		return R.layout.dynamic_item_skumain;
	}
	
	@Override
	protected int[] getFromIndex() {//动态数据的索引值
		// Paired by index with getToIds, so both arrays must keep the same length (15) and the
		// same order.
		return new int[]{ 
				0,//skuno
				1,//skuName
				2,//skuType
				3,//bcd
				4,//spec
				5,//model
				6,//salUnit
				7,//unitdesc
				8,//finQty
				9,//inTax
				10,//outTax
				11,//shelfLife
				12,//maxUnitid
				13,//maxSalUnit
				14,//finQtyDesc
				};
	}
	
	@Override
	protected int[] getToIds() {//动态数据项对应的显示Id
		return new int[]{ 
				  R.id.skuno,
				  R.id.skuName,
				  R.id.skuType,
				  R.id.bcd,
				  R.id.spec,
				  R.id.model,
				  R.id.salUnit,
				  R.id.unitdesc,
				  R.id.finQty,
				  R.id.inTax,
				  R.id.outTax,
				  R.id.shelfLife,
				  R.id.maxUnitid,
				  R.id.maxSalUnit,
				  R.id.finQtyDesc,
				};
	}
	
	@Override
	protected String getOrderField() {
		return "skuno";
	}
	
	@Override
	protected String getOrderFlag() {
		return "ASC";
	}
	
	@Override
	protected Map<String, Object> getQueryParams() {//查询参数
		Map<String, Object> params = new HashMap<String, Object>();
		// "all" carries the search box text, even when it is empty.
		params.put("all", getSearchEdit().getText().toString());
		params.put("cateno", chooseCateno);
		params.put("orgcode", orgCode);//组织代码
		params.put("whno", whno);//仓库代码
		return params;
	}
	
	@Override
	protected void onListItemClick(Map<Integer, Object> data, AdapterView<?> parent, View view, int position) {
		// Wraps the single row in a list so that single and batch selection share chooseFinish.
		ArrayList<Map<Integer,Object>> chooseDatas = new ArrayList<Map<Integer,Object>>();
		chooseDatas.add(data);
		chooseFinish(chooseDatas);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void batchOperator(List<Map<Integer, Object>> chooseDatas) {
		// The cast expects the caller to pass an ArrayList, since chooseFinish takes that type.
		chooseFinish((ArrayList<Map<Integer, Object>>) chooseDatas);
	}
	
	/**
	 * 将chooseDatas类型转成商品选择信息集合
	 * @param chooseDatas：所选中的集合
	 * @return 商品选择信息集合
	 */
	private ArrayList<DocSkuChooseInfo> toInfo(ArrayList<Map<Integer, Object>> chooseDatas) {
		ArrayList<DocSkuChooseInfo> result = new ArrayList<DocSkuChooseInfo>();
		for (Map<Integer, Object> map : chooseDatas) {
			DocSkuChooseInfo info = new DocSkuChooseInfo();
			// Each field is read by its view id and converted with ToolUtil. finQtyDesc is bound
			// for display but is not copied into the info.
			info.setSkuno(ToolUtil.changeObject2String(map.get(R.id.skuno)));
			info.setSkuName(ToolUtil.changeObject2String(map.get(R.id.skuName)));
			info.setSkuTypeDisplay(ToolUtil.changeObject2String(map.get(R.id.skuType)));
			info.setBcd(ToolUtil.changeObject2String(map.get(R.id.bcd)));
			info.setSpec(ToolUtil.changeObject2String(map.get(R.id.spec)));
			info.setModel(ToolUtil.changeObject2String(map.get(R.id.model)));
			info.setSalUnit(ToolUtil.changeObject2String(map.get(R.id.salUnit)));
			info.setUnitDesc(ToolUtil.changeObject2String(map.get(R.id.unitdesc)));
			info.setFinQty(ToolUtil.changeObject2Double(map.get(R.id.finQty)));
			info.setInTax(ToolUtil.changeObject2Double(map.get(R.id.inTax)));
			info.setOutTax(ToolUtil.changeObject2Double(map.get(R.id.outTax)));
			info.setShelfLife(ToolUtil.changeObject2Integer(map.get(R.id.shelfLife)));
			info.setMaxUnitid(ToolUtil.changeObject2String(map.get(R.id.maxUnitid)));
			info.setMaxSalUnit(ToolUtil.changeObject2String(map.get(R.id.maxSalUnit)));
			result.add(info);
		}
		return result;
	}
	
	/**
	 * 选择完成
	 */
	private void chooseFinish(ArrayList<Map<Integer, Object>> chooseDatas) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The caller reads the chosen products under this key.
		bundle.putSerializable("chooseDatas", toInfo(chooseDatas));
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Handles the back key in this order: climb the category tree, then close the menu, then
		// leave multi-select. Any other case falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//按了返回键
			if (isNeedLeftMenu() && getMenu().isMenuShowing()) {//存在侧滑菜单
				// At the top level the menu closes, and otherwise the menu climbs one level. In
				// both cases the key is consumed.
				if (parentCateno.equals(CategorysInfo.getInstance().getTopCateno())) {//如果上级代码和默认父级代码一致则隐藏侧滑菜单
					getMenu().toggle();
				} else {//返回到上一级
					backCategorysDataChange();
				}
				return true;
			}
			// A visible footer is taken to mean that multi-select is on.
			if (getFooterLayout().getVisibility() == View.VISIBLE) {//底部多选框存在时
				disableMultiStatus();//自行关闭底部多选框
				getTitleRightButton().setText("多选");
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}
}
