/*
 * Holds one crop record for a member as a serializable value object extending LogInfoValueObject.
 * It carries amounts, area, coordinates, year and month numbers, and a nested collection of crop
 * description objects. Accessors pass values through unchanged, except the setters for memberno,
 * cropName and pkuid. Each of those also hands a prefixed keyword to the inherited addKeyWord when
 * its new value is non-null.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class MemberCropValueObject extends LogInfoValueObject implements Serializable {
    private String address;
    private Double inAmt;
    private Double outAmt;
    private Integer cropType;
    /**
     * Latitude and longitude are nullable Doubles with no range check here, so any value,
     * including NaN, is stored as given.
     */
    private Double gis_lat;
    private Double gis_lng;
    private String memberno;
    private String memberName;
    private String pkuid;
    private Double cropArea;
    private String cropName;
    private Date inDate;
    private String inPsn;
    /**
     * The out year and month are kept separate from yearno and monthno. The class does not compare
     * them or check month ranges.
     */
    private Integer outYearno;
    private Integer outMonthno;
    private String soil;
    private String irrigation;
    private String mechanisation;
    private Integer yearno;
    private Integer monthno;
    /**
     * Starts as an empty ArrayList, so getMemberCropDescs is non-null until a setter passes null.
     * The getter returns this live collection, and the setter swaps in the caller's instance
     * without copying.
     */
    private Collection<MemberCropDescValueObject> memberCropDescs = new ArrayList<MemberCropDescValueObject>();

    public Collection<MemberCropDescValueObject> getMemberCropDescs() {
        return memberCropDescs;
    }

    public void setMemberCropDescs(Collection<MemberCropDescValueObject> memberCropDescs) {
        this.memberCropDescs = memberCropDescs;
    }

    public Date getInDate() {
        return inDate;
    }

    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }

    public String getInPsn() {
        return inPsn;
    }

    public void setInPsn(String inPsn) {
        this.inPsn = inPsn;
    }

    public Integer getOutYearno() {
        return outYearno;
    }

    public void setOutYearno(Integer outYearno) {
        this.outYearno = outYearno;
    }

    public Integer getOutMonthno() {
        return outMonthno;
    }

    public void setOutMonthno(Integer outMonthno) {
        this.outMonthno = outMonthno;
    }

    public String getSoil() {
        return soil;
    }

    public void setSoil(String soil) {
        this.soil = soil;
    }

    public String getIrrigation() {
        return irrigation;
    }

    public void setIrrigation(String irrigation) {
        this.irrigation = irrigation;
    }

    public String getMechanisation() {
        return mechanisation;
    }

    public void setMechanisation(String mechanisation) {
        this.mechanisation = mechanisation;
    }

    public Integer getYearno() {
        return yearno;
    }

    public void setYearno(Integer yearno) {
        this.yearno = yearno;
    }

    public Integer getMonthno() {
        return monthno;
    }

    public void setMonthno(Integer monthno) {
        this.monthno = monthno;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getInAmt() {
        return inAmt;
    }

    public void setInAmt(Double inAmt) {
        this.inAmt = inAmt;
    }

    public Double getOutAmt() {
        return outAmt;
    }

    public void setOutAmt(Double outAmt) {
        this.outAmt = outAmt;
    }

    public Integer getCropType() {
        return cropType;
    }

    public void setCropType(Integer cropType) {
        this.cropType = cropType;
    }

    public Double getGis_lat() {
        return gis_lat;
    }

    public void setGis_lat(Double gis_lat) {
        this.gis_lat = gis_lat;
    }

    public Double getGis_lng() {
        return gis_lng;
    }

    public void setGis_lng(Double gis_lng) {
        this.gis_lng = gis_lng;
    }

    public String getMemberno() {
        return memberno;
    }

    public void setMemberno(String memberno) {
        this.memberno = memberno;
        // Uses the "jb_membercrop." prefix rather than the member class's "jb_member.". For
        // example, memberno "M001" passes "jb_membercrop.memberno:M001". A null value adds
        // nothing.
        if (memberno != null) {
            this.addKeyWord("jb_membercrop.memberno:" + this.memberno);
        }
    }

    public Double getCropArea() {
        return cropArea;
    }

    public void setCropArea(Double cropArea) {
        this.cropArea = cropArea;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
        // Same pattern with the crop name. Setting "wheat" then "rice" passes both
        // "jb_membercrop.cropName:wheat" and "jb_membercrop.cropName:rice", because this code
        // never withdraws the earlier keyword.
        if (cropName != null) {
            this.addKeyWord("jb_membercrop.cropName:" + this.cropName);
        }
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPkuid() {
        return pkuid;
    }

    public void setPkuid(String pkuid) {
        this.pkuid = pkuid;
        // A non-null pkuid such as "abc" passes "jb_membercrop.pkuid:abc". Clearing it to null
        // stores null and adds no keyword.
        if (pkuid != null) {
            this.addKeyWord("jb_membercrop.pkuid:" + this.pkuid);
        }
    }
}
