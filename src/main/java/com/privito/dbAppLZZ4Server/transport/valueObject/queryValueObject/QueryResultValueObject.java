/*
 * Carries one query's rows together with paging state, item names and two lists of column indexes
 * whose values can be hidden. resultPriceControl merges the chosen index lists, replaces each
 * controlled cell with "*", then swaps in a new result list; the result must be set before it is
 * called.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class QueryResultValueObject implements Serializable{
	private Object[] groupResult;
	private PageValueObject pageValueObject;
	/**
	 * Raw Collection: rows may be Object[] or single values, and the masking code handles both
	 * kinds.
	 */
	private Collection result;
	
	private Collection<String> itemNames = new ArrayList<String>();
	private Collection<Integer> purPriceControlPoints = new ArrayList<Integer>();
	private Collection<Integer> salePriceControlPoints = new ArrayList<Integer>();
	private Map<String,Object> otherReturnObject = new HashMap<String,Object>();

	public Map<String,Object> getOtherReturnObject() {
		return otherReturnObject;
	}
	public void setOtherReturnObject(Map<String,Object> otherReturnObject) {
		this.otherReturnObject = otherReturnObject;
	}
	public Object[] getGroupResult() {
		return groupResult;
	}
	public void setGroupResult(Object[] groupResult) {
		this.groupResult = groupResult;
	}
	public Collection<String> getItemNames() {
		return itemNames;
	}
	public void setItemNames(Collection<String> itemNames) {
		this.itemNames = itemNames;
	}
	public PageValueObject getPageValueObject() {
		return pageValueObject;
	}
	public void setPageValueObject(PageValueObject pageValueObject) {
		this.pageValueObject = pageValueObject;
	}
	public Collection<Integer> getPurPriceControlPoints() {
		return purPriceControlPoints;
	}
	public void setPurPriceControlPoints(Collection<Integer> purPriceControlPoints) {
		this.purPriceControlPoints = purPriceControlPoints;
	}
	public Collection getResult() {
		return result;
	}
	public void setResult(Collection result) {
		this.result = result;
	}
	public Collection<Integer> getSalePriceControlPoints() {
		return salePriceControlPoints;
	}
	public void setSalePriceControlPoints(Collection<Integer> salePriceControlPoints) {
		this.salePriceControlPoints = salePriceControlPoints;
	}
	
	/**
	 * Example: purchase points [2, 5] and sale points [1] with both flags true give [2, 5, 1]; a
	 * row {a, b, c, d} becomes {a, "*", "*", d} and index 5 is skipped. With both flags false the
	 * list is empty and rows pass through unchanged.
	 */
	public void resultPriceControl(boolean purPriceControl,boolean salePriceControl){
		Collection<Integer> result = new ArrayList<Integer>();
		if(purPriceControl){
			result.addAll(getPurPriceControlPoints());	
		}
		if(salePriceControl){
			result.addAll(getSalePriceControlPoints());
		}
		resultPriceControl(result);
	}
	
	private void resultPriceControl(Collection<Integer> filterIndexs){
		Collection result = new ArrayList();
		// Reads the field explicitly because the local list named result shadows it; the field is
		// replaced only after the loop, by setResult.
		Iterator ita = this.result.iterator();
		Object temp;
		while(ita.hasNext()){
			temp = ita.next();
			if(temp instanceof Object[]){
				result.add(filterOneResult((Object[])temp, filterIndexs));
			}else{
				// a single-value row is masked only when column 0 is controlled
				if(filterIndexs.contains(new Integer(0))){
					result.add("*");	
				}else{
					result.add(temp);
				}
			}
		}
		setResult(result);
	}
	private Object[] filterOneResult(Object[] oneResult,Collection<Integer> filterIndexs){
		Iterator<Integer> indexIta = filterIndexs.iterator();
		Integer index;
		while(indexIta.hasNext()){
			index = indexIta.next();
			if(index.intValue() < oneResult.length){
				// Writes into the row array in place, so any other holder of the same array also
				// sees the mask; a duplicate index just writes "*" again.
				oneResult[index.intValue()] = "*";	
			}
		}
		return oneResult;
	}
}
