// Replacement for the app's server (not available): a small in-memory HTTP server on 127.0.0.1 answering the endpoints the app calls.
package com.telvotra.aipb.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

public class AipbServer {
    static final String OK = "00000000";
    static final String FAIL = "99999999";
    static final int PAGE_SIZE = 10;
    static final int MAX_STARS = 5;
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** user/ 下无需登录的接口 */
    static final List<String> OPEN = Arrays.asList("user/login", "user/register", "user/other/register", "user/findPassword");

    interface Handler {
        Object handle(Call c);
    }

    static class Call {
        JsonObject body;
        User user;
        String token;
        byte[] raw;
        String type;
        String msg = "成功";
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        String id, phoneNum, password, username, nickname, avatarImageId, avatarIconUrl, birthday, source, sourceKey;
        String isNotify = "1", isVibrate = "1";
        int stars;
        List<Child> children = new ArrayList<>();
        List<String[]> invites = new ArrayList<>(); // {inviteId, userId}
    }

    static class Child {
        String id, name, gender, birthday, relations, school, avatarImageId, bindPassword, hasDevice;
        String time = "0", adjustTime = "0", score = "0"; // 书桌报来的坐姿，未报时为 0
        LocalDate created = LocalDate.now();
        JsonObject playTime;
        Map<String, Map<String, Integer>> stars = new TreeMap<>(); // yyyyMMdd -> starItemId -> stars
    }

    static class Sign {
        String childId;
        User user;
        TreeSet<String> days = new TreeSet<>();
        long first, last;
    }

    static class Msg {
        String id, phone, title, content, time, hasRead = "0";
    }

    static class Order {
        String id, money, time;
        User user;
        int stars;
        boolean paid;
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject data;
    private JsonObject version;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // msgType:phone -> code
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Child> children = new HashMap<>();
    private final Map<String, Map<String, Sign>> signs = new HashMap<>(); // activityId -> childId -> sign
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> imageTypes = new HashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<String[]> feedbacks = new ArrayList<>();
    private final Random random = new Random();
    private long seq = 1000;

    private AipbServer(int port) throws IOException {
        data = loadData();
        version = data.getAsJsonObject("version");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        routes();
        http.start();
    }

