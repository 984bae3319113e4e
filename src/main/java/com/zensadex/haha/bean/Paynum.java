/*
 * Stores six string values through plain getters and setters with no validation, so unset fields
 * stay null; unlike PlatPay it is Serializable.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class Paynum implements Serializable{
	/**
	 * These fields share names with fields of PayAccount, but the two classes have no inheritance
	 * or conversion between them here, so values move across only field by field.
	 */
	private String mapid;
	private String mid;
	private String mapname;
	private String maptid;
	private String maptname;
	private String createtime;
	public String getMapid() {
		return mapid;
	}
	public void setMapid(String mapid) {
		this.mapid = mapid;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getMapname() {
		return mapname;
	}
	public void setMapname(String mapname) {
		this.mapname = mapname;
	}
	public String getMaptid() {
		return maptid;
	}
	public void setMaptid(String maptid) {
		this.maptid = maptid;
	}
	public String getMaptname() {
		return maptname;
	}
	public void setMaptname(String maptname) {
		this.maptname = maptname;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	@Override
	public String toString() {
		// Prints only maptid, maptname and createtime; mapid, mid and mapname do not appear in the
		// text.
		return "Paynum{" +
				"maptid='" + maptid + '\'' +
				", maptname='" + maptname + '\'' +
				", createtime='" + createtime + '\'' +
				'}';
	}
}
