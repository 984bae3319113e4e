/*
 * Wraps each server endpoint the app calls in a static method that collects string form fields and
 * passes them to QMethod.POST. Every method starts from the map QMethod.getHeadersMap returns for
 * MainApplication.app, adds its own fields under the keys the endpoint expects, and calls
 * QMethod.POST with a relative path, an integer request code and the caller's QCallback. The
 * request codes are the public int constants declared beside the methods. Several paths are
 * reached by two or more methods that differ only in that code, so one callback can tell a first
 * page from a follow-on page, or one screen from another, even when the request is the same. The
 * class keeps no state between calls, so methods can be called in any order; paging methods leave
 * tracking of the current page to the caller.
 */
package com.zensadex.haha.net;

import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.util.StringUtils;

import java.util.Map;

/**
 * Las solicitudes web API que define esta aplicación
 */
public class QRequest {

    /**
     * Datos de ejemplo
     */
    public static void requestXXX(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("", "");
        params.put("", "");
        params.put("", "1");
        // Posts to the same sign-in path with the same LOGIN code that login uses, so a callback
        // sees its response exactly as it would see a login response.
        QMethod.POST("interface/signin", params, LOGIN, callback);
    }

    /**
     * Iniciar sesión (1001)
     */
    public static final int LOGIN = 1001;

    /**
     * Signs in by sending the phone number under the key mtel and the code under verificationcode;
     * getCode sends the same number under a different key, mobile, so the two keys must not be
     * unified.
     */
    public static void login(String mtel, String verificationcode, QCallback callback) {
        // Each call takes its own map from getHeadersMap and adds fields on top, so any field
        // getHeadersMap already supplies is overwritten if a later put reuses its key.
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mtel", mtel);
        params.put("verificationcode", verificationcode);

        QMethod.POST("interface/signin", params, LOGIN, callback);
    }

    /**
     * Obtenga los códigos de verificación (1006)
     */
    public static final int GET_CODE = 1006;

    public static void getCode(String mtel, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        // The verification-code endpoint reads the number from mobile, not from the mtel key that
        // login and modifyPhone use.
        params.put("mobile", mtel);
        // The signature is the MD5 of the phone number with a constant suffix appended, so it is
        // recomputed for every number and depends on both parts in exactly this order; swapping
        // the order or trimming the number yields a different sign.
        params.put("sign", StringUtils.MD5(mtel + "SIGN_SALT_PLACEHOLDER"));
        // vctype is always sent as "1" from this method; no caller can choose another type here.
        params.put("vctype", "1");

        // GET_CODE (1006) is the tag the callback receives for this request, separate from LOGIN,
        // so the code request and the sign-in that may follow it are handled apart.
        QMethod.POST("sms/get-new-code", params, GET_CODE, callback);
    }

    /**
     * Obtener el token de Qiniu (1220)
     */
    public static final int QI_NIU_TOKEN = 1220;

    /**
     * Fetches a Qiniu upload token and adds no fields of its own; the request carries only what
     * getHeadersMap puts in the map.
     */
    public static void getQiNiuToken(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("interface/qiniu-token", params, QI_NIU_TOKEN, callback);
    }

    /**
     * Publicar producto (1701)
     */
    public static final int GOODS_RELEASE = 1701;
    /**
     * GOOD_RELEASE_NEW is declared in this group but is the code goodReleaseNew posts with;
     * goodRelease itself reports under GOODS_RELEASE.
     */
    public static final int GOOD_RELEASE_NEW = 10006;

    /**
     * Every one of the ten string arguments is put under a key with the same name, unchanged;
     * nothing is checked, so null or blank values reach the endpoint as given.
     */
    public static void goodRelease(String gname, String gpricetype, String isbargain, String gprice, String goodsimgs, String gtcid, String gvideo,String gunit,String gimg,String gid,  QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gname", gname);
        params.put("gpricetype", gpricetype);
        params.put("isbargain", isbargain);
        params.put("gprice", gprice);
        params.put("goodsimgs", goodsimgs);
        params.put("gtcid", gtcid);
        params.put("gvideo", gvideo);
        params.put("gunit", gunit);
        params.put("gimg", gimg);
        params.put("gid", gid);

        // The product is saved through the shop path and tagged GOODS_RELEASE (1701).
        QMethod.POST("shop/save-shop-goods", params, GOODS_RELEASE, callback);
    }

    /**
     * Alipay (1408)
     */
    public static final int PAY_ALI = 1408;

    public static void aliPay(String omid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        // The order id goes under omid; wechatPay, aliPayCapital and wechatPayCapital use the same
        // key, so they all expect an id taken from an order created earlier.
        params.put("omid", omid);//Insertar el identificador del pedido generado en pedido
        // Tagged PAY_ALI (1408) so the callback can tell this payment start from the WeChat one,
        // which uses PAY_WECHAT (1409) on its own path.
        QMethod.POST("qq-pay/order", params, PAY_ALI, callback);
    }
    /**
     * Pago WeChat (1409)
     */
    public static final int PAY_WECHAT = 1409;

    public static void wechatPay(String omid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("omid", omid);//Insertar el identificador del pedido generado en pedido
        // Same single omid field as aliPay; only the path and the PAY_WECHAT code differ.
        QMethod.POST("pay/wechat-order", params, PAY_WECHAT, callback);
    }

    /**
     * Obtener información del usuario (1128)
     */
    public static final int USER_INFO = 1128;

    /**
     * Adds no fields, so the request sends only the header map built by getHeadersMap.
     */
    public static void userInfo(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("interface/get-member-info", params, USER_INFO, callback);
    }

    /**
     * Obtener información de otros usuarios (1165)
     */
    public static final int USER_INFO_OTHER = 1165;

    /**
     * The other member is picked by mid; the result comes back under USER_INFO_OTHER rather than
     * USER_INFO, keeping it apart from the signed-in user's own profile.
     */
    public static void userInfoOther(String mid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mid", mid);
        QMethod.POST("interface/get-other-member-info", params, USER_INFO_OTHER, callback);
    }

    /**
     * Modificar retratos (1104)
     */
    public static final int UPLOAD_HEAD = 1104;

    /**
     * mimg carries the portrait as the caller has already prepared it, for example an uploaded
     * image reference; no upload happens here.
     */
    public static void modifyPortrait(String mimg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mimg", mimg);
        QMethod.POST("interface/save-mimg", params, UPLOAD_HEAD, callback);
    }

    /**
     * Apodo (1131)
     */
    public static final int MODIFY_NAME = 1131;

    /**
     * Sends one field to its own save path; saveMem and perfectInfo send mnickname together with
     * the other profile fields instead.
     */
    public static void modifyName(String mnickname, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mnickname", mnickname);
        QMethod.POST("interface/save-mnickname", params, MODIFY_NAME, callback);
    }

    /**
     * Género (1132)
     */
    public static final int MODIFY_SEX = 1132;

    /**
     * msex is passed as a string exactly as given; the method does no mapping of values.
     */
    public static void modifySex(String msex, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("msex", msex);
        QMethod.POST("interface/save-msex", params, MODIFY_SEX, callback);
    }

    /**
     * Nombre verdadero (1133)
     */
    public static final int MODIFY_REAL_NAME = 1133;

    /**
     * The real name goes under mname, a key distinct from mnickname used for the nickname.
     */
    public static void modifyRealName(String mname, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mname", mname);
        QMethod.POST("interface/save-mname", params, MODIFY_REAL_NAME, callback);
    }

    /**
     * La recepción (1151) se activa
     */
    public static final int SAVAE_MISRECEIVE = 1151;

    /**
     * saveMisreceive and saveMisreceiveOff post the same misreceive field to the same path; only
     * the code (1151 or 1152) differs, so the value the caller passes is what the endpoint
     * receives as the setting.
     */
    public static void saveMisreceive(String misreceive, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("misreceive", misreceive);
        QMethod.POST("interface/save-misreceive", params, SAVAE_MISRECEIVE, callback);
    }

    /**
     * La recepción (1152) se apaga
     */
    public static final int SAVAE_MISRECEIVEOFF = 1152;

    /**
     * Identical request to saveMisreceive except for the SAVAE_MISRECEIVEOFF tag, which lets the
     * callback react differently to turning the setting off.
     */
    public static void saveMisreceiveOff(String misreceive, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("misreceive", misreceive);
        QMethod.POST("interface/save-misreceive", params, SAVAE_MISRECEIVEOFF, callback);
    }

    /**
     * Teléfono (1101)
     */
    public static final int MODIFY_PHONE = 1101;

    /**
     * Uses the same mtel and verificationcode keys as login but posts to the phone-change path
     * under MODIFY_PHONE.
     */
    public static void modifyPhone(String mtel, String verificationcode, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mtel", mtel);
        params.put("verificationcode", verificationcode);
        QMethod.POST("interface/save-mtel", params, MODIFY_PHONE, callback);
    }

    /**
     * Cumpleaños (1134)
     */
    public static final int MODIFY_BIRTHDAY = 1134;

    /**
     * The birthday string is forwarded unformatted, so its format is whatever the caller builds.
     */
    public static void modifyBirthday(String mbirthday, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mbirthday", mbirthday);
        QMethod.POST("interface/save-mbirthday", params, MODIFY_BIRTHDAY, callback);
    }


    /**
     * Dirección (1143)
     */
    public static final int MODIFY_ADDRESS = 1143;

    /**
     * Stores an area id under aid; addAddress sends an aid under the same key for delivery
     * addresses.
     */
    public static void modifyAddress(String aid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("aid", aid);
        QMethod.POST("interface/save-aid", params, MODIFY_ADDRESS, callback);
    }

    /**
     * Datos de la región (1102)
     */
    public static final int AREA = 1102;

    /**
     * Fetches region data with no extra fields, tagged AREA (1102).
     */
    public static void area(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("interface/get-pca", params, AREA, callback);
    }

    /**
     * Enviar comentarios (1135)
     */
    public static final int FEED_BACK = 1135;

    /**
     * The feedback text goes under fcontent unchanged; empty text is not rejected here.
     */
    public static void feedback(String fcontent, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("fcontent", fcontent);
        QMethod.POST("interface/save-feedback", params, FEED_BACK, callback);
    }

    /**
     * Recoger listas de productos (1136)
     */
    public static final int COLLECTION_GOOD = 1136;
    /**
     * COLLECTION_GOOD_MORE tags the follow-on pages of the same collection request.
     */
    public static final int COLLECTION_GOOD_MORE = 1137;

    /**
     * Requests one page of ten collected products; pageNumber is sent as the caller's string, so
     * the caller decides whether pages start at 0 or 1.
     */
    public static void collectionGood(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("interface/get-collection", params, COLLECTION_GOOD, callback);
    }

    /**
     * Same path, fields and page size as collectionGood; only the COLLECTION_GOOD_MORE tag
     * differs, letting the callback tell a later page from the first.
     */
    public static void collectionGoodMore(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("interface/get-collection", params, COLLECTION_GOOD_MORE, callback);
    }

