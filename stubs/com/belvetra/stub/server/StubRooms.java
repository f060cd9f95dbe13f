/**
 * Stand-in for the game's server, rooms and games (part of StubServer): rooms with their seats,
 * robot seats, and a plain auction game (no full rules engine: the order of turns and the winner of
 * a bid follow from the requests and the card's auction type). Each room action pushes the room
 * command {"cmd","param"} to the room's IM group through the IM SDK stand-in, as RoomService reads
 * it (onReceiveRESTCustomData). Robots take their turns on a timer (robotDelayMs).
 */
package com.belvetra.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import static com.belvetra.stub.server.StubServer.*;

public final class StubRooms {
    /** Delay before a robot acts; tests may lower it. */
    public static volatile long robotDelayMs = 300;
    /** A player's turn runs out after this; the player is hosted then. Tests may lower it. */
    public static volatile long turnMs = 15_000;
    static final int DURATION = 15, START_FUNDS = 100;
    static final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private static int nextRoom = 100001;
    private static ScheduledExecutorService timer;

    static final class Room {
        int id, players, gameMode, gameLoan, roomType, openType, banWheat, rounds, seq, gameStatus, times;
        String group, name, password = ""; long owner; long[] seats; boolean[] ready; long startTime;
        final List<Long> wait = new ArrayList<>(); final Set<Long> micClosed = new LinkedHashSet<>(); final Map<Long, Integer> votes = new LinkedHashMap<>();
        Game game;
        int pos(long uid) { for (int i = 0; i < seats.length; i++) if (seats[i] == uid) return i; return -1; }
        int free() { for (int i = 0; i < seats.length; i++) if (seats[i] == 0) return i; return -1; }
        int seated() { int n = 0; for (long s : seats) if (s != 0) n++; return n; }
    }

    static final class P { long id; int funds = START_FUNDS, loan, status = 1; boolean answered, hosted; final List<String> hand = new ArrayList<>(), won = new ArrayList<>(); }

