package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject;

import java.io.Serializable;

public class CityValueObject
	implements Serializable
{
    private String city;
    private Integer tuid;
    private Integer provinceId;

    public Integer getTuid()
    {
	return tuid;
    }

    public void setTuid(Integer tuid)
    {
	this.tuid = tuid;
    }

    public String getCity()
    {
	return city;
    }

    public void setCity(String city)
    {
	this.city = city;
    }

    public Integer getProvinceId()
    {
	return provinceId;
    }

    public void setProvinceId(Integer provinceId)
    {
	this.provinceId = provinceId;
    }
}
