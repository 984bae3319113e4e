/*
 * Holds one shared instance that keeps several lists and a wallet both in fields and, as Gson
 * JSON, in D under a fixed key per item. Every setter updates the field and the stored JSON
 * together. Some getters return the field when it is set and parse the stored JSON only when it is
 * null, while others parse the stored JSON on every call and overwrite the field. An empty stored
 * string means absent and yields null, which is how clearUserInfo wipes the user-related entries.
 */
package com.zensadex.haha.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.area.model.ProvinceModel;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.bean.DiscussType;
import com.zensadex.haha.bean.GoodsTypeOne;
import com.zensadex.haha.bean.Otherpaynum;
import com.zensadex.haha.bean.User;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 用于保存第一次读取的文件
 */

public class SaveInfo {
    private List<ProvinceModel> provinces;
    private List<GoodsTypeOne> goodsTypeOnes;
    private List<GoodsTypeOne> shopTypeOnes;
    private List<GoodsTypeOne> guangOnes;
    private List<Address> addresses;

    private List<Otherpaynum> otherpaynums;
    private List<DiscussType> discussTypes;
    private User.Wallet wallet;
    private static Context mContext;
    private static SaveInfo info;

    /**
     * The instance is created once, but the static context is replaced on every call by the
     * caller's application context, which all later D lookups use.
     */
    public static SaveInfo getInstance(Context context) {
        mContext = context.getApplicationContext();
        // Created only on the first call; later calls return the same object.
        if (info == null) info = new SaveInfo();
        return info;
    }

    public void setAreas(List<ProvinceModel> user) {
        provinces = user;
        // Gson writes a null list as the text "null", which is not "", so a later getAreas parses
        // it back to null instead of taking the empty-string branch.
        D.getInstance(mContext).putString("area_info", new Gson().toJson(user));
    }

    public List<ProvinceModel> getAreas() {
        if (provinces == null) {
            String strUserInfo = D.getInstance(mContext).getString("area_info", "");
            if (strUserInfo.equals("")) {
                // Nothing is cached on this path, so each call rereads D until a value is stored.
                return null;
            } else {
                // The anonymous TypeToken subclass keeps the List<ProvinceModel> element type that
                // List.class would lose, so Gson builds ProvinceModel objects rather than maps.
                Type type = new TypeToken<List<ProvinceModel>>() {
                }.getType();
                provinces = new Gson().fromJson(strUserInfo, type);
            }
        }
        return provinces;
    }

    public void setGoodsTypeOnes(List<GoodsTypeOne> goodsTypeOnes) {
        this.goodsTypeOnes = goodsTypeOnes;
        D.getInstance(mContext).putString("type_one_info", new Gson().toJson(goodsTypeOnes));
    }

    /**
     * Ignores the cached field and rebuilds from the stored JSON each call: after
     * setGoodsTypeOnes(list), changing an item in list is not seen here, since the returned
     * objects are new ones parsed from the JSON written at set time.
     */
    public List<GoodsTypeOne> getGoodsTypeOnes() {
        List<GoodsTypeOne> goodsTypeOnes = null;
        String typeOneInfo = D.getInstance(mContext).getString("type_one_info", "");
        if (typeOneInfo.equals("")) {
            goodsTypeOnes = null;
        } else {
            Type type = new TypeToken<List<GoodsTypeOne>>() {
            }.getType();
            this.goodsTypeOnes = new Gson().fromJson(typeOneInfo, type);
            goodsTypeOnes = this.goodsTypeOnes;
        }

        return goodsTypeOnes;
    }

    public List<GoodsTypeOne> getShopTypeOnes() {
        List<GoodsTypeOne> goodsTypeOnes = null;
        String typeOneInfo = D.getInstance(mContext).getString("type_one_shop_info", "");
        if (typeOneInfo.equals("")) {
            goodsTypeOnes = null;
        } else {
            Type type = new TypeToken<List<GoodsTypeOne>>() {
            }.getType();
            this.shopTypeOnes = new Gson().fromJson(typeOneInfo, type);
            goodsTypeOnes = this.shopTypeOnes;
        }

        return goodsTypeOnes;
    }

    public void setShopTypeOnes(List<GoodsTypeOne> goodsTypeOnes) {
        this.shopTypeOnes = goodsTypeOnes;
        D.getInstance(mContext).putString("type_one_shop_info", new Gson().toJson(goodsTypeOnes));
    }

    public void setGuangOnes(List<GoodsTypeOne> guangOnes){
        this.guangOnes = guangOnes;
        D.getInstance(mContext).putString("type_guang_info", new Gson().toJson(guangOnes));
    }
    public List<GoodsTypeOne> getGuangOnes(){
        // Cache-first like getAreas; the field stays null while nothing is stored.
        if(this.guangOnes == null){
            String  typeOneInfo = D.getInstance(mContext).getString("type_guang_info", "");
            if(typeOneInfo.equals("")){
                guangOnes = null;
            }else{
                Type type = new TypeToken<List<GoodsTypeOne>>(){}.getType();
                this.guangOnes = new Gson().fromJson(typeOneInfo,type);
            }
        }

        return  guangOnes;

    }

    public void setAddress(List<Address> addressLists) {
        this.addresses = addressLists;
        D.getInstance(mContext).putString("address_info", new Gson().toJson(addressLists));
    }
    public void setOtherpaynum(List<Otherpaynum> otherpaynumList) {
        this.otherpaynums = otherpaynumList;
        D.getInstance(mContext).putString("otherpaynum",new Gson().toJson(otherpaynumList));
    }

    public List<Address> getAddress() {
        // Returns the cached list first, which is why clearUserInfo resets the field as well as
        // the key.
        if (addresses == null) {
            String strAddress = D.getInstance(mContext).getString("address_info", "");
            if (strAddress.equals("")) {
                return null;
            } else {
                Type type = new TypeToken<List<Address>>() {
                }.getType();
                addresses = new Gson().fromJson(strAddress, type);
            }
        }
        return addresses;

    }

    public List<DiscussType> getDiscussTypes(){
        List<DiscussType> discussTypes = null;
        String strDiscuss = D.get().getString("type_discuss_info","");
        if(strDiscuss.equals("")){
            discussTypes = null;
        }else{
            Type type = new TypeToken<List<DiscussType>>(){}.getType();
            this.discussTypes = new Gson().fromJson(strDiscuss,type);
            discussTypes = this.discussTypes;
        }
        return discussTypes;
    }
    public void setDiscussTypes(List<DiscussType> discussTypes){
        this.discussTypes = discussTypes;
        D.get().putString("type_discuss_info",new Gson().toJson(discussTypes));
    }

    /**
     * Reparses on every call, so blanking wallet_info alone makes this return null.
     */
    public User.Wallet getWallet(){
        User.Wallet wallet = null;
        String str = D.get().getString("wallet_info","");
        if(str.isEmpty()){
            wallet = null;
        }else{
            this.wallet = new Gson().fromJson(str,User.Wallet.class);
            wallet = this.wallet;
        }
        return wallet;
    }
    public void setWallet(User.Wallet wallet){
        this.wallet = wallet;
        D.get().putString("wallet_info", new Gson().toJson(wallet));
    }

    /**
     * Writes empty strings, which the getters in this class read as absent. Only the address field
     * needs a reset because getWallet rereads storage each call, and the reset is skipped when no
     * instance exists yet.
     */
    public static void clearUserInfo() {

        D.get().putString("token", "");
        D.get().putString("rc_token", "");
        D.get().putString("user_info","");
        D.get().putString("address_info","");
        D.get().putString("wallet_info","");
        if (info != null) info.addresses = null;
    }
}
