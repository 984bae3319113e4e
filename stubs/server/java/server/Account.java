// Stand-in for the app's server: sign-in, profile, areas, messages and notices, wallet, levels, invitations.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.StubServer.*;

class Account {

    static final Set<String> UPLOAD_TOKENS = new HashSet<>();
    static final Map<String, String[]> CODES = new HashMap<>();
    static final Map<String, String> SENT = new HashMap<>();
    static final String SALT = "SIGN_SALT_PLACEHOLDER";

    static String lastCode(String phone) {
        return SENT.get(phone);
    }

    static void checkCode(String phone, String code) {
        String[] c = CODES.get(phone);
        if (c == null || !c[0].equals(code) || now() - Long.parseLong(c[1]) > 300) throw no("验证码错误或已过期");
        CODES.remove(phone);
        SENT.remove(phone);
    }

    static Row byField(String f, String v) {
        return v.isEmpty() ? null : t("member").one(u -> u.s(f).equals(v));
    }

    static Row newUser(String mtel) {
        Row u = new Row().with("mtel", mtel);
        for (String f : ("mnickname mimg mname msex mbirthday aid aname cid cname pid pname remark fmid fmname"
                + " mwechatid mqqid deid desurl destitle").split(" ")) u.put(f, "");
        u.with("isshop", "0", "misreceive", "1", "mintegral", "0", "mstatus", "1", "ispaypass", "0", "degree", 0L);
        t("member").add(u);
        u.put("minvitationcode", Long.toString(u.l("mid") * 37 + 46656, 36).toUpperCase());
        return u;
    }

    static Row user(Row u) {
        Row v = u.copy();
        v.remove("degree");
        v.remove("lastlogin");
        v.put("deslevel", level(u.l("mintegral")));
        return v;
    }

    /** A fresh token for the user; the one before stops working. */
    static Row login(Row u) {
        for (Iterator<Map.Entry<String, Long>> it = TOKENS.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Long> e = it.next();
            if (e.getValue() == u.l("mid")) {
                GONE.add(e.getKey());
                it.remove();
            }
        }
        String token = md5(u.s("mid") + System.nanoTime() + rnd(8));
        TOKENS.put(token, u.l("mid"));
        // The chat token handed out is just the member id, while RongCloud issues its tokens from
        // its own server for a user id.
        u.put("rc_token", u.s("mid"));
        u.put("lastlogin", now());
        points(u.l("mid"), "login");
        return user(u).with("token", token);
    }

    static long level(long integral) {
        long lv = 0;
        for (Row x : t("levelrule").rows.values()) if (x.l("lrintegral") <= integral) lv = Math.max(lv, x.l("lrsum"));
        return lv;
    }

    static void points(long mid, String event) {
        Row u = t("member").get(mid);
        Row rule = t("integralrule").one(x -> x.s("event").equals(event));
        if (u != null && rule != null) u.put("mintegral", String.valueOf(u.l("mintegral") + rule.l("point")));
    }

    static void msg(long mid, String itype, String title, String content, Object gid, String remark) {
        t("message").add(new Row().with("mid", mid, "itype", itype, "ititle", title, "icontent", content,
                "istatus", "0", "gid", String.valueOf(gid), "remark", remark));
    }

    /** A notice (1 zan, 2 comment, 3 reply) and its system message for the owner of what was touched. */
    static void notice(long owner, Row actor, String type, String content, long gid) {
        if (owner == 0 || owner == actor.l("mid")) return;
        String title = actor.s("mnickname") + (type.equals("1") ? " 赞了你" : type.equals("2") ? " 评论了你" : " 回复了你");
        t("notice").add(new Row().with("mid", owner, "type", type, "title", title, "content", content, "gid", String.valueOf(gid),
                "mnickname", actor.s("mnickname"), "mimg", actor.s("mimg")));
        msg(owner, String.valueOf(7 + Integer.parseInt(type)), title, content, gid, "");
    }

    /** A wallet record as the app reads it: apaytype "0" is an expense, state "0" done, "1" in progress. */
    static void credit(long mid, String title, double amount, String paytype, String state) {
        t("ledger").add(new Row().with("mid", mid, "atitle", title, "aprice", money(Math.abs(amount)),
                "amount", amount, "apaytype", amount < 0 ? "0" : paytype, "state", state));
    }

