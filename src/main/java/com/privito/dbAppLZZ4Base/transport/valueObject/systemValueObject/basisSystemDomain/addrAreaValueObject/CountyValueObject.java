package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject;

import java.io.Serializable;

public class CountyValueObject
	implements Serializable
{
    private String county;
    private Integer tuid;
    private Integer cityId;

    public Integer getTuid()
    {
	return tuid;
    }

    public void setTuid(Integer tuid)
    {
	this.tuid = tuid;
    }

    public String getCounty()
    {
	return county;
    }

    public void setCounty(String county)
    {
	this.county = county;
    }

    public Integer getCityId()
    {
	return cityId;
    }

    public void setCityId(Integer cityId)
    {
	this.cityId = cityId;
    }
}
