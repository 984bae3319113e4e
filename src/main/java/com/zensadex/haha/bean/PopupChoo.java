/*
 * One option of a filter list. Its text and submitted id are fixed at construction. Only choose
 * changes through setChoose, which lets an adapter keep one or several options marked at a time.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** 酬劳筛选弹窗的一项：文字、是否选中、提交的值. */
public class PopupChoo implements Serializable {
    private String content;
    private boolean choose;
    private String id;

    public PopupChoo(String content, boolean choose, String id) {
        this.content = content;
        this.choose = choose;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getId() {
        return id;
    }
}