    static double balance(long mid) {
        double b = 0;
        for (Row x : t("ledger").find(x -> x.l("mid") == mid)) b += x.d("amount");
        return b;
    }

    static Row area(long aid) {
        return t("area").get(aid);
    }

    /** Sets aid/aname, cid/cname, pid/pname on the row from a district id. */
    static void places(Row row, long aid) {
        Row a = area(aid);
        if (a == null) throw no("地区不存在");
        Row c = area(a.l("parent"));
        Row p = c == null ? null : area(c.l("parent"));
        if (p == null) throw no("请选择区县");
        row.with("aid", a.s("aid"), "aname", a.s("name"), "cid", c.s("aid"), "cname", c.s("name"), "pid", p.s("aid"), "pname", p.s("name"));
    }

    static Row service(Row u, String needsent) {
        return new Row().with("rcid", u.s("mid"), "uid", u.s("mid"), "uname", u.s("mnickname"), "img", u.s("mimg"), "needsent", needsent);
    }

    /** A web form of "name:label" fields, filled from the row that find gives; posted, save runs and its answer is the result. */
    static void page(String path, String fields, H find, H save) {
        String[] fs = fields.split(" ");
        ROUTES.put(path, r -> {
            if (r.p.containsKey(fs[0].split(":")[0])) {
                return new Raw("<html><body><script>app.back(" + GSON.toJson(String.valueOf(save.h(r))) + ")</script></body></html>");
            }
            Row now = (Row) find.h(r);
            StringBuilder html = new StringBuilder("<html><body><form method=\"post\">");
            for (String f : fs) {
                String[] nl = f.split(":");
                html.append("<p><label>").append(nl[1]).append("<br><input name=\"").append(nl[0]).append("\" value=\"")
                        .append(esc(now == null ? "" : now.s(nl[0]))).append("\"></label></p>");
            }
            return new Raw(html.append("<button>提交</button></form></body></html>").toString());
        });
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    static void third(String idField, String path) {
        ROUTES.put("interface/get-" + path + "-member-info", r -> {
            Row u = byField(idField, r.s(idField));
            if (u == null) throw new Fail("205", "该账号尚未绑定手机号");
            return login(u);
        });
        ROUTES.put("interface/regist-" + path, r -> {
            checkCode(r.s("mtel"), r.s("verificationcode"));
            Row bound = byField(idField, r.s(idField));
            Row u = byField("mtel", r.s("mtel"));
            if (r.s(idField).isEmpty() || bound != null && bound != u) throw no("该账号已绑定其他手机号");
            if (u == null) u = newUser(r.s("mtel"));
            u.put(idField, r.s(idField));
            for (String f : "mimg mnickname msex mbirthday".split(" ")) if (!r.s(f).isEmpty()) u.put(f, r.s(f));
            return login(u);
        });
    }

    static void init() {
        UPLOAD_TOKENS.clear();
        CODES.clear();
        SENT.clear();
        ROUTES.put("sms/get-new-code", r -> {
            String phone = r.s("mobile");
            if (phone.isEmpty() || !r.s("sign").equalsIgnoreCase(md5(phone + SALT))) throw no("签名错误");
            String code = String.format("%04d", RND.nextInt(10000));
            CODES.put(phone, new String[]{code, String.valueOf(now())});
            SENT.put(phone, code);
            // The code is only printed to the server's console; no text message is sent.
            System.out.println("sms " + phone + " " + code);
            return "验证码已发送";
        });
        ROUTES.put("interface/signin", r -> {
            checkCode(r.s("mtel"), r.s("verificationcode"));
            Row u = byField("mtel", r.s("mtel"));
            return login(u == null ? newUser(r.s("mtel")) : u);
        });
        third("mwechatid", "wechat");
        third("mqqid", "qq");
        ROUTES.put("interface/save-member", r -> {
            for (String f : "mimg mnickname msex mbirthday".split(" ")) if (r.p.containsKey(f)) r.me().put(f, r.s(f));
            return user(r.me()).with("token", r.token);
        });
        ROUTES.put("interface/get-member-info", r -> user(r.me()).with("token", r.token));
        ROUTES.put("interface/get-other-member-info", r -> {
            Row u = need("member", r.l("mid"));
            Row v = user(u).with("isfollow", has(r.viewer(), "f", u.l("mid")) ? 1 : 0);
            v.remove("rc_token");
            return v;
        });
        for (String f : "mimg mnickname msex mname mbirthday misreceive".split(" ")) {
            ROUTES.put("interface/save-" + f, r -> {
                r.me().put(f, r.s(f));
                return "";
            });
        }
        ROUTES.put("interface/save-mtel", r -> {
            checkCode(r.s("mtel"), r.s("verificationcode"));
            Row other = byField("mtel", r.s("mtel"));
            if (other != null && other != r.me()) throw no("该手机号已被使用");
            r.me().put("mtel", r.s("mtel"));
            return "";
        });
        ROUTES.put("interface/save-aid", r -> {
            places(r.me(), r.l("aid"));
            return "";
        });
        ROUTES.put("interface/get-pca", r -> {
            List<Row> out = new ArrayList<>();
            for (Row p : t("area").find(x -> x.l("parent") == 0)) {
                List<Row> cities = new ArrayList<>();
                for (Row c : t("area").find(x -> x.l("parent") == p.l("aid"))) {
                    List<Row> ds = new ArrayList<>();
                    for (Row d : t("area").find(x -> x.l("parent") == c.l("aid"))) ds.add(new Row().with("aid", d.s("aid"), "name", d.s("name")));
                    cities.add(new Row().with("cid", c.s("aid"), "name", c.s("name"), "districtList", ds));
                }
                out.add(new Row().with("pid", p.s("aid"), "name", p.s("name"), "cityList", cities));
            }
            return out;
        });
        ROUTES.put("interface/qiniu-token", r -> {
            // Qiniu's form: access key, signature, URL-safe Base64 of the put policy (scope, deadline).
            String policy = "{\"scope\":\"haha\",\"deadline\":" + (now() + 3600) + "}";
            // Qiniu makes the middle part by signing the encoded policy with HMAC-SHA1 under the
            // secret key; here it is the MD5 of random text, so it is not tied to the policy.
            String tk = "up" + r.mid() + ":" + md5(rnd(16)) + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            UPLOAD_TOKENS.add(tk);
            return new Row().with("token", tk);
        });
        save("interface/save-feedback", "feedback", "fcontent");
        ROUTES.put("interface/check-app", r -> new Row().with("appurl", config().s("appurl"), "appversion", config().s("appversion")));
        // The package that appurl names: a placeholder zip that holds only the served version.
        ROUTES.put(config().s("appurl").replaceFirst("^\\w+://[^/]+/", ""), r -> {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bo)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(config().s("appversion").getBytes(StandardCharsets.UTF_8));
            }
            return new Raw(bo.toByteArray());
        });
        ROUTES.put("sd/get-ad-img", r -> {
            List<Row> ads = newest(t("ad").find(x -> x.s("place").equals("splash")));
            return ads.isEmpty() ? "" : ads.get(0).s("adimg");
        });
        // The app opens a column's ccontent as a web page's address: the page serves the column's text.
        ROUTES.put("interface/get-columns", r -> need("column", r.l("cid")).copy().with("ccontent", r.url("h5/column?cid=" + r.l("cid"))));
        ROUTES.put("h5/column", r -> {
            Row c = need("column", r.l("cid"));
            return new Raw("<html><head><title>" + c.s("ctitle") + "</title></head><body>" + c.s("ccontent") + "</body></html>");
        });
        ROUTES.put("interface/get-customer", r -> {
            if (!r.s("rcid").isEmpty()) {
                Row s = need("service", r.l("rcid"));
                return new Row().with("rcid", s.s("rcid"), "uid", s.s("rcid"), "uname", s.s("uname"), "img", s.s("img"), "needsent", "0");
            }
            if (!r.s("gid").isEmpty()) return service(need("member", need("goods", r.l("gid")).l("mid")), "1");
            return service(need("member", r.l("mid")), "0");
        });
        // The app keeps an expert's chat under "E" and its id.
        ROUTES.put("interface/get-expert", r -> service(need("member", r.l("mid")), "0").with("rcid", "E" + r.l("mid")));
        ROUTES.put("interface/get-url", r -> r.url("h5/" + r.s("name")));
        ROUTES.put("web-edit/get-mobile-edit-url", r -> r.url("h5/goods-edit?gid=" + (r.s("gid").isEmpty() ? "" : need("goods", r.l("gid")).s("gid"))));
        // The pages those name: a form of the fields that the native screens send; posted, it saves
        // through the same route and answers a page that hands the result to app.back.
        String apply = "satype:店铺类型（0个人，1企业） saname:姓名或公司名称 sanumber:身份证号或营业执照号 saimg:证件正面图片地址 safimg:证件反面图片地址";
        page("h5/shopapply", apply, r -> t("shopapply").one(x -> x.l("mid") == r.mid()), r -> ROUTES.get("shop/save-shopapply").h(r));
        for (String shop : new String[]{"h5/editshop", "h5/completeinformation"})
            page(shop, "sname:店铺名称 scontent:店铺简介 stel:联系电话 simg:店铺头像地址", r -> t("shop").one(x -> x.l("mid") == r.mid()),
                    r -> ROUTES.get("shop/save-shop").h(r));
        // A good's description or a requirement: saved as a page of its own, whose address is the result;
        // the editor opened again with that page's name as posturl shows its text.
        page("h5/goods-edit", "content:内容", r -> t("page").one(x -> (x.s("pgid") + ".html").equals(r.s("posturl"))),
                r -> r.url("h5/desc/" + t("page").add(new Row().with("content", r.s("content"))).s("pgid") + ".html"));
        ROUTES.put("h5/desc/", r -> {
            Row pg = t("page").one(x -> (x.s("pgid") + ".html").equals(r.s("file")));
            if (pg == null) throw no("页面不存在");
            return new Raw("<html><body>" + esc(pg.s("content")) + "</body></html>");
        });

