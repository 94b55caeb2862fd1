package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskDescValueObject;
import java.util.Date;

/**
 * 会员作物跟踪描述（文字和照片，同回访任务描述）
 */
public class MemberCropDescValueObject extends CrmTaskDescValueObject {

    private String pkuid; //主键
    private String cropTuid; //作物主键
    private String memberno; //会员编号
    private Date inDate; //录入日期

    public String getPkuid() {
        return pkuid;
    }

    public void setPkuid(String pkuid) {
        this.pkuid = pkuid;
    }

    public String getCropTuid() {
        return cropTuid;
    }

    public void setCropTuid(String cropTuid) {
        this.cropTuid = cropTuid;
    }

    public String getMemberno() {
        return memberno;
    }

    public void setMemberno(String memberno) {
        this.memberno = memberno;
    }

    public Date getInDate() {
        return inDate;
    }

    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }
}
