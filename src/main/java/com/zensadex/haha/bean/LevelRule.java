/*
 * Serves only as a container for two static nested record types; the outer class has no fields or
 * methods of its own. AddMark pairs a task text with a point value. Intro holds lrsum and
 * lrintegral values with an id and a creation time. All their fields are ints except task.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * LevelRule:   等级积分规则
 */
public class LevelRule implements Serializable {

    /**
     * Static nested, so it can be created without a LevelRule instance. It does not itself declare
     * Serializable.
     */
    public static class AddMark {
        private int irid;
        private String task;
        private int createtime;
        private int point;

        public int getIrid() {
            return irid;
        }

        public void setIrid(int irid) {
            this.irid = irid;
        }

        public String getTask() {
            return task;
        }

        public void setTask(String task) {
            this.task = task;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }


    /**
     * Like AddMark, a static nested class whose int fields all default to 0 until set.
     */
    public static class Intro {
        private int lrid;
        private int lrsum;
        private int createtime;
        private int lrintegral;

        public int getLrid() {
            return lrid;
        }

        public void setLrid(int lrid) {
            this.lrid = lrid;
        }

        public int getLrsum() {
            return lrsum;
        }

        public void setLrsum(int lrsum) {
            this.lrsum = lrsum;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getLrintegral() {
            return lrintegral;
        }

        public void setLrintegral(int lrintegral) {
            this.lrintegral = lrintegral;
        }
    }
}
