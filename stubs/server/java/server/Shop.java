// Stand-in for the app's server: stores, goods, cart, settlement, orders, payment, refunds, express.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.*;
import java.util.function.Predicate;

import static server.StubServer.*;

class Shop {

    static final Map<Long, List<Row>> PENDING = new HashMap<>();
    static final String GOOD_FIELDS = "gnumber gname is_ownpay gtcid ishome gweight gunit gdiameter gprice goldprice gvideo"
            + " gtype isbargain gpricetype sid gcid istop gimg gcontent commission platform count commission_item"
            + " commissiontype maxbnum isownpay needverif pimg pid svid";

    // ---------------------------------------------------------------- views

    static Row store(long sid, long owner, Req r) {
        Row s = t("shop").get(sid);
        if (s == null) {
            Row u = t("member").get(owner);
            return new Row().with("sid", 0L, "mid", String.valueOf(owner), "sname", u == null ? "" : u.s("mnickname"),
                    "simg", u == null ? "" : u.s("mimg"), "stype", "0", "iscollection", 0, "smallvideo", new ArrayList<>());
        }
        return s.copy().with("iscollection", has(r.viewer(), "s", sid) ? 1 : 0, "smallvideo", new ArrayList<>());
    }

    static Row good(Row g, Req r) {
        Row v = g.copy();
        for (String f : GOOD_FIELDS.split(" ")) if (!v.containsKey(f)) v.put(f, "");
        long gid = g.l("gid");
        List<Row> ev = t("evaluate").find(x -> x.l("gid") == gid);
        double score = 0;
        for (Row e : ev) score += e.d("escore");
        v.with("iscollection", has(r.viewer(), "g", gid), "collectioncount", String.valueOf(count("g", gid)),
                "evaluatecount", String.valueOf(ev.size()), "score", String.format(Locale.US, "%.1f", ev.isEmpty() ? 5.0 : score / ev.size()),
                "gshare", String.valueOf(count("r", gid)), "ispay", v.s("ispay").isEmpty() ? "0" : v.s("ispay"),
                "isshelves", v.s("isshelves").isEmpty() ? "1" : v.s("isshelves"), "shop", store(g.l("sid"), g.l("mid"), r));
        if (!(v.get("imgs") instanceof List)) v.put("imgs", new ArrayList<>());
        v.put("img", v.get("imgs"));
        // list row style by picture count: 1, 2 or 3 (anything else is the client's footer row)
        v.put("showtype", String.valueOf(Math.max(1, Math.min(3, ((List<?>) v.get("imgs")).size()))));
        return v;
    }

    /** An order line as a Good of the order, with its own price and quantity. */
    static Row line(Row l, Req r) {
        Row g = t("goods").get(l.l("gid"));
        Row v = g == null ? new Row() : good(g, r);
        v.putAll(l);
        return v.with("osgid", l.s("osgid"), "gshare", l.s("number"), "ispay", "1", "iscollection", has(r.viewer(), "g", l.l("gid")));
    }

    static Row express(String lcid) {
        Row c = logistics(lcid);
        return c == null ? new Row().with("lccompany", "", "lccode", "", "lcid", "", "lcabbreviation", "") : c.copy();
    }

    /** lcid is the row position in the client's list of companies, which follows the seed's order. */
    static Row logistics(String lcid) {
        if (!lcid.matches("\\d+")) return null;
        List<Row> all = new ArrayList<>(t("logistics").rows.values());
        int i = Integer.parseInt(lcid);
        return i >= 0 && i < all.size() ? all.get(i) : null;
    }

    static Row order(Row os, Req r, boolean logistics) {
        Row v = os.copy();
        List<Row> lines = views(t("ordergoods").find(x -> x.l("osid") == os.l("osid")), r, Shop::line);
        Row refund = t("refund").one(x -> x.l("osid") == os.l("osid") && x.s("rstatus").equals("0"));
        v.with("oblgoodslist", lines, "goods", lines, "shop", store(os.l("sid"), os.l("smid"), r),
                "ordermain", t("ordermain").get(os.l("omid")).copy(), "isrefund", refund == null ? "0" : "1");
        if (logistics) v.put("logisticscompany", express(os.s("lcid")));
        return v;
    }

    // ---------------------------------------------------------------- goods lists

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static boolean range(Row g, String f, Req r, String lo, String hi) {
        double v = g.d(f), a = num(r.s(lo)), b = num(r.s(hi));
        return !(v < a) && !(v > b);
    }

    static List<Row> goods(Req r, Predicate<Row> base) {
        return goods(r, base, Shop::good);
    }

