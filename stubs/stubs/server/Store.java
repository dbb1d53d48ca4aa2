/*
 * Keeps users, tokens, codes, votes, predictions, devices, opens and reports in maps and lists,
 * and reads and changes them through synchronized methods. Each answer is computed from that
 * state, the documents StandInServer passes in and the request. Identity runs register, then
 * verify (email, then check), then token. Its grants issue an access token, which userOf accepts
 * until accessTokenSeconds pass, and a refresh token, which is used up when it is used. signedIn
 * turns a missing or expired token into a 401 Refused. The content lookups only read the
 * documents.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The stand-in's state: users, tokens, e-mail codes, votes, predictions, devices, opens and
 * reports. Every answer is computed from this state, the data documents and the request.
 */
public final class Store {

    /** A request the server turns down, with its HTTP status. */
    public static final class Refused extends RuntimeException {
        public final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, JsonObject> users = new HashMap<>();          // e-mail -> user
    private final Map<String, String> accessTokens = new HashMap<>();      // token -> e-mail
    private final Map<String, java.time.Instant> accessExpiries = new HashMap<>(); // token -> expiry
    /** How long an access token lasts, in seconds (identity.json's access_token_seconds; an hour without it). */
    public long accessTokenSeconds = 3600;
    private final Map<String, String> refreshTokens = new HashMap<>();     // token -> e-mail
    private final Map<String, String> codes = new HashMap<>();             // e-mail -> code
    private final Map<String, String> verified = new HashMap<>();          // e-mail -> checked code
    private final Map<String, Map<String, String>> votes = new HashMap<>(); // poll -> user -> choice
    private final Map<String, JsonObject> predictions = new TreeMap<>();   // kind/user/match -> prediction
    public final Map<String, JsonObject> devices = new HashMap<>();
    public final List<JsonObject> opens = new ArrayList<>();
    public final List<String> reports = new ArrayList<>();
    private final Map<String, JsonElement> preferences = new HashMap<>();

    // The user of an access token that has not expired.
    public synchronized String userOf(String token) {
        java.time.Instant until = token == null ? null : accessExpiries.get(token);
        // A token with no recorded expiry, or whose expiry instant has been reached, counts as
        // signed out; expired tokens stay in the maps.
        return until == null || !java.time.Instant.now().isBefore(until) ? null : accessTokens.get(token);
    }

    private JsonObject signedIn(String token) {
        String email = userOf(token);
        if (email == null) throw new Refused(401, "invalid_token");
        return users.get(email);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public JsonElement findById(JsonElement list, String id) {
        if (list == null) return null;
        for (JsonElement e : list.getAsJsonArray()) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e;
        }
        return null;
    }

    // A video by its id, or else a live stream by its metadata's entryId.
    public JsonElement entry(JsonElement videos, JsonElement streams, String id) {
        JsonElement hit = findById(videos, id);
        for (int i = 0; hit == null && streams != null && i < streams.getAsJsonArray().size(); i++) {
            JsonObject meta = streams.getAsJsonArray().get(i).getAsJsonObject().getAsJsonObject("metadata");
            if (meta != null && id.equals(str(meta, "entryId"))) hit = streams.getAsJsonArray().get(i);
        }
        return hit;
    }

