/*
 * Holds one appraisal entry as read-only strings plus a list of ImgUrl pictures. escore is text,
 * so any rating display must parse it.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

/** Good appraisal. */
public class Comment implements Serializable {
    private String mnickname;
    private String mimg;
    private String createtime;
    private String econtent;
    private String escore;
    /**
     * May be null; getImgs returns this same list, not a copy.
     */
    private List<ImgUrl> imgs;

    public String getMnickname() {
        return mnickname;
    }

    public String getMimg() {
        return mimg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEcontent() {
        return econtent;
    }

    public String getEscore() {
        return escore;
    }

    public List<ImgUrl> getImgs() {
        return imgs;
    }
}
