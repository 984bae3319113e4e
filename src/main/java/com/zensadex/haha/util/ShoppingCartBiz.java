/*
 * Keeps cart selection flags consistent between stores and their goods, and derives totals and id
 * lists from those flags. The select methods flip a flag on one good, one store or the whole cart,
 * then recompute the parent flags so that a store counts as selected only when its goods are.
 * Their return value tells the caller how to draw the select-all control; selectAll draws it
 * itself through checkItem. All state lives in the passed Store and Good objects, and the class
 * keeps none of its own.
 */
package com.zensadex.haha.util;

import android.widget.ImageView;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Store;

import java.util.List;

/**
 * 和购物车操作相关的业务逻辑
 */

public class ShoppingCartBiz {


    public static final String TAG = "ShoppingCartBiz";

    /**
     * 根据当前全选是否选中，控制全选按钮的变化
     *
     * @param isSelectAll
     */
    public static boolean selectAll(List<Store> listGoods, boolean isSelectAll, ImageView ivCheck) {
        //总按钮（控制（店铺，子item））根据当前是否选中变化，而变化
        boolean isNeedSelect = !isSelectAll;
        checkItem(isNeedSelect, ivCheck);
        //控制（店铺，商品全部选中）
        for (int i = 0; i < listGoods.size(); i++) {
            // The store flag is set first, but the inner loop may clear it again as soon as it
            // meets a good that cannot be selected.
            listGoods.get(i).setGroupSelected(isNeedSelect);

            for (int j = 0; j < listGoods.get(i).getGoods().size(); j++) {
                Good good = listGoods.get(i).getGoods().get(j);

                // A good can be selected only if it is unpaid and getIsshelves is "1". Any other
                // good is forced off, and its store and the select-all icon are cleared, so the
                // icon never shows checked while a blocked good exists.
                if (!good.getIspay() && good.getIsshelves().equals("1")) {
                    listGoods.get(i).getGoods().get(j).setIsChildSelected(isNeedSelect);
                } else {
                    //如果商品已支付或不在售，则取消选中，并把对应店铺和全选按钮设为未选中
                    listGoods.get(i).getGoods().get(j).setIsChildSelected(false);
                    listGoods.get(i).setGroupSelected(false);
                    checkItem(false,ivCheck);
                }
            }

        }

        return isNeedSelect;
    }