    public static AipbServer start(int port) {
        try {
            return new AipbServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/aipb/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- setup calls (tests / start command)

    /** 给手机号为 phone 的账号发一条消息 */
    public synchronized void addMessage(String phone, String title, String content) {
        Msg m = new Msg();
        m.id = next();
        m.phone = phone;
        m.title = title;
        m.content = content;
        m.time = LocalDateTime.now().format(TIME);
        messages.add(m);
    }

    /** 发布新版本 */
    public synchronized void setVersion(int versionCode, String versionName, String url, String content) {
        version = obj("versionCode", versionCode, "versionName", versionName, "url", url, "content", content);
    }

    /** 订单支付完成（代替微信支付回调），星星记入账户；订单不存在或已支付时返回 false */
    public synchronized boolean markOrderPaid(String orderId) {
        for (Order o : orders) {
            if (o.id.equals(orderId) && !o.paid) {
                o.paid = true;
                o.time = LocalDateTime.now().format(TIME);
                o.user.stars += o.stars;
                return true;
            }
        }
        return false;
    }

    /** 建一个账号并登录（代替注册流程），返回其 token */
    public synchronized String addUser(String phone, String password) {
        User u = new User();
        u.id = next();
        u.phoneNum = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        users.add(u);
        return login(u);
    }

    /** 给手机号为 phone 的账号加一个孩子（代替添加孩子页），返回孩子 id */
    public synchronized String addChild(String phone, String name) {
        Child ch = new Child();
        ch.id = next();
        ch.name = name;
        children.put(ch.id, ch);
        byPhone(phone).children.add(ch);
        return ch.id;
    }

    /** 孩子的书桌报来坐姿（代替书桌）：坐了多久、调整了几次、得分 */
    public synchronized void reportPosture(String childId, String time, String adjustTime, String score) {
        Child ch = children.get(childId);
        ch.time = time;
        ch.adjustTime = adjustTime;
        ch.score = score;
    }

    /** 发布一期坚持活动（日期 yyyy-MM-dd），返回活动 id */
    public synchronized String addInsist(String title, String beginTime, String endTime) {
        String id = next();
        data.getAsJsonArray("insist").add(obj("id", id, "title", title, "discription", title, "imageUrl", "",
                "beginTime", beginTime, "endTime", endTime));
        return id;
    }

    /** 最近发给该手机号的验证码，没有则为 null */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** 手机号为 phone 的账号提交过的反馈内容 */
    public synchronized List<String> feedbacks(String phone) {
        List<String> out = new ArrayList<>();
        User u = byPhone(phone);
        for (String[] f : feedbacks) {
            if (u != null && f[0].equals(u.id)) {
                out.add(f[1]);
            }
        }
        return out;
    }

    /** 该手机号最近下的一笔订单号（即交给微信支付的 prepayId），没有则为 null */
    public synchronized String lastOrderId(String phone) {
        String id = null;
        for (Order o : orders) {
            id = o.user.phoneNum.equals(phone) ? o.id : id;
        }
        return id;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            if (path.startsWith("aipb/")) {
                path = path.substring(5);
            }
            byte[] raw = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] image = path.startsWith("files/") ? image(path.substring(6)) : null;
                if (image == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, imageTypes.get(path.substring(6)), image);
                }
                return;
            }
            Handler h = routes.get(path);
            JsonObject out = h == null ? head("404", "接口不存在") : call(path, h, ex, raw);
            send(ex, h == null ? 404 : 200, "application/json;charset=UTF-8", G.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized byte[] image(String id) {
        return images.get(id);
    }

    private synchronized JsonObject call(String path, Handler h, HttpExchange ex, byte[] raw) {
        Call c = new Call();
        c.raw = raw;
        c.type = ex.getRequestHeaders().getFirst("Content-Type");
        c.token = ex.getRequestHeaders().getFirst("AipbToken");
        c.user = c.token == null ? null : sessions.get(c.token);
        try {
            c.body = c.type != null && c.type.startsWith("multipart/") ? null
                    : G.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class);
            if (c.body == null) {
                c.body = new JsonObject();
            }
            if (c.user == null && path.startsWith("user/") && !OPEN.contains(path)) {
                throw new Fail("210", "登录已过期，请重新登录");
            }
            Object r = h.handle(c);
            JsonObject out = head(OK, c.msg);
            if (r != null) {
                out.add("results", r instanceof List ? G.toJsonTree(r) : G.toJsonTree(Collections.singletonList(r)));
            }
            return out;
        } catch (Fail f) {
            return head(f.code, f.getMessage());
        } catch (JsonSyntaxException e) {
            return head(FAIL, "请求格式错误");
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = AipbServer.class.getResourceAsStream("/aipb-data.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/aipb-data.json");
        }
        try {
            return G.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } finally {
            in.close();
        }
    }

