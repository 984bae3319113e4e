/*
 * Holds the app's shared constants: numeric-looking string codes for types and statuses, readable
 * string tags, broadcast action names and paging defaults. Interface fields are implicitly public
 * static final, and these compile-time constants are copied into the code that uses them, so a
 * changed value reaches callers only once they are recompiled. The same string recurs across
 * groups, such as "1" for a male user, a short-video search and a personal collection, so a value
 * should be compared with equals only against constants of the group it came from.
 */
package com.zensadex.haha.app;

public interface Config {

    /**
     * The value ends in a slash, so a relative file key can be appended without adding a
     * separator.
     */
    String QINIU_ADDRESS_RELEASE = "http://img.cdn.example/";//线上七牛地址
    String IMG_URL = "http://img.znds.com/uploads/140516/1-1405161201153N.jpg";
    String HEAD_URL = "http://img.qq1234.org/uploads/allimg/140426/155540J58-13.jpg";

    /**
     * Store type codes; the comments mark "0" as a personal shop and "1" as a company shop.
     */
    String STORE_PERSON = "0";//个人店
    String STORE_COMPANY = "1";//企业店

    String NAME = "name";
    String PROFESSION = "profession";//职业
    String EMAIL = "email";//邮箱

    /**
     * Male is "1" and female is "0", so compare by equality rather than by any ordering of the
     * numbers.
     */
    String SEX_MALE = "1";//男
    String SEX_FEMALE = "0";//女


    //认证状态
    String AUTH_SUBMIT = "0";//提交
    String AUTH_SUCCESS = "1";//认证成功
    String AUTH_FAIL = "2";//认证失败


    /**
     * Paging starts at 0, so code that counts loaded pages must begin from this value and not from
     * 1.
     */
    int DEFAULT_PAGE = 0;//默认加载第一页
    int DEFAULT_PAGE_SIZE = 10;//默认分页大小

    String ANDROID = "1";

    /**
     * LEVEL_GRADE and LEVEL_INTRO share "1", and LEVEL_ADD_MARK and LEVEL_LIMIT share "2", so the
     * value alone cannot tell which pair it belongs to.
     */
    String LEVEL_GRADE = "1";//升级
    String LEVEL_ADD_MARK = "2";//添加标签
    String LEVEL_INTRO = "1";//等级介绍
    String LEVEL_LIMIT = "2";//权限说明

    String COLLECT_PERSON = "1";//人的收藏
    String COLLECT_SHORT_VIDEO = "2";//视频的收藏
    String COLLECT_DISCUSS = "3";//讨论的收藏

    /**
     * Like target codes run from 1 to 5 without gaps.
     */
    String ZAN_DISCUSS_COMMENT = "1";//讨论评论赞
    String ZAN_DISCUSS = "2";//讨论赞
    String ZAN_SHORT_VIDEO = "3";//短视频赞
    String ZAN_SHORT_VIDEO_COMMENT = "4";//小视频评论赞
    String ZAN_LIVE = "5";//直播赞

    String COMMENT_DISCUSS = "1";//讨论评论
    String COMMENT_VIDEO = "2";//视频讨论评论
    String COMMENT_LIVE = "3";//直播

    String REPLY_DISCUSS = "1";//讨论评论回复
    String REPLY_SHORT = "2";//短视频评论回复

    String COLLECT_BGM = "1";//背景音乐

    /**
     * Payment codes here start at "0", while the withdrawal codes further down start at "1", so
     * "1" means the second option here but the first option there.
     */
    String PAY_WECHAT = "0";
    String PAY_ALI = "1";

    /**
     * Mode tags are readable words rather than digits, so they cannot be confused with the numeric
     * codes around them.
     */
    String ADDRESS_EDIT = "edit_address";
    String ADDRESS_ADD = "add_address";

    String ADDRESS_OUTSIDE = "0";//境外
    String ADDRESS_INSIDE = "1";//境内

    String IS_DEFAULT = "1";//默认地址
    String OTHERPAYNUM_ADD = "add_otherpaynum";
    String OTHERPAYNUM_EDIT = "edit_otherpaynum";

    String MAIN_RELEASE_SUCCESS = "main_release_success";
    String MAIN_STORE_SUCCESS = "main_store_success";
    String MAIN_CONTINUE_RELEASE = "main_continue_release";
    String MAIN_OPEN_STORE = "main_open_store";
    String MAIN_VIDEO_RELEASE_SUCCESS = "main_video_release_success";

    /**
     * EX_ and WAY_ codes share the same values in the same order, "1" to "3".
     */
    String EX_WECHAT = "1";//微信提现
    String EX_ALIPAY = "2";//支付宝提现
    String EX_BANK = "3";//银行卡提现


    String WAY_WECHAT = "1";
    String WAY_ALIPAY = "2";
    String WAY_BANK_CARD = "3";


    String DELIVER_GOODS = "0";

    String GOOD_RELEASE_SINGLE = "0";//发布单品
    String GOOD_RELEASE_TOTAL = "1";//发布联合商品

    /**
     * Broadcast actions all carry the com.zensadex.haha prefix, and receivers must match the full
     * string.
     */
    String ACTION_LOGIN = "com.zensadex.haha.ACTION_USER_LOGIN";

    String ACTION_JPUSH = "com.zensadex.haha.ACTION_JPUSH";

