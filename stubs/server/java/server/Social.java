// Stand-in for the app's server: discussions, comments and replies, likes, follows, collections, short videos, BGM, live.
package server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.*;

import static server.StubServer.*;

class Social {

    static final String[] COMMENT_TARGET = {"", "discuss", "video", "live"};
    static final String[] PRAISE_TARGET = {"", "comment", "discuss", "video", "comment", "live"};

    static Row author(Row v, long mid) {
        Row u = t("member").get(mid);
        if (u == null) u = new Row();
        return v.with("mnickname", u.s("mnickname"), "mimg", u.s("mimg"), "desurl", u.s("desurl"), "destitle", u.s("destitle"));
    }

    static String target(String[] names, String type) {
        int i = type.matches("\\d") ? Integer.parseInt(type) : 0;
        if (i <= 0 || i >= names.length) throw no("参数有误");
        return names[i];
    }

    static int comments(String ctype, long target) {
        return t("comment").find(x -> x.s("ctype").equals(ctype) && x.l("dpid") == target).size();
    }

    static Row discuss(Row d, Req r) {
        long id = d.l("dpid");
        return author(d.copy(), d.l("mid")).with("commentcount", comments("1", id), "parisedpsum", count("p2", id),
                "isparisedp", has(r.viewer(), "p2", id) ? 1 : 0, "iscollection", has(r.viewer(), "c3", id) ? 1 : 0,
                "collectionsum", count("c3", id), "dpshare", 0, "ishot", 0, "serial", 0, "shareurl", r.url("share/discuss?dpid=" + id));
    }

    static Row comment(Row c, Req r) {
        long id = c.l("cmid");
        String pk = c.s("ctype").equals("2") ? "p4" : "p1";
        int n = count(pk, id);
        List<Row> replies = new ArrayList<>();
        for (Row x : t("comment").find(y -> y.l("fcmid") == id))
            replies.add(author(new Row(), x.l("mid")).with("cmid", x.s("cmid"), "cmcontent", x.s("cmcontent"), "createtime", x.s("createtime")));
        Row v = author(c.copy(), c.l("mid")).with("parisesum", n, "parisesvsum", n, "parise", String.valueOf(n),
                "isparise", has(r.viewer(), pk, id) ? 1 : 0, "replycount", String.valueOf(replies.size()), "replist", replies,
                "isv", 0, "fdpid", c.l("dpid"), "fmid", 0, "fcreatetime", 0, "fcmpraise", 0);
        Row f = t("comment").get(c.l("fcmid"));
        if (f != null) {
            Row fu = t("member").get(f.l("mid"));
            v.with("fmid", f.l("mid"), "fmnickname", fu.s("mnickname"), "fmimg", fu.s("mimg"), "fcmcontent", f.s("cmcontent"),
                    "fcreatetime", f.l("createtime"), "fcmpraise", count(pk, f.l("cmid")));
        }
        return v;
    }

    static final String V3_INTS = "createtime gtcid isshelves ishome gshare gtype gpricetype sid gcid istop ispay paytime";

    static Row goodV3(Row g, Req r) {
        Row v = Shop.good(g, r);
        for (String f : V3_INTS.split(" ")) v.put(f, v.l(f));
        return v;
    }

    /** A sale picked as "HH:mm" times (the first counts) runs a day from that time today, as the seeded sales do. */
    static Row sale(Row v, String times) {
        String first = times.split(",")[0].trim();
        long start = first.isEmpty() ? 0 : LocalDate.now().atTime(LocalTime.parse(first)).atZone(ZoneId.systemDefault()).toEpochSecond();
        return v.with("vgstarttime", start == 0 ? "" : String.valueOf(start), "vgendtime", start == 0 ? "" : String.valueOf(start + 86400));
    }