    /**
     * Recoger a las tiendas (1129, 1130)
     */
    public static final int COLLECTION_STORE = 1129;
    /**
     * COLLECTION_STORE and COLLECTION_STORE_MORE split first and later pages of one request;
     * COLLECTION_STORE_CANCEL (1127) sits in this group though its number falls outside 1129 to
     * 1130.
     */
    public static final int COLLECTION_STORE_MORE = 1130;
    public static final int COLLECTION_STORE_CANCEL = 1127;

    /**
     * Pages of ten collected shops, read from the shop path rather than the product one.
     */
    public static void collectionStore(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("shop/get-collection", params, COLLECTION_STORE, callback);
    }

    /**
     * Follow-on page of collectionStore with the same fields and size, tagged
     * COLLECTION_STORE_MORE.
     */
    public static void collectionStoreMore(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("shop/get-collection", params, COLLECTION_STORE_MORE, callback);
    }

    /**
     * Removes one shop from the collection by its sid; collectShop adds one through a different
     * path.
     */
    public static void collectionStoreCancel(String sid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("sid", sid);
        QMethod.POST("shop/cancel-collection-shop", params, COLLECTION_STORE_CANCEL, callback);
    }

    /**
     * Obtener la lista de información (1138)
     */
    public static final int GET_MSG = 1138;
    /**
     * GET_MSG_MORE tags later pages of the message list.
     */
    public static final int GET_MSG_MORE = 1139;

    /**
     * Unlike most list calls here, this endpoint takes pageNumber and pageSize rather than page
     * and size, so the keys must stay as they are.
     */
    public static void getMessage(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", "10");
        QMethod.POST("interface/get-information", params, GET_MSG, callback);
    }

    /**
     * Same keys and size as getMessage; only the GET_MSG_MORE tag differs.
     */
    public static void getMessageMore(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", "10");
        QMethod.POST("interface/get-information", params, GET_MSG_MORE, callback);
    }

    /**
     * Marcar mensaje como leído (1166)
     */
    public static final int MESSAGE_READ = 1166;

    /**
     * Marks one message read by its iid, tagged MESSAGE_READ (1166).
     */
    public static void messageRead(String iid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("iid", iid);
        QMethod.POST("interface/save-information", params, MESSAGE_READ, callback);
    }

    /**
     * Eliminar reventa (1172)
     */
    public static final int RESALE_DELETE = 1172;

    /**
     * Deletes one resale entry by gid, tagged RESALE_DELETE (1172).
     */
    public static void resaleDelete(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("interface/delete-resale", params, RESALE_DELETE, callback);
    }
    /**
     * Más reventas (1171)
     */
    public static final int RESALE_LIST_MORE = 1171;

    /**
     * Follow-on page of the resale list; its code 1171 is one above RESALE_LIST, declared below
     * it.
     */
    public static void resaleListMore(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("interface/get-resale", params, RESALE_LIST_MORE, callback);
    }

    /**
     * Reventas (1170)
     */
    public static final int RESALE_LIST = 1170;

    /**
     * First-page variant of the resale list, same path and size of ten as resaleListMore.
     */
    public static void resaleList(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("interface/get-resale", params, RESALE_LIST, callback);
    }

    /**
     * Mis colecciones (1174)
     */
    public static final int COLLECTION_LIST = 1174;

    /**
     * page is an int turned into a decimal string, e.g. 3 becomes "3"; a size of 1000 asks for up
     * to a thousand items in one page.
     */
    public static void collectionList(int page, String typesum, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("typesum", typesum);
        params.put("page", page + "");
        params.put("size", "1000");
        QMethod.POST("discuss/get-mycollection", params, COLLECTION_LIST, callback);
    }

    /**
     * Lista personal (1173)
     */
    public static final int PERSON_LIST = 1173;

    /**
     * Always asks for page "1" with size 1000, so a single request is expected to cover the
     * person's list without paging.
     */
    public static void personList(String mid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mid", mid);
        params.put("page", "1");
        params.put("size", "1000");
        QMethod.POST("videos/get-personal", params, PERSON_LIST, callback);
    }

    /**
     * Títulos (1175)
     */
    public static final int LEVEL_LIST = 1175;

    /**
     * destype selects which title list the endpoint returns; the string is sent as given.
     */
    public static void levelList(String destype, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("destype", destype);
        QMethod.POST("discuss/get-designation", params, LEVEL_LIST, callback);
    }

    /**
     * Mi grado (1176)
     */
    public static final int MY_LEVEL = 1176;

    /**
     * Sends no fields; the result is the signed-in user's own title, tagged MY_LEVEL.
     */
    public static void myLevel(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("discuss/get-mydesignation", params, MY_LEVEL, callback);
    }

    /**
     * Reglas de puntos (1177)
     */
    public static final int LEVEL_ADD_MARK = 1177;

    /**
     * Points rules and level rules (levelIntro) come from separate paths with no parameters.
     */
    public static void levelAddMark(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("discuss/get-integralrule", params, LEVEL_ADD_MARK, callback);
    }

    /**
     * Reglas de nivel (1178)
     */
    public static final int LEVEL_INTRO = 1178;

    public static void levelIntro(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("discuss/get-levelrule", params, LEVEL_INTRO, callback);
    }

    /**
     * Usar un título (1179)
     */
    public static final int LEVEL_WEAR = 1179;

    /**
     * deid names the title and state is passed as the caller gives it; both go to the same path
     * whatever the state value.
     */
    public static void levelWear(String deid, String state, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("deid", deid);
        params.put("state", state);
        QMethod.POST("discuss/belt-restrict", params, LEVEL_WEAR, callback);
    }

    /**
     * Aviso (1180)
     */
    public static final int NOTICE_LIST = 1180;

    /**
     * Notices use a page size of 20, larger than the ten most lists here use; nottype filters by
     * kind.
     */
    public static void noticeList(int page, String nottype, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", page + "");
        params.put("size", "20");
        params.put("nottype", nottype);
        QMethod.POST("discuss/get-notice", params, NOTICE_LIST, callback);
    }

    /**
     * Cartera (1189)
     */
    public static final int WALLET = 1189;

    /**
     * Wallet summary with no fields of its own.
     */
    public static void wallet(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("discuss/get-wallet", params, WALLET, callback);
    }

    /**
     * Billetera detalles (1190)
     */
    public static final int WALLET_DETAIL = 1190;

    /**
     * Wallet entries in pages of 20; page is an int rendered as a decimal string.
     */
    public static void walletDetail(int page, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", page + "");
        params.put("size", "20");
        QMethod.POST("discuss/get-account", params, WALLET_DETAIL, callback);
    }

    /**
     * Aplicación de retiro (1191)
     */
    public static final int EXCHANGE_APPLY = 1191;

    /**
     * All four withdrawal fields are strings, so the amount in wdprice reaches the endpoint
     * exactly as the caller formats it, for example "12.50".
     */
    public static void exchangeApply(String wdtype, String wdprice, String wdaddress, String wdbank, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("wdtype", wdtype);
        params.put("wdprice", wdprice);
        params.put("wdaddress", wdaddress);
        params.put("wdbank", wdbank);
        QMethod.POST("discuss/get-withdrawals", params, EXCHANGE_APPLY, callback);
    }

    /**
     * Recibe el sobre rojo (1192)
     */
    public static final int REDPACKAGE_GET = 1192;

    /**
     * Claims one red envelope identified by elid.
     */
    public static void redpackageGet(String elid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("elid", elid);
        QMethod.POST("discuss/wallet-envelopes", params, REDPACKAGE_GET, callback);
    }

    /**
     * Categorías de productos (1200)
     */
    public static final int GOODS_TYPE = 1200;

    /**
     * Product categories come from the goods path; shopType below reads a same-named endpoint
     * under the shop path.
     */
    public static void goodType(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("goods/get-all-class", params, GOODS_TYPE, callback);
    }

    /**
     * Tipo de tienda (1306)
     */
    public static final int SHOP_TYPE = 1306;

    /**
     * Shop categories, tagged SHOP_TYPE (1306) so the callback can tell them from product
     * categories.
     */
    public static void shopType(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("shop/get-all-class", params, SHOP_TYPE, callback);
    }

    /**
     * Añadir pedido (1229)
     */
    public static final int GOODS_SELF_ADD = 1229;

    /**
     * Four-argument goodAdd; a sixteen-argument goodAdd further down posts to a different path,
     * and Java picks between them by argument count.
     */
    public static void goodAdd(String gid, String isuspay, String maid, String gnum, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("isuspay", isuspay);
        params.put("gnum", gnum);
        params.put("maid", maid);
        QMethod.POST("brush-list/order-add", params, GOODS_SELF_ADD, callback);
    }


    /**
     * ORDER_LIST is declared further down; static final int constants may be used in method bodies
     * before their textual declaration, so the order of fields in this class does not matter.
     */
    public static void OrdersList(String Type,String awardstatus, String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        // Type and awardstatus go under the keys type and status on the order-list path.
        params.put("type", Type);
        params.put("status", awardstatus);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("brush-list/order-list", params, ORDER_LIST, callback);
    }

    /**
     * Same fields and path as OrdersList but tagged SAVE_ORDER_MORE, so the callback treats the
     * response as a later page.
     */
    public static void OrdersLists(String Type,String awardstatus, String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("type", Type);
        params.put("status", awardstatus);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("brush-list/order-list", params, SAVE_ORDER_MORE, callback);
    }

    /**
     * Lista de colecciones (1228)
     */
    public static final int COLLECTION_LIS = 1228;
    public static final int COLLECTION_LISS = 12280;

