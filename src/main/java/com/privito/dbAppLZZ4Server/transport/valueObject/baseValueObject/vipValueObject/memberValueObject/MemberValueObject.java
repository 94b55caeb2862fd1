/*
 * Holds one member's data as a serializable value object that extends AbstractDealingValueObject
 * and reports "member" as its dealing type. Nearly every member is a plain field whose getter and
 * setter store and return the value unchanged. The exceptions are setMemberno, which also passes a
 * prefixed keyword to the inherited addKeyWord, and the address and crop child collections, which
 * start as empty lists. Callers may fill the object through its setters in any order. Only the
 * memberno setter does anything beyond assigning its own field, and it does so once per non-null
 * call.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.addressValueObject.MemberAddressValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Only getClassTypeName and getDealingType override the parent; the rest of the class adds fields
 * with accessors and no validation.
 */
public class MemberValueObject extends AbstractDealingValueObject implements Serializable {

    private String address;
    private Integer annualIncome;
    private String areaName;
    private String areano;
    /**
     * The Date fields (birthday, inDate, readyDate, sendCardDate) are mutable objects stored and
     * returned as the same instance. A caller that changes a Date after setting it, or after
     * getting it, changes this object's value too.
     */
    private Date birthday;
    private String busPsn;
    private String busPsnName;
    private String cardInno;
    private Integer cityId;
    private Integer countyId;
    /**
     * Declared as Integer, unlike the String-typed docMtno. Values are stored and returned exactly
     * as passed.
     */
    private Integer docMtName;
    private String docMtno;
    private String fullAddress;
    private String gradeName;
    private String gradeno;
    private String imageUrl;
    private Date inDate;
    private String inPsn;
    /**
     * Stays null until setMemberBalance is called, because no initializer creates a balance. The
     * getter hands back the stored instance itself.
     */
    private MemberBalanceValueObject memberBalance;
    private String memberName;
    private String memberno;
    private String memberPassword;
    private String mobile;

    private String orgCode;
    private String orgName;
    private String pyCode;
    private String qq;
    private Date readyDate;
    private Integer repLoss;
    private Date sendCardDate;
    private Integer sex;
    private String tel;
    private Integer valid;
    private String weixin;
    private String zipCode;

    /**
     * None of these region ids, nor areano, areaName, address or fullAddress, are checked against
     * each other here. Keeping them consistent is left to whoever fills the object.
     */
    private Integer villageId;
    private Integer townId;
    private Integer provinceId;

    private String introMember;
    private String introMemberName;


    /**
     * Both child collections start as empty ArrayLists, so their getters return a usable empty
     * collection rather than null unless a setter later passes null.
     */
    private Collection<MemberAddressValueObject> memberAddresses = new ArrayList<MemberAddressValueObject>();
    private Collection<MemberCropValueObject> memberCrops = new ArrayList<MemberCropValueObject>();

    /**
     * Returns the live collection, not a copy, so adding crops through the result changes this
     * member directly.
     */
    public Collection<MemberCropValueObject> getMemberCrops() {
        return memberCrops;
    }

    /**
     * Replaces the whole collection with the caller's own instance. Later changes the caller makes
     * to it show through here, and null is accepted as is.
     */
    public void setMemberCrops(Collection<MemberCropValueObject> memberCrops) {
        this.memberCrops = memberCrops;
    }

    public Collection<MemberAddressValueObject> getMemberAddresses() {
        return memberAddresses;
    }

    /**
     * Same replacement rule as setMemberCrops. The previous address collection is dropped, not
     * merged.
     */
    public void setMemberAddresses(Collection<MemberAddressValueObject> memberAddresses) {
        this.memberAddresses = memberAddresses;
    }

    public String getIntroMember() {
        return introMember;
    }

    public void setIntroMember(String introMember) {
        this.introMember = introMember;
    }

    public String getIntroMemberName() {
        return introMemberName;
    }

    public void setIntroMemberName(String introMemberName) {
        this.introMemberName = introMemberName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getCountyId() {
        return countyId;
    }

    public void setCountyId(Integer countyId) {
        this.countyId = countyId;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getTownId() {
        return townId;
    }

    public void setTownId(Integer townId) {
        this.townId = townId;
    }

    public Integer getVillageId() {
        return villageId;
    }

    public void setVillageId(Integer villageId) {
        this.villageId = villageId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreano() {
        return areano;
    }

    public void setAreano(String areano) {
        this.areano = areano;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeno() {
        return gradeno;
    }

    public void setGradeno(String gradeno) {
        this.gradeno = gradeno;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(Integer annualIncome) {
        this.annualIncome = annualIncome;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getBusPsn() {
        return busPsn;
    }

    public void setBusPsn(String busPsn) {
        this.busPsn = busPsn;
    }

    public String getBusPsnName() {
        return busPsnName;
    }

    public void setBusPsnName(String busPsnName) {
        this.busPsnName = busPsnName;
    }

    public String getCardInno() {
        return cardInno;
    }

    public void setCardInno(String cardInno) {
        this.cardInno = cardInno;
    }

    public Integer getDocMtName() {
        return docMtName;
    }

    public void setDocMtName(Integer docMtName) {
        this.docMtName = docMtName;
    }

    public String getDocMtno() {
        return docMtno;
    }

    public void setDocMtno(String docMtno) {
        this.docMtno = docMtno;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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


    public MemberBalanceValueObject getMemberBalance() {
        return memberBalance;
    }

    public void setMemberBalance(MemberBalanceValueObject memberBalance) {
        this.memberBalance = memberBalance;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberno() {
        return memberno;
    }

    /**
     * The keyword is built only after the field is assigned, so it carries the new value. For
     * example, memberno "M001" passes "jb_member.memberno:M001" to addKeyWord.
     */
    public void setMemberno(String memberno) {
        this.memberno = memberno;
        // A null memberno clears the field but adds no keyword. Nothing here removes a keyword
        // passed by an earlier call, so setting two different numbers passes two keywords.
        if (memberno != null) {
            this.addKeyWord("jb_member.memberno:" + this.memberno);
        }
    }

    public String getMemberPassword() {
        return memberPassword;
    }

    public void setMemberPassword(String memberPassword) {
        this.memberPassword = memberPassword;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPyCode() {
        return pyCode;
    }

    public void setPyCode(String pyCode) {
        this.pyCode = pyCode;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public Date getReadyDate() {
        return readyDate;
    }

    public void setReadyDate(Date readyDate) {
        this.readyDate = readyDate;
    }

    public Integer getRepLoss() {
        return repLoss;
    }

    public void setRepLoss(Integer repLoss) {
        this.repLoss = repLoss;
    }

    public Date getSendCardDate() {
        return sendCardDate;
    }

    public void setSendCardDate(Date sendCardDate) {
        this.sendCardDate = sendCardDate;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Integer getValid() {
        return valid;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns the fully qualified name of this exact class, because it names
     * MemberValueObject.class directly rather than calling getClass(). A subclass that does not
     * override it therefore reports this class's name.
     */
    @Override
    public String getClassTypeName() {
        return MemberValueObject.class.getName();
    }

    /**
     * Fixed literal "member", the same for every instance whatever its field values.
     */
    @Override
    public String getDealingType() {
        return "member";
    }
}