    static String hhmm(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time * 1000));
    }

    static Row video(Row x, Req r) {
        long id = x.l("svid");
        Row v = author(x.copy(), x.l("mid")).with("commentcount", comments("2", id), "praisecount", count("p3", id),
                "collectionsum", count("c2", id), "iscollection", has(r.viewer(), "c2", id) ? 1 : 0,
                "ispraise", has(r.viewer(), "p3", id) ? 1 : 0, "isfollow", has(r.viewer(), "f", x.l("mid")) ? 1 : 0,
                "svshare", 0, "vgstock", x.l("vgstock"), "iscollectionpay", x.l("iscollectionpay"),
                "shareurl", r.url("share/video?svid=" + id), "skilltime", new ArrayList<>());
        Row g = t("goods").get(x.l("gid"));
        // A video released without a good is shown under its own title and cover.
        v.put("goods", g != null ? goodV3(g, r) : new Row().with("gid", 0L, "gname", x.s("svtitle"), "gimg", x.s("cover"), "goldprice", x.s("vgprice")));
        if (!x.s("vgstarttime").isEmpty()) v.put("skilltime", Collections.singletonList(new Row().with("stid", id, "svid", id,
                "ststarttime", hhmm(x.l("vgstarttime")), "stendtime", hhmm(x.l("vgendtime")), "ststarttimestamp", x.l("vgstarttime"), "stendtimestamp", x.l("vgendtime"))));
        return v;
    }

    static Row live(Row x, Req r) {
        long id = x.l("brid");
        Row v = author(x.copy(), x.l("mid")).with("praisecount", String.valueOf(count("p5", id)), "collectionsum", "0",
                "looksum", count("v", id), "iscollection", 0, "isfollow", has(r.viewer(), "f", x.l("mid")) ? 1 : 0, "brshare", 0,
                "isdelete", 0, "bbid", id, "bbimg", x.s("brimg"), "bburl", x.s("pullflow"), "bbcreatetime", x.l("createtime"),
                "shareurl", r.url("share/live?brid=" + id));
        Row g = t("goods").get(x.l("goodsid"));
        if (g != null) v.with("gname", g.s("gname"), "gprice", g.s("gprice"), "goldprice", g.s("goldprice"));
        return v;
    }

    static Row bgm(Row b, Req r) {
        return b.copy().with("iscollection", has(r.viewer(), "c1", b.l("vbid")) ? 1 : 0);
    }

    static List<Row> collected(Req r, String mctype) {
        List<Row> out = new ArrayList<>();
        String table = mctype.equals("1") ? "bgm" : mctype.equals("2") ? "video" : "discuss";
        for (long id : r.page(targets(r.mid(), "c" + mctype))) {
            Row x = t(table).get(id);
            if (x != null) out.add(mctype.equals("1") ? bgm(x, r) : mctype.equals("2") ? video(x, r) : discuss(x, r));
        }
        return out;
    }

    static boolean like(String s, String kw) {
        return kw.isEmpty() || s.contains(kw);
    }

    static Row myVideo(Req r) {
        return own(r, "video", "svid");
    }

    static void init() {
        ref("discuss/get-posttype", "posttype", PLAIN);
        ROUTES.put("discuss/release-discussion", r -> {
            need("posttype", r.l("ptid"));
            if (r.s("dpcontent").isEmpty() && r.s("imgs").isEmpty()) throw no("请输入发布内容或添加图片");
            List<String> urls = new ArrayList<>();
            for (Row i : imgs(r.s("imgs"))) urls.add(i.s("url"));
            t("discuss").add(new Row().with("mid", r.mid(), "ptid", r.s("ptid"), "dpcontent", r.s("dpcontent"), "dpimgurl", urls));
            Account.points(r.mid(), "discuss");
            return "";
        });
        ROUTES.put("discuss/get-postlist", r -> views(r.page(newest(t("discuss").find(x -> r.s("ptid").isEmpty()
                || r.s("ptid").equals("0") || x.s("ptid").equals(r.s("ptid"))))), r, Social::discuss));
        ROUTES.put("discuss/discuss-details", r -> discuss(need("discuss", r.l("dpid")), r));
        ROUTES.put("discuss/release-comment", r -> {
            Row target = need(target(COMMENT_TARGET, r.s("ctype")), r.l("dpid"));
            if (r.s("cmcontent").isEmpty() && r.s("cmimg").isEmpty()) throw no("请输入评论内容");
            int serial = t("comment").find(x -> x.s("ctype").equals(r.s("ctype")) && x.l("dpid") == r.l("dpid") && x.l("fcmid") == 0).size() + 1;
            t("comment").add(new Row().with("mid", r.mid(), "ctype", r.s("ctype"), "dpid", r.s("dpid"), "cmcontent", r.s("cmcontent"),
                    "cmimg", r.s("cmimg"), "fcmid", 0L, "serial", serial));
            Account.notice(target.l("mid"), r.me(), "2", r.s("cmcontent"), r.l("dpid"));
            Account.points(r.mid(), "comment");
            return "";
        });
        ROUTES.put("discuss/comment-reply", r -> {
            Row p = need("comment", r.l("cmid"));
            if (r.s("cmcontent").isEmpty()) throw no("请输入回复内容");
            t("comment").add(new Row().with("mid", r.mid(), "ctype", p.s("ctype"), "dpid", p.s("dpid"), "cmcontent", r.s("cmcontent"),
                    "cmimg", "", "fcmid", p.l("cmid"), "serial", p.l("serial")));
            Account.notice(p.l("mid"), r.me(), "3", r.s("cmcontent"), p.l("dpid"));
            return "";
        });
        ROUTES.put("discuss/comment-alllist", r -> {
            List<Row> list = newest(t("comment").find(x -> x.s("ctype").equals("1") && x.l("dpid") == r.l("dpid") && x.l("fcmid") == 0));
            long author = need("discuss", r.l("dpid")).l("mid");
            if (r.s("state").equals("2")) list.removeIf(x -> x.l("mid") != author);
            if (r.s("state").equals("3")) list.sort((a, b) -> count("p1", b.l("cmid")) - count("p1", a.l("cmid")));
            return views(r.page(list), r, Social::comment);
        });
        ROUTES.put("discuss/comment-details", r -> {
            Row v = comment(need("comment", r.l("cmid")), r);
            @SuppressWarnings("unchecked") List<Row> replies = (List<Row>) v.get("replist");
            return v.with("replist", r.page(replies));
        });
        ROUTES.put("videos/get-commentlist", r -> {
            List<Row> all = newest(t("comment").find(x -> x.s("ctype").equals("2") && x.l("dpid") == r.l("sourceid")));
            List<Row> out = views(r.page(all), r, Social::comment);
            r.pageInfo.put("commentcount", all.size());
            return out;
        });
        ROUTES.put("videos/delete-comment", r -> {
            Row c = own(r, "comment", "cmid");
            t("comment").rows.values().removeIf(x -> x == c || x.l("fcmid") == c.l("cmid"));
            return "";
        });
        ROUTES.put("discuss/save-praise", r -> {
            Row target = need(target(PRAISE_TARGET, r.s("ptype")), r.l("gid"));
            if (relate(r.mid(), "p" + r.s("ptype"), r.l("gid"))) {
                Account.notice(target.l("mid"), r.me(), "1", "", r.l("gid"));
                Account.points(r.mid(), "praise");
            }
            return "";
        });
        ROUTES.put("videos/save-follow", r -> {
            if (need("member", r.l("fmid")).l("mid") == r.mid()) throw no("不能关注自己");
            return done(relate(r.mid(), "f", r.l("fmid")));
        });
        ROUTES.put("videos/delete-follow", r -> {
            unrelate(r.mid(), "f", r.l("fmid"));
            return "";
        });
        ROUTES.put("videos/save-collection", r -> {
            need(r.s("mctype").equals("1") ? "bgm" : r.s("mctype").equals("2") ? "video" : "discuss", r.l("gid"));
            return done(relate(r.mid(), "c" + r.s("mctype"), r.l("gid")));
        });
        ROUTES.put("videos/delete-collection", r -> {
            unrelate(r.mid(), "c" + r.s("mctype"), r.l("gid"));
            return "";
        });
        ROUTES.put("videos/get-collectionlist", r -> collected(r, r.s("mctype")));
        ROUTES.put("discuss/get-mycollection", r -> collected(r, r.s("typesum")));
        ROUTES.put("videos/get-video-collectionlist", r -> collected(r, "2"));

        // short videos
        ROUTES.put("videos/get-videolist", r -> views(r.page(newest(t("video").find(x -> like(x.s("svtitle") + x.s("svcontent"), r.s("keyword"))))), r, Social::video));
        ROUTES.put("videos/get-videodetails", r -> video(need("video", r.l("svid")), r));
        del("videos/delete-video", "video", "svid");
        ROUTES.put("videos/save-video-stock", r -> done(myVideo(r).put("vgstock", r.l("vgstock"))));
        ROUTES.put("videos/save-video-price", r -> done(myVideo(r).put("vgprice", money(r.d("vgprice")))));
        ROUTES.put("videos/save-video-pay", r -> done(myVideo(r).put("iscollectionpay", r.s("iscollectionpay"))));
        ROUTES.put("videos/save-video-time", r -> done(sale(myVideo(r), r.s("vgstarttime"))));
        ROUTES.put("videos/save-video", r -> {
            if (r.s("videourl").isEmpty()) throw no("请上传视频");
            t("video").add(new Row().with("mid", r.mid(), "svtitle", r.s("title"), "videourl", r.s("videourl"), "cover", r.s("cover"),
                    "activityid", r.s("activityid"), "gid", 0L, "vgstock", 0L, "iscollectionpay", "0", "vgprice", "", "vgstarttime", "", "vgendtime", ""));
            Account.points(r.mid(), "video");
            return "";
        });
        ROUTES.put("videos/save-new-video", r -> {
            if (r.s("videourl").isEmpty()) throw no("请上传视频");
            Row s = t("shop").one(x -> x.l("mid") == r.mid());
            Row g = t("goods").add(new Row().with("mid", r.mid(), "sid", s == null ? 0L : s.l("sid"), "gname", r.s("title"),
                    "gcontent", r.s("svcontent"), "gprice", r.s("gprice"), "goldprice", r.s("gprice"), "gimg", r.s("cover"),
                    "imgs", imgs(r.s("imgs")), "gtcid", r.s("gtcid"), "gcid", r.s("gcid"), "isshelves", "1", "istop", "0", "gpricetype", "0", "gtype", "0"));
            Row v = t("video").add(sale(new Row().with("mid", r.mid(), "svtitle", r.s("title"), "svcontent", r.s("svcontent"), "cover", r.s("cover"),
                    "videourl", r.s("videourl"), "activityid", r.s("activityid"), "gid", g.l("gid"), "vgprice", r.s("vgprice"),
                    "vgstock", r.l("vgstock"), "iscollectionpay", r.s("iscollectionpay")), r.s("vgstarttime")));
            g.put("svid", v.s("svid"));
            return v.s("svid");
        });
        ROUTES.put("videos/get-bgmlist", r -> views(r.page(new ArrayList<>(t("bgm").find(x -> like(x.s("vbtitle") + x.s("vbuser"), r.s("keyword"))))), r, Social::bgm));
        ROUTES.put("videos/get-personal", r -> {
            long mid = r.l("mid");
            need("member", mid);
            return new Row().with("videolist", views(r.page(newest(t("video").find(x -> x.l("mid") == mid))), r, Social::video),
                    "discusslist", views(r.page(newest(t("discuss").find(x -> x.l("mid") == mid))), r, Social::discuss),
                    "broadcastlist", views(r.page(newest(t("live").find(x -> x.l("mid") == mid))), r, Social::live));
        });
        ROUTES.put("discuss/get-search", r -> {
            String kw = r.s("keyword");
            switch (r.s("typesum")) {
                case "1": return views(r.page(newest(t("video").find(x -> like(x.s("svtitle"), kw)))), r, Social::video);
                case "2": return views(r.page(newest(t("live").find(x -> x.l("brstate") == 1 && like(x.s("brtitle"), kw)))), r, Social::live);
                case "3": return views(r.page(newest(t("discuss").find(x -> like(x.s("dpcontent"), kw)))), r, Social::discuss);
                case "4": return views(r.page(t("member").find(x -> !kw.isEmpty() && like(x.s("mnickname"), kw))), r, (x, q) -> Account.user(x).with("rc_token", ""));
                case "5": return Shop.goods(r, Shop.onShelf);
                default: throw no("参数有误");
            }
        });

        // live
        ROUTES.put("videos/get-pushflow", r -> {
            Row running = t("live").one(x -> x.l("mid") == r.mid() && x.l("brstate") == 1);
            if (r.s("switch").equals("1")) {
                if (running == null) throw no("直播未开启");
                running.with("brstate", 0L, "endtime", now());
                return "";
            }
            if (running != null) running.with("brstate", 0L, "endtime", now());
            Row l = t("live").add(new Row().with("mid", r.mid(), "brtitle", r.s("brtitle"), "goodsid", r.s("goodsid"), "brimg", r.s("brimg"),
                    "brstate", 1L, "starttime", now(), "endtime", 0L));
            String room = "live" + l.s("brid");
            // This server stands in for the streaming origin too: push and pull go to its own port.
            l.with("rtmp", "rtmp://" + r.host + "/live/" + room, "pullflow", "rtmp://" + r.host + "/live/" + room);
            return new Row().with("brid", l.l("brid"), "rtmp", l.s("rtmp"), "shareurl", r.url("share/live?brid=" + l.s("brid")));
        });
        ROUTES.put("videos/broadcast-list", r -> views(r.page(newest(t("live").find(x -> x.l("brstate") == 1))), r, Social::live));
        ROUTES.put("videos/broadcast-comment", r -> {
            Row l = need("live", r.l("brid"));
            if (r.viewer() != 0 && r.viewer() != l.l("mid")) relate(r.viewer(), "v", l.l("brid"));
            List<Row> cs = t("comment").find(x -> x.s("ctype").equals("3") && x.l("dpid") == l.l("brid") && x.l("cmid") > r.l("lastcommentid"));
            List<String> buyers = new ArrayList<>();
            for (Row b : t("buyinfo").find(x -> x.l("brid") == l.l("brid"))) buyers.add(t("member").get(b.l("mid")).s("mnickname"));
            Row g = t("goods").get(l.l("goodsid"));
            return new Row().with("commentlist", views(r.page(cs), r, Social::comment), "buyname", buyers,
                    "looksum", count("v", l.l("brid")), "goodsdetails", g == null ? "" : Shop.good(g, r));
        });
        ROUTES.put("videos/update-goods", r -> {
            Row l = own(r, "live", "brid");
            need("goods", r.l("goodsid"));
            l.put("goodsid", r.s("goodsid"));
            return "";
        });
        ROUTES.put("videos/buy-information", r -> {
            Row l = t("live").one(x -> x.l("brstate") == 1 && x.s("goodsid").equals(r.s("goodsid")));
            t("buyinfo").add(new Row().with("mid", r.mid(), "goodsid", r.s("goodsid"), "brid", l == null ? 0L : l.l("brid")));
            return "";
        });
        ROUTES.put("videos/delete-backbroadcast", r -> {
            Row l = own(r, "live", "bbid");
            if (l.l("brstate") == 1) throw no("直播进行中");
            t("live").del(l.l("brid"));
            return "";
        });
    }
}
