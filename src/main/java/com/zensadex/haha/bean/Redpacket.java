/*
 * Carries seven string values, elprice and createtime among them, as plain text with no parsing,
 * through getters and setters only.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class Redpacket implements Serializable {
	/**
	 * With no toString override, logging an instance prints the class name and hash code rather
	 * than these fields; every field starts as null.
	 */
	private String elid;
	private String itype;
	private String title;
	private String elprice;
	private String content;
	private String iid;
	private String createtime;


	public String getElid() {
		return elid;
	}

	public void setElid(String elid) {
		this.elid = elid;
	}

	public String getItype() {
		return itype;
	}

	public void setItype(String itype) {
		this.itype = itype;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the text exactly as set, so any arithmetic on it needs parsing by the caller.
	 */
	public String getElprice() {
		return elprice;
	}

	public void setElprice(String elprice) {
		this.elprice = elprice;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIid() {
		return iid;
	}

	public void setIid(String iid) {
		this.iid = iid;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
