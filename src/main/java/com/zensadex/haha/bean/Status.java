/*
 * Holds one count string per status code. Codes 5 and 6 have no field, so those counts can never
 * be read from here. Each value is text and must be parsed before it is shown as a number or
 * summed.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Order counts per status. */
public class Status implements Serializable {
    private String status0;
    private String status1;
    private String status2;
    private String status3;
    private String status4;
    private String status7;
    private String status8;

    public String getStatus0() {
        return status0;
    }

    public String getStatus1() {
        return status1;
    }

    public String getStatus2() {
        return status2;
    }

    public String getStatus3() {
        return status3;
    }

    public String getStatus4() {
        return status4;
    }

    public String getStatus7() {
        return status7;
    }

    public String getStatus8() {
        return status8;
    }
}
