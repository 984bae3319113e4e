// Stand-in for the app's server: purchase requests (sd/*), their task orders and audit (brush-list/*), buyer accounts (member/*).
package server;

import java.util.*;

import static server.StubServer.*;

class Tasks {

    /** oblstatus as the app reads it: "1" is done (passed), the others are still open. */
    static final String[] STATUS_TXT = {"进行中", "已完成", "审核中", "已驳回"};
    static final String TASK_FIELDS = "gname detail account_url evaluate_url gprice commissiontype commission commission_item"
            + " needverif gender buy_again rejected pid";

    static Row buyOrder(Row cap, Req r) {
        Row g = need("goods", cap.l("gid"));
        return Shop.good(g, r).with("order_id", cap.s("order_id"), "order_name", cap.s("order_name"), "order_price", cap.s("order_price"),
                "count", cap.s("count"), "package_degree", t("member").get(cap.l("mid")).s("degree"), "img", g.get("imgs"));
    }

    static Row capital(Req r, String param) {
        Row c = own(r, "capital", param);
        if (c.s("ispaid").equals("1")) throw no("订单已支付");
        return c;
    }

    static Row newCapital(Row g, long n) {
        if (n < 1) throw no("请输入求购数量");
        double price = n * (g.d("gprice") + g.d("commission"));
        return t("capital").add(new Row().with("mid", g.l("mid"), "gid", g.l("gid"), "count", String.valueOf(n),
                "order_price", money(price), "order_name", g.s("gname"), "ispaid", "0"));
    }

    static void capitalPaid(Row c) {
        if (c.s("ispaid").equals("1")) return;
        c.put("ispaid", "1");
        Row g = need("goods", c.l("gid"));
        g.with("count", String.valueOf(g.l("count") + c.l("count")), "maxbnum", String.valueOf(g.l("maxbnum") + c.l("count")), "isshelves", "1");
        Account.msg(c.l("mid"), "5", "求购已上架", g.s("gname") + " 已支付并上架", g.s("gid"), "");
    }

    static void packagePaid(Row o) {
        if (o.s("ispaid").equals("1")) return;
        o.put("ispaid", "1");
        Row u = t("member").get(o.l("mid"));
        u.put("degree", u.l("degree") + o.l("patimes"));
    }

    static Row packOrder(Req r) {
        Row o = own(r, "packorder", "order_id");
        if (o.s("ispaid").equals("1")) throw no("订单已支付");
        return o;
    }

    static Row task(Row o, Req r) {
        Row g = t("goods").get(o.l("gid"));
        Row gv = g == null ? new Row() : Shop.good(g, r);
        Row a = t("account").get(o.l("maid"));
        int st = (int) o.l("oblstatus");
        return o.copy().with("oblgoods", gv, "good", gv, "commission", gv.s("commission"), "commission_item", gv.s("commission_item"),
                "commissiontype", gv.s("commissiontype"), "pimg", gv.s("pimg"), "platform", gv.s("platform"),
                "maname", a == null ? "" : a.s("maname"), "oblstatus_txt", STATUS_TXT[st], "isdk", "0");
    }

    static Row taken(Req r) {
        Row o = need("tord", r.l("oblid"));
        if (o.l("mid") != r.mid() && o.l("smid") != r.mid()) throw no("订单不存在");
        return o;
    }

    static Row publisher(Req r, String from, String to) {
        Row o = need("tord", r.l("oblid"));
        if (o.l("smid") != r.mid()) throw no("订单不存在");
        Shop.move(o, "oblstatus", from, to);
        return o;
    }

    static Row account(Row a, Req r) {
        Row p = t("platform").get(a.l("pid"));
        return a.copy().with("pname", p == null ? "" : p.s("pname"));
    }

