/*
 * Holds one record of three int fields and five string fields through plain getters and setters
 * with no checks; it is Serializable and serves as the element type of RefundList's refund list.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class RefundBean implements Serializable{
	/**
	 * rid, rstatus and mid are primitive ints, so an unset value reads as 0 and can never be null,
	 * while rprice and the other strings stay null until set.
	 */
	private int rid;
	private String rprice;
	private String rcontent;
	private int rstatus;
	private String feedback;
	private String createtime;
	private int mid;
	private String osgid;

	public int getRid() {
		return rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public String getRcontent() {
		return rcontent;
	}

	public void setRcontent(String rcontent) {
		this.rcontent = rcontent;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getRprice() {
		return rprice;
	}

	public void setRprice(String rprice) {
		this.rprice = rprice;
	}

	public int getRstatus() {
		return rstatus;
	}

	public void setRstatus(int rstatus) {
		this.rstatus = rstatus;
	}

	public String getFeedback() {
		return feedback;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public String getOsgid() {
		return osgid;
	}

	public void setOsgid(String osgid) {
		this.osgid = osgid;
	}
}