    /**
     * Sends page with a fixed size of ten to the member collection list, tagged COLLECTION_LIS
     * (1228).
     */
    public static void CollectionList(String page, String size, QCallback callback, int flag) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", page);
        params.put("size", "10");
        QMethod.POST("member/collection-list", params, COLLECTION_LIS, callback);
    }


    /**
     * Asks for page 1 with only three comments, a short preview; the GOODS_COMMENT tag is the same
     * one goodsComment uses, so the callback handles both responses alike.
     */
    public static void goodsCommentOutSide(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("page", "1");
        params.put("size", "3");
        QMethod.POST("goods/get-evaluate", params, GOODS_COMMENT, callback);
    }
    /**
     * Detalles del producto (1204)
     */
    public static final int GOODS_DETAIL = 1204;

    /**
     * goodsDetail and productDetail are identical: same field, path and GOODS_DETAIL code, so
     * either can be called.
     */
    public static void goodsDetail(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);//ID de producto
        QMethod.POST("product/detail", params, GOODS_DETAIL, callback);
    }
    public static void productDetail(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);//ID de producto
        QMethod.POST("product/detail", params, GOODS_DETAIL, callback);
    }

    /**
     * Detalles del producto de respaldo (1222)
     */
    public static final int GOODS_DETAIL_BACK = 1222;

    /**
     * Reads detail from a different goods path than goodsDetail and tags it GOODS_DETAIL_BACK, so
     * both responses can be told apart.
     */
    public static void goodsDetailBack(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);//ID de producto
        QMethod.POST("goods/get-goods-detail", params, GOODS_DETAIL_BACK, callback);
    }

    /**
     * Lista de productos (1202, 1203)
     */
    public static final int GOODS_SELF_MORE = 1203;
    /**
     * GOODS_SELF tags first pages and GOODS_SELF_MORE later ones; goodList, goodSelf, productSelf
     * and goodSelfMore all use this pair.
     */
    public static final int GOODS_SELF = 1202;

    /**
     * Newest products in pages of ten, tagged GOODS_SELF like a first page of goodSelf.
     */
    public static void goodList(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("goods/get-new-goods", params, GOODS_SELF, callback);
    }

    /**
     * All twelve filters are forwarded unchanged; each lower and upper bound pair (priced and
     * priceg, weightd and weightg, sized and sizeg) is sent as two separate strings, and no check
     * that the lower is below the upper happens here.
     */
    public static void goodSelf(String pageNumber, String keyword, String sort, String gtcid, String gcid,
                                String priced, String priceg, String weightd, String weightg, String sized, String sizeg,
                                QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        params.put("keyword", keyword);//Palabras clave, búsquedas de títulos de productos
        params.put("sort", sort);
        params.put("gtcid", gtcid);
        params.put("gcid", gcid);
        params.put("priced", priced);//> = Precio mínimo
        params.put("priceg", priceg);//<= Precio máximo
        params.put("weightd", weightd);
        params.put("weightg", weightg);
        params.put("sized", sized);
        params.put("sizeg", sizeg);

        QMethod.POST("goods/get-goods", params, GOODS_SELF, callback);
    }

    public static void productSelf(String pageNumber, String size, String platform, String keyword, String sort,
                                   String filter,
                                    QCallback callback, int flag) {
        // The code defaults to GOODS_SELF; only flag == 1 switches to GOODS_SELF_MORE, so a flag
        // of 0, 2 or any other value is treated as a first page.
        int requestCode = GOODS_SELF;
        if (flag == 1) {
            requestCode = GOODS_SELF_MORE;
        }
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        // The page size is fixed at ten here whatever the size argument holds.
        params.put("size", "10");
        params.put("platform", platform);
        params.put("keyword", keyword);//Palabras clave búsqueda
        params.put("sort", sort);
        // platform and filter are specific to this search path; goodSelf sends its filters as
        // separate fields instead.
        params.put("filter", filter);

        QMethod.POST("product/search", params, requestCode, callback);
    }

    /**
     * Same twelve fields and path as goodSelf; only the GOODS_SELF_MORE tag differs.
     */
    public static void goodSelfMore(String pageNumber, String keyword, String sort, String gtcid, String gcid,
                                    String priced, String priceg, String weightd, String weightg, String sized, String sizeg,
                                    QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("gtcid", gtcid);
        params.put("gcid", gcid);
        params.put("priced", priced);
        params.put("priceg", priceg);
        params.put("weightd", weightd);
        params.put("weightg", weightg);
        params.put("sized", sized);
        params.put("sizeg", sizeg);

        QMethod.POST("goods/get-goods", params, GOODS_SELF_MORE, callback);
    }

    /**
     * Información del servicio al cliente (1225)
     */
    public static final int SERVICE_INFO = 1225;

    /**
     * getServiceInfo and getExpertInfo send the same rcid field to the same path; only their codes
     * (1225 and 1226) separate the responses.
     */
    public static void getServiceInfo(String rcid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("rcid", rcid);
        QMethod.POST("interface/get-customer", params, SERVICE_INFO, callback);
    }

    /**
     * Información del experto (1226)
     */
    public static final int EXPERT_INFO = 1226;

    public static void getExpertInfo(String rcid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("rcid", rcid);
        QMethod.POST("interface/get-customer", params, EXPERT_INFO, callback);
    }


    /**
     * Reventa de productos (1210)
     */
    public static final int GOODS_RESALE = 1210;

    /**
     * Shares one product by gid, tagged GOODS_RESALE.
     */
    public static void resale(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);//ID de producto
        QMethod.POST("goods/share", params, GOODS_RESALE, callback);
    }

    /**
     * Órdenes (1144, 1145)
     */
    public static final int ORDER_LIST = 1144;
    /**
     * ORDER_LIST and SAVE_ORDER_MORE are also used by OrdersList and OrdersLists above.
     */
    public static final int SAVE_ORDER_MORE = 1145;

    /**
     * Unlike OrdersList and saveOrderMore, sends no type field, only status and paging.
     */
    public static void saveOrder(String awardstatus, String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("status", awardstatus);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("brush-list/order-list", params, ORDER_LIST, callback);
    }

    /**
     * Carries the order type as well as status; tagged SAVE_ORDER_MORE, like OrdersLists with the
     * same fields.
     */
    public static void saveOrderMore(String orderType, String awardstatus, String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("type", orderType);
        params.put("status", awardstatus);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("brush-list/order-list", params, SAVE_ORDER_MORE, callback);
    }
    /**
     * SHOP_ORDER and SHOP_ORDER_MORE tag first and later pages of the seller-side order list.
     */
    public static final int SHOP_ORDER = 1155;
    public static final int SHOP_ORDER_MORE = 1156;

    /**
     * Filter goes under status for the shop order path.
     */
    public static void shopOrder(String awardstatus, String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("status", awardstatus);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("shop/get-order", params, SHOP_ORDER, callback);
    }

    /**
     * Sends the filter under omstatus, whereas shopOrder uses status for the same path; callers
     * pass the value for whichever key the call uses.
     */
    public static void shopOrderMore(String omstatus, String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("omstatus", omstatus);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("shop/get-order", params, SHOP_ORDER_MORE, callback);
    }

    /**
     * Ordenar reembolso (1167, 1168)
     */
    public static final int GET_SHOP_REFUND = 1167;
    public static final int GET_SHOP_REFUND_MORE = 1168;

    /**
     * Seller-side refund list in pages of ten; getRefund reads the buyer-side list from the order
     * path.
     */
    public static void getShopRefund(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("shop/get-refund", params, GET_SHOP_REFUND, callback);
    }

    /**
     * Same request as getShopRefund tagged GET_SHOP_REFUND_MORE.
     */
    public static void getShopRefundMore(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("shop/get-refund", params, GET_SHOP_REFUND_MORE, callback);
    }

    /**
     * Lista de direcciones (1403)
     */
    public static final int ADDRESS_LIST = 1403;

    /**
     * Always asks for page 1 with size 100, so up to a hundred addresses arrive in one response.
     */
    public static void addressList(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "1");
        params.put("size", "100");
        QMethod.POST("order/get-deliveryaddress", params, ADDRESS_LIST, callback);
    }

    /**
     * Coleccionar producto (1404)
     */
    public static final int COLLECTION = 1404;

    /**
     * Adds a product to the collection by gid; collectionGoodCancel removes one.
     */
    public static void collection(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("goods/save-collection", params, COLLECTION, callback);
    }

    /**
     * Palabras clave de búsqueda de alta frecuencia (1405)
     */
    public static final int HOT_SEARCH = 1405;

    /**
     * Popular search terms, no fields of its own.
     */
    public static void hotSearch(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("goods/get-hot-search", params, HOT_SEARCH, callback);
    }

    /**
     * Detalles del pedido (1146)
     */
    public static final int GET_ORDER_DETAIL = 1146;

    /**
     * Three detail lookups share GET_ORDER_DETAIL: this one sends oblid to the brush-list path,
     * while getOrderDetail and getStoreOrderDetail send osid to order and shop paths.
     */
    public static void getsOrderDetail(String oblid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", oblid);
        QMethod.POST("brush-list/order-detail", params, GET_ORDER_DETAIL, callback);
    }

    public static void getOrderDetail(String osid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osid", osid);
        QMethod.POST("order/get-order-detail", params, GET_ORDER_DETAIL, callback);
    }

    /**
     * Same osid field as getOrderDetail but on the shop path, for the seller's view.
     */
    public static void getStoreOrderDetail(String osid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osid", osid);
        QMethod.POST("shop/get-order-detail", params, GET_ORDER_DETAIL, callback);
    }

    /**
     * Deletes by oblid on the brush-list path but reports under DELETE_ORDER, the code deleteOrder
     * uses with osid.
     */
    public static void delOrder(String oblid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", oblid);
        QMethod.POST("brush-list/order-del", params, DELETE_ORDER, callback);
    }
    /**
     * Comentarios de productos (1206, 1208)
     */
    public static final int GOODS_COMMENT = 1206;
    /**
     * GOODS_COMMENT_MORE tags follow-on pages of product comments.
     */
    public static final int GOODS_COMMENT_MORE = 1208;

    /**
     * Ten comments per page for one product; goodsCommentOutSide uses the same GOODS_COMMENT tag
     * for its three-item preview.
     */
    public static void goodsComment(String gid, String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("goods/get-evaluate", params, GOODS_COMMENT, callback);
    }

    public static void goodsCommentMore(String gid, String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("goods/get-evaluate", params, GOODS_COMMENT_MORE, callback);
    }

    /**
     * Envíe una orden de compra (1209, 3209)
     */
    public static final int SUBMIT_ORDER_SINGLE = 1209;
    /**
     * SUBMIT_ORDER_SINGLES (3209) is the code doneOrder posts with; SUBMIT_ORDER_SINGLE (1209) is
     * used by submitOrderSingle at the end of the class.
     */
    public static final int SUBMIT_ORDER_SINGLES = 3209;

    /**
     * Marks a brush-list order done, sending the order id, the payment-account id under mapid and
     * the images string.
     */
    public static void doneOrder(String oblid, String mapid, String imgs, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", oblid);
        params.put("mapid", mapid);
        params.put("imgs", imgs);
        QMethod.POST("brush-list/order-done", params, SUBMIT_ORDER_SINGLES, callback);
    }

    /**
     * Quantity goes under number, not gnum, for single-product settlement; BALANCE_SINGLE is
     * declared just below.
     */
    public static void balanceSingle(String gid, String gnum, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("number", gnum);//Cantidad de compra
        QMethod.POST("order/goods-settlement", params, BALANCE_SINGLE, callback);
    }

    /**
     * Liquidación de un solo producto (1402)
     */
    public static final int BALANCE_SINGLE = 1402;

    /**
     * Sets the default delivery address by daid.
     */
    public static void addressDefault(String daid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("daid", daid);
        QMethod.POST("order/save-isdefault", params, SAVE_ISDEFAULT, callback);
    }

    /**
     * Dirección por defecto (1141)
     */
    public static final int SAVE_ISDEFAULT = 1141;

    /**
     * Removes a delivery address by daid, tagged DELETE_ADDRESS (1140).
     */
    public static void addressDelete(String daid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("daid", daid);
        QMethod.POST("order/delete-deliveryaddress", params, DELETE_ADDRESS, callback);
    }

    /**
     * Eliminar Dirección (1140)
     */
    public static final int DELETE_ADDRESS = 1140;

    /**
     * Sends a new price for one ordered item identified by osgid; the price string is forwarded
     * unformatted.
     */
    public static void getSavePrice(String osgid, String price, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osgid", osgid);
        params.put("price", price);
        QMethod.POST("order/save-price", params, SAVE_PRICE, callback);
    }

    /**
     * Modificar precios (1163)
     */
    public static final int SAVE_PRICE = 1163;


    /**
     * Recordatorio de envío (1164)
     */
    public static final int REMIND_SHIPMENT = 1164;

    /**
     * Sends a shipping reminder for order osid.
     */
    public static void remindShip(String osid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osid", osid);
        QMethod.POST("order/remind-shipment", params, REMIND_SHIPMENT, callback);
    }

    /**
     * Búsqueda (1227)
     */
    public static final int HOME_SEARCH = 1227;

    /**
     * page is an int rendered as text; typesum narrows the search along with the keyword.
     */
    public static void homeSearch(int page, String typesum, String keyword, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", page + "");
        params.put("size", "10");
        params.put("typesum", typesum);
        params.put("keyword", keyword);
        QMethod.POST("discuss/get-search", params, HOME_SEARCH, callback);
    }

    /**
     * Categorías de productos de las tiendas (1303)
     */
    public static final int GOODS_TYPE_GUANG = 1303;

    /**
     * Shop product categories under GOODS_TYPE_GUANG (1303).
     */
    public static void goodGuangType(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("shop/get-all-goods-class", params, GOODS_TYPE_GUANG, callback);
    }

    /**
     * pestaña 1 (1301, 1302)
     */
    public static final int GOODS_GUANG_MORE = 1302;
    public static final int GOODS_GUANG = 1301;

    /**
     * goodstype and goodattr are sent under gtcid and gcid, the same keys goodSelf uses for its
     * category filters.
     */
    public static void goodGuang(String pageNumber, String keyword, String sort, String goodstype, String goodattr,
                                 String priced, String priceg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("gtcid", goodstype);
        params.put("gcid", goodattr);
        params.put("priced", priced);
        params.put("priceg", priceg);

        // Tagged GOODS_GUANG for a first page; goodGuangMore repeats the request with
        // GOODS_GUANG_MORE.
        QMethod.POST("shop/shop-goods", params, GOODS_GUANG, callback);
    }

    public static void goodGuangMore(String pageNumber, String keyword, String sort, String goodstype, String goodattr,
                                     String priced, String priceg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("gtcid", goodstype);
        params.put("gcid", goodattr);
        params.put("priced", priced);
        params.put("priceg", priceg);

        QMethod.POST("shop/shop-goods", params, GOODS_GUANG_MORE, callback);
    }

    /**
     * pestaña 2 (1304, 1305)
     */
    public static final int GOODS_GUANG2 = 1304;
    public static final int GOODS_GUANG2_MORE = 1305;

    /**
     * Adds a type field on top of the goodGuang filters and posts to the shop-goodsno path.
     */
    public static void goodGuang2(String type, String pageNumber, String keyword, String sort, String goodstype,
                                  String goodattr, String priced, String priceg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("type", type);
        params.put("page", pageNumber);
        params.put("size", "10");
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("gtcid", goodstype);
        params.put("gcid", goodattr);
        params.put("priced", priced);
        params.put("priceg", priceg);

        QMethod.POST("shop/shop-goodsno", params, GOODS_GUANG, callback);
    }

    /**
     * Same fields and path as goodGuang2 with the GOODS_GUANG_MORE tag.
     */
    public static void goodGuang2More(String type, String pageNumber, String keyword, String sort, String goodstype,
                                      String goodattr, String priced, String priceg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("type", type);
        params.put("page", pageNumber);
        params.put("size", "10");
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("gtcid", goodstype);
        params.put("gcid", goodattr);
        params.put("priced", priced);
        params.put("priceg", priceg);

        QMethod.POST("shop/shop-goodsno", params, GOODS_GUANG_MORE, callback);
    }

    /**
     * Cancelar colección de producto (1213)
     */

    public static final int COLLECTION_GOOD_CANCEL = 1213;

    /**
     * Uncollects a product by gid, the reverse of collection.
     */
    public static void collectionGoodCancel(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("goods/delete-collection", params, COLLECTION_GOOD_CANCEL, callback);
    }



    /**
     * Servicio al cliente (1223)
     */
    public static final int GOODS_SERVICE = 1223;

    /**
     * getService and getExpert both take mid but use different paths, interface/get-customer and
     * interface/get-expert.
     */
    public static void getService(String mid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mid", mid);
        QMethod.POST("interface/get-customer", params, GOODS_SERVICE, callback);
    }

    /**
     * Expertos (1224)
     */
    public static final int GOODS_EXPERT = 1224;

    public static void getExpert(String mid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mid", mid);
        QMethod.POST("interface/get-expert", params, GOODS_EXPERT, callback);
    }

    /**
     * Reembolsos (1161, 1162)
     */
    public static final int GET_REFUND = 1161;
    public static final int GET_REFUND_MORE = 1162;

    /**
     * Buyer-side refunds from the order path, in pages of ten.
     */
    public static void getRefund(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("order/get-refund", params, GET_REFUND, callback);
    }

    /**
     * Follow-on page of getRefund, tagged GET_REFUND_MORE.
     */
    public static void getRefundMore(String pageNumber, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("order/get-refund", params, GET_REFUND_MORE, callback);
    }

    /**
     * Detalles del reembolso (1160)
     */
    public static final int REFUND_DETAIL = 1160;

    /**
     * refundDetail and refundDetailShop send the same osgid under one REFUND_DETAIL code; only the
     * path chooses the buyer or seller view.
     */
    public static void refundDetail(String osgid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osgid", osgid);
        QMethod.POST("order/get-refund-order-detail", params, REFUND_DETAIL, callback);
    }

    public static void refundDetailShop(String osgid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osgid", osgid);
        QMethod.POST("shop/get-refund-order-detail", params, REFUND_DETAIL, callback);
    }

    /**
     * Eliminar reembolso (1166)
     */
    public static final int DELETE_REFUND = 1166;

    /**
     * Deletes a refund record by osgid, tagged DELETE_REFUND.
     */
    public static void deleteRefund(String osgid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osgid", osgid);
        QMethod.POST("order/delete-refund", params, DELETE_REFUND, callback);
    }

    /**
     * Informe de infracción (1169)
     */
    public static final int SAVE_REPORT = 1169;

    /**
     * The report text goes under content and the ordered item under osgid.
     */
    public static void saveReport(String content, String osgid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("content", content);//Contenido de la denuncia
        params.put("osgid", osgid);//order_shoppinggoods
        QMethod.POST("order/save-report", params, SAVE_REPORT, callback);
    }

    /**
     * Evaluar todos los productos del pedido (1221)
     */
    public static final int SAVE_ALL_EVALUATE = 1221;

    /**
     * Each argument holds values for several items at once; the method forwards them as given and
     * neither splits nor checks that they line up.
     */
    public static void saveAllEvaluate(String gids, String osgids, String escores, String econtents, String imgs, String isanonymouss, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gids", gids);
        params.put("osgids", osgids);
        params.put("escores", escores);
        params.put("econtents", econtents);
        params.put("imgs", imgs);
        params.put("isanonymouss", isanonymouss);
        QMethod.POST("order/save-all-evaluate", params, SAVE_ALL_EVALUATE, callback);
    }

    /**
     * Three-argument cancelOrder posts a seller's refund decision to shop/save-refund under
     * SHOP_SAVE_REFUND; the one-argument cancelOrder below cancels an order on another path, and
     * Java picks by argument count.
     */
    public static void cancelOrder(String rstatus, String osgid, String feedback, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("rstatus", rstatus);
        params.put("osgid", osgid);//order_shoppinggoods
        params.put("feedback", feedback);//Opinión tratada por el vendedor
        QMethod.POST("shop/save-refund", params, SHOP_SAVE_REFUND, callback);
    }

    /**
     * Enviar el pedido (1157)
     */
    public static final int TOSKIP = 1157;

    /**
     * Sends order id, logistics company id and tracking number; getLogis supplies the company list
     * from which lcid comes.
     */
    public static void goSkip(String osid, String lcid, String oslogistics, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osid", osid);//order_shoppingorder
        params.put("lcid", lcid);//logistics_logisticscompany
        params.put("oslogistics", oslogistics);//número de seguimiento
        QMethod.POST("shop/save-order", params, TOSKIP, callback);
    }

    /**
     * Solicitud la aceptación de devolución de la tienda (1159)
     */
    public static final int SHOP_SAVE_REFUND = 1159;

    /**
     * Obtener los estados de pedido (1150)
     */
    public static final int ORDER_STATUS = 1150;

    /**
     * Order status list, no fields.
     */
    public static void orderStatus(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("order/get-order-status", params, ORDER_STATUS, callback);
    }

    /**
     * Datos de logística (1158)
     */
    public static final int GET_LOGIS = 1158;

    /**
     * Logistics companies, no fields, tagged GET_LOGIS.
     */
    public static void getLogis(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("order/get-logisticscompany", params, GET_LOGIS, callback);
    }


    /**
     * Cancelar el pedido (1149)
     */
    public static final int CANCEL_ORDER = 1149;

    /**
     * Cancels a whole order by osid; the three-argument overload handles refunds for a single
     * item.
     */
    public static void cancelOrder(String osid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osid", osid);
        QMethod.POST("order/cancel-order", params, CANCEL_ORDER, callback);
    }

    /**
     * Eliminar el pedido (1148)
     */
    public static final int DELETE_ORDER = 1148;

    /**
     * Deletes by osid on the order path; delOrder shares the same DELETE_ORDER code for brush-list
     * orders.
     */
    public static void deleteOrder(String osid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osid", osid);
        QMethod.POST("order/delete-order", params, DELETE_ORDER, callback);
    }

    /**
     * Confirmar la recepción (1147)
     */
    public static final int SURE_ORDER = 1147;
    /**
     * AUDITE_ORDER (2021) tags the review request below.
     */
    public static final int AUDITE_ORDER = 2021;

    /**
     * The id argument is sent under the key oblid.
     */
    public static void auditeOrder(String id, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", id);
        QMethod.POST("brush-list/order-review", params, AUDITE_ORDER, callback);
    }

    /**
     * Confirms receipt of order osid, tagged SURE_ORDER.
     */
    public static void sureOrder(String osid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osid", osid);
        QMethod.POST("order/confirm-receipt", params, SURE_ORDER, callback);
    }

    /**
     * Guardar dirección de entrega (1142)
     */
    public static final int SAVE_ADDRESS = 1142;

    /**
     * Argument names map to da-prefixed keys (name to daname, tel to datel, address to daaddress);
     * aid and daid are sent under their own names.
     */
    public static void addAddress(String name, String tel, String address, String isdefault, String aid, String daid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("daname", name);//Nombre del destinatario
        params.put("datel", tel);//Teléfono de contacto del destinatario
        params.put("daaddress", address);//Dirección de envío detallada
        params.put("isdefault", isdefault);
        params.put("aid", aid);//address_address
        params.put("daid", daid);//Id de la dirección de entrega
        QMethod.POST("order/save-deliveryaddress", params, SAVE_ADDRESS, callback);
    }

    /**
     * Pago de capital (2048)
     */
    public static final int ORDER_CAPITAL = 2048;

    /**
     * Capital payment sends order_id; the Alipay and WeChat capital calls send omid instead.
     */
    public static void payCapital(String order_id, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("order_id", order_id);
        QMethod.POST("sd/order-capital", params, ORDER_CAPITAL, callback);
    }

    /**
     * Obtener acerca de la información (1153)
     */
    public static final int GET_ABOUT_US = 1153;

    /**
     * CHECK_NUM tags the account check that takes a payment account and a product.
     */
    public static final int CHECK_NUM = 2009;

    /**
     * maid and gid go under their own names to member/account-check.
     */
    public static void checkNum(String maid, String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("maid", maid);
        params.put("gid", gid);
        QMethod.POST("member/account-check", params, CHECK_NUM, callback);
    }

    /**
     * Formas de pago (2011)
     */
    public static final int PAY_LIS = 2011;

    /**
     * payList and paySaveList post to the same path with no fields; only PAY_LIS and
     * PAY_ACCOUNT_LIST tell the responses apart.
     */
    public static void payList(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("member/get-pay-way-list", params, PAY_LIS, callback);
    }

    /**
     * PAY_VIEW_URL tags the payment-view request for a brush-list order.
     */
    public static final int PAY_VIEW_URL = 2012;

    /**
     * Fetches the payment view for order oblid.
     */
    public static void payView(String oblid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", oblid);
        QMethod.POST("brush-list/us-pay-view", params, PAY_VIEW_URL, callback);
    }

    /**
     * PAY_SUBMIT tags the submission that follows payView for the same oblid.
     */
    public static final int PAY_SUBMIT = 2013;

    public static void paySubmit(String oblid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", oblid);
        QMethod.POST("brush-list/us-pay-submit", params, PAY_SUBMIT, callback);
    }

    /**
     * Amigos invitados (2014)
     */
    public static final int INV_FRI = 2014;

    /**
     * Page and size both come from the caller, unlike most list calls here, which fix the size.
     */
    public static void invFriends(String page, String size, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", page);
        params.put("size", size);
        QMethod.POST("sd/my-inv", params, INV_FRI, callback);
    }

    /**
     * Direcciones de edición (2037, 2045, 2046)
     */
    public static final int GET_EDIT_URL = 2037;
    /**
     * GET_ACCOUNT_URL and GET_EVALUATE_URL are used by getAccountUrl and getEvaluateUrl, which
     * share one path with getMobileEditUrl.
     */
    public static final int GET_ACCOUNT_URL = 2045;
    public static final int GET_EVALUATE_URL = 2046;

    /**
     * Lista de cuentas (2010)
     */
    public static final int ACCOUNT_LIS = 2010;

    public static void accountList(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("member/account-list", null, ACCOUNT_LIS, callback);
    }

    /**
     * Eliminar pedido de paquete (2034)
     */
    public static final int DEL_BUY_NUM = 2034;

    /**
     * Deletes a package order by ogcid.
     */
    public static void delBuyNum(String ogcid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("ogcid", ogcid);
        QMethod.POST("sd/package-order-del", params, DEL_BUY_NUM, callback);
    }

    /**
     * Queja sobre un pedido (2035)
     */
    public static final int ORDER_COMPLAINT = 2035;

    /**
     * The gid argument is sent under oblid and the complaint text under sicontent.
     */
    public static void sugg(String gid, String input, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", gid);
        params.put("sicontent", input);
        QMethod.POST("member/suggest", params, ORDER_COMPLAINT, callback);
    }

    /**
     * Comprobar la aplicación (10015) y eliminar comentario (10016)
     */
    public static final int CHECK_APP = 10015;
    /**
     * DELETE_COMMENT shares this group with CHECK_APP though it tags the video comment deletion.
     */
    public static final int DELETE_COMMENT = 10016;

    /**
     * App check with no fields, tagged CHECK_APP.
     */
    public static void checkApp(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("interface/check-app", params, CHECK_APP, callback);
    }

    /**
     * Deletes a video comment by cmid.
     */
    public static void deleteComment(String cmid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("cmid", cmid);
        QMethod.POST("videos/delete-comment", params, DELETE_COMMENT, callback);
    }

    /**
     * PAY_ACCOUNT_SAVE tags saving a payment account.
     */
    public static final int PAY_ACCOUNT_SAVE = 2026;

    /**
     * Four fields describing a payment account are forwarded under their own names.
     */
    public static void payAccountSave(String mapname, String maptid, String mapid, String mapnum, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mapname", mapname);
        params.put("maptid", maptid);
        params.put("mapid", mapid);
        params.put("mapnum", mapnum);
        QMethod.POST("member/pay-way-save", params, PAY_ACCOUNT_SAVE, callback);
    }

    /**
     * PAY_ACCOUNT_DEL tags the deletion below.
     */
    public static final int PAY_ACCOUNT_DEL = 2029;

    /**
     * The argument named maid is sent under the key mapid, the key payAccountSave uses for the
     * account id.
     */
    public static void payAccountDel(String maid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mapid", maid);
        QMethod.POST("member/pay-way-del", params, PAY_ACCOUNT_DEL, callback);
    }

    /**
     * PAY_ACCOUNT_LIST tags the same request payList sends.
     */
    public static final int PAY_ACCOUNT_LIST = 2027;

    public static void paySaveList(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("member/get-pay-way-list", params, PAY_ACCOUNT_LIST, callback);
    }

    /**
     * PAY_ACCOUNT_TYPE_LIST tags the list of payment account kinds.
     */
    public static final int PAY_ACCOUNT_TYPE_LIST = 2028;

    /**
     * Lists account types, whose ids feed the maptid field of payAccountSave.
     */
    public static void payWayTypeList(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("member/get-pay-way-type-list", params, PAY_ACCOUNT_TYPE_LIST, callback);
    }

    /**
     * Eliminar el número de usuario (2016)
     */
    public static final int ACCOUINT_DEL = 2016;

    /**
     * Deletes a member account by maid.
     */
    public static void accountDel(String maid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("maid", maid);
        QMethod.POST("member/account-del", params, ACCOUINT_DEL, callback);
    }

    /**
     * Guardar cuenta (2015)
     */
    public static final int ACCOUNT_SAVE = 2015;

    /**
     * Five account fields forwarded under their own names to member/account-save.
     */
    public static void accountSave(String maname, String gender, String imgs, String pid, String maid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("maname", maname);
        params.put("gender", gender);
        params.put("imgs", imgs);
        params.put("pid", pid);
        params.put("maid", maid);
        QMethod.POST("member/account-save", params, ACCOUNT_SAVE, callback);
    }

    /**
     * ABOUT_ORDER_LIS tags orders tied to one product.
     */
    public static final int ABOUT_ORDER_LIS = 2030;

    /**
     * Page and size come from the caller; gid selects the product.
     */
    public static void aboutOrderList(String page, String size, String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", page);
        params.put("size", size);
        params.put("gid", gid);
        QMethod.POST("sd/associated-order", params, ABOUT_ORDER_LIS, callback);
    }

    public static final int SPE_ONE = 3001;
    public static final int SPE_TWO = 3002;
    public static final int SPE_EDIT_SHOP = 3003;
    public static final int SPE_HELPER_CENTER = 3004;
    public static final int SPE_SHOP_APPLY = 3005;
    public static final int SPE_ORDER_DETAIL = 3006;
    public static final int SPE_COMPLETE_INFORMATION = 3007;
    /**
     * SPE_AD is the code getAd posts with.
     */
    public static final int SPE_AD = 3010;


    /**
     * Toggles listing on the sd path under UP_DOWN_GOOD; upGood and downGood use a shop path
     * instead.
     */
    public static void upDownGoods(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("sd/up-down-goods", params, UP_DOWN_GOOD, callback);
    }

    public static final int UP_DOWN_GOOD = 2031;

    /**
     * The input string is sent as count for product gid.
     */
    public static void addBuyNum(String gid, String input, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("count", input);
        QMethod.POST("sd/add-goods-count", params, ADD_BUY_NUM, callback);
    }

    /**
     * getMobileEditUrl, getAccountUrl and getEvaluateUrl send the same gid to the same path; only
     * the codes 2037, 2045 and 2046 show which URL the caller asked for.
     */
    public static void getMobileEditUrl(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("web-edit/get-mobile-edit-url", params, GET_EDIT_URL, callback);
    }

    public static void getAccountUrl(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("web-edit/get-mobile-edit-url", params, GET_ACCOUNT_URL, callback);
    }

    public static void getEvaluateUrl(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("web-edit/get-mobile-edit-url", params, GET_EVALUATE_URL, callback);
    }

    /**
     * ADD_BUY_NUM tags addBuyNum above.
     */
    public static final int ADD_BUY_NUM = 2033;

    /**
     * Buys one package by paid; packList lists packages for a device.
     */
    public static void buyPack(String paid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("paid", paid);
        QMethod.POST("sd/order-package", params, BUY_PACK, callback);
    }

    /**
     * BUY_PACK tags buyPack; PACK_LIS, used by packList, is declared further down.
     */
    public static final int BUY_PACK = 2032;

    /**
     * device is forwarded so the package list can differ by device.
     */
    public static void packList(String device, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("device", device);
        QMethod.POST("sd/package", params, PACK_LIS, callback);
    }

    /**
     * GET_USE_HELP tags getUseHelp; GET_ABOUT_US is declared with the account constants above.
     */
    public static final int GET_USE_HELP = 1107;

    /**
     * getAboutUs and getUseHelp call one path and differ only by the column id: cid "2" here, "1"
     * in getUseHelp.
     */
    public static void getAboutUs(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("cid", "2");
        QMethod.POST("interface/get-columns", params, GET_ABOUT_US, callback);
    }

    public static void getUseHelp(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("cid", "1");
        QMethod.POST("interface/get-columns", params, GET_USE_HELP, callback);
    }

    /**
     * Five shop application fields are forwarded unchanged, including both image references.
     */
    public static void shopApply(String satype, String saname, String sanumber, String saimg, String safimg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("satype", satype);
        params.put("saname", saname);
        params.put("sanumber", sanumber);
        params.put("saimg", saimg);
        params.put("safimg", safimg);
        QMethod.POST("shop/save-shopapply", params, SHOP_APPLY, callback);
    }

    /**
     * SHOP_APPLY tags the submission; getShopApply reads it back under SHOP_APPLY_GET.
     */
    public static final int SHOP_APPLY = 1601;

    /**
     * Reads the current shop application with no fields.
     */
    public static void getShopApply(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("shop/shopapply", params, SHOP_APPLY_GET, callback);
    }

    public static final int SHOP_APPLY_GET = 1602;

    /**
     * Reads one shop by its owner's mid.
     */
    public static void shopInfo(String mid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mid", mid);
        QMethod.POST("shop/get-shop", params, SHOP_INFO, callback);
    }

    public static final int SHOP_INFO = 1603;

    /**
     * Saves shop image, name, description and phone, tagged FINISH_STORE (2043).
     */
    public static void saveShop(String simg, String sname, String scontent, String stel, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("simg", simg);
        params.put("sname", sname);
        params.put("scontent", scontent);
        params.put("stel", stel);
        QMethod.POST("shop/save-shop", params, FINISH_STORE, callback);
    }

    public static final int FINISH_STORE = 2043;

    /**
     * Sends the same four fields to the same path as perfectInfo, but tagged SHOP_EDIT rather than
     * PERFECT_INFO.
     */
    public static void saveMem(String mimg, String mnickname, String msex, String mbirthday, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mimg", mimg);
        params.put("mnickname", mnickname);
        params.put("msex", msex);
        params.put("mbirthday", mbirthday);
        QMethod.POST("interface/save-member", params, SHOP_EDIT, callback);
    }

    public static final int SHOP_EDIT = 1604;

    /**
     * Rejects a brush-list order with a reason string.
     */
    public static void orderReject(String oblid, String reason, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", oblid);
        params.put("reason", reason);
        QMethod.POST("brush-list/order-reject", params, ORDER_REJ, callback);
    }

    public static final int ORDER_REJ = 2042;

    /**
     * Adds a shop to the collection; collectionStoreCancel removes it via another path.
     */
    public static void collectShop(String sid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("sid", sid);
        QMethod.POST("shop/save-collection-shop", params, SHOP_COLLECT, callback);
    }

    public static final int SHOP_COLLECT = 1605;

    /**
     * Sends gid to shop/polish-goods, tagged SHOP_GOOD_SWEEP.
     */
    public static void sweepGood(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("shop/polish-goods", params, SHOP_GOOD_SWEEP, callback);
    }

    public static final int SHOP_GOOD_SWEEP = 1606;

    /**
     * Deletes a shop product by gid.
     */
    public static void deleteGoods(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("shop/delete-goods", params, DELETE_GOODS, callback);
    }

    public static final int DELETE_GOODS = 1614;

    /**
     * upGood and downGood send the same gid to the same path; the request carries no direction,
     * and the two calls differ only in SHOP_GOOD_UP and SHOP_GOOD_DOWN.
     */
    public static void upGood(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("shop/up-down-goods", params, SHOP_GOOD_UP, callback);
    }

    /**
     * Drops a product on the sd path by gid.
     */
    public static void dropGoods(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("sd/drop-goods", params, DROP_GOODS, callback);
    }

    public static final int DROP_GOODS = 2039;

    /**
     * Fetches a product for editing; editGoodsSave sends the edited fields back.
     */
    public static void editGoods(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("sd/edit-goods", params, EDIT_GOODS, callback);
    }

    public static final int EDIT_GOODS = 2040;

    /**
     * account_url and evaluate_url use the same keys as the sixteen-argument goodAdd, which sends
     * its account and evaluate arguments under them.
     */
    public static void editGoodsSave(String gid, String gname, String imgs, String editurl, String account_url,
                                     String evaluate_url, String gcontent, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("gname", gname);
        params.put("imgs", imgs);
        params.put("editurl", editurl);
        params.put("account_url", account_url);
        params.put("evaluate_url", evaluate_url);
        params.put("gcontent", gcontent);
        QMethod.POST("sd/edit-goods-save", params, EDIT_GOODS_SAVE, callback);
    }

    public static final int EDIT_GOODS_SAVE = 2044;

    /**
     * Looks up the account used for brush-list order oblid.
     */
    public static void viewAccount(String oblid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", oblid);
        QMethod.POST("brush-list/view-account", params, VIEW_ACCOUNT, callback);
    }

    public static final int VIEW_ACCOUNT = 2041;

    public static final int SHOP_GOOD_UP = 1607;

    public static void downGood(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("shop/up-down-goods", params, SHOP_GOOD_DOWN, callback);
    }

    public static final int SHOP_GOOD_DOWN = 1608;

    /**
     * Pins a product to the top of the shop.
     */
    public static void topGood(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("shop/top-goods", params, SHOP_GOOD_TOP, callback);
    }

    public static final int SHOP_GOOD_TOP = 1609;

    /**
     * Another shop's products in pages of ten, filtered by keyword and a priced/priceg range.
     */
    public static void getShopGood(String pageNumber, String mid, String keyword, String priced, String priceg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        params.put("mid", mid);
        params.put("keyword", keyword);
        params.put("priced", priced);
        params.put("priceg", priceg);
        QMethod.POST("shop/other-shop-goods", params, SHOP_GOOD, callback);
    }

    public static final int SHOP_GOOD = 1610;

    /**
     * Saves the shop's payout method: type, real name, card number and bank.
     */
    public static void saveGetMoneyWay(String spaytype, String srealname, String sbankcard, String sbank, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("spaytype", spaytype);
        params.put("srealname", srealname);
        params.put("sbankcard", sbankcard);
        params.put("sbank", sbank);
        QMethod.POST("shop/save-shop-pay", params, SAVE_GET_MONEY_WAY, callback);
    }

    public static final int SAVE_GET_MONEY_WAY = 1615;

    /**
     * Four-argument getShopMyGood lets the caller pick the page size and sends keyword, priced and
     * priceg as empty strings; the six-argument overload below fills them from arguments and fixes
     * the size at ten.
     */
    public static void getShopMyGood(String pageNumber, String pageSize, String mid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", pageSize);
        params.put("mid", mid);
        params.put("keyword", "");
        params.put("priced", "");
        params.put("priceg", "");
        QMethod.POST("shop/my-shop-goods", params, SHOP_MY_GOOD, callback);
    }

    public static final int SHOP_MY_GOOD = 1612;

    /**
     * Uses pageNumber and pageSize keys on the sd path; the size sent is always "10".
     */
    public static void shopGoodsList(String pageNumber, String pageSize, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", "10");
        QMethod.POST("sd/shop-goods-list", params, SHOP_MY_GOOD, callback);
    }

    /**
     * Same as shopGoodsList but tagged SHOP_MY_GOOD_MORE.
     */
    public static void shopGoodsListMore(String pageNumber, String pageSize, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", "10");
        QMethod.POST("sd/shop-goods-list", params, SHOP_MY_GOOD_MORE, callback);
    }


    public static final int SHOP_MY_GOOD_MORE = 1613;
    public static final int SHOP_GOOD_MORE = 1611;

    /**
     * Later pages of getShopGood with identical fields, tagged SHOP_GOOD_MORE.
     */
    public static void getShopGoodMore(String pageNumber, String mid, String keyword, String priced, String priceg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        params.put("mid", mid);
        params.put("keyword", keyword);
        params.put("priced", priced);
        params.put("priceg", priceg);
        QMethod.POST("shop/other-shop-goods", params, SHOP_GOOD_MORE, callback);
    }

    /**
     * Own shop products with keyword and price range, tagged SHOP_MY_GOOD like the four-argument
     * overload.
     */
    public static void getShopMyGood(String pageNumber, String mid, String keyword, String priced, String priceg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        params.put("mid", mid);
        params.put("keyword", keyword);
        params.put("priced", priced);
        params.put("priceg", priceg);
        QMethod.POST("shop/my-shop-goods", params, SHOP_MY_GOOD, callback);
    }

    /**
     * Sends only page and a size of ten to sd/shop-goods-list under SHOP_MY_GOOD_MORE.
     */
    public static void getShopMyGoodMore(String pageNumber, String mid, String keyword, String priced, String priceg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", pageNumber);
        params.put("size", "10");
        QMethod.POST("sd/shop-goods-list", params, SHOP_MY_GOOD_MORE, callback);
    }

    public static final int ALI_PAY_CAPITAL = 2049;

    /**
     * Capital payment through Alipay sends omid on its own path under ALI_PAY_CAPITAL.
     */
    public static void aliPayCapital(String omid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("omid", omid);//Insertar el identificador del pedido generado en pedido
        QMethod.POST("capital-alipay/order", params, ALI_PAY_CAPITAL, callback);
    }

    public static final int GET_BADGE_NUM = 2051;

    /**
     * Badge count, no fields.
     */
    public static void getBadgeNum(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("sd/get-badge-number", params, GET_BADGE_NUM, callback);
    }

    public static final int SHOP_SEL_PLAT = 2053;

    /**
     * shopSelPlat and selPlat call separate platform paths, each with no fields.
     */
    public static void shopSelPlat(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("sd/shop-sel-platform", params, SHOP_SEL_PLAT, callback);
    }


    public static final int GET_NAV_REMIND = 2052;

    /**
     * Navigation bar reminders, no fields, tagged GET_NAV_REMIND.
     */
    public static void getNavBarRemind(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("sd/nav-bar-remind", params, GET_NAV_REMIND, callback);
    }

    /**
     * Advertisement image, tagged SPE_AD (3010).
     */
    public static void getAd(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("sd/get-ad-img", params, SPE_AD, callback);
    }

    public static final int BARTER_PAY = 2047;

    /**
     * The osid argument goes under order_id.
     */
    public static void barterPay(String osid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("order_id", osid);
        QMethod.POST("sd/barter-pay", params, BARTER_PAY, callback);
    }

    public static final int PAY_ORDER = 2036;

    /**
     * payOrder, payOrderWx and payOrderAli send the same three fields under one PAY_ORDER code;
     * only the path differs, so the callback cannot tell them apart by code.
     */
    public static void payOrder(String order_id, String order_type, String payment, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("order_id", order_id);
        params.put("order_type", order_type);
        params.put("payment", payment);
        QMethod.POST("payment/order", params, PAY_ORDER, callback);
    }

    public static void payOrderWx(String order_id, String order_type, String payment, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("order_id", order_id);
        params.put("order_type", order_type);
        params.put("payment", payment);
        QMethod.POST("pay-package/wechat-order", params, PAY_ORDER, callback);
    }

    public static void payOrderAli(String order_id, String order_type, String payment, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("order_id", order_id);
        params.put("order_type", order_type);
        params.put("payment", payment);
        QMethod.POST("pay-package-ali/order", params, PAY_ORDER, callback);
    }

    public static final int SEL_PLAT = 2019;

    /**
     * Platform list, no fields, tagged SEL_PLAT.
     */
    public static void selPlat(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("sd/sel-platform", params, SEL_PLAT, callback);
    }

    public static final int SAVE_INV = 2025;

    /**
     * Saves an invitation code under invcode.
     */
    public static void saveInvite(String invcode, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("invcode", invcode);
        QMethod.POST("sd/invite-people-save", params, SAVE_INV, callback);
    }

    /**
     * Reports a successful payment; the orderid argument is sent as order_id.
     */
    public static void paySuccess(String orderid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("order_id", orderid);
        QMethod.POST("sd/goods-pay-success", params, PAY_SUC, callback);
    }

    public static final int PAY_SUC = 2020;

    /**
     * Detail of a shop product by gid, tagged SHOP_DETAIL.
     */
    public static void shopGoodDet(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("sd/shop-goods-detail", params, SHOP_DETAIL, callback);
    }

    public static final int SHOP_DETAIL = 2023;

    public static final int WECHAT_PAY_CAPITAL = 2050;

    /**
     * Takes order_id but sends it under omid, the key aliPayCapital uses, to its own capital path.
     */
    public static void wechatPayCapital(String order_id, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("omid", order_id);//Insertar el identificador del pedido generado en pedido
        QMethod.POST("capital-wehcat/order", params, WECHAT_PAY_CAPITAL, callback);
    }

    public static final int GET_CUS = 2022;

    /**
     * getCustom and getRcin share GET_CUS but send different ids (gid and oblid) to different
     * paths.
     */
    public static void getCustom(String gid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        QMethod.POST("interface/get-customer", params, GET_CUS, callback);
    }

    public static void getRcin(String oblid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("oblid", oblid);
        QMethod.POST("brush-list/get-rcinformation", params, GET_CUS, callback);
    }

    public static final int ADD_GOODS = 2018;

    /**
     * Sixteen fields go out; account and evaluate are renamed to account_url and evaluate_url, and
     * every other argument is sent under its own name.
     */
    public static void goodAdd(String order_id, String pid, String gname, String imgs, String detail, String account, String evaluate, String count, String gprice, String commissiontype, String commission, String commission_item, String needverif, String gender, String buy_again, String rejected, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("order_id", order_id);
        params.put("pid", pid);
        params.put("gname", gname);
        params.put("imgs", imgs);
        params.put("detail", detail);
        params.put("account_url", account);
        params.put("evaluate_url", evaluate);
        params.put("count", count);
        params.put("gprice", gprice);
        params.put("commissiontype", commissiontype);
        params.put("commission", commission);
        params.put("commission_item", commission_item);
        params.put("needverif", needverif);
        params.put("gender", gender);
        params.put("buy_again", buy_again);
        params.put("rejected", rejected);
        QMethod.POST("sd/add-goods", params, ADD_GOODS, callback);
    }

    public static final int PACK_LIS = 2024;

    public static final int BRUSH_BUY_NUM = 2038;

    /**
     * Package usage count, no fields.
     */
    public static void getBuyNum(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("sd/getpackagedegree", params, BRUSH_BUY_NUM, callback);
    }

    public static final int SHOP_GOODS_LIS = 2017;

    public static final int SUBMIT_ORDER_CART = 1507;

    /**
     * Places a cart order for the cart ids in scids and address daid; ompaytype is always "2"
     * here, while myLikeOrder and submitOrderSingle take it from the caller.
     */
    public static void shopCartOrder(String id, String addressid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("scids", id);
        params.put("daid", addressid);
        params.put("ompaytype", "2");
        QMethod.POST("order/shopcart-order", params, SUBMIT_ORDER_CART, callback);
    }

    public static final int SHOP_CART_UPDATE = 1508;

    /**
     * Sends the cart ids and quantities as two strings, scids and numbers; the method does not
     * check that they have the same number of entries.
     */
    public static void shopCartUpdate(String id, String number, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("scids", id);
        params.put("numbers", number);
        QMethod.POST("order/update-all-shopcart", params, SHOP_CART_UPDATE, callback);
    }

    public static final int SHOP_CART_CALCULATE = 1506;

    /**
     * Settles the listed cart ids before an order is placed.
     */
    public static void shopCartCalculate(String id, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("scids", id);
        QMethod.POST("order/shopcart-settlement", params, SHOP_CART_CALCULATE, callback);
    }

    public static final int SHOP_CART_DELETE_MUTI = 1505;

    /**
     * shopCartDeleteMuti and shopCartDeleteSing post the same scids field to the same path; only
     * their codes 1505 and 1504 differ.
     */
    public static void shopCartDeleteMuti(String scids, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("scids", scids);
        QMethod.POST("order/delete-shopcart", params, SHOP_CART_DELETE_MUTI, callback);
    }

    public static final int SHOP_CART_DELETE_SING = 1504;

    public static void shopCartDeleteSing(String scids, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("scids", scids);
        QMethod.POST("order/delete-shopcart", params, SHOP_CART_DELETE_SING, callback);
    }

    public static final int JOIN_SHOP_CART = 1503;

    /**
     * Adds a quantity of product gid to the cart, tagged JOIN_SHOP_CART.
     */
    public static void joinShopCart(String gid, String number, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("number", number);//Cantidad
        QMethod.POST("order/join-shopcart", params, JOIN_SHOP_CART, callback);
    }

    public static final int GET_SHOP_CART = 1501;

    /**
     * Always asks for page 1 with size 1000, so the whole cart is expected in one response.
     */
    public static void shopCart(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "1");
        params.put("size", "1000");
        QMethod.POST("order/get-shopcart", params, GET_SHOP_CART, callback);
    }

    public static final int SAVE_REFUND = 1509;

    /**
     * Buyer's refund request for one ordered item, tagged SAVE_REFUND (1509); the seller answers
     * through cancelOrder on the shop path.
     */
    public static void SaveRefund(String osgid, String rcontent, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("osgid", osgid);
        params.put("rcontent", rcontent);//Contenido de la solicitud
        QMethod.POST("order/save-refund", params, SAVE_REFUND, callback);
    }

    /**
     * Tipos de publicación (1801)
     */
    public static final int DISCUSS_TYPE = 1801;

    /**
     * Post types, whose ids feed the ptid field of discussRelease and discussList.
     */
    public static void discussType(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("discuss/get-posttype", params, DISCUSS_TYPE, callback);
    }

    /**
     * Publicar discusión (1802)
     */
    public static final int DISCUSS_RELEASE = 1802;

    /**
     * The content argument is sent under dpcontent.
     */
    public static void discussRelease(String ptid, String imgs, String content, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("ptid", ptid);
        params.put("imgs", imgs);
        params.put("dpcontent", content);
        QMethod.POST("discuss/release-discussion", params, DISCUSS_RELEASE, callback);
    }

    /**
     * Lista de discusiones (1803)
     */
    public static final int DISCUSS_LIST = 1803;

    /**
     * page is prepended with an empty string, so 2 becomes "2"; ptid filters by post type.
     */
    public static void discussList(int page, String ptid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "" + page);
        params.put("size", "10");
        params.put("ptid", ptid);
        QMethod.POST("discuss/get-postlist", params, DISCUSS_LIST, callback);
    }

    /**
     * Detalles de la discusión (1804)
     */
    public static final int DISCUSS_DETAIL = 1804;

    /**
     * Post detail by dpid.
     */
    public static void discussDetail(String dpid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("dpid", dpid);
        QMethod.POST("discuss/discuss-details", params, DISCUSS_DETAIL, callback);
    }

    /**
     * Comentarios de la discusión (1805)
     */
    public static final int DISCUSS_COMMENT_LIST = 1805;

    /**
     * Ten comments per page on post dpid; state is forwarded unchanged.
     */
    public static void discussCommentList(int page, String dpid, String state, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "" + page);
        params.put("size", "10");
        params.put("dpid", dpid);
        params.put("state", state);
        QMethod.POST("discuss/comment-alllist", params, DISCUSS_COMMENT_LIST, callback);
    }

    /**
     * Publicar comentario (1806)
     */
    public static final int COMMENT_RELEASE = 1806;

    /**
     * ctype and cmcontent use the same keys that replyRelease sends.
     */
    public static void commentRelease(String dpid, String ctype, String cmcontent, String cmimg, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("dpid", dpid);
        params.put("ctype", ctype);
        params.put("cmcontent", cmcontent);
        params.put("cmimg", cmimg);
        QMethod.POST("discuss/release-comment", params, COMMENT_RELEASE, callback);
    }

    /**
     * Detalles del comentario (1807)
     */
    public static final int DISCUSS_COMMENT_DETAIL = 1807;

    /**
     * Replies under one comment, paged by ten, with serial forwarded as given.
     */
    public static void discussCommentDetail(int page, String cmid, String serial, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "" + page);
        params.put("size", "10");
        params.put("cmid", cmid);
        params.put("serial", serial);
        QMethod.POST("discuss/comment-details", params, DISCUSS_COMMENT_DETAIL, callback);
    }

    /**
     * Responder a un comentario (1808)
     */
    public static final int REPLY_RELEASE = 1808;

    /**
     * Argument order is cmid, dpid, content, type, but the keys are cmid, dpid, cmcontent, ctype,
     * so content and type land under their cm- and c-prefixed names.
     */
    public static void replyRelease(String cmid, String dpid, String content, String type, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("cmid", cmid);
        params.put("dpid", dpid);
        params.put("cmcontent", content);
        params.put("ctype", type);
        QMethod.POST("discuss/comment-reply", params, REPLY_RELEASE, callback);
    }

    /**
     * Me gusta (1809)
     */
    public static final int ZAN = 1809;

    /**
     * Likes an item gid; ptype tells the endpoint what kind of item.
     */
    public static void zan(String gid, String ptype, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("ptype", ptype);
        QMethod.POST("discuss/save-praise", params, ZAN, callback);
    }

    /**
     * Coleccionar (1810, 1811, 1812)
     */
    public static final int COLLECT = 1810;
    public static final int COLLECT_LIST = 1811;
    public static final int COLLECT_DELETE = 1812;

    /**
     * collect and collectDelete send the same gid and mctype on different paths under COLLECT and
     * COLLECT_DELETE.
     */
    public static void collect(String gid, String mcType, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("mctype", mcType);
        QMethod.POST("videos/save-collection", params, COLLECT, callback);
    }

    public static void collectDelete(String gid, String mcType, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("gid", gid);
        params.put("mctype", mcType);
        QMethod.POST("videos/delete-collection", params, COLLECT_DELETE, callback);
    }

    /**
     * Collected items of kind mcType in pages of ten.
     */
    public static void collectList(int page, String mcType, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "" + page);
        params.put("size", "10");
        params.put("mctype", mcType);
        QMethod.POST("videos/get-collectionlist", params, COLLECT_LIST, callback);
    }

    /**
     * VIDEO_COMMENT_LIST tags comment pages for one video.
     */
    public static final int VIDEO_COMMENT_LIST = 1904;

    /**
     * The argument named mtel is sent under sourceid.
     */
    public static void videoCommentList(int page, String mtel, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "" + page);
        params.put("size", "10");
        params.put("sourceid", mtel);
        QMethod.POST("videos/get-commentlist", params, VIDEO_COMMENT_LIST, callback);
    }

    /**
     * VIDEO_LIST and VIDEO_LIST_MORE tag first and later pages of one request.
     */
    public static final int VIDEO_LIST = 1902;

    /**
     * Videos in pages of ten using page and size keys.
     */
    public static void videoList(int page, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "" + page);
        params.put("size", "10");
        QMethod.POST("videos/get-videolist", params, VIDEO_LIST, callback);
    }

    public static final int VIDEO_LIST_MORE = 1908;

    /**
     * Same as videoList but tagged VIDEO_LIST_MORE.
     */
    public static void videoListMore(int page, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "" + page);
        params.put("size", "10");
        QMethod.POST("videos/get-videolist", params, VIDEO_LIST_MORE, callback);
    }

    /**
     * VIDEO_BGM_LIST tags the background music search.
     */
    public static final int VIDEO_BGM_LIST = 1903;

    /**
     * Background music in pages of ten filtered by keyword.
     */
    public static void videoBgmList(int page, String keyword, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "" + page);
        params.put("size", "10");
        params.put("keyword", keyword);
        QMethod.POST("videos/get-bgmlist", params, VIDEO_BGM_LIST, callback);
    }

    public static final int VIDEO_RELEASE = 1901;

    /**
     * Title, video path, cover path and activity id are sent unchanged.
     */
    public static void videoRelease(String title, String videourl, String cover, String activityid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("title", title);//Título
        params.put("videourl", videourl);//ruta de vídeo
        params.put("cover", cover);//Ruta de la portada
        params.put("activityid", activityid);
        QMethod.POST("videos/save-video", params, VIDEO_RELEASE, callback);
    }

    public static final int VIDEO_DETAIL = 1905;

    /**
     * Video detail by svid.
     */
    public static void videoDetail(String svid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("svid", svid);
        QMethod.POST("videos/get-videodetails", params, VIDEO_DETAIL, callback);
    }

    public static final int VIDEO_DELETE = 1906;

    /**
     * Deletes a short video by svid, tagged VIDEO_DELETE.
     */
    public static void videoDelete(String svid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("svid", svid);//Id del video corto
        QMethod.POST("videos/delete-video", params, VIDEO_DELETE, callback);
    }

    /**
     * Transmisión en directo (2001 - 2008)
     */
    public static final int LIVE_RELEASE = 2001;
    public static final int LIVE_LIST = 2002;
    public static final int LIVE_COMMENT_LIST = 2003;
    public static final int LIVE_MODIFY_GOOD = 2004;
    public static final int LIVE_ADD_CART_AFTER = 2005;
    public static final int FOCUS = 2006;
    public static final int FOCUS_DELETE = 2007;
    public static final int LIVE_DELETE = 2008;

    /**
     * The on/off argument goes under the key "switch", a Java keyword, which is why the parameter
     * itself is named button.
     */
    public static void liveRelease(String button, String title, String goodId, String image, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("switch", button);
        params.put("brtitle", title);
        params.put("goodsid", goodId);
        params.put("brimg", image);
        QMethod.POST("videos/get-pushflow", params, LIVE_RELEASE, callback);
    }

    /**
     * Broadcasts in pages of ten.
     */
    public static void liveList(int page, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "" + page);
        params.put("size", "10");
        QMethod.POST("videos/broadcast-list", params, LIVE_LIST, callback);
    }

    /**
     * Always page 1 with up to 50 comments; lastcommentid tells the endpoint where the caller's
     * list currently ends.
     */
    public static void liveCommentList(String brid, String lastCommentId, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("page", "1");
        params.put("size", "50");
        params.put("brid", brid);
        params.put("lastcommentid", lastCommentId);
        QMethod.POST("videos/broadcast-comment", params, LIVE_COMMENT_LIST, callback);
    }

    /**
     * Changes the product shown in broadcast brid.
     */
    public static void liveModifyGood(String goodId, String brid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("goodsid", goodId);
        params.put("brid", brid);
        QMethod.POST("videos/update-goods", params, LIVE_MODIFY_GOOD, callback);
    }

    /**
     * Sends only the product id to the buy-information path.
     */
    public static void liveAddCartAfter(String goodId, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("goodsid", goodId);
        QMethod.POST("videos/buy-information", params, LIVE_ADD_CART_AFTER, callback);
    }

    /**
     * focus and focusDelete send the same fmid to follow and unfollow paths under FOCUS and
     * FOCUS_DELETE.
     */
    public static void focus(String fmId, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("fmid", fmId);
        QMethod.POST("videos/save-follow", params, FOCUS, callback);
    }

    public static void focusDelete(String fmId, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("fmid", fmId);
        QMethod.POST("videos/delete-follow", params, FOCUS_DELETE, callback);
    }

    /**
     * Deletes a recorded broadcast by bbid.
     */
    public static void liveDelete(String bbid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("bbid", bbid);
        QMethod.POST("videos/delete-backbroadcast", params, LIVE_DELETE, callback);
    }

    /**
     * Inicio de sesión con WeChat y QQ (10007 - 10011)
     */
    public static final int WECHAT_INFO = 10007;
    public static final int QQ_INFO = 10008;
    public static final int WECHAT_REGISTER = 10009;
    public static final int QQ_REGISTER = 10010;
    public static final int PERFECT_INFO = 10011;

    /**
     * wechatInfo and qqInfo look up a member by the third-party openid, each under its own key and
     * path.
     */
    public static void wechatInfo(String mwechatid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mwechatid", mwechatid);// openid
        QMethod.POST("interface/get-wechat-member-info", params, WECHAT_INFO, callback);
    }

    public static void qqInfo(String mqqid, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mqqid", mqqid);// openid
        QMethod.POST("interface/get-qq-member-info", params, QQ_INFO, callback);
    }

    /**
     * nickName is sent as mnickname; the other arguments keep their own names.
     */
    public static void wechatRegister(String mwechatid, String mtel, String verificationcode, String mimg,
                                      String nickName, String msex, String mbirthday, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mwechatid", mwechatid);
        params.put("mtel", mtel);
        params.put("verificationcode", verificationcode);
        params.put("mimg", mimg);
        params.put("mnickname", nickName);
        params.put("msex", msex);
        params.put("mbirthday", mbirthday);
        QMethod.POST("interface/regist-wechat", params, WECHAT_REGISTER, callback);
    }

    /**
     * Same fields as wechatRegister except the QQ id under mqqid and the regist-qq path.
     */
    public static void qqRegister(String mqqid, String mtel, String verificationcode, String mimg,
                                  String nickName, String msex, String mbirthday, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mqqid", mqqid);
        params.put("mtel", mtel);
        params.put("verificationcode", verificationcode);
        params.put("mimg", mimg);
        params.put("mnickname", nickName);
        params.put("msex", msex);
        params.put("mbirthday", mbirthday);
        QMethod.POST("interface/regist-qq", params, QQ_REGISTER, callback);
    }

    /**
     * Same four profile fields and path as saveMem, tagged PERFECT_INFO.
     */
    public static void perfectInfo(String mimg, String mnickname, String msex, String mbirthday, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("mimg", mimg);
        params.put("mnickname", mnickname);
        params.put("msex", msex);
        params.put("mbirthday", mbirthday);
        QMethod.POST("interface/save-member", params, PERFECT_INFO, callback);
    }

    /**
     * Mis favoritos (10000)
     */
    public static final int MY_LIKE_LIST = 10000;

    /**
     * Collected videos, no fields.
     */
    public static void myLikeList(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("videos/get-video-collectionlist", params, MY_LIKE_LIST, callback);
    }

    /**
     * Liquidación de mis favoritos (10001)
     */
    public static final int MY_LIKE_SETTLE = 10001;

    /**
     * Settles the collected items with no fields, tagged MY_LIKE_SETTLE.
     */
    public static void myLikeSettle(QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        QMethod.POST("order/collection-settlement", params, MY_LIKE_SETTLE, callback);
    }

    /**
     * Modificar Stocks (10002)
     */
    public static final int MODIFY_STOCK = 10002;

    /**
     * modifyStock, modifySecPrice, modifyCanSell and modifyTime each send svid plus one video
     * field to its own path.
     */
    public static void modifyStock(String svid, String vgstock, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("svid", svid);
        params.put("vgstock", vgstock);
        QMethod.POST("videos/save-video-stock", params, MODIFY_STOCK, callback);
    }

    /**
     * Precios secundarios modificados (10003)
     */
    public static final int MODIFY_SEC_PRICE = 10003;

    /**
     * The new price goes under vgprice, the key goodReleaseNew fills from secPrice.
     */
    public static void modifySecPrice(String svid, String vgprice, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("svid", svid);
        params.put("vgprice", vgprice);
        QMethod.POST("videos/save-video-price", params, MODIFY_SEC_PRICE, callback);
    }

    /**
     * Modificar si se puede vender (10004)
     */
    public static final int MODIFY_CAN_SELL = 10004;

    /**
     * iscollectionpay is forwarded as given; goodReleaseNew sets the same key from canSell.
     */
    public static void modifyCanSell(String svid, String iscollectionpay, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("svid", svid);
        params.put("iscollectionpay", iscollectionpay);
        QMethod.POST("videos/save-video-pay", params, MODIFY_CAN_SELL, callback);
    }

    /**
     * Tiempo de modificación (10005)
     */
    public static final int MODIFY_TIME = 10005;

    /**
     * The start time under vgstarttime is forwarded unformatted.
     */
    public static void modifyTime(String svid, String vgstarttime, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("svid", svid);
        params.put("vgstarttime", vgstarttime);
        QMethod.POST("videos/save-video-time", params, MODIFY_TIME, callback);
    }

    /**
     * Lanzamiento de nuevos productos (10006)
     */

    public static void goodReleaseNew(String gcid, String gtcid, String desc1, String desc2,
                                      String imgs, String secPrice, String canSell, String oldPrice, String stock, String secTime, String coverUrl,
                                      String videoUrl, QCallback callback) {
        // Arguments are renamed on the way out: desc1 becomes title, desc2 svcontent, secPrice
        // vgprice, secTime vgstarttime, stock vgstock, canSell iscollectionpay and oldPrice
        // gprice; activityid is always sent as an empty string.
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("title", desc1);
        params.put("svcontent", desc2);
        params.put("cover", coverUrl);
        params.put("videourl", videoUrl);
        params.put("vgprice", secPrice);
        params.put("vgstarttime", secTime);
        params.put("vgstock", stock);
        params.put("activityid", "");
        params.put("gtcid", gtcid);
        params.put("gcid", gcid);
        params.put("imgs", imgs);
        params.put("iscollectionpay", canSell);
        params.put("gprice", oldPrice);
        QMethod.POST("videos/save-new-video", params, GOOD_RELEASE_NEW, callback);
    }

    public static final int VIDEO_LIST_SEARCH = 10012;

    /**
     * Posts to the same path as videoList but with pageNumber and pageSize keys plus a keyword,
     * tagged VIDEO_LIST_SEARCH.
     */
    public static void videoListSearch(String keyword, int page, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("keyword", keyword);
        params.put("pageNumber", page + "");
        params.put("pageSize", "10");
        QMethod.POST("videos/get-videolist", params, VIDEO_LIST_SEARCH, callback);

    }

    /**
     * Liquidación de la oferta relámpago (10013)
     */
    public static final int QIANG_SETTLE = 10013;

    /**
     * Settles a flash sale for video svid and quantity number.
     */
    public static void qiangSettle(String svid, String number, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("svid", svid);
        params.put("number", number);
        QMethod.POST("order/skill-settlement", params, QIANG_SETTLE, callback);

    }

    /**
     * LIKE_ORDER tags placing an order for the collected items.
     */
    public static final int LIKE_ORDER = 10014;

    /**
     * Orders the collected items to address daid with the caller's payment type.
     */
    public static void myLikeOrder(String daid, String ompaytype, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("daid", daid);
        params.put("ompaytype", ompaytype);
        QMethod.POST("order/collection-order", params, LIKE_ORDER, callback);
    }


    /**
     * Places a flash-sale order; the quantity goes under number and the address under daid, tagged
     * SUBMIT_ORDER_SINGLE (1209).
     */
    public static void submitOrderSingle(String svid, String gnum, String daid, String ompaytype, QCallback callback) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("svid", svid);
        params.put("ompaytype", ompaytype);
        params.put("number", gnum);//Cantidad de compra
        params.put("daid", daid);//Identificación de Dirección
        QMethod.POST("order/skill-order", params, SUBMIT_ORDER_SINGLE, callback);
    }
}