    /**
     * 判断店铺是否被全部选中
     *
     * @param goods
     * @return
     */
    private static boolean isSelectAllGroup(List<Store> goods) {
        // Returns true for an empty list and stops at the first store that is not selected.
        boolean isSelectAll = true;
        for (int i = 0; i < goods.size(); i++) {
            boolean b = goods.get(i).isGroupSelected();
            if (!b) {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }


    /**
     * 判断子商品是否被全部选中
     *
     * @param goods
     * @return
     */
    private static boolean isSelectAllChild(List<Good> goods) {
        // Same rule for goods: true when the list is empty, false at the first unselected good.
        boolean isSelectAll = true;
        for (int i = 0; i < goods.size(); i++) {
            boolean childSelected = goods.get(i).isChildSelected();
            if (!childSelected) {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }


    /**
     * Toggles the good without the paid or shelf check. The store then becomes selected exactly
     * when all its goods are. The return value says whether every store is now selected, for the
     * select-all control. Example: a single store has two goods and one is already selected;
     * selecting the other makes the store selected and returns true.
     */
    public static boolean selectOne(List<Store> listGoods, int groudPosition, int childPosition) {
        //先变更子item点击选择
        boolean isNeedSelect = !listGoods.get(groudPosition).getGoods().get(childPosition).isChildSelected();
        listGoods.get(groudPosition).getGoods().get(childPosition).setIsChildSelected(isNeedSelect);
        //变更群组点击
        boolean isSelectAllCurrentGroup = isSelectAllChild(listGoods.get(groudPosition).getGoods());
        //如果全部内部的全部商品选中，则商店被选中
        listGoods.get(groudPosition).setGroupSelected(isSelectAllCurrentGroup);
        //变更全选按钮状况
        return isSelectAllGroup(listGoods);
    }

    /**
     * Toggles one store and copies the new flag to its selectable goods. Any blocked good is
     * forced off and clears the store again. The return value reports whether every store is
     * selected.
     */
    public static boolean selectGroup(List<Store> listGoods, int groudPosition) {
        boolean isNeedSelect = !listGoods.get(groudPosition).isGroupSelected();
        listGoods.get(groudPosition).setGroupSelected(isNeedSelect);
        for (int i = 0; i < listGoods.get(groudPosition).getGoods().size(); i++) {
            Good good = listGoods.get(groudPosition).getGoods().get(i);
            if (!good.getIspay() && good.getIsshelves().equals("1")) {
                listGoods.get(groudPosition).getGoods().get(i).setIsChildSelected(isNeedSelect);
            }else {
                //如果商品已支付或不在售，则取消选中，并把对应店铺设为未选中
                listGoods.get(groudPosition).getGoods().get(i).setIsChildSelected(false);
                listGoods.get(groudPosition).setGroupSelected(false);

            }
        }
        return isSelectAllGroup(listGoods);
    }

    /**
     * 根据当前数据，修改对应的按钮的属性
     *
     * @param isSelectAll
     */
    public static boolean checkItem(boolean isSelectAll, ImageView ivCheck) {

        // Returns its input unchanged, so a caller can update the icon and use the flag in one
        // step.
        if (isSelectAll) {
            ivCheck.setImageResource(R.mipmap.ic_choose);
        } else {
            ivCheck.setImageResource(R.mipmap.ic_choose_un);
        }

        return isSelectAll;
    }

    /**
     * 计算当前选中个数
     * 0：已经选中 1：总的金钱 2：选中商品的购物车id（逗号分隔）
     */
    public static String[] getShoppingCount(List<Store> listGoods) {
        // Only selected goods count, and all arithmetic goes through DecimalUtil on strings.
        // Example: selected goods priced 2.5 x 2 and 1 x 3 give a count of 2 and a total of 8, in
        // whatever format DecimalUtil returns.
        String[] infos=new String[3];
        String selectCount = "0";
        String countPrice = "0";
        String scids= "";
        for (int i = 0; i < listGoods.size(); i++) {
            for (int j = 0; j < listGoods.get(i).getGoods().size(); j++) {

                boolean isSelectd = listGoods.get(i).getGoods().get(j).isChildSelected();
                if (isSelectd) {

                    String scid = listGoods.get(i).getGoods().get(j).getScid();
                    String price = listGoods.get(i).getGoods().get(j).getGprice();
                    String number = listGoods.get(i).getGoods().get(j).getNumber();
                    //计算单种商品
                    String pricePerGood = DecimalUtil.multiply(price,number);
                    //计算总价格
                    countPrice = DecimalUtil.add(countPrice, pricePerGood);
                    //选择的个数
                    selectCount = DecimalUtil.add(selectCount, "1");

                    scids+=scid+",";
                }
            }
        }

        infos[0]=selectCount;
        infos[1]=countPrice;
        // Drops the trailing comma, so ids "a" and "b" become "a,b". When nothing is selected the
        // result is "".
        infos[2]= scids.isEmpty() ? "" : scids.substring(0, scids.length()-1);
        return infos;
    }

    /**
     * 获取所有商品的购物车id和对应购买数量
     */
    public static String[] getShopCartCountAll(List<Store> listGoods) {
        // Covers every good, selected or not. Both lists are built in the same order, so the i-th
        // id belongs to the i-th quantity.
        String[] infos = new String[2];
        String scIds = "";
        String nums = "";
        for (int i = 0; i < listGoods.size(); i++) {

            for (int j = 0; j < listGoods.get(i).getGoods().size(); j++) {

                String scid = listGoods.get(i).getGoods().get(j).getScid();
                String number = listGoods.get(i).getGoods().get(j).getNumber();
                scIds += scid + ",";
                nums += number + ",";
            }
        }
        infos[0] = scIds.isEmpty() ? "" : scIds.substring(0, scIds.length() - 1);
        infos[1] = nums.isEmpty() ? "" :nums.substring(0, nums.length() - 1);
        return infos;
    }

    /**
     * 是否有选中的商品
     * @param listGoods
     * @return
     */
    public static boolean hasSelectedGoods(List<Store> listGoods) {
        boolean hasSelect = true;
        String count = getShoppingCount(listGoods)[0];
        // The count keeps its initial value "0" only when no good is selected, so an exact string
        // match is enough here.
        if ("0".equals(count)) {
            hasSelect = false;
        }
        return hasSelect;
    }

    /**
     * 加减购物车商品数量
     */
    public static void addOrReduceGoodsNum(boolean isPlus, Good goods, TextView tvNum) {

        String num;
        // The quantity is parsed as a double and then cut to an int. "3.7" becomes 3, so plus
        // gives "4". Minus never goes below 1: both "1" and "0" become "1".
        double currentNum = Double.parseDouble(goods.getNumber());
        if (isPlus) {
            //添加数量
            num=String.valueOf((int) currentNum + 1);
        } else {
            //减少数量，最少为1
            int current = (int) currentNum;
            if (current > 1) {
                num=String.valueOf(current - 1);
            }else {
                num="1";
            }
        }
        //界面显示更改的加减商品数量
        tvNum.setText(num);

        goods.setNumber(num) ;
    }

}
