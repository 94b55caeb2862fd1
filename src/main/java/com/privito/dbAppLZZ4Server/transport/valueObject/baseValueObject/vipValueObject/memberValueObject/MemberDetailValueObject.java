package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;

import java.io.Serializable;

/**
 * 会员详细信息值对象类。
 */
public class MemberDetailValueObject extends LogInfoValueObject implements
        Serializable {

    /**
     * 备注。
     * @db.cname 备注。
     */
    private String notes;

    /**
     * 门店编码。
     * @db.cname 门店编码。
     */
    private String orgCode;

    /**
     * 发卡POS号。
     * @db.cname 发卡POS号。
     */
    private String posno;

    /**
     * 介绍人。
     * @db.cname 介绍人。
     */
    private String recPsn;

    /**
     * 小票号。
     * @db.cname 小票号。
     */
    private String serialno;

    /**
     * 设置字段：备注。
     * @param notes 备注。
     */
    public void setNotes(String notes) {
        // None of this class's setters add keywords; only the subclass's code, card and integral
        // setters do. Every field here is a plain string that may be null.
        this.notes = notes;
    }

    /**
     * 返回字段：备注。
     * @return 备注。
     */
    public String getNotes() {
        return notes;
    }

    /**
     * 设置字段：门店编码。
     * @param orgCode 门店编码。
     */
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * 返回字段：门店编码。
     * @return 门店编码。
     */
    public String getOrgCode() {
        return orgCode;
    }

    /**
     * 设置字段：发卡POS号。
     * @param posno 发卡POS号。
     */
    public void setPosno(String posno) {
        this.posno = posno;
    }

    /**
     * 返回字段：发卡POS号。
     * @return 发卡POS号。
     */
    public String getPosno() {
        return posno;
    }

    /**
     * 设置字段：介绍人。
     * @param recPsn 介绍人。
     */
    public void setRecPsn(String recPsn) {
        this.recPsn = recPsn;
    }

    /**
     * 返回字段：介绍人。
     * @return 介绍人。
     */
    public String getRecPsn() {
        return recPsn;
    }

    /**
     * 设置字段：小票号。
     * @param serialno 小票号。
     */
    public void setSerialno(String serialno) {
        // Kept as text, so leading zeros survive. No format check is done.
        this.serialno = serialno;
    }

    /**
     * 返回字段：小票号。
     * @return 小票号。
     */
    public String getSerialno() {
        return serialno;
    }
}
