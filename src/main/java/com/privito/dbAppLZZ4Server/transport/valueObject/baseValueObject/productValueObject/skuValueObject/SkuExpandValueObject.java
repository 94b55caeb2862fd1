package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject;

import java.io.Serializable;

/**
 * 商品扩展信息
 * 
 */
public class SkuExpandValueObject implements Serializable {
	//称重类型
	private Integer weighTyp;

	private String sayno;

	//进项税率
	private Double inTax;

	//销项税率
	private Double outTax;

	//是否免税
	private Integer freeTax;

	//是否管理保质期
	private Integer isShelfLife;

	//保质期
	private Integer shelfLife;

	private Integer qcvld;

	//成分说明
	private String materialInfo;

	//功效说明
	private String effectInfo;

	//生产厂家
	private String manuno;

	//等级
	private String grade;

	//毒性
	private Integer toxiCity;

	//备注
	private String notes;

	//运费计算方式
	private Integer transFeeType;

	//包装高度
	private Double packageHeight;

	//包装长度
	private Double packageLength;

	//包装重量
	private Double packageWeight;

	//包装宽度
	private Double packageWidth;

	//运费单价
	private Double transFeePrice;

	public Integer getWeighTyp() {
		return weighTyp;
	}

	public void setWeighTyp(Integer weighTyp) {
		this.weighTyp = weighTyp;
	}

	public String getSayno() {
		return sayno;
	}

	public void setSayno(String sayno) {
		this.sayno = sayno;
	}

	public Double getInTax() {
		return inTax;
	}

	public void setInTax(Double inTax) {
		this.inTax = inTax;
	}

	public Double getOutTax() {
		return outTax;
	}

	public void setOutTax(Double outTax) {
		this.outTax = outTax;
	}

	public Integer getFreeTax() {
		return freeTax;
	}

	public void setFreeTax(Integer freeTax) {
		this.freeTax = freeTax;
	}

	public Integer getIsShelfLife() {
		return isShelfLife;
	}

	public void setIsShelfLife(Integer isShelfLife) {
		this.isShelfLife = isShelfLife;
	}

	public Integer getShelfLife() {
		return shelfLife;
	}

	public void setShelfLife(Integer shelfLife) {
		this.shelfLife = shelfLife;
	}

	public Integer getQcvld() {
		return qcvld;
	}

	public void setQcvld(Integer qcvld) {
		this.qcvld = qcvld;
	}

	public String getMaterialInfo() {
		return materialInfo;
	}

	public void setMaterialInfo(String materialInfo) {
		this.materialInfo = materialInfo;
	}

	public String getEffectInfo() {
		return effectInfo;
	}

	public void setEffectInfo(String effectInfo) {
		this.effectInfo = effectInfo;
	}

	public String getManuno() {
		return manuno;
	}

	public void setManuno(String manuno) {
		this.manuno = manuno;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public Integer getToxiCity() {
		return toxiCity;
	}

	public void setToxiCity(Integer toxiCity) {
		this.toxiCity = toxiCity;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Integer getTransFeeType() {
		return transFeeType;
	}

	public void setTransFeeType(Integer transFeeType) {
		this.transFeeType = transFeeType;
	}

	public Double getPackageHeight() {
		return packageHeight;
	}

	public void setPackageHeight(Double packageHeight) {
		this.packageHeight = packageHeight;
	}

	public Double getPackageLength() {
		return packageLength;
	}

	public void setPackageLength(Double packageLength) {
		this.packageLength = packageLength;
	}

	public Double getPackageWeight() {
		return packageWeight;
	}

	public void setPackageWeight(Double packageWeight) {
		this.packageWeight = packageWeight;
	}

	public Double getPackageWidth() {
		return packageWidth;
	}

	public void setPackageWidth(Double packageWidth) {
		this.packageWidth = packageWidth;
	}

	public Double getTransFeePrice() {
		return transFeePrice;
	}

	public void setTransFeePrice(Double transFeePrice) {
		this.transFeePrice = transFeePrice;
	}
}