    static List<Row> goods(Req r, Predicate<Row> base, View view) {
        String kw = r.s("keyword"), filter = r.s("filter"), sort = r.s("sort");
        List<Row> list = newest(t("goods").find(g -> base.test(g)
                && (kw.isEmpty() || g.s("gname").contains(kw) || g.s("gcontent").contains(kw))
                && (r.s("gtcid").isEmpty() || g.s("gtcid").equals(r.s("gtcid")))
                && (r.s("gcid").isEmpty() || g.s("gcid").equals(r.s("gcid")))
                && (r.s("platform").isEmpty() || r.s("platform").equals("0") || g.s("pid").equals(r.s("platform")))
                && (!filter.equals("1") || !g.s("commissiontype").equals("0")) // 1 实物酬劳, 2 现金酬劳 (commissiontype "0")
                && (!filter.equals("2") || g.s("commissiontype").equals("0"))
                && range(g, "gprice", r, "priced", "priceg") && range(g, "gweight", r, "weightd", "weightg")
                && range(g, "gdiameter", r, "sized", "sizeg")));
        String by = r.p.containsKey("filter") ? "commission" : "gprice"; // 1 high to low, 2 low to high
        if (sort.equals("1")) list.sort((a, b) -> Double.compare(b.d(by), a.d(by)));
        else if (sort.equals("2")) list.sort(Comparator.comparingDouble(g -> g.d(by)));
        else if (sort.equals("3")) list.sort((a, b) -> count("g", b.l("gid")) - count("g", a.l("gid")));
        else list.sort((a, b) -> b.s("istop").compareTo(a.s("istop")));
        return views(r.page(list), r, view);
    }

    static Predicate<Row> onShelf = g -> !g.s("isshelves").equals("0");

    static Row myShop(Req r) {
        Row s = t("shop").one(x -> x.l("mid") == r.mid());
        if (s == null) throw no("您还没有店铺");
        return s;
    }

    // ---------------------------------------------------------------- settlement and orders

    static Row item(Row g, long number, double price, Object scid, Object svid) {
        return new Row().with("gid", g.l("gid"), "number", number, "price", price, "scid", scid, "svid", svid);
    }

    /** Groups items into stores: [{store..., goods:[good + scid + number]}]. */
    static List<Row> group(List<Row> items, Req r) {
        LinkedHashMap<String, Row> shops = new LinkedHashMap<>();
        for (Row it : items) {
            Row g = need("goods", it.l("gid"));
            Row s = shops.computeIfAbsent(g.s("sid") + "/" + g.s("mid"), k -> store(g.l("sid"), g.l("mid"), r).with("goods", new ArrayList<Row>()));
            @SuppressWarnings("unchecked") List<Row> gs = (List<Row>) s.get("goods");
            gs.add(good(g, r).with("scid", it.s("scid"), "number", it.s("number"), "gprice", money(it.d("price")), "svid", it.s("svid")));
            // A video's line is also listed as the video itself (the liked-videos settlement shows these).
            @SuppressWarnings("unchecked") List<Row> vs = (List<Row>) s.get("smallvideo");
            if (!it.s("svid").isEmpty()) vs.add(Social.video(need("video", it.l("svid")), r));
        }
        return new ArrayList<>(shops.values());
    }

    static Row settle(Req r, List<Row> items) {
        if (items.isEmpty()) throw no("请选择商品");
        double all = 0;
        for (Row it : items) all += it.d("price") * it.l("number");
        PENDING.put(r.mid(), items);
        return new Row().with("allprice", money(all), "shop", group(items, r));
    }

    static List<Row> cartItems(Req r) {
        List<Row> items = new ArrayList<>();
        for (String id : split(r.s("scids"))) {
            Row c = t("cart").get(Long.parseLong(id));
            if (c == null || c.l("mid") != r.mid()) throw no("购物车商品不存在");
            Row g = need("goods", c.l("gid"));
            items.add(item(g, c.l("number"), g.d("gprice"), c.l("scid"), ""));
        }
        return items;
    }

    static Row videoItem(long svid, long number) {
        Row v = need("video", svid);
        Row g = need("goods", v.l("gid"));
        if (number < 1 || v.l("vgstock") < number) throw no("库存不足");
        return item(g, number, v.s("vgprice").isEmpty() ? g.d("gprice") : v.d("vgprice"), "", svid);
    }

    static List<Row> likedItems(Req r) {
        List<Row> items = new ArrayList<>();
        for (long svid : targets(r.mid(), "c2")) {
            Row v = t("video").get(svid);
            if (v != null && v.s("iscollectionpay").equals("1") && v.l("vgstock") > 0) items.add(videoItem(svid, 1));
        }
        return items;
    }

