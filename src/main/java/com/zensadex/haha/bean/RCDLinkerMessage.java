/*
 * Extends the Rong IM MessageContent with five string fields describing a goods card. Each field
 * has a getter and a setter, so a sender can fill the card one field at a time and a receiver can
 * read it back.
 */
package com.zensadex.haha.bean;

import io.rong.imlib.model.MessageContent;

/**
 * 商品链接消息: a chat message carrying a goods card (drawn by GoodLinkMessageAdapter).
 */
public class RCDLinkerMessage extends MessageContent {
    private String content;
    private String goodsImage;
    private String goodsName;
    /**
     * Price is carried as text, so any formatting stays with whoever sets it.
     */
    private String goodsPrice;
    private String goodsId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