    private void route(String path, Handler h) {
        routes.put(path, h);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // 验证码（不发短信，打印到标准输出）
        route("common/sendMsg", c -> {
            String phone = phone(c), type = str(c.body, "msgType");
            User owner = byPhone(phone);
            if ("2".equals(type) && owner != null) {
                throw fail("该手机号已注册");
            } else if (("0".equals(type) || "3".equals(type)) && owner == null) {
                throw fail("该手机号未注册");
            } else if ("1".equals(type) && owner != null) {
                throw fail("该手机号已被绑定");
            } else if (!Arrays.asList("0", "1", "2", "3").contains(type)) {
                throw fail("验证码类型错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(type + ":" + phone, code);
            lastCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            c.msg = "验证码已发送";
            return null;
        });
        route("common/upload/image", c -> {
            String id = upload(c);
            c.msg = "上传成功";
            return obj("imageId", id, "imageUrl", url(id));
        });
        route("common/checkVersion", c -> version);
        route("address/area/list", c -> {
            String areaId = str(c.body, "areaId");
            JsonElement list = areaId == null || areaId.isEmpty() ? data.get("regions") : area(data.getAsJsonArray("regions"), areaId);
            if (list == null) {
                throw fail("地区不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) {
                out.add(obj("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
            }
            return out;
        });

        // 账号
        route("user/register", c -> {
            String phone = phone(c);
            if (byPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            checkCode(c, "2", phone);
            String token = addUser(phone, password(str(c.body, "password")));
            c.msg = "注册成功";
            return user(byPhone(phone), token);
        });
        route("user/login", c -> {
            User u = byPhone(str(c.body, "phoneNum"));
            if (u == null || u.password == null || !u.password.equals(str(c.body, "password"))) {
                throw fail("账号或密码错误");
            }
            c.msg = "登录成功";
            return user(u, login(u));
        });
        route("user/other/register", c -> {
            String source = str(c.body, "source"), key = str(c.body, "sourceKey");
            if (empty(source) || empty(key)) {
                throw new Fail("201", "授权信息不完整");
            }
            User u = null;
            for (User x : users) {
                if (source.equals(x.source) && key.equals(x.sourceKey)) {
                    u = x;
                }
            }
            if (u == null) {
                u = new User();
                u.id = next();
                u.source = source;
                u.sourceKey = key;
                u.nickname = str(c.body, "nickname");
                u.avatarIconUrl = str(c.body, "avatarUrl");
                users.add(u);
            }
            c.msg = "登录成功";
            return user(u, login(u));
        });
        route("user/findPassword", c -> {
            String phone = phone(c);
            User u = byPhone(phone);
            if (u == null) {
                throw fail("该手机号未注册");
            }
            checkCode(c, "3", phone);
            u.password = password(str(c.body, "password"));
            c.msg = "密码已重置";
            return null;
        });
        route("user/password/update", c -> {
            if (c.user.password != null && !c.user.password.equals(str(c.body, "oldPassword"))) {
                throw fail("原密码错误");
            }
            String pwd = password(str(c.body, "newPassword"));
            if (!pwd.equals(str(c.body, "confirmPassword"))) {
                throw fail("两次输入的密码不一致");
            }
            c.user.password = pwd;
            c.msg = "密码修改成功";
            return null;
        });
        route("user/bind/phone", c -> {
            String phone = phone(c);
            User owner = byPhone(phone);
            if (owner != null && owner != c.user) {
                throw fail("该手机号已被绑定");
            }
            checkCode(c, "1", phone);
            c.user.phoneNum = phone;
            c.msg = "绑定成功";
            return null;
        });
        route("user/details", c -> user(c.user, c.token));
        route("user/details/update", c -> {
            JsonObject n = c.body.has("user") && c.body.get("user").isJsonObject() ? c.body.getAsJsonObject("user") : new JsonObject();
            String username = str(n, "username");
            if (username != null && !username.equals(c.user.username)) {
                if (username.trim().isEmpty() || byAccount(username) != null) {
                    throw fail(username.trim().isEmpty() ? "账号不能为空" : "该账号已存在");
                }
                c.user.username = username;
            }
            if (str(n, "nickname") != null) {
                c.user.nickname = str(n, "nickname");
            }
            if (str(n, "birthday") != null) {
                c.user.birthday = str(n, "birthday");
            }
            if (str(n, "avatarImageId") != null) {
                c.user.avatarImageId = imageId(str(n, "avatarImageId"));
            }
            c.msg = "修改成功";
            return user(c.user, c.token);
        });

        // 孩子
        route("user/children/list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Child ch : c.user.children) {
                JsonObject o = childDetails(ch);
                o.addProperty("selected", ch == c.user.children.get(0) ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        route("user/children/details", c -> childDetails(child(c)));
        route("user/children/add", c -> {
            Child ch = new Child();
            ch.id = next();
            saveChild(c, ch);
            children.put(ch.id, ch);
            c.user.children.add(ch);
            c.msg = "保存成功";
            return childDetails(ch);
        });
        route("user/children/update", c -> {
            Child ch = child(c);
            saveChild(c, ch);
            c.msg = "保存成功";
            return childDetails(ch);
        });
        route("user/children/delete", c -> {
            Child ch = child(c);
            c.user.children.remove(ch);
            children.remove(ch.id);
            for (Map<String, Sign> m : signs.values()) {
                m.remove(ch.id);
            }
            c.msg = "删除成功";
            return null;
        });
        route("user/children/info", c -> {
            String childId = str(c.body, "childId");
            List<JsonObject> out = new ArrayList<>();
            for (Child ch : c.user.children) {
                if (empty(childId) || ch.id.equals(childId)) {
                    int stars = stars(ch), stage = data.get("stageStars").getAsInt(), next = (stars / stage + 1) * stage;
                    int progress = (stars % stage) * 100 / stage;
                    out.add(obj("id", ch.id, "name", ch.name, "gender", ch.gender, "avatarUrl", url(ch.avatarImageId), "age", age(ch.birthday),
                            "hasObtain", String.valueOf(stars), "hasObtainStar", String.valueOf(stars), "nextStar", String.valueOf(next),
                            "nextGift", String.valueOf(next - stars), "hasBeenProgress", String.valueOf(progress),
                            "theNextProgress", String.valueOf(100 - progress), "time", ch.time, "adjustTime", ch.adjustTime, "score", ch.score));
                }
            }
            if (!empty(childId) && out.isEmpty()) {
                throw fail("孩子不存在");
            }
            return out;
        });
        route("user/children/playTime", c -> playTime(child(c)));
        route("user/play/time/update", c -> {
            Child ch = child(c);
            ch.playTime = obj("gameTime", str(c.body, "gameTime"), "cartoonTime", str(c.body, "cartoonTime"), "totalTime", str(c.body, "totalTime"),
                    "rewardList", c.body.get("rewardList"));
            c.msg = "保存成功";
            return playTime(ch);
        });
        route("user/getMedalInfo", c -> {
            Child ch = child(c);
            int stars = stars(ch), got = 0;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("medals")) {
                JsonObject m = e.getAsJsonObject();
                int status = stars >= m.get("stars").getAsInt() ? 1 : 0;
                got += status;
                list.add(obj("medal_name", str(m, "medal_name"), "status", status));
            }
            return obj("children_name", ch.name, "medal_get", String.valueOf(got), "medal_total", String.valueOf(list.size()), "medal_list", list);
        });

        // 好习惯
        route("user/habits", c -> {
            Child ch = child(c);
            Map<String, Integer> today = ch.stars.getOrDefault(day(LocalDate.now()), Collections.<String, Integer>emptyMap());
            int total = 0, done = 0;
            List<JsonObject> habits = new ArrayList<>();
            for (JsonElement he : data.getAsJsonArray("habits")) {
                JsonObject h = he.getAsJsonObject();
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement se : h.getAsJsonArray("items")) {
                    JsonObject s = se.getAsJsonObject();
                    Integer n = today.get(str(s, "id"));
                    total++;
                    done += n == null ? 0 : 1;
                    items.add(obj("id", str(s, "id"), "title", str(s, "title"), "color", str(s, "color"), "starNum", String.valueOf(n == null ? 0 : n),
                            "enableSetting", n == null ? "Y" : "N", "progress", String.valueOf(progress(ch, str(s, "id")))));
                }
                habits.add(obj("title", str(h, "title"), "describe", str(h, "describe"), "icon", res(str(h, "icon")), "starItem", items));
            }
            return obj("completion", total == 0 ? 0 : done * 100 / total, "level", level(stars(ch)), "results", habits);
        });
        route("user/habits/star/setting", c -> {
            Child ch = child(c);
            String id = str(c.body, "id");
            if (starItem(id) == null) {
                throw fail("习惯不存在");
            }
            int n = num(c.body, "starNum", -1);
            if (n < 0 || n > MAX_STARS) {
                throw fail("星星数不正确");
            }
            Map<String, Integer> today = ch.stars.computeIfAbsent(day(LocalDate.now()), k -> new HashMap<>());
            if (today.containsKey(id)) {
                throw fail("今天已经评过星了");
            }
            today.put(id, n);
            c.msg = "评星成功";
            return null;
        });
        route("user/habits/history", c -> {
            Child ch = child(c);
            YearMonth month;
            try {
                month = YearMonth.parse(String.valueOf(str(c.body, "month")), DateTimeFormatter.ofPattern("yyyyMM"));
            } catch (RuntimeException e) {
                throw fail("月份格式不正确");
            }
            List<JsonObject> days = new ArrayList<>();
            LocalDate now = LocalDate.now();
            for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()) && !d.isAfter(now); d = d.plusDays(1)) {
                Map<String, Integer> set = ch.stars.get(day(d));
                if (!d.isBefore(ch.created)) {
                    int n = 0;
                    for (int v : set == null ? Collections.<Integer>emptyList() : set.values()) {
                        n += v;
                    }
                    days.add(obj("day", String.format("%02d", d.getDayOfMonth()), "title", n + "颗星", "event", set == null ? "0" : "1"));
                }
            }
            return obj("results", days);
        });

        // 坚持（打卡活动）
        route("user/insist/list", c -> {
            Child ch = child(c);
            JsonObject a = current();
            boolean today = "today".equals(str(c.body, "type"));
            Sign s = signs(str(a, "id")).get(ch.id);
            JsonObject o = activity(a);
            o.addProperty("isSign", s != null && s.days.contains(day(LocalDate.now())) ? "1" : "0");
            o.add("signList", G.toJsonTree(page(rank(str(a, "id"), today), num(c.body, "page", 1), PAGE_SIZE)));
            return o;
        });
        route("user/insist/sign", c -> {
            Child ch = child(c);
            JsonObject a = current();
            if (!str(a, "id").equals(str(c.body, "id"))) {
                throw fail("该活动已结束");
            }
            Sign s = signs(str(a, "id")).get(ch.id);
            if (s == null) {
                s = new Sign();
                s.childId = ch.id;
                s.first = ++seq;
                signs(str(a, "id")).put(ch.id, s);
            }
            if (!s.days.add(day(LocalDate.now()))) {
                throw fail("今天已经签到过了");
            }
            s.user = c.user;
            s.last = ++seq;
            c.msg = "签到成功";
            return null;
        });
        route("user/insist/history", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("insist")) {
                if (!LocalDate.parse(str(e.getAsJsonObject(), "beginTime")).isAfter(LocalDate.now())) {
                    list.add(activity(e.getAsJsonObject()));
                }
            }
            list.sort((x, y) -> str(y, "beginTime").compareTo(str(x, "beginTime")));
            return obj("results", page(list, num(c.body, "page", 1), PAGE_SIZE));
        });
        route("user/insist/sign/rank", c -> {
            String id = str(c.body, "id");
            if (insist(id) == null) {
                throw fail("活动不存在");
            }
            return page(rank(id, "today".equals(str(c.body, "type"))), num(c.body, "page", 1), PAGE_SIZE);
        });

        // 消息
        route("user/notify/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (Msg m : messages) {
                if (m.phone.equals(c.user.phoneNum)) {
                    list.add(0, obj("id", m.id, "title", m.title, "time", m.time, "hasRead", m.hasRead));
                }
            }
            return obj("results", page(list, num(c.body, "page", 1), num(c.body, "pageNum", PAGE_SIZE)));
        });
        route("user/notify/details", c -> {
            Msg m = message(c);
            m.hasRead = "1";
            return obj("results", Collections.singletonList(obj("id", m.id, "title", m.title, "content", m.content, "time", m.time)));
        });
        route("user/notify/flag", c -> {
            message(c).hasRead = "1";
            return null;
        });

        // 设置、反馈、客服
        route("user/setting/details", c -> obj("isNotify", c.user.isNotify, "isVibrate", c.user.isVibrate));
        route("user/setting/save", c -> {
            c.user.isNotify = "1".equals(str(c.body, "isNotify")) ? "1" : "0";
            c.user.isVibrate = "1".equals(str(c.body, "isVibrate")) ? "1" : "0";
            c.msg = "保存成功";
            return null;
        });
        route("user/feedback", c -> {
            String content = str(c.body, "content");
            if (empty(content)) {
                throw fail("请输入反馈内容");
            }
            feedbacks.add(new String[]{c.user.id, content});
            c.msg = "感谢您的宝贵意见";
            return null;
        });
        route("user/getServiceInfo", c -> data.get("service"));

        // 星星账户、充值
        route("user/account/star", c -> obj("starNumber", String.valueOf(c.user.stars), "rate", recharge().get("rate").getAsInt()));
        route("user/recharge/info", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : recharge().getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                list.add(obj("reActiveId", str(p, "reActiveId"), "stars", str(p, "stars"), "money", str(p, "money")));
            }
            return list;
        });
        route("user/recharge", c -> {
            Order o = new Order();
            String pkg = str(c.body, "reActiveId");
            if (!empty(pkg)) {
                JsonObject p = null;
                for (JsonElement e : recharge().getAsJsonArray("packages")) {
                    p = pkg.equals(str(e.getAsJsonObject(), "reActiveId")) ? e.getAsJsonObject() : p;
                }
                if (p == null) {
                    throw fail("充值套餐不存在");
                }
                o.money = str(p, "money");
                o.stars = Integer.parseInt(str(p, "stars"));
            } else {
                double amount;
                try {
                    amount = Double.parseDouble(String.valueOf(str(c.body, "amount")));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    throw fail("请输入正确的充值金额");
                }
                o.money = String.format("%.2f", amount);
                o.stars = (int) Math.round(amount * recharge().get("rate").getAsInt());
            }
            o.id = "R" + next();
            o.user = c.user;
            orders.add(o);
            String nonce = UUID.randomUUID().toString().replace("-", ""), time = String.valueOf(System.currentTimeMillis() / 1000);
            // The prepay id is this order's own id, and the sign is an MD5 of order id, nonce and
            // time only. Real WeChat Pay takes the prepay id from its unified-order API and signs
            // the sorted request fields with the merchant key.
            return obj("orderId", o.id, "money", o.money, "appId", str(recharge(), "appId"), "partnerId", str(recharge(), "partnerId"),
                    "prepayId", o.id, "package", "Sign=WXPay", "nonceStr", nonce, "timeStamp", time,
                    "sign", md5(o.id + nonce + time));
        });
        route("user/recharge/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (Order o : orders) {
                if (o.user == c.user && o.paid) {
                    list.add(0, obj("time", o.time, "money", o.money, "stars", String.valueOf(o.stars)));
                }
            }
            return obj("results", page(list, num(c.body, "page", 1), num(c.body, "pageNum", PAGE_SIZE)));
        });

        // 邀请家人
        route("user/invite/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] inv : c.user.invites) {
                User to = byId(inv[1]);
                list.add(obj("id", inv[0], "account", to.username != null ? to.username : to.phoneNum));
            }
            return page(list, num(c.body, "page", 1), num(c.body, "pageNum", PAGE_SIZE));
        });
        route("user/send/invite", c -> {
            String account = str(c.body, "account");
            User to = empty(account) ? null : byAccount(account);
            if (to == null) {
                throw fail("该账号不存在");
            } else if (to == c.user) {
                throw fail("不能邀请自己");
            }
            for (String[] inv : c.user.invites) {
                if (inv[1].equals(to.id)) {
                    throw fail("已经邀请过该账号");
                }
            }
            c.user.invites.add(new String[]{next(), to.id});
            c.msg = "邀请成功";
            return null;
        });
        route("user/delete/invite", c -> {
            for (Iterator<String[]> it = c.user.invites.iterator(); it.hasNext(); ) {
                if (it.next()[0].equals(str(c.body, "id"))) {
                    it.remove();
                    c.msg = "删除成功";
                    return null;
                }
            }
            throw fail("邀请不存在");
        });
    }

    // ---------------------------------------------------------------- helpers

    private String next() {
        return String.valueOf(++seq);
    }

    private static Fail fail(String message) {
        return new Fail(FAIL, message);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            int n = Integer.parseInt(str(o, key).trim());
            return n > 0 || def < 0 ? n : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static JsonObject head(String code, String message) {
        JsonObject o = new JsonObject();
        o.add("head", obj("returnCode", code, "returnMessage", message));
        return o;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min((page - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    private static String day(LocalDate d) {
        return d.format(DAY);
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 数据文件里的图片地址：相对地址按本服务器解析 */
    private String res(String path) {
        return empty(path) || path.startsWith("http") ? path : baseUrl() + path;
    }

    private String url(String imageId) {
        return imageId == null ? null : baseUrl() + "files/" + imageId;
    }

    private String imageId(String id) {
        if (!images.containsKey(id)) {
            throw fail("图片不存在");
        }
        return id;
    }

    private String phone(Call c) {
        String phone = str(c.body, "phoneNum");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private static String password(String pwd) {
        if (empty(pwd) || pwd.length() < 6) {
            throw fail("密码不能少于6位");
        }
        return pwd;
    }

    private void checkCode(Call c, String type, String phone) {
        String code = codes.get(type + ":" + phone);
        if (code == null || !code.equals(str(c.body, "validationCode"))) {
            throw fail("验证码错误");
        }
        codes.remove(type + ":" + phone);
    }

    private String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return token;
    }

    private User byPhone(String phone) {
        for (User u : users) {
            if (u.phoneNum != null && u.phoneNum.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private User byAccount(String account) {
        for (User u : users) {
            if (account.equals(u.username) || account.equals(u.phoneNum)) {
                return u;
            }
        }
        return null;
    }

    private User byId(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject user(User u, String token) {
        return obj("token", token, "phoneNum", u.phoneNum, "hasBindPhone", u.phoneNum == null ? "0" : "1",
                "username", u.username, "nickname", u.nickname, "birthday", u.birthday, "avatarImageId", u.avatarImageId,
                "avatarIconUrl", u.avatarImageId != null ? url(u.avatarImageId) : u.avatarIconUrl);
    }

    private String upload(Call c) {
        String type = c.type == null ? "" : c.type;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw fail("请选择图片");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("filename=")) {
                String headers = part.substring(0, split).toLowerCase();
                int ct = headers.indexOf("content-type:");
                String id = next();
                images.put(id, part.substring(split + 4, part.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1));
                imageTypes.put(id, ct < 0 ? "image/jpeg" : headers.substring(ct + 13).split("\r\n")[0].trim());
                return id;
            }
        }
        throw fail("请选择图片");
    }

    private static JsonElement area(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(str(a, "id"))) {
                return a.has("children") ? a.get("children") : new JsonArray();
            }
            JsonElement found = a.has("children") ? area(a.getAsJsonArray("children"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Child child(Call c) {
        String id = str(c.body, "childId");
        Child ch = id == null ? null : children.get(id);
        if (ch == null || !c.user.children.contains(ch)) {
            throw fail("孩子不存在");
        }
        return ch;
    }


    private void saveChild(Call c, Child ch) {
        String name = str(c.body, "name");
        if (name != null) {
            ch.name = name;
        }
        if (empty(ch.name)) {
            throw fail("请输入孩子昵称");
        }
        ch.gender = or(str(c.body, "gender"), ch.gender);
        ch.birthday = or(str(c.body, "birthday"), ch.birthday);
        ch.relations = or(str(c.body, "relations"), ch.relations);
        ch.school = or(str(c.body, "school"), ch.school);
        ch.bindPassword = or(str(c.body, "bindPassword"), ch.bindPassword);
        ch.hasDevice = or(str(c.body, "hasDevice"), ch.hasDevice);
        if (!empty(str(c.body, "avatarImageId"))) {
            ch.avatarImageId = imageId(str(c.body, "avatarImageId"));
        }
        if (str(c.body, "gameTime") != null || c.body.has("rewardList")) {
            ch.playTime = obj("gameTime", str(c.body, "gameTime"), "cartoonTime", str(c.body, "cartoonTime"), "totalTime", str(c.body, "totalTime"),
                    "rewardList", c.body.get("rewardList"));
        }
    }

    private static String or(String value, String old) {
        return value != null ? value : old;
    }

    private JsonObject childDetails(Child ch) {
        return obj("id", ch.id, "name", ch.name, "gender", or(ch.gender, ""), "birthday", or(ch.birthday, ""), "relations", or(ch.relations, ""),
                "school", or(ch.school, ""), "avatarUrl", url(ch.avatarImageId), "age", age(ch.birthday));
    }

    private static String age(String birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "0";
        }
    }

    private static JsonObject playTime(Child ch) {
        return ch.playTime != null ? ch.playTime : obj("gameTime", "0", "cartoonTime", "0", "totalTime", "0");
    }

    private static int stars(Child ch) {
        int n = 0;
        for (Map<String, Integer> day : ch.stars.values()) {
            for (int v : day.values()) {
                n += v;
            }
        }
        return n;
    }

    /** 最近7天该项得到的星星占满星的百分比 */
    private static int progress(Child ch, String itemId) {
        int n = 0;
        for (int i = 0; i < 7; i++) {
            Integer v = ch.stars.getOrDefault(day(LocalDate.now().minusDays(i)), Collections.<String, Integer>emptyMap()).get(itemId);
            n += v == null ? 0 : v;
        }
        return n * 100 / (7 * MAX_STARS);
    }

    private String level(int stars) {
        String name = null;
        for (JsonElement e : data.getAsJsonArray("levels")) {
            name = stars >= e.getAsJsonObject().get("stars").getAsInt() ? str(e.getAsJsonObject(), "name") : name;
        }
        return name;
    }

    private JsonObject starItem(String id) {
        for (JsonElement h : data.getAsJsonArray("habits")) {
            for (JsonElement s : h.getAsJsonObject().getAsJsonArray("items")) {
                if (str(s.getAsJsonObject(), "id").equals(id)) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject insist(String id) {
        for (JsonElement e : data.getAsJsonArray("insist")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 今天所在的打卡活动 */
    private JsonObject current() {
        LocalDate now = LocalDate.now();
        for (JsonElement e : data.getAsJsonArray("insist")) {
            JsonObject a = e.getAsJsonObject();
            if (!LocalDate.parse(str(a, "beginTime")).isAfter(now) && !LocalDate.parse(str(a, "endTime")).isBefore(now)) {
                return a;
            }
        }
        throw fail("当前没有坚持活动");
    }

    private Map<String, Sign> signs(String activityId) {
        return signs.computeIfAbsent(activityId, k -> new LinkedHashMap<>());
    }

    private JsonObject activity(JsonObject a) {
        String today = day(LocalDate.now());
        int signed = 0;
        for (Sign s : signs(str(a, "id")).values()) {
            signed += s.days.contains(today) ? 1 : 0;
        }
        return obj("id", str(a, "id"), "title", str(a, "title"), "discription", str(a, "discription"), "imageUrl", res(str(a, "imageUrl")),
                "beginTime", str(a, "beginTime"), "endTime", str(a, "endTime"), "joinNumber", String.valueOf(signs(str(a, "id")).size()),
                "signNumber", String.valueOf(signed), "signToday", String.valueOf(signed));
    }

    /** 排行：all 按坚持天数，today 按今天签到先后 */
    private List<JsonObject> rank(String activityId, boolean todayOnly) {
        String today = day(LocalDate.now());
        List<Sign> list = new ArrayList<>();
        for (Sign s : signs(activityId).values()) {
            if (!todayOnly || s.days.contains(today)) {
                list.add(s);
            }
        }
        list.sort((x, y) -> todayOnly ? Long.compare(x.last, y.last)
                : x.days.size() != y.days.size() ? y.days.size() - x.days.size() : Long.compare(x.first, y.first));
        List<JsonObject> out = new ArrayList<>();
        for (Sign s : list) {
            Child ch = children.get(s.childId);
            String signed = s.days.contains(today) ? "1" : "0";
            out.add(obj("childrenName", ch.name, "childrenAvatarUrl", url(ch.avatarImageId), "relations", relation(ch.relations),
                    "userName", s.user.nickname, "userAvatarUrl", user(s.user, null).get("avatarIconUrl"), "days", String.valueOf(s.days.size()),
                    "ischildrensign", signed, "isusersign", signed, "rank", String.valueOf(out.size() + 1)));
        }
        return out;
    }

    private static String relation(String relations) {
        return "1".equals(relations) ? "爸爸" : "2".equals(relations) ? "妈妈" : "家长";
    }

    private Msg message(Call c) {
        for (Msg m : messages) {
            if (m.id.equals(str(c.body, "id")) && m.phone.equals(c.user.phoneNum)) {
                return m;
            }
        }
        throw fail("消息不存在");
    }

    private JsonObject recharge() {
        return data.getAsJsonObject("recharge");
    }
}