    static String create(Req r, List<Row> items) {
        if (items.isEmpty()) throw no("请选择商品");
        Row a = t("address").get(r.l("daid"));
        if (a == null || a.l("mid") != r.mid()) throw no("请选择收货地址");
        for (Row it : items) if (!it.s("svid").isEmpty()) videoItem(it.l("svid"), it.l("number"));
        Row om = t("ordermain").add(new Row().with("mid", r.mid(), "deliveryname", a.s("daname"), "deliverytel", a.s("datel"),
                "deliveryaddress", a.s("pname") + " " + a.s("cname") + " " + a.s("aname") + " " + a.s("daaddress"),
                "ompaytype", r.s("ompaytype")));
        Map<String, Row> shops = new HashMap<>();
        for (Row it : items) {
            Row g = need("goods", it.l("gid"));
            Row os = shops.computeIfAbsent(g.s("sid") + "/" + g.s("mid"), k -> t("ordershop").add(new Row().with("omid", om.s("omid"),
                    "mid", r.mid(), "sid", g.l("sid"), "smid", g.l("mid"), "osstatus", "0", "isdk", "0", "oslogistics", "",
                    "lcid", "", "ospaytype", "", "ospaynumber", "")));
            // A line's goldprice is its amount: the order screens sum it as the order total. A cart line
            // names the good's video, which the order screens open on a tap.
            Row gv = t("video").one(x -> x.l("gid") == g.l("gid"));
            String svid = it.s("svid").isEmpty() && gv != null ? gv.s("svid") : it.s("svid");
            t("ordergoods").add(new Row().with("osid", os.l("osid"), "omid", om.l("omid"), "gid", g.s("gid"), "svid", svid,
                    "gname", g.s("gname"), "gimg", g.s("gimg"), "gprice", money(it.d("price")), "goldprice", money(it.d("price") * it.d("number")),
                    "number", it.s("number"), "gpricetype", g.s("gpricetype")));
            if (!it.s("svid").isEmpty()) {
                Row v = t("video").get(it.l("svid"));
                v.put("vgstock", v.l("vgstock") - it.l("number"));
            }
            if (!it.s("scid").isEmpty()) t("cart").del(it.l("scid"));
        }
        PENDING.remove(r.mid());
        return om.s("omid");
    }

    static double total(long osid) {
        double s = 0;
        for (Row l : t("ordergoods").find(x -> x.l("osid") == osid)) s += l.d("gprice") * l.l("number");
        return s;
    }

    static List<Row> unpaid(Req r, String omid) {
        Row om = t("ordermain").get(Long.parseLong(omid.isEmpty() ? "0" : omid));
        if (om == null || om.l("mid") != r.mid()) throw no("订单不存在");
        List<Row> os = t("ordershop").find(x -> x.s("omid").equals(om.s("omid")) && x.s("osstatus").equals("0"));
        if (os.isEmpty()) throw no("订单已支付或已取消");
        return os;
    }

    static double sum(List<Row> os) {
        double s = 0;
        for (Row x : os) s += total(x.l("osid"));
        return s;
    }

    /** The order string the Alipay SDK takes; out_trade_no names the order, passback_params its kind. */
    static String alipay(String kind, String id, double amount, String subject) {
        // Alipay's app order string puts out_trade_no, total_amount, subject and passback_params
        // inside a biz_content JSON and signs the sorted, URL-encoded parameters with RSA2; here
        // they are plain top-level fields and sign is an MD5 of the string followed by paykey.
        String s = "app_id=" + config().s("alipayappid") + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + now()
                + "&out_trade_no=" + id + "&total_amount=" + money(amount) + "&subject=" + subject + "&passback_params=" + kind;
        return s + "&sign=" + md5(s + config().s("paykey"));
    }

    static Row wechat(String kind, String id, double amount) {
        // WeChat Pay returns prepayid from its unified order call and expects a package field of
        // Sign=WXPay in the app parameters; here prepayid is cut from a local hash and package is
        // absent.
        Row w = new Row().with("appid", config().s("wxappid"), "partnerid", config().s("wxpartnerid"),
                "prepayid", "wx" + md5(kind + id + amount + System.nanoTime()).substring(0, 24), "noncestr", rnd(16),
                "timestamp", String.valueOf(now()));
        // WeChat Pay's MD5 sign runs over the sorted key=value pairs joined by & with &key= and
        // the API key appended; here it hashes the TreeMap's printed form followed by paykey.
        w.put("sign", md5(new TreeMap<>(w).toString() + config().s("paykey")).toUpperCase());
        return w;
    }

    static void paid(String omid, String tradeNo) {
        for (Row os : t("ordershop").find(x -> x.s("omid").equals(omid) && x.s("osstatus").equals("0"))) {
            os.with("osstatus", "1", "ospaytype", "1", "ospaynumber", tradeNo, "paytime", now());
            Account.msg(os.l("smid"), "5", "新订单", "您有一笔新的订单待发货", os.s("osid"), "");
        }
    }