        // messages and notices
        ROUTES.put("interface/get-information", r -> {
            long mid = r.mid();
            List<Row> all = newest(t("message").find(x -> x.l("mid") == mid));
            List<Row> list = r.page(all);
            boolean unread = all.stream().anyMatch(x -> x.s("istatus").equals("0"));
            return new Row().with("list", views(list, r, PLAIN), "msg", unread);
        });
        ROUTES.put("interface/save-information", r -> {
            own(r, "message", "iid").put("istatus", "1");
            return "success";
        });
        ROUTES.put("discuss/get-notice", r -> {
            long mid = r.mid();
            String type = r.s("nottype");
            return views(r.page(newest(t("notice").find(x -> x.l("mid") == mid && (type.isEmpty() || x.s("type").equals(type))))), r, PLAIN);
        });
        ROUTES.put("sd/get-badge-number", r -> {
            long mid = r.mid();
            return String.valueOf(t("message").find(x -> x.l("mid") == mid && x.s("istatus").equals("0")).size());
        });
        ROUTES.put("sd/nav-bar-remind", r -> {
            long mid = r.mid();
            boolean unread = t("message").one(x -> x.l("mid") == mid && x.s("istatus").equals("0")) != null;
            boolean notice = t("notice").one(x -> x.l("mid") == mid && x.l("createtime") > r.me().l("lastlogin")) != null;
            boolean order = t("ordershop").one(x -> x.l("mid") == mid && "02".contains(x.s("osstatus"))) != null;
            return new Row().with("index", notice ? "1" : "0", "order", order ? "1" : "0", "personal_center", unread ? "1" : "0");
        });