    static void init() {
        ref("sd/sel-platform", "platform", PLAIN);
        ref("sd/shop-sel-platform", "platform", PLAIN);
        ROUTES.put("sd/package", r -> views(t("package").find(x -> x.s("device").isEmpty() || x.s("device").equals(r.s("device"))), r, PLAIN));
        ROUTES.put("sd/add-goods", r -> {
            Row p = need("platform", r.l("pid"));
            Row cap = r.s("order_id").isEmpty() ? null : capital(r, "order_id");
            Row shop = t("shop").one(x -> x.l("mid") == r.mid());
            Row g = cap != null ? need("goods", cap.l("gid")) : t("goods").add(new Row().with("mid", r.mid(), "sid", shop == null ? 0L : shop.l("sid"),
                    "isshelves", "0", "count", "0", "maxbnum", "0", "gpricetype", "0", "gtype", "1"));
            if (r.s("gname").isEmpty() || r.d("gprice") <= 0) throw no("请填写商品名称和价格");
            for (String f : TASK_FIELDS.split(" ")) g.put(f, r.s(f));
            List<Row> im = imgs(r.s("imgs"));
            g.with("gcontent", r.s("detail"), "imgs", im, "gimg", im.isEmpty() ? "" : im.get(0).s("url"), "platform", p.s("pname"), "pimg", p.s("pimg"));
            if (cap != null) t("capital").del(cap.l("order_id"));
            return buyOrder(newCapital(g, r.l("count")), r);
        });
        ROUTES.put("sd/add-goods-count", r -> {
            Row g = own(r, "goods", "gid");
            return buyOrder(newCapital(g, r.l("count")), r);
        });
        ROUTES.put("sd/order-capital", r -> buyOrder(own(r, "capital", "order_id"), r));
        ROUTES.put("capital-alipay/order", r -> {
            Row c = capital(r, "omid");
            return Shop.alipay("capital", c.s("order_id"), c.d("order_price"), "求购订单");
        });
        ROUTES.put("capital-wehcat/order", r -> {
            Row c = capital(r, "omid");
            return Shop.wechat("capital", c.s("order_id"), c.d("order_price"));
        });
        // The confirm screens pay a capital order through the goods order paths: its id tells it apart.
        for (String[] p : new String[][]{{"qq-pay/order", "capital-alipay/order"}, {"pay/wechat-order", "capital-wehcat/order"}}) {
            H goods = ROUTES.get(p[0]), cap = ROUTES.get(p[1]);
            ROUTES.put(p[0], r -> t("capital").get(r.l("omid")) != null ? cap.h(r) : goods.h(r));
        }
        ROUTES.put("sd/barter-pay", r -> {
            Row c = capital(r, "order_id");
            if (r.me().l("degree") < c.l("count")) throw no("剩余求购次数不足");
            r.me().put("degree", r.me().l("degree") - c.l("count"));
            capitalPaid(c);
            return "";
        });
        ROUTES.put("sd/goods-pay-success", r -> {
            if (!own(r, "capital", "order_id").s("ispaid").equals("1")) throw no("订单未支付");
            return "success";
        });
        ROUTES.put("sd/getpackagedegree", r -> String.valueOf(r.me().l("degree")));
        ROUTES.put("sd/order-package", r -> {
            Row p = need("package", r.l("paid"));
            return t("packorder").add(new Row().with("mid", r.mid(), "paid", p.s("paid"), "patimes", p.l("patimes"),
                    "price", p.s("parealprice"), "ispaid", "0")).s("order_id");
        });
        ROUTES.put("pay-package-ali/order", r -> Shop.alipay("package", packOrder(r).s("order_id"), packOrder(r).d("price"), "套餐"));
        ROUTES.put("pay-package/wechat-order", r -> Shop.wechat("package", packOrder(r).s("order_id"), packOrder(r).d("price")));
        ROUTES.put("payment/order", r -> r.s("payment").equals("1") ? Shop.alipay("package", packOrder(r).s("order_id"), packOrder(r).d("price"), "套餐")
                : Shop.wechat("package", packOrder(r).s("order_id"), packOrder(r).d("price")));
        ROUTES.put("sd/package-order-del", r -> {
            Row c = capital(r, "ogcid");
            t("capital").del(c.l("order_id"));
            Row g = t("goods").get(c.l("gid"));
            if (g != null && g.l("maxbnum") == 0 && t("capital").one(x -> x.l("gid") == g.l("gid")) == null) t("goods").del(g.l("gid"));
            return "";
        });
        ROUTES.put("sd/edit-goods", r -> {
            Row g = own(r, "goods", "gid");
            Row v = new Row();
            for (String f : "gid gname gcontent account_url evaluate_url".split(" ")) v.put(f, g.s(f));
            // The editors of the description and the two requirements, each opened on the page saved before.
            String edit = r.url("h5/goods-edit?gid=" + g.s("gid") + "&posturl=");
            String[] saved = {g.s("gcontent"), g.s("account_url"), g.s("evaluate_url")};
            for (int i = 0; i < 3; i++) v.put("editurl" + (i == 0 ? "" : i + 1),
                    edit + java.net.URLEncoder.encode(saved[i].substring(saved[i].lastIndexOf('/') + 1), "UTF-8"));
            return v.with("imgs", g.get("imgs"));
        });
        ROUTES.put("sd/edit-goods-save", r -> {
            Row g = own(r, "goods", "gid");
            for (String f : "gname editurl account_url evaluate_url gcontent".split(" ")) if (r.p.containsKey(f)) g.put(f, r.s(f));
            if (r.p.containsKey("imgs")) g.put("imgs", imgs(r.s("imgs")));
            return "";
        });
        ROUTES.put("sd/shop-goods-list", r -> Shop.goods(r, g -> g.l("mid") == r.mid() && !g.s("pid").isEmpty()));
        ROUTES.put("sd/up-down-goods", r -> flip(own(r, "goods", "gid"), "isshelves"));
        del("sd/drop-goods", "goods", "gid");
        ROUTES.put("sd/associated-order", r -> {
            Row g = own(r, "goods", "gid");
            return views(r.page(newest(t("tord").find(x -> x.l("gid") == g.l("gid")))), r, Tasks::task);
        });

        // task orders
        ROUTES.put("brush-list/order-add", r -> {
            Row g = need("goods", r.l("gid"));
            long n = r.s("gnum").isEmpty() ? 1 : r.l("gnum");
            if (g.l("mid") == r.mid()) throw no("不能接自己的求购");
            if (!g.s("isshelves").equals("1") || n < 1 || g.l("count") < n) throw no("剩余数量不足");
            if (!r.s("maid").isEmpty()) {
                Row a = own(r, "account", "maid");
                if (!a.s("pid").equals(g.s("pid"))) throw no("账号平台不符");
            }
            g.put("count", String.valueOf(g.l("count") - n));
            double price = g.d("gprice") * n;
            t("tord").add(new Row().with("mid", r.mid(), "smid", g.l("mid"), "gid", g.s("gid"), "maid", r.s("maid"), "gnum", String.valueOf(n),
                    "isuspay", r.s("isuspay"), "uspaid", "0", "oblstatus", "0", "oblprice", money(price),
                    "oblprice_total", money(price + g.d("commission") * n), "obliimg", new ArrayList<>(), "mapid", "", "reason", ""));
            return "";
        });
        ROUTES.put("brush-list/order-list", r -> {
            long mid = r.mid();
            String st = r.s("status");
            if (!r.p.containsKey("type")) {
                return views(r.page(newest(t("ordershop").find(x -> x.l("mid") == mid
                        && (st.isEmpty() ? !x.s("osstatus").equals("6") : x.s("osstatus").equals(st))))), r, (x, q) -> Shop.order(x, q, true));
            }
            boolean published = r.s("type").equals("1");
            return views(r.page(newest(t("tord").find(x -> (published ? x.l("smid") : x.l("mid")) == mid
                    && (st.isEmpty() || st.equals("1") == x.s("oblstatus").equals("1"))))), r, Tasks::task);
        });
        ROUTES.put("brush-list/order-detail", r -> task(taken(r), r));
        ROUTES.put("brush-list/order-done", r -> {
            Row o = need("tord", r.l("oblid"));
            if (o.l("mid") != r.mid()) throw no("订单不存在");
            Shop.move(o, "oblstatus", "03", "2");
            return done(o.with("obliimg", imgs(r.s("imgs")), "mapid", r.s("mapid")));
        });
        ROUTES.put("brush-list/order-review", r -> {
            Row o = publisher(r, "2", "1");
            Account.credit(o.l("mid"), "求购佣金", o.d("oblprice_total"), "6", "0");
            Account.msg(o.l("mid"), "5", "订单已审核", "您的订单已审核通过，" + o.s("oblprice_total") + "已到账", o.s("oblid"), "");
            return "";
        });
        ROUTES.put("brush-list/order-reject", r -> {
            Row o = publisher(r, "2", "3");
            o.put("reason", r.s("reason"));
            Account.msg(o.l("mid"), "5", "订单被驳回", r.s("reason"), o.s("oblid"), "");
            return "";
        });
        ROUTES.put("brush-list/order-del", r -> {
            Row o = taken(r);
            if (o.s("oblstatus").equals("2")) throw no("订单审核中，不能删除");
            if (o.s("oblstatus").equals("0")) {
                Row g = t("goods").get(o.l("gid"));
                if (g != null) g.put("count", String.valueOf(g.l("count") + o.l("gnum")));
            }
            t("tord").del(o.l("oblid"));
            return "";
        });
        ROUTES.put("brush-list/us-pay-view", r -> {
            // PopupBuyActivity hands over the good's id as oblid: the caller's newest task order of that good.
            List<Row> mine = newest(t("tord").find(x -> x.l("mid") == r.mid() && x.l("gid") == r.l("oblid")));
            if (mine.isEmpty()) throw no("订单不存在");
            Row o = mine.get(0);
            return new Row().with("open", o.s("isuspay").equals("1") && !o.s("uspaid").equals("1") ? "1" : "0",
                    "url", r.url("h5/us-pay?oblid=" + o.s("oblid")));
        });
        ROUTES.put("h5/orderdetail", r -> {
            // The task order's web page; for its publisher it offers the good's unpaid principal (capital) order.
            Row o = taken(r), v = task(o, r);
            List<Row> due = newest(t("capital").find(x -> x.l("gid") == o.l("gid") && x.l("mid") == r.mid() && !x.s("ispaid").equals("1")));
            String pay = due.isEmpty() ? "" : "<button onclick=\"app.back('" + due.get(0).s("order_id") + "')\">支付本金</button>";
            return new Raw("<html><body><h3>" + ((Row) v.get("oblgoods")).s("gname") + "</h3><p>" + v.s("oblstatus_txt") + " ￥"
                    + o.s("oblprice_total") + "</p>" + pay + "</body></html>");
        });
        ROUTES.put("brush-list/us-pay-submit", r -> done(taken(r).put("uspaid", "1")));
        ROUTES.put("brush-list/view-account", r -> {
            Row a = t("account").get(taken(r).l("maid"));
            if (a == null) throw no("未绑定账号");
            return new Row().with("name", a.s("maname"), "gender", a.s("gender"), "platform", account(a, r).s("pname"), "imgs", a.get("imgs"));
        });
        ROUTES.put("brush-list/get-rcinformation", r -> {
            Row o = taken(r);
            return Account.service(t("member").get(o.l("mid") == r.mid() ? o.l("smid") : o.l("mid")), "0");
        });

        // buyer accounts and pay ways
        ROUTES.put("member/account-check", r -> {
            Row a = t("account").get(r.l("maid"));
            Row g = need("goods", r.l("gid"));
            String msg = a == null || a.l("mid") != r.mid() ? "账号不存在" : !a.s("pid").equals(g.s("pid")) ? "账号平台不符"
                    : t("tord").one(x -> x.l("maid") == a.l("maid") && x.l("gid") == g.l("gid")) != null ? "该账号已接过此求购" : "";
            return new Row().with("success", msg.isEmpty() ? "1" : "0", "message", msg.isEmpty() ? "账号可用" : msg);
        });
        ROUTES.put("member/account-list", r -> views(newest(t("account").find(x -> x.l("mid") == r.mid())), r, Tasks::account));
        ROUTES.put("member/account-save", r -> {
            need("platform", r.l("pid"));
            if (r.s("maname").isEmpty()) throw no("请填写账号");
            upsert(r, "account", "maname gender pid").put("imgs", imgs(r.s("imgs")));
            return "";
        });
        del("member/account-del", "account", "maid");
        ref("member/get-pay-way-type-list", "paywaytype", PLAIN);
        ROUTES.put("member/get-pay-way-list", r -> views(newest(t("payway").find(x -> x.l("mid") == r.mid())), r,
                (x, q) -> x.copy().with("maptname", t("paywaytype").get(x.l("maptid")) == null ? "" : t("paywaytype").get(x.l("maptid")).s("maptname"))));
        ROUTES.put("member/pay-way-save", r -> {
            need("paywaytype", r.l("maptid"));
            if (r.s("mapnum").isEmpty()) throw no("请填写账号");
            upsert(r, "payway", "mapname maptid mapnum");
            return "";
        });
        del("member/pay-way-del", "payway", "mapid");
        save("member/suggest", "suggest", "oblid sicontent");
    }
}
