// Stands in for the shop's back end: users, catalog, cart, orders, coupons, group buys, seckills and money kept in
// memory, seeded from seed.json. call() answers one API path in the {errno, errmsg, data} envelope.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

class Shop {
    static final long H = 3600_000L;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    static final Map<String, Object> EMPTY = Map.of("group/myGroupList", Map.of("data", List.of()),
            "group/myActivityList", Map.of("data", List.of()), "coupon/listByGoods", List.of(), "coupon/list", List.of());
    final Path dir;
    final M conf;
    final Map<Integer, M> users = new LinkedHashMap<>(), cats = new LinkedHashMap<>(), brands = new LinkedHashMap<>(),
            goods = new LinkedHashMap<>(), products = new LinkedHashMap<>(), groups = new LinkedHashMap<>(),
            teams = new LinkedHashMap<>(), seckills = new LinkedHashMap<>(), coupons = new LinkedHashMap<>(),
            orders = new LinkedHashMap<>(), addresses = new LinkedHashMap<>(), slots = new HashMap<>();
    final Map<String, M> recharges = new LinkedHashMap<>();
    final List<M> cart = new ArrayList<>(), userCoupons = new ArrayList<>(), collects = new ArrayList<>(), footprints = new ArrayList<>(),
            history = new ArrayList<>(), applies = new ArrayList<>(), promots, comments = new ArrayList<>(), refunds = new ArrayList<>(),
            feedbacks = new ArrayList<>(), shops, keywords, banners, channels;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Random rnd = new Random();
    int seq = 1000;

    static class Fail extends RuntimeException {
        final int no;

        Fail(int no, String msg) {
            super(msg);
            this.no = no;
        }
    }

    Shop(M seed, Path dir) {
        this.dir = dir;
        conf = (M) seed.get("config");
        long now = System.currentTimeMillis();
        shops = seed.list("shops");
        keywords = seed.list("keywords");
        channels = seed.list("channels");
        banners = seed.list("banners");
        promots = seed.list("promots");
        for (M b : banners) b.p("end_time", now + b.l("end_time") * H);
        for (M x : seed.list("users")) users.put(x.i("id"), x);
        for (M x : seed.list("brands")) brands.put(x.i("id"), x);
        for (M c : seed.list("categories")) {
            cats.put(c.i("id"), c);
            for (String k : new String[]{"keywords", "front_desc", "front_name", "banner_url", "img_url", "icon_url", "wap_banner_url"})
                c.putIfAbsent(k, "");
            c.p("sort_order", c.i("id")).p("show_index", 1).p("is_show", 1).p("type", 0).p("level", c.i("parent_id") == 0 ? "L1" : "L2");
        }
        for (M g : seed.list("goods")) {
            int id = g.i("id");
            goods.put(id, g);
            Object[] dflt = {"goods_sn", "G" + id, "keywords", "", "goods_unit", "瓶", "is_on_sale", 1, "is_delete", 0, "add_time", TIME.format(Instant.ofEpochMilli(now)),
                    "sort_order", id, "attribute_category", 0, "counter_price", 0, "extra_price", 0, "unit_price", 0, "promotion_desc", "",
                    "promotion_tag", "", "app_exclusive_price", 0, "is_app_exclusive", 0, "is_limited", 0, "cart_num", 0, "proFit", "0",
                    "is_new", 0, "is_hot", 0, "sell_volume", 0, "type", 1};
            for (int i = 0; i < dflt.length; i += 2) g.putIfAbsent((String) dflt[i], dflt[i + 1]);
            int n = 0;
            for (String url : g.objs("gallery").stream().map(String::valueOf).collect(Collectors.toList())) {
                if (n == 0) g.list("gallery").clear();
                g.list("gallery").add(new M().p("id", ++seq).p("goods_id", id).p("img_url", url).p("img_desc", "").p("sort_order", n++));
            }
            n = 0;
            for (M a : g.list("attribute")) a.p("id", ++seq).p("attributeCategoryId", 1).p("inputType", 0).p("sortOrder", n++);
            for (M q : g.list("issue")) q.p("id", ++seq).p("goodsId", String.valueOf(id));
            for (M s : g.list("specificationList"))
                for (M v : s.list("valueList")) v.p("goods_id", id).p("specification_id", s.i("specification_id")).p("name", s.s("name")).putIfAbsent("pic_url", "");
            for (M pr : g.list("products")) products.put(pr.i("id"), pr.p("goods_id", id));
        }
        for (M x : seed.list("groups")) groups.put(x.i("id"), x.p("startTime", now + x.l("startTime") * H).p("endTime", now + x.l("endTime") * H));
        for (M x : seed.list("seckills")) seckills.put(x.i("id"), x.p("startTime", now + x.l("startTime") * H).p("endTime", now + x.l("endTime") * H));
        for (M x : seed.list("coupons")) coupons.put(x.i("id"), x);
        for (M x : seed.list("userCoupons")) userCoupons.add(x.p("user_coupon_id", ++seq).p("used", 0));
        for (M x : seed.list("addresses")) addresses.put(x.i("id"), x.p("isDefault", x.i("is_default")));
        for (M t : seed.list("teams")) {
            long start = now + t.l("startTime") * H;
            teams.put(t.i("id"), t.p("goodsId", groups.get(t.i("groupId")).i("goodsId")).p("startTime", start).p("endTime", start + 24 * H)
                    .p("groupCode", "PT" + t.i("id")));
        }
        for (M o : seed.list("orders")) {
            List<M> items = new ArrayList<>();
            for (M it : o.list("items")) items.add(new M().p("_pr", products.get(it.i("productId"))).p("number", it.i("number"))
                    .p("price", products.get(it.i("productId")).d("retail_price")));
            M order = newOrder(users.get(o.i("userId")), addresses.get(o.i("addressId")), items, "1", "");
            order.p("shipping_name", o.s("shipping_name")).p("shipping_no", o.s("shipping_no")).p("_ship", o.list("shippingList"))
                    .p("pay_time", order.s("add_time")).p("_commented", false);
            status(order, o.i("status"));
        }
    }

    // ---- helpers -------------------------------------------------------------------------------------------------
    static M ok(Object data) {
        return new M().p("errno", 0).p("errmsg", "").p("data", data);
    }

    static M err(int no, String msg) {
        return new M().p("errno", no).p("errmsg", msg).p("data", null);
    }

