/*
 * Gathers one item's values, int and string fields mixed, together with a Store, an OrderShop, an
 * untyped logisticscompany, a list of Imgs and a list of RefundBean records, behind getters and
 * setters that store and return references as given. Being Serializable, it serializes its nested
 * objects with it, so each non-null one has to be Serializable too or Java serialization throws
 * NotSerializableException; RefundBean meets that. toString renders most fields and delegates
 * nested objects to their own toString.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

public class RefundList implements Serializable{
	private String gid;
	private String gnumber;
	private String gname;
	/**
	 * createtime, isrefund, gshare, gtype, isbargain, sid, gtcid, gcid, mid and ispay are ints, so
	 * a missing value reads as 0; several of them (createtime, gshare, gtype, isbargain, sid,
	 * gtcid, gcid) are strings in ShopGood, so copying between the two needs conversion.
	 */
	private int createtime;
	private int isrefund;
	private String gimg;
	private String gweight;
	private String gunit;
	private String gdiameter;
	private String gprice;
	private String goldprice;
	private String gvideo;
	private int gshare;
	private int gtype;
	private int isbargain;
	private String gpricetype;
	private String osid;
	private int sid;
	private int gtcid;
	private int gcid;
	private int mid;
	private String osgid;
	private int ispay;
	private Store shop;
	private OrderShop ordershop;
	/**
	 * Typed as Object, so it accepts any value and callers must check its runtime type before
	 * using it; the field of the same name in ShopOrder is a String.
	 */
	private Object logisticscompany;
	/**
	 * img and refund keep the exact list reference passed to their setters, with no copy, so later
	 * changes to that list show through the getter and in toString.
	 */
	private List<Imgs> img;
	private List<RefundBean> refund;
	/**
	 * svid is not included in toString output.
	 */
	private String svid;

	public OrderShop getOrdershop() {
		return ordershop;
	}

	public void setOrdershop(OrderShop ordershop) {
		this.ordershop = ordershop;
	}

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

	public int getCreatetime() {
		return createtime;
	}

	public void setCreatetime(int createtime) {
		this.createtime = createtime;
	}

	public String getGimg() {
		return gimg;
	}

	public void setGimg(String gimg) {
		this.gimg = gimg;
	}

	public int getIsrefund() {
		return isrefund;
	}

	public void setIsrefund(int isrefund) {
		this.isrefund = isrefund;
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

	public int getGshare() {
		return gshare;
	}

	public void setGshare(int gshare) {
		this.gshare = gshare;
	}

	public int getGtype() {
		return gtype;
	}

	public void setGtype(int gtype) {
		this.gtype = gtype;
	}

	public int getIsbargain() {
		return isbargain;
	}

	public void setIsbargain(int isbargain) {
		this.isbargain = isbargain;
	}

	public String getGpricetype() {
		return gpricetype;
	}

	public void setGpricetype(String gpricetype) {
		this.gpricetype = gpricetype;
	}

	public String getOsid() {
		return osid;
	}

	public void setOsid(String osid) {
		this.osid = osid;
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public int getGtcid() {
		return gtcid;
	}

	public void setGtcid(int gtcid) {
		this.gtcid = gtcid;
	}

	public int getGcid() {
		return gcid;
	}

	public void setGcid(int gcid) {
		this.gcid = gcid;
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

	public int getIspay() {
		return ispay;
	}

	public void setIspay(int ispay) {
		this.ispay = ispay;
	}

	public Store getShop() {
		return shop;
	}

	public void setShop(Store shop) {
		this.shop = shop;
	}

	public Object getLogisticscompany() {
		return logisticscompany;
	}

	public void setLogisticscompany(Object logisticscompany) {
		this.logisticscompany = logisticscompany;
	}

	public List<Imgs> getImg() {
		return img;
	}

	public void setImg(List<Imgs> img) {
		this.img = img;
	}

	public List<RefundBean> getRefund() {
		return refund;
	}

	public void setRefund(List<RefundBean> refund) {
		this.refund = refund;
	}

	public String getSvid() {
		return svid;
	}

	public void setSvid(String svid) {
		this.svid = svid;
	}

	@Override
	public String toString() {
		// String fields except gpricetype print quoted, as gname='x', while ints and gpricetype
		// print bare, e.g. createtime=0 when unset; nested objects and lists print through their
		// own toString, and a null one prints as null.
		return "RefundList{" +
				"gid='" + gid + '\'' +
				", gnumber='" + gnumber + '\'' +
				", gname='" + gname + '\'' +
				", createtime=" + createtime +
				", gimg='" + gimg + '\'' +
				", isrefund=" + isrefund +
				", gweight='" + gweight + '\'' +
				", gunit='" + gunit + '\'' +
				", gdiameter='" + gdiameter + '\'' +
				", gprice='" + gprice + '\'' +
				", goldprice='" + goldprice + '\'' +
				", gvideo='" + gvideo + '\'' +
				", gshare=" + gshare +
				", gtype=" + gtype +
				", isbargain=" + isbargain +
				", gpricetype=" + gpricetype +
				", osid='" + osid + '\'' +
				", sid=" + sid +
				", gtcid=" + gtcid +
				", gcid=" + gcid +
				", mid=" + mid +
				", osgid='" + osgid + '\'' +
				", ispay=" + ispay +
				", shop=" + shop +
				", ordershop=" + ordershop +
				", logisticscompany=" + logisticscompany +
				", img=" + img +
				", refund=" + refund +
				'}';
	}
}
