package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject;

import java.io.Serializable;

public class VillageValueObject
	implements Serializable
{
    private String village;
    private Integer tuid;
    private Integer townId;

    public Integer getTuid()
    {
	return tuid;
    }

    public void setTuid(Integer tuid)
    {
	this.tuid = tuid;
    }

    public String getVillage()
    {
	return village;
    }

    public void setVillage(String village)
    {
	this.village = village;
    }

    public Integer getTownId()
    {
	return townId;
    }

    public void setTownId(Integer townId)
    {
	this.townId = townId;
    }
}