    static Row buyer(Req r) {
        Row os = need("ordershop", r.l("osid"));
        if (!os.s("mid").equals(String.valueOf(r.mid()))) throw no("订单不存在");
        return os;
    }

    static Row seller(Req r, Row os) {
        if (os.l("smid") != r.mid()) throw no("订单不存在");
        return os;
    }

    static void move(Row os, String from, String to) {
        move(os, "osstatus", from, to);
    }

    static void move(Row o, String f, String from, String to) {
        if (!from.contains(o.s(f)) || o.s(f).isEmpty()) throw no("当前订单状态不能进行此操作");
        o.put(f, to);
    }

    static Row refund(Row l, Req r) {
        Row os = t("ordershop").get(l.l("osid"));
        Row v = line(l, r);
        for (String f : "createtime gtype isbargain sid gtcid gcid mid".split(" ")) v.put(f, v.l(f));
        Row ordershop = os.copy().with("lcid", os.l("lcid"), "ospaytype", os.l("ospaytype"), "sid", os.l("sid"), "mid", os.l("mid"));
        List<Row> refunds = new ArrayList<>();
        for (Row x : t("refund").find(x -> x.l("osgid") == l.l("osgid"))) refunds.add(x.copy().with("rstatus", x.l("rstatus")));
        return v.with("osid", os.s("osid"), "mid", os.l("mid"), "isrefund", 1, "shop", store(os.l("sid"), os.l("smid"), r),
                "ordershop", ordershop, "refund", refunds, "logisticscompany", express(os.s("lcid")));
    }

    static List<Row> refunds(Req r, boolean asSeller) {
        long mid = r.mid();
        List<Row> out = new ArrayList<>();
        for (Row x : r.page(newest(t("refund").find(y -> (asSeller ? y.l("smid") : y.l("mid")) == mid))))
            out.add(refund(t("ordergoods").get(x.l("osgid")), r));
        return out;
    }

    static Row refundLine(Req r) {
        Row x = t("refund").one(y -> y.l("osgid") == r.l("osgid"));
        if (x == null || x.l("mid") != r.mid() && x.l("smid") != r.mid()) throw no("退款不存在");
        return x;
    }

