/*
 * A static item whose setItemValue also parses the value into valueArrays, splitting first on '|'
 * and then each entry on '^'.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.itemsValueObject;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 系统静态配置项，此类配置项最终会被解析为一个集合（如eg:2^成功|3^失败），项值从该集合中取得
 * 
 */
public class SystemStaticItemsValueObject extends SystemItemsValueObject
{
    private Collection<String[]> valueArrays = new ArrayList<String[]>();

    public Collection<String[]> getValueArrays()
    {
	return valueArrays;
    }

    public void setValueArrays(Collection<String[]> valueArrays)
    {
	this.valueArrays = valueArrays;
    }

    @Override
    public void setItemValue(String itemValue)
    {
	super.setItemValue(itemValue);
	// For example, "1^X|2^Y" adds {"1","X"} and {"2","Y"}. Each call appends to the existing list,
	// so earlier pairs remain, and a null value throws after super.setItemValue runs.
	String[] sArrays = itemValue.split("\\|");
	for (String argString : sArrays) {
	    valueArrays.add(argString.split("\\^"));
	}
    }
}
