/*
 * Orders Logistics entries by the upper-cased first character of getLccode. Letters A to Z come
 * first in alphabetical order, and all other characters follow in String order.
 */
package com.zensadex.haha.view;

import com.zensadex.haha.bean.Logistics;

import java.util.Comparator;

/**
 * 首字母比较规则
 */
public class ContactComparator implements Comparator<Logistics> {
    @Override
    public int compare(Logistics o1, Logistics o2) {
        // An empty lccode makes charAt(0) throw.
        String c1 = "" + o1.getLccode().charAt(0);
        String c2 = "" + o2.getLccode().charAt(0);

        c1 = c1.toUpperCase();
        c2 = c2.toUpperCase();
        boolean c1Flag = false;
        boolean c2Flag = false;
        int result = 0;

        // The hashCode of a one-character String equals that character's code, so this tests
        // whether it lies outside 'A' to 'Z'.
        if (c1.hashCode() < "A".hashCode() || c1.hashCode() > "Z".hashCode()) {
            c1Flag = true;
        }
        if (c2.hashCode() < "A".hashCode() || c2.hashCode() > "Z".hashCode()) {
            c2Flag = true;
        }

        if(c1Flag && !c2Flag) {
            //c1非大写字母而c2是大写字母，c1排后面
            result = 1;
        }
        else if(!c1Flag && c2Flag) {
            //c1是大写字母而c2非大写字母，c2排后面
            result = -1;
        }
        else if (c1.compareTo(c2) > 0) {
            //两个都是或者都不是大写字母，其中c1排后面
            result = 1;
        }
        else if (c1.compareTo(c2) < 0) {
            //两个都是或者都不是大写字母，其中c1排前面
            result = -1;
        }
        // Equal first characters give 0, so their relative order depends on the sort that uses
        // this comparator. Example: "b", "1" and "Z" sort as "b", "Z", "1".
        return result;
    }
}