        // wallet
        ROUTES.put("discuss/get-wallet", r -> {
            long mid = r.mid();
            Row w = new Row().with("wid", String.valueOf(mid), "mid", String.valueOf(mid), "wprice", money(balance(mid)),
                    "walipay", "", "wwechat", "", "wbankcard", "", "wbank", "", "createtime", r.me().s("createtime"));
            for (Row x : t("ledger").find(y -> y.l("mid") == mid && y.containsKey("wdtype"))) {
                String f = x.s("wdtype").equals("1") ? "wwechat" : x.s("wdtype").equals("2") ? "walipay" : "wbankcard";
                w.put(f, x.s("wdaddress"));
                if (f.equals("wbankcard")) w.put("wbank", x.s("wdbank"));
            }
            return w;
        });
        ROUTES.put("discuss/get-account", r -> {
            long mid = r.mid();
            return views(r.page(newest(t("ledger").find(x -> x.l("mid") == mid))), r, PLAIN);
        });
        ROUTES.put("discuss/get-withdrawals", r -> {
            double amount = r.d("wdprice");
            if (!"123".contains(r.s("wdtype")) || r.s("wdtype").isEmpty()) throw no("请选择提现方式");
            if (amount <= 0 || amount > balance(r.mid()) + 1e-9) throw no("余额不足");
            credit(r.mid(), "提现", -amount, r.s("wdtype"), "1");
            newest(t("ledger").find(x -> x.l("mid") == r.mid())).get(0)
                    .with("wdtype", r.s("wdtype"), "wdaddress", r.s("wdaddress"), "wdbank", r.s("wdbank"));
            return "";
        });
        ROUTES.put("discuss/wallet-envelopes", r -> {
            Row e = t("envelope").get(r.l("elid"));
            if (e == null || e.l("mid") != r.mid() || e.s("claimed").equals("1")) throw no("红包不存在或已领取");
            e.put("claimed", "1");
            credit(r.mid(), "红包", e.d("price"), "4", "0");
            return "";
        });

