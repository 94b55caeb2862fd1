package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.itemsValueObject;

import java.io.Serializable;

/**
 * 系统配置项基类
 * 
 */
public class SystemItemsValueObject
	implements Serializable
{
    private String itemValue;

    public String getItemValue()
    {
	return itemValue;
    }

    public void setItemValue(String itemValue)
    {
	this.itemValue = itemValue;
    }
}