    /**
     * MODIFY_PRICE is "1" but MSG_TYPE_MODIFY_PRICE is "2", so check which group a price-change
     * value belongs to before comparing it.
     */
    String MODIFY_PRICE = "1";

    String STORE_ORDER = "0";


    String ACTION_ORDER_FINISH = "com.zensadex.haha.ACTION_ORDER_FINISH";
    String STORE_SHIP = "store_ship";
    /**
     * Message type codes skip 7 and 11, so a range check or arithmetic on them would accept values
     * that match no constant.
     */
    String MSG_TYPE_REMIND_SHIP = "1";//提醒发货
    String MSG_TYPE_MODIFY_PRICE = "2";//修改金额
    String MSG_TYPE_SHIP = "3";//已发货
    String MSG_TYPE_REFUND = "4";//申请退款
    String MSG_TYPE_SYSTEM = "5";//系统
    String MSG_TYPE_REFUND_REFUSE = "6";//退款拒绝
    String MSG_TYPE_ZAN = "8";//赞
    String MSG_TYPE_COMMENT = "9";//评论
    String MSG_TYPE_REPLY = "10";//回复
    String MSG_TYPE_RED = "12";//红包到账

    String STORE_EDIT_PRICE = "store_edit_price";

    /**
     * Order status codes "0" to "8" are consecutive, one for each stage the comments list.
     */
    String ORDER_STATUS_PAY = "0";
    String ORDER_STATUS_SHIP = "1";
    String ORDER_STATUS_RECEIVE = "2";
    String ORDER_STATUS_COMMENT = "3";
    String ORDER_STATUS_FINISH = "4";
    String ORDER_STATUS_CANCEL = "5";//取消订单
    String ORDER_STATUS_DELETE = "6";//删除订单
    String ORDER_STATUS_REFUND = "7";//退款或退货
    String ORDER_STATUS_APPLY = "8";//申请
    String ORDER_STATUS_ALL = "";//全部

    String PAY_SUCCESS = "pay_success";
    String PAY_FAIL = "pay_fail";

    String MY_ORDER = "1";//我的订单
    String ORDER_MINE = "order_mine";
    String ORDER_STORE = "order_store";


    String STORE_INFO_SEE = "store_info_see";
    String STORE_INFO_PERFECT = "store_info_perfect";

    String EDIT_BUSINESS_LICENSE = "edit_business_license";
    String EDIT_COMPANY_NAME = "edit_company_name";
    String EDIT_ID_CARD = "edit_id_card";

    String EDIT_REAL_NAME = "edit_real_name";
    String EDIT_STORE_INTRO = "edit_store_intro";
    String EDIT_STORE_NAME = "edit_store_name";
    String EDIT_STORE_TEL = "edit_store_tel";

    String EDIT_NAME = "edit_name";
    /**
     * SERVICE_DEAL and NOTICE_REPLY both equal "3", as do several other groups in this interface.
     */
    String SERVICE_DEAL = "3";
    String NOTICE_ALL = "";
    String NOTICE_ZAN = "1";
    String NOTICE_COMMENT = "2";
    String NOTICE_REPLY = "3";

    /**
     * Refund result codes run from "0", waiting, to "3", rejected.
     */
    String REFUND_TYPE_WAITTING = "0";//等待
    String REFUND_TYPE_SUCCESS = "1";//成功
    String REFUND_TYPE_FAILED = "2";//失败
    String REFUND_TYPE_REJECT = "3";//驳回

    String MAIN_SHOPPING = "main_shopping";
    String MAIN_SUBMIT = "main_submit";



    String NEW = "new";

    String SEARCH = "search";
    String HOT = "hot";


    String SEARCH_HOME_HAHA = "search_home_haha";
    String SEARCH_HOME_GUANG = "search_home_guang";
    String SEARCH_HOME_STORE = "search_home_store";

    /**
     * Together with the SEARCH_ codes near the end of this interface, these fill "1" to "8"
     * without repeats, so a new search code needs a value above "8".
     */
    String SEARCH_GOOD_GUANG = "7";
    String SEARCH_GOOD_MARKET = "6";

    String SEARCH_V3 = "8";
    String SEARCH_OTHER_STORE = "search_other_store";

    String GOOD_RELEASE = "good_release";
    String GOOD_EDIT = "good_edit";

    String CALCULATE_LIKE = "calculate_like";
    String CALCULATE_CART = "calculate_cart";
    String CALCULATE_SINGLE = "calculate_single";

    /**
     * These two actions are declared apart from ACTION_LOGIN, but they carry the same prefix and
     * must also be matched as full strings.
     */
    String ACTION_LOGOUT = "com.zensadex.haha.ACTION_USER_LOGOUT";
    String ACTION_RONG = "com.zensadex.haha.ACTION_USER_RONG_YUN";

    String  SEARCH_SHORT_VIDEO = "1";//短视频
    String  SEARCH_LIVE = "2";//直播
    String  SEARCH_DISCUSS = "3";//讨论
    String  SEARCH_PERSON = "4";//人
    String  SEARCH_GOOD = "5";//单品


    /**
     * Global page codes; "1" is the usage help page and "2" is the about page.
     */
    String GLOBAL_USE_HELP = "1";//使用帮助
    String GLOBAL_ABOUT_US = "2";//关于我们
}
