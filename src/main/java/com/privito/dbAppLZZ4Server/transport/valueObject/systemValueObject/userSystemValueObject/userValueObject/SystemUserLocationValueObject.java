/*
 * Holds one user location fix: latitude, longitude, the fix date and a key. The fields are plain
 * accessors, and no coordinate range is checked.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject;

import java.io.Serializable;
import java.util.Date;

public class SystemUserLocationValueObject implements Serializable {
	private Double gis_lat;//Double 纬度
	private Double gis_lng;//Double 经度
	private Date locDate; // 定位日期
	private String pkuid; // 主键
	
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
	public Date getLocDate() {
		return locDate;
	}
	public void setLocDate(Date locDate) {
		this.locDate = locDate;
	}
	public String getPkuid() {
		return pkuid;
	}
	public void setPkuid(String pkuid) {
		this.pkuid = pkuid;
	}
	
	
}
