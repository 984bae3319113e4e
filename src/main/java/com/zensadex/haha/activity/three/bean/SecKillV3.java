/*
 * Describes one seckill time slot of a short video, holding its start and end both as strings and
 * as integer timestamps, and orders slots by the start timestamp alone.
 */
package com.zensadex.haha.activity.three.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 秒杀时间段
 **/

public class SecKillV3 implements Serializable, Comparable<SecKillV3>{
    private int stid;//秒杀时间段唯一标识
    private String ststarttime;//秒杀开始时间
    private String stendtime;//秒杀结束时间
    private int svid;//所属视频
    private int ststarttimestamp;
    private int stendtimestamp;

    /**
     * Sets only the start text. The id, video id and both timestamps stay 0, so objects built this
     * way all compare equal to one another.
     */
    public SecKillV3(String ststarttime) {
        this.ststarttime = ststarttime;
    }

    public SecKillV3() {
    }

    public int getStid() {
        return stid;
    }

    public void setStid(int stid) {
        this.stid = stid;
    }

    public String getStstarttime() {
        return ststarttime;
    }

    public void setStstarttime(String ststarttime) {
        this.ststarttime = ststarttime;
    }

    public String getStendtime() {
        return stendtime;
    }

    public void setStendtime(String stendtime) {
        this.stendtime = stendtime;
    }

    public int getSvid() {
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public int getStstarttimestamp() {
        return ststarttimestamp;
    }

    public void setStstarttimestamp(int ststarttimestamp) {
        this.ststarttimestamp = ststarttimestamp;
    }

    public int getStendtimestamp() {
        return stendtimestamp;
    }

    public void setStendtimestamp(int stendtimestamp) {
        this.stendtimestamp = stendtimestamp;
    }

    @Override
    public String toString() {
        return "SecKillV3{" +
                "stid=" + stid +
                ", ststarttime=" + ststarttime  +
                ", stendtime=" + stendtime +
                ", svid=" + svid +
                ", ststarttimestamp=" + ststarttimestamp +
                ", stendtimestamp=" + stendtimestamp +
                '}';
    }

    /**
     * Subtracts start timestamps so earlier slots sort first: 100 against 250 gives -150. The end
     * time, the ids and the string fields play no part, so two distinct slots with the same start
     * timestamp compare as 0.
     */
    @Override
    public int compareTo(@NonNull SecKillV3 o) {
        return this.getStstarttimestamp()-o.getStstarttimestamp();
    }
}
