/*
 * Holds one sign-in or sign-out record: the salesperson, the organisation, the date, the
 * coordinates, the distance and the sign-in number. It extends OperatorLogsValueObject, and only
 * the sign-in number is passed on as a keyword.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.signInValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.OperatorLogsValueObject;

import java.io.Serializable;
import java.util.Date;

public class SignInValueObject extends OperatorLogsValueObject  implements Serializable{
	/**
	 * The distance is stored as given and is not computed here from gis_lat and gis_lng.
	 */
	private Integer distance ;  //签到距离(米m)
	private String busPsn;  //业务员 --table：st_signIn
	private String busPsnName;  //业务员名称 --table：st_signIn
	private Double gis_lat;//lat  纬度 
	private Double gis_lng;//lng  经度 
	private String notes;  //说明
	private String orgCode;  //组织机构编码 -- table：st_signIn
	private String orgName;  //组织机构名称 -- table：st_signIn
	private Date signInDate;  //签到日期 --table：st_signIn
	private String signInno;  //签到编号 --table：st_signIn
	/**
	 * The 0/1 meaning is not enforced; any Integer, including null, is accepted.
	 */
	private Integer type; //签到类型:0--签入  1--签出
	
	
	public Integer getDistance() {
		return distance;
	}
	public void setDistance(Integer distance) {
		this.distance = distance;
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
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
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
	public Date getSignInDate() {
		return signInDate;
	}
	public void setSignInDate(Date signInDate) {
		this.signInDate = signInDate;
	}
	public String getSignInno() {
		return signInno;
	}
	public void setSignInno(String signInno) {
		this.signInno = signInno;
		// For "S001", addKeyWord receives "st_signin.signInno:S001". A null number still clears
		// the field but adds no keyword.
		if (signInno!=null) {
			addKeyWord("st_signin.signInno:"+signInno);
		}
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	} 
	
	
}
