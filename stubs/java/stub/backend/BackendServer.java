/*
 * Stand-in for the app's backend server (the scripts under read_Api/app/ and api/login), which
 * commands the user's devices and cannot be had. Written from the app's callers alone
 * (ApiInterface, DataService, the Gson models and the screens that read them). It keeps one
 * in-memory state and answers every request from that state and from what the request carries:
 * the path and the "type" field pick the operation, form bodies and JSON bodies are both read.
 * Tests reach the state through the public members of State; every request runs while holding
 * the State object's lock, so a test that reads it from another thread synchronizes on it too.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request has its query string and then its form or JSON body merged into one string map, so
 * a body field overrides a query field of the same name; of the JSON arrays, only the one named
 * data is kept, for the mode, button and sensor calls. A path it does not know gets a 404, while a
 * known path with an unknown type gets a failing reply with an empty data list and status 200; any
 * RuntimeException in a handler becomes a 500 carrying its text. Most handlers find the caller's
 * home through the ownerId of the uid's user and touch only rows of that home, and only
 * fetch_board and fetch_switch also demand the current login_token, which every login replaces
 * with a fresh one. New rows of every kind take their ids from one shared counter starting at 100,
 * while the seeded owner, two boards (the second offline), one device and one sensor use small
 * fixed ids. Pictures stored by update_profile are served back from /uploads/profile_<uid>.jpg.
 */
public class BackendServer {

    public static class User {
        public String uid;
        /** uid of the main user whose home this user sees; a main user's own uid. */
        public String ownerId;
        /** "0" = main user, "1" = member added by add_user. */
        public String subUser;
        public String name;
        public String email;
        public String phone;
        public String password;
        /** Token issued by the last login; null before the first login. */
        public String loginToken;
        public String fcmToken;
        /** Decoded profile picture, or null. */
        public byte[] picture;
    }

    public static class Switch {
        public String id;
        public String label;
        /** Channel number of the switch on its board (JSON val_count). */
        public String valCount;
        /** "on" or "off" (JSON val_status). */
        public String valStatus;
        public int intensity;
        public String icon;
        /** Button type "0" or "1", as EditSwitchList sends it. */
        public String type;
        /** Rated load; power = watts * intensity / 100 while on. */
        public int watts;
    }

    public static class Board {
        public String id;
        public String ownerId;
        public String label;
        public String icon;
        public String deviceCode;
        public String typeCat;
        public String typeCode;
        /** "1" = online, "0" = offline (JSON current_state). */
        public String currentState;
        public final List<Switch> switches = new ArrayList<>();
    }

    public static class Device {
        public String ownerId;
        public String deviceId;
        public String activationTime;
    }

    public static class Schedule {
        public String id;
        public String ownerId;
        public String switchId;
        public String action;
        public String time;
        public String schType;
    }

    public static class ModeAction {
        public String boardId;
        public String switchId;
        public String action;
    }

    public static class Mode {
        public String id;
        public String ownerId;
        public String name;
        public final List<ModeAction> actions = new ArrayList<>();
    }

    public static class ModeSchedule {
        public String id;
        public String ownerId;
        public String modeId;
        public String schType;
        public String time;
    }

    public static class SensorAction {
        public String id;
        public String state;
        public String boardId;
        public String switchId;
        public String action;
    }

    public static class Sensor {
        public String id;
        public String ownerId;
        public String label;
        public String icon;
        /** "on" or "off" (JSON val_status). */
        public String valStatus;
        public String mdId;
        public String state;
        public final List<SensorAction> actions = new ArrayList<>();
    }

    public static class Query {
        public String uid;
        public String product;
        public String query;
        public String ctime;
    }

    public static class LogEntry {
        public String ownerId;
        public String deviceName;
        /** "1" = switched on / connected, "0" = switched off / disconnected. */
        public String state;
        public String ctime;
    }

    public static class State {
        public final List<User> users = new ArrayList<>();
        public final List<Board> boards = new ArrayList<>();
        public final List<Device> devices = new ArrayList<>();
        public final List<Schedule> schedules = new ArrayList<>();
        public final List<Mode> modes = new ArrayList<>();
        public final List<ModeSchedule> modeSchedules = new ArrayList<>();
        public final List<Sensor> sensors = new ArrayList<>();
        public final List<Query> queries = new ArrayList<>();
        public final List<LogEntry> logs = new ArrayList<>();
        /** Next id handed to a new row of any kind. */
        public int nextId = 100;

        public String newId() {
            return String.valueOf(nextId++);
        }

