package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberGradeValueObject;

import java.io.Serializable;

/**
 * 会员等级折扣分段值对象类。
 */
public class MemberGradeItemValueObject implements Serializable {
    /**
     * 小计起始金额。
     * @db.cname 小计起始金额。
     */
    private Double bsamt;

    /**
     * 折扣值。
     * @db.cname 折扣值。
     */
    private Integer disValue;

    /**
     * 小计结束金额。
     * @db.cname 小计结束金额。
     */
    private Double esamt;

    /**
     * 备注。
     * @db.cname 备注。
     */
    private String notes;

    /**
     * 主键。
     * @db.cname 主键。
     */
    private String pkuid;

    /**
     * 设置字段：小计起始金额。
     * @param bsamt 小计起始金额。
     */
    public void setBsamt(Double bsamt) {
        // No check ties bsamt to esamt. A start above the end, or a null bound, is stored as
        // given, so code that reads the bands must handle both.
        this.bsamt = bsamt;
    }

    /**
     * 返回字段：小计起始金额。
     * @return 小计起始金额。
     */
    public Double getBsamt() {
        return bsamt;
    }

    /**
     * 设置字段：折扣值。
     * @param disValue 折扣值。
     */
    public void setDisValue(Integer disValue) {
        // This is an Integer, so it may be null. Unboxing a null value throws
        // NullPointerException.
        this.disValue = disValue;
    }

    /**
     * 返回字段：折扣值。
     * @return 折扣值。
     */
    public Integer getDisValue() {
        return disValue;
    }

    /**
     * 设置字段：小计结束金额。
     * @param esamt 小计结束金额。
     */
    public void setEsamt(Double esamt) {
        this.esamt = esamt;
    }

    /**
     * 返回字段：小计结束金额。
     * @return 小计结束金额。
     */
    public Double getEsamt() {
        return esamt;
    }

    /**
     * 设置字段：备注。
     * @param notes 备注。
     */
    public void setNotes(String notes) {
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
     * 设置字段：主键。
     * @param pkuid 主键。
     */
    public void setPkuid(String pkuid) {
        this.pkuid = pkuid;
    }

    /**
     * 返回字段：主键。
     * @return 主键。
     */
    public String getPkuid() {
        return pkuid;
    }
}
