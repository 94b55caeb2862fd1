package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject;

import java.io.Serializable;

public class TownValueObject
	implements Serializable
{
    private String town;
    private Integer tuid;
    private Integer countyId;

    public Integer getTuid()
    {
	return tuid;
    }

    public void setTuid(Integer tuid)
    {
	this.tuid = tuid;
    }

    public String getTown()
    {
	return town;
    }

    public void setTown(String town)
    {
	this.town = town;
    }

    public Integer getCountyId()
    {
	return countyId;
    }

    public void setCountyId(Integer countyId)
    {
	this.countyId = countyId;
    }
}
