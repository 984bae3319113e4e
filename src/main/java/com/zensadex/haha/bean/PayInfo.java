/*
 * Collects an order id, a price string and an Ordermain address through setters. A screen can
 * build it step by step and pass it on as one object. Price stays text, so nothing here checks its
 * format.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** What the pay result screen shows. */
public class PayInfo implements Serializable {
    private String orderId;
    private String price;
    private Ordermain address;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Ordermain getAddress() {
        return address;
    }

    public void setAddress(Ordermain address) {
        this.address = address;
    }
}
