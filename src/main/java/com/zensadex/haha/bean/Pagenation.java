/*
 * Holds paging counts as ints, which stay 0 when the reply omits them, so a caller looping up to
 * totalPage then does nothing.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Paging info of a list reply. */
public class Pagenation implements Serializable {
    private int totalPage;
    private int totalCount;
    private int commentcount;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCommentcount() {
        return commentcount;
    }
}