    static final class Game {
        String id; int round = 1, turn, cap, speaker, step, speakType, type, price, asking = -1, lastSeller; boolean fake, joinAsk;
        long[] order; final Map<Long, P> p = new LinkedHashMap<>(); final List<String> deck = new ArrayList<>();
        final int[] count = new int[6], total = new int[6]; final List<Map<String, Object>> settles = new ArrayList<>();
        List<String> brands = new ArrayList<>(); final List<Integer> sellers = new ArrayList<>(), queue = new ArrayList<>();
        final Map<Long, Integer> bids = new LinkedHashMap<>(); final Set<Long> passed = new HashSet<>(), confirmed = new HashSet<>();
        Map<String, JsonObject> cards;
        P at(int i) { return p.get(order[i]); }
        int idx(long uid) { for (int i = 0; i < order.length; i++) if (order[i] == uid) return i; return -1; }
        JsonObject card(String id) { JsonObject c = cards.get(id); return c == null ? new JsonObject() : c; }
        int color(String id) { return num(card(id), "color", 6); }
        int auction(String id) { return num(card(id), "auction_type", 3); }
    }
    static int num(JsonObject o, String k, int d) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? d : e.getAsInt(); }

    // ---- IM adapter ----
    /** The room's IM group gets the command (V2TIMManager.pushGroupCustomData of the IM SDK stand-in). */
    static void im(String groupId, byte[] data) { imSdk("pushGroupCustomData", groupId, data); }

    static void push(Room r, String cmd, Map<String, Object> param) {
        param.put("seq", ++r.seq);
        im(r.group, GSON.toJson(map("cmd", cmd, "param", param)).getBytes(StandardCharsets.UTF_8));
    }

    static synchronized ScheduledExecutorService timer() {
        if (timer == null) timer = Executors.newSingleThreadScheduledExecutor(run -> { Thread t = new Thread(run, "stub-robots"); t.setDaemon(true); return t; });
        return timer;
    }
    static void later(Runnable run) {
        timer().schedule(() -> { synchronized (StubServer.class) { try { run.run(); } catch (RuntimeException e) { e.printStackTrace(); } } }, robotDelayMs, TimeUnit.MILLISECONDS);
    }
    static synchronized void stop() { if (timer != null) { timer.shutdownNow(); timer = null; } }

    // ---- cards ----
    private static final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    /** The app's card table (assets/cards.json or cards2.json: id -> {color, star, is_fake, auction_type}). */
    static Map<String, JsonObject> cards(String file) {
        return tables.computeIfAbsent(file, f -> {
            String text = null;
            try {
                for (String p : new String[]{"src/main/assets/" + f, "assets/" + f}) if (Files.exists(Path.of(p))) { text = Files.readString(Path.of(p)); break; }
                if (text == null) for (String p : new String[]{"/assets/" + f, "/" + f}) {
                    InputStream in = StubRooms.class.getResourceAsStream(p);
                    if (in != null) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); break; }
                }
            } catch (java.io.IOException ignored) { }
            Map<String, JsonObject> m = new LinkedHashMap<>();
            if (text != null) { for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) m.put(e.getKey(), e.getValue().getAsJsonObject()); return m; }
            // No table found: ids "<color><auction type><star><copy>" as the app's tutorial uses them.
            for (int c = 1; c <= 5; c++) for (int t = 1; t <= 5; t++) for (int n = 1; n <= 2; n++) {
                JsonObject o = new JsonObject(); o.addProperty("color", c); o.addProperty("star", 1); o.addProperty("is_fake", false); o.addProperty("auction_type", t);
                m.put("" + c + t + "1" + n, o);
            }
            return m;
        });
    }

    // ---- room views ----
    static Map<String, Object> info(Room r) {
        U o = users.get(r.owner);
        return map("bankruptcy_deduction", 10, "ban_wheat", r.banWheat, "im_group_id", r.group, "id", r.id, "name", r.name, "password", r.password,
                "owner", (int) r.owner, "owner_nickname", o == null ? "" : o.nickname, "owner_avatar", o == null ? "" : o.avatar, "is_encrypt", !r.password.isEmpty(),
                "player", r.seated(), "need_layer", r.players, "times", r.times, "tickets", 0, "room_status", r.seated() == r.players ? 1 : 0,
                "game_mode", r.gameMode, "game_loan", r.gameLoan, "game_status", r.gameStatus, "room_type", r.roomType, "open_type", r.openType,
                "fill_interval", 10, "kick_interval", 30, "rounds", r.rounds);
    }
    static Map<String, Object> listItem(Room r) {
        U o = users.get(r.owner);
        return map("id", (long) r.id, "name", r.name, "ban_wheat", r.banWheat, "owner_avatar", o == null ? "" : o.avatar, "owner_nickname", o == null ? "" : o.nickname,
                "rank_top", 0, "is_encrypt", !r.password.isEmpty(), "player", r.seated(), "need_player", r.players, "room_status", r.seated() == r.players ? 1 : 0,
                "game_status", r.gameStatus, "wait_num", r.wait.size(), "charm_top", 0, "game_mode", r.gameMode, "room_type", r.roomType,
                "game_start_time", (int) (r.startTime / 1000));
    }
    static Map<String, Object> detail(Room r) {
        List<Object> pos = new ArrayList<>();
        for (int i = 0; i < r.seats.length; i++)
            pos.add(map("pos", i, "is_ready", r.ready[i], "user_info", r.seats[i] == 0 ? null : seatUser(r, r.seats[i]), "mai_close_users", new ArrayList<>(r.micClosed)));
        List<Object> wait = new ArrayList<>(); for (long w : r.wait) wait.add(users.get(w).pub());
        return map("seq", r.seq, "need_flush", false, "info", info(r), "pos_info", pos, "wait_users", wait);
    }
    /** A seated player as the room shows them: status 1 while hosted. */
    static Map<String, Object> seatUser(Room r, long id) {
        Map<String, Object> m = users.get(id).pub(); if (r.game != null && r.game.p.get(id).hosted) m.put("status", 1); return m;
    }
    static Room room(Req q) { Room r = rooms.get(q.i("room_id")); if (r == null) throw err("房间不存在"); return r; }

    static Room create(U owner, Req q, boolean robotsNow) {
        Room r = new Room(); r.id = nextRoom++; r.group = "room_" + r.id; r.owner = owner.id;
        r.name = q.s("name").isEmpty() ? owner.nickname + "的房间" : q.s("name"); r.password = q.s("password");
        r.players = Math.max(2, Math.min(6, q.i("players") == 0 ? 4 : q.i("players"))); r.gameMode = q.raw("game_mode") == null ? 1 : q.i("game_mode");
        r.gameLoan = q.i("game_loan"); r.roomType = q.i("room_type"); r.openType = q.i("open_type"); r.banWheat = q.i("ban_wheat");
        r.rounds = q.i("rounds") == 0 ? 4 : q.i("rounds"); r.times = q.i("times");
        r.seats = new long[r.players]; r.ready = new boolean[r.players]; rooms.put(r.id, r);
        sit(r, owner, 0);
        if (robotsNow) fill(r);
        return r;
    }
    static void leaveOther(U u, Room keep) {
        Room old = rooms.get((int) u.roomId);
        if (old != null && old != keep && old.gameStatus == 0) exit(old, u, 0);
    }
    static void sit(Room r, U u, int i) {
        leaveOther(u, r); r.wait.remove(u.id); r.seats[i] = u.id; r.ready[i] = u.robot; u.roomId = r.id;
        push(r, "SCRIPT_ROOM_USER_JOIN", map("user_info", u.pub()));
        if (u.robot) push(r, "SCRIPT_ROOM_READY", map("user_id", u.id));
    }
    /** Robot fill: every free seat gets a robot, which is ready at once. */
    static void fill(Room r) {
        for (int i = r.free(); i >= 0; i = r.free()) { U b = newUser(true); b.gold = 100000; imProfile(b); sit(r, b, i); }
        maybeStart(r);
    }
    static void exit(Room r, U u, int type) {
        int i = r.pos(u.id);
        if (i >= 0 && r.gameStatus == 0) { r.seats[i] = 0; r.ready[i] = false; }
        if (i >= 0 && r.game != null) { host(r, u.id, true); later(() -> resume(r)); }
        r.wait.remove(u.id); if (u.roomId == r.id) u.roomId = 0;
        push(r, "SCRIPT_ROOM_USER_LEAVE", map("user_info", u.pub(), "exit_type", type, "user_id", u.id, "user_ids", List.of(u.id)));
        boolean human = false; for (long s : r.seats) if (s != 0 && !users.get(s).robot) human = true;
        if (!human && r.gameStatus == 0 && r.wait.isEmpty()) rooms.remove(r.id);
        else if (r.owner == u.id) for (long s : r.seats) if (s != 0 && !users.get(s).robot) { r.owner = s; push(r, "SCRIPT_ROOM_OWNER_QUIT", config(r, String.valueOf(s))); break; }
    }
    static Map<String, Object> config(Room r, String value) {
        return map("value", value, "is_comment", false, "is_vote", false, "questionnaire_user", List.of(), "questionnaire_addr", "",
                "quick_questionnaire_user", List.of(), "quick_questionnaire_addr", "", "ban_wheat", r.banWheat, "open_type", r.openType,
                "settle_flg", false, "start_game_flg", r.seated() == r.players);
    }
    static Room join(U u, Room r, Req q) {
        if (!r.password.isEmpty() && !r.password.equals(q.s("password")) && r.pos(u.id) < 0) throw err("密码错误");
        if (r.pos(u.id) >= 0 || r.wait.contains(u.id)) { u.roomId = r.id; return r; }   // back to the seat (a hosted player stays hosted)
        int i = r.free();
        if (i >= 0 && r.gameStatus == 0) sit(r, u, i);
        else { leaveOther(u, r); r.wait.add(u.id); u.roomId = r.id; push(r, "USER_JOIN_WAIT", map("user_info", u.pub())); }
        return r;
    }

    /** One robot-owned open room, so that the room list has something to join from the start. */
    static void seed() {
        U b = newUser(true); Req q = new Req(); q.body.addProperty("name", "新手房"); q.body.addProperty("players", 4);
        Room r = create(b, q, false); r.ready[0] = true;
    }

    // ---- the game ----
    static void maybeStart(Room r) {
        if (r.gameStatus != 0 || r.free() >= 0) return;
        for (boolean b : r.ready) if (!b) return;
        boolean human = false; for (long s : r.seats) if (!users.get(s).robot) human = true;
        if (!human) return;
        Game g = new Game(); r.game = g; r.gameStatus = 1; r.startTime = System.currentTimeMillis(); r.votes.clear();
        g.id = r.id + "-" + r.startTime; g.cap = r.gameMode == 1 ? 6 : 5; g.order = r.seats.clone();
        g.cards = cards(r.gameMode == 1 ? "cards.json" : "cards2.json");
        if (g.cards.isEmpty()) g.cards = cards("cards.json");
        g.deck.addAll(g.cards.keySet()); Collections.shuffle(g.deck, new Random(r.id));
        int hand = Math.min(8, g.deck.size() / (2 * g.order.length));
        List<Object> us = new ArrayList<>();
        for (long id : g.order) {
            P p = new P(); p.id = id; g.p.put(id, p); deal(g, p, hand);
            us.add(map("user_id", id, "funds", p.funds, "hand_brands", new ArrayList<>(p.hand), "handWinsBrands", List.of(), "handToTalWinsBrands", List.of(), "enable_signer", false));
        }
        push(r, "GM_SOTHEBYS_START", map("room_id", (long) r.id, "game_id_str", g.id, "users", us));
        askPlay(r);
    }
    /** Robots, and players who left a running game, are played by the server. */
    static boolean auto(Game g, long uid) { return users.get(uid).robot || g.p.get(uid).hosted; }
    /** Hosting begins (a player left, or their turn ran out) or ends (un-deposit): the room is told. */
    static void host(Room r, long uid, boolean on) {
        r.game.p.get(uid).hosted = on;
        push(r, "GM_SOTHEBYS_STATUS_CHG", map("room_id", (long) r.id, "user_id", uid, "user_status", on ? 1 : 0));
    }
    /** A player's turn that is still theirs after turnMs: hosted, and the server plays it. */
    static void timeout(Room r, Game g, long uid) {
        int t = g.turn;
        timer().schedule(() -> { synchronized (StubServer.class) { try {
            if (r.game == g && g.turn == t && !auto(g, uid)) { host(r, uid, true); resume(r); }
        } catch (RuntimeException e) { e.printStackTrace(); } } }, turnMs, TimeUnit.MILLISECONDS);
    }
    static void deal(Game g, P p, int n) { for (int k = 0; k < n && !g.deck.isEmpty(); k++) p.hand.add(g.deck.remove(0)); Collections.sort(p.hand); }

    static void askPlay(Room r) {
        Game g = r.game;
        for (int k = 0; k < g.order.length && g.at(g.speaker).hand.isEmpty(); k++) g.speaker = (g.speaker + 1) % g.order.length;
        if (g.at(g.speaker).hand.isEmpty()) { settle(r); return; }
        g.step = 0; g.speakType = 0; g.joinAsk = false; g.brands = new ArrayList<>(); g.sellers.clear(); g.turn++;
        long uid = g.order[g.speaker];
        push(r, "GM_SOTHEBYS_PLAY_CARDS", map("user_id", uid, "room_id", (long) r.id, "user_status", 1, "duration", DURATION, "is_join", false, "joint_brand_key", "", "joint_user_id", ""));
        if (auto(g, uid)) later(() -> { if (r.game == g && g.step == 0 && !g.joinAsk && g.order[g.speaker] == uid) play(r, uid, List.of(g.at(g.speaker).hand.get(0)), 10); });
        else timeout(r, g, uid);
    }

    static void play(Room r, long uid, List<String> keys, int price) {
        Game g = r.game; if (g == null || g.step != 0 || g.speakType != 0) throw err("现在不能出牌");
        int me = g.idx(uid); P p = g.p.get(uid);
        if (g.joinAsk) { if (me != g.asking) throw err("还没轮到你"); }
        else if (me != g.speaker) throw err("还没轮到你");
        if (keys.isEmpty() || !p.hand.containsAll(keys)) throw err("手里没有这张牌");
        p.hand.removeAll(keys);
        int c = g.color(keys.get(0)); g.count[c] += keys.size();
        push(r, "GM_SOTHEBYS_PLAY_CARD_SET", map("user_id", uid, "room_id", (long) r.id, "user_status", 1, "brands", new ArrayList<>(keys)));
        g.brands.addAll(keys); g.sellers.add(me);
        if (g.count[c] >= g.cap) { g.lastSeller = me; settle(r); return; }   // the cards that end the round are not sold
        if (!g.joinAsk && keys.size() == 1 && g.auction(keys.get(0)) == 5) { g.joinAsk = true; g.queue.clear(); for (int k = 1; k < g.order.length; k++) g.queue.add((me + k) % g.order.length); askJoin(r); return; }
        int type = 3; for (String k : g.brands) if (g.auction(k) != 5) type = g.auction(k);
        startAuction(r, type, price);
    }

    /** A lone joint card: each player in turn may add a card of its colour (play-cards) or pass. */
    static void askJoin(Room r) {
        Game g = r.game;
        if (g.queue.isEmpty()) { startAuction(r, 3, 0); return; }
        g.asking = g.queue.remove(0); long uid = g.order[g.asking]; g.turn++;
        push(r, "GM_SOTHEBYS_PLAY_CARDS", map("user_id", uid, "room_id", (long) r.id, "user_status", 1, "duration", DURATION, "is_join", true,
                "joint_brand_key", g.brands.get(0), "joint_user_id", String.valueOf(g.order[g.sellers.get(0)])));
        if (auto(g, uid)) { int a = g.asking; later(() -> { if (r.game == g && g.joinAsk && g.asking == a && g.speakType == 0) pass(r, uid); }); }
        else timeout(r, g, uid);
    }

    static void startAuction(Room r, int type, int price) {
        Game g = r.game; int seller = g.sellers.get(g.sellers.size() - 1);
        g.joinAsk = false; g.speakType = 1; g.type = type; g.bids.clear(); g.passed.clear(); g.queue.clear();
        g.fake = false; for (String k : g.brands) if (g.card(k).has("is_fake") && g.card(k).get("is_fake").getAsBoolean()) g.fake = true;
        g.price = type == 1 ? Math.max(1, price) : 0;
        for (int k = 1; k < g.order.length; k++) g.queue.add((seller + k) % g.order.length);
        if (type == 2 || type == 4) g.queue.add(seller);
        askBid(r);
    }

    static void askBid(Room r) {
        Game g = r.game;
        if (g.queue.isEmpty()) { sold(r); return; }
        g.asking = g.queue.remove(0); long uid = g.order[g.asking]; g.turn++;
        push(r, "GM_SOTHEBYS_OFFER_PRICE", map("user_id", uid, "duration", DURATION, "room_id", (long) r.id, "shoot_type", g.type, "cur_price", g.price, "shoot_user_price", offers(g)));
        if (auto(g, uid)) { int a = g.asking; later(() -> { if (r.game == g && g.speakType == 1 && g.asking == a) robotBid(r, uid); }); }
        else timeout(r, g, uid);
    }
    static List<Object> offers(Game g) {
        List<Object> l = new ArrayList<>();
        for (long id : g.order) if (g.bids.containsKey(id) || g.passed.contains(id)) l.add(map("user_id", id, "is_give_up", g.passed.contains(id), "price", g.bids.getOrDefault(id, 0)));
        return l;
    }
    static void robotBid(Room r, long uid) {
        Game g = r.game; P p = g.p.get(uid); int limit = Math.min(p.funds, 12 + (int) (uid % 9) + 4 * g.count[g.color(g.brands.get(0))]);
        if (g.type == 1) { if (g.price <= limit / 2) offer(r, uid, g.price); else pass(r, uid); }
        else if (g.price + 2 <= limit) offer(r, uid, g.price + 1 + (int) (uid % 3)); else pass(r, uid);
    }

    static void offer(Room r, long uid, int price) {
        Game g = r.game; if (g == null || g.speakType != 1) throw err("现在不能出价");
        if (g.idx(uid) != g.asking) throw err("还没轮到你");
        P p = g.p.get(uid);
        if (g.type == 1) price = g.price;
        else if (g.type != 4 && price <= g.price) throw err("出价必须高于当前价格");
        if (price > p.funds) throw err("余额不足");
        g.bids.put(uid, price);
        push(r, "GM_SOTHEBYS_OFFER_PRICE_RET", map("user_id", uid, "room_id", (long) r.id, "user_status", 1, "price", price, "shoot_type", g.type));
        if (g.type == 1) { g.queue.clear(); sold(r); return; }
        if (g.type != 4) g.price = price;
        if (g.type == 3) {   // open bidding: everyone still in gets asked again after a raise
            g.queue.clear(); int me = g.idx(uid);
            for (int k = 1; k < g.order.length; k++) { int i = (me + k) % g.order.length; if (!g.passed.contains(g.order[i])) g.queue.add(i); }
        }
        askBid(r);
    }

    static void pass(Room r, long uid) {
        Game g = r.game; if (g == null || g.step != 0) throw err("现在不能放弃");
        if (g.idx(uid) != g.asking) throw err("还没轮到你");
        if (g.speakType == 1) { g.passed.add(uid); g.bids.remove(uid); }
        push(r, "GM_SOTHEBYS_PASS", map("user_id", uid, "room_id", (long) r.id, "user_status", 1));
        if (g.speakType == 0) askJoin(r); else askBid(r);
    }

    static void sold(Room r) {
        Game g = r.game; int seller = g.sellers.get(g.sellers.size() - 1); long sid = g.order[seller];
        long win = sid; int price = 0;
        if (g.type == 1) { win = g.bids.isEmpty() ? sid : g.bids.keySet().iterator().next(); price = g.price; }
        else for (Map.Entry<Long, Integer> e : g.bids.entrySet())
            if (win == sid && !g.bids.containsKey(sid) || (g.fake && g.type == 4 ? e.getValue() < price : e.getValue() > price)) { win = e.getKey(); price = e.getValue(); }
        P w = g.p.get(win); List<Object> chg = new ArrayList<>();
        w.funds -= price; chg.add(map("user_id", win, "incr_funds", -price));
        if (win != sid) { g.p.get(sid).funds += price; chg.add(map("user_id", sid, "incr_funds", price)); }
        w.won.addAll(g.brands);
        push(r, "GM_SOTHEBYS_GOT_BRAND", map("user_id", win, "room_id", (long) r.id, "user_status", 1, "brands", new ArrayList<>(g.brands), "chg_funds", chg, "user_offer_prices", offers(g)));
        g.lastSeller = seller; g.speaker = (seller + 1) % g.order.length;
        askPlay(r);
    }

    /** Round end: the three colours with most cards score 30/20/10, added to their earlier worth. */
    static void settle(Room r) {
        Game g = r.game; g.step = 1; g.speakType = 0; g.confirmed.clear();
        Integer[] cs = {1, 2, 3, 4, 5}; Arrays.sort(cs, (a, b) -> g.count[b] != g.count[a] ? g.count[b] - g.count[a] : a - b);
        int[] now = new int[6]; for (int k = 0; k < 3; k++) if (g.count[cs[k]] > 0) { now[cs[k]] = 30 - 10 * k; g.total[cs[k]] += now[cs[k]]; }
        List<Object> worths = new ArrayList<>(), scores = new ArrayList<>();
        for (int c = 1; c <= 5; c++) worths.add(map("color", c, "worth", now[c] > 0 ? g.total[c] : 0, "cur_num", g.count[c]));
        for (long id : g.order) {
            P p = g.p.get(id); int incr = 0;
            for (String k : p.won) { int c = g.color(k); if (c <= 5 && now[c] > 0) incr += g.total[c] * Math.max(1, num(g.card(k), "star", 1)); }
            p.funds += incr;
            scores.add(map("user_id", id, "user_status", p.status, "incr_funds", incr, "deduction_funds", 0, "reward_brands", new ArrayList<>(p.won),
                    "loan_funds", p.loan, "interest", 0, "funds", p.funds));
        }
        g.settles.add(map("rounds", g.round, "brand_worths", worths, "scores", scores));
        if (g.round >= r.rounds) { end(r); return; }   // the game end carries the last round's settle
        push(r, "GM_SOTHEBYS_SETTLE", map("room_id", r.id, "duration", DURATION, "cur_rounds", g.round, "cur_brand_worths", worths, "scores", scores));
        for (long id : g.order) if (auto(g, id)) g.confirmed.add(id);
        later(() -> afterConfirm(r, g));
    }
    /** Moves a running game on after a player left it. */
    static void resume(Room r) {
        Game g = r.game; if (g == null) return;
        if (g.step == 1) afterConfirm(r, g);
        else if (g.step == 2) { for (P p : g.p.values()) if (!p.answered && !auto(g, p.id)) return; nextRound(r); }
        else if (g.speakType == 1) { if (auto(g, g.order[g.asking])) robotBid(r, g.order[g.asking]); }
        else if (g.joinAsk) { if (auto(g, g.order[g.asking])) pass(r, g.order[g.asking]); }
        else if (auto(g, g.order[g.speaker])) play(r, g.order[g.speaker], List.of(g.at(g.speaker).hand.get(0)), 10);
    }
    static boolean allHumans(Room r, Set<Long> done) { for (long id : r.game.order) if (!auto(r.game, id) && !done.contains(id)) return false; return true; }
    static void afterConfirm(Room r, Game g) {
        if (r.game != g || g.step != 1 || !allHumans(r, g.confirmed)) return;
        if (r.gameLoan == 1 && g.round < r.rounds) {
            g.step = 2; for (P p : g.p.values()) p.answered = auto(g, p.id);
            push(r, "GM_SOTHEBYS_LOAN", map("duration", DURATION, "room_id", (long) r.id));
            return;
        }
        nextRound(r);
    }
    static void nextRound(Room r) {
        Game g = r.game;
        if (g.round >= r.rounds) { end(r); return; }
        g.round++; Arrays.fill(g.count, 0); List<Object> us = new ArrayList<>();
        for (long id : g.order) {
            P p = g.p.get(id); p.won.clear(); List<String> fresh = new ArrayList<>();
            for (int k = 0; k < 3 && !g.deck.isEmpty(); k++) fresh.add(g.deck.remove(0));
            p.hand.addAll(fresh); Collections.sort(p.hand); us.add(map("user_id", id, "outs_brands", fresh));
        }
        push(r, "GM_SOTHEBYS_OUTS_BRAND", map("room_id", (long) r.id, "users", us));
        g.step = 0; g.speaker = (g.lastSeller + 1) % g.order.length;
        askPlay(r);
    }
    static void end(Room r) {
        Game g = r.game; List<P> ps = new ArrayList<>(g.p.values());
        for (P p : ps) { p.funds -= p.loan; }
        ps.sort((a, b) -> b.funds - a.funds);
        List<Object> data = new ArrayList<>(), details = new ArrayList<>();
        for (int k = 0; k < ps.size(); k++) {
            P p = ps.get(k); U u = users.get(p.id); int profit = p.funds - START_FUNDS; long coin = (long) profit * Math.max(1, r.times);
            u.plays++; if (k == 0) u.champion++; u.integral += ps.size() - k; u.gold = Math.max(0, u.gold + coin);
            data.add(map("user_id", p.id, "user_status", p.status, "funds", (long) profit, "record_scores", ps.size() - k, "rank", k + 1, "sum_hosting_time", 0,
                    "grade_status", 0, "score", p.funds, "nickname", u.nickname, "gender", u.gender, "avatar", u.avatar, "level_status", 0,
                    "gold_coin", u.gold, "settle_gold_coin", coin, "gold_coin_un_match", 0, "win_status", k == 0 ? 1 : 2));
            details.add(map("user_id", p.id, "pos_idx", r.pos(p.id), "nickname", u.nickname, "gender", u.gender, "avatar", u.avatar, "ranking", k + 1,
                    "score", p.funds, "funds", profit, "experience", ps.size() - k, "settle_gold_coin", coin));
        }
        records.add(0, map("room_id", (long) r.id, "game_mode", r.gameMode, "start_time", r.startTime / 1000, "end_time", System.currentTimeMillis() / 1000, "details", details));
        Map<String, Object> last = g.settles.isEmpty() ? map("brand_worths", List.of(), "scores", List.of()) : g.settles.get(g.settles.size() - 1);
        r.game = null; r.gameStatus = 0;
        for (int i = 0; i < r.seats.length; i++) { if (g.p.get(r.seats[i]).hosted && users.get(r.seats[i]).roomId != r.id) r.seats[i] = 0; r.ready[i] = r.seats[i] != 0 && users.get(r.seats[i]).robot; }
        push(r, "GM_SOTHEBYS_END", map("duration", DURATION, "room_id", (long) r.id, "settle_data", data, "cur_rounds", g.round,
                "cur_brand_worths", last.get("brand_worths"), "scores", last.get("scores")));
    }

    static Map<String, Object> gameDetail(Room r) {
        Game g = r.game;
        if (g == null) return map("seq", r.seq, "global_data", null, "cur_rounds_data", null, "rounds_settle_data", List.of());
        List<Object> us = new ArrayList<>();
        for (long id : g.order) { P p = g.p.get(id); us.add(map("user_id", id, "hand_brands", new ArrayList<>(p.hand), "reward_brands", new ArrayList<>(p.won), "funds", p.funds, "status", p.hosted ? 1 : 0, "loan_funds", p.loan, "enable_signer", false)); }
        List<Object> worth = new ArrayList<>(), nums = new ArrayList<>(), opt = new ArrayList<>();
        for (int c = 1; c <= 5; c++) { worth.add(map("color", c, "worth", g.total[c], "cur_num", g.count[c])); nums.add(map("color", c, "num", g.count[c], "worth", g.total[c])); }
        for (long id : g.order) opt.add(map("user_id", id, "is_ok", g.confirmed.contains(id)));
        int stepRound = g.step == 0 ? g.round : g.round + 1;   // the app lowers it by one in the settle and loan steps
        return map("seq", r.seq,
                "global_data", map("game_id_str", g.id, "users", us, "brand_worth", worth, "discard_brand", map("num", 0, "last_brand", ""), "cur_rounds", stepRound, "is_loan", r.gameLoan == 1, "mode", r.gameMode),
                "cur_rounds_data", map("step_type", g.step, "shoot_type", g.type, "speak_type", g.speakType, "speak_user_index", g.speakType == 1 || g.joinAsk ? g.asking : g.speaker,
                        "shoot_user_indexs", new ArrayList<>(g.sellers), "shoot_brands", new ArrayList<>(g.brands), "shoot_price", g.price, "shoot_user_price", offers(g),
                        "shoot_brand_num", nums, "opt_confirm", opt, "duration", DURATION),
                "rounds_settle_data", g.settles);
    }

    static Room mine(Req q) { Room r = room(q); if (r.pos(q.me().id) < 0 && !r.wait.contains(q.me().id)) throw err("你不在这个房间"); return r; }

    static void routes(Map<String, Function<Req, Object>> m) {
        m.put("POST api/room/create", q -> map("room_id", create(q.me(), q, false).id));
        m.put("POST api/room/create-sau", q -> { Req c = new Req(); c.body.addProperty("rounds", 2); c.body.addProperty("players", 4); return map("room_id", create(q.me(), c, true).id); });
        // a match names its kind as type; 4 is the arena's (RaceMatchActivity): an arena room, room_type 6 as the app reads it (no watching, no voice)
        m.put("POST api/room/match-play", q -> { q.body.addProperty("room_type", q.i("type") == 4 ? 6 : q.i("type")); return map("room_id", create(q.me(), q, true).id); });
        Function<Req, Object> join = q -> { Room r = join(q.me(), room(q), q); return map("room_id", r.id, "seq", r.seq); };
        m.put("POST api/room/join-wait", join);
        m.put("POST api/room/quick-join", q -> {
            U u = q.me(); int mode = q.raw("game_moe") == null ? -1 : q.i("game_moe");
            for (Room r : rooms.values()) if (r.gameStatus == 0 && r.free() >= 0 && r.password.isEmpty() && (mode < 0 || r.gameMode == mode)) { join(u, r, q); return map("room_id", r.id, "seq", r.seq); }
            Room r = create(u, q, false); return map("room_id", r.id, "seq", r.seq);
        });
        m.put("POST api/room/start-match", q -> { q.me(); return map(); });
        m.put("POST api/room/cancel-match", q -> { q.me(); return map(); });
        m.put("GET api/room/detail", q -> detail(room(q)));
        m.put("GET api/room/list", q -> {
            int page = Math.max(1, q.i("page")), limit = q.i("limit") == 0 ? 20 : q.i("limit"); List<Object> l = new ArrayList<>();
            for (Room r : rooms.values()) l.add(listItem(r));
            List<Object> part = l.subList(Math.min(l.size(), (page - 1) * limit), Math.min(l.size(), page * limit));
            return map("has_more", page * limit < l.size(), "list", new ArrayList<>(part));
        });
        m.put("GET api/room/search", q -> listItem(room(q)));
        m.put("POST api/room/update", q -> {
            Room r = room(q); if (r.owner != q.me().id) throw err("只有房主可以修改房间");
            if (q.body.has("name")) r.name = q.s("name");
            if (q.body.has("password")) r.password = q.s("password");
            if (q.body.has("ban_wheat")) r.banWheat = q.i("ban_wheat");
            if (q.body.has("open_type")) r.openType = q.i("open_type");
            if (q.body.has("game_loan")) r.gameLoan = q.i("game_loan");
            if (q.body.has("rounds")) r.rounds = q.i("rounds");
            if (q.body.has("players") && r.gameStatus == 0 && q.i("players") >= r.seated()) {
                int n = q.i("players"); long[] s = new long[n]; boolean[] rd = new boolean[n]; int k = 0;
                for (int i = 0; i < r.seats.length; i++) if (r.seats[i] != 0) { s[k] = r.seats[i]; rd[k++] = r.ready[i]; }
                r.seats = s; r.ready = rd; r.players = n;
            }
            push(r, "SCRIPT_ROOM_CONFIG_CHANGE", config(r, r.name)); return map();
        });
        m.put("GET api/user/status", q -> { U u = q.me(); return map("room_id", rooms.containsKey((int) u.roomId) ? (int) u.roomId : 0); });
        m.put("GET api/script-room/user-room-status", q -> { Room r = room(q); U u = q.me(); return map("game_addr", "", "game_status", r.gameStatus, "is_in_room", r.pos(u.id) >= 0 || r.wait.contains(u.id)); });
        m.put("POST api/room/exit", q -> { Room r = mine(q); exit(r, q.me(), 0); return map(); });
        m.put("POST api/room/kick", q -> {
            Room r = room(q); if (r.owner != q.me().id) throw err("只有房主可以踢人"); if (r.gameStatus != 0) throw err("游戏中不能踢人");
            U t = user(q.l("user_id")); push(r, "SCRIPT_ROOM_KICK_OUT_USER", map("user_id", t.id)); exit(r, t, 2); return map();
        });
        m.put("POST api/room/fill-robot", q -> { Room r = mine(q); if (r.gameStatus != 0) throw err("游戏已经开始"); fill(r); return map(); });
        m.put("POST api/room/ready", q -> {
            Room r = mine(q); int i = r.pos(q.me().id); if (i < 0) throw err("请先上座"); r.ready[i] = true;
            push(r, "SCRIPT_ROOM_READY", map("user_id", q.me().id)); maybeStart(r); return map();
        });
        m.put("POST api/room/unready", q -> {
            Room r = mine(q); int i = r.pos(q.me().id); if (i < 0 || r.gameStatus != 0) throw err("不能取消准备"); r.ready[i] = false;
            push(r, "SCRIPT_ROOM_CANCEL_READY", map("user_id", q.me().id)); return map();
        });
        m.put("POST api/room/up-pos", q -> {
            Room r = mine(q); U u = q.me(); int i = r.free(); if (r.pos(u.id) >= 0) return map();
            if (i < 0 || r.gameStatus != 0) throw err("没有空位");
            r.wait.remove(u.id); r.seats[i] = u.id; r.ready[i] = false;
            push(r, "ROOM_USER_UPPOS", map("pos_idx", i, "user_id", u.id, "user_info", u.pub())); return map();
        });
        m.put("POST api/room/mai-closed", q -> { Room r = room(q); r.micClosed.add(q.l("pos_user_id")); return map(); });
        m.put("POST api/room/un-mai-closed", q -> { Room r = room(q); r.micClosed.remove(q.l("pos_user_id")); return map(); });
        m.put("GET api/common/agora/rtc-token", q -> map("token", "rtc" + q.me().id + "-" + q.s("room_id")));
        m.put("GET api/game/sothebys/detail", q -> gameDetail(room(q)));
        m.put("POST api/game/sothebys/play-cards", q -> { Room r = mine(q); play(r, q.me().id, q.list("brand_keys"), q.i("price")); return map(); });
        m.put("POST api/game/sothebys/offer-price", q -> { Room r = mine(q); offer(r, q.me().id, q.i("price")); return map(); });
        m.put("POST api/game/sothebys/pass", q -> { Room r = mine(q); pass(r, q.me().id); return map(); });
        m.put("POST api/game/sothebys/confirm", q -> {
            Room r = mine(q); Game g = r.game; if (g == null || g.step != 1) return map();
            g.confirmed.add(q.me().id); afterConfirm(r, g); return map();
        });
        m.put("POST api/game/sothebys/loan", q -> {
            Room r = mine(q); Game g = r.game; if (g == null || g.step != 2) throw err("现在不能贷款");
            P p = g.p.get(q.me().id); int f = q.i("funds"); p.funds += f; p.loan += f; p.answered = true;
            for (P o : g.p.values()) if (!o.answered) return map();
            nextRound(r); return map();
        });
        m.put("POST api/game/sothebys/un-deposit", q -> { Room r = mine(q); if (r.game != null) host(r, q.me().id, false); return map(); });
        m.put("POST api/game/apply-disband", q -> {
            Room r = mine(q); r.votes.clear(); r.votes.put(q.me().id, 1);
            push(r, "GAME_BEFOR_OVER", map("room_id", (long) r.id, "user_id", q.me().id, "ret", 0));   // the vote opens on every screen
            for (long s : r.seats) if (s != 0 && (users.get(s).robot || r.game != null && auto(r.game, s))) ballot(r, s, 1);
            vote(r); return map();
        });
        m.put("POST api/game/disband-confirm", q -> { Room r = mine(q); ballot(r, q.me().id, q.i("opt_ret") == 1 ? 1 : 2); vote(r); return map(); });
        m.put("POST api/user/old-with-new/evaluate", q -> { q.me(); return map(); });
    }

    static void ballot(Room r, long uid, int ret) { r.votes.put(uid, ret); push(r, "GAME_DISBAND_VOTE", map("room_id", (long) r.id, "user_id", uid, "ret", ret)); }
    /** Disband vote: one refusal ends it (ret 2); all seats agreeing ends the game (ret 1). */
    static void vote(Room r) {
        if (r.votes.containsValue(2)) { push(r, "GAME_DISBAND_RET", map("room_id", (long) r.id, "user_id", 0L, "ret", 2)); r.votes.clear(); return; }
        for (long s : r.seats) if (s != 0 && !r.votes.containsKey(s)) return;
        push(r, "GAME_DISBAND_RET", map("room_id", (long) r.id, "user_id", 0L, "ret", 1)); r.votes.clear();
        r.game = null; r.gameStatus = 0; for (int i = 0; i < r.seats.length; i++) r.ready[i] = r.seats[i] != 0 && users.get(r.seats[i]).robot;
    }
}
