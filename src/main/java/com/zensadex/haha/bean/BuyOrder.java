/*
 * Holds one purchase order as read-only fields. Every value, including prices, counts and flags,
 * is a String, so callers must parse numbers themselves and handle null when a field is absent.
 * The img list nests Imgs items. With no constructor or setters, fields change only by reflective
 * filling such as JSON parsing.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

/** Purchase task order. */
public class BuyOrder implements Serializable {
    private String order_id;
    private String order_name;
    /**
     * Price kept as text: a malformed value fails where a caller parses it, not here.
     */
    private String order_price;
    private String gname;
    private String gprice;
    private String count;
    private String commission;
    private String commission_item;
    private String commissiontype;
    private String pimg;
    private String platform;
    /**
     * Null when the source had no list; the getter hands back this same list, so edits through it
     * change the order.
     */
    private List<Imgs> img;
    private String detail;
    private String account_url;
    private String evaluate_url;
    private String gender;
    /**
     * Flags like this one are strings, so a check compares text rather than testing a boolean.
     */
    private String needverif;
    private String buy_again;
    private String rejected;
    private String package_degree;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getGname() {
        return gname;
    }

    public String getGprice() {
        return gprice;
    }

    public String getCount() {
        return count;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommission_item() {
        return commission_item;
    }

    public String getCommissiontype() {
        return commissiontype;
    }

    public String getPimg() {
        return pimg;
    }

    public String getPlatform() {
        return platform;
    }

    public List<Imgs> getImg() {
        return img;
    }

    public String getDetail() {
        return detail;
    }

    public String getAccount_url() {
        return account_url;
    }

    public String getEvaluate_url() {
        return evaluate_url;
    }

    public String getGender() {
        return gender;
    }

    public String getNeedverif() {
        return needverif;
    }

    public String getBuy_again() {
        return buy_again;
    }

    public String getRejected() {
        return rejected;
    }

    public String getPackage_degree() {
        return package_degree;
    }
}
