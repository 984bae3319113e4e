/*
 * Carries one item's values as strings, even ones that look numeric or flag-like such as gprice,
 * istop and evaluatecount, plus a list of Imgs, through getters and setters with no parsing or
 * checks. Each field starts null and reads back exactly the text or list reference last set. It is
 * Serializable, so any Imgs inside a non-null imgs list must be Serializable too for Java
 * serialization to succeed.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

public class ShopGood implements Serializable{
	private String gid;
	private String gnumber;
	private String gname;
	/**
	 * createtime is a String here but an int in RefundList and StoreAuth, so moving it between
	 * these types needs an explicit conversion such as Integer.parseInt, which throws
	 * NumberFormatException on non-numeric text.
	 */
	private String createtime;
	private String gtcid;
	private String isshelves;
	private String ishome;
	private String gweight;
	private String gunit;
	private String gdiameter;
	/**
	 * gprice and goldprice are text, so comparing them as strings orders them by character,
	 * putting "10" before "9", and any arithmetic needs parsing first.
	 */
	private String gprice;
	private String goldprice;
	private String gvideo;
	private String gshare;
	private String gtype;
	private String isbargain;
	private String gpricetype;
	private String sid;
	private String gcid;
	private String istop;
	private String evaluatecount;
	private String collectioncount;
	/**
	 * The setter stores the caller's list itself rather than a copy, so edits made to it
	 * afterwards are visible through getImgs; with no toString override, logging prints only the
	 * class name and hash code.
	 */
	private List<Imgs> imgs;

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getGnumber() {
		return gnumber;
	}

	public void setGnumber(String gnumber) {
		this.gnumber = gnumber;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getGtcid() {
		return gtcid;
	}

	public void setGtcid(String gtcid) {
		this.gtcid = gtcid;
	}

	public String getIsshelves() {
		return isshelves;
	}

	public void setIsshelves(String isshelves) {
		this.isshelves = isshelves;
	}

	public String getIshome() {
		return ishome;
	}

	public void setIshome(String ishome) {
		this.ishome = ishome;
	}

	public String getGweight() {
		return gweight;
	}

	public void setGweight(String gweight) {
		this.gweight = gweight;
	}

	public String getGunit() {
		return gunit;
	}

	public void setGunit(String gunit) {
		this.gunit = gunit;
	}

	public String getGdiameter() {
		return gdiameter;
	}

	public void setGdiameter(String gdiameter) {
		this.gdiameter = gdiameter;
	}

	public String getGprice() {
		return gprice;
	}

	public void setGprice(String gprice) {
		this.gprice = gprice;
	}

	public String getGoldprice() {
		return goldprice;
	}

	public void setGoldprice(String goldprice) {
		this.goldprice = goldprice;
	}

	public String getGvideo() {
		return gvideo;
	}

	public void setGvideo(String gvideo) {
		this.gvideo = gvideo;
	}

	public String getGshare() {
		return gshare;
	}

	public void setGshare(String gshare) {
		this.gshare = gshare;
	}

	public String getGtype() {
		return gtype;
	}

	public void setGtype(String gtype) {
		this.gtype = gtype;
	}

	public String getIsbargain() {
		return isbargain;
	}

	public void setIsbargain(String isbargain) {
		this.isbargain = isbargain;
	}

	public String getGpricetype() {
		return gpricetype;
	}

	public void setGpricetype(String gpricetype) {
		this.gpricetype = gpricetype;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getGcid() {
		return gcid;
	}

	public void setGcid(String gcid) {
		this.gcid = gcid;
	}

	public String getIstop() {
		return istop;
	}

	public void setIstop(String istop) {
		this.istop = istop;
	}

	public String getEvaluatecount() {
		return evaluatecount;
	}

	public void setEvaluatecount(String evaluatecount) {
		this.evaluatecount = evaluatecount;
	}

	public String getCollectioncount() {
		return collectioncount;
	}

	public void setCollectioncount(String collectioncount) {
		this.collectioncount = collectioncount;
	}

	public List<Imgs> getImgs() {
		return imgs;
	}

	public void setImgs(List<Imgs> imgs) {
		this.imgs = imgs;
	}
}
