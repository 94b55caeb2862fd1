/*
 * Holds one area record (an area number, six level strings, a pycode, and an entry person and
 * date) alongside the operator-log state inherited from OperatorLogsValueObject. All accessors are
 * plain except setAreano, which also passes the number to the inherited addKeyWord.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.areaValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.OperatorLogsValueObject;

import java.io.Serializable;
import java.util.Date;

public class AreaValueObject extends OperatorLogsValueObject implements Serializable {
	private String alevel;
	private String areano;
	
	private String blevel;
	private String clevel;
	private String dlevel;
	private String elevel;
	private String flevel;
	private Date inDate;
	private String inPsn;
	private String pycode;

	public String getAlevel() {
		return alevel;
	}

	public void setAlevel(String alevel) {
		this.alevel = alevel;
	}

	public String getAreano() {
		return areano;
	}

	public void setAreano(String areano) {
		// Only a non-null areano is passed on, with the prefix "jb_area.areano:", so
		// setAreano("A01") sends "jb_area.areano:A01". Setting null clears the field but does not
		// undo a keyword passed by an earlier call, and setting a value twice calls addKeyWord
		// twice.
		this.areano = areano;
		if(areano!=null)
			addKeyWord("jb_area.areano:" + areano);
	}

	public String getBlevel() {
		return blevel;
	}

	public void setBlevel(String blevel) {
		this.blevel = blevel;
	}

	public String getClevel() {
		return clevel;
	}

	public void setClevel(String clevel) {
		this.clevel = clevel;
	}

	public String getDlevel() {
		return dlevel;
	}

	public void setDlevel(String dlevel) {
		this.dlevel = dlevel;
	}

	public String getElevel() {
		return elevel;
	}

	public void setElevel(String elevel) {
		this.elevel = elevel;
	}

	public String getFlevel() {
		return flevel;
	}

	public void setFlevel(String flevel) {
		this.flevel = flevel;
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

	public String getPycode() {
		return pycode;
	}

	public void setPycode(String pycode) {
		this.pycode = pycode;
	}
}
