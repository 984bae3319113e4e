/*
 * Holds one record of four int fields and six string fields behind plain getters and setters with
 * no validation; it is Serializable and has no toString override.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class StoreAuth implements Serializable{
	/**
	 * said, satype, createtime and mid are primitive ints, so an unset value reads as 0 and can
	 * never be null, while sastatus, unlike satype, is a String.
	 */
	private int said;
	private int satype;
	private String saname;
	private String sanumber;
	private int createtime;
	private String sastatus;
	private String sareason;
	private String saimg;
	private String safimg;
	private int mid;

	public int getSaid() {
		return said;
	}

	public void setSaid(int said) {
		this.said = said;
	}

	public int getSatype() {
		return satype;
	}

	public void setSatype(int satype) {
		this.satype = satype;
	}

	public String getSaname() {
		return saname;
	}

	public void setSaname(String saname) {
		this.saname = saname;
	}

	public String getSanumber() {
		return sanumber;
	}

	public void setSanumber(String sanumber) {
		this.sanumber = sanumber;
	}

	/**
	 * createtime is an int here, matching RefundList and ShortVideo but not the String createtime
	 * used by the other records in this package.
	 */
	public int getCreatetime() {
		return createtime;
	}

	public void setCreatetime(int createtime) {
		this.createtime = createtime;
	}

	public String getSastatus() {
		return sastatus;
	}

	public void setSastatus(String sastatus) {
		this.sastatus = sastatus;
	}

	public String getSareason() {
		return sareason;
	}

	public void setSareason(String sareason) {
		this.sareason = sareason;
	}

	public String getSaimg() {
		return saimg;
	}

	public void setSaimg(String saimg) {
		this.saimg = saimg;
	}

	public String getSafimg() {
		return safimg;
	}

	public void setSafimg(String safimg) {
		this.safimg = safimg;
	}

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}
}