    // The matches of every fixtures bucket played on the date, as a match list of that date.
    public JsonElement matchesOn(JsonElement fixtures, String date) {
        if (fixtures == null || date == null) return null;
        JsonArray matches = new JsonArray();
        for (Map.Entry<String, JsonElement> bucket : fixtures.getAsJsonObject().entrySet()) {
            for (JsonElement m : bucket.getValue().getAsJsonObject().getAsJsonArray("matches")) {
                if (String.valueOf(str(m.getAsJsonObject().getAsJsonObject("matchInfo"), "date")).startsWith(date)) matches.add(m);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("id", date);
        list.add("matches", matches);
        return list;
    }

    // The match whose matchInfo carries the fensatro id the app asks with.
    public JsonElement findMatch(JsonElement fixtures, String id) {
        if (fixtures == null) return null;
        for (Map.Entry<String, JsonElement> bucket : fixtures.getAsJsonObject().entrySet()) {
            for (JsonElement m : bucket.getValue().getAsJsonObject().getAsJsonArray("matches")) {
                if (id.equals(str(m.getAsJsonObject().getAsJsonObject("matchInfo"), "fensatro_id"))) return m;
            }
        }
        return null;
    }

    // A league table of a tournament calendar from its played results (the results document's
    // entry of that id; its "teams" entry gives each contestant id's names and code): 3 points a
    // win, 1 a draw; points, then goal difference, then goals scored decide the order.
    public JsonElement leagueTable(String feedId, JsonElement results) {
        JsonElement calendar = results == null || feedId == null ? null : results.getAsJsonObject().get(feedId);
        if (calendar == null) return null;
        JsonObject teams = results.getAsJsonObject().getAsJsonObject("teams");
        Map<String, int[]> rows = new HashMap<>(); // played, won, drawn, lost, for, against, points
        Map<String, StringBuilder> forms = new HashMap<>(); // W, D or L a match, in the order played
        for (JsonElement e : calendar.getAsJsonObject().getAsJsonArray("results")) {
            JsonObject r = e.getAsJsonObject();
            String home = str(r, "home"), away = str(r, "away");
            int hs = r.get("homeScore").getAsInt(), as = r.get("awayScore").getAsInt();
            add(rows.computeIfAbsent(home, k -> new int[7]), hs, as, forms.computeIfAbsent(home, k -> new StringBuilder()));
            add(rows.computeIfAbsent(away, k -> new int[7]), as, hs, forms.computeIfAbsent(away, k -> new StringBuilder()));
        }
        List<Map.Entry<String, int[]>> order = new ArrayList<>(rows.entrySet());
        // Two teams on 7 points with goals 5-2 and 6-3 both have +3, so the one with 6 scored
        // ranks first; identical records fall back to contestant id order.
        order.sort((a, b) -> {
            int[] x = a.getValue(), y = b.getValue();
            if (x[6] != y[6]) return y[6] - x[6];
            if (x[4] - x[5] != y[4] - y[5]) return (y[4] - y[5]) - (x[4] - x[5]);
            if (x[4] != y[4]) return y[4] - x[4];
            return a.getKey().compareTo(b.getKey());
        });
        JsonArray ranking = new JsonArray();
        for (int i = 0; i < order.size(); i++) {
            String id = order.get(i).getKey();
            int[] v = order.get(i).getValue();
            JsonObject team = teams != null && teams.has(id) ? teams.getAsJsonObject(id) : new JsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("rank", i + 1);
            row.addProperty("contestantId", id);
            row.addProperty("contestantName", str(team, "name"));
            row.addProperty("contestantShortName", str(team, "shortName"));
            row.addProperty("contestantClubName", str(team, "name"));
            row.addProperty("contestantCode", str(team, "code"));
            row.addProperty("points", v[6]);
            row.addProperty("matchesPlayed", v[0]);
            row.addProperty("matchesWon", v[1]);
            row.addProperty("matchesLost", v[3]);
            row.addProperty("matchesDrawn", v[2]);
            row.addProperty("goalsFor", v[4]);
            row.addProperty("goalsAgainst", v[5]);
            // Only a positive difference gets a "+"; zero prints as "0" and a negative one keeps
            // its "-".
            row.addProperty("goaldifference", (v[4] > v[5] ? "+" : "") + (v[4] - v[5]));
            String form = forms.get(id).toString();
            // Keeps the last six letters, so a form of WWDLWLD becomes WDLWLD.
            row.addProperty("lastSix", form.substring(Math.max(0, form.length() - 6)));
            ranking.add(row);
        }
        JsonObject division = new JsonObject();
        division.addProperty("type", "total");
        // the table's place among the stage's tables, as the provider's standings give it
        division.addProperty("horizontal", 1);
        division.add("ranking", ranking);
        JsonArray divisions = new JsonArray();
        divisions.add(division);
        JsonObject stage = new JsonObject();
        stage.add("division", divisions);
        JsonArray stages = new JsonArray();
        stages.add(stage);
        JsonObject league = new JsonObject();
        league.addProperty("id", feedId);
        league.add("stage", stages);
        league.add("competition", calendar.getAsJsonObject().get("competition"));
        league.add("tournamentCalendar", calendar.getAsJsonObject().get("tournamentCalendar"));
        return league;
    }

    private static void add(int[] row, int scored, int conceded, StringBuilder form) {
        row[0]++;
        row[4] += scored;
        row[5] += conceded;
        if (scored > conceded) { row[1]++; row[6] += 3; form.append('W'); }
        else if (scored == conceded) { row[2]++; row[6] += 1; form.append('D'); }
        else { row[3]++; form.append('L'); }
    }

    // Videos whose name or description holds the query, case-insensitively.
    public JsonElement search(JsonElement videos, String text) {
        // A text holding "(metaData." is a field query; an exact "(mediaData.entryId:(ID))" looks
        // up one entry; any other text, with null taken as empty, matches by substring.
        if (text != null && text.contains("(metaData.")) return fieldSearch(videos, text);
        // The player's entry query "(mediaData.entryId:(ID))": the entry of that id.
        java.util.regex.Matcher entry = java.util.regex.Pattern.compile("\\(mediaData\\.entryId:\\(([^)]*)\\)\\)").matcher(String.valueOf(text));
        if (entry.matches()) {
            JsonArray found = new JsonArray();
            JsonElement hit = findById(videos, entry.group(1));
            if (hit != null) found.add(hit);
            JsonObject result = new JsonObject();
            result.addProperty("id", "search:" + text);
            result.add("itemData", found);
            return result;
        }
        String needle = text == null ? "" : text.toLowerCase();
        JsonArray hits = new JsonArray();
        if (videos != null) {
            for (JsonElement e : videos.getAsJsonArray()) {
                JsonObject meta = e.getAsJsonObject().getAsJsonObject("mediaData");
                // A missing name or description enters as the text "null" through string
                // concatenation.
                String name = meta == null ? "" : String.valueOf(str(meta, "name")) + " " + str(meta, "description");
                if (name.toLowerCase().contains(needle)) hits.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", "search:" + needle);
        result.add("itemData", hits);
        return result;
    }

    // A field query such as "(metaData.optafixture:123) OR (metaData.tags:(a OR b))": an entry is a
    // hit when one clause's metaData field equals one of its values (or, for a list, holds one).
    private JsonElement fieldSearch(JsonElement videos, String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\\(metaData\\.(\\w+):(?:\\(([^)]*)\\)|([^)]*))\\)").matcher(text);
        Map<String, List<String>> clauses = new HashMap<>();
        while (m.find()) {
            String values = m.group(2) != null ? m.group(2) : m.group(3);
            // "(metaData.tags:(a OR b))" gives the clause tags -> [a, b]; clauses naming the same
            // field merge their values.
            clauses.computeIfAbsent(m.group(1), k -> new ArrayList<>()).addAll(List.of(values.split(" OR ")));
        }
        JsonArray hits = new JsonArray();
        if (videos != null) {
            for (JsonElement e : videos.getAsJsonArray()) {
                JsonObject meta = e.getAsJsonObject().getAsJsonObject("metaData");
                boolean hit = false;
                for (Map.Entry<String, List<String>> c : clauses.entrySet()) {
                    JsonElement v = meta == null ? null : meta.get(c.getKey());
                    if (v == null || v.isJsonNull()) continue;
                    for (JsonElement one : v.isJsonArray() ? v.getAsJsonArray().asList() : List.of(v)) {
                        hit |= c.getValue().contains(one.getAsString());
                    }
                }
                if (hit) hits.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", "search:" + text);
        result.add("itemData", hits);
        return result;
    }

    public synchronized JsonElement sessionKey(String accessToken) {
        JsonObject answer = new JsonObject();
        if (userOf(accessToken) == null) {
            answer.addProperty("status", 0);
        } else {
            // The key is built from the token's hash, so the same token always gets the same key.
            answer.addProperty("status", -1);
            answer.addProperty("ks", "ks-" + Integer.toHexString(accessToken.hashCode()));
        }
        return answer;
    }

    // Status -1 with a session for a user whose roles hold one of the entry's entitlements, or a role that the club's
    // configuration (its streamamg roleBasedEntitlements) maps to one; 0 without sign-in, 1 with no subscription roles
    // at all, 2 when the roles don't match.
    public synchronized JsonElement session(String token, JsonElement entry, JsonElement config) {
        if (entry == null) throw new Refused(404, "unknown_entry");
        JsonObject answer = new JsonObject();
        String email = userOf(token);
        if (email == null) {
            answer.addProperty("status", 0);
            return answer;
        }
        JsonArray roles = users.get(email).getAsJsonArray("roles");
        JsonObject meta = entry.getAsJsonObject().getAsJsonObject(entry.getAsJsonObject().has("metaData") ? "metaData" : "metadata");
        JsonArray needed = meta.getAsJsonArray("entitlements");
        List<JsonElement> held = new ArrayList<>(roles.asList());
        JsonObject platform = config == null ? null : config.getAsJsonObject().getAsJsonObject("streamamg");
        if (platform != null && platform.has("roleBasedEntitlements")) {
            for (JsonElement m : platform.getAsJsonArray("roleBasedEntitlements")) {
                // A mapping adds its entitlement when any of its roles is among the user's roles.
                if (m.getAsJsonObject().getAsJsonArray("roles").asList().stream().anyMatch(roles::contains)) held.add(m.getAsJsonObject().get("entitlement"));
            }
        }
        // No roles at all gives 1, even for an entry that needs no entitlement.
        if (roles.size() == 0) {
            answer.addProperty("status", 1);
        } else if (needed.size() == 0 || needed.asList().stream().anyMatch(held::contains)) {
            answer.addProperty("status", -1);
            answer.addProperty("kSession", "ks-" + UUID.nameUUIDFromBytes((email + entry).getBytes()));
        } else {
            answer.addProperty("status", 2);
        }
        return answer;
    }

    public synchronized JsonElement register(JsonObject body) {
        String email = str(body, "email");
        if (email == null || str(body, "password") == null) throw new Refused(400, "invalid_request");
        if (users.containsKey(email)) throw new Refused(409, "user_exists");
        JsonObject user = new JsonObject();
        user.addProperty("sub", UUID.nameUUIDFromBytes(email.getBytes()).toString());
        user.addProperty("email", email);
        user.addProperty("password", str(body, "password"));
        user.addProperty("given_name", str(body, "given_name"));
        user.addProperty("family_name", str(body, "family_name"));
        user.add("roles", body.has("roles") ? body.get("roles") : new JsonArray());
        // An account of the old sign-in: a password login asks for its migration first.
        if (body.has("migrate")) user.add("migrate", body.get("migrate"));
        users.put(email, user);
        return publicInfo(user);
    }

    // /user/verify/email sends a code; /user/verify/check accepts it once.
    public synchronized JsonElement verify(String step, JsonObject body) {
        String email = str(body, "identifier") != null ? str(body, "identifier") : str(body, "email");
        JsonObject answer = new JsonObject();
        if ("email".equals(step)) {
            // The code is the address's hash as six digits, so the same address always gets the
            // same code; a successful check removes it, so a code passes only once.
            codes.put(email, String.format("%06d", Math.abs(email.hashCode()) % 1000000));
            System.out.println("   stand-in: mail to " + email + ": your code is " + codes.get(email));
            answer.addProperty("status", "code_sent");
            answer.addProperty("success", true);
        } else {
            boolean ok = str(body, "code") != null && str(body, "code").equals(codes.get(email));
            if (ok) verified.put(email, codes.remove(email));
            answer.addProperty("status", ok ? "verified" : "invalid_code");
            answer.addProperty("verified", ok);
            answer.addProperty("success", ok);
            answer.addProperty("account_exists", users.containsKey(email));
        }
        return answer;
    }

    /** The e-mailed code, as the mail would carry it. */
    public synchronized String codeFor(String email) {
        return codes.get(email);
    }

    public synchronized JsonElement token(JsonObject body, JsonElement socialTokens) {
        String grant = String.valueOf(str(body, "grant_type"));
        String email;
        switch (grant) {
            case "password":
                email = str(body, "username");
                JsonObject user = email == null ? null : users.get(email);
                if (user == null || !str(user, "password").equals(str(body, "password"))) throw new Refused(401, "invalid_grant");
                if (user.has("migrate") && user.get("migrate").getAsBoolean()) throw new Refused(401, "userMigrateRequired");
                break;
            case "refresh_token":
                email = refreshTokens.remove(String.valueOf(str(body, "refresh_token")));
                if (email == null) throw new Refused(401, "invalid_grant");
                break;
            case "reset_password":
            case "user_migrate":
                email = str(body, "email");
                if (email == null || !users.containsKey(email) || str(body, "code") == null || !str(body, "code").equals(codes.remove(email)))
                    throw new Refused(400, "invalid_code");
                String newPassword = str(body, "new_password") != null ? str(body, "new_password") : str(body, "password");
                // A migration that keeps the existing password only moves the account.
                boolean keep = "user_migrate".equals(grant) && body.has("is_existing") && body.get("is_existing").getAsBoolean();
                if (keep && !String.valueOf(newPassword).equals(str(users.get(email), "password"))) throw new Refused(401, "invalid_grant");
                if (newPassword != null) users.get(email).addProperty("password", newPassword);
                users.get(email).remove("migrate");
                break;
            case "register":
                // An account for an e-mail whose code was checked, with that code.
                email = str(body, "email");
                if (email == null || str(body, "code") == null || !str(body, "code").equals(verified.get(email)))
                    throw new Refused(400, "invalid_code");
                JsonObject form = body.deepCopy();
                form.add("given_name", body.get("first_name"));
                form.add("family_name", body.get("last_name"));
                // register throws 409 for an e-mail that already has an account, and the checked
                // code then stays in verified.
                register(form);
                if (body.has("birthdate")) users.get(email).add("birthdate", body.get("birthdate"));
                verified.remove(email);
                break;
            case "provider_exchange":
            case "google":
            case "facebook":
                // An exchange is accepted for a provider token the data folder knows.
                JsonElement known = socialTokens == null ? null : socialTokens.getAsJsonObject().get(String.valueOf(str(body, "token")));
                if (known == null) throw new Refused(401, "invalid_grant");
                email = known.getAsString();
                // A new address gets an account with a random password and no roles, so only the
                // provider exchange signs it in.
                users.computeIfAbsent(email, e -> {
                    JsonObject u = new JsonObject();
                    u.addProperty("sub", UUID.nameUUIDFromBytes(e.getBytes()).toString());
                    u.addProperty("email", e);
                    u.addProperty("password", UUID.randomUUID().toString());
                    u.add("roles", new JsonArray());
                    return u;
                });
                break;
            default:
                throw new Refused(400, "unsupported_grant_type");
        }
        String access = jwt(users.get(email)), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, email);
        refreshTokens.put(refresh, email);
        JsonObject t = new JsonObject();
        t.addProperty("username", email);
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", accessTokenSeconds);
        t.addProperty("access_token", access);
        t.addProperty("refresh_token", refresh);
        // The video platform's token (AuthToken.access_token_streamamg): the same token, so the session calls know the user.
        t.addProperty("access_token_streamamg", access);
        // Issue and expiry instants (UTC, ISO-8601): the access token lasts accessTokenSeconds, the refresh token 30 days.
        java.time.Instant now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        accessExpiries.put(access, now.plusSeconds(accessTokenSeconds));
        t.addProperty("access_token_issued_utc", now.toString());
        t.addProperty("access_token_expires_utc", now.plusSeconds(accessTokenSeconds).toString());
        t.addProperty("refresh_token_issued_utc", now.toString());
        t.addProperty("refresh_token_expires_utc", now.plus(30, java.time.temporal.ChronoUnit.DAYS).toString());
        return t;
    }

    // An access token shaped as a JWT (header.claims.signature, base64url) whose "sub" claim names the user.
    private static String jwt(JsonObject user) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", str(user, "sub"));
        claims.addProperty("email", str(user, "email"));
        claims.addProperty("jti", UUID.randomUUID().toString());
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".stand-in";
    }

    private static JsonObject publicInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    public synchronized JsonElement userInfo(String token) {
        return publicInfo(signedIn(token));
    }

    public synchronized JsonElement profile(String token) {
        JsonObject user = signedIn(token);
        JsonObject p = new JsonObject();
        // The profile feed's uid is a number: the user's sub folded to a non-negative int.
        p.addProperty("uid", str(user, "sub").hashCode() & Integer.MAX_VALUE);
        p.addProperty("email", str(user, "email"));
        p.add("roles", user.get("roles"));
        return p;
    }

    public synchronized JsonElement updateProfile(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        for (String key : new String[]{"given_name", "family_name", "birthdate"}) {
            if (body.has(key)) user.add(key, body.get(key));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "updated");
        answer.addProperty("success", true);
        return answer;
    }

    public synchronized JsonElement registerDevice(String tag, JsonObject body) {
        String id = UUID.nameUUIDFromBytes((tag + body).getBytes()).toString();
        JsonObject device = body.deepCopy();
        device.addProperty("tag", tag);
        devices.put(id, device);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return answer;
    }

    public synchronized JsonElement open(String tag, JsonObject body) {
        String id = str(body, "id");
        if (id == null || !devices.containsKey(id)) throw new Refused(404, "unknown_device");
        JsonObject o = body.deepCopy();
        o.addProperty("tag", tag);
        opens.add(o);
        JsonObject answer = new JsonObject();
        answer.addProperty("opens", opens.size());
        return answer;
    }

    public synchronized JsonElement preferences(String token, JsonObject body) {
        preferences.put(str(signedIn(token), "sub"), body);
        return body;
    }

    // The notification preferences last sent for the user of an e-mail address.
    public synchronized JsonElement preferencesOf(String email) {
        JsonObject user = users.get(email);
        return user == null ? null : preferences.get(str(user, "sub"));
    }

    public synchronized JsonElement report(String text) {
        reports.add(text);
        JsonObject answer = new JsonObject();
        answer.addProperty("received", reports.size());
        return answer;
    }

    // A user's vote replaces their earlier one on the same poll.
    // A vote without a uid (a signed-out fan's first) gets a new guest uid, which the answer hands back.
    public synchronized JsonElement vote(String pollId, String choice, String uid, JsonElement polls) {
        if (pollId == null || choice == null || uid == null) throw new Refused(400, "invalid_vote");
        // An empty uid gets a new guest uid, which pollResult returns; a null uid is refused
        // above.
        if (uid.isEmpty()) uid = "guest-" + UUID.randomUUID();
        if (polls == null || findById(polls, pollId) == null) throw new Refused(404, "unknown_poll");
        votes.computeIfAbsent(pollId, k -> new HashMap<>()).put(uid, choice);
        return pollResult(pollId, uid, polls);
    }

    public synchronized JsonElement results(String pollIds, JsonElement polls) {
        JsonArray list = new JsonArray();
        if (pollIds != null) {
            for (String id : pollIds.split(",")) {
                if (findById(polls, id.trim()) != null) list.add(pollResult(id.trim(), null, polls));
            }
        }
        return list;
    }

    // Counts and whole percentages per choice of the poll document.
    private JsonObject pollResult(String pollId, String uid, JsonElement polls) {
        JsonObject poll = findById(polls, pollId).getAsJsonObject();
        Map<String, String> byUser = votes.getOrDefault(pollId, new HashMap<>());
        JsonArray results = new JsonArray();
        for (JsonElement c : poll.getAsJsonArray("choices")) {
            String choice = c.getAsString();
            int count = (int) byUser.values().stream().filter(choice::equals).count();
            JsonObject r = new JsonObject();
            r.addProperty("id", Long.parseLong(choice));
            r.addProperty("count", count);
            r.addProperty("votes", count);
            // Percentages round down, so 1 vote of 3 gives 33.
            r.addProperty("percentage", byUser.isEmpty() ? 0 : count * 100 / byUser.size());
            if (uid != null && choice.equals(byUser.get(uid))) r.addProperty("choice_id", Long.parseLong(choice));
            results.add(r);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pollid", Long.parseLong(pollId));
        answer.addProperty("uid", uid);
        answer.add("results", results);
        return answer;
    }

    public synchronized JsonElement predict(String kind, String matchId, String uid, JsonObject prediction) {
        if (matchId == null || uid == null || uid.isEmpty()) throw new Refused(400, "invalid_prediction");
        JsonObject stored = new JsonObject();
        stored.addProperty("id", matchId);
        stored.addProperty("uid", uid);
        stored.add("prediction", prediction);
        // The TreeMap sorts these keys, so predictionList returns a user's predictions in match-id
        // string order.
        predictions.put(kind + "/" + uid + "/" + matchId, stored);
        return stored;
    }

    public synchronized JsonElement prediction(String kind, String matchId, String uid) {
        return predictions.get(kind + "/" + uid + "/" + matchId);
    }

    public synchronized JsonElement predictionList(String kind, String uid) {
        JsonArray items = new JsonArray();
        String prefix = kind + "/" + uid + "/";
        predictions.forEach((k, v) -> { if (k.startsWith(prefix)) items.add(v); });
        JsonObject page = new JsonObject();
        page.addProperty("next", false);
        page.add("items", items);
        return page;
    }

    // The signed-in user's tickets from the tickets document, keyed by e-mail.
    public synchronized JsonElement tickets(String token, JsonElement all) {
        String email = str(signedIn(token), "email");
        JsonElement mine = all == null ? null : all.getAsJsonObject().get(email);
        JsonObject answer = mine != null ? mine.getAsJsonObject().deepCopy() : new JsonObject();
        answer.addProperty("user_id", email);
        return answer;
    }

    public synchronized String walletPass(String token, String passKitId, String ticketId) {
        String sub = str(signedIn(token), "sub");
        return "https://pay.google.com/gp/v/save/" + UUID.nameUUIDFromBytes((sub + passKitId + ticketId).getBytes());
    }
}
