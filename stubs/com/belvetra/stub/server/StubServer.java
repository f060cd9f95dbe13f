/**
 * Stand-in for the game's server (the real one can't be had): a plain HTTP server on this machine
 * (127.0.0.1, a free port) that answers the Retrofit endpoints the app calls (LoginService, UserApi,
 * CommonService, PayService, MessageService, InviteService, ScriptRoomApi) from what earlier requests
 * told it, kept in memory, and serves the users' avatars and the goods' and rewards' pictures (small placeholder PNGs it draws). Wire form as lib reads it: bare model JSON on HTTP 200; errors as
 * {"err_code","err_msg","sub_msg"} with status 480, 401 for a missing or unknown token. Rooms and
 * games live in StubRooms, which pushes room commands to the IM stand-in. Pay stays unpaid: a
 * pre-order is answered, no payment is ever confirmed.
 * Started in-process: StubServer.start() gives the port; pointApp() stores the address in the app's
 * "IP" setting that HttpInitUtil reads.
 */
package com.belvetra.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Each request goes through handle, which strips leading slashes, turns avatar/<n>.png into the
 * avatar route with n in the query, decodes the query, parses the body only when it starts with
 * '{', and reads the token from Authorization. Under the class lock it finds the user by token and
 * the handler keyed "METHOD path" (404 if none). Calls without a known token get 401, except on
 * open() paths and the silent login. A byte[] result is sent raw, anything else as JSON ({} for
 * null); an Err sends its own status and code, other runtime exceptions 500. start() sets the port
 * before routes() and StubRooms.seed() run once, since url() and pic() need it.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    private static int port;

    /** The error the app reads: HTTP status with {"err_code","err_msg","sub_msg"}. */
    static final class Err extends RuntimeException {
        final int status, code;
        Err(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
    }
    static Err err(String msg) { return new Err(480, 480, msg); }

    /** One request: path without leading slash, query, JSON body, caller by token. */
    static final class Req {
        String method, path, token; Map<String, String> query = new HashMap<>(); JsonObject body = new JsonObject(); U user;
        JsonElement raw(String k) { JsonElement e = body.get(k); if (e == null && query.containsKey(k)) return GSON.toJsonTree(query.get(k)); return e; }
        String s(String k) { JsonElement e = raw(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        long l(String k) { String v = s(k); try { return v.isEmpty() ? 0 : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; } }
        int i(String k) { return (int) l(k); }
        List<String> list(String k) {
            List<String> r = new ArrayList<>(); JsonElement e = raw(k);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> r.add(x.getAsString()));
            else if (e != null && !e.isJsonNull()) r.add(e.getAsString());
            return r;
        }
        U me() { if (user == null) throw new Err(401, 401, "登录信息已失效"); return user; }
    }

    /** A user of the stand-in (players and robots). */
    static final class U {
        long id; String phone = "", token = "", device = "", openId = "", nickname, avatar = "", sign = "", inviteCode, boundTo = "";
        int gender = 1, credit = 100, authStatus, bankruptcyCards = 1, plays, champion, integral, signDays, newFans, guide;
        long gold = 10000, diamond, charm; boolean robot, signedToday, bindClaimed; long roomId; String wx = "", qq = "", reliefDay = "";
        int reliefs;   // free-coin reliefs claimed on reliefDay
        final Set<Long> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>();
        final Set<Integer> totalClaimed = new HashSet<>(), inviteClaimed = new HashSet<>();   // cumulative sign-in and invitation stages claimed
        final List<Map<String, Object>> backpack = new ArrayList<>();

        Map<String, Object> info() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", token); m.put("user_id", id); m.put("need_update_info", 0); m.put("bind_phone", phone.isEmpty() ? 0 : 1);
            m.put("nickname", nickname); m.put("gender", gender); m.put("avatar", avatar); m.put("birthday", ""); m.put("status", 0);
            m.put("sign", sign); m.put("city_name", ""); m.put("background_images", ""); m.put("constellation", "");
            m.put("next_level_experience", 0); long now = System.currentTimeMillis() / 1000;
            m.put("refresh_expire", now + 30 * 86400); m.put("expire", now + 86400); m.put("level_id", 1);
            m.put("diamond", diamond); m.put("gold", gold); m.put("online_status", 1); m.put("following", 0);
            m.put("wechat_nickname", wx.isEmpty() ? "" : nickname); m.put("phone", phone); m.put("auth_status", authStatus);
            m.put("credit", credit); m.put("class", 1); m.put("star", 0); m.put("integral", integral); m.put("next_grade_integral", 100);
            m.put("black", 0); m.put("wealth", level(gold)); m.put("charm", level(charm)); m.put("remember_card_expired", 0);
            m.put("blacked", 0); m.put("credit_level", credit < 30 ? 0 : credit < 60 ? 1 : credit < 100 ? 2 : 3); m.put("charm_rank", 0); m.put("user_type", robot ? 2 : 0);   // credit_level 0..3: 极差, 差, 良, 优 as the app shows them; 30 and 60 are its matching floors
            m.put("unlock_advance", 0); m.put("supplementary_num", 0);
            return m;
        }
        /** The profile as others see it: no token. */
        Map<String, Object> pub() { Map<String, Object> m = info(); m.put("token", ""); return m; }

        Map<String, Object> model(U viewer) {
            Map<String, Object> m = info(); m.remove("token");
            m.put("champion", champion); m.put("plays", plays); m.put("invite_code", inviteCode); m.put("bust_num", 0);
            m.put("following", viewer != null && viewer.follows.contains(id) ? 1 : 0); m.put("free_renaming", 0);   // 0: the free rename is still there
            m.put("renaming_card_num", 0); m.put("reduce_bankruptcy_num", bankruptcyCards); m.put("follower_num", fans(this).size());
            m.put("black", viewer != null && viewer.blacks.contains(id) ? 1 : 0); m.put("is_admin", 0);
            return m;
        }

        /** Row of the friend and fan lists (msg.User). */
        Map<String, Object> row(U viewer) {
            StubRooms.Room r = StubRooms.rooms.get((int) roomId);   // in no room: room_info null (the app shows 空闲中)
            Map<String, Object> room = r == null ? null : map("game_mode", r.gameMode, "is_encrypt", !r.password.isEmpty(), "room_id", roomId);
            boolean mutual = viewer != null && viewer.follows.contains(id) && follows.contains(viewer.id);
            return map("avatar", avatar, "friend_status", mutual ? 1 : 0, "gender", gender, "id", id, "nickname", nickname,
                    "online_status", robot || token.isEmpty() ? 0 : 1, "room_info", room, "blankTime", 0);
        }
    }

    static Map<String, Object> level(long v) { return map("level", (int) (v / 10000), "min_value", 0, "title", "", "value", v); }

    /** The version the server offers; null: whatever the app has (no update). */
    public static volatile String latestVersion = null;
    static final Map<Long, U> users = new LinkedHashMap<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    static final List<Map<String, Object>> giftLog = new ArrayList<>(), orders = new ArrayList<>(), reports = new ArrayList<>(), records = new ArrayList<>();
    private static long nextUser = 10001, nextToken = 1;
    private static final Map<String, Function<Req, Object>> routes = new HashMap<>();

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static Map<String, Object> page(List<?> list) { return map("has_more", false, "list", list, "total", list.size()); }
    /** The page the request asks for ("page" from 1, "limit" rows; no limit: all). */
    static Map<String, Object> page(Req r, List<?> list) {
        int limit = r.i("limit"), from = limit <= 0 ? 0 : Math.min(list.size(), (Math.max(r.i("page"), 1) - 1) * limit), to = limit <= 0 ? list.size() : Math.min(list.size(), from + limit);
        return map("has_more", to < list.size(), "list", list.subList(from, to), "total", list.size());
    }

    static synchronized U newUser(boolean robot) {
        U u = new U(); u.id = nextUser++; u.robot = robot; u.nickname = (robot ? "机器人" : "玩家") + u.id; u.avatar = avatars().get((int) (u.id % AVATARS));
        u.inviteCode = Long.toString(u.id * 7 + 1000, 36).toUpperCase(); users.put(u.id, u); return u;
    }
    static U byToken(String t) { for (U u : users.values()) if (!t.isEmpty() && t.equals(u.token)) return u; return null; }
    static U user(long id) { U u = users.get(id); if (u == null) throw err("用户不存在"); return u; }
    static Map<String, Object> login(U u, Req r) {
        u.token = "tk" + u.id + "x" + (nextToken++); if (!r.s("device_id").isEmpty()) u.device = r.s("device_id");
        imProfile(u); return u.info();
    }
    static List<U> fans(U u) { List<U> r = new ArrayList<>(); for (U o : users.values()) if (o.follows.contains(u.id)) r.add(o); return r; }
    static List<Map<String, Object>> rows(Collection<U> us, U viewer) { List<Map<String, Object>> r = new ArrayList<>(); for (U o : us) r.add(o.row(viewer)); return r; }

    // ---- mall, recharge and arena tables (the server's own catalogue) ----
    static final List<Map<String, Object>> goods = new ArrayList<>(), grades = new ArrayList<>(), arenas = new ArrayList<>();
    static {
        String[] names = {"鲜花", "香槟", "名画", "补签卡", "破产卡"};
        int[] prices = {10, 100, 1000, 200, 500};
        for (int i = 0; i < names.length; i++)
            goods.add(map("animation_url", "", "goods_name", names[i], "id", String.valueOf(i + 1), "pic_url", "", "trans_pic_url", "",
                    "prop_id", i + 1, "sale_info", List.of(map("effective_time", 0, "number", 1, "origin_price", prices[i], "price", prices[i], "effective_hour", 0)),
                    "scene", List.of(1, 2), "desc", names[i], "charm_value", prices[i], "buy_type", 1, "buy_number", 0, "max_buy_number", 99,
                    "gift_word", "", "end_time", 0, "backpack_num", 0, "backpack_id", 0, "cat", i < 3 ? 1 : 2));
        int[] cash = {6, 30, 98, 328};   // yuan; sent as cash in fen
        for (int i = 0; i < cash.length; i++)
            grades.add(map("amount", cash[i] * 100, "cash", cash[i] * 100, "id", String.valueOf(i + 1), "recharge_type", 1, "pic_url", "", "is_first_recharge", i == 0, "show_tag", ""));
        // {min_coin, max_coin, times, min_play}; open_status 1: open once the player has min_play games
        long[][] a = {{1000, 100000, 1, 0}, {10000, 1000000, 10, 1}, {100000, 10000000, 100, 1}};
        String[] an = {"初级场", "中级场", "高级场"};
        for (int i = 0; i < a.length; i++)
            arenas.add(map("background_pic", "", "bankruptcy_deduction", 10, "max_coin", a[i][1], "min_coin", a[i][0], "min_play", (int) a[i][3],
                    "open_status", 1, "tickets", 0, "times", (int) a[i][2], "name", an[i]));
    }
    static Map<String, Object> goodsById(String id) { for (Map<String, Object> g : goods) if (g.get("id").equals(id)) return g; throw err("商品不存在"); }
    static int priceOf(Map<String, Object> g) { return (Integer) ((Map<?, ?>) ((List<?>) g.get("sale_info")).get(0)).get("price"); }
    static Map<String, Object> bag(U u, int propId) {
        for (Map<String, Object> b : u.backpack) if (((Integer) b.get("prop_id")) == propId) return b;
        Map<String, Object> g = goods.get(propId - 1);
        Map<String, Object> b = map("expired", 0, "expired_flag", 0, "id", propId, "number", 0, "prop_animation_url", "", "prop_cat", g.get("cat"),
                "prop_child_cat", 0, "prop_desc", g.get("desc"), "prop_id", propId, "prop_name", g.get("goods_name"), "prop_pic_url", pic(propId),
                "user_id", u.id, "charm_value", g.get("charm_value"), "gift_word", "");
        u.backpack.add(b); return b;
    }
    static void give(U from, List<String> to, int propId, int n, Req r) {
        for (String t : to) {
            U o = user(Long.parseLong(t)); o.charm += (long) (Integer) goods.get(propId - 1).get("charm_value") * n;
            giftLog.add(map("create_time", (int) (System.currentTimeMillis() / 1000), "number", n, "pic_url", pic(propId), "prop_id", propId,
                    "prop_name", goods.get(propId - 1).get("goods_name"), "recv_user_id", o.id, "send_user_id", from.id, "trans_pic_url", "",
                    "send_user_name", from.nickname, "game_id", r.s("game_id")));
        }
    }
    static Map<String, Object> rank(U u, long value) {
        return map("avatar", u.avatar, "champion", u.champion, "gender", u.gender, "integral", u.integral, "nickname", u.nickname,
                "plays", u.plays, "user_id", u.id, "class", 1, "star", 0, "value", value);
    }
    static Map<String, Object> ranks(U me, Function<U, Long> by) {
        List<U> l = new ArrayList<>(users.values()); l.sort((x, y) -> Long.compare(by.apply(y), by.apply(x)));
        List<Map<String, Object>> r = new ArrayList<>(); for (U u : l) r.add(rank(u, by.apply(u)));
        return map("users", r, "self", rank(me, by.apply(me)));
    }
    /** Start (epoch seconds) of the rank period child_type names: 2 today, 3 this week, 4 this month; 1 (total) and others: all time. */
    static long periodStart(int childType) {
        java.time.LocalDate d = java.time.LocalDate.now();
        if (childType == 3) d = d.with(java.time.DayOfWeek.MONDAY); else if (childType == 4) d = d.withDayOfMonth(1); else if (childType != 2) return 0;
        return d.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }
    /** Charm a user received in gifts since the given time (the gifts' charm value times their number). */
    static long charmSince(U u, long from) {
        long c = 0;
        for (Map<String, Object> g : giftLog) if (g.get("recv_user_id").equals(u.id) && (Integer) g.get("create_time") >= from)
            c += (long) (Integer) goods.get((Integer) g.get("prop_id") - 1).get("charm_value") * (Integer) g.get("number");
        return c;
    }
    static Map<String, Object> reward(String name, long n) {
        return map("goods_id", 0, "goods_name", name, "goods_num", n, "goods_pic_url", pic(COIN), "goods_type", 1, "goods_desc", name, "desc", name,
                "expired", 0, "expired_hour", 0, "prop_cat", 0, "prop_child_cat", 0);
    }
    static List<Map<String, Object>> stages(U u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int d = 1; d <= 7; d++) l.add(map("name", "第" + d + "天", "rewards", List.of(reward("苏富币", 100L * d)), "stage", d,
                "status", d <= u.signDays ? 3 : d == u.signDays + 1 && !u.signedToday ? 2 : 0));   // 3 signed, 2 today's to sign, 0 later
        return l;
    }
    /** The cumulative sign-in board (task 2): a stage is the number of days signed in the week's run. */
    static final int[] TOTAL_STAGES = {1, 3, 5, 7};
    static List<Map<String, Object>> totalStages(U u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int d : TOTAL_STAGES) l.add(map("name", "累计" + d + "天", "rewards", List.of(reward("苏富币", 200L * d)), "stage", d,
                "status", u.totalClaimed.contains(d) ? 3 : d <= u.signDays ? 2 : 0));   // 3 claimed, 2 reached, 0 not yet
        return l;
    }
    static Map<String, Object> signReward(long n) {
        return map("list", List.of(map("goods_id", 0, "goods_name", "苏富币", "goods_num", (int) n, "goods_pic_url", pic(COIN), "goods_type", 1, "desc", "")));
    }
    /** Credits a task's rewards as they are named: goods_type 2 diamonds, other goods coins. */
    static void credit(U u, List<Map<String, Object>> rewards) {
        for (Map<String, Object> w : rewards) { long n = ((Number) w.get("goods_num")).longValue(); if (Integer.valueOf(2).equals(w.get("goods_type"))) u.diamond += n; else u.gold += n; }
    }
    // ---- invitations: stages by the number of users who bound one's code (task 2), and the binder's own reward (task 1 anchor, 3 ordinary) ----
    static final int[] INVITE_STAGES = {1, 3, 5};
    static List<Map<String, Object>> inviteRewards(int stage) { return List.of(reward("苏富币", 1000L * stage)); }
    static List<Map<String, Object>> bindRewards() { return List.of(reward("苏富币", 500)); }
    static int invited(U u) { int n = 0; for (U o : users.values()) if (u.inviteCode.equals(o.boundTo)) n++; return n; }
    static U inviter(U u) { for (U o : users.values()) if (o.inviteCode.equals(u.boundTo)) return o; return null; }
    /** The newbie reward, lesson 100's claim (child_class newbie_guide_first). */
    static List<Map<String, Object>> newbieRewards() { return List.of(reward("苏富币", 1000)); }
    static int reliefsToday(U u) {
        String today = java.time.LocalDate.now().toString();
        if (!today.equals(u.reliefDay)) { u.reliefDay = today; u.reliefs = 0; }
        return u.reliefs;
    }
    // ---- avatars: the choosable ones, served by the stand-in itself at <server>/avatar/<n>.png ----
    static final int AVATARS = 6;
    static List<String> avatars() { List<String> l = new ArrayList<>(); for (int i = 1; i <= AVATARS; i++) l.add(url() + "avatar/" + i + ".png"); return l; }
    /** A small placeholder picture drawn here: a disc on a plain ground, its colour by the avatar's number. */
    static byte[] avatarPng(int n) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xE1E2FF)); g.fillRect(0, 0, 64, 64);
        g.setColor(java.awt.Color.getHSBColor(n / (float) AVATARS, 0.5f, 0.85f)); g.fillOval(8, 8, 48, 48); g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(img, "png", o); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        return o.toByteArray();
    }
    // ---- goods, gift and reward pictures: the placeholder pictures served at <server>/avatar/<n>.png, n the goods' prop_id, COIN the coin rewards, DIAMOND the recharge grades ----
    static final int COIN = 0, DIAMOND = 9;
    /** Built when answering: url() needs the server's port. */
    static String pic(int n) { return url() + "avatar/" + n + ".png"; }
    /** A copy of a catalogue row with pic(n) in the given keys. */
    static Map<String, Object> withPic(Map<String, Object> row, int n, String... keys) {
        Map<String, Object> c = new LinkedHashMap<>(row); for (String k : keys) c.put(k, pic(n)); return c;
    }
    static Map<String, Object> cipher() { return map("cipher_text", ""); }   // the app decrypts this; the stand-in sends none

    private static void routes() {
        Map<String, Function<Req, Object>> m = routes;
        // ---- LoginService ----
        m.put("GET api/common/default-config", r -> cipher());
        m.put("GET api/common/default-config-no-token", r -> cipher());
        // The report key is sealed with a key the tree does not hold (SplashActivity's DESUtil call):
        // the stand-in has no report configuration to give: an empty answer (null), which the app skips quietly.
        m.put("GET api/common/data_report_key/config", r -> com.google.gson.JsonNull.INSTANCE);
        m.put("POST api/common/send-sms", r -> {
            String mobile = r.s("mobile"); if (mobile.length() != 11) throw err("手机号格式错误");
            smsCodes.put(mobile, "1234"); return map();   // no SMS can be sent from here: the code is always 1234
        });
        m.put("POST api/login/sms-code", r -> {
            String mobile = r.s("mobile");
            if (!r.s("code").equals(smsCodes.getOrDefault(mobile, "1234"))) throw err("验证码错误");
            U u = null; for (U o : users.values()) if (o.phone.equals(mobile)) u = o;
            if (u == null) { u = newUser(false); u.phone = mobile; }
            return login(u, r);
        });
        Function<Req, Object> third = r -> {
            String oid = r.s("open_id"); U u = null;
            for (U o : users.values()) if (!oid.isEmpty() && oid.equals(o.openId)) u = o;
            if (u == null) {
                u = newUser(false); u.openId = oid; u.wx = oid;
                if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname"); if (!r.s("avatar").isEmpty()) u.avatar = r.s("avatar"); if (r.i("gender") > 0) u.gender = r.i("gender");
            }
            return login(u, r);
        };
        m.put("POST api/login/wechat", third);
        m.put("POST api/login/qq", third);
        m.put("POST api/login/onekey", third);
        m.put("POST api/login/silent", r -> {
            U u = r.user; if (u == null) for (U o : users.values()) if (!o.robot && !r.s("device_id").isEmpty() && r.s("device_id").equals(o.device)) u = o;
            if (u == null) throw new Err(401, 401, "登录信息已经过期");
            return login(u, r);
        });
        m.put("GET api/common/refresh-token", r -> login(r.me(), r));
        m.put("POST api/login/logout", r -> { r.me().token = ""; return map(); });
        Function<Req, Object> del = r -> { U u = r.me(); users.remove(u.id); return map(); };
        m.put("POST api/user/del-account", del);
        m.put("GET api/common/im/sign", r -> map("im_sign", "sig" + r.me().id, "expire_second", 86400));
        m.put("GET api/user/get-bind-account-list", r -> {
            U u = r.me();
            return map("list", List.of(map("third_type", "phone", "is_bind", u.phone.isEmpty() ? 0 : 1, "openid", u.phone, "third_id", u.phone),
                    map("third_type", "wechat", "is_bind", u.wx.isEmpty() ? 0 : 1, "openid", u.wx, "third_id", u.wx),
                    map("third_type", "qq", "is_bind", u.qq.isEmpty() ? 0 : 1, "openid", u.qq, "third_id", u.qq)));
        });
        m.put("GET api/common/cos/config", r -> {
            long now = System.currentTimeMillis() / 1000;
            return map("bucket_name", "local", "bucket_region", "local", "start_time", now, "expired_time", now + 3600, "expire_second", 3600,
                    "expiration", "", "request_id", "", "tmp_secret_id", "", "tmp_secret_key", "", "session_token", "", "host", url(), "path", "upload/");
        });
        m.put("POST api/user/set-user-info", r -> {
            U u = r.me();
            if (r.body.has("nickname")) u.nickname = r.s("nickname");
            if (r.body.has("avatar")) u.avatar = r.s("avatar");
            if (r.body.has("gender")) u.gender = r.i("gender");
            if (r.body.has("sign")) u.sign = r.s("sign");
            if (!r.s("invite_code").isEmpty()) u.boundTo = r.s("invite_code");
            imProfile(u); return map();
        });
        Function<Req, Object> bindPhone = r -> {
            if (!r.s("code").isEmpty() && !r.s("code").equals(smsCodes.getOrDefault(r.s("mobile"), "1234"))) throw err("验证码错误");
            r.me().phone = r.s("mobile"); return map();
        };
        m.put("POST api/user/bind-phone", bindPhone);
        m.put("POST api/user/update-phone", bindPhone);
        m.put("POST api/user/bind-wx", r -> { r.me().wx = r.s("open_id").isEmpty() ? "wx" + r.me().id : r.s("open_id"); return map(); });
        m.put("POST api/user/bind-qq", r -> { r.me().qq = r.s("open_id").isEmpty() ? "qq" + r.me().id : r.s("open_id"); return map(); });
        m.put("POST api/user/unbind-wx", r -> { r.me().wx = ""; return map(); });
        m.put("POST api/user/unbind-qq", r -> { r.me().qq = ""; return map(); });
        m.put("POST api/user/one-key-bind", r -> { if (!r.s("mobile").isEmpty()) r.me().phone = r.s("mobile"); return map(); });
        m.put("POST api/user/idcard-recognize", r -> { r.me().authStatus = 1; return map(); });

        // ---- UserApi ----
        m.put("GET api/common/red-dot", r -> { U u = r.me(); return map("task", 0, "message", 0, "sign_in", u.signedToday ? 0 : 1, "num", u.gold); });
        // the free-coin relief: 1000 coins, up to 3 a day, while the balance is below that (status 0: can be claimed)
        m.put("GET api/task/gold-coin-detail", r -> {
            U u = r.me(); int used = reliefsToday(u);
            return map("receive_num", used, "all_num", 3, "gold_coin_num", 1000, "gold_coin_icon", pic(COIN), "status", u.gold < 1000 && used < 3 ? 0 : 1);
        });
        m.put("GET api/user/is-free-renaming", r -> map("usage", 0, "cardCount", 0));
        m.put("GET api/task/sign-in-details", r -> {
            U u = r.me();
            return map("non_continue", map("icon", "", "id", 1, "name", "签到", "stages", stages(u), "trigger_num", u.signDays),
                    "total", map("icon", "", "id", 2, "name", "累计签到", "stages", totalStages(u), "trigger_num", u.signDays));
        });
        m.put("POST api/task/sign-in", r -> {
            U u = r.me();
            if (r.i("id") == 2) {   // the cumulative board: the lowest stage reached and not yet claimed
                for (int d : TOTAL_STAGES) if (d <= u.signDays && u.totalClaimed.add(d)) { u.gold += 200L * d; return signReward(200L * d); }
                throw err("暂无可领取的奖励");
            }
            if (u.signedToday) throw err("今天已经签到");
            u.signedToday = true; u.signDays = u.signDays % 7 + 1; if (u.signDays == 1) u.totalClaimed.clear();
            long n = 100L * u.signDays; u.gold += n;
            return signReward(n);
        });
        m.put("POST api/user/supplementary-sign", r -> { U u = r.me(); if (u.signDays < 7) u.signDays++; return map(); });
        // a task's claim (id: the task) credits what the task names, once it is reached and not yet claimed
        m.put("POST api/task/receive-reward", r -> {
            U u = r.me(); int id = r.i("id");
            if (id == 2) {   // an invitation stage: that many users bound this user's code
                int stage = r.i("stage");
                if (Arrays.stream(INVITE_STAGES).noneMatch(s -> s == stage)) throw err("奖励不存在");
                if (u.inviteClaimed.contains(stage)) throw err("奖励已领取");
                if (invited(u) < stage) throw err("邀请人数不足");
                u.inviteClaimed.add(stage); credit(u, inviteRewards(stage)); return map();
            }
            if (id == 1 || id == 3) {   // the reward for binding a code
                if (u.boundTo.isEmpty()) throw err("未绑定邀请码");
                if (u.bindClaimed) throw err("奖励已领取");
                u.bindClaimed = true; credit(u, bindRewards()); return map();
            }
            throw err("任务不存在");
        });
        // the triggers the app reports (trigger_type); the relief pays, the newbie room's end finishes the guide's second stage; the others are counted by the app
        m.put("POST api/task/task-trigger", r -> {
            U u = r.me();
            switch (r.s("trigger_type")) {
                case "free_gold_coin":
                    if (u.gold >= 1000 || reliefsToday(u) >= 3) throw err("暂不可领取");
                    u.reliefs++; u.gold += 1000; break;
                case "newbie_guide_second": u.guide |= 2; break;
                default: break;
            }
            return map();
        });
        // the newbie guide's stages by child_class: newbie_guide_first is lesson 100's claim and pays once (finish_status 2
        // once paid); newbie_guide_second is the chooser's status check, finished (2) by its trigger, no reward
        m.put("GET api/task/newbie-guide", r -> {
            U u = r.me();
            if (r.s("child_class").equals("newbie_guide_first")) {
                boolean paid = (u.guide & 1) != 0;
                if (!paid) { u.guide |= 1; credit(u, newbieRewards()); }
                return map("finish_status", paid ? 2 : 1, "id", 1, "rewards", newbieRewards());
            }
            return map("finish_status", (u.guide & 2) != 0 ? 2 : 0, "id", 2, "rewards", List.of());
        });
        m.put("GET api/common/avatar/list", r -> map("list", avatars()));
        m.put("GET avatar", r -> avatarPng(r.i("n")));
        m.put("GET api/user/info", r -> { U me = r.me(); long id = r.l("user_id"); return (id == 0 ? me : user(id)).model(me); });
        m.put("POST api/user/credit-record", r -> page(List.of()));
        m.put("GET api/user/credit-record", r -> page(List.of()));
        m.put("GET api/user/message/list", r -> map("list", List.of()));
        m.put("GET api/rank/user", r -> ranks(r.me(), u -> (long) u.integral + u.champion * 100L));
        // rank_type 2 and 5 are the charm boards (PointRankView, PointRankMoneyView): charm received in the period child_type
        // names (1 total, 2 day, 3 week, 4 month); any other rank_type: wealth, the coin balance
        m.put("GET api/rank/charm-wealth", r -> {
            int type = r.i("rank_type"); long from = periodStart(r.i("child_type"));
            return ranks(r.me(), type == 2 || type == 5 ? (u -> charmSince(u, from)) : (u -> u.gold));
        });
        m.put("GET api/user/glod-coin", r -> { U me = r.me(); U u = r.l("user_id") == 0 ? me : user(r.l("user_id")); return map("task", 0, "message", 0, "sign_in", 0, "num", u.gold); });
        m.put("POST api/report/user", r -> { r.me(); reports.add(map("user_id", r.l("user_id"), "cat_id", r.i("cat_id"), "content", r.s("content"))); return map(); });
        m.put("GET api/report/cat/list", r -> map("list", List.of(map("id", 1, "name", "恶意刷屏"), map("id", 2, "name", "言语辱骂"), map("id", 3, "name", "其他"))));
        m.put("GET api/user/arena-info", r -> { r.me(); return map("gold_coin", user(r.l("user_id")).gold, "black", 0); });
        // the tutorial's first round: the player on seat 1, then five robots (the lesson seats six)
        m.put("POST api/user/sau-users", r -> { List<Object> l = new ArrayList<>(List.of(r.me().pub())); for (U u : users.values()) if (u.robot && l.size() < 6) l.add(u.pub()); while (l.size() < 6) l.add(newUser(true).pub()); return map("list", l); });

        // ---- CommonService ----
        m.put("GET api/common/version/check", r -> {
            boolean same = latestVersion == null || latestVersion.equals(r.s("app_version"));   // status 2: no update
            return map("app_version", same ? r.s("app_version") : latestVersion, "app_download_url", url() + "app.apk", "status", same ? 2 : 0, "description", same ? "" : "新版本 " + latestVersion);
        });
        m.put("GET app.apk", r -> ("stand-in package " + latestVersion).getBytes(StandardCharsets.UTF_8));
        m.put("GET api/banner/list", r -> map("list", List.of()));
        m.put("GET api/user/playrecord", r -> {
            U u = r.me(); List<Object> l = new ArrayList<>();
            for (Map<String, Object> rec : records) for (Object d : (List<?>) rec.get("details")) if (((Map<?, ?>) d).get("user_id").equals(u.id)) { l.add(rec); break; }
            return page(l);
        });
        m.put("GET api/article/info", r -> map("category_id", 0, "content", "", "icon", "", "id", r.s("id"), "introduction", "", "order", 0, "status", 1, "title", "", "title_icon", "", "url", ""));
        m.put("GET api/config/question-unlock/list", r -> map("list", List.of()));
        m.put("GET api/room/arena/list", r -> map("list", arenas));
        m.put("GET api/config/anti-fraud", r -> map("desc", "", "id", 1, "key_name", "anti_fraud", "word_list", List.of("转账", "加微信")));
        Function<Req, Object> mall = r -> {
            List<Object> l = new ArrayList<>(); U u = r.user;
            for (Map<String, Object> g : goods) {
                if (r.i("cat") == 3) {   // item shop by child_cat: 30002 bankruptcy card, 30004 make-up sign card
                    String want = r.i("child_cat") == 30002 ? "破产卡" : r.i("child_cat") == 30004 ? "补签卡" : "";
                    if (!g.get("goods_name").equals(want)) continue;
                } else if (r.i("cat") != 0 && !g.get("cat").equals(r.i("cat"))) continue;
                Map<String, Object> c = withPic(g, (Integer) g.get("prop_id"), "pic_url", "trans_pic_url");
                if (u != null) { Map<String, Object> b = bag(u, (Integer) g.get("prop_id")); c.put("backpack_num", b.get("number")); c.put("backpack_id", b.get("id")); }
                l.add(c);
            }
            return map("has_more", false, "list", l);
        };
        m.put("GET api/mall/goods/list", mall);
        m.put("GET api/mall/goods/recommend-list", mall);
        m.put("POST api/mall/gift/give", r -> {
            U u = r.me(); Map<String, Object> g = goodsById(r.s("goods_id")); int n = Math.max(1, r.i("number"));
            List<String> to = r.list("receive_user_id"); long cost = (long) priceOf(g) * n * to.size();
            if (u.gold < cost) throw new Err(480, 50000, "余额不足");
            u.gold -= cost; give(u, to, (Integer) g.get("prop_id"), n, r); return map();
        });
        m.put("POST api/user/backpack/give-gift", r -> {
            U u = r.me(); Map<String, Object> b = bag(u, r.i("id")); int n = Math.max(1, r.i("number")); List<String> to = r.list("receive_user_id");
            if ((Integer) b.get("number") < n * to.size()) throw new Err(480, 50000, "背包数量不足");
            b.put("number", (Integer) b.get("number") - n * to.size()); give(u, to, r.i("id"), n, r); return map();
        });
        m.put("GET api/user/backpack/give-gift-log/list", r -> {
            U u = r.me(); List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : giftLog) if (g.get("recv_user_id").equals(u.id) || g.get("send_user_id").equals(u.id)) l.add(g);
            return map("has_more", false, "list", l);
        });
        m.put("GET api/user/backpack/give-gift-statistics", r -> {
            Map<Long, List<Object>> by = new LinkedHashMap<>();
            for (Map<String, Object> g : giftLog) if (g.get("game_id").equals(r.s("game_id")))
                by.computeIfAbsent((Long) g.get("recv_user_id"), k -> new ArrayList<>()).add(map("prop_id", g.get("prop_id"), "number", g.get("number"), "pic_url", pic((Integer) g.get("prop_id"))));
            List<Object> l = new ArrayList<>(); by.forEach((k, v) -> l.add(map("gift_list", v, "user_id", k)));
            return map("list", l);
        });

        // ---- PayService ----
        m.put("POST api/pay/pre-order", r -> {
            U u = r.me(); String grade = r.s("grade_id").isEmpty() ? r.s("gradeId") : r.s("grade_id");
            Map<String, Object> o = map("app_id", "", "grade_id", grade, "nonce_str", Long.toHexString(new Random().nextLong()), "package", "Sign=WXPay",
                    "partner_id", "", "prepay_id", "", "product_id", grade, "sign", "", "sign_type", "", "time_stamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "trade_no", "T" + u.id + "-" + (orders.size() + 1));
            orders.add(map("user_id", u.id, "order", o, "paid", false));   // never paid: no payment is confirmed here
            return o;
        });
        m.put("GET api/user/backpack/list", r -> {
            U u = r.me(); List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : u.backpack) if ((Integer) b.get("number") > 0 && (r.i("prop_cat") == 0 || b.get("prop_cat").equals(r.i("prop_cat")))) l.add(b);
            return map("list", l);
        });
        m.put("POST api/mall/goods/buy", r -> {
            U u = r.me(); Map<String, Object> g = goodsById(r.s("goods_id")); int n = Math.max(1, r.i("number")); long cost = (long) priceOf(g) * n;
            if (u.gold < cost) throw new Err(480, 50000, "余额不足");
            u.gold -= cost; Map<String, Object> b = bag(u, (Integer) g.get("prop_id")); b.put("number", (Integer) b.get("number") + n);
            if ("破产卡".equals(g.get("goods_name"))) u.bankruptcyCards += n;
            return map();
        });
        m.put("GET api/pay/recharge/grade/list", r -> { List<Object> l = new ArrayList<>(); for (Map<String, Object> g : grades) l.add(withPic(g, DIAMOND, "pic_url")); return map("has_more", false, "list", l); });
        m.put("POST api/user/reduce-bankruptcy", r -> {
            U u = r.me(); int n = Math.max(1, r.i("num")); if (u.bankruptcyCards < n) throw err("破产卡数量不足");
            u.bankruptcyCards -= n; return map();
        });
        m.put("GET api/user/wallet/info", r -> { U u = r.me(); return map("cat_id", u.gold, "user_id", u.id, "withdraw_cash", 0, "gold_coin", u.gold); });   // gifts are paid from the same balance

        // ---- MessageService ----
        Function<Req, Object> following = r -> { U u = r.me(); List<U> l = new ArrayList<>(); for (long id : u.follows) if (users.containsKey(id)) l.add(users.get(id)); return page(r, rows(l, u)); };
        Function<Req, Object> fans = r -> { U u = r.me(); return page(r, rows(fans(u), u)); };
        m.put("GET api/user/follow-list", following);
        m.put("GET api/user/following-list", following);
        m.put("GET api/user/fans-list", fans);
        m.put("GET api/user/follower-list", fans);
        m.put("GET api/user/follower/new/num", r -> map("num", r.me().newFans));
        m.put("POST api/user/follower/new/read", r -> { r.me().newFans = 0; return map(); });
        m.put("GET api/user/friend/list", r -> { U u = r.me(); List<U> l = new ArrayList<>(); for (long id : u.follows) { U o = users.get(id); if (o != null && o.follows.contains(u.id)) l.add(o); } return page(rows(l, u)); });
        m.put("GET api/user/blacklist/list", r -> { U u = r.me(); List<U> l = new ArrayList<>(); for (long id : u.blacks) if (users.containsKey(id)) l.add(users.get(id)); return page(r, rows(l, u)); });
        m.put("POST api/user/follow", r -> { U u = r.me(); U o = user(r.l("user_id")); if (u.follows.add(o.id)) o.newFans++; imFriend(u, o.id); return map(); });
        m.put("POST api/user/un-follow", r -> { U u = r.me(); u.follows.remove(r.l("user_id")); imFriend(u, r.l("user_id")); return map(); });
        m.put("POST api/user/blacklist/add", r -> { U u = r.me(); user(r.l("user_id")); u.blacks.add(r.l("user_id")); u.follows.remove(r.l("user_id")); user(r.l("user_id")).follows.remove(u.id); imFriend(u, r.l("user_id")); return map(); });
        m.put("POST api/user/blacklist/delete", r -> { r.me().blacks.remove(r.l("user_id")); return map(); });
        m.put("GET api/user/relation-statistics", r -> {
            U u = r.me(); int friends = 0; for (long id : u.follows) { U o = users.get(id); if (o != null && o.follows.contains(u.id)) friends++; }
            return map("follow_number", u.follows.size(), "fans_number", fans(u).size(), "friend_number", friends);
        });
        m.put("GET api/user/recommend/list", r -> {
            U u = r.me(); List<U> l = new ArrayList<>();
            for (U o : users.values()) if (o != u && !o.robot && !u.follows.contains(o.id) && !u.blacks.contains(o.id)) l.add(o);
            return page(rows(l, u));
        });

        // ---- InviteService ----
        m.put("GET api/user/invite/info", r -> {
            U u = r.me(); U by = inviter(u); int n = invited(u);
            // no bound user: none (the app reads any object as bound); role 0: players are no anchors
            Map<String, Object> bound = by == null ? null : map("avatar", by.avatar, "gender", by.gender, "nickname", by.nickname, "user_id", by.id, "role", 0);
            // the stages reached and not yet claimed, then the next one to reach; invite_stage: the first one's target
            List<Object> stages = new ArrayList<>();
            for (int s : INVITE_STAGES) if (!u.inviteClaimed.contains(s)) { stages.add(map("rewards", inviteRewards(s), "stage", s)); if (s > n) break; }
            int stage = stages.isEmpty() ? 0 : (Integer) ((Map<?, ?>) stages.get(0)).get("stage");
            int bindStatus = by == null ? 0 : u.bindClaimed ? 2 : 1;   // 1 to claim, 2 claimed
            List<Object> bindReward = List.of(map("rewards", bindRewards(), "stage", 1));
            return map("anchor_finish_status", bindStatus, "anchor_rewards", bindReward, "anchor_task_id", 1, "bind_user_info", bound, "invite_code", u.inviteCode,
                    "invite_finish_status", stages.isEmpty() ? 2 : n >= stage ? 1 : 0, "invite_num", n, "invite_rewards", stages, "invite_stage", stage, "invite_task_id", 2,
                    "ordinary_finish_status", bindStatus, "ordinary_rewards", bindReward, "ordinary_task_id", 3, "remaining_rewards_invite_num", Math.max(0, stage - n),
                    "role", 0, "user_id", u.id);
        });
        m.put("POST api/user/bind/invite-code", r -> {
            U u = r.me(); String code = r.s("code").toUpperCase(); U by = null;
            for (U o : users.values()) if (o.inviteCode.equals(code)) by = o;
            if (by == null || by == u) throw err("邀请码无效");
            if (!u.boundTo.isEmpty()) throw err("已绑定邀请码");
            u.boundTo = code; return map("user_id", by.id, "avatar", by.avatar, "nickname", by.nickname, "gender", by.gender, "role", 0);
        });
        m.put("GET api/user/invite/assistance/list", r -> {
            U u = r.me(); List<Object> l = new ArrayList<>();
            for (U o : users.values()) if (u.inviteCode.equals(o.boundTo)) l.add(map("expire_time", 0, "icon", o.avatar, "nickname", o.nickname, "play_num", o.plays, "status", o.plays > 0 ? 1 : 0, "user_id", o.id));
            return map("assistance_number", l.size(), "has_more", false, "list", l);
        });
        StubRooms.routes(m);
    }

    /** Paths served without a token. */
    static boolean open(String p) {
        return p.equals("app.apk") || p.equals("avatar") || p.startsWith("api/login/") || p.equals("api/common/send-sms") || p.startsWith("api/common/default-config") || p.startsWith("api/common/data_report_key")
                || p.equals("api/common/version/check") || p.startsWith("api/config/") || p.startsWith("api/article/") || p.startsWith("api/banner/")
                || p.startsWith("api/mall/goods/") || p.equals("api/pay/recharge/grade/list") || p.equals("api/room/arena/list") || p.equals("api/common/cos/config");
    }

    private static void handle(HttpExchange ex) {
        int status = 200; String out;
        try {
            Req r = new Req(); r.method = ex.getRequestMethod(); r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (r.path.startsWith("avatar/")) { r.query.put("n", r.path.replaceAll("\\D", "")); r.path = "avatar"; }   // avatar/<n>.png
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) { int i = kv.indexOf('='); if (i > 0) r.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1))); }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) r.body = JsonParser.parseString(body).getAsJsonObject();
            String t = ex.getRequestHeaders().getFirst("Authorization"); r.token = t == null ? "" : t;
            Object res;
            synchronized (StubServer.class) {
                r.user = byToken(r.token);
                Function<Req, Object> h = routes.get(r.method + " " + r.path);
                if (h == null) throw new Err(404, 404, "no such path: " + r.path);
                if (r.user == null && !open(r.path) && !r.path.equals("api/login/silent")) throw new Err(401, 401, "登录信息已失效");
                res = h.apply(r);
            }
            if (res instanceof byte[]) { send(ex, 200, (byte[]) res, r.path.equals("avatar") ? "image/png" : "application/vnd.android.package-archive"); return; }
            out = GSON.toJson(res == null ? map() : res);
        } catch (Err e) {
            status = e.status; out = GSON.toJson(map("err_code", e.code, "err_msg", e.getMessage(), "sub_msg", ""));
        } catch (RuntimeException e) {
            status = 500; out = GSON.toJson(map("err_code", 500, "err_msg", String.valueOf(e), "sub_msg", ""));
        }
        send(ex, status, out.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] b, String type) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        } catch (java.io.IOException ignored) {
        } finally { ex.close(); }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
    private static byte[] readAll(InputStream in) {
        try { ByteArrayOutputStream o = new ByteArrayOutputStream(); in.transferTo(o); return o.toByteArray(); } catch (java.io.IOException e) { return new byte[0]; }
    }

    /** Starts the server once on 127.0.0.1 and a free port; returns the port. */
    public static synchronized int start() {
        if (server != null) return port;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, run -> { Thread th = new Thread(run, "stub-server"); th.setDaemon(true); return th; }));
            port = server.getAddress().getPort();   // before the seed: its users' avatars are served here
            if (routes.isEmpty()) { routes(); StubRooms.seed(); }
            server.start();
            return port;
        } catch (java.io.IOException e) { throw new IllegalStateException(e); }
    }

    public static synchronized void stop() {
        if (server != null) { server.stop(0); server = null; }
        StubRooms.stop();
    }

    /** The base address in the form ApiFactory.initRequestIp takes: scheme, host, port and a trailing slash. */
    public static String url() { return "http://127.0.0.1:" + port + "/"; }

    /**
     * Starts the server if needed and stores its address in the app's "IP" setting, read by HttpInitUtil,
     * and in ConfigInfo's dev, staging and release addresses (system properties sfb.server, sfb.server.staging, sfb.server.release).
     */
    public static String pointApp() {
        start();
        System.setProperty("sfb.server", url());
        // The first-use confirm clears the stored address (then the release one is used): every
        // environment the app can pick points here too.
        System.setProperty("sfb.server.staging", url());
        System.setProperty("sfb.server.release", url());
        putIpPref(url());
        return url();
    }

    /** Adapter: V2TIMManager.getInstance().<method>(args) of the IM SDK stand-in (pushGroupCustomData, pushUserProfile, pushFriend). */
    static void imSdk(String method, Object... args) {
        try {
            Class<?> c = Class.forName("com.tencent.imsdk.v2.V2TIMManager");
            Object mgr = c.getMethod("getInstance").invoke(null);
            for (java.lang.reflect.Method mt : c.getMethods())
                if (mt.getName().equals(method) && mt.getParameterCount() == args.length) { mt.invoke(mgr, args); return; }
        } catch (ReflectiveOperationException e) { System.out.println("stub server: no IM " + method + ": " + e); }
    }
    static void imProfile(U u) { imSdk("pushUserProfile", String.valueOf(u.id), u.nickname, u.avatar); }
    static void imFriend(U a, long b) {
        U o = users.get(b); if (o != null) imSdk("pushFriend", String.valueOf(a.id), String.valueOf(b), a.follows.contains(b) && o.follows.contains(a.id));
    }

    /** Adapter: the app's own PrefsUtil.put(DataStoreKey.IP.name, ip). */
    static void putIpPref(String ip) {
        try {
            Class<?> c = Class.forName("prefs.PrefsUtil");
            for (java.lang.reflect.Method mt : c.getMethods())
                if (mt.getName().equals("put") && mt.getParameterCount() == 2) {
                    Object target = java.lang.reflect.Modifier.isStatic(mt.getModifiers()) ? null : c.getField("INSTANCE").get(null);
                    mt.invoke(target, "IP", ip); return;
                }
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
