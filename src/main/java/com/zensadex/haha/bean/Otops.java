/*
 * Holds four string values with plain getters and setters and no logic beyond storing them; being
 * Serializable, an instance can go through Java serialization as a whole.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class Otops implements Serializable{
	private String taname;
	private String taid;
	private String ftaid;
	private String ftaname;
	
	public String getTaname() {
		return taname;
	}
	public void setTaname(String taname) {
		this.taname = taname;
	}
	public String getTaid() {
		return taid;
	}
	public void setTaid(String taid) {
		this.taid = taid;
	}
	public String getFtaid() {
		return ftaid;
	}
	public void setFtaid(String ftaid) {
		this.ftaid = ftaid;
	}
	public String getFtaname() {
		return ftaname;
	}
	public void setFtaname(String ftaname) {
		this.ftaname = ftaname;
	}
	@Override
	public String toString() {
		// Prints all four fields in declaration order as name='value'; a null field shows as the
		// text null inside the quotes.
		return "Otops{" +
				"taname='" + taname + '\'' +
				", taid='" + taid + '\'' +
				", ftaid='" + ftaid + '\'' +
				", ftaname='" + ftaname + '\'' +
				'}';
	}
	
}
