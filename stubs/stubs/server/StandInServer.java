/*
 * Serves a JSON HTTP API on one host and port. handle splits each request's path into segments and
 * routes on the method plus the first segment. It answers from the data folder's documents, which
 * are read again on every request, or from the shared Store. A Store.Refused becomes its status
 * with an error body, and a null answer becomes 404 with an empty object. Each handled request is
 * logged on standard output. The constructor seeds users and the access-token lifetime from the
 * data folder before start is called.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the club's back-end servers (CMS, sports data, video platform, identity, push,
 * polls and predictions, tickets, analytics), so the app's clients can be run on this machine.
 * Content comes from the JSON documents of a data folder; users, tokens, votes, predictions,
 * devices and reports live in a {@link Store}. Start: {@code java stubs.server.StandInServer PORT DATA_DIR}.
 */
public final class StandInServer {

    private final HttpServer http;
    private final Path data;
    public final Store store = new Store();
    private final Gson gson = new Gson();

    public StandInServer(String host, int port, Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::handle);
        // Accounts the data folder holds (users.json: register bodies, roles included).
        JsonElement users = doc("users");
        if (users != null) users.getAsJsonArray().forEach(u -> store.register(u.getAsJsonObject()));
        // The access tokens' lifetime (identity.json: access_token_seconds), an hour without it.
        JsonElement lifetime = entry("identity", "access_token_seconds");
        if (lifetime != null) store.accessTokenSeconds = lifetime.getAsLong();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer("127.0.0.1", Integer.parseInt(args[0]), Paths.get(args[1]));
        server.start();
        System.out.println("stand-in listening on " + server.port());
    }

    public void start() { http.start(); }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    private JsonElement doc(String name) throws IOException {
        Path file = data.resolve(name + ".json");
        return Files.exists(file) ? JsonParser.parseString(Files.readString(file)) : null;
    }

    // The entry of a keyed document, or null.
    private JsonElement entry(String name, String key) throws IOException {
        JsonElement d = doc(name);
        return d != null && d.isJsonObject() ? d.getAsJsonObject().get(key) : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7) : null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        // Leading and trailing slashes are trimmed before splitting, so "/oauth/token/" gives
        // ["oauth", "token"] and p[0] alone picks the case below.
        String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String bodyText = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // A body that does not start with "{" after trimming counts as an empty object; the raw
        // text is still passed whole to analytics reports.
        JsonObject body = !bodyText.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(bodyText).getAsJsonObject();
        String route = method + " " + p[0];
        JsonElement out;
        int status = 200;
        try {
            switch (route) {
                // content and CMS
                case "GET metaconfiguration": out = doc("metaconfiguration"); break;
                case "GET fixtures": out = entry("fixtures", p[1]); break;
                case "GET matches": out = store.findMatch(doc("fixtures"), p[1]); break;
                case "GET commentary": out = entry("commentary", p[1]); break;
                case "GET players": out = entry("players", p[1]); break;
                case "GET news": out = p[1].equals("categories") ? entry("news", "categories") : store.findById(entry("news", "items"), p[1]); break;
                case "GET contentfeed": out = doc("contentfeed"); break;
                case "GET contentreferences": out = entry("contentreferences", p[1]); break;
                case "GET eventtimeline": out = doc("eventtimeline"); break;
                case "GET merchandise": out = doc("merchandise"); break;
                case "GET sponsors": out = doc("sponsors"); break;
                case "GET livestreams": out = doc("livestreams"); break;
                case "GET cms": out = entry("sections", p[2]); break;
                case "GET profile": out = store.profile(bearer(ex)); break;
                // sports data
                case "GET sportsdata":
                    if (p[1].equals("matchstats")) out = entry("stats", p.length > 2 ? p[2] : q.get("matchid"));
                    else if (p[1].equals("seasonstats")) out = entry("seasonstats", q.get("playerid"));
                    else if (p[1].equals("matches")) out = store.matchesOn(doc("fixtures"), q.get("date"));
                    else out = store.leagueTable(q.get("feedid"), doc("results"));
                    break;
                // video platform
                case "GET video":
                    if (p[1].equals("sections")) out = entry("sections", q.get("section"));
                    else if (p[1].equals("search")) out = store.search(doc("videos"), q.get("q"));
                    else if (p[1].equals("sessionkey")) out = store.sessionKey(q.get("token"));
                    else out = store.session(bearer(ex), store.entry(doc("videos"), doc("livestreams"), p[2]), doc("metaconfiguration"));
                    break;
                // identity
                case "POST user": out = p[1].equals("register") ? store.register(body) : store.verify(p[2], body); break;
                case "POST oauth": out = store.token(body, entry("social", "tokens")); break;
                case "GET oauth": out = store.userInfo(bearer(ex)); break;
                case "POST api": out = store.updateProfile(bearer(ex), body); break;
                // push, notification preferences, analytics
                case "POST notification":
                    if (p[1].equals("register")) out = store.registerDevice(p[2], body);
                    else if (p[1].equals("open")) out = store.open(p[2], body);
                    else out = store.preferences(bearer(ex), body);
                    break;
                case "POST analytics": out = store.report(bodyText); break;
                // polls and predictions
                case "GET polls": out = p[1].equals("vote") ? store.vote(q.get("pollid"), q.get("voteid"), q.get("uid"), doc("polls"))
                        : store.results(q.get("pollids"), doc("polls")); break;
                case "POST polls": out = store.vote(q.get("pollid"), q.get("answerid"), user(ex, q), doc("polls")); break;
                case "GET predictor": out = p[1].equals("list") ? store.predictionList(p[3], q.get("uid"))
                        : store.prediction(p[3], q.get("matchid"), user(ex, q)); break;
                case "POST predictor": out = store.predict(p[3], q.get("matchid"), q.get("uid"), body); break;
                case "GET predictions": out = p.length > 2 ? store.predictionList(p[1], user(ex, q))
                        : store.prediction(p[1], q.get("matchid"), user(ex, q)); break;
                case "POST predictions": out = store.predict(p[1], q.get("matchid"), user(ex, q), body); break;
                // tickets
                case "GET tickets":
                    // A four-segment path such as tickets/PASSKIT/TICKET/x answers with a 302
                    // redirect to the wallet pass and an empty body instead of the ticket list.
                    if (p.length == 4) {
                        ex.getResponseHeaders().add("Location", store.walletPass(bearer(ex), p[1], p[2]));
                        status = 302;
                        out = new JsonObject();
                    } else out = store.tickets(bearer(ex), doc("tickets"));
                    break;
                default: out = null;
            }
        } catch (Store.Refused e) {
            status = e.code;
            JsonObject err = new JsonObject();
            err.addProperty("error", e.getMessage());
            out = err;
        }
        if (out == null) {
            status = 404;
            out = new JsonObject();
        }
        // A token request names its grant: "stand-in: POST /oauth/token 200 (refresh_token)".
        System.out.println("   stand-in: " + method + " " + ex.getRequestURI().getPath() + " " + status
                + (route.equals("POST oauth") && body.has("grant_type") ? " (" + body.get("grant_type").getAsString() + ")" : ""));
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // The user of a request: its bearer token's user, else the uid parameter.
    private String user(HttpExchange ex, Map<String, String> q) {
        String u = store.userOf(bearer(ex));
        return u != null ? u : q.getOrDefault("uid", "");
    }
}