        public User user(String uid) {
            for (User u : users) if (u.uid.equals(uid)) return u;
            return null;
        }

        public Board board(String id) {
            for (Board b : boards) if (b.id.equals(id)) return b;
            return null;
        }

        public Switch findSwitch(String id) {
            for (Board b : boards) for (Switch s : b.switches) if (s.id.equals(id)) return s;
            return null;
        }

        public Board boardOf(Switch sw) {
            for (Board b : boards) if (b.switches.contains(sw)) return b;
            return null;
        }
    }

    public final State state = new State();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port) throws IOException {
        seed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private void seed() {
        String now = now();
        User owner = new User();
        owner.uid = "1";
        owner.ownerId = "1";
        owner.subUser = "0";
        owner.name = "Home Owner";
        owner.email = "owner@example.com";
        owner.phone = "9876543210";
        owner.password = "secret1";
        state.users.add(owner);

        Board living = addBoard("1", "Living Room", "home", "GLT1001", "1");
        addSwitch(living, "1", "Light", "1", "on", 100, "room", "0", 40);
        addSwitch(living, "2", "Fan", "2", "off", 100, "room", "0", 75);
        addSwitch(living, "3", "Lamp", "3", "on", 60, "bed1", "1", 60);
        addSwitch(living, "4", "TV", "4", "off", 100, "office1", "0", 120);
        Board bedroom = addBoard("2", "Bedroom", "bed1", "GLT1002", "0");
        addSwitch(bedroom, "5", "Bed Lamp", "1", "off", 100, "bed2", "1", 40);
        addSwitch(bedroom, "6", "Fan", "2", "off", 100, "room", "0", 75);
        addSwitch(bedroom, "7", "AC", "3", "off", 100, "bed1", "0", 1500);

        Device device = new Device();
        device.ownerId = "1";
        device.deviceId = "GLT1001";
        device.activationTime = now;
        state.devices.add(device);

        Sensor sensor = new Sensor();
        sensor.id = "1";
        sensor.ownerId = "1";
        sensor.label = "Front Door";
        sensor.icon = "home";
        sensor.valStatus = "on";
        sensor.mdId = "GLT1001";
        sensor.state = "Active";
        state.sensors.add(sensor);

        log("1", living.label, "1");
        log("1", bedroom.label, "0");
    }

    private Board addBoard(String id, String label, String icon, String code, String currentState) {
        Board b = new Board();
        b.id = id;
        b.ownerId = "1";
        b.label = label;
        b.icon = icon;
        b.deviceCode = code;
        b.typeCat = "switch_board";
        b.typeCode = "SB4";
        b.currentState = currentState;
        state.boards.add(b);
        return b;
    }

    private void addSwitch(Board b, String id, String label, String valCount, String valStatus, int intensity, String icon, String type, int watts) {
        Switch s = new Switch();
        s.id = id;
        s.label = label;
        s.valCount = valCount;
        s.valStatus = valStatus;
        s.intensity = intensity;
        s.icon = icon;
        s.type = type;
        s.watts = watts;
        b.switches.add(s);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String root = host != null ? "http://" + host + "/" : baseUrl();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/uploads/profile_") && path.endsWith(".jpg")) {
                byte[] picture;
                synchronized (state) {
                    User u = state.user(path.substring("/uploads/profile_".length(), path.length() - 4));
                    picture = u != null ? u.picture : null;
                }
                if (picture == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/jpeg", picture);
                }
                return;
            }
            Map<String, String> p = new LinkedHashMap<>();
            JsonArray data = null;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query, p);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType != null && contentType.contains("json")) {
                JsonObject obj = gson.fromJson(text, JsonObject.class);
                if (obj != null) {
                    for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                        if (e.getValue().isJsonArray()) {
                            if (e.getKey().equals("data")) data = e.getValue().getAsJsonArray();
                        } else if (e.getValue().isJsonPrimitive()) {
                            p.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } else if (!text.isEmpty()) {
                parseForm(text, p);
            }
            Map<String, Object> reply;
            synchronized (state) {
                reply = route(path, p, data, root);
            }
            if (reply == null) {
                send(ex, 404, "application/json", json(fail("No such endpoint: " + path)));
            } else {
                send(ex, 200, "application/json", json(reply));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", json(fail("Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    private byte[] json(Map<String, Object> reply) {
        return gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> p) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private Map<String, Object> route(String path, Map<String, String> p, JsonArray data, String root) {
        String type = p.get("type");
        switch (path) {
            case "/api/login":
                return loginUser(p, root);
            case "/read_Api/app/login.php":
                return loginWithEmail(p, root);
            case "/read_Api/app/device_register.php":
                if ("add".equals(type)) return addDevice(p);
                if ("fetch".equals(type)) return fetchDevices(p);
                return unknown(type);
            case "/read_Api/app/user_connection.php":
                return userConnection(type, p);
            case "/read_Api/app/custom_mode.php":
                if ("create_mode".equals(type)) return createMode(p, data);
                if ("change_btn".equals(type)) return changeButtonType(p, data);
                if ("add_sensor_action".equals(type)) return addSensorAction(p, data);
                return unknown(type);
            case "/read_Api/app/scheduler.php":
                if ("add_schedule".equals(type)) return addSchedule(p);
                if ("fetch_schedule".equals(type)) return fetchSchedules(p);
                if ("sch_update".equals(type)) return updateSchedule(p);
                if ("sch_delete".equals(type)) return deleteSchedule(p);
                return unknown(type);
            case "/read_Api/app/users.php":
                if ("change_password".equals(type)) return changePassword(p);
                if ("query_support".equals(type)) return querySupport(p);
                if ("update_profile".equals(type)) return updateProfile(p, root);
                if ("fetch_logs".equals(type)) return fetchLogs(p);
                if ("add_user".equals(type)) return addUser(p);
                if ("update_token".equals(type)) return updateToken(p);
                return unknown(type);
            default:
                return null;
        }
    }

    private Map<String, Object> userConnection(String type, Map<String, String> p) {
        if (type == null) return unknown(null);
        switch (type) {
            case "dash_stats": return dashStats(p);
            case "fetch_board": return fetchBoards(p);
            case "fetch_switch": return fetchSwitches(p);
            case "btn_action": return switchAction(p);
            case "on_all": return allSwitches(p, "on");
            case "off_all": return allSwitches(p, "off");
            case "update_board_label": return updateBoardLabel(p);
            case "update_switch_label": return updateSwitchLabel(p);
            case "btn_remove": return removeSwitch(p);
            case "conn_remove": return removeBoard(p);
            case "mode_activate": return activateMode(p);
            case "fetch_modes": return fetchModes(p);
            case "fetch_mode_actions": return fetchModeActions(p);
            case "mode_delete": return deleteMode(p);
            case "schedule_mode": return scheduleMode(p);
            case "fetch_scheduled_mode": return fetchScheduledModes(p);
            case "sch_mode_del": return deleteScheduledMode(p);
            case "fetch_sensor": return fetchSensors(p);
            case "fetch_sensor_action": return fetchSensorActions(p);
            case "delete_sensor_action": return deleteSensorAction(p);
            default: return unknown(type);
        }
    }

    // ---- replies ----

    private static Map<String, Object> ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", false);
        m.put("message", message);
        return m;
    }

    /** Reply shape of ChangePasswordREsponse: status and msg. */
    private static Map<String, Object> msg(boolean status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> list(List<?> data) {
        Map<String, Object> m = ok("");
        m.put("data", data);
        return m;
    }

    /** A list reply that fails still carries an empty list, so callers reading data see one. */
    private static Map<String, Object> failList(String message) {
        Map<String, Object> m = fail(message);
        m.put("msg", message);
        m.put("data", new ArrayList<>());
        return m;
    }

    private static Map<String, Object> unknown(String type) {
        Map<String, Object> m = failList("Unknown type: " + type);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private void log(String ownerId, String deviceName, String st) {
        LogEntry e = new LogEntry();
        e.ownerId = ownerId;
        e.deviceName = deviceName;
        e.state = st;
        e.ctime = now();
        state.logs.add(e);
    }

    /** Home (main user's uid) that the given uid sees, or null for an unknown uid. */
    private String home(Map<String, String> p) {
        User u = state.user(p.get("uid"));
        return u == null ? null : u.ownerId;
    }

    private Board homeBoard(String home, String boardId) {
        Board b = state.board(boardId);
        return b != null && b.ownerId.equals(home) ? b : null;
    }

    private Switch homeSwitch(String home, String switchId) {
        Switch s = state.findSwitch(switchId);
        return s != null && state.boardOf(s).ownerId.equals(home) ? s : null;
    }

    private static int power(Switch s) {
        return s.valStatus.equals("on") ? s.watts * s.intensity / 100 : 0;
    }

    private static int power(Board b) {
        int w = 0;
        if (b.currentState.equals("1")) for (Switch s : b.switches) w += power(s);
        return w;
    }

    /**
     * Sets one switch from an action text: "on", "off" (any case) or "in,N" for intensity N.
     * Logs on/off changes. Returns false for any other text.
     */
    private boolean apply(Board b, Switch s, String action) {
        if (action == null) return false;
        String a = action.trim().toLowerCase(Locale.US);
        if (a.equals("on") || a.equals("off")) {
            if (!s.valStatus.equals(a)) {
                s.valStatus = a;
                log(b.ownerId, b.label + " - " + s.label, a.equals("on") ? "1" : "0");
            }
            return true;
        }
        if (a.startsWith("in,")) {
            try {
                int n = Integer.parseInt(a.substring(3).trim());
                if (n < 0 || n > 100) return false;
                s.intensity = n;
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /** Drops schedules, mode actions and sensor actions of switches that no longer exist. */
    private void dropSwitchRefs(Set<String> switchIds) {
        state.schedules.removeIf(s -> switchIds.contains(s.switchId));
        for (Mode m : state.modes) m.actions.removeIf(a -> switchIds.contains(a.switchId));
        for (Sensor s : state.sensors) s.actions.removeIf(a -> switchIds.contains(a.switchId));
    }

    // ---- login ----

    private Map<String, Object> loginReply(User u, String fcmToken, String root) {
        u.loginToken = UUID.randomUUID().toString().replace("-", "");
        if (fcmToken != null) u.fcmToken = fcmToken;
        Map<String, Object> m = ok("Login successful");
        m.put("user_id", u.uid);
        m.put("login_token", u.loginToken);
        m.put("customer_id", u.ownerId);
        m.put("sub_user", u.subUser);
        m.put("name", u.name);
        m.put("email", u.email);
        m.put("phone", u.phone);
        m.put("profile_image", u.picture != null ? pictureUrl(root, u) : "");
        return m;
    }

    private Map<String, Object> loginUser(Map<String, String> p, String root) {
        String name = p.get("username");
        String password = p.get("password");
        if (empty(name) || empty(password)) return fail("Please enter username and password");
        for (User u : state.users) {
            if ((u.email.equalsIgnoreCase(name.trim()) || u.phone.equals(name.trim())) && u.password.equals(password)) {
                return loginReply(u, p.get("fcm_token"), root);
            }
        }
        return fail("Invalid username or password");
    }

    private Map<String, Object> loginWithEmail(Map<String, String> p, String root) {
        String email = p.get("uemail");
        if (!empty(email)) {
            for (User u : state.users) {
                if (u.email.equalsIgnoreCase(email.trim())) return loginReply(u, p.get("fcm_token"), root);
            }
        }
        return fail("No account for this email");
    }

    // ---- device_register.php ----

    private Map<String, Object> addDevice(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        String deviceId = p.get("device_id");
        if (empty(deviceId)) return fail("Please enter device id");
        for (Device d : state.devices) {
            if (d.deviceId.equalsIgnoreCase(deviceId.trim())) return fail("Device already registered");
        }
        Device d = new Device();
        d.ownerId = home;
        d.deviceId = deviceId.trim();
        d.activationTime = now();
        state.devices.add(d);
        return ok("Device registered");
    }

    private Map<String, Object> fetchDevices(Map<String, String> p) {
        String home = home(p);
        if (home == null) return failList("Unknown user");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Device d : state.devices) {
            if (!d.ownerId.equals(home)) continue;
            Board board = null;
            for (Board b : state.boards) if (b.deviceCode.equals(d.deviceId)) board = b;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("device_name", board != null ? board.label : d.deviceId);
            m.put("device_id", d.deviceId);
            m.put("current_state", board != null && board.currentState.equals("1") ? "Active" : "Inactive");
            m.put("activation_time", d.activationTime);
            out.add(m);
        }
        return list(out);
    }

    // ---- user_connection.php ----

    private Map<String, Object> dashStats(Map<String, String> p) {
        String home = home(p);
        if (home == null) return failList("Unknown user");
        int active = 0, total = 0, watts = 0;
        for (Board b : state.boards) {
            if (!b.ownerId.equals(home)) continue;
            for (Switch s : b.switches) {
                total++;
                if (s.valStatus.equals("on")) active++;
            }
            watts += power(b);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(tile("Active switch", active, "power_button"));
        out.add(tile("Total switch", total, "radiobutton"));
        out.add(tile("Power", watts, "cloud_storage"));
        return list(out);
    }

    private static Map<String, Object> tile(String label, int total, String icon) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("label", label);
        m.put("total", String.valueOf(total));
        m.put("icon", icon);
        return m;
    }

    /** The user for uid when login_token is that user's current token, else null. */
    private User session(Map<String, String> p) {
        User u = state.user(p.get("uid"));
        if (u == null || u.loginToken == null || !u.loginToken.equals(p.get("login_token"))) return null;
        return u;
    }

    private static Map<String, Object> expired() {
        Map<String, Object> m = failList("Session expired");
        m.put("code", "1008");
        return m;
    }

    private Map<String, Object> fetchBoards(Map<String, String> p) {
        User u = session(p);
        if (u == null) return expired();
        List<Map<String, Object>> out = new ArrayList<>();
        int all = 0;
        for (Board b : state.boards) {
            if (!b.ownerId.equals(u.ownerId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("conn_type_cat", b.typeCat);
            m.put("conn_type_code", b.typeCode);
            m.put("conn_label", b.label);
            m.put("id", b.id);
            m.put("app_icon", b.icon);
            m.put("total_switch", String.valueOf(b.switches.size()));
            m.put("device_code", b.deviceCode);
            m.put("current_state", b.currentState);
            out.add(m);
            all += b.switches.size();
        }
        Map<String, Object> m = list(out);
        m.put("code", "200");
        m.put("all_device", all);
        return m;
    }

    private Map<String, Object> fetchSwitches(Map<String, String> p) {
        User u = session(p);
        if (u == null) return expired();
        Board b = homeBoard(u.ownerId, p.get("board_id"));
        if (b == null) {
            Map<String, Object> m = failList("Board not found");
            m.put("code", "404");
            m.put("active", "0");
            m.put("inactive", "0");
            return m;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        int active = 0;
        for (Switch s : b.switches) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("label", s.label);
            m.put("val_count", s.valCount);
            m.put("intensity", String.valueOf(s.intensity));
            m.put("val_status", s.valStatus);
            m.put("icon", s.icon);
            m.put("type", s.type);
            out.add(m);
            if (s.valStatus.equals("on")) active++;
        }
        Map<String, Object> m = list(out);
        m.put("code", "200");
        m.put("active", String.valueOf(active));
        m.put("inactive", String.valueOf(b.switches.size() - active));
        m.put("current_voltage", String.valueOf(power(b)));
        return m;
    }

    private Map<String, Object> switchAction(Map<String, String> p) {
        Switch s = state.findSwitch(p.get("id"));
        if (s == null) return fail("Switch not found");
        Board b = state.boardOf(s);
        if (!b.currentState.equals("1")) return fail("Board is offline");
        if (!apply(b, s, p.get("action"))) return fail("Invalid action");
        return ok("Action performed");
    }

    private Map<String, Object> allSwitches(Map<String, String> p, String action) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Board b = homeBoard(home, p.get("device_id"));
        if (b == null) return fail("Board not found");
        if (!b.currentState.equals("1")) return fail("Board is offline");
        for (Switch s : b.switches) apply(b, s, action);
        return ok("All switches turned " + action);
    }

    private Map<String, Object> updateBoardLabel(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Board b = homeBoard(home, p.get("id"));
        if (b == null) return fail("Board not found");
        if (empty(p.get("label")) && empty(p.get("icon"))) return fail("Nothing to update");
        if (!empty(p.get("label"))) b.label = p.get("label");
        if (!empty(p.get("icon"))) b.icon = p.get("icon");
        return ok("Board updated");
    }

    private Map<String, Object> updateSwitchLabel(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Switch s = homeSwitch(home, p.get("id"));
        if (s == null) return fail("Switch not found");
        if (empty(p.get("label")) && empty(p.get("icon"))) return fail("Nothing to update");
        if (!empty(p.get("label"))) s.label = p.get("label");
        if (!empty(p.get("icon"))) s.icon = p.get("icon");
        return ok("Switch updated");
    }

    private Map<String, Object> removeSwitch(Map<String, String> p) {
        String home = home(p);
        if (home == null) return msg(false, "Unknown user");
        Board b = homeBoard(home, p.get("device_id"));
        if (b == null) return msg(false, "Board not found");
        for (Switch s : b.switches) {
            if (s.id.equals(p.get("switch_id"))) {
                b.switches.remove(s);
                Set<String> ids = new HashSet<>();
                ids.add(s.id);
                dropSwitchRefs(ids);
                return msg(true, "Switch deleted");
            }
        }
        return msg(false, "Switch not found");
    }

    private Map<String, Object> removeBoard(Map<String, String> p) {
        String home = home(p);
        if (home == null) return msg(false, "Unknown user");
        Board b = homeBoard(home, p.get("device_id"));
        if (b == null) return msg(false, "Board not found");
        if (!b.deviceCode.equals(p.get("device_code"))) return msg(false, "Wrong device code");
        state.boards.remove(b);
        Set<String> ids = new HashSet<>();
        for (Switch s : b.switches) ids.add(s.id);
        dropSwitchRefs(ids);
        log(home, b.label, "0");
        return msg(true, "Board deleted");
    }

    private Mode homeMode(String home, String id) {
        for (Mode m : state.modes) if (m.id.equals(id) && m.ownerId.equals(home)) return m;
        return null;
    }

    private Map<String, Object> activateMode(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Mode mode = homeMode(home, p.get("mode_id"));
        if (mode == null) return fail("Mode not found");
        int done = 0;
        for (ModeAction a : mode.actions) {
            Switch s = homeSwitch(home, a.switchId);
            if (s == null) continue;
            Board b = state.boardOf(s);
            if (b.currentState.equals("1") && apply(b, s, a.action)) done++;
        }
        return ok("Mode activated: " + done + " of " + mode.actions.size() + " actions applied");
    }

    private Map<String, Object> fetchModes(Map<String, String> p) {
        String home = home(p);
        if (home == null) return failList("Unknown user");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Mode m : state.modes) {
            if (!m.ownerId.equals(home)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", m.id);
            row.put("name", m.name);
            out.add(row);
        }
        return list(out);
    }

    private Map<String, Object> fetchModeActions(Map<String, String> p) {
        String home = home(p);
        if (home == null) return failList("Unknown user");
        Mode mode = homeMode(home, p.get("id"));
        if (mode == null) return failList("Mode not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (ModeAction a : mode.actions) {
            Switch s = state.findSwitch(a.switchId);
            if (s == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("board_name", state.boardOf(s).label);
            row.put("switch_name", s.label);
            row.put("action", a.action);
            out.add(row);
        }
        return list(out);
    }

    private Map<String, Object> deleteMode(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Mode mode = homeMode(home, p.get("mode_id"));
        if (mode == null) return fail("Mode not found");
        state.modes.remove(mode);
        state.modeSchedules.removeIf(s -> s.modeId.equals(mode.id));
        return ok("Mode deleted");
    }

    private Map<String, Object> scheduleMode(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Mode mode = homeMode(home, p.get("mode_id"));
        if (mode == null) return fail("Mode not found");
        if (empty(p.get("sch_type")) || empty(p.get("time"))) return fail("Please select frequency and time");
        ModeSchedule s = new ModeSchedule();
        s.id = state.newId();
        s.ownerId = home;
        s.modeId = mode.id;
        s.schType = p.get("sch_type");
        s.time = p.get("time");
        state.modeSchedules.add(s);
        return ok("Mode scheduled");
    }

    private Map<String, Object> fetchScheduledModes(Map<String, String> p) {
        String home = home(p);
        if (home == null) return failList("Unknown user");
        List<Map<String, Object>> out = new ArrayList<>();
        for (ModeSchedule s : state.modeSchedules) {
            if (!s.ownerId.equals(home)) continue;
            Mode mode = homeMode(home, s.modeId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", s.id);
            row.put("name", mode != null ? mode.name : "");
            row.put("sch_type", s.schType);
            row.put("time", s.time);
            out.add(row);
        }
        return list(out);
    }

    private Map<String, Object> deleteScheduledMode(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        String id = p.get("mode_id");
        if (state.modeSchedules.removeIf(s -> s.id.equals(id) && s.ownerId.equals(home))) return ok("Schedule deleted");
        return fail("Schedule not found");
    }

    private Sensor homeSensor(String home, String id) {
        for (Sensor s : state.sensors) if (s.id.equals(id) && s.ownerId.equals(home)) return s;
        return null;
    }

    private Map<String, Object> fetchSensors(Map<String, String> p) {
        String home = home(p);
        if (home == null) return failList("Unknown user");
        List<Map<String, Object>> out = new ArrayList<>();
        int active = 0;
        for (Sensor s : state.sensors) {
            if (!s.ownerId.equals(home)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("conn_label", s.label);
            row.put("id", s.id);
            row.put("app_icon", s.icon);
            row.put("val_status", s.valStatus);
            row.put("md_id", s.mdId);
            row.put("state", s.state);
            out.add(row);
            if (!s.valStatus.equalsIgnoreCase("off")) active++;
        }
        Map<String, Object> m = list(out);
        m.put("total", String.valueOf(out.size()));
        m.put("active", String.valueOf(active));
        return m;
    }

    private Map<String, Object> fetchSensorActions(Map<String, String> p) {
        String home = home(p);
        if (home == null) return failList("Unknown user");
        Sensor sensor = homeSensor(home, p.get("sensor_id"));
        if (sensor == null) return failList("Sensor not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (SensorAction a : sensor.actions) {
            Switch s = state.findSwitch(a.switchId);
            if (s == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", a.id);
            row.put("board", state.boardOf(s).label);
            row.put("switch", s.label);
            row.put("action", a.action);
            out.add(row);
        }
        return list(out);
    }

    private Map<String, Object> deleteSensorAction(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        for (Sensor s : state.sensors) {
            if (s.ownerId.equals(home) && s.actions.removeIf(a -> a.id.equals(p.get("id")))) return ok("Action deleted");
        }
        return fail("Action not found");
    }

    // ---- custom_mode.php (JSON bodies) ----

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Map<String, Object> createMode(Map<String, String> p, JsonArray data) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        if (empty(p.get("mode_name"))) return fail("Please enter mode name");
        if (data == null || data.size() == 0) return fail("Please perform some action");
        Mode mode = new Mode();
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            Switch s = homeSwitch(home, str(o, "switch_id"));
            if (s == null) return fail("Switch not found: " + str(o, "switch_id"));
            ModeAction a = new ModeAction();
            a.boardId = state.boardOf(s).id;
            a.switchId = s.id;
            a.action = str(o, "action");
            mode.actions.add(a);
        }
        mode.id = state.newId();
        mode.ownerId = home;
        mode.name = p.get("mode_name");
        state.modes.add(mode);
        return ok("Mode created");
    }

    private Map<String, Object> changeButtonType(Map<String, String> p, JsonArray data) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        if (data == null || data.size() == 0) return fail("Nothing to update");
        List<Switch> found = new ArrayList<>();
        for (JsonElement e : data) {
            Switch s = homeSwitch(home, str(e.getAsJsonObject(), "switch_id"));
            if (s == null) return fail("Switch not found: " + str(e.getAsJsonObject(), "switch_id"));
            found.add(s);
        }
        for (int i = 0; i < found.size(); i++) found.get(i).type = str(data.get(i).getAsJsonObject(), "type");
        return ok("Button type updated");
    }

    private Map<String, Object> addSensorAction(Map<String, String> p, JsonArray data) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Sensor sensor = homeSensor(home, p.get("sensor_id"));
        if (sensor == null) return fail("Sensor not found");
        if (data == null || data.size() == 0) return fail("Please perform some action");
        List<SensorAction> added = new ArrayList<>();
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            Switch s = homeSwitch(home, str(o, "switch_id"));
            if (s == null) return fail("Switch not found: " + str(o, "switch_id"));
            SensorAction a = new SensorAction();
            a.state = p.get("state");
            a.boardId = state.boardOf(s).id;
            a.switchId = s.id;
            a.action = str(o, "action");
            added.add(a);
        }
        for (SensorAction a : added) {
            a.id = state.newId();
            sensor.actions.add(a);
        }
        return ok("Sensor action added");
    }

    // ---- scheduler.php ----

    private Map<String, Object> addSchedule(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Switch s = homeSwitch(home, p.get("sw_id"));
        if (s == null) return fail("Switch not found");
        if (empty(p.get("action")) || empty(p.get("sch_type")) || empty(p.get("time"))) return fail("Please fill all fields");
        Schedule sc = new Schedule();
        sc.id = state.newId();
        sc.ownerId = home;
        sc.switchId = s.id;
        sc.action = p.get("action");
        sc.schType = p.get("sch_type");
        sc.time = p.get("time");
        state.schedules.add(sc);
        return ok("Schedule added");
    }

    private Map<String, Object> fetchSchedules(Map<String, String> p) {
        String home = home(p);
        if (home == null) return failList("Unknown user");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Schedule sc : state.schedules) {
            if (!sc.ownerId.equals(home)) continue;
            Switch s = state.findSwitch(sc.switchId);
            if (s == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", sc.id);
            row.put("sch_id", sc.id);
            row.put("switch_id", sc.switchId);
            row.put("time", sc.time);
            row.put("sch_type", sc.schType);
            row.put("action", sc.action);
            row.put("app_icon", s.icon);
            row.put("switch", s.label);
            row.put("board", state.boardOf(s).label);
            out.add(row);
        }
        return list(out);
    }

    private Schedule homeSchedule(String home, String id) {
        for (Schedule sc : state.schedules) if (sc.id.equals(id) && sc.ownerId.equals(home)) return sc;
        return null;
    }

    private Map<String, Object> updateSchedule(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Schedule sc = homeSchedule(home, p.get("sch_id"));
        if (sc == null) return fail("Schedule not found");
        if (!empty(p.get("sw_id"))) {
            Switch s = homeSwitch(home, p.get("sw_id"));
            if (s == null) return fail("Switch not found");
            sc.switchId = s.id;
        }
        if (!empty(p.get("value"))) sc.action = p.get("value");
        if (!empty(p.get("sch_type"))) sc.schType = p.get("sch_type");
        if (!empty(p.get("time"))) sc.time = p.get("time");
        return ok("Schedule updated");
    }

    private Map<String, Object> deleteSchedule(Map<String, String> p) {
        String home = home(p);
        if (home == null) return fail("Unknown user");
        Schedule sc = homeSchedule(home, p.get("sch_id"));
        if (sc == null) return fail("Schedule not found");
        state.schedules.remove(sc);
        return ok("Schedule deleted");
    }

    // ---- users.php ----

    private Map<String, Object> changePassword(Map<String, String> p) {
        User u = state.user(p.get("uid"));
        if (u == null) return msg(false, "Unknown user");
        if (!u.password.equals(p.get("old_pwd"))) return msg(false, "Old password is incorrect");
        if (empty(p.get("new_pwd"))) return msg(false, "Please enter new password");
        if (!p.get("new_pwd").equals(p.get("confirm_pwd"))) return msg(false, "New password and confirm password do not match");
        u.password = p.get("new_pwd");
        return msg(true, "Password changed successfully");
    }

    private Map<String, Object> querySupport(Map<String, String> p) {
        if (state.user(p.get("uid")) == null) return msg(false, "Unknown user");
        if (empty(p.get("query"))) return msg(false, "Please enter query");
        Query q = new Query();
        q.uid = p.get("uid");
        q.product = p.get("product");
        q.query = p.get("query");
        q.ctime = now();
        state.queries.add(q);
        return msg(true, "Query submitted");
    }

    private static String pictureUrl(String root, User u) {
        return root + "uploads/profile_" + u.uid + ".jpg";
    }

    private Map<String, Object> updateProfile(Map<String, String> p, String root) {
        User u = state.user(p.get("uid"));
        if (u == null) return msg(false, "Unknown user");
        byte[] picture = null;
        if (!empty(p.get("pic"))) {
            try {
                picture = Base64.getMimeDecoder().decode(p.get("pic"));
            } catch (IllegalArgumentException e) {
                return msg(false, "Invalid picture");
            }
        }
        if (!empty(p.get("name"))) u.name = p.get("name");
        if (!empty(p.get("email"))) u.email = p.get("email");
        if (!empty(p.get("phone"))) u.phone = p.get("phone");
        if (picture != null) u.picture = picture;
        return msg(true, u.picture != null ? pictureUrl(root, u) : "");
    }

    private Map<String, Object> updateToken(Map<String, String> p) {
        User u = state.user(p.get("uid"));
        if (u == null) return msg(false, "Unknown user");
        u.fcmToken = p.get("fcm_token");
        return msg(true, "Token saved");
    }

    private Map<String, Object> fetchLogs(Map<String, String> p) {
        String home = home(p);
        if (home == null) return failList("Unknown user");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = state.logs.size() - 1; i >= 0; i--) {
            LogEntry e = state.logs.get(i);
            if (!e.ownerId.equals(home)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("state", e.state);
            row.put("device_name", e.deviceName);
            row.put("ctime", e.ctime);
            out.add(row);
        }
        return list(out);
    }

    private Map<String, Object> addUser(Map<String, String> p) {
        String home = home(p);
        if (home == null) return msg(false, "Unknown user");
        if (empty(p.get("name")) || empty(p.get("email")) || empty(p.get("password")) || empty(p.get("phone"))) {
            return msg(false, "Please fill all fields");
        }
        for (User u : state.users) {
            if (u.email.equalsIgnoreCase(p.get("email").trim()) || u.phone.equals(p.get("phone").trim())) {
                return msg(false, "User already exists");
            }
        }
        User u = new User();
        u.uid = state.newId();
        u.ownerId = home;
        u.subUser = "1";
        u.name = p.get("name");
        u.email = p.get("email").trim();
        u.phone = p.get("phone").trim();
        u.password = p.get("password");
        state.users.add(u);
        return msg(true, "Member added successfully");
    }
}