    static M msg(String msg) { // LoginResult 形状: 成功文字在 errmsg/msg
        return new M().p("errno", 0).p("errmsg", msg).p("code", 0).p("msg", "");
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static int num(Object o) {
        try {
            return (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double r2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return TIME.format(Instant.ofEpochMilli(ms));
    }

    static M need(M u) {
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    static <T> T found(T x, String msg) {
        if (x == null) throw fail(msg);
        return x;
    }

    static M page(List<?> all, M p) {
        int size = p.i("size") > 0 ? p.i("size") : p.i("limit") > 0 ? p.i("limit") : 10, page = Math.max(1, p.i("page")), n = all.size();
        return new M().p("data", new ArrayList<>(all.subList(Math.min((page - 1) * size, n), Math.min(page * size, n))))
                .p("count", n).p("totalPages", (n + size - 1) / size).p("currentPage", page).p("pageSize", size);
    }

    String level(M u) {
        return u == null ? "普通会员" : u.s("levelName");
    }

    double price(M x, M u) {
        switch (level(u)) {
            case "分经销商":
                return x.d("primaryPrice");
            case "总经销商":
                return x.d("secondaryPrice");
            default:
                return x.d("retail_price");
        }
    }

    boolean active(M x) {
        return x.l("startTime") <= now() && now() < x.l("endTime");
    }

    List<M> mine(java.util.Collection<M> all, String key, M u) {
        return all.stream().filter(x -> x.i(key) == u.i("id")).collect(Collectors.toList());
    }

    // ---- views -----------------------------------------------------------------------------------------------------
    M gv(M g) {
        M v = new M();
        g.forEach((k, x) -> {
            if (!(x instanceof List)) v.put(k, x);
        });
        List<M> ps = g.list("products");
        int first = ps.isEmpty() ? 0 : ps.get(0).i("id");
        return v.p("goods_number", ps.stream().mapToInt(x -> x.i("goods_number")).sum()).p("primary_product_id", first).p("product_id", first);
    }

    String specText(M pr) {
        M g = goods.get(pr.i("goods_id"));
        List<String> names = new ArrayList<>();
        for (String id : pr.s("goods_specification_ids").split("_"))
            for (M s : g.list("specificationList"))
                for (M v : s.list("valueList")) if (v.s("id").equals(id)) names.add(v.s("value"));
        return String.join(";", names);
    }

    M pv(M pr) {
        M g = goods.get(pr.i("goods_id"));
        return new M().p("id", pr.i("id")).p("goods_id", g.i("id")).p("goodsId", g.i("id"))
                .p("goods_specification_ids", pr.s("goods_specification_ids")).p("goodsSpecificationIds", pr.s("goods_specification_ids"))
                .p("goods_sn", g.s("goods_sn") + "-" + pr.i("id")).p("goods_number", pr.i("goods_number")).p("totalNum", pr.i("goods_number"))
                .p("retail_price", pr.d("retail_price")).p("retailPrice", pr.d("retail_price"))
                .p("primaryPrice", pr.d("primaryPrice")).p("secondaryPrice", pr.d("secondaryPrice")).p("market_price", g.d("market_price"))
                .p("goods_name", g.s("name")).p("goodsName", g.s("name")).p("list_pic_url", g.s("list_pic_url")).p("listPicUrl", g.s("list_pic_url"));
    }

    M cv(M c, boolean subs) {
        M v = new M();
        v.putAll(c);
        v.p("checked", false).p("subCategoryList", subs ? children(c.i("id")).stream().map(x -> cv(x, false)).collect(Collectors.toList()) : new ArrayList<>());
        return v;
    }

    List<M> children(int id) {
        return cats.values().stream().filter(c -> c.i("parent_id") == id).collect(Collectors.toList());
    }

    List<Integer> catTree(int id) {
        List<Integer> ids = new ArrayList<>(List.of(id));
        children(id).forEach(c -> ids.add(c.i("id")));
        return ids;
    }

    M uv(M u) { // UserInfo
        return new M().p("avatarUrl", u.s("avatar")).p("city", "").p("gender", u.i("gender")).p("nickName", u.s("nickname")).p("province", "")
                .p("incomeAmount", money(u.d("incomeAmount"))).p("rechargeAmount", money(u.d("rechargeAmount"))).p("promoCode", u.s("promoCode"))
                .p("levelName", u.s("levelName")).p("frozenAccount", money(u.d("frozenAccount"))).p("promoCount", promoCount(u)).p("userLevel", userLevel(u));
    }

    M av(M u) { // UserAccount
        return new M().p("userId", u.s("id")).p("password", "").p("gender", u.i("gender")).p("birthday", "").p("register_time", u.s("register_time"))
                .p("last_login_time", u.s("last_login_time")).p("last_login_ip", "127.0.0.1").p("user_level_id", String.valueOf(userLevel(u)))
                .p("nickname", u.s("nickname")).p("mobile", u.s("mobile")).p("register_ip", "127.0.0.1").p("avatar", u.s("avatar"))
                .p("weixin_openid", u.s("openid")).p("username", u.s("mobile")).p("incomeAmount", money(u.d("incomeAmount")))
                .p("rechargeAmount", money(u.d("rechargeAmount"))).p("promoCode", u.s("promoCode")).p("parentUserId", u.s("parentId"))
                .p("promoCount", String.valueOf(promoCount(u))).p("totalConsumAmount", money(u.d("totalConsumAmount")))
                .p("totalValidRecharge", money(u.d("rechargeAmount"))).p("frozenAccount", money(u.d("frozenAccount")))
                .p("weixinUnionid", u.s("unionid")).p("weixinAppOpenid", u.s("openid"));
    }

    int userLevel(M u) {
        List<M> lv = conf.list("levels");
        for (int i = 0; i < lv.size(); i++) if (lv.get(i).s("levelName").equals(u.s("levelName"))) return i + 1;
        return 1;
    }

    int promoCount(M u) {
        return (int) users.values().stream().filter(x -> x.i("parentId") == u.i("id")).count();
    }

    M gpv(M grp) { // GroupBean / GroupListBean 条目
        M g = goods.get(grp.i("goodsId"));
        return new M().p("id", grp.i("id")).p("goodsId", g.i("id")).p("groupPrice", grp.d("groupPrice")).p("marketPrice", g.d("market_price"))
                .p("orgPrice", g.d("retail_price")).p("startTime", grp.l("startTime")).p("endTime", grp.l("endTime")).p("personNum", grp.i("personNum"))
                .p("groupNum", grp.i("personNum")).p("groupOrdNum", spellNum(grp)).p("goodsName", g.s("name")).p("goodsBrief", g.s("goods_brief"))
                .p("listPicUrl", g.s("list_pic_url")).p("primaryPicUrl", g.s("primary_pic_url")).p("groupState", 1).p("openState", 1);
    }

    int spellNum(M grp) {
        return orders.values().stream().filter(o -> o.i("_group") == grp.i("id") && o.i("order_status") != 101)
                .mapToInt(o -> o.i("goodsCount")).sum();
    }

    M skv(M sk) {
        M g = goods.get(sk.i("goodsId"));
        return new M().p("id", sk.i("id")).p("goodsId", g.i("id")).p("name", g.s("name")).p("goodsBrief", g.s("goods_brief"))
                .p("listPicUrl", g.s("list_pic_url")).p("secKillPrice", sk.d("secKillPrice")).p("marketPrice", sk.d("marketPrice"))
                .p("startTime", sk.l("startTime")).p("endTime", sk.l("endTime")).p("killNum", sk.i("killNum")).p("killedNum", sk.i("killedNum"))
                .p("conditionNum", sk.i("conditionNum")).p("secKillState", now() < sk.l("startTime") ? 0 : now() < sk.l("endTime") ? 1 : 2);
    }

    List<Integer> members(M team) {
        return team.objs("members").stream().map(Shop::num).collect(Collectors.toList());
    }

    boolean open(M team) {
        return team.l("endTime") > now() && members(team).size() < groups.get(team.i("groupId")).i("personNum");
    }

    M tv(M team) { // MyGroupOrderBean.DataBean
        M grp = groups.get(team.i("groupId")), g = goods.get(team.i("goodsId"));
        return new M().p("groupOrdId", team.i("id")).p("brandName", brands.getOrDefault(g.i("brand_id"), new M()).s("name"))
                .p("goodsName", g.s("name")).p("listPicUrl", g.s("list_pic_url")).p("groupPrice", grp.d("groupPrice")).p("retailPrice", g.d("retail_price")).p("groupCode", team.s("groupCode"))
                .p("orderTime", team.l("startTime")).p("endTime", team.l("endTime")).p("groupTotalNum", grp.i("personNum"))
                .p("groupUserList", members(team).stream().map(id -> new M().p("avatar", users.get(id).s("avatar"))
                        .p("nickName", users.get(id).s("nickname"))).collect(Collectors.toList()));
    }

    M cartObj(M u) {
        List<M> lines = u == null ? new ArrayList<>() : mine(cart, "user_id", u);
        int cnt = 0, ccnt = 0;
        double amt = 0, camt = 0;
        for (M c : lines) {
            double pr = price(products.get(c.i("product_id")), u);
            c.p("retail_product_price", pr);
            cnt += c.i("number");
            amt += pr * c.i("number");
            if (c.i("checked") == 1) {
                ccnt += c.i("number");
                camt += pr * c.i("number");
            }
        }
        return new M().p("cartList", lines).p("couponInfoList", new ArrayList<>()).p("cartTotal", new M().p("goodsCount", cnt)
                .p("goodsAmount", r2(amt)).p("checkedGoodsCount", ccnt).p("checkedGoodsAmount", r2(camt)));
    }

    static final String[][] STATUS = {{"0", "待付款"}, {"101", "已取消"}, {"102", "已删除"}, {"201", "待发货"}, {"300", "待收货"},
            {"301", "交易完成"}, {"401", "退款中"}, {"402", "退款中"}};

    void status(M o, int st) {
        boolean unpaid = st == 0 || st == 601, commented = Boolean.TRUE.equals(o.get("_commented"));
        String text = "";
        for (String[] s : STATUS) if (s[0].equals(String.valueOf(st))) text = s[1];
        o.p("order_status", st).p("order_status_text", st == 601 ? "待付款" : text).p("pay_status", unpaid || st == 101 ? 0 : 2)
                .p("shipping_status", st == 300 || st == 301 || st == 402 ? 1 : 0).p("updateTime", time(now()))
                .p("handleOption", new M().p("cancel", unpaid).p("delete", st == 101 || st == 301).p("pay", unpaid).p("comment", st == 301 && !commented)
                        .p("delivery", false).p("confirm", st == 300).p("return", st == 201 || st == 300).p("buy", false));
    }

    M order(M u, M p) {
        M o = orders.get(p.i("orderId"));
        if (o == null || o.i("user_id") != u.i("id") || o.i("order_status") == 102) throw fail("订单不存在");
        return o;
    }

    // items: {_pr 货品, number, price 成交单价}
    M newOrder(M u, M addr, List<M> items, String type, String postscript) {
        int id = ++seq, n = 0;
        long t = now();
        double total = 0;
        List<M> og = new ArrayList<>();
        for (M it : items) {
            M pr = (M) it.get("_pr"), g = goods.get(pr.i("goods_id"));
            double price = it.d("price");
            n += it.i("number");
            total += price * it.i("number");
            og.add(new M().p("id", ++seq).p("order_id", id).p("goods_id", g.i("id")).p("product_id", pr.i("id")).p("number", it.i("number"))
                    .p("is_real", 1).p("goods_name", g.s("name")).p("goods_sn", g.s("goods_sn")).p("goods_specifition_name_value", specText(pr))
                    .p("goods_specifition_ids", pr.s("goods_specification_ids")).p("list_pic_url", g.s("list_pic_url")).p("market_price", g.d("market_price"))
                    .p("retail_price", price).p("primaryPrice", price).p("secondaryPrice", price));
            pr.p("goods_number", pr.i("goods_number") - it.i("number"));
        }
        M o = new M().p("id", id).p("order_sn", time(t).replaceAll("\\D", "") + id).p("user_id", u.i("id"))
                .p("consignee", addr.s("userName")).p("country", "中国").p("province", addr.s("provinceName")).p("city", addr.s("cityName"))
                .p("district", addr.s("countyName")).p("address", addr.s("detailInfo")).p("mobile", addr.s("telNumber")).p("postscript", postscript)
                .p("shipping_id", 0).p("shipping_code", "").p("shipping_name", "").p("shipping_no", "").p("pay_id", "").p("pay_name", "微信支付")
                .p("shipping_fee", 0).p("actual_price", r2(total)).p("integral", 0).p("integral_money", 0).p("order_price", r2(total))
                .p("goods_price", r2(total)).p("add_time", time(t)).p("confirm_time", "").p("pay_time", "").p("freight_price", 0).p("coupon_id", "")
                .p("parent_id", 0).p("coupon_price", 0).p("callback_status", 0).p("goodsCount", n).p("full_cut_price", 0)
                .p("full_region", addr.s("provinceName") + addr.s("cityName") + addr.s("countyName")).p("order_type", type).p("payType", 1)
                .p("totalProFit", 0).p("commissionPrice", 0).p("balancePrice", 0).p("goodsList", og).p("_time", t);
        orders.put(id, o);
        status(o, 0);
        return o;
    }

    M appPay(String prepayId) {
        String nonce = Long.toHexString(rnd.nextLong());
        // The sign here is the uppercase hex of a Java String hashCode of the prepay id plus the
        // nonce, and the prepay id is made up locally. WeChat Pay instead requires a signature
        // over the sorted parameters with the merchant key and a prepay id from its own order API,
        // so a real WeChat client would reject this payload.
        return new M().p("appid", conf.s("wxAppId")).p("noncestr", nonce).p("package", "Sign=WXPay").p("packageString", "Sign=WXPay")
                .p("partnerid", conf.s("wxPartnerId")).p("prepayid", prepayId).p("sign", Integer.toHexString((prepayId + nonce).hashCode()).toUpperCase())
                .p("timestamp", String.valueOf(now() / 1000));
    }

    String sendCode(M p) {
        String code = String.format("%04d", rnd.nextInt(10_000));
        sms.put(p.s("phone"), code);
        return code;
    }

    static String aes(String s) { // 与 App 的 AESOperator 相同: AES/ECB/PKCS5Padding, Base64
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec("mimeria.aes.key1".getBytes(StandardCharsets.UTF_8), "AES"));
            return java.util.Base64.getEncoder().encodeToString(c.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) throw fail("验证码错误");
        sms.remove(mobile);
    }

    M byMobile(String mobile) {
        return users.values().stream().filter(x -> !mobile.isEmpty() && mobile.equals(x.s("mobile"))).findFirst().orElse(null);
    }

    M newUser(String mobile, String nick) {
        int id = ++seq;
        M u = new M().p("id", id).p("mobile", mobile).p("nickname", nick).p("avatar", "").p("gender", 0).p("levelName", "普通会员")
                .p("promoCode", "P" + id).p("parentId", 0).p("rechargeAmount", 0).p("incomeAmount", 0).p("frozenAccount", 0)
                .p("totalConsumAmount", 0).p("register_time", time(now()));
        users.put(id, u);
        return u;
    }

    String login(M u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.i("id"));
        u.p("last_login_time", time(now()));
        return t;
    }

    // ---- dispatch --------------------------------------------------------------------------------------------------
    synchronized Object call(String api, M p, String token, List<Object[]> files, String base) {
        M u = token == null ? null : users.get(tokens.get(token));
        try {
            return route(api, p, u, files, base);
        } catch (Fail f) {
            return err(f.no, f.getMessage()).p("data", EMPTY.get(api)).p("code", f.no).p("msg", "");
        }
    }

    Object route(String api, M p, M u, List<Object[]> files, String base) {
        switch (api) {
            // ---- 首页/分类/商品/搜索
            case "index/index": {
                long t = now();
                return ok(new M().p("banner", banners).p("channel", channels).p("brandList", new ArrayList<>(brands.values()))
                        .p("newGoodsList", goods.values().stream().filter(g -> g.i("is_new") == 1).map(this::gv).collect(Collectors.toList()))
                        .p("hotGoodsList", goods.values().stream().filter(g -> g.i("is_hot") == 1).map(this::gv).collect(Collectors.toList()))
                        .p("groupList", groups.values().stream().filter(this::active).map(this::gpv).collect(Collectors.toList()))
                        .p("categoryList", children(0).stream().map(c -> new M().p("id", c.s("id")).p("name", c.s("name"))
                                .p("goodsList", goods.values().stream().filter(g -> catTree(c.i("id")).contains(g.i("category_id"))).limit(6)
                                        .map(this::gv).collect(Collectors.toList()))).collect(Collectors.toList()))
                        .p("secKillList", seckills.values().stream().filter(s -> s.l("endTime") > t).map(this::skv).collect(Collectors.toList())));
            }
            case "index/brand":
                return ok(new M().p("brandList", new ArrayList<>(brands.values())));
            case "catalog/index": {
                List<M> top = children(0).stream().map(c -> cv(c, true)).collect(Collectors.toList());
                return ok(new M().p("categoryList", top).p("currentCategory", top.isEmpty() ? null : top.get(0)));
            }
            case "catalog/current": {
                M c = cats.getOrDefault(p.i("id"), children(0).get(0));
                return ok(new M().p("currentCategory", cv(c, true)));
            }
            case "goods/category": {
                M c = found(cats.get(p.i("id")), "分类不存在"), parent = c.i("parent_id") == 0 ? c : cats.get(c.i("parent_id"));
                return ok(new M().p("currentCategory", cv(c, true)).p("parentCategory", cv(parent, false))
                        .p("brotherCategory", children(parent.i("id")).stream().map(x -> cv(x, false)).collect(Collectors.toList())));
            }
            case "goods/count":
                return ok(new M().p("goodsCount", String.valueOf(goods.size())));
            case "goods/list": {
                String kw = p.s("keyword").trim(), sp = p.s("startPrice"), ep = p.s("endPrice");
                if (u != null && !kw.isEmpty()) {
                    history.removeIf(h -> h.i("user_id") == u.i("id") && h.s("keyword").equals(kw));
                    history.add(0, new M().p("user_id", u.i("id")).p("keyword", kw));
                }
                List<M> base0 = goods.values().stream().filter(g -> kw.isEmpty() || g.s("name").contains(kw) || g.s("keywords").contains(kw))
                        .filter(g -> p.i("brandId") == 0 || g.i("brand_id") == p.i("brandId")).filter(g -> p.i("isNew") != 1 || g.i("is_new") == 1)
                        .filter(g -> p.i("isHot") != 1 || g.i("is_hot") == 1).filter(g -> sp.isEmpty() || price(g, u) >= p.d("startPrice"))
                        .filter(g -> ep.isEmpty() || price(g, u) <= p.d("endPrice")).collect(Collectors.toList());
                List<Integer> tree = catTree(p.i("categoryId"));
                List<M> list = base0.stream().filter(g -> p.i("categoryId") == 0 || tree.contains(g.i("category_id"))).collect(Collectors.toList());
                if (p.s("sort").equals("price")) list.sort(Comparator.comparingDouble(g -> price(g, u) * (p.s("order").equals("desc") ? -1 : 1)));
                else if (p.s("sort").startsWith("sell")) list.sort(Comparator.comparingInt(g -> -g.i("sell_volume")));
                List<M> filter = new ArrayList<>(List.of(new M().p("id", 0).p("name", "全部").p("checked", p.i("categoryId") == 0)));
                base0.stream().map(g -> g.i("category_id")).distinct().forEach(id -> filter.add(cv(cats.get(id), false).p("checked", id == p.i("categoryId"))));
                M pg = page(list.stream().map(this::gv).collect(Collectors.toList()), p.p("size", p.i("size") > 0 ? p.i("size") : 100));
                return ok(pg.p("goodsList", pg.get("data")).p("filterCategory", filter));
            }
            case "goods/detail": {
                M g = found(goods.get(p.i("id")), "商品不存在");
                int id = g.i("id");
                if (u != null) {
                    footprints.removeIf(f -> f.i("user_id") == u.i("id") && f.i("goods_id") == id);
                    footprints.add(0, new M().p("id", ++seq).p("user_id", u.i("id")).p("goods_id", id).p("_time", now()));
                }
                List<M> cs = comments.stream().filter(c -> c.i("value_id") == id).collect(Collectors.toList());
                M d = new M().p("info", gv(g)).p("gallery", g.list("gallery")).p("attribute", g.list("attribute"))
                        .p("userHasCollect", u != null && collects.stream().anyMatch(c -> c.i("user_id") == u.i("id") && c.i("value_id") == id) ? 1 : 0)
                        .p("issue", g.list("issue")).p("comment", new M().p("count", cs.size()).p("data", cs))
                        .p("brand", brands.getOrDefault(g.i("brand_id"), new M())).p("specificationList", g.list("specificationList"))
                        .p("productList", g.list("products").stream().map(this::pv).collect(Collectors.toList()))
                        .p("userInfo", new M().p("promoCount", u == null ? 0 : promoCount(u)));
                M grp = groups.values().stream().filter(x -> x.i("goodsId") == id && active(x)).findFirst().orElse(null);
                if (g.i("type") == 3 && grp != null) {
                    List<M> open = teams.values().stream().filter(t -> t.i("groupId") == grp.i("id") && open(t)).collect(Collectors.toList());
                    d.p("goodsGroupInfo", new M().p("groupId", grp.i("id")).p("groupPrice", grp.d("groupPrice")).p("personNum", grp.i("personNum"))
                            .p("spellNum", spellNum(grp)).p("spellCount", open.stream().mapToInt(t -> members(t).size()).sum())
                            .p("groupList", open.stream().map(t -> {
                                M leader = users.get(members(t).get(0));
                                return new M().p("id", t.i("id")).p("groupId", grp.i("id")).p("groupFlag", u != null && members(t).contains(u.i("id")) ? 1 : 0)
                                        .p("userName", leader.s("nickname")).p("userPortrait", leader.s("avatar"))
                                        .p("poorNumbers", grp.i("personNum") - members(t).size()).p("startTime", t.l("startTime")).p("endTime", t.l("endTime"));
                            }).collect(Collectors.toList()))
                            .p("groupProductList", g.list("products").stream().map(pr -> new M().p("id", pr.i("id")).p("goodsName", g.s("name"))
                                    .p("goodsSpecificationIds", pr.s("goods_specification_ids")).p("retailPrice", grp.d("groupPrice"))
                                    .p("primaryPrice", grp.d("groupPrice")).p("secondaryPrice", grp.d("groupPrice"))).collect(Collectors.toList()))
                            .p("shopList", shops));
                }
                seckills.values().stream().filter(s -> s.i("goodsId") == id && s.l("endTime") > now()).findFirst()
                        .filter(s -> g.i("type") == 2).ifPresent(s -> d.p("seckillInfo", skv(s)));
                return ok(d);
            }
            case "goods/related": {
                M g = found(goods.get(p.i("id")), "商品不存在");
                return ok(new M().p("goodsList", goods.values().stream().filter(x -> x != g && x.i("category_id") == g.i("category_id"))
                        .limit(6).map(this::gv).collect(Collectors.toList())));
            }
            case "goods/new":
                return ok(new M().p("bannerInfo", new M().p("imgUrl", conf.s("newGoodsBanner")).p("name", "新品首发")));
            case "goods/queryShop":
                return ok(new M().p("data", shops));
            case "brand/list":
                return ok(page(new ArrayList<>(brands.values()), p));
            case "search/index":
                return ok(new M().p("defaultKeyword", keywords.stream().filter(k -> k.i("is_default") == 1).findFirst().orElse(null))
                        .p("historyKeywordList", u == null ? List.of() : history.stream().filter(h -> h.i("user_id") == u.i("id")).map(h -> h.s("keyword")).collect(Collectors.toList()))
                        .p("hotKeywordList", keywords.stream().filter(k -> k.i("is_hot") == 1).map(k -> new M().p("keyword", k.s("keyword"))
                                .p("is_hot", true).p("scheme_url", k.s("scheme_url"))).collect(Collectors.toList())));
            case "search/clearhistory":
                history.removeIf(h -> h.i("user_id") == need(u).i("id"));
                return ok("清除成功");
            case "search/helper":
                return ok(goods.values().stream().map(g -> g.s("name")).filter(n -> !p.s("keyword").isEmpty() && n.contains(p.s("keyword"))).collect(Collectors.toList()));
            case "qrCode/qrCode":
                return ok(new M().p("qrCode", base + "/stub/qr.png?scene=" + URLEncoder.encode(p.s("scene") + "&page=" + p.s("page"), StandardCharsets.UTF_8)));

            // ---- 购物车
            case "cart/index":
                return ok(cartObj(u));
            case "cart/add": {
                M pr = found(products.get(p.i("productId")), "商品不存在"), g = goods.get(pr.i("goods_id"));
                M line = cart.stream().filter(c -> c.i("user_id") == need(u).i("id") && c.i("product_id") == pr.i("id")).findFirst().orElse(null);
                int n = p.i("number") + (line == null ? 0 : line.i("number"));
                if (p.i("number") <= 0 || n > pr.i("goods_number")) throw fail("库存不足");
                if (line == null) {
                    cart.add(line = new M().p("id", ++seq).p("user_id", u.i("id")).p("session_id", "").p("goods_id", g.i("id")).p("product_id", pr.i("id"))
                            .p("checked", 1).p("goods_sn", g.s("goods_sn")).p("goods_name", g.s("name")).p("list_pic_url", g.s("list_pic_url"))
                            .p("goods_specifition_name_value", specText(pr)).p("goods_specifition_ids", pr.s("goods_specification_ids"))
                            .p("market_price", g.d("market_price")).p("retail_price", pr.d("retail_price")).p("primaryPrice", pr.d("primaryPrice"))
                            .p("secondaryPrice", pr.d("secondaryPrice")).p("crash_save_price", 0).p("isOnSale", 1).p("placeType", "1")
                            .p("groupOrdId", 0).p("groupId", 0).p("goodsType", 1).p("groupNum", 0));
                }
                line.p("number", n);
                return ok(cartObj(u));
            }
            case "cart/update": {
                M line = cart.stream().filter(c -> c.i("user_id") == need(u).i("id") && c.i("id") == p.i("id")).findFirst().orElseThrow(() -> fail("购物车中没有该商品"));
                if (p.i("number") <= 0 || p.i("number") > products.get(line.i("product_id")).i("goods_number")) throw fail("库存不足");
                line.p("number", p.i("number"));
                M c = cartObj(u);
                return ok(new M().p("list", c).p("cartList", c.get("cartList")).p("cartTotal", c.get("cartTotal")));
            }
            case "cart/minus": {
                M line = cart.stream().filter(c -> c.i("user_id") == need(u).i("id") && c.i("product_id") == p.i("productId")).findFirst().orElseThrow(() -> fail("购物车中没有该商品"));
                line.p("number", line.i("number") - Math.max(1, p.i("number")));
                if (line.i("number") <= 0) cart.remove(line);
                return ok(new M().p("list", ((M) cartObj(u).get("cartTotal")).i("goodsCount")));
            }
            case "cart/delete":
            case "cart/checked": {
                List<String> ids = Arrays.asList(p.s("productIds").split(","));
                for (M c : new ArrayList<>(mine(cart, "user_id", need(u))))
                    if (ids.contains(c.s("product_id"))) {
                        if (api.equals("cart/delete")) cart.remove(c);
                        else c.p("checked", p.i("isChecked"));
                    }
                return ok(cartObj(u));
            }

            // ---- 下单/支付
            case "buy/add": {
                M pr = found(products.get(p.i("productId")), "商品不存在");
                if (p.i("number") <= 0 || p.i("number") > pr.i("goods_number")) throw fail("库存不足");
                slots.put(need(u).i("id"), new M().p("productId", pr.i("id")).p("number", p.i("number")));
                return ok("");
            }
            case "buy/killAdd": {
                M sk = found(seckills.get(p.i("skillId")), "活动不存在"), pr = found(products.get(p.i("productId")), "商品不存在");
                if (pr.i("goods_id") != sk.i("goodsId")) throw fail("商品不存在");
                if (!active(sk)) throw fail("不在活动时间内");
                if (sk.i("killedNum") >= sk.i("killNum") || pr.i("goods_number") < 1) throw fail("活动太劲爆，库存不足");
                if (promoCount(need(u)) < sk.i("conditionNum")) throw fail("推广人数不足" + sk.i("conditionNum") + "人");
                slots.put(u.i("id"), new M().p("productId", pr.i("id")).p("number", 1).p("_kill", sk.i("id")));
                return ok("");
            }
            case "group/addGroupBuy": {
                need(u);
                M pr = found(products.get(p.i("productId")), "商品不存在"), team = null, grp;
                if (p.i("groupOrdId") > 0) {
                    team = found(teams.get(p.i("groupOrdId")), "该团不存在");
                    grp = groups.get(team.i("groupId"));
                    if (members(team).contains(u.i("id"))) throw fail("您已在该团中");
                    if (!open(team)) throw fail("该团已满或已结束");
                } else {
                    grp = groups.get(p.i("groupId"));
                    if (grp == null && teams.containsKey(p.i("groupId"))) grp = groups.get(teams.get(p.i("groupId")).i("groupId"));
                    if (grp == null) grp = groups.values().stream().filter(x -> x.i("goodsId") == pr.i("goods_id")).findFirst().orElse(null);
                }
                if (grp == null || !active(grp)) throw fail("拼团活动已结束");
                if (p.i("number") <= 0 || p.i("number") > pr.i("goods_number")) throw fail("库存不足");
                slots.put(u.i("id"), new M().p("productId", pr.i("id")).p("number", p.i("number")).p("_group", grp.i("id")).p("_team", team == null ? 0 : team.i("id")));
                return ok("");
            }
            case "order/submit": {
                need(u);
                M addr = addresses.get(p.i("addressId"));
                if (addr == null || addr.i("userId") != u.i("id"))
                    addr = found(mine(addresses.values(), "userId", u).stream().filter(a -> a.i("is_default") == 1).findFirst().orElse(null), "请选择收货地址");
                List<M> items = new ArrayList<>(), lines = new ArrayList<>();
                M slot = null, sk = null, grp = null, team = null;
                if (p.s("type").equals("cart")) {
                    lines = mine(cart, "user_id", u).stream().filter(c -> c.i("checked") == 1).collect(Collectors.toList());
                    for (M c : lines) items.add(new M().p("_pr", products.get(c.i("product_id"))).p("number", c.i("number")));
                } else if ((slot = slots.get(u.i("id"))) != null) {
                    items.add(new M().p("_pr", products.get(slot.i("productId"))).p("number", slot.i("number")));
                    sk = seckills.get(slot.i("_kill"));
                    grp = groups.get(slot.i("_group"));
                    team = teams.get(slot.i("_team"));
                }
                if (items.isEmpty()) throw fail("请选择要购买的商品");
                if (sk != null && (!active(sk) || sk.i("killedNum") >= sk.i("killNum"))) throw fail("活动太劲爆，库存不足");
                if (team != null && (!open(team) || members(team).contains(u.i("id")))) throw fail("该团已满或已结束");
                for (M it : items) {
                    M pr = (M) it.get("_pr");
                    if (pr.i("goods_number") < it.i("number")) throw fail(goods.get(pr.i("goods_id")).s("name") + " 库存不足");
                    it.p("price", sk != null ? sk.d("secKillPrice") : grp != null ? grp.d("groupPrice") : price(pr, u));
                }
                double total = items.stream().mapToDouble(it -> it.d("price") * it.i("number")).sum(), cut = 0;
                List<M> used = new ArrayList<>();
                for (String cid : p.s("couponId").split(",")) {
                    M uc = userCoupons.stream().filter(x -> x.i("user_coupon_id") == num(cid) && num(cid) > 0 && x.i("userId") == u.i("id") && x.i("used") == 0)
                            .findFirst().orElse(null);
                    M t = uc == null ? null : coupons.get(uc.i("couponId"));
                    if (t != null && t.d("min_amount") < total && total < t.d("max_amount")) {
                        used.add(uc);
                        cut += t.d("type_money");
                    }
                }
                M o = newOrder(u, addr, items, sk != null ? "3" : grp != null ? "2" : "1", p.s("postscript"));
                for (M uc : used) uc.p("used", 1).p("orderId", o.i("id"));
                o.p("coupon_id", used.stream().map(x -> x.s("user_coupon_id")).collect(Collectors.joining(","))).p("_coupons", used)
                        .p("coupon_price", r2(cut)).p("actual_price", r2(Math.max(0, total - cut))).p("order_price", r2(Math.max(0, total - cut)));
                if (sk != null) sk.p("killedNum", sk.i("killedNum") + 1).p("_kill", 0);
                o.p("_kill", sk == null ? 0 : sk.i("id")).p("_group", grp == null ? 0 : grp.i("id"));
                if (grp != null) {
                    if (team == null) {
                        team = new M().p("id", ++seq).p("groupId", grp.i("id")).p("goodsId", grp.i("goodsId")).p("members", new ArrayList<>())
                                .p("startTime", now()).p("endTime", now() + 24 * H);
                        teams.put(team.i("id"), team.p("groupCode", "PT" + team.i("id")));
                    }
                    team.objs("members").add(u.i("id"));
                    o.p("_team", team.i("id"));
                }
                cart.removeAll(lines);
                slots.remove(u.i("id"));
                return ok(new M().p("orderInfo", o));
            }
            case "pay/prepay": {
                M o = order(need(u), p);
                if (o.i("order_status") != 0 && o.i("order_status") != 601) throw fail("订单已取消");
                return ok(new M().p("appPayVo", appPay("wx" + o.s("order_sn"))).p("orderId", o.i("id")).p("rechargerOrderId", ""));
            }
            case "pay/query":
            case "order/updateSuccess": {
                M o = order(need(u), p);
                int st = o.i("order_status");
                if (st == 0 || st == 601 || st == 101) throw fail("订单未支付");
                return ok(api.equals("pay/query") ? String.valueOf(st) : new M().p("orderId", o.i("id")));
            }
            case "pay/index":
                return ok("");
            case "order/list":
                return ok(page(mine(orders.values(), "user_id", need(u)).stream().filter(o -> o.i("order_status") != 102)
                        .sorted(Comparator.comparingLong(o -> -o.l("_time"))).collect(Collectors.toList()), p));
            case "order/query":
                return ok(new M().p("data", mine(orders.values(), "user_id", need(u)).stream()
                        .filter(o -> o.i("order_status") == 301 && !Boolean.TRUE.equals(o.get("_commented"))).collect(Collectors.toList())));
            case "order/detail": {
                M o = order(need(u), p);
                return ok(new M().p("orderInfo", o).p("orderGoods", o.get("goodsList")).p("handleOption", o.get("handleOption"))
                        .p("couponVo", o.list("_coupons").stream().map(uc -> new M().p("name", coupons.get(uc.i("couponId")).s("name"))).collect(Collectors.toList()))
                        .p("shippingList", o.list("_ship")));
            }
            case "order/cancelOrder": {
                M o = order(need(u), p);
                if (o.i("order_status") != 0 && o.i("order_status") != 601) throw fail("订单当前状态不能取消");
                for (M g : o.list("goodsList")) products.get(g.i("product_id")).p("goods_number", products.get(g.i("product_id")).i("goods_number") + g.i("number"));
                for (M uc : o.list("_coupons")) uc.p("used", 0).p("orderId", 0);
                M sk = seckills.get(o.i("_kill")), team = teams.get(o.i("_team"));
                if (sk != null) sk.p("killedNum", sk.i("killedNum") - 1);
                if (team != null) {
                    team.objs("members").removeIf(x -> num(x) == u.i("id"));
                    if (team.list("members").isEmpty()) teams.remove(team.i("id"));
                }
                status(o, 101);
                return ok("取消成功");
            }
            case "order/confirmOrder": {
                M o = order(need(u), p);
                if (o.i("order_status") != 300) throw fail("订单当前状态不能确认收货");
                o.p("confirm_time", time(now()));
                status(o, 301);
                M parent = users.get(u.i("parentId"));
                if (parent != null) {
                    double amount = r2(o.d("actual_price") * conf.d("promotRate"));
                    parent.p("incomeAmount", r2(parent.d("incomeAmount") + amount));
                    promots.add(new M().p("id", String.valueOf(++seq)).p("userId", parent.s("id")).p("promotUserId", u.s("id")).p("orderId", o.s("id"))
                            .p("goodsName", o.list("goodsList").get(0).s("goods_name")).p("orderStatus", 301).p("actualPrice", money(o.d("actual_price")))
                            .p("amount", money(amount)).p("addTime", time(now())).p("promotNickName", u.s("nickname")));
                }
                return ok("确认收货成功");
            }
            case "order/delete": {
                M o = order(need(u), p);
                if (o.i("order_status") != 101 && o.i("order_status") != 301) throw fail("订单当前状态不能删除");
                status(o, 102);
                return ok("删除成功");
            }
            case "order/applyForRefund": {
                M o = order(need(u), p);
                int st = o.i("order_status");
                if (st != 201 && st != 300) throw fail("订单当前状态不能退款");
                refunds.add(new M().p("orderId", o.i("id")).p("applyType", p.i("applyType")).p("applyReason", p.s("applyReason"))
                        .p("imagesList", p.get("imagesList")).p("applyExplain", p.s("applyExplain")).p("applyPrice", p.s("applyPrice"))
                        .p("originalPrice", p.s("originalPrice")).p("addTime", time(now())));
                status(o, st == 201 ? 401 : 402);
                return ok("退款申请已提交");
            }
            case "comment/post": {
                M o = order(need(u), p.p("orderId", p.get("valueId")));
                if (o.i("order_status") != 301 || Boolean.TRUE.equals(o.get("_commented"))) throw fail("该订单不能评价");
                o.p("_commented", true);
                status(o, 301);
                for (M g : o.list("goodsList"))
                    comments.add(new M().p("id", ++seq).p("value_id", g.i("goods_id")).p("order_id", o.i("id")).p("content", p.s("content"))
                            .p("pic_list", p.get("imagesList") == null ? List.of() : p.get("imagesList")).p("add_time", time(now()))
                            .p("nickname", u.s("nickname")).p("avatar", u.s("avatar")));
                return msg("评论成功");
            }
            case "pay/recharge": {
                if (p.d("rechargeAmount") <= 0) throw fail("充值金额不正确");
                String id = String.valueOf(++seq);
                recharges.put(id, new M().p("id", id).p("userId", need(u).i("id")).p("rechargeAmount", money(p.d("rechargeAmount"))).p("payType", p.i("payType"))
                        .p("payAccount", p.d("rechargeAmount")).p("orderStatus", 0).p("addTime", time(now())).p("confirmTime", "").p("payId", ""));
                return ok(new M().p("appPayVo", appPay("wxR" + id)).p("rechargerOrderId", id).p("orderId", 0));
            }
            case "pay/queryRechargeOrder": {
                M r = recharges.get(p.s("orderId"));
                if (r == null || r.i("userId") != need(u).i("id")) throw fail("充值订单不存在");
                if (r.i("orderStatus") != 301) throw fail("充值未完成");
                return ok("充值成功");
            }
            case "userRechargeRecord/list": {
                List<M> l = mine(recharges.values(), "userId", need(u));
                java.util.Collections.reverse(l);
                return ok(page(l, p));
            }

            // ---- 地址
            case "address/list":
                return ok(mine(addresses.values(), "userId", need(u)));
            case "address/save": {
                M a = addresses.get(p.i("id"));
                if (a == null || a.i("userId") != need(u).i("id")) addresses.put(++seq, a = new M().p("id", seq).p("userId", u.i("id")));
                for (String k : new String[]{"userName", "telNumber", "provinceName", "cityName", "countyName", "detailInfo"}) a.p(k, p.s(k));
                a.p("postalCode", p.s("postalCode")).p("nationalCode", p.s("nationalCode")).p("is_default", p.i("is_default")).p("isDefault", p.i("is_default"));
                if (a.i("is_default") == 1)
                    for (M x : mine(addresses.values(), "userId", u)) if (x != a) x.p("is_default", 0).p("isDefault", 0);
                return ok(new M().p("list", mine(addresses.values(), "userId", u)));
            }
            case "address/delete": {
                M a = addresses.get(p.i("id"));
                if (a == null || a.i("userId") != need(u).i("id")) throw fail("地址不存在");
                addresses.remove(p.i("id"));
                return ok("删除成功");
            }
            case "address/isDefault":
                return ok(mine(addresses.values(), "userId", need(u)).stream().anyMatch(a -> a.i("is_default") == 1));

            // ---- 用户
            case "auth/login": {
                M x = byMobile(p.s("mobile"));
                if (x == null || x.get("password") == null || !x.s("password").equals(p.s("password")))
                    return err(1, "login fail thorw exception").p("code", 1).p("msg", "");
                return new M().p("errno", 0).p("errmsg", "").p("code", 0).p("msg", "").p("token", login(x)).p("expire", 7 * 24 * 3600);
            }
            case "register/registSMSCode":
            case "register/resetPasswordSMSCode":
            case "user/smscode":
                if (p.s("phone").isEmpty()) throw fail("请输入手机号");
                sendCode(p);
                return ok("验证码已发送").p("code", 0).p("msg", "");
            case "register/register": {
                if (byMobile(p.s("mobile")) != null) throw fail("该手机号已注册");
                M parent = p.s("promoCode").isEmpty() ? null : found(users.values().stream().filter(x -> x.s("promoCode").equals(p.s("promoCode")))
                        .findFirst().orElse(null), "推荐码不存在");
                checkCode(p.s("mobile"), p.s("smsCode"));
                M x = newUser(p.s("mobile"), p.s("userName").isEmpty() ? p.s("mobile") : p.s("userName")).p("password", p.s("password"));
                if (parent != null) x.p("parentId", parent.i("id"));
                return msg("").p("msg", "注册成功");
            }
            case "register/resetPassword": {
                M x = found(byMobile(p.s("mobile")), "该手机号未注册");
                checkCode(p.s("mobile"), p.s("smsCode"));
                x.p("password", p.s("password"));
                return msg("").p("msg", "密码修改成功");
            }
            case "user/bindMobile": {
                M x = byMobile(p.s("mobile"));
                if (x != null && x != need(u)) throw fail("该手机号已被绑定");
                checkCode(p.s("mobile"), p.s("mobile_code"));
                need(u).p("mobile", p.s("mobile")).p("password", aes(p.s("password"))); // 绑定时明文, 登录时为 AESOperator 密文
                return msg("").p("msg", "绑定成功");
            }
            case "auth/loginByWeixinForApp": {
                M wx = p.get("userInfo") instanceof M ? (M) p.get("userInfo") : new M();
                if (wx.s("openid").isEmpty()) throw fail("微信登录失败");
                M x = users.values().stream().filter(y -> y.s("openid").equals(wx.s("openid"))).findFirst()
                        .orElseGet(() -> newUser("", wx.s("nickname")).p("openid", wx.s("openid")).p("unionid", wx.s("unionid")).p("avatar", wx.s("headimgurl")));
                return ok(new M().p("token", login(x)).p("userInfo", uv(x)));
            }
            case "user/getUserInfo":
                return ok(new M().p("userInfo", uv(need(u))));
            case "user/getUserLevel":
                return ok(need(u).s("levelName"));
            case "user/judgeUserLevel": {
                M info = (M) conf.get("levelInfo");
                return ok(new M().p("isPrompt", u != null).p("isUpgradeGeneral", u != null && userLevel(u) < 2).p("isUpgradeOrdinary", u != null && userLevel(u) < 3)
                        .p("userLevel", u == null ? null : u.s("levelName")).p("generalInfo", info.list("generalInfo")).p("ordinaryInfo", info.list("ordinaryInfo"))
                        .p("generalPrivilege", info.list("generalPrivilege")).p("ordinaryPrivilege", info.list("ordinaryPrivilege")));
            }
            case "user/systemRecharUpStrategyTips":
                return ok(new M().p("rechargeTips", conf.get("rechargeTips")));
            case "feedback/save":
                feedbacks.add(new M().p("userId", u == null ? 0 : u.i("id")).p("mobile", p.s("mobile")).p("index", p.i("index")).p("content", p.s("content")));
                return ok("感谢您的反馈");

            // ---- 收藏/足迹
            case "collect/addordelete": {
                int gid = p.i("valueId");
                found(goods.get(gid), "商品不存在");
                if (collects.removeIf(c -> c.i("user_id") == need(u).i("id") && c.i("value_id") == gid)) return ok(new M().p("type", "delete"));
                collects.add(new M().p("id", ++seq).p("user_id", u.i("id")).p("value_id", gid).p("add_time", now()).p("is_attention", 0).p("type_id", p.i("typeId")));
                return ok(new M().p("type", "add"));
            }
            case "collect/list":
                return ok(mine(collects, "user_id", need(u)).stream().map(c -> {
                    M g = goods.get(c.i("value_id")), v = new M();
                    v.putAll(c);
                    return v.p("name", g.s("name")).p("list_pic_url", g.s("list_pic_url")).p("goods_brief", g.s("goods_brief")).p("retail_price", price(g, u));
                }).collect(Collectors.toList()));
            case "footprint/list":
            case "footprint/sharelist": {
                Map<String, List<M>> days = new LinkedHashMap<>();
                for (M f : mine(footprints, "user_id", need(u))) {
                    M g = goods.get(f.i("goods_id"));
                    String day = time(f.l("_time")).substring(0, 10);
                    days.computeIfAbsent(day, k -> new ArrayList<>()).add(new M().p("id", f.s("id")).p("user_id", f.s("user_id")).p("goods_id", f.s("goods_id"))
                            .p("add_time", day).p("referrer", 0).p("name", g.s("name")).p("list_pic_url", g.s("list_pic_url"))
                            .p("goods_brief", g.s("goods_brief")).p("retail_price", price(g, u)).p("avatar", u.s("avatar")).p("nickname", u.s("nickname")));
                }
                return ok(page(new ArrayList<>(days.values()), p));
            }
            case "footprint/delete":
                footprints.removeIf(f -> f.i("user_id") == need(u).i("id") && (p.i("footprintId") == 0 || f.i("id") == p.i("footprintId")));
                return ok("");

            // ---- 优惠券
            case "coupon/goodsCouponList":
                return ok(coupons.values().stream().filter(c -> c.list("goodsIds").isEmpty() || c.objs("goodsIds").stream().anyMatch(x -> num(x) == p.i("goodsId")))
                        .map(c -> new M().p("id", c.i("id")).p("name", c.s("name")).p("type_money", c.d("type_money")).p("send_type", c.i("send_type"))
                                .p("min_amount", c.d("min_amount")).p("max_amount", c.d("max_amount")).p("use_end_date", c.s("use_end_date"))
                                .p("receive_status", u != null && userCoupons.stream().anyMatch(x -> x.i("userId") == u.i("id") && x.i("couponId") == c.i("id")) ? 1 : 0))
                        .collect(Collectors.toList()));
            case "coupon/receive": {
                M c = found(coupons.get(p.i("couponId")), "优惠券不存在");
                if (userCoupons.stream().anyMatch(x -> x.i("userId") == need(u).i("id") && x.i("couponId") == c.i("id"))) throw fail("您已领取过该优惠券");
                userCoupons.add(new M().p("user_coupon_id", ++seq).p("userId", u.i("id")).p("couponId", c.i("id")).p("used", 0));
                return ok("领取成功");
            }
            case "coupon/listByGoods":
            case "coupon/list": {
                double total = p.d("goodsTotalPrice");
                List<String> gids = Arrays.asList(p.s("goodsIds").split(","));
                return ok(mine(userCoupons, "userId", need(u)).stream().filter(x -> api.equals("coupon/list") || x.i("used") == 0).map(x -> {
                    M c = coupons.get(x.i("couponId"));
                    boolean fits = c.list("goodsIds").isEmpty() || c.objs("goodsIds").stream().anyMatch(g -> gids.contains(String.valueOf(num(g))));
                    return new M().p("user_coupon_id", x.i("user_coupon_id")).p("id", c.i("id")).p("name", c.s("name")).p("type_money", c.d("type_money"))
                            .p("send_type", c.i("send_type")).p("min_amount", c.d("min_amount")).p("max_amount", c.d("max_amount"))
                            .p("use_end_date", c.s("use_end_date")).p("used", x.i("used"))
                            .p("enabled", x.i("used") == 0 && fits && c.d("min_amount") < total && total < c.d("max_amount") ? 1 : 0);
                }).collect(Collectors.toList()));
            }

            // ---- 拼团/秒杀
            case "group/groupList":
                return ok(page(groups.values().stream().filter(this::active).map(this::gpv).collect(Collectors.toList()), p));
            case "group/myGroupList":
                return ok(page(teams.values().stream().filter(t -> members(t).contains(need(u).i("id")) && open(t)).map(t -> {
                    M grp = groups.get(t.i("groupId")), g = goods.get(t.i("goodsId"));
                    M o = orders.values().stream().filter(x -> x.i("_team") == t.i("id") && x.i("user_id") == u.i("id")).findFirst().orElse(null);
                    return new M().p("goodsId", g.i("id")).p("groupOrdId", t.i("id")).p("goodsName", g.s("name")).p("listPicUrl", g.s("list_pic_url"))
                            .p("groupPrice", grp.d("groupPrice")).p("orgPrice", g.d("retail_price")).p("startTime", t.l("startTime")).p("endTime", t.l("endTime"))
                            .p("specifications", o == null ? "" : o.list("goodsList").get(0).s("goods_specifition_name_value"));
                }).collect(Collectors.toList()), p));
            case "group/myActivityList":
                return ok(page(mine(orders.values(), "user_id", need(u)).stream().filter(o -> o.i("order_status") != 102 && !o.s("order_type").equals("1"))
                        .sorted(Comparator.comparingLong(o -> -o.l("_time"))).map(o -> {
                            M og = o.list("goodsList").get(0);
                            return new M().p("orderId", o.i("id")).p("orderSn", o.s("order_sn")).p("orderType", o.i("order_type")).p("goodsId", og.i("goods_id"))
                                    .p("goodsName", og.s("goods_name")).p("listPicUrl", og.s("list_pic_url")).p("price", o.d("actual_price"))
                                    .p("specifications", og.s("goods_specifition_name_value"));
                        }).collect(Collectors.toList()), p));
            case "group/myGroupOrdDetail":
                return ok(tv(found(teams.get(p.i("groupOrdId")), "该团不存在")));
            case "group/myGroupOrdDetailByOrderId":
                return ok(tv(found(teams.get(order(need(u), p).i("_team")), "该订单不是拼团订单")));
            case "seckill/list":
                return ok(page(seckills.values().stream().map(this::skv).collect(Collectors.toList()), p));

            // ---- 推广/提现
            case "userAccount/queryCanApplyCash":
                return ok(new M().p("canApplyCash", r2(need(u).d("incomeAmount") - u.d("frozenAccount"))));
            case "userAccount/applyCash": {
                double a = p.d("applyAmout");
                if (a <= 0 || a > r2(need(u).d("incomeAmount") - u.d("frozenAccount"))) throw fail("提现金额不正确");
                u.p("frozenAccount", r2(u.d("frozenAccount") + a));
                applies.add(0, new M().p("id", ++seq).p("userId", u.i("id")).p("applyAmout", a).p("_img", p.get("rechargeRecordImg"))
                        .p("accountType", p.i("accountType")).p("accountId", p.s("accountId")).p("applyRemark", p.s("applyRemark")).p("applyStatus", 0)
                        .p("applyResult", "").p("creator", u.i("id")).p("createTime", time(now())).p("modifyTime", time(now())));
                return new M().p("errno", 0).p("errmsg", "提现申请已提交").p("data", "");
            }
            case "userAccount/queryApplyCashList":
                return ok(page(mine(applies, "userId", need(u)), p));
            case "userAccount/queryPromotUserList":
                return ok(page(users.values().stream().filter(x -> x.i("parentId") == need(u).i("id")).map(this::av).collect(Collectors.toList()), p));
            case "userPromot/list":
                return ok(page(promots.stream().filter(x -> x.i("userId") == need(u).i("id")).collect(Collectors.toList()), p));

            // ---- 上传
            case "upload/upload": {
                if (files.isEmpty()) throw fail("没有上传文件");
                List<String> urls = new ArrayList<>();
                try {
                    Files.createDirectories(dir);
                    for (Object[] f : files) {
                        String name = ++seq + "-" + String.valueOf(f[0]).replaceAll("[^\\w.-]", "_");
                        Files.write(dir.resolve(name), (byte[]) f[1]);
                        urls.add(base + "/files/" + name);
                    }
                } catch (java.io.IOException e) {
                    throw fail("上传失败");
                }
                return ok(urls.get(0)).p("code", 0).p("msg", "").p("urls", urls);
            }

            // ---- 仅供测试: 读验证码, 确认支付 (微信支付不会真的发生)
            case "stub/smscode":
                return ok(sms.get(p.s("mobile")));
            case "stub/markPaid": {
                M r = recharges.get(p.s("rechargeId"));
                if (r != null && r.i("orderStatus") == 0) {
                    M x = users.get(r.i("userId"));
                    x.p("rechargeAmount", r2(x.d("rechargeAmount") + r.d("rechargeAmount")));
                    for (M lv : conf.list("levels"))
                        if (x.d("rechargeAmount") >= lv.d("recharge") && userLevel(x) < conf.list("levels").indexOf(lv) + 1) x.p("levelName", lv.s("levelName"));
                    r.p("orderStatus", 301).p("confirmTime", time(now())).p("payId", "wxpay" + r.s("id"));
                    return ok("已支付");
                }
                M o = found(orders.get(p.i("orderId")), "订单不存在");
                if (o.i("order_status") != 0 && o.i("order_status") != 601) throw fail("订单不是待付款状态");
                o.p("pay_time", time(now())).p("pay_id", "wxpay" + o.s("order_sn"));
                for (M g : o.list("goodsList")) goods.get(g.i("goods_id")).p("sell_volume", goods.get(g.i("goods_id")).i("sell_volume") + g.i("number"));
                M x = users.get(o.i("user_id"));
                x.p("totalConsumAmount", r2(x.d("totalConsumAmount") + o.d("actual_price")));
                status(o, 201);
                return ok("已支付");
            }
            default:
                return err(404, "unknown api " + api);
        }
    }
}
