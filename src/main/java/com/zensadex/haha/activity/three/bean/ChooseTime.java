/*
 * Serializable holder for one chosen flash-sale start time, kept as a string.
 */
package com.zensadex.haha.activity.three.bean;

import java.io.Serializable;

/** A chosen flash-sale start time. */
public class ChooseTime implements Serializable {
    private String time;

    public String getTime() {
        return time;
    }
}
