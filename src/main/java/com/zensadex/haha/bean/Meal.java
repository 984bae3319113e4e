/*
 * Holds one package record whose data fields are all text, plus a client-side choose flag for
 * selection. The flag starts false and is left out of toString, which prints only the seven text
 * fields.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * Meal:   套餐
 */
public class Meal implements Serializable {
    /**
     * Not derived from the other fields; only setChoose changes it.
     */
    private boolean choose = false;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Prices, times and the other package values are kept as text, and nothing in this class
     * parses them.
     */
    private String paid;
    private String paname;
    private String patimes;
    private String paprice;
    private String parealprice;
    private String padiscarbe;
    private String spe_mark;

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getPaname() {
        return paname;
    }

    public void setPaname(String paname) {
        this.paname = paname;
    }

    public String getPatimes() {
        return patimes;
    }

    public void setPatimes(String patimes) {
        this.patimes = patimes;
    }

    public String getPaprice() {
        return paprice;
    }

    public void setPaprice(String paprice) {
        this.paprice = paprice;
    }

    public String getParealprice() {
        return parealprice;
    }

    public void setParealprice(String parealprice) {
        this.parealprice = parealprice;
    }

    public String getPadiscarbe() {
        return padiscarbe;
    }

    public void setPadiscarbe(String padiscarbe) {
        this.padiscarbe = padiscarbe;
    }

    public String getSpe_mark() {
        return spe_mark;
    }

    public void setSpe_mark(String spe_mark) {
        this.spe_mark = spe_mark;
    }

    @Override
    public String toString() {
        // Prints each text field in quotes, so a null field prints as null inside them, for
        // example paname='null'.
        return "Order{" +
                "paid='" + paid + '\'' +
                ", paname='" + paname + '\'' +
                ", patimes='" + patimes + '\'' +
                ", paprice='" + paprice + '\'' +
                ", parealprice='" + parealprice + '\'' +
                ", padiscarbe='" + padiscarbe + '\'' +
                ", spe_mark='" + spe_mark + '\'' +
                '}';
    }
}
