/*
 * Pairs two boolean flags with an optional string id; with no no-argument constructor, every
 * instance must be built through one of the two constructors.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class PopupChooses implements Serializable{
	private boolean box1;
	private boolean box2;
	private String id;

	/**
	 * Leaves id null until setId is called.
	 */
	public PopupChooses(boolean box1, boolean box2) {
		this.box1 = box1;
		this.box2 = box2;
	}

	public PopupChooses(boolean box1, boolean box2, String id) {
		this.box1 = box1;
		this.box2 = box2;
		this.id = id;
	}

	public boolean getBox1() {
		return box1;
	}

	public void setBox1(boolean box1) {
		this.box1 = box1;
	}

	public boolean getBox2() {
		return box2;
	}

	public void setBox2(boolean box2) {
		this.box2 = box2;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
