package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.Store.Refusal;

/**
 * Stand-in for the app's backend server, written from the app's own calls alone (the Retrofit
 * interface ResponseAPI, URLS, and the code that reads each response; shared/reference/api.md).
 * One program on the JDK's HTTP server: form-encoded POSTs in, the app's envelope
 * {"code":"200","message":...,"data":...} out, a refusal as another code with a message the app
 * shows. Every entity lives in an in-memory store (Store); dictionaries, courses, goods and the
 * potential-customer ("resource") leads come from seed.json on the class path. SMS codes are
 * printed to the log and kept (lastSmsCode); payment orders are recorded and stay unpaid.
 * The business-card OCR call (URLS.OCR_BCOCR's path) is answered through tesseract (CardOcr).
 *
 * Start: java -cp <classes>:gson.jar stubs.server.StandInServer [port]  (0 or none = a free port),
 * or in-process: new StandInServer().start(0) returns the bound port; stop() ends it.
 */
public class StandInServer {

    static final long MINUTE = 60_000L;
    static final Set<String> COMMON_KEYS = new HashSet<>(Arrays.asList("", "deviceId", "timestemp", "token", "sign",
            "userId", "pageNo", "pageSize", "page", "size"));

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final Map<String, Object> seed;
    final Map<String, Store> stores = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Long> verified = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** The account each device last logged in to (the app's chooseCompany carries no token, only deviceId). */
    final Map<String, Object> deviceAccounts = new HashMap<>();
    final Map<String, Map<String, Object>> devicePrefs = new HashMap<>();
    final List<Map<String, Object>> leads = new ArrayList<>();
    private HttpServer server;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** kind: the empty data a refusal carries ('O' object, 'L' list, 'S' string, 'B' boolean), 'R' raw. */
    static final class Route {
        final char kind;
        final boolean open;
        final Handler handler;

        Route(char kind, boolean open, Handler handler) {
            this.kind = kind;
            this.open = open;
            this.handler = handler;
        }
    }

    static final class Part {
        String name;
        String filename;
        byte[] data;
    }

    static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        String message = "操作成功";
        String host = "127.0.0.1";
        Map<String, Object> user;

        Req(String path) {
            this.path = path;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        String need(String key, String label) {
            String v = s(key);
            if (v.isEmpty()) {
                throw new Refusal("请填写" + label);
            }
            return v;
        }

        String first(String... keys) {
            for (String k : keys) {
                if (!s(k).isEmpty()) {
                    return s(k);
                }
            }
            return "";
        }

        /** The form's own fields, without the keys every call carries. */
        Map<String, Object> form() {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!COMMON_KEYS.contains(e.getKey()) && e.getValue() != null && !e.getValue().equals("null")) {
                    m.put(e.getKey(), e.getValue().trim());
                }
            }
            return m;
        }
    }

    public StandInServer() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path next to stubs.server.StandInServer");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> s = (Map<String, Object>) java(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
            seed = s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String[] st : new String[][]{{"account", "accountId"}, {"user", "userId"}, {"company", "companyId"},
                {"dept", "deptId"}, {"customer", "customerId"}, {"contacts", "contactsId"}, {"opportunity", "opportunityId"},
                {"sales", "saleId"}, {"service", "serviceId"}, {"communication", "id"}, {"notes", "id"}, {"task", "id"},
                {"comment", "id"}, {"remark", "remarksId"}, {"memo", "memoId"}, {"order", "orderId"},
                {"ticketLog", "id"}, {"myCourse", "id"}, {"feedback", "id"}, {"appraise", "id"}, {"log", "id"},
                {"leadFeedback", "id"}, {"interest", "id"}}) {
            stores.put(st[0], new Store(st[1]));
        }
        for (Map<String, Object> lead : list(seed.get("leads"))) {
            Map<String, Object> l = new LinkedHashMap<>(lead);
            try {
                l.put("establishedTime", new SimpleDateFormat("yyyy-MM-dd").parse(Store.str(l.remove("established"))).getTime());
            } catch (java.text.ParseException e) {
                l.put("establishedTime", 0L);
            }
            l.put("industry", l.get("industryType"));
            leads.add(l);
        }
        routes();
        new CrmRoutes(this).register();
    }

    // ---- start / stop / the SMS stand-in ----

    /** Whether each request is logged (the command line's server does; the tests' stays quiet). */
    public boolean verbose;

    /** Requests being answered, and when the last answer went out (System.nanoTime). */
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswer = System.nanoTime();

    /** Whether no request has been open for the given time: the app has nothing more on its way. */
    public boolean quietFor(long millis) {
        return answering.get() == 0 && System.nanoTime() - lastAnswer > millis * 1_000_000L;
    }

    /** Listens on 127.0.0.1 and the port (0 = a free one); returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last SMS code issued for this mobile number (the SMS gateway's stand-in), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastCodes.get(mobile == null ? "" : mobile.trim());
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer();
        s.verbose = true;
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stand-in] listening on http://127.0.0.1:" + port);
    }

    // ---- HTTP ----

    void on(String path, char kind, Handler h) {
        routes.put(path, new Route(kind, false, h));
    }

    /** A call that needs no logged-in user. */
    void open(String path, char kind, Handler h) {
        routes.put(path, new Route(kind, true, h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            reply(ex);
        } finally {
            lastAnswer = System.nanoTime();
            answering.decrementAndGet();
        }
    }

    private void reply(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req r = new Req(path);
        Object body;
        int status = 200;
        Route route = routes.get(path);
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            if (type.startsWith("multipart/")) {
                parseMultipart(raw, type, r);
            } else {
                parseForm(new String(raw, StandardCharsets.UTF_8), r.p);
            }
            synchronized (this) {
                body = answer(route, r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = Store.map("code", "500", "message", "服务器错误", "data", new LinkedHashMap<>());
        }
        if (route == null) {
            status = 404;
        }
        if (verbose) System.out.println("[stand-in] " + ex.getRequestMethod() + " " + path + " -> "
                + (body instanceof Map && ((Map<?, ?>) body).containsKey("code") ? ((Map<?, ?>) body).get("code") : status));
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(Route route, Req r) {
        if (route == null) {
            return Store.map("code", "404", "message", "接口不存在", "data", new LinkedHashMap<>());
        }
        try {
            if (!route.open) {
                me(r);
            }
            Object data = route.handler.handle(r);
            if (route.kind == 'R') {
                return data;
            }
            return Store.map("code", "200", "message", r.message, "data", Store.out(data == null ? empty(route.kind) : data, null));
        } catch (Refusal e) {
            return Store.map("code", e.code, "message", e.getMessage(), "data", e.data != null ? Store.out(e.data, null) : empty(route.kind));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object empty(char kind) {
        switch (kind) {
            case 'L':
                return new ArrayList<>();
            case 'S':
                return "";
            case 'B':
                return false;
            default:
                return new LinkedHashMap<>();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                into.put(k, v);
            }
        }
    }

    static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Part part = new Part();
            part.name = attr(head, "name");
            part.filename = attr(head, "filename");
            part.data = data;
            if (part.filename == null) {
                r.p.put(part.name, new String(data, StandardCharsets.UTF_8));
            } else {
                r.files.add(part);
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Seed JSON to plain maps, lists, Strings, Longs, BigDecimals and Booleans. */
    static Object java(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) {
                m.put(x.getKey(), java(x.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(java(x));
            }
            return l;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            return d.stripTrailingZeros().scale() <= 0 ? (Object) d.longValue() : d;
        }
        return p.getAsString();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    /** A deep copy of a seed entry, so the app's reads never change the seed. */
    Object copy(Object o) {
        return java(gson.toJsonTree(o));
    }

    Store store(String name) {
        return stores.get(name);
    }

    // ---- who is calling ----

    /** The caller: by userId, else by token; null if neither names a user. */
    Map<String, Object> user(Req r) {
        if (r.user == null) {
            r.user = store("user").get(r.s("userId"));
            if (r.user == null) {
                r.user = store("user").get(tokens.get(r.s("token")));
            }
        }
        return r.user;
    }

    Map<String, Object> me(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) {
            throw new Refusal("401", "登录已失效，请重新登录");
        }
        return u;
    }

    static String id(Map<String, Object> u) {
        return Store.str(u.get("userId"));
    }

    static String company(Map<String, Object> u) {
        return Store.str(u.get("companyId"));
    }

    static boolean admin(Map<String, Object> u) {
        return ((Number) u.get("roleType")).intValue() < 2;
    }

    String userName(Object userId) {
        Map<String, Object> u = store("user").get(Store.str(userId));
        if (u == null) {
            return "";
        }
        String name = Store.str(u.get("name"));
        return name.isEmpty() ? Store.str(u.get("mobile")) : name;
    }

    List<Map<String, Object>> companyUsers(String companyId) {
        List<Map<String, Object>> l = store("user").where(u -> companyId.equals(company(u)));
        java.util.Collections.reverse(l);
        return l;
    }

    /** Users of the caller's company named by a csv of ids; an id outside the company is refused. */
    List<Map<String, Object>> usersOf(Map<String, Object> me, String csv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String uid : Store.ids(csv)) {
            Map<String, Object> u = store("user").get(uid);
            if (u == null || !company(u).equals(company(me))) {
                throw new Refusal("所选成员不存在");
            }
            out.add(u);
        }
        return out;
    }

    static String today(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts, users, sessions ----

    Map<String, Object> account(String mobile) {
        for (Map<String, Object> a : store("account").rows.values()) {
            if (mobile.equals(a.get("mobile"))) {
                return a;
            }
        }
        return null;
    }

    List<Map<String, Object>> usersOfAccount(Map<String, Object> account) {
        List<Map<String, Object>> l = store("user").where(u -> account.get("accountId").equals(u.get("accountId")));
        java.util.Collections.reverse(l);
        return l;
    }

    Map<String, Object> newAccount(String code, String mobile) {
        return store("account").add(Store.map("code", code.isEmpty() ? "+86" : code, "mobile", mobile, "_salt", randomHex(8)));
    }

    Map<String, Object> newUser(Map<String, Object> account, String companyId, int roleType) {
        Map<String, Object> u = Store.map("accountId", account.get("accountId"), "code", account.get("code"),
                "mobile", account.get("mobile"), "name", "", "companyId", companyId, "deptId", "", "roleId", "",
                "roleName", "", "roleType", roleType, "position", "", "email", "", "status", 2, "teamVip", false,
                "teamVipData", 0, "vipStatus", 0, "vipGrade", "FREE_USER", "isVip", false, "vipExpirationDate", "",
                "teamExpirationDate", "", "_secret", randomHex(16), "_set", new LinkedHashMap<String, Object>());
        return store("user").add(u);
    }

    String companyName(Map<String, Object> u) {
        Map<String, Object> c = store("company").get(company(u));
        return c == null ? "" : Store.str(c.get("companyName"));
    }

    /** The user as UserInfoDetailBean / LoginResultBean.userInfo / staff list read it. */
    Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        Map<String, Object> dept = store("dept").get(Store.str(u.get("deptId")));
        v.put("companyName", companyName(u));
        v.put("department", dept == null ? "" : dept.get("deptName"));
        v.put("deptName", dept == null ? "" : dept.get("deptName"));
        v.put("userName", u.get("name"));
        v.put("vipGradeName", "FREE_USER".equals(u.get("vipGrade")) ? "免费用户" : "");
        boolean complete = !Store.str(u.get("name")).isEmpty() && !companyName(u).isEmpty();
        v.put("isPerfectInfo", complete ? 1 : 0);
        v.put("perfectInfoTip", complete ? "" : "请完善您的姓名和企业名称");
        v.put("ticket", ticketBalance(u));
        v.put("hasPassword", obj(store("account").get(Store.str(u.get("accountId")))).containsKey("_password"));
        v.remove("createTime");
        return v;
    }

    int ticketBalance(Map<String, Object> u) {
        int sum = 0;
        for (Map<String, Object> t : store("ticketLog").where(t -> id(u).equals(t.get("userId")))) {
            sum += ((Number) t.get("_delta")).intValue();
        }
        return sum;
    }

    /** A new session for the user: LoginBean.LoginResultBean. */
    Map<String, Object> session(Map<String, Object> u) {
        String token = randomHex(16);
        tokens.put(token, id(u));
        Map<String, Object> info = userView(u);
        return Store.map("login", true, "token", token, "secret", u.get("_secret"), "userId", id(u),
                "hasPassword", info.get("hasPassword"), "userInfo", info, "resourceSet", resourceSet(u));
    }

    /** LoginBean for an account whose code or password was right. */
    Map<String, Object> loginBean(Map<String, Object> account) {
        List<Map<String, Object>> us = usersOfAccount(account);
        List<Map<String, Object>> userList = new ArrayList<>();
        for (Map<String, Object> u : us) {
            userList.add(Store.map("userId", id(u), "companyId", company(u), "companyName", companyName(u)));
        }
        Map<String, Object> bean = Store.map("isRight", true, "hasManyCompanys", us.size() > 1, "userList", userList);
        if (us.size() > 1) {
            verified.put("login:" + account.get("mobile"), System.currentTimeMillis());
            bean.put("loginResult", Store.map("login", false, "userInfo", Store.map("mobile", account.get("mobile"))));
        } else {
            bean.put("loginResult", session(us.get(0)));
        }
        return bean;
    }

    static Map<String, Object> notRight() {
        return Store.map("isRight", false, "hasManyCompanys", false, "userList", new ArrayList<>());
    }

    String mobile(Req r) {
        String m = r.s("mobile").replace(" ", "");
        if (!m.matches("[0-9]{5,15}")) {
            throw new Refusal("请输入正确的手机号");
        }
        return m;
    }

    /** Checks an SMS code once; a right code marks the mobile as verified for ten minutes. */
    void checkCode(String mobile, String code, Object onWrong) {
        String[] c = smsCodes.get(mobile);
        if (c == null || code.isEmpty() || !c[0].equals(code)) {
            throw new Refusal("验证码错误").with(onWrong);
        }
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > 10 * MINUTE) {
            throw new Refusal("验证码已过期，请重新获取").with(onWrong);
        }
        smsCodes.remove(mobile);
        verified.put(mobile, System.currentTimeMillis());
    }

    boolean recentlyVerified(String key) {
        Long t = verified.get(key);
        return t != null && System.currentTimeMillis() - t < 10 * MINUTE;
    }

    void setPassword(Map<String, Object> account, Req r) {
        String pw = r.need("newPassword", "新密码");
        if (!pw.equals(r.s("checkPassword"))) {
            throw new Refusal("两次输入的密码不一致");
        }
        if (pw.length() < 6) {
            throw new Refusal("密码长度不能少于6位");
        }
        account.put("_password", hash(Store.str(account.get("_salt")), pw));
    }

    // ---- the user's resource filter (FilterOptionsBean) ----

    Map<String, Object> resourceSet(Map<String, Object> u) {
        return obj(u.get("_set"));
    }

    /** Where a filter choice is kept: the caller's, or before registration the device's. */
    Map<String, Object> prefs(Req r) {
        Map<String, Object> u = user(r);
        return u != null ? resourceSet(u) : devicePrefs.computeIfAbsent(r.s("deviceId"), k -> new LinkedHashMap<>());
    }

    // ---- routes outside the CRM modules ----

    private void routes() {
        // login / registration / session (api.md §3.1)
        open("/login/getAuthenticode", 'S', r -> {
            String mobile = mobile(r);
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
            lastCodes.put(mobile, code);
            System.out.println("[stand-in] SMS code for " + r.s("code") + " " + mobile + ": " + code);
            r.message = "验证码已发送";
            return "";
        });
        open("/login/mobileSubmit", 'O', r -> {
            Map<String, Object> a = account(mobile(r));
            if (a == null) {
                r.message = "该手机号尚未注册，请先注册";
            }
            return Store.map("registed", a != null, "hasPassword", a != null && a.containsKey("_password"));
        });
        open("/login/isHasPassword", 'O', r -> {
            Map<String, Object> a = account(mobile(r));
            return Store.map("hasPassword", a != null && a.containsKey("_password"));
        });
        open("/login/reg", 'O', r -> {
            String mobile = mobile(r);
            if (account(mobile) != null) {
                throw new Refusal("该手机号已注册，请直接登录");
            }
            checkCode(mobile, r.s("authenticode"), null);
            Map<String, Object> a = newAccount(r.s("code"), mobile);
            Map<String, Object> c = store("company").add(Store.map("companyName", ""));
            Map<String, Object> u = newUser(a, Store.str(c.get("companyId")), 0);
            u.put("source", r.s("source"));
            c.put("adminUserId", id(u));
            Map<String, Object> before = devicePrefs.remove(r.s("deviceId"));
            if (before != null) {
                resourceSet(u).putAll(before);
            }
            r.message = "注册成功";
            deviceAccounts.put(r.s("deviceId"), a.get("accountId"));
            return session(u);
        });
        open("/login/verifyAuthenticodeLogin", 'O', r -> {
            String mobile = mobile(r);
            Map<String, Object> a = account(mobile);
            if (a == null) {
                throw new Refusal("该手机号尚未注册，请先注册").with(notRight());
            }
            checkCode(mobile, r.s("authenticode"), notRight());
            r.message = "登录成功";
            deviceAccounts.put(r.s("deviceId"), a.get("accountId"));
            return loginBean(a);
        });
        open("/login/verifyPasswordLogin", 'O', r -> {
            Map<String, Object> a = account(mobile(r));
            if (a == null) {
                throw new Refusal("该手机号尚未注册，请先注册").with(notRight());
            }
            if (!a.containsKey("_password")) {
                throw new Refusal("尚未设置密码，请使用验证码登录").with(notRight());
            }
            if (!hash(Store.str(a.get("_salt")), r.s("password")).equals(a.get("_password"))) {
                throw new Refusal("密码错误").with(notRight());
            }
            r.message = "登录成功";
            deviceAccounts.put(r.s("deviceId"), a.get("accountId"));
            return loginBean(a);
        });
        open("/login/chooseCompany", 'O', r -> {
            if (r.s("userId").isEmpty()) {
                throw new Refusal("请选择一个企业身份");
            }
            Map<String, Object> a = account(mobile(r));
            Map<String, Object> chosen = store("user").get(r.s("userId"));
            if (a == null || chosen == null || !a.get("accountId").equals(chosen.get("accountId"))) {
                throw new Refusal("该企业身份不存在");
            }
            Map<String, Object> caller = store("user").get(tokens.get(r.s("token")));
            boolean sameAccount = caller != null && a.get("accountId").equals(caller.get("accountId"))
                    || a.get("accountId").equals(deviceAccounts.get(r.s("deviceId")));
            if (!sameAccount && !recentlyVerified("login:" + a.get("mobile"))) {
                throw new Refusal("请先登录");
            }
            deviceAccounts.put(r.s("deviceId"), a.get("accountId"));
            return session(chosen);
        });
        open("/login/getCompanySelect", 'O', r -> {
            // MeInfoSubscriber sends the account's id (UserInfoDetailBean.accountId) under "accountId".
            Map<String, Object> a = store("account").get(r.s("accountId"));
            if (a == null) {
                a = store("account").get(Store.str(store("user").need(r.first("accountId", "userId"), "用户").get("accountId")));
            }
            List<Map<String, Object>> userList = new ArrayList<>();
            for (Map<String, Object> u : usersOfAccount(a)) {
                userList.add(Store.map("userId", id(u), "companyId", company(u), "companyName", companyName(u)));
            }
            return Store.map("userList", userList);
        });
        open("/login/verifyAuthenticode", 'S', r -> {
            checkCode(mobile(r), r.s("authenticode"), null);
            r.message = "验证成功";
            return "";
        });
        open("/login/setPashword", 'S', r -> {
            Map<String, Object> a = account(mobile(r));
            if (a == null) {
                throw new Refusal("该手机号尚未注册，请先注册");
            }
            Map<String, Object> u = user(r);
            boolean own = u != null && a.get("accountId").equals(u.get("accountId"));
            if (!own && !recentlyVerified(Store.str(a.get("mobile")))) {
                throw new Refusal("请先验证手机号");
            }
            setPassword(a, r);
            r.message = "密码设置成功";
            return "";
        });
        on("/login/changePassword", 'S', r -> {
            Map<String, Object> a = store("account").get(Store.str(me(r).get("accountId")));
            if (a.containsKey("_password") && !hash(Store.str(a.get("_salt")), r.s("oldPassword")).equals(a.get("_password"))) {
                throw new Refusal("原密码错误");
            }
            setPassword(a, r);
            r.message = "密码修改成功";
            return "";
        });

        // the user and the company (api.md §3.1)
        on("/user/detail", 'O', r -> {
            // The profile screen lets a company without a name ("未知_…") and an empty position ("（空）") be set.
            Map<String, Object> v = userView(me(r));
            if (Store.str(v.get("companyName")).isEmpty()) {
                Map<String, Object> admin = store("user").get(Store.str(store("company").get(company(me(r))).get("adminUserId")));
                v.put("companyName", "未知_" + admin.get("mobile"));
            }
            if (Store.str(v.get("position")).isEmpty()) {
                v.put("position", "（空）");
            }
            return v;
        });
        on("/user/update", 'S', r -> {
            Map<String, Object> u = me(r);
            for (String k : new String[]{"email", "name", "position"}) {
                if (r.p.containsKey(k)) {
                    u.put(k, r.s(k));
                }
            }
            if (r.p.containsKey("companyName")) {
                if (!admin(u)) {
                    throw new Refusal("只有管理员可以修改企业名称");
                }
                store("company").get(company(u)).put("companyName", r.need("companyName", "企业名称"));
            }
            r.message = "修改成功";
            return "";
        });
        on("/user/getInviteUrl", 'O', r -> Store.map("inviteUrl", "http://" + r.host + "/invite?companyId=" + company(me(r))));
        on("/user/getTeamMessage", 'O', r -> Store.map("isTeamVip", false, "personNum", companyUsers(company(me(r))).size(),
                "dataNum", 0, "canEditTeamVip", false));
        on("/user/findVipRights", 'O', r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> paid = store("order").where(o -> id(u).equals(o.get("userId")) && "PAID".equals(o.get("status")));
            return Store.map("soldRecord", paid, "vipExpirationDate", u.get("vipExpirationDate"),
                    "vipRight", obj(seed.get("memberGoods")).get("vipRight"));
        });
        on("/user/findCompanyUser", 'L', r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : companyUsers(company(me(r)))) {
                out.add(userView(u));
            }
            return out;
        });
        on("/user/addStaffInfo", 'O', r -> saveStaff(r, null));
        on("/user/changeStaffInfo", 'O', r -> saveStaff(r, store("user").need(r.s("editedUserId"), "员工")));
        on("/department/findStaffAndChildDept", 'O', r -> {
            Map<String, Object> u = me(r);
            String deptId = r.s("deptId");
            Map<String, Object> dept = deptId.isEmpty() ? null : store("dept").need(deptId, "部门");
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> x : companyUsers(company(u))) {
                if (deptId.equals(Store.str(x.get("deptId")))) {
                    Map<String, Object> v = userView(x);
                    v.put("canEdit", admin(u));
                    if (deptId.isEmpty()) {
                        // the top of the tree is the company itself, the root "0" (as addDept's parentId)
                        v.put("deptId", "0");
                        v.put("department", companyName(u));
                    }
                    users.add(v);
                }
            }
            return Store.map("deptId", deptId, "deptName", dept == null ? companyName(u) : dept.get("deptName"),
                    "canEdit", admin(u), "staffCount", staffCount(company(u), deptId),
                    "deptList", childDepts(u, deptId), "userList", users);
        });
        on("/department/findChildDept", 'L', r -> childDepts(me(r), r.s("deptId")));
        on("/department/addDept", 'O', r -> {
            Map<String, Object> u = me(r);
            if (!admin(u)) {
                throw new Refusal("只有管理员可以添加部门");
            }
            String name = r.need("deptName", "部门名称");
            String parent = r.s("parentId").equals("0") ? "" : r.s("parentId");
            if (!parent.isEmpty()) {
                store("dept").need(parent, "上级部门");
            }
            for (Map<String, Object> d : childDepts(u, parent)) {
                if (name.equals(d.get("deptName"))) {
                    throw new Refusal("部门名称已存在");
                }
            }
            r.message = "添加成功";
            return store("dept").add(Store.map("deptName", name, "parentId", parent, "companyId", company(u)));
        });
        on("/role/findCompanyRole", 'L', r -> copy(seed.get("roles")));

        // membership, payment orders, tickets, courses (api.md §3.2)
        on("/resourceGoods/findAllGoods", 'O', r -> copy(seed.get("memberGoods")));
        on("/resourceGoods/findTeamGoods", 'O', r -> copy(seed.get("teamGoods")));
        on("/ticketPriceSet/findTicketPriceSet", 'L', r -> copy(seed.get("ticketPriceSets")));
        on("/tradeOrder/createAliTradeOrder", 'S', r -> {
            Map<String, Object> o = order(r, "ALIPAY");
            // The order string carries an empty app_id and an empty sign. A real Alipay app-pay
            // order string is signed by the merchant's server, so the Alipay SDK can start no real
            // payment from this one.
            return "app_id=&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp="
                    + today("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()) + "&version=1.0&biz_content="
                    + gson.toJson(Store.map("out_trade_no", o.get("outTradeNo"), "total_amount", o.get("totalAmount"),
                    "subject", o.get("subject"), "product_code", "QUICK_MSECURITY_PAY")) + "&sign=";
        });
        on("/tradeOrder/createWeiXinTradeOrder", 'O', r -> {
            Map<String, Object> o = order(r, "WEIXIN");
            // appid, partnerid and sign are fixed empty strings, and the prepayid is made up from
            // the order number rather than issued by WeChat Pay. The WeChat SDK therefore gets no
            // payment it can actually open.
            Map<String, Object> pay = Store.map("appid", "", "partnerid", "", "prepayid", "prepay_" + o.get("outTradeNo"),
                    "noncestr", randomHex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", "");
            return Store.map("outTradeNo", o.get("outTradeNo"), "payParam", pay);
        });
        on("/tradeOrder/verifyAlipaySyncNotice", 'B', r -> unpaid(r, r.s("returnStr"), false, true));
        on("/tradeOrder/weiXinOrderQuery", 'O', r -> unpaid(r, r.first("outTradeNo", "returnStr"), new LinkedHashMap<>(),
                Store.map("outTradeNo", r.first("outTradeNo", "returnStr"), "tradeState", "SUCCESS")));
        on("/userTicket/getUserTicket", 'O', r -> {
            Map<String, Object> u = me(r);
            int used = 0;
            for (Map<String, Object> t : store("ticketLog").where(t -> id(u).equals(t.get("userId")))) {
                used += Math.max(0, -((Number) t.get("_delta")).intValue());
            }
            return Store.map("userId", id(u), "usefulTicket", ticketBalance(u), "usedTicket", used);
        });
        on("/ticketExchange/findByUserId", 'O', r -> {
            Map<String, Object> u = me(r);
            return Store.map("pageInfo", Store.pageInfo(store("ticketLog").where(t -> id(u).equals(t.get("userId"))), r.s("page"), "20"));
        });
        on("/course/findSpecialCourse", 'O', r -> courses(r, c -> "PAY".equals(c.get("courseType"))));
        on("/course/findFreeCourse", 'O', r -> courses(r, c -> "FREE".equals(c.get("courseType"))));
        on("/course/findMyCourse", 'O', r -> {
            Map<String, Object> u = me(r);
            return courses(r, c -> owns(u, c));
        });
        on("/course/detail", 'O', r -> {
            Map<String, Object> c = course(r.s("courseId"));
            Map<String, Object> v = courseView(me(r), c);
            List<Map<String, Object>> videos = list(copy(c.get("videoList")));
            v.put("videoList", videos);
            return Store.map("course", v, "firstVideo", videos.isEmpty() ? new LinkedHashMap<>() : videos.get(0));
        });
        on("/course/viewCourse", 'O', r -> {
            // The sign-up report of a course's video ("在线课程报名同步上报"): a free course watched is
            // the user's from then on; a paid one must be bought first.
            Map<String, Object> u = me(r);
            Map<String, Object> c = course(r.s("courseId"));
            if (!owns(u, c)) {
                if (!"FREE".equals(c.get("courseType"))) {
                    throw new Refusal("请先购买该课程");
                }
                store("myCourse").add(Store.map("userId", id(u), "courseId", c.get("courseId")));
            }
            return store("log").add(Store.map("kind", "viewCourse", "userId", id(me(r)), "courseId", r.s("courseId"),
                    "videoId", r.s("videoId")));
        });
        on("/course/buyCourse", 'O', r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> c = course(r.s("courseId"));
            if (owns(u, c)) {
                throw new Refusal("FREE".equals(c.get("courseType")) ? "您已领取该课程" : "您已购买该课程");
            }
            int price = ((Number) c.get("viewTicket")).intValue();
            if ("PAY".equals(c.get("courseType"))) {
                if (ticketBalance(u) < price) {
                    throw new Refusal("点券不足，请先充值");
                }
                store("ticketLog").add(Store.map("userId", id(u), "type", "购买课程：" + c.get("courseName"), "usedTicket", -price, "_delta", -price));
            }
            r.message = "FREE".equals(c.get("courseType")) ? "领取成功" : "购买成功";
            return store("myCourse").add(Store.map("userId", id(u), "courseId", c.get("courseId")));
        });

        // dictionaries (api.md §3.3)
        open("/dataDictionary/findIndustryArea", 'L', r -> dictionary(r.s("pid")));
        open("/dataDictionary/findByPid", 'L', r -> "534".equals(r.s("pid")) ? copy(seed.get("feedbackTypes")) : dictionary(r.s("pid")));
        open("/dataDictionary/filterCondition", 'O', r -> Store.map("capitalList", copy(seed.get("capitalList")),
                "establishList", copy(seed.get("establishList"))));
        open("/dataDictionary/saveOrUpdateArea", 'O', r -> {
            Map<String, Object> set = prefs(r);
            set.put("provinces", r.s("province"));
            set.put("citys", r.s("city"));
            return Store.map("province", r.s("province"), "city", r.s("city"));
        });
        open("/dataDictionary/saveOrUpdateIndustry", 'O', r -> {
            Map<String, Object> set = prefs(r);
            set.put("industryTypes", r.s("industryType"));
            set.put("industryDetails", r.s("industryDetail"));
            return Store.map("industryType", r.s("industryType"), "industryDetail", r.s("industryDetail"));
        });
        on("/resourceSet/detail", 'O', r -> {
            Map<String, Object> set = new LinkedHashMap<>();
            for (String k : new String[]{"provinces", "citys", "industryTypes", "industryDetails", "capitalCodes",
                    "establishedTimeCodes", "isEmail", "isMobile"}) {
                set.put(k, Store.str(resourceSet(me(r)).get(k)));
            }
            // FilterOptionsBean reads every key but isEmail/isMobile as a List<String>.
            for (Map.Entry<String, Object> e : set.entrySet()) {
                if (!e.getKey().startsWith("is")) {
                    e.setValue(Store.ids(Store.str(e.getValue())));
                }
            }
            return set;
        });
        on("/resourceInterest/addOwnInterest", 'S', r -> {
            Map<String, Object> f = r.form();
            f.put("userId", id(me(r)));
            store("interest").add(f);
            r.message = "提交成功";
            return "";
        });
        open("/appraise/saveAppraise", 'O', r -> {
            String text = r.need("appraiseExplain", "反馈内容");
            List<Map<String, Object>> files = new ArrayList<>();
            for (Part p : r.files) {
                files.add(Store.map("name", p.filename, "size", p.data.length));
            }
            Map<String, Object> u = user(r);
            r.message = "感谢您的反馈";
            return store("appraise").add(Store.map("appraiseExplain", text, "appraiseType", r.s("appraiseType"),
                    "contactInfo", r.s("contactInfo"), "userId", u == null ? "" : id(u), "deviceId", r.s("deviceId"), "files", files));
        });
        routes.put("/fcgi-bin/ocr/ocr_bcocr", new Route('R', true, r -> CardOcr.answer(r)));
        open("/logVisit/save", 'S', r -> {
            store("log").add(Store.map("kind", "visit", "form", r.form()));
            return "";
        });
        open("/adToutiao/eventNotice", 'L', r -> {
            store("log").add(Store.map("kind", "event", "form", r.form()));
            return new ArrayList<>();
        });
    }

    Object saveStaff(Req r, Map<String, Object> edited) {
        Map<String, Object> me = me(r);
        if (!admin(me)) {
            throw new Refusal("只有管理员可以管理团队成员");
        }
        if ("1".equals(r.s("teamVip")) && (edited == null || !Boolean.TRUE.equals(edited.get("teamVip")))) {
            throw new Refusal("团队会员名额不足，请先开通团队会员");
        }
        String name = r.need("name", "姓名");
        String mobile = mobile(r);
        for (Map<String, Object> x : companyUsers(company(me))) {
            if (mobile.equals(x.get("mobile")) && x != edited) {
                throw new Refusal("该手机号已是团队成员");
            }
        }
        if (r.s("deptId").equals("0")) {
            r.p.put("deptId", "");
        }
        if (!r.s("deptId").isEmpty()) {
            store("dept").need(r.s("deptId"), "部门");
        }
        Map<String, Object> role = null;
        for (Map<String, Object> x : list(seed.get("roles"))) {
            if (Store.str(x.get("roleId")).equals(r.s("roleId"))) {
                role = x;
            }
        }
        Map<String, Object> u = edited;
        if (u == null) {
            Map<String, Object> a = account(mobile);
            if (a == null) {
                a = newAccount(r.s("code"), mobile);
            }
            u = newUser(a, company(me), role == null ? 2 : ((Number) role.get("roleType")).intValue());
        } else if (!company(u).equals(company(me))) {
            throw new Refusal("员工不存在");
        } else if (!mobile.equals(u.get("mobile"))) {
            throw new Refusal("员工的手机号不能修改");
        }
        u.put("name", name);
        for (String k : new String[]{"email", "position", "deptId", "status"}) {
            if (r.p.containsKey(k)) {
                u.put(k, r.s(k));
            }
        }
        if (role != null) {
            u.put("roleId", role.get("roleId"));
            u.put("roleName", role.get("roleName"));
            if (((Number) u.get("roleType")).intValue() != 0) {
                u.put("roleType", ((Number) role.get("roleType")).intValue());
            }
        }
        r.message = edited == null ? "添加成功" : "修改成功";
        return userView(u);
    }

    List<Map<String, Object>> childDepts(Map<String, Object> u, String parentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : store("dept").rows.values()) {
            if (company(u).equals(d.get("companyId")) && parentId.equals(d.get("parentId"))) {
                Map<String, Object> v = new LinkedHashMap<>(d);
                String did = Store.str(d.get("deptId"));
                v.put("staffCount", staffCount(company(u), did));
                v.put("deptCount", store("dept").where(x -> did.equals(x.get("parentId"))).size());
                v.put("canEdit", admin(u));
                v.remove("createTime");
                out.add(v);
            }
        }
        return out;
    }

    int staffCount(String companyId, String deptId) {
        int n = 0;
        for (Map<String, Object> u : companyUsers(companyId)) {
            for (String d = Store.str(u.get("deptId")); ; ) {
                if (d.equals(deptId)) {
                    n++;
                    break;
                }
                Map<String, Object> dept = store("dept").get(d);
                if (dept == null) {
                    break;
                }
                d = Store.str(dept.get("parentId"));
            }
        }
        return n;
    }

    /** The area tree (pid 10), the industry tree (pid 45), or the children of any node in them. */
    List<Object> dictionary(String pid) {
        List<Map<String, Object>> roots = new ArrayList<>(list(seed.get("areas")));
        roots.addAll(list(seed.get("industries")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> node : roots) {
            if (pid.equals(Store.str(node.get("pid")))) {
                out.add(copy(node));
            } else if (pid.equals(Store.str(node.get("id")))) {
                out.addAll((List<?>) copy(node.get("industryAreaList")));
            }
        }
        return out;
    }

    // ---- orders: recorded, never paid here ----

    Map<String, Object> order(Req r, String payType) {
        Map<String, Object> u = me(r);
        String goodsType = r.need("goodsType", "商品");
        BigDecimal amount = null;
        String subject = null;
        for (String g : new String[]{"memberGoods", "teamGoods"}) {
            for (Map<String, Object> x : list(obj(seed.get(g)).get("goodList"))) {
                if (goodsType.equals(x.get("goodsType"))) {
                    subject = Store.str(x.get("describe"));
                    amount = new BigDecimal(Store.str(x.get("amount")));
                    if (g.equals("teamGoods")) {
                        int persons = Store.num(r.s("teamPersonNum"), 0);
                        int min = ((Number) obj(seed.get(g)).get("minPerson")).intValue();
                        if (persons < min) {
                            throw new Refusal("团队会员最少开通" + min + "人");
                        }
                        // as the screen prices it: the base buys the minimum, each seat above it costs teamPrice
                        amount = amount.add(new BigDecimal(Store.str(obj(seed.get(g)).get("teamPrice"))).multiply(BigDecimal.valueOf(persons - min)));
                    }
                }
            }
        }
        for (Map<String, Object> x : list(seed.get("ticketPriceSets"))) {
            if (goodsType.equals(x.get("ticketType"))) {
                subject = x.get("ticketCount") + "点券";
                amount = new BigDecimal(Store.str(x.get("price")));
            }
        }
        if (amount == null) {
            throw new Refusal("商品不存在");
        }
        return store("order").add(Store.map("outTradeNo", "T" + System.currentTimeMillis() + randomHex(3),
                "userId", id(u), "goodsType", goodsType, "teamPersonNum", r.s("teamPersonNum"), "subject", subject,
                "totalAmount", amount.setScale(2).toPlainString(), "payType", payType, "status", "WAIT_PAY"));
    }

    /**
     * A payment check: the order is found and answered by its status (nothing here bills, so it stays
     * unpaid), or unknown.
     */
    Object unpaid(Req r, String text, Object empty, Object paid) {
        Map<String, Object> u = me(r);
        for (Map<String, Object> o : store("order").where(o -> id(u).equals(o.get("userId")))) {
            if (!text.isEmpty() && text.contains(Store.str(o.get("outTradeNo")))) {
                if ("PAID".equals(o.get("status"))) {
                    r.message = "支付成功";
                    return paid;
                }
                throw new Refusal("订单未支付").with(empty);
            }
        }
        throw new Refusal("订单不存在").with(empty);
    }

    // ---- courses ----

    Map<String, Object> course(String courseId) {
        for (Map<String, Object> c : list(seed.get("courses"))) {
            if (courseId.equals(c.get("courseId"))) {
                return c;
            }
        }
        throw new Refusal("课程不存在");
    }

    boolean owns(Map<String, Object> u, Map<String, Object> c) {
        return !store("myCourse").where(m -> id(u).equals(m.get("userId")) && c.get("courseId").equals(m.get("courseId"))).isEmpty();
    }

    Map<String, Object> courseView(Map<String, Object> u, Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.remove("videoList");
        v.put("videoCount", list(c.get("videoList")).size());
        v.put("courseStatus", "FREE".equals(c.get("courseType")) ? "FREE_VALIDITY" : owns(u, c) ? "PAY_BUY" : "PAY_UNBUY");
        return v;
    }

    Object courses(Req r, java.util.function.Predicate<Map<String, Object>> test) {
        Map<String, Object> u = me(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list(seed.get("courses"))) {
            if (test.test(c)) {
                out.add(courseView(u, c));
            }
        }
        return Store.map("pageInfo", Store.pageInfo(out, r.s("page"), "10"));
    }

    static long startOfDay(String date) {
        String[] p = date.trim().split("\\D+");
        if (p.length < 3) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        return c.getTimeInMillis();
    }
}