        // levels
        ROUTES.put("discuss/get-designation", r -> {
            long integral = r.me().l("mintegral");
            List<Row> out = new ArrayList<>();
            for (Row d : t("designation").find(x -> r.s("destype").isEmpty() || x.s("destype").equals(r.s("destype")))) {
                out.add(d.copy().with("ishave", integral >= d.l("integral") ? 1 : 0, "isbelt", r.me().s("deid").equals(d.s("deid")) ? 1 : 0));
            }
            return out;
        });
        ROUTES.put("discuss/get-mydesignation", r -> {
            long integral = r.me().l("mintegral");
            long next = 0;
            for (Row x : t("levelrule").rows.values())
                if (x.l("lrintegral") > integral && (next == 0 || x.l("lrintegral") < next)) next = x.l("lrintegral");
            return new Row().with("desurl", r.me().s("desurl"), "destitle", r.me().s("destitle"), "mintegral", integral,
                    "deslevel", level(integral), "nextintegral", next, "chanextintegral", Math.max(0, next - integral));
        });
        ref("discuss/get-integralrule", "integralrule", PLAIN);
        ref("discuss/get-levelrule", "levelrule", PLAIN);
        ROUTES.put("discuss/belt-restrict", r -> {
            Row d = need("designation", r.l("deid"));
            if (r.s("state").equals("1")) {
                if (r.me().l("mintegral") < d.l("integral")) throw no("尚未获得该称号");
                r.me().with("deid", d.s("deid"), "destitle", d.s("destitle"), "desurl", d.s("desimg"));
            } else if (r.me().s("deid").equals(d.s("deid"))) {
                r.me().with("deid", "", "destitle", "", "desurl", "");
            }
            return "";
        });

        // invitations
        ROUTES.put("sd/invite-people-save", r -> {
            Row inviter = byField("minvitationcode", r.s("invcode").toUpperCase());
            if (inviter == null) throw no("邀请码不存在");
            if (inviter == r.me()) throw no("不能填写自己的邀请码");
            if (!r.me().s("fmid").isEmpty()) throw no("您已填写过邀请码");
            r.me().with("fmid", inviter.s("mid"), "fmname", inviter.s("mnickname"));
            points(inviter.l("mid"), "invite");
            return "已绑定邀请人：" + inviter.s("mnickname");
        });
        ROUTES.put("sd/my-inv", r -> {
            String mid = r.me().s("mid");
            List<Row> list = new ArrayList<>();
            for (Row u : r.page(newest(t("member").find(x -> x.s("fmid").equals(mid)))))
                list.add(new Row().with("mimg", u.s("mimg"), "mname", u.s("mnickname"), "remark", "已注册 " + u.s("mtel").replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2")));
            return new Row().with("my_inv_code", r.me().s("minvitationcode"), "data", list);
        });
    }
}
