/*
 * Keeps the selected category tree in a process-wide singleton and mirrors it as JSON in
 * SettingInfo under the key categorysInfo. initInstance must run before getInstance returns
 * anything but null, and it restores the saved list. Lookups search the tree depth first. Each
 * setter writes the whole list back to settings.
 */
package com.privito.dbAppLZZ4Android.model;

import android.content.Context;

import com.privito.dbAppLZZ4Android.model.basis.product.CategoryValueObjectForAndroid;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 缓存已选定的分类信息<br>单例
 */
public class CategorysInfo implements Serializable{
	
	private static final String CATEGORYS_INFO = "categorysInfo";

	/**
	 * 分类缓存
	 */
	private Collection<CategoryValueObjectForAndroid> categorys = new ArrayList<CategoryValueObjectForAndroid>();
	private Context applicationContext;
	
	private static CategorysInfo instance;
	
	private CategorysInfo(Context applicationContext){
		this.applicationContext = applicationContext;
	}
	
	public static void initInstance(Context applicationContext){
		if(instance == null){
			instance = new CategorysInfo(applicationContext);
		}
		
		// A missing or blank saved entry leaves the list in memory untouched; a non-blank one
		// replaces it completely.
		String categorysInfo = SettingInfo.getInstance().getString(CATEGORYS_INFO, "");
		if(categorysInfo != null && categorysInfo.trim().length() != 0){
			instance.categorys.clear();
			
			JsonArray array = (JsonArray) ClientInstance.getInstance().getJsonBuilder().fromJson(categorysInfo);
			
			instance.categorys.addAll(array.toArray(CategoryValueObjectForAndroid.class));
		}
	}
	
	public static CategorysInfo getInstance(){
		return instance;
	}
	
	public void clear(){
		categorys.clear();
		SettingInfo.getInstance().remove(applicationContext, CATEGORYS_INFO);
	}
	
	public Collection<CategoryValueObjectForAndroid> getSubCategorys(String parentCateno){
		// A null or blank parent, like the TOP code, returns the held top-level collection itself
		// rather than a copy.
		if(parentCateno == null || parentCateno.trim().length() == 0){
			return categorys;
		}
			
		Collection<CategoryValueObjectForAndroid> resultCategorys = null;
		
		if(parentCateno.equals(getTopCateno())){
			//顶层分类
			resultCategorys = categorys;
		}else{
			//查找
			CategoryValueObjectForAndroid parentCategory = getCategory(parentCateno, categorys);
			resultCategorys = parentCategory.getChildren();
		}
		
		return resultCategorys;
	}
	
	public CategoryValueObjectForAndroid getCategory(String cateno){
		return getCategory(cateno, categorys);
	}

	/**
	 * 从所给分类集合中,查找指定分类编号的分类值对象
	 */
	private CategoryValueObjectForAndroid getCategory(String cateno, Collection<CategoryValueObjectForAndroid> categorys) {
		CategoryValueObjectForAndroid result = null;
		
		// Each entry is checked and then its subtree recursively, before the next sibling is
		// tried. The first pre-order match is returned, or null if none matches.
		for(CategoryValueObjectForAndroid category : categorys){
			if(category.getId().equals(cateno)){
				result = category;
			}else{
				result = getCategory(cateno, category.getChildren());
			}
			
			if(result != null){
				break;
			}
		}
		
		return result;
	}

	/**
	 * Replaces the held contents and saves the full list as JSON, so the next initInstance
	 * restores the same tree.
	 */
	public void setCategorys(Collection<CategoryValueObjectForAndroid> categorys) {
		this.categorys.clear();
		this.categorys.addAll(categorys);
		
		SettingInfo.getInstance().putString(applicationContext, CATEGORYS_INFO, ClientInstance.getInstance().getJsonBuilder().toJson(this.categorys));
	}
	
	/**
	 * Stores the top category's children rather than the top category itself; that list is what
	 * the TOP code returns in getSubCategorys.
	 */
	public void setTopCategory(CategoryValueObjectForAndroid topCategory){
		setCategorys(topCategory.getChildren());
	}
	
	public String getTopCateno(){
		return "TOP";
	}
}
