/*
 * A serializable bean for one configuration entry: its key in confno, its value in confValue and a
 * description in confDesc. All three are strings with plain getters and setters, no validation and
 * null until set.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.configValueObject;

import java.io.Serializable;

public class SystemConfigValueObject
	implements Serializable
{
    private String confno;
    private String confValue;
    private String confDesc;

    public String getConfDesc()
    {
        return confDesc;
    }

    public void setConfDesc(String confDesc)
    {
        this.confDesc = confDesc;
    }

    public String getConfno()
    {
	return confno;
    }

    public void setConfno(String confno)
    {
	this.confno = confno;
    }

    public String getConfValue()
    {
	return confValue;
    }

    public void setConfValue(String confValue)
    {
	this.confValue = confValue;
    }
}
