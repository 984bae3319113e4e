/*
 * Carries one video entry's identifiers, counters, text and link fields, plus a path and duration
 * that only the extra constructors and their setters fill. Three int flags, ispraise, isfollow and
 * iscollection, are stored as given but read back through boolean getters that test for exactly 1.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class ShortVideo implements Serializable{
	private String svid;	//视频id
	private String mid;		//用户id
	/**
	 * Counters and createtime are ints and default to 0, while the ids above are strings that
	 * default to null.
	 */
	private int svshare;
	private int iscollection;
	private int collectionsum;
	private int ispraise;
	private int isfollow;
	private String videourl;
	private int commentcount;
	private int praisecount;
	private String svtitle;
	private int createtime;
	private String mnickname;
	private String mimg;
	private String shareurl;
	private String cover;


	/**
	 * path and duration are set by the one- and two-argument constructors; the no-argument
	 * constructor leaves them null, and duration is kept as a String rather than a number.
	 */
	private String path;
	private String duration;

	public ShortVideo() {

	}

	public ShortVideo(String path){
		this.path=path;
	}

	public ShortVideo(String path, String duration) {
		this.path = path;
		this.duration = duration;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}


	/**
	 * True only when ispraise is exactly 1, so after setIspraise(1) it reads true while 0, 2 or -1
	 * read false; getter and setter types differ, so the boolean result cannot be passed straight
	 * back to setIspraise.
	 */
	public boolean getIspraise() {
		return ispraise==1;
	}

	public void setIspraise(int ispraise) {
		this.ispraise = ispraise;
	}

	/**
	 * Same rule as getIspraise: isfollow must equal 1 to read true.
	 */
	public boolean getIsfollow() {
		return isfollow==1;
	}

	public void setIsfollow(int isfollow) {
		this.isfollow = isfollow;
	}

	public String getSvtitle() {
		return svtitle;
	}

	public void setSvtitle(String svtitle) {
		this.svtitle = svtitle;
	}

	public String getVideourl() {
		return videourl;
	}

	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}

	public int getCreatetime() {
		return createtime;
	}

	public void setCreatetime(int createtime) {
		this.createtime = createtime;
	}

	public String getMnickname() {
		return mnickname;
	}

	public void setMnickname(String mnickname) {
		this.mnickname = mnickname;
	}

	public String getMimg() {
		return mimg;
	}

	public void setMimg(String mimg) {
		this.mimg = mimg;
	}

	public int getCommentcount() {
		return commentcount;
	}

	public void setCommentcount(int commentcount) {
		this.commentcount = commentcount;
	}

	public int getPraisecount() {
		return praisecount;
	}

	public void setPraisecount(int praisecount) {
		this.praisecount = praisecount;
	}

	public String getSvid() {
		return svid;
	}

	public void setSvid(String svid) {
		this.svid = svid;
	}

	public int getSvshare() {
		return svshare;
	}

	public void setSvshare(int svshare) {
		this.svshare = svshare;
	}

	public int getCollectionsum() {
		return collectionsum;
	}

	public void setCollectionsum(int collectionsum) {
		this.collectionsum = collectionsum;
	}

	/**
	 * Reads true only for iscollection equal to 1; collectionsum is a separate field and is not
	 * adjusted when this flag is set.
	 */
	public boolean getIscollection() {
		return iscollection==1;
	}

	public void setIscollection(int iscollection) {
		this.iscollection = iscollection;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	@Override
	public String toString() {
		return "ShortVideo{" +
				"path='" + path + '\'' +
				'}';
	}

}
