/*
 * A serializable bean pairing a province name with an Integer tuid, listed by
 * AddrAreaValueObject.getProvinces. Both fields start null and change only through plain setters.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject;

import java.io.Serializable;

public class ProvinceValueObject
	implements Serializable
{
    private String province;
    private Integer tuid;

    public Integer getTuid()
    {
	return tuid;
    }

    public void setTuid(Integer tuid)
    {
	this.tuid = tuid;
    }

    public String getProvince()
    {
	return province;
    }

    public void setProvince(String province)
    {
	this.province = province;
    }
}