    static void init() {
        PENDING.clear();
        // store
        ROUTES.put("shop/save-shopapply", r -> {
            Row a = t("shopapply").one(x -> x.l("mid") == r.mid());
            if (a != null && a.s("sastatus").equals("1")) throw no("您已开通店铺");
            if (a == null) a = t("shopapply").add(new Row().with("mid", r.mid()));
            for (String f : "satype saname sanumber saimg safimg".split(" ")) a.put(f, r.s(f));
            a.with("sastatus", "0", "sareason", "");
            if (config().s("autoreview").equals("1")) {
                a.put("sastatus", "1");
                t("shop").add(new Row().with("mid", r.mid(), "stype", a.s("satype"), "sname", a.s("saname"), "simg", r.me().s("mimg"),
                        "scontent", "", "stel", r.me().s("mtel"), "spaytype", "", "srealname", "", "sbankcard", "", "sbank", ""));
                r.me().put("isshop", "1");
                Account.msg(r.mid(), "5", "店铺审核通过", "您的店铺申请已通过", a.s("said"), "");
            }
            return "";
        });
        ROUTES.put("shop/shopapply", r -> {
            Row a = t("shopapply").one(x -> x.l("mid") == r.mid());
            return a == null ? "" : a.copy();
        });
        ROUTES.put("shop/get-shop", r -> {
            long mid = r.s("mid").isEmpty() ? r.mid() : r.l("mid");
            Row s = t("shop").one(x -> x.l("mid") == mid);
            if (s == null) throw no("还没有店铺");
            return store(s.l("sid"), mid, r);
        });
        ROUTES.put("shop/save-shop", r -> {
            Row s = myShop(r);
            for (String f : "simg sname scontent stel".split(" ")) if (r.p.containsKey(f)) s.put(f, r.s(f));
            return "";
        });
        ROUTES.put("shop/save-shop-pay", r -> {
            Row s = myShop(r);
            for (String f : "spaytype srealname sbankcard sbank".split(" ")) s.put(f, r.s(f));
            return "";
        });
        ROUTES.put("shop/save-shop-goods", r -> {
            Row s = myShop(r);
            Row g = upsert(r, "goods", "gname gpricetype isbargain gprice gtcid gvideo gunit gimg");
            g.with("sid", s.l("sid"), "imgs", imgs(r.s("goodsimgs")), "isshelves", g.s("isshelves").isEmpty() ? "1" : g.s("isshelves"));
            return g.s("gid");
        });
        ROUTES.put("shop/my-shop-goods", r -> goods(r, g -> g.l("mid") == (r.s("mid").isEmpty() ? r.mid() : r.l("mid")) && g.s("pid").isEmpty()));
        ROUTES.put("shop/other-shop-goods", r -> goods(r, onShelf.and(g -> g.l("mid") == r.l("mid") && g.s("pid").isEmpty())));
        ROUTES.put("goods/get-goods", r -> goods(r, onShelf));
        ROUTES.put("goods/get-new-goods", r -> goods(r, onShelf, Social::goodV3));
        ROUTES.put("product/search", r -> goods(r, onShelf));
        ROUTES.put("shop/shop-goods", r -> goods(r, onShelf.and(g -> g.l("sid") != 0)));
        ROUTES.put("shop/shop-goodsno", r -> goods(r, onShelf.and(g -> r.s("type").isEmpty() || g.s("gtype").equals(r.s("type")))));
        for (String p : new String[]{"product/detail", "goods/get-goods-detail", "sd/shop-goods-detail"})
            ROUTES.put(p, r -> good(need("goods", r.l("gid")), r));
        ROUTES.put("shop/polish-goods", r -> done(own(r, "goods", "gid").put("createtime", now())));
        ROUTES.put("shop/up-down-goods", r -> flip(own(r, "goods", "gid"), "isshelves"));
        ROUTES.put("shop/top-goods", r -> flip(own(r, "goods", "gid"), "istop"));
        del("shop/delete-goods", "goods", "gid");
        ref("goods/get-all-class", "goodsclass", Shop::gclass);
        ref("shop/get-all-class", "goodsclass", Shop::gclass);
        ref("shop/get-all-goods-class", "goodsclass", Shop::gclass);
        ref("goods/get-hot-search", "hotword", PLAIN);
        ref("order/get-logisticscompany", "logistics", PLAIN);
        ROUTES.put("goods/get-evaluate", r -> {
            List<Row> out = new ArrayList<>();
            for (Row e : r.page(newest(t("evaluate").find(x -> x.l("gid") == r.l("gid"))))) {
                Row u = t("member").get(e.l("mid"));
                boolean anon = e.s("anonymous").equals("1");
                out.add(e.copy().with("mnickname", anon ? "匿名用户" : u.s("mnickname"), "mimg", anon ? "" : u.s("mimg")));
            }
            return out;
        });

        // collections and resale
        ROUTES.put("goods/save-collection", r -> done(relate(r.mid(), "g", need("goods", r.l("gid")).l("gid"))));
        ROUTES.put("goods/delete-collection", r -> {
            unrelate(r.mid(), "g", r.l("gid"));
            return "";
        });
        ROUTES.put("member/collection-list", r -> goodsOf(r, "g"));
        ROUTES.put("interface/get-collection", r -> goodsOf(r, "g"));
        ROUTES.put("goods/share", r -> done(relate(r.mid(), "r", need("goods", r.l("gid")).l("gid"))));
        ROUTES.put("interface/get-resale", r -> goodsOf(r, "r"));
        ROUTES.put("interface/delete-resale", r -> {
            unrelate(r.mid(), "r", r.l("gid"));
            return "";
        });
        ROUTES.put("shop/save-collection-shop", r -> done(relate(r.mid(), "s", need("shop", r.l("sid")).l("sid"))));
        ROUTES.put("shop/cancel-collection-shop", r -> {
            unrelate(r.mid(), "s", r.l("sid"));
            return "";
        });
        ROUTES.put("shop/get-collection", r -> {
            List<Row> out = new ArrayList<>();
            for (long sid : r.page(targets(r.mid(), "s"))) if (t("shop").get(sid) != null) out.add(store(sid, 0, r));
            return out;
        });

        // addresses
        ROUTES.put("order/get-deliveryaddress", r -> {
            long mid = r.mid();
            List<Row> list = newest(t("address").find(x -> x.l("mid") == mid));
            list.sort((a, b) -> b.s("isdefault").compareTo(a.s("isdefault")));
            return views(r.page(list), r, PLAIN);
        });
        ROUTES.put("order/save-deliveryaddress", r -> {
            Row a = upsert(r, "address", "daname datel daaddress isdefault");
            Account.places(a, r.l("aid"));
            long mid = r.mid();
            if (t("address").find(x -> x.l("mid") == mid).size() == 1) a.put("isdefault", "1");
            if (a.s("isdefault").equals("1")) defaultAddress(a);
            if (a.s("isdefault").isEmpty()) a.put("isdefault", "0");
            return a.copy();
        });
        ROUTES.put("order/save-isdefault", r -> {
            defaultAddress(own(r, "address", "daid"));
            return "";
        });
        del("order/delete-deliveryaddress", "address", "daid");

        // cart
        ROUTES.put("order/join-shopcart", r -> {
            Row g = need("goods", r.l("gid"));
            long n = r.l("number");
            if (n < 1 || g.s("isshelves").equals("0")) throw no("商品已下架或数量有误");
            Row c = t("cart").one(x -> x.l("mid") == r.mid() && x.l("gid") == g.l("gid"));
            if (c == null) t("cart").add(new Row().with("mid", r.mid(), "gid", g.l("gid"), "number", n));
            else c.put("number", c.l("number") + n);
            return "";
        });
        ROUTES.put("order/get-shopcart", r -> {
            long mid = r.mid();
            List<Row> items = new ArrayList<>();
            for (Row c : t("cart").find(x -> x.l("mid") == mid)) {
                Row g = t("goods").get(c.l("gid"));
                if (g != null) items.add(item(g, c.l("number"), g.d("gprice"), c.l("scid"), ""));
            }
            return new Row().with("allnumber", String.valueOf(items.size()), "shop", group(items, r));
        });
        ROUTES.put("order/update-all-shopcart", r -> {
            List<String> ids = split(r.s("scids")), ns = split(r.s("numbers"));
            if (ids.size() != ns.size()) throw no("参数有误");
            for (int i = 0; i < ids.size(); i++) {
                Row c = t("cart").get(Long.parseLong(ids.get(i)));
                if (c == null || c.l("mid") != r.mid()) throw no("购物车商品不存在");
                if (Long.parseLong(ns.get(i)) < 1) throw no("数量不能小于1");
                c.put("number", Long.parseLong(ns.get(i)));
            }
            return "";
        });
        ROUTES.put("order/delete-shopcart", r -> {
            cartItems(r).forEach(it -> t("cart").del(it.l("scid")));
            return "";
        });
        ROUTES.put("order/shopcart-settlement", r -> settle(r, cartItems(r)));
        ROUTES.put("order/goods-settlement", r -> {
            Row g = need("goods", r.l("gid"));
            if (r.l("number") < 1 || g.s("isshelves").equals("0")) throw no("商品已下架或数量有误");
            return settle(r, Collections.singletonList(item(g, r.l("number"), g.d("gprice"), "", "")));
        });
        ROUTES.put("order/skill-settlement", r -> settle(r, Collections.singletonList(videoItem(r.l("svid"), r.l("number")))).with("svid", r.s("svid")));
        ROUTES.put("order/collection-settlement", r -> settle(r, likedItems(r)));
        ROUTES.put("order/shopcart-order", r -> create(r, cartItems(r)));
        ROUTES.put("order/collection-order", r -> create(r, likedItems(r)));
        ROUTES.put("order/skill-order", r -> create(r, r.s("svid").isEmpty()
                ? PENDING.getOrDefault(r.mid(), new ArrayList<>()) : Collections.singletonList(videoItem(r.l("svid"), r.l("number")))));

        // payment
        ROUTES.put("qq-pay/order", r -> alipay("goods", r.s("omid"), sum(unpaid(r, r.s("omid"))), "商品订单"));
        ROUTES.put("pay/wechat-order", r -> wechat("goods", r.s("omid"), sum(unpaid(r, r.s("omid")))));
        // A goods order is marked paid only when a client posts the signed order string to this
        // route; Alipay and WeChat Pay instead send their own notices to the merchant's server.
        ROUTES.put("stub/pay-notify", r -> {
            Map<String, String> f = new HashMap<>();
            for (String kv : r.s("orderInfo").split("&")) if (kv.contains("=")) f.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            String id = f.getOrDefault("out_trade_no", ""), kind = f.getOrDefault("passback_params", ""), trade = "T" + now() + id;
            String body = r.s("orderInfo").replaceFirst("&sign=[^&]*$", "");
            if (!md5(body + config().s("paykey")).equals(f.get("sign"))) throw no("签名错误");
            if (kind.equals("goods")) paid(id, trade);
            else if (kind.equals("capital")) Tasks.capitalPaid(need("capital", Long.parseLong(id)));
            else if (kind.equals("package")) Tasks.packagePaid(need("packorder", Long.parseLong(id)));
            else throw no("未知订单");
            return "success";
        });

        // orders
        ROUTES.put("order/get-order-detail", r -> {
            Row os = need("ordershop", r.l("osid"));
            if (os.l("mid") != r.mid() && os.l("smid") != r.mid()) throw no("订单不存在");
            return order(os, r, true);
        });
        ROUTES.put("shop/get-order-detail", r -> order(seller(r, need("ordershop", r.l("osid"))), r, true));
        ROUTES.put("shop/get-order", r -> {
            String st = r.p.containsKey("omstatus") ? r.s("omstatus") : r.s("status");
            long mid = r.mid();
            List<Row> list = newest(t("ordershop").find(x -> x.l("smid") == mid && (st.isEmpty() ? !x.s("osstatus").equals("6") : x.s("osstatus").equals(st))));
            return views(r.page(list), r, (x, q) -> order(x, q, false));
        });
        ROUTES.put("order/get-order-status", r -> {
            String mid = String.valueOf(r.mid());
            Row st = new Row();
            for (String s : "0 1 2 3 4 7".split(" "))
                st.put("status" + s, String.valueOf(t("ordershop").find(x -> x.s("mid").equals(mid) && x.s("osstatus").equals(s)).size()));
            st.put("status8", String.valueOf(t("refund").find(x -> x.s("mid").equals(mid) && x.s("rstatus").equals("0")).size()));
            return st;
        });
        ROUTES.put("order/cancel-order", r -> {
            move(buyer(r), "0", "5");
            return "";
        });
        ROUTES.put("order/delete-order", r -> {
            move(buyer(r), "45", "6");
            return "";
        });
        ROUTES.put("order/confirm-receipt", r -> {
            Row os = buyer(r);
            move(os, "2", "3");
            os.put("receivetime", now());
            return "";
        });
        ROUTES.put("order/remind-shipment", r -> {
            Row os = buyer(r);
            if (!os.s("osstatus").equals("1")) throw no("当前订单状态不能提醒发货");
            Account.msg(os.l("smid"), "1", "提醒发货", "买家提醒您尽快发货", os.s("osid"), os.s("osid"));
            return "";
        });
        ROUTES.put("order/save-price", r -> {
            Row l = need("ordergoods", r.l("osgid"));
            Row os = seller(r, t("ordershop").get(l.l("osid")));
            if (!os.s("osstatus").equals("0") || num(r.s("price")) < 0) throw no("当前订单不能修改价格");
            l.with("gprice", money(r.d("price")), "goldprice", money(r.d("price") * l.d("number")));
            Account.msg(os.l("mid"), "2", "修改金额", "卖家已将商品价格改为" + l.s("gprice"), os.s("osid"), os.s("osid"));
            return "";
        });
        ROUTES.put("shop/save-order", r -> {
            Row os = seller(r, need("ordershop", r.l("osid")));
            if (logistics(r.s("lcid")) == null || r.s("oslogistics").isEmpty()) throw no("请填写物流信息");
            move(os, "1", "2");
            os.with("lcid", r.s("lcid"), "oslogistics", r.s("oslogistics"), "shiptime", now());
            Account.msg(os.l("mid"), "3", "已发货", "您的订单已发货，运单号" + r.s("oslogistics"), os.s("osid"), os.s("osid"));
            return "";
        });
        save("order/save-report", "report", "content osgid");
        ROUTES.put("order/save-all-evaluate", r -> {
            List<String> osgids = split(r.s("osgids")), scores = split(r.s("escores")), anon = split(r.s("isanonymouss"));
            List<String> texts = new ArrayList<>(Arrays.asList(r.s("econtents").split(",", -1)));
            while (texts.size() > osgids.size() && texts.size() > 1) texts.set(texts.size() - 2, texts.get(texts.size() - 2) + "," + texts.remove(texts.size() - 1));
            String[] pics = r.s("imgs").split("[;|#]", -1);
            if (osgids.isEmpty()) throw no("请选择商品");
            Row os = t("ordershop").get(need("ordergoods", Long.parseLong(osgids.get(0))).l("osid"));
            if (os.l("mid") != r.mid()) throw no("订单不存在");
            move(os, "3", "4");
            for (int i = 0; i < osgids.size(); i++) {
                Row l = need("ordergoods", Long.parseLong(osgids.get(i)));
                List<Row> im = new ArrayList<>();
                if (i < pics.length) for (String u : split(pics[i])) im.add(new Row().with("imgurl", u, "url", u));
                t("evaluate").add(new Row().with("mid", r.mid(), "gid", l.l("gid"), "osgid", l.l("osgid"),
                        "escore", i < scores.size() ? scores.get(i) : "5", "econtent", i < texts.size() ? texts.get(i) : "",
                        "anonymous", i < anon.size() ? anon.get(i) : "0", "imgs", im));
            }
            Account.points(r.mid(), "evaluate");
            return "";
        });
        ROUTES.put("express/query", r -> {
            String com, no;
            try {
                JsonObject p = new JsonParser().parse(r.s("param")).getAsJsonObject();
                com = p.get("com").getAsString();
                no = p.get("num").getAsString();
            } catch (RuntimeException e) {
                return new Raw(new Row().with("message", "参数错误", "state", "", "data", new ArrayList<>()));
            }
            if (!r.s("sign").equalsIgnoreCase(md5(r.s("param") + "EXPRESS_SIGN_KEY_PLACEHOLDER")))
                return new Raw(new Row().with("message", "签名错误", "state", "", "data", new ArrayList<>()));
            Row os = t("ordershop").one(x -> x.s("oslogistics").equals(no) && logistics(x.s("lcid")) != null
                    && logistics(x.s("lcid")).s("lccompany").equals(com));
            if (os == null) return new Raw(new Row().with("message", "查无结果", "state", "", "data", new ArrayList<>()));
            List<Row> ev = new ArrayList<>();
            // Tracking events come from the order's own ship and receive times, newest first, not
            // from the carrier.
            if (os.l("receivetime") > 0) ev.add(new Row().with("context", "已签收，收件人：" + t("ordermain").get(os.l("omid")).s("deliveryname"), "ftime", time(os.l("receivetime"))));
            ev.add(new Row().with("context", com + " 已揽收，运单号 " + no, "ftime", time(os.l("shiptime"))));
            return new Raw(new Row().with("message", "ok", "state", os.l("receivetime") > 0 ? "3" : "0", "data", ev));
        });

        // refunds
        ROUTES.put("order/save-refund", r -> {
            Row l = need("ordergoods", r.l("osgid"));
            Row os = t("ordershop").get(l.l("osid"));
            if (os.l("mid") != r.mid()) throw no("订单不存在");
            Row x = t("refund").one(y -> y.l("osgid") == l.l("osgid"));
            if (x != null && !x.s("rstatus").equals("3")) throw no("已申请过退款");
            if (!"123".contains(os.s("osstatus")) || os.s("osstatus").isEmpty()) throw no("当前订单不能申请退款");
            if (x == null) x = t("refund").add(new Row().with("osgid", l.s("osgid"), "osid", os.l("osid"), "mid", r.mid(), "smid", os.l("smid")));
            x.with("rprice", money(l.d("gprice") * l.l("number")), "rcontent", r.s("rcontent"), "rstatus", "0", "feedback", "",
                    "createtime", now(), "prestatus", os.s("osstatus"));
            os.put("osstatus", "7");
            Account.msg(os.l("smid"), "4", "申请退款", "买家申请退款：" + r.s("rcontent"), l.s("osgid"), l.s("osgid")); // opened by its osgid
            return "";
        });
        ROUTES.put("order/get-refund", r -> refunds(r, false));
        ROUTES.put("shop/get-refund", r -> refunds(r, true));
        ROUTES.put("order/get-refund-order-detail", r -> refund(t("ordergoods").get(refundLine(r).l("osgid")), r));
        ROUTES.put("shop/get-refund-order-detail", r -> refund(t("ordergoods").get(refundLine(r).l("osgid")), r));
        ROUTES.put("order/delete-refund", r -> {
            Row x = refundLine(r);
            if (x.l("mid") != r.mid() || x.s("rstatus").equals("0")) throw no("退款处理中，不能删除");
            t("refund").del(x.l("rid"));
            return "";
        });
        ROUTES.put("shop/save-refund", r -> {
            Row x = refundLine(r);
            Row os = t("ordershop").get(x.l("osid"));
            if (x.l("smid") != r.mid() || !x.s("rstatus").equals("0")) throw no("退款已处理");
            if (r.s("rstatus").equals("2")) {
                x.put("rstatus", "2");
                Account.credit(x.l("mid"), "退款", x.d("rprice"), "5", "0");
                Account.msg(x.l("mid"), "5", "退款成功", "卖家已同意退款" + x.s("rprice"), x.s("osgid"), os.s("osid"));
            } else if (r.s("rstatus").equals("3")) {
                x.with("rstatus", "3", "feedback", r.s("feedback"));
                os.put("osstatus", x.s("prestatus"));
                Account.msg(x.l("mid"), "6", "退款被拒绝", r.s("feedback"), x.s("osgid"), x.s("osgid"));
            } else throw no("参数有误");
            return "";
        });
    }

    static String time(long s) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s * 1000));
    }

    static Row gclass(Row c, Req r) {
        return c.copy().with("twoclass", views(t("twoclass").find(x -> x.l("gcid") == c.l("gcid")), r, PLAIN));
    }

    static List<Row> goodsOf(Req r, String kind) {
        List<Row> out = new ArrayList<>();
        for (long gid : r.page(targets(r.mid(), kind))) if (t("goods").get(gid) != null) out.add(good(t("goods").get(gid), r));
        return out;
    }

    static void defaultAddress(Row a) {
        for (Row x : t("address").find(y -> y.l("mid") == a.l("mid"))) x.put("isdefault", x == a ? "1" : "0");
    }
}
