package com.privito.dbAppLZZ4Android.model.area;

/**
 * 所选地址区域（省、市、县、乡镇、村）
 */
public class AreaInfo {
	private Integer provinceId;
	private Integer cityId;
	private Integer countyId;
	private Integer townId;
	private Integer villageId;
	private String provinceName;
	private String cityName;
	private String countyName;
	private String townName;
	private String villageName;

	/**
	 * 所选区域的完整名称，如“某省某市某县某镇某村”
	 */
	public String getAreaAddress() {
		return provinceName + cityName + countyName + townName + villageName;
	}

	public Integer getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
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

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public void setTownName(String townName) {
		this.townName = townName;
	}

	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}
}
