// Stand-in for the app's backend at Constant.BASEURL and for the reverse geocoder AddRetailActivity calls,
// neither of which can be reached here. It keeps its state in memory, starting from /standin/seed.json,
// and computes every reply from that state.
//
// Backend: POST multipart/form-data to /Services/, part "param" = action, session token in header "token".
// Reply {"responseCode":"100","responseData":...}; "101" with a message for a bad request, "102" for a
// missing or unknown token.
// orderList = every order of the user's distributor; myOrderList = only the orders this user placed;
// returnOrderList = every return of the user's distributor.
// addStore keeps a store's photos, sent as store_picture1, store_picture2 and so on, in its "store_picture" array.
// Geocoder: GET /maps/api/geocode/json?latlng=LAT,LNG answers with the nearest entry of "places".
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStandIn {

    static final List<String> PUBLIC = Arrays.asList("login", "signUp", "forgotPassword");
    static final List<String> ACTIONS = Arrays.asList("login", "signUp", "forgotPassword", "logout", "getEmployeeBeat",
            "getAllStoreCategories", "getAllProductType", "getAllProducts", "getAllReasonType", "addStore", "CheckINBeat",
            "offlinecheckIn", "employeeTracker", "addOrder", "deleteorder", "addReturnOrder", "orderList", "myOrderList",
            "returnOrderList");

    public final JSONObject state;
    private final HttpServer server;

    static class Fail extends Exception {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
        Fail(String message) { this("101", message); }
    }

    private BackendStandIn(JSONObject seed) throws IOException {
        state = seed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Services/", ex -> { synchronized (this) { services(ex); } });
        server.createContext("/maps/api/geocode/json", ex -> { synchronized (this) { geocode(ex); } });
    }

    public static BackendStandIn start() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/standin/seed.json")) {
            BackendStandIn s = new BackendStandIn(new JSONObject(new String(in.readAllBytes(), UTF_8)));
            s.server.start();
            return s;
        } catch (JSONException e) {
            throw new IOException("bad seed.json", e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/Services/"; }

    public String geocodeUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/geocode/json"; }

    public void stop() { server.stop(0); }

    // ---------------------------------------------------------------- HTTP

    private void services(HttpExchange ex) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            try {
                if (!ex.getRequestMethod().equals("POST")) throw new Fail("Use POST with a multipart form");
                Object data = act(parts(ex), ex.getRequestHeaders().getFirst("token"));
                reply.put("responseCode", "100").put("responseData", data);
            } catch (Fail f) {
                reply.put("responseCode", f.code).put("responseData", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                reply.put("responseCode", "101").put("responseData", "Server error: " + e);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(ex, reply.toString());
    }

    static Map<String, String> parts(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        if (!b.find()) return m;
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            String v = part.substring(h + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            m.put(n.group(1), new String(v.getBytes(ISO_8859_1), UTF_8));
        }
        return m;
    }

    static void send(HttpExchange ex, String body) throws IOException {
        byte[] b = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    // ---------------------------------------------------------------- actions

    private Object act(Map<String, String> f, String token) throws Exception {
        String action = f.get("param");
        if (action == null || action.isEmpty()) throw new Fail("Missing field: param");
        if (!ACTIONS.contains(action)) throw new Fail("Unknown action: " + action);
        JSONObject me = PUBLIC.contains(action) ? null : auth(token);
        switch (action) {
            case "login": {
                JSONObject u = find(state.getJSONArray("users"), "user_name", req(f, "user_name"));
                if (u == null || !u.getString("password").equals(req(f, "password")))
                    throw new Fail("Invalid user name or password.");
                return session(u, f);
            }
            case "signUp": {
                String name = req(f, "user_name");
                if (find(state.getJSONArray("users"), "user_name", name) != null)
                    throw new Fail("User name already exists.");
                JSONObject u = new JSONObject().put("user_id", nextId(state.getJSONArray("users"), "user_id"))
                        .put("user_name", name).put("password", req(f, "password")).put("email", req(f, "email"))
                        .put("mobile", req(f, "mobile")).put("employee_id", "").put("is_super_admin", "0")
                        .put("company_id", "1").put("distributor_id", "1").put("target", "0").put("achieved", "0")
                        .put("incentive", "0").put("user_order_type", "Manual").put("employee_image_url", "");
                state.getJSONArray("users").put(u);
                return session(u, f);
            }
            case "forgotPassword": {
                String email = req(f, "email");
                if (find(state.getJSONArray("users"), "email", email) == null)
                    throw new Fail("No user with this email.");
                state.getJSONArray("password_requests").put(new JSONObject().put("type", req(f, "type")).put("email", email));
                return "Details have been sent to " + email;
            }
            case "logout":
                state.getJSONObject("sessions").remove(token);
                return "Logged out.";
            case "getEmployeeBeat":
                return beats(me, f.containsKey("beat_date") ? f.get("beat_date") : missing("beat_date"));
            case "getAllStoreCategories":
                return state.getJSONArray("store_categories");
            case "getAllProductType":
                return state.getJSONArray("product_types");
            case "getAllReasonType":
                return state.getJSONArray("reason_types");
            case "getAllProducts": {
                JSONArray out = new JSONArray(), ps = state.getJSONArray("products");
                for (int i = 0; i < ps.length(); i++) {
                    JSONObject p = new JSONObject(ps.getJSONObject(i).toString());
                    JSONObject t = find(state.getJSONArray("product_types"), "product_type_id", p.getString("product_type_id"));
                    out.put(p.put("product_type_name", t == null ? "" : t.getString("name")));
                }
                return out;
            }
            case "addStore": {
                String beatId = req(f, "beat_id");
                if (find(state.getJSONArray("beats"), "beat_id", beatId) == null) throw new Fail("Unknown beat_id: " + beatId);
                JSONArray stores = state.getJSONArray("stores");
                JSONObject s = new JSONObject().put("store_id", nextId(stores, "store_id"))
                        .put("beat_stores_id", nextId(stores, "beat_stores_id")).put("beat_id", beatId)
                        .put("store_category", opt(f, "store_category")).put("store_name", req(f, "store_name"))
                        .put("store_email", "").put("store_contact", opt(f, "contact")).put("store_address", opt(f, "address"))
                        .put("store_state", region("state", f)).put("store_district", region("district", f))
                        .put("store_city", region("city", f)).put("store_zipcode", opt(f, "zipcode"))
                        .put("latitude", opt(f, "latitude")).put("longitude", opt(f, "longitude")).put("image", "")
                        .put("store_value", opt(f, "store_value")).put("target", "0")
                        .put("store_picture", new JSONArray());
                for (int i = 1; f.containsKey("store_picture" + i); i++)
                    s.getJSONArray("store_picture").put(f.get("store_picture" + i));
                stores.put(s);
                return "Store added.";
            }
            case "CheckINBeat": {
                JSONObject s = find(state.getJSONArray("stores"), "beat_stores_id", req(f, "beat_stores_id"));
                if (s == null) throw new Fail("Unknown beat_stores_id: " + f.get("beat_stores_id"));
                state.getJSONArray("checkins").put(new JSONObject().put("beat_stores_id", s.getString("beat_stores_id"))
                        .put("store_id", s.getString("store_id")).put("latitude", req(f, "latitude"))
                        .put("longitude", req(f, "longitude")).put("date_time", now()).put("user_id", me.getString("user_id"))
                        .put("offline", "0"));
                return "Checked in.";
            }
            case "offlinecheckIn": {
                JSONArray a = array(f, "offlinecheckIn_detail");
                for (int i = 0; i < a.length(); i++) {
                    JSONObject c = a.getJSONObject(i);
                    if (find(state.getJSONArray("stores"), "beat_stores_id", c.optString("beat_stores_id")) == null)
                        throw new Fail("Unknown beat_stores_id: " + c.optString("beat_stores_id"));
                }
                for (int i = 0; i < a.length(); i++)
                    state.getJSONArray("checkins").put(a.getJSONObject(i).put("user_id", me.getString("user_id")).put("offline", "1"));
                return "Check-ins saved.";
            }
            case "employeeTracker": {
                JSONArray a = array(f, "tracker_detail");
                for (int i = 0; i < a.length(); i++)
                    state.getJSONArray("tracks").put(a.getJSONObject(i).put("user_id", me.getString("user_id")));
                return "Locations saved.";
            }
            case "addOrder": {
                JSONObject store = store(req(f, "store_id"));
                String status = req(f, "status");
                if (!status.equals("0") && !status.equals("1")) throw new Fail("status must be 0 or 1");
                JSONArray lines = lines(array(f, "order_detail"), false);
                String id = f.containsKey("distributor_order_id") ? f.get("distributor_order_id") : missing("distributor_order_id");
                JSONObject o;
                if (id.isEmpty()) {
                    o = new JSONObject().put("distributor_order_id", nextId(state.getJSONArray("orders"), "distributor_order_id"))
                            .put("distributor_id", me.getString("distributor_id")).put("user_id", me.getString("user_id"))
                            .put("order_date", now());
                    state.getJSONArray("orders").put(o);
                } else {
                    o = mine(state.getJSONArray("orders"), "distributor_order_id", id, me);
                }
                o.put("store_id", store.getString("store_id")).put("status", status).put("lines", lines)
                        .put("remark", opt(f, "remark"));
                return "Order saved.";
            }
            case "deleteorder": {
                JSONArray orders = state.getJSONArray("orders");
                JSONObject o = mine(orders, "distributor_order_id", req(f, "distributor_order_id"), me);
                if (!o.getString("status").equals("0")) throw new Fail("Only a pending order can be deleted.");
                for (int i = 0; i < orders.length(); i++)
                    if (orders.getJSONObject(i) == o) orders.remove(i);
                return "Order deleted.";
            }
            case "addReturnOrder": {
                JSONObject store = store(req(f, "store_id"));
                state.getJSONArray("returns").put(new JSONObject()
                        .put("damage_order_id", nextId(state.getJSONArray("returns"), "damage_order_id"))
                        .put("distributor_id", me.getString("distributor_id")).put("user_id", me.getString("user_id"))
                        .put("store_id", store.getString("store_id")).put("remark", opt(f, "remark"))
                        .put("damage_order_date", now()).put("lines", lines(array(f, "damage_order_detail"), true)));
                return "Return order saved.";
            }
            case "orderList":
            case "myOrderList":
            case "returnOrderList": {
                boolean ret = action.equals("returnOrderList");
                JSONArray all = state.getJSONArray(ret ? "returns" : "orders"), out = new JSONArray();
                for (int i = all.length() - 1; i >= 0; i--) {
                    JSONObject o = all.getJSONObject(i);
                    if (o.getString("distributor_id").equals(me.getString("distributor_id"))
                            && (!action.equals("myOrderList") || o.getString("user_id").equals(me.getString("user_id"))))
                        out.put(orderReply(o, ret));
                }
                return out;
            }
        }
        throw new Fail("Unknown action: " + action);
    }

    private JSONObject auth(String token) throws Exception {
        String id = token == null || token.isEmpty() ? null : state.getJSONObject("sessions").optString(token, null);
        if (id == null) throw new Fail("102", "Invalid or missing session token. Please log in again.");
        return find(state.getJSONArray("users"), "user_id", id);
    }

    private JSONObject session(JSONObject u, Map<String, String> f) throws Exception {
        String token = UUID.randomUUID().toString();
        state.getJSONObject("sessions").put(token, u.getString("user_id"));
        u.put("apnstoken", opt(f, "apnstoken"));
        JSONObject r = new JSONObject(u.toString()).put("session_token", token);
        r.remove("password");
        r.remove("apnstoken");
        return r;
    }

    /** Store entries of every beat that applies on the date (yyyy-MM-dd, empty = today). */
    private JSONArray beats(JSONObject me, String date) throws Exception {
        String day;
        try {
            day = (date.isEmpty() ? LocalDate.now() : LocalDate.parse(date)).getDayOfWeek().name().substring(0, 3);
        } catch (Exception e) {
            throw new Fail("Invalid beat_date, expected yyyy-MM-dd: " + date);
        }
        JSONArray out = new JSONArray(), beats = state.getJSONArray("beats"), stores = state.getJSONArray("stores");
        for (int i = 0; i < beats.length(); i++) {
            JSONObject beat = beats.getJSONObject(i);
            if (!beat.getJSONArray("days").toString().contains("\"" + day + "\"")) continue;
            for (int j = 0; j < stores.length(); j++) {
                JSONObject s = stores.getJSONObject(j);
                if (!s.getString("beat_id").equals(beat.getString("beat_id"))) continue;
                BigDecimal paid = BigDecimal.ZERO, due = BigDecimal.ZERO;
                int n = 0;
                JSONArray history = new JSONArray(), orders = state.getJSONArray("orders");
                for (int k = orders.length() - 1; k >= 0; k--) {
                    JSONObject o = orders.getJSONObject(k);
                    if (!o.getString("store_id").equals(s.getString("store_id"))) continue;
                    BigDecimal v = value(o.getJSONArray("lines"));
                    if (o.getString("status").equals("1")) paid = paid.add(v); else due = due.add(v);
                    n++;
                    history.put(new JSONObject().put("distributor_order_id", o.getString("distributor_order_id"))
                            .put("order_date", o.getString("order_date")).put("total_order_amount", money(v)));
                }
                JSONObject r = new JSONObject(s.toString()).put("beat_name", beat.getString("beat_name"))
                        .put("employee_name", me.getString("user_name")).put("total_pay", money(paid))
                        .put("total_due", money(due)).put("achieved", money(paid))
                        .put("avg_sale", money(n == 0 ? BigDecimal.ZERO : paid.add(due).divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP)))
                        .put("store_order_history", history);
                r.remove("store_picture");
                out.put(r);
            }
        }
        return out;
    }

    private JSONObject orderReply(JSONObject o, boolean ret) throws Exception {
        JSONObject s = store(o.getString("store_id"));
        JSONObject u = find(state.getJSONArray("users"), "user_id", o.getString("user_id"));
        JSONArray lines = o.getJSONArray("lines"), detail = new JSONArray();
        boolean allDefault = lines.length() > 0;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i), p = product(l), pk = packaging(l);
            allDefault &= p.getString("is_default").equals("1");
            detail.put(new JSONObject(l.toString()).put("rate", pk.getString("price"))
                    .put("product_name", p.getString("name")).put("packaging_name", pk.getString("packaging_name")));
        }
        JSONObject r = new JSONObject().put("store_id", s.getString("store_id")).put("store_name", s.getString("store_name"))
                .put("store_address", s.getString("store_address")).put("order_value", money(value(lines)))
                .put("emp_name", u == null ? "" : u.getString("user_name")).put("is_default", allDefault ? "1" : "0")
                .put("remark", o.getString("remark")).put("order_detail", detail);
        if (ret)
            return r.put("damage_order_id", o.getString("damage_order_id")).put("damage_order_date", o.getString("damage_order_date"));
        return r.put("distributor_order_id", o.getString("distributor_order_id")).put("order_date", o.getString("order_date"))
                .put("order_status", o.getString("status"));
    }

    /** Checks the posted lines against the product data; keeps product_id, product_packaging_id, qty (and the reason). */
    private JSONArray lines(JSONArray in, boolean ret) throws Exception {
        if (in.length() == 0) throw new Fail("The order has no lines.");
        JSONArray out = new JSONArray();
        for (int i = 0; i < in.length(); i++) {
            JSONObject l = in.getJSONObject(i);
            JSONObject c = new JSONObject().put("product_id", l.optString("product_id"))
                    .put("product_packaging_id", l.optString("product_packaging_id")).put("qty", l.optString("qty"));
            product(c);
            packaging(c);
            try {
                if (new BigDecimal(c.getString("qty")).signum() <= 0) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                throw new Fail("Invalid qty: " + c.getString("qty"));
            }
            if (ret) {
                String reason = l.optString("product_return_reason");
                if (find(state.getJSONArray("reason_types"), "product_return_reason_id", reason) == null)
                    throw new Fail("Unknown product_return_reason: " + reason);
                c.put("product_return_reason", reason);
            }
            out.put(c);
        }
        return out;
    }

    private BigDecimal value(JSONArray lines) throws Exception {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            sum = sum.add(new BigDecimal(l.getString("qty")).multiply(new BigDecimal(packaging(l).getString("price"))));
        }
        return sum;
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private JSONObject product(JSONObject line) throws Exception {
        JSONObject p = find(state.getJSONArray("products"), "product_id", line.getString("product_id"));
        if (p == null) throw new Fail("Unknown product_id: " + line.getString("product_id"));
        return p;
    }

    private JSONObject packaging(JSONObject line) throws Exception {
        JSONObject pk = find(product(line).getJSONArray("packaging_detail"), "product_packaging_id", line.getString("product_packaging_id"));
        if (pk == null) throw new Fail("Unknown product_packaging_id " + line.getString("product_packaging_id")
                + " for product " + line.getString("product_id"));
        return pk;
    }

    private JSONObject store(String id) throws Exception {
        JSONObject s = find(state.getJSONArray("stores"), "store_id", id);
        if (s == null) throw new Fail("Unknown store_id: " + id);
        return s;
    }

    /** The order or return with that id, if it belongs to the user's distributor. */
    private JSONObject mine(JSONArray a, String key, String id, JSONObject me) throws Exception {
        JSONObject o = find(a, key, id);
        if (o == null || !o.getString("distributor_id").equals(me.getString("distributor_id")))
            throw new Fail("Unknown " + key + ": " + id);
        return o;
    }

    // ---------------------------------------------------------------- geocoder

    private void geocode(HttpExchange ex) throws IOException {
        try {
            JSONObject reply = new JSONObject().put("results", new JSONArray());
            String q = ex.getRequestURI().getRawQuery(), latlng = null;
            // Only latlng is read and any key parameter is ignored, whereas Google's Geocoding API
            // answers REQUEST_DENIED when no valid key is sent.
            for (String kv : q == null ? new String[0] : q.split("&"))
                if (kv.startsWith("latlng=")) latlng = URLDecoder.decode(kv.substring(7), "UTF-8");
            double lat, lng;
            try {
                String[] ll = latlng.split(",");
                lat = Double.parseDouble(ll[0].trim());
                lng = Double.parseDouble(ll[1].trim());
            } catch (Exception e) {
                send(ex, reply.put("status", "INVALID_REQUEST").toString());
                return;
            }
            JSONArray places = state.getJSONArray("places");
            JSONObject best = null;
            double bestD = Double.MAX_VALUE;
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                // Distance is the squared difference in degrees with no limit, so any coordinate
                // gets the nearest seed place however far away it is. Google's service returns the
                // addresses found at that point, or ZERO_RESULTS.
                double d = Math.pow(p.getDouble("lat") - lat, 2) + Math.pow(p.getDouble("lng") - lng, 2);
                if (d < bestD) { bestD = d; best = p; }
            }
            // In this stub ZERO_RESULTS comes only when the seed has no places at all.
            if (best == null) {
                send(ex, reply.put("status", "ZERO_RESULTS").toString());
                return;
            }
            JSONArray comps = new JSONArray();
            String[][] kinds = {{"street_number", "street_number"}, {"route", "route"}, {"city", "locality", "political"},
                    {"district", "administrative_area_level_2", "political"}, {"state", "administrative_area_level_1", "political"},
                    {"country", "country", "political"}, {"postal_code", "postal_code"}};
            for (String[] k : kinds) {
                JSONArray types = new JSONArray();
                for (int i = 1; i < k.length; i++) types.put(k[i]);
                // short_name repeats long_name and all seven components are always sent, while
                // Google often gives a shorter form, such as a state's abbreviation, and lists
                // only the components that exist.
                comps.put(new JSONObject().put("long_name", best.getString(k[0])).put("short_name", best.getString(k[0]))
                        .put("types", types));
            }
            // Sends a single result with formatted_address, a bare location and the components.
            // Google's replies usually list several results, each also carrying place_id, types
            // and geometry fields such as location_type and viewport.
            reply.getJSONArray("results").put(new JSONObject().put("formatted_address", best.getString("formatted_address"))
                    .put("geometry", new JSONObject().put("location", new JSONObject().put("lat", best.getDouble("lat"))
                            .put("lng", best.getDouble("lng"))))
                    .put("address_components", comps));
            send(ex, reply.put("status", "OK").toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject find(JSONArray a, String key, String value) throws JSONException {
        for (int i = 0; i < a.length(); i++)
            if (a.getJSONObject(i).optString(key).equals(value)) return a.getJSONObject(i);
        return null;
    }

    static String nextId(JSONArray a, String key) throws JSONException {
        long max = 0;
        for (int i = 0; i < a.length(); i++) max = Math.max(max, Long.parseLong(a.getJSONObject(i).getString(key)));
        return String.valueOf(max + 1);
    }

    /** A field that must be present and not empty. */
    static String req(Map<String, String> f, String name) throws Fail {
        String v = f.get(name);
        if (v == null || v.trim().isEmpty()) throw new Fail("Missing field: " + name);
        return v;
    }

    static String missing(String name) throws Fail { throw new Fail("Missing field: " + name); }

    static String opt(Map<String, String> f, String name) { return f.containsKey(name) ? f.get(name) : ""; }

    /** The name the app's asset id in field {@code kind} stands for (seed "regions"), or the value as sent. */
    String region(String kind, Map<String, String> f) throws JSONException {
        return state.getJSONObject("regions").getJSONObject(kind).optString(opt(f, kind), opt(f, kind));
    }

    static JSONArray array(Map<String, String> f, String name) throws Fail {
        try {
            return new JSONArray(req(f, name));
        } catch (JSONException e) {
            throw new Fail(name + " is not a JSON array.");
        }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()); }
}
