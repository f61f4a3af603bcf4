/*
 * Stand-in for the app's back end (the real server cannot be had): a small working REST server on
 * 127.0.0.1 built on the JDK's com.sun.net.httpserver and Jackson trees. It serves every endpoint of
 * the two Retrofit interfaces, RenvelinRestClient under /api/ and RenvelinRestClientAlt under
 * /research/ (R.string.api_endpoint and api_endpoint_alt), from the seed data in
 * stubs/resources/backend/seed.json (users and passwords are listed at its top) and from what the
 * app posted. Nothing is canned: userinfo, overview, evaluations, locations, demographics, ... are
 * computed from the seed and the store.
 *
 * Auth on every call: the main API wants "Authorization: Bearer Basic base64(login:password)" and
 * "apikey: renvelin-app-key"; the research API "Authorization: Basic ..." and "apikey:
 * renvelin-research-key". Wrong or missing ones give 403 {"message": "..."}. Subscription ids in
 * a subscriptionid query or body must be the caller's own (403 otherwise); a subscriptionId header
 * naming another user's subscription gives 403 too.
 *
 * Java API: start(port) (port 0 picks a free one; port()), stop(), reset() (back to the seed), and
 * for tests: stored(collection) - deep copies of the store's records, including the server's own
 * "_"-prefixed bookkeeping fields (_user, _sub, _evaluated, _id) that responses leave out; the
 * collections are procedures, techniques, locations, assessments, attachments (metadata: id,
 * owner "procedures/<refkey>" or "assessments/<id>", filename, type, size), devices, consents,
 * demographics, researchItems, remindMe -, attachment(id) (the stored bytes) and requests()
 * ("METHOD /path?query status" of every call so far). Run on its own:
 * java -cp <classes+jackson> backend.StubBackend [port]   (or -Dbackend.port=N; default 8089).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubBackend {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final List<String> COLLECTIONS = List.of("procedures", "techniques", "locations", "assessments",
            "attachments", "devices", "consents", "demographics", "researchItems", "remindMe");
    /** Reference lists served as they are in the seed. */
    private static final List<String> REFERENCE = List.of("countries", "procedureCategories", "procedureNames",
            "techniqueCategories", "techniqueNames", "complicationActions", "complicationGrades",
            "complicationOutcomes", "complicationTypes");
    /** The app's local bookkeeping that its Jackson serialisation sends along; a server keeps none of it. */
    private static final List<String> CLIENT_ONLY = List.of("flaggedForUpdate", "flaggedForDeletion", "isSynchronized", "locationName");

    private final HttpServer server;
    private final ExecutorService executor;
    private ObjectNode seed;
    private final Map<String, List<ObjectNode>> store = new LinkedHashMap<>();
    private final Map<Integer, byte[]> blobs = new HashMap<>();
    private final List<String> requests = new ArrayList<>();

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        reset();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static StubBackend start(int port) {
        try {
            StubBackend backend = new StubBackend(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Forgets everything stored and logged, and reloads the seed. */
    public synchronized void reset() {
        try (InputStream in = StubBackend.class.getResourceAsStream("seed.json")) {
            seed = (ObjectNode) JSON.readTree(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store.clear();
        blobs.clear();
        requests.clear();
        for (String c : COLLECTIONS) {
            store.put(c, new ArrayList<>());
        }
        seed.path("stored").fields().forEachRemaining(e -> e.getValue().forEach(n -> col(e.getKey()).add((ObjectNode) n.deepCopy())));
        for (ObjectNode a : col("attachments")) {
            byte[] bytes = Base64.getDecoder().decode(a.path("data").asText(""));
            blobs.put(a.path("id").asInt(), bytes);
            a.remove("data");
            a.put("size", bytes.length);
        }
    }

    public synchronized List<JsonNode> stored(String collection) {
        List<JsonNode> copies = new ArrayList<>();
        col(collection).forEach(n -> copies.add(n.deepCopy()));
        return copies;
    }

    public synchronized byte[] attachment(int id) {
        return blobs.get(id);
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        StubBackend backend = start(port);
        System.out.println("Stub back end on http://127.0.0.1:" + backend.port() + "/api/ and /research/ (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply header(String name, Object value) {
            headers.put(name, String.valueOf(value));
            return this;
        }
    }

    private static final class Req {
        final String method;
        final String target;
        final String prefix;
        final List<String> seg = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final com.sun.net.httpserver.Headers headers;
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            target = ex.getRequestURI().toString();
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
            List<String> parts = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) {
                    parts.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
                }
            }
            prefix = parts.isEmpty() ? "" : parts.get(0);
            seg.addAll(parts.subList(Math.min(1, parts.size()), parts.size()));
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    String[] p = kv.split("=", 2);
                    query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                }
            }
        }

        /** Method and path segments match; "*" matches any one segment. */
        boolean is(String m, String... path) {
            if (!method.equals(m) || seg.size() != path.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (!path[i].equals("*") && !path[i].equals(seg.get(i))) {
                    return false;
                }
            }
            return true;
        }

        String q(String name) {
            return query.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        ObjectNode object() {
            try {
                JsonNode n = JSON.readTree(body);
                if (n instanceof ObjectNode) {
                    return ((ObjectNode) n).remove(CLIENT_ONLY);
                }
            } catch (IOException ignored) {
                // falls through to the 400 below
            }
            throw new Fail(400, "A JSON object body is expected");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                try {
                    if (r.prefix.equals("api")) {
                        reply = main(r);
                    } else if (r.prefix.equals("research")) {
                        reply = research(r);
                    } else {
                        throw new Fail(404, "Unknown API " + r.prefix);
                    }
                } catch (Fail f) {
                    reply = error(f.status, f.getMessage());
                }
                requests.add(r.method + " " + r.target + " " + reply.status);
            }
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (reply.body == null || reply.body.length == 0) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private static Reply ok(JsonNode body) {
        try {
            return new Reply(200, "application/json; charset=utf-8", JSON.writeValueAsBytes(body));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reply empty() {
        return new Reply(200, null, null);
    }

    private static Reply error(int status, String message) {
        Reply r = ok(JSON.createObjectNode().put("message", message));
        return new Reply(status, r.type, r.body);
    }

    // ---------------------------------------------------------------- store and seed helpers

    private List<ObjectNode> col(String name) {
        List<ObjectNode> c = store.get(name);
        if (c == null) {
            throw new IllegalArgumentException("No collection " + name + "; there are " + COLLECTIONS);
        }
        return c;
    }

    /** First element of an array (seed list or collection) whose field has this text value. */
    private static ObjectNode find(Iterable<? extends JsonNode> list, String field, Object value) {
        for (JsonNode n : list) {
            if (n.path(field).asText().equals(String.valueOf(value))) {
                return (ObjectNode) n;
            }
        }
        return null;
    }

    private ArrayNode seedList(String name) {
        return (ArrayNode) seed.withArray(name);
    }

    private int nextId(String collection, String field) {
        int max = 0;
        for (ObjectNode n : col(collection)) {
            max = Math.max(max, n.path(field).asInt());
        }
        return max + 1;
    }

    /** Copy without the server's "_" bookkeeping fields. */
    private static ObjectNode strip(JsonNode n) {
        ObjectNode c = n.deepCopy();
        List<String> internal = new ArrayList<>();
        c.fieldNames().forEachRemaining(f -> {
            if (f.startsWith("_")) {
                internal.add(f);
            }
        });
        c.remove(internal);
        return c;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static ArrayNode array(Iterable<? extends JsonNode> items) {
        ArrayNode a = JSON.createArrayNode();
        items.forEach(a::add);
        return a;
    }

    private static ObjectNode wrap(ArrayNode items) {
        ObjectNode w = JSON.createObjectNode();
        w.put("count", items.size());
        w.set("items", items);
        return w;
    }

    private ObjectNode auth(Req r, String scheme, String apiName) {
        if (!seed.path("apikeys").path(apiName).asText().equals(r.header("apikey"))) {
            throw new Fail(403, "Invalid API key");
        }
        String value = r.header("Authorization");
        if (value != null && value.startsWith(scheme)) {
            try {
                String[] login = new String(Base64.getDecoder().decode(value.substring(scheme.length()).trim()), StandardCharsets.UTF_8).split(":", 2);
                for (JsonNode u : seedList("users")) {
                    if (login.length == 2 && u.path("login").asText().equals(login[0]) && u.path("password").asText().equals(login[1])) {
                        return (ObjectNode) u;
                    }
                }
            } catch (IllegalArgumentException ignored) {
                // not base64: refused below
            }
        }
        throw new Fail(403, "Invalid username or password");
    }

    /** The caller's subscription with this id, or 403. */
    private static ObjectNode subscription(ObjectNode user, Object id) {
        ObjectNode s = find(user.path("subscriptions"), "id", id);
        if (s == null) {
            throw new Fail(403, "Subscription " + id + " is not one of yours");
        }
        return s;
    }

    private ObjectNode ownerOfSubscription(int subId) {
        for (JsonNode u : seedList("users")) {
            if (find(u.path("subscriptions"), "id", subId) != null) {
                return (ObjectNode) u;
            }
        }
        return null;
    }

    /** The supervisor id (Supervisor.remoteId) of a user, or "" when the user is no supervisor. */
    private String supervisorRef(ObjectNode user) {
        ObjectNode s = find(seedList("supervisors"), "userid", user.path("id").asInt());
        return s == null ? "" : s.path("id").asText();
    }

    private static ObjectNode supervisorJson(JsonNode s) {
        ObjectNode o = JSON.createObjectNode();
        o.put("id", s.path("id").asText());
        o.put("name", s.path("name").asText());
        o.set("aanspreektitel", s.path("aanspreektitel"));
        return o;
    }

    /** EvaluationAssistant of the trainee who owns subscription subId. */
    private ObjectNode assistantJson(int userId, int subId) {
        ObjectNode o = JSON.createObjectNode();
        ObjectNode user = find(seedList("users"), "id", userId);
        o.put("subscriptionid", subId);
        if (user != null) {
            String first = user.path("firstname").asText(), last = user.path("lastname").asText();
            o.put("firstname", first);
            o.put("lastname", last);
            o.put("initials", (first.isEmpty() ? "" : first.substring(0, 1)) + (last.isEmpty() ? "" : last.substring(0, 1)));
            ObjectNode sub = find(user.path("subscriptions"), "id", subId);
            o.put("training", sub == null ? null : sub.path("training").asText());
        }
        o.putNull("avatar");
        return o;
    }

    /** A seed item tied to a subscription: composite_id "<id>-<subscription>" and subscriptionid. */
    private static ObjectNode perSubscription(JsonNode n, int subId) {
        ObjectNode c = n.deepCopy();
        c.put("composite_id", n.path("id").asText() + "-" + subId);
        c.put("subscriptionid", subId);
        return c;
    }

    // ---------------------------------------------------------------- userinfo and forms

    private ObjectNode userinfo(ObjectNode user) {
        ObjectNode out = user.deepCopy();
        out.remove(List.of("login", "password"));
        for (JsonNode s : out.path("subscriptions")) {
            ObjectNode sub = (ObjectNode) s;
            sub.put("userid", user.path("id").asInt());
            ArrayNode forms = JSON.createArrayNode();
            for (JsonNode key : sub.path("availableForms")) {
                forms.add(formDescription(key.asText(), sub.path("id").asInt()));
            }
            sub.set("availableForms", forms);
        }
        return out;
    }

    /** FormDescription of a seed form under one subscription, with its types and specialisation. */
    private ObjectNode formDescription(String key, int subId) {
        ObjectNode f = find(seedList("forms"), "key", key).deepCopy();
        f.remove("key");
        f.put("id", subId + "-" + key);
        f.put("subscriptionid", subId);
        if (f.has("proceduretype")) {
            f.set("proceduretype", find(seedList("procedureTypes"), "code", f.get("proceduretype").asText()).deepCopy());
        }
        if (f.has("techniquetype")) {
            f.set("techniquetype", find(seedList("techniqueTypes"), "code", f.get("techniquetype").asText()).deepCopy());
        }
        if (f.has("specialisation")) {
            f.set("specialisation", perSubscription(find(seedList("specialisations"), "id", f.get("specialisation").asInt()), subId));
        }
        if (f.has("techniquediscipline")) {
            f.set("techniquediscipline", perSubscription(find(seedList("disciplines"), "id", f.get("techniquediscipline").asInt()), subId));
        }
        JsonNode type = f.has("type") ? find(seedList("formCodeTypes"), "code", f.get("type").asText())
                : f.has("proceduretype") ? f.get("proceduretype") : f.get("techniquetype");
        f.set("type", JSON.createObjectNode().put("code", type.path("code").asText()).put("name", type.path("name").asText()));
        return f;
    }

    private ObjectNode structureById(int id) {
        return find(seedList("formStructures"), "id", id);
    }

    /** The form item with this id in any role's structure of that type and version. */
    private JsonNode formItem(String type, String version, int itemId) {
        for (JsonNode st : seedList("formStructures")) {
            if (st.path("type").asText().equals(type) && st.path("version").asText().equals(version)) {
                for (JsonNode section : st.path("sections")) {
                    JsonNode item = find(section.path("items"), "itemid", itemId);
                    if (item != null) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    private String formName(String type) {
        ObjectNode t = find(seedList("formCodeTypes"), "code", type);
        return t == null ? type : t.path("name").asText();
    }

    // ---------------------------------------------------------------- locations

    private ObjectNode locationJson(ObjectNode stored) {
        ObjectNode o = strip(stored);
        int sub = stored.path("subscriptionid").asInt();
        int hospitalId = stored.path("hospital").path("id").asInt();
        ObjectNode h = find(seedList("hospitals"), "id", hospitalId);
        ObjectNode d = find(seedList("hospitalDivisions"), "id", stored.path("hospitaldivisionid").asInt());
        if (h != null) {
            o.set("hospital", perSubscription(h, sub).put("clusterid", sub));
        }
        if (d != null) {
            o.set("hospitaldivision", perSubscription(d, sub));
        }
        ArrayNode supervisors = o.putArray("supervisors");
        for (JsonNode s : seedList("supervisors")) {
            for (JsonNode hid : s.path("hospitals")) {
                if (hid.asInt() == hospitalId) {
                    supervisors.add(supervisorJson(s));
                }
            }
        }
        return o;
    }

    /** "Hospital - Division" of a location sent by the app or stored here. */
    private String locationName(JsonNode location) {
        if (location == null || !location.isObject()) {
            return null;
        }
        ObjectNode stored = location.path("id").isTextual() ? find(col("locations"), "id", location.path("id").asText()) : null;
        JsonNode l = stored != null ? locationJson(stored) : location;
        List<String> parts = new ArrayList<>();
        for (String f : List.of("hospital", "hospitaldivision")) {
            String name = l.path(f).path("name").asText("");
            if (!name.isEmpty()) {
                parts.add(name);
            }
        }
        return String.join(" - ", parts);
    }

    // ---------------------------------------------------------------- main API (RenvelinRestClient)

    private Reply main(Req r) {
        ObjectNode user = auth(r, "Bearer Basic ", "api");
        int uid = user.path("id").asInt();
        String first = r.seg.isEmpty() ? "" : r.seg.get(0);
        if (r.is("GET", "userinfo")) {
            return ok(userinfo(user));
        }
        if (r.is("GET", "userinfo", "logbookTypes")) {
            ArrayNode forms = JSON.createArrayNode();
            userinfo(user).path("subscriptions").forEach(s -> forms.addAll((ArrayNode) s.path("availableForms")));
            return ok(forms);
        }
        if (r.method.equals("GET") && r.seg.size() == 1 && REFERENCE.contains(first)) {
            return ok(seedList(first));
        }
        if (r.is("GET", "procedureOthers") || r.is("GET", "formFields")) {
            return ok(wrap(seedList(first).deepCopy()));
        }
        if (r.is("GET", "formStructure")) {
            ArrayNode items = JSON.createArrayNode();
            for (JsonNode st : seedList("formStructures")) {
                if ((r.q("role") == null || st.path("role").asText().equals(r.q("role")))
                        && st.path("type").asText().equals(r.q("code")) && st.path("module").asText().equals(r.q("module"))) {
                    items.add(st);
                }
            }
            return ok(JSON.createObjectNode().set("items", items));
        }
        if (r.is("GET", "hospitals") || r.is("GET", "hospitalDivisions")) {
            int sub = subscription(user, r.q("subscriptionid")).path("id").asInt();
            ArrayNode out = JSON.createArrayNode();
            for (JsonNode n : seedList(first)) {
                ObjectNode c = perSubscription(n, sub);
                if (first.equals("hospitals")) {
                    c.put("clusterid", sub);
                }
                out.add(c);
            }
            return ok(out);
        }
        if (r.is("GET", "locations")) {
            int sub = subscription(user, r.q("subscriptionid")).path("id").asInt();
            ArrayNode items = JSON.createArrayNode();
            for (ObjectNode l : col("locations")) {
                if (l.path("subscriptionid").asInt() == sub) {
                    items.add(locationJson(l));
                }
            }
            return ok(wrap(items));
        }
        if (r.is("POST", "locations")) {
            ObjectNode l = r.object();
            subscription(user, l.path("subscriptionid").asInt());
            if (l.path("hospitaldivisionid").asInt() == 0) {
                l.put("hospitaldivisionid", l.path("hospitaldivision").path("id").asInt());
            }
            String id = String.valueOf(Math.max(nextId("locations", "id"), 1000));
            l.put("id", id);
            l.put("_user", uid);
            col("locations").add(l);
            return ok(locationJson(l)).header("id", id);
        }
        if (r.is("GET", "overview")) {
            return ok(overview(user, subscription(user, r.q("subscriptionid"))));
        }
        if (r.is("POST", "device")) {
            ObjectNode d = r.object();
            col("devices").removeIf(o -> o.path("DEVICETOKEN").asText().equals(d.path("DEVICETOKEN").asText()));
            d.put("_user", uid);
            d.put("created_at", now());
            col("devices").add(d);
            return empty();
        }
        if (first.equals("procedures")) {
            return procedures(r, user);
        }
        if (first.equals("techniques")) {
            return techniques(r, user);
        }
        if (first.equals("assessments")) {
            return assessments(r, user);
        }
        throw new Fail(404, "No endpoint " + r.method + " /api/" + String.join("/", r.seg));
    }

    private Reply procedures(Req r, ObjectNode user) {
        int uid = user.path("id").asInt();
        if (r.is("POST", "procedures")) {
            ObjectNode p = r.object();
            subscription(user, p.path("subscriptionid").asInt());
            String refKey = UUID.randomUUID().toString().replace("-", "");
            p.put("refkey", refKey);
            p.put("userid", uid);
            p.put("created_at", now());
            p.put("updated_at", now());
            p.put("_id", nextId("procedures", "_id"));
            p.remove("attachments");
            col("procedures").add(p);
            return ok(procedureJson(p)).header("id", refKey);
        }
        if (r.seg.size() < 2) {
            throw new Fail(404, "No endpoint " + r.method + " /api/procedures");
        }
        ObjectNode p = find(col("procedures"), "refkey", r.seg.get(1).toLowerCase());
        if (p == null) {
            throw new Fail(404, "No procedure " + r.seg.get(1));
        }
        boolean owner = p.path("userid").asInt() == uid;
        String ref = supervisorRef(user);
        boolean evaluator = p.path("evaluate").asBoolean() && !ref.isEmpty() && ref.equals(p.path("supervisorid").asText());
        if (!owner && !evaluator) {
            throw new Fail(403, "This procedure is not yours");
        }
        if (r.q("subscriptionid") != null) {
            subscription(user, r.q("subscriptionid"));
        }
        String attachmentOwner = "procedures/" + p.path("refkey").asText();
        if (r.is("GET", "procedures", "*")) {
            return ok(procedureJson(p));
        }
        if (r.is("PUT", "procedures", "*")) {
            ObjectNode b = r.object();
            if (b.has("supervisionLevel")) {
                // Score of the supervisor (postAudioEvaluation): the evaluation request is done.
                if (!evaluator) {
                    throw new Fail(403, "Only the supervisor asked can evaluate this procedure");
                }
                p.put("opt_independency_level", b.path("supervisionLevel").asText());
                p.put("_evaluated", true);
                p.put("updated_at", now());
                return ok(procedureJson(p));
            }
            if (!owner) {
                throw new Fail(403, "Only the owner can change this procedure");
            }
            for (String f : List.of("refkey", "userid", "subscriptionid", "created_at", "_id", "_evaluated")) {
                if (p.has(f)) {
                    b.set(f, p.get(f));
                }
            }
            b.put("updated_at", now());
            b.remove("attachments");
            col("procedures").set(col("procedures").indexOf(p), b);
            return ok(procedureJson(b));
        }
        if (r.is("DELETE", "procedures", "*")) {
            if (!owner) {
                throw new Fail(403, "Only the owner can delete this procedure");
            }
            col("procedures").remove(p);
            col("attachments").removeIf(a -> {
                boolean gone = a.path("owner").asText().equals(attachmentOwner);
                if (gone) {
                    blobs.remove(a.path("id").asInt());
                }
                return gone;
            });
            return empty();
        }
        if (r.is("POST", "procedures", "*", "attachments")) {
            ObjectNode a = filePart(r);
            int id = nextId("attachments", "id");
            a.put("id", id);
            a.put("owner", attachmentOwner);
            a.put("_user", uid);
            blobs.put(id, Base64.getDecoder().decode(a.remove("data").asText()));
            col("attachments").add(a);
            return ok(attachmentJson(a));
        }
        ObjectNode a = r.seg.size() == 4 ? find(col("attachments"), "id", r.seg.get(3)) : null;
        if (a == null || !a.path("owner").asText().equals(attachmentOwner)) {
            throw new Fail(404, "No such attachment or endpoint");
        }
        if (r.is("GET", "procedures", "*", "attachments", "*")) {
            return new Reply(200, a.path("type").asText("application/octet-stream"), blobs.get(a.path("id").asInt()));
        }
        if (r.is("DELETE", "procedures", "*", "attachments", "*")) {
            col("attachments").remove(a);
            blobs.remove(a.path("id").asInt());
            return ok(JSON.createObjectNode().put("success", true));
        }
        throw new Fail(404, "No endpoint " + r.method + " /api/" + String.join("/", r.seg));
    }

    private ObjectNode procedureJson(ObjectNode p) {
        ObjectNode o = strip(p);
        o.set("attachments", attachmentsOf("procedures/" + p.path("refkey").asText()));
        o.set("assistant", assistantJson(p.path("userid").asInt(), p.path("subscriptionid").asInt()));
        if (p.path("evaluate").asBoolean()) {
            o.put("status", p.path("_evaluated").asBoolean() ? "B" : "I");
        }
        return o;
    }

    private ArrayNode attachmentsOf(String owner) {
        ArrayNode out = JSON.createArrayNode();
        for (ObjectNode a : col("attachments")) {
            if (a.path("owner").asText().equals(owner)) {
                out.add(attachmentJson(a));
            }
        }
        return out;
    }

    private static ObjectNode attachmentJson(ObjectNode a) {
        ObjectNode o = JSON.createObjectNode();
        o.put("id", a.path("id").asInt());
        o.put("filename", a.path("filename").asText());
        o.put("type", a.path("type").asText());
        return o;
    }

    /** The first file part of a multipart/form-data body: filename, type, size, data (base64). */
    private static ObjectNode filePart(Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(r.header("Content-Type")));
        if (!bm.find()) {
            throw new Fail(400, "A multipart/form-data body is expected");
        }
        byte[] body = r.body;
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fm.find()) {
                Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                byte[] data = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                ObjectNode a = JSON.createObjectNode();
                a.put("filename", fm.group(1));
                a.put("type", tm.find() ? tm.group(1).trim() : "application/octet-stream");
                a.put("size", data.length);
                a.put("data", Base64.getEncoder().encodeToString(data));
                return a;
            }
            pos = next;
        }
        throw new Fail(400, "The multipart body has no file part");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Reply techniques(Req r, ObjectNode user) {
        int uid = user.path("id").asInt();
        if (r.is("POST", "techniques")) {
            ObjectNode t = r.object();
            subscription(user, t.path("subscriptionid").asInt());
            int id = nextId("techniques", "id");
            t.put("id", id);
            t.put("userid", uid);
            t.put("created_at", now());
            t.put("updated_at", now());
            col("techniques").add(t);
            return ok(strip(t)).header("id", id);
        }
        ObjectNode t = r.seg.size() == 2 ? find(col("techniques"), "id", r.seg.get(1)) : null;
        if (t == null) {
            throw new Fail(404, "No such technique or endpoint");
        }
        if (t.path("userid").asInt() != uid) {
            throw new Fail(403, "This technique is not yours");
        }
        if (r.is("GET", "techniques", "*")) {
            return ok(strip(t));
        }
        if (r.is("PUT", "techniques", "*")) {
            ObjectNode b = r.object();
            for (String f : List.of("id", "userid", "subscriptionid", "created_at")) {
                b.set(f, t.get(f));
            }
            b.put("updated_at", now());
            col("techniques").set(col("techniques").indexOf(t), b);
            return ok(strip(b));
        }
        if (r.is("DELETE", "techniques", "*")) {
            col("techniques").remove(t);
            return empty();
        }
        throw new Fail(404, "No endpoint " + r.method + " /api/" + String.join("/", r.seg));
    }

    // ---------------------------------------------------------------- assessments

    private Reply assessments(Req r, ObjectNode user) {
        int uid = user.path("id").asInt();
        if (r.is("POST", "assessments")) {
            ObjectNode sub = subscription(user, r.q("subscriptionid"));
            ObjectNode structure = null;
            for (JsonNode st : seedList("formStructures")) {
                if (r.q("structureid") != null ? st.path("id").asText().equals(r.q("structureid"))
                        : st.path("role").asText().equals(sub.path("role").asText()) && st.path("module").asText().equals("assessments")) {
                    structure = (ObjectNode) st;
                    break;
                }
            }
            if (structure == null) {
                throw new Fail(404, "No form structure " + r.q("structureid"));
            }
            ObjectNode b = r.object();
            ObjectNode a = JSON.createObjectNode();
            int id = nextId("assessments", "id");
            a.put("id", id);
            a.put("refkey", UUID.randomUUID().toString().replace("-", ""));
            a.put("structureid", structure.path("id").asInt());
            a.put("subscriptionid", sub.path("id").asInt());
            a.put("userid", uid);
            a.put("module", b.path("module").asText("assessments"));
            a.put("status", "I");
            a.put("created_at", now());
            a.put("updated_at", now());
            a.set("formValues", b.path("formValues").isArray() ? b.get("formValues") : JSON.createArrayNode());
            col("assessments").add(a);
            return ok(evaluationJson(a)).header("id", id);
        }
        ObjectNode a = r.seg.size() >= 2 ? find(col("assessments"), "id", r.seg.get(1)) : null;
        if (a == null) {
            throw new Fail(404, "No such assessment or endpoint");
        }
        String ref = supervisorRef(user);
        boolean evaluator = !ref.isEmpty() && ref.equals(assessmentSupervisor(a));
        if (a.path("userid").asInt() != uid && !evaluator) {
            throw new Fail(403, "This assessment is not yours");
        }
        if (r.q("subscriptionid") != null) {
            subscription(user, r.q("subscriptionid"));
        }
        if (r.is("GET", "assessments", "*")) {
            return ok(JSON.createArrayNode().add(evaluationJson(a)));
        }
        if (r.is("PUT", "assessments", "*")) {
            ArrayNode values = (ArrayNode) a.withArray("formValues");
            for (JsonNode v : r.object().path("formValues")) {
                for (Iterator<JsonNode> it = values.elements(); it.hasNext(); ) {
                    if (it.next().path("itemid").asInt() == v.path("itemid").asInt()) {
                        it.remove();
                    }
                }
                values.add(v);
            }
            if (evaluator) {
                a.put("status", "B");
            }
            a.put("updated_at", now());
            return ok(evaluationJson(a));
        }
        if (r.is("GET", "assessments", "*", "attachments", "*")) {
            ObjectNode att = find(col("attachments"), "id", r.seg.get(3));
            if (att == null || !att.path("owner").asText().equals("assessments/" + a.path("id").asInt())) {
                throw new Fail(404, "No attachment " + r.seg.get(3));
            }
            return new Reply(200, att.path("type").asText("application/octet-stream"), blobs.get(att.path("id").asInt()));
        }
        throw new Fail(404, "No endpoint " + r.method + " /api/" + String.join("/", r.seg));
    }

    /** The supervisor id given in the assessment's supervisor item. */
    private String assessmentSupervisor(ObjectNode a) {
        JsonNode st = structureById(a.path("structureid").asInt());
        for (JsonNode v : a.path("formValues")) {
            JsonNode item = st == null ? null : formItem(st.path("type").asText(), st.path("version").asText(), v.path("itemid").asInt());
            if (item != null && item.path("itemtype").asText().equals("supervisor")) {
                return v.path("value").asText();
            }
        }
        return "";
    }

    /** The stored value of the first item of this type, or null. */
    private JsonNode valueOfType(ObjectNode a, String type, String version, String itemType) {
        for (JsonNode v : a.path("formValues")) {
            JsonNode item = formItem(type, version, v.path("itemid").asInt());
            if (item != null && item.path("itemtype").asText().equals(itemType)) {
                return v.path("value");
            }
        }
        return null;
    }

    /** Evaluation model of a stored assessment; form values typed after their structure items. */
    private ObjectNode evaluationJson(ObjectNode a) {
        int id = a.path("id").asInt();
        JsonNode st = structureById(a.path("structureid").asInt());
        String type = st.path("type").asText(), version = st.path("version").asText();
        ObjectNode e = JSON.createObjectNode();
        e.put("id", id);
        e.put("refkey", a.path("refkey").asText());
        e.put("module", a.path("module").asText());
        e.put("type", type);
        e.put("type_full", formName(type));
        e.put("title", formName(type));
        e.put("version", version);
        e.put("status", a.path("status").asText());
        JsonNode date = valueOfType(a, type, version, "date");
        e.put("dte", date != null && date.isTextual() ? date.asText() : a.path("created_at").asText());
        e.put("updated_at", a.path("updated_at").asText());
        e.put("subscriptionid", a.path("subscriptionid").asInt());
        ObjectNode supervisor = find(seedList("supervisors"), "id", assessmentSupervisor(a));
        e.put("supervisorid", supervisor == null ? 0 : supervisor.path("userid").asInt());
        e.set("assistant", assistantJson(a.path("userid").asInt(), a.path("subscriptionid").asInt()));
        JsonNode locationRef = valueOfType(a, type, version, "location");
        ObjectNode location = locationRef == null ? null : find(col("locations"), "id", locationRef.asText());
        e.set("location", location == null ? NullNode.getInstance() : locationJson(location));
        e.set("attachments", attachmentsOf("assessments/" + id));
        ArrayNode values = e.putArray("formValues");
        for (JsonNode v : a.path("formValues")) {
            JsonNode item = formItem(type, version, v.path("itemid").asInt());
            if (item == null) {
                continue;
            }
            String valueType = item.path("itemtype").asText();
            JsonNode value = v.path("value");
            if (valueType.equals("location")) {
                ObjectNode l = find(col("locations"), "id", value.asText());
                value = l == null ? NullNode.getInstance() : locationJson(l);
            } else if (valueType.equals("supervisor")) {
                ObjectNode s = find(seedList("supervisors"), "id", value.asText());
                value = s == null ? NullNode.getInstance() : supervisorJson(s);
            } else if (valueType.equals("dropdown")) {
                value = JSON.createObjectNode().put("value", value.asInt());
            }
            ObjectNode out = values.addObject();
            out.put("composite_id", id + "-" + item.path("itemid").asInt());
            out.put("itemid", item.path("itemid").asInt());
            out.put("fieldName", item.path("fieldname").asText());
            out.put("valueType", valueType);
            out.set("value", value);
        }
        return e;
    }

    // ---------------------------------------------------------------- overview

    /**
     * A trainee's subscription lists its procedures, techniques, assessments and research items; a
     * supervisor's lists the evaluation requests (procedures with evaluate and their supervisorid)
     * and assessments addressed to them. Status I = to do, B = done.
     */
    private ArrayNode overview(ObjectNode user, ObjectNode sub) {
        int subId = sub.path("id").asInt();
        String ref = sub.path("role").asText().equals("supervisor") ? supervisorRef(user) : null;
        ArrayNode out = JSON.createArrayNode();
        for (ObjectNode p : col("procedures")) {
            boolean evaluate = p.path("evaluate").asBoolean();
            if (ref == null ? p.path("subscriptionid").asInt() == subId : evaluate && ref.equals(p.path("supervisorid").asText())) {
                out.add(overviewItem(p.path("_id").asInt(), p.path("refkey").asText(), "procedures", p.path("dte"),
                        evaluate && !p.path("_evaluated").asBoolean() ? "I" : "B", procedureTitles(p),
                        locationName(p.get("location")), subId, evaluate, p));
            }
        }
        for (ObjectNode t : col("techniques")) {
            if (ref == null && t.path("subscriptionid").asInt() == subId) {
                out.add(overviewItem(t.path("id").asInt(), null, "techniques", t.path("dte"), "B", List.of(techniqueTitle(t)),
                        locationName(t.get("location")), subId, false, t));
            }
        }
        for (ObjectNode a : col("assessments")) {
            String supervisorId = assessmentSupervisor(a);
            if (ref == null ? a.path("subscriptionid").asInt() == subId : ref.equals(supervisorId)) {
                ObjectNode e = evaluationJson(a);
                String title = e.path("title").asText();
                ObjectNode s = find(seedList("supervisors"), "id", supervisorId);
                if (ref == null && s != null) {
                    title += " - " + (s.path("aanspreektitel").asText("") + " " + s.path("name").asText()).trim();
                }
                out.add(overviewItem(a.path("id").asInt(), a.path("refkey").asText(), "assessments", e.path("dte"),
                        a.path("status").asText(), List.of(title), locationName(e.get("location")), subId, true, a));
            }
        }
        for (ObjectNode item : col("researchItems")) {
            if (ref == null && item.path("_sub").asInt() == subId) {
                ObjectNode study = find(seedList("studies"), "type", item.path("type").asText());
                out.add(overviewItem(item.path("id").asInt(), null, "research",
                        JSON.getNodeFactory().textNode(Instant.ofEpochSecond(item.path("create_ts").asLong()).toString()), "B",
                        List.of(study == null ? item.path("type").asText() : study.path("title").asText()), null, subId, false, item));
            }
        }
        return out;
    }

    private ObjectNode overviewItem(int id, String refKey, String module, JsonNode date, String status, List<String> titles,
                                    String location, int subId, boolean labelled, ObjectNode source) {
        ObjectNode o = JSON.createObjectNode();
        o.put("id", id);
        if (refKey != null) {
            o.put("refkey", refKey);
        }
        o.set("dte", date == null ? NullNode.getInstance() : date);
        o.put("status", status);
        o.put("module", module);
        o.set("title", array(titles.stream().map(t -> JSON.getNodeFactory().textNode(t)).toList()));
        o.put("location", location);
        o.put("clusterid", subId);
        if (labelled) {
            o.set("label", seed.path("statusLabels").path(status).deepCopy());
        }
        int owner = source.has("userid") ? source.path("userid").asInt() : source.path("_user").asInt();
        int ownerSub = source.has("subscriptionid") ? source.path("subscriptionid").asInt() : subId;
        o.set("assistant", assistantJson(owner, ownerSub));
        return o;
    }

    /** One title per sub-procedure: "category - other text or name"; else the procedure type's name. */
    private List<String> procedureTitles(ObjectNode p) {
        List<String> titles = new ArrayList<>();
        for (JsonNode sub : p.path("procedures")) {
            List<String> parts = new ArrayList<>();
            String category = sub.path("procedurecategory").path("name").asText("");
            String name = sub.path("description").asText(sub.path("procedurename").path("name").asText(""));
            if (!category.isEmpty()) {
                parts.add(category);
            }
            if (!name.isEmpty()) {
                parts.add(name);
            }
            if (!parts.isEmpty()) {
                titles.add(String.join(" - ", parts));
            }
        }
        if (titles.isEmpty()) {
            ObjectNode type = find(seedList("procedureTypes"), "code", p.path("proceduretype").asText());
            titles.add(type == null ? p.path("proceduretype").asText() : type.path("name").asText());
        }
        return titles;
    }

    private String techniqueTitle(ObjectNode t) {
        List<String> parts = new ArrayList<>();
        for (String f : List.of("techniquecategory", "techniquename")) {
            String name = t.path(f).path("name").asText("");
            if (!name.isEmpty()) {
                parts.add(name);
            }
        }
        if (parts.isEmpty() && !t.path("description").asText("").isEmpty()) {
            parts.add(t.path("description").asText());
        }
        ObjectNode type = find(seedList("techniqueTypes"), "code", t.path("techniquetype").asText());
        return parts.isEmpty() && type != null ? type.path("name").asText() : String.join(" - ", parts);
    }

    // ---------------------------------------------------------------- research API (RenvelinRestClientAlt)

    private Reply research(Req r) {
        ObjectNode user = auth(r, "Basic ", "research");
        int uid = user.path("id").asInt();
        String subHeader = r.header("subscriptionId");
        int subId = 0;
        if (subHeader != null) {
            try {
                subId = Integer.parseInt(subHeader.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "subscriptionId header is no number");
            }
            ObjectNode owner = ownerOfSubscription(subId);
            if (owner != null && owner != user) {
                throw new Fail(403, "Subscription " + subId + " is not one of yours");
            }
        }
        if (r.is("POST", "reminders", "*", "remind-me") || r.is("GET", "reminders", "*", "timestamp")) {
            ObjectNode reminder = null;
            for (JsonNode study : seedList("studies")) {
                reminder = reminder != null ? reminder : find(study.path("reminders"), "id", r.seg.get(1));
            }
            if (reminder == null) {
                throw new Fail(404, "No reminder " + r.seg.get(1));
            }
            if (r.method.equals("POST")) {
                int option = r.object().path("option_id").asInt();
                if (find(reminder.path("remind_options"), "id", option) == null) {
                    throw new Fail(400, "Reminder " + r.seg.get(1) + " has no option " + option);
                }
                ObjectNode choice = JSON.createObjectNode();
                choice.put("_user", uid).put("_sub", subId).put("reminder", reminder.path("id").asInt())
                        .put("option_id", option).put("at", Instant.now().getEpochSecond());
                col("remindMe").add(choice);
                return ok(BooleanNode.TRUE);
            }
            return ok(LongNode.valueOf(nextReminder(uid, reminder)));
        }
        ObjectNode study = study(user, r.q("type"), r.q("version"));
        String type = study.path("type").asText(), version = study.path("version").asText();
        if (r.is("GET", "forms", "structure")) {
            if (r.q("module") != null && !r.q("module").equals(study.path("form").path("module").asText())) {
                throw new Fail(404, "No form structure for module " + r.q("module"));
            }
            return ok(study.path("form"));
        }
        if (r.is("GET", "reminders")) {
            ArrayNode out = JSON.createArrayNode();
            for (JsonNode rem : study.path("reminders")) {
                if (r.q("module") == null || rem.path("module").asText().equals(r.q("module"))) {
                    out.add(rem);
                }
            }
            return ok(out);
        }
        if (r.is("GET", "research", "consent", "structure")) {
            return ok(study.path("consent"));
        }
        if (r.is("GET", "research", "demographics", "structure")) {
            return ok(study.path("demographics"));
        }
        if (r.is("GET", "research", "consent", "agreement-status")) {
            return ok(BooleanNode.valueOf(agreed(uid, study)));
        }
        if (r.is("POST", "research", "consent")) {
            ObjectNode answers = r.object();
            col("consents").removeIf(c -> isMine(c, uid, type, version));
            col("consents").add(record(uid, type, version).set("answers", answers));
            return ok(BooleanNode.valueOf(agreed(uid, study)));
        }
        if (r.is("GET", "research", "demographics")) {
            return ok(demographics(uid, study));
        }
        if (r.is("POST", "research", "demographics")) {
            ObjectNode answers = r.object();
            ObjectNode rec = find(col("demographics").stream().filter(d -> isMine(d, uid, type, version)).toList(), "type", type);
            if (rec == null) {
                rec = record(uid, type, version);
                col("demographics").add(rec);
            }
            rec.with("answers").setAll(answers);
            rec.put("updated_at", now());
            return ok(BooleanNode.TRUE);
        }
        if (r.is("GET", "research", "items")) {
            ArrayNode out = JSON.createArrayNode();
            for (ObjectNode item : col("researchItems")) {
                if (isMine(item, uid, type, version)) {
                    out.add(strip(item));
                }
            }
            return ok(out);
        }
        if (r.is("POST", "research", "items")) {
            ObjectNode answers = r.object();
            long createTs = Instant.now().getEpochSecond();
            ObjectNode result = JSON.createObjectNode();
            result.put("create_ts", createTs);
            for (JsonNode section : study.path("form").path("sections")) {
                for (JsonNode item : section.path("items")) {
                    if (item.path("is_required").asBoolean() && answers.path(item.path("fieldname").asText()).asText("").isEmpty()) {
                        return ok(result.putNull("item").put("success", false));
                    }
                }
            }
            ObjectNode item = record(uid, type, version);
            item.put("id", nextId("researchItems", "id"));
            item.put("_sub", subId);
            item.put("create_ts", createTs);
            item.put("status", "completed");
            item.set("data", answers);
            col("researchItems").add(item);
            result.set("item", strip(item));
            return ok(result.put("success", true));
        }
        throw new Fail(404, "No endpoint " + r.method + " /research/" + String.join("/", r.seg));
    }

    /** The study of this type and version, if the user has a form of that type. */
    private ObjectNode study(ObjectNode user, String type, String version) {
        ObjectNode study = null;
        for (JsonNode s : seedList("studies")) {
            if (s.path("type").asText().equals(type) && s.path("version").asText().equals(version)) {
                study = (ObjectNode) s;
            }
        }
        if (study == null) {
            throw new Fail(404, "No study " + type + " version " + version);
        }
        for (JsonNode sub : user.path("subscriptions")) {
            for (JsonNode key : sub.path("availableForms")) {
                if (type.equals(find(seedList("forms"), "key", key.asText()).path("type").asText())) {
                    return study;
                }
            }
        }
        throw new Fail(403, "You take no part in study " + type);
    }

    private static ObjectNode record(int uid, String type, String version) {
        ObjectNode rec = JSON.createObjectNode();
        rec.put("_user", uid).put("type", type).put("version", version).put("created_at", now());
        return rec;
    }

    private static boolean isMine(JsonNode rec, int uid, String type, String version) {
        return rec.path("_user").asInt() == uid && rec.path("type").asText().equals(type) && rec.path("version").asText().equals(version);
    }

    /** Agreed when the stored consent answers every required question with true. */
    private boolean agreed(int uid, ObjectNode study) {
        String type = study.path("type").asText(), version = study.path("version").asText();
        ObjectNode consent = null;
        for (ObjectNode c : col("consents")) {
            if (isMine(c, uid, type, version)) {
                consent = c;
            }
        }
        if (consent == null) {
            return false;
        }
        for (JsonNode q : study.path("consent").path("questions")) {
            if (q.path("is_required").asBoolean() && !consent.path("answers").path(q.path("fieldname").asText()).asBoolean()) {
                return false;
            }
        }
        return true;
    }

    /** Demographics model: each answer by field name, a chosen option given by its value. */
    private ObjectNode demographics(int uid, ObjectNode study) {
        ObjectNode out = JSON.createObjectNode();
        for (ObjectNode d : col("demographics")) {
            if (!isMine(d, uid, study.path("type").asText(), study.path("version").asText())) {
                continue;
            }
            d.path("answers").fields().forEachRemaining(e -> {
                ObjectNode q = find(study.path("demographics").path("questions"), "fieldname", e.getKey());
                ObjectNode option = q == null || !e.getValue().isInt() ? null : find(q.path("options"), "id", e.getValue().asInt());
                out.set(e.getKey(), option != null ? option.get("value") : e.getValue());
            });
        }
        return out;
    }

    /**
     * Next reminder time (epoch seconds): the last remind-me choice plus its option's interval, else
     * the last questionnaire (or now) plus the reminder's interval.
     */
    private long nextReminder(int uid, ObjectNode reminder) {
        ObjectNode choice = null;
        for (ObjectNode c : col("remindMe")) {
            if (c.path("_user").asInt() == uid && c.path("reminder").asInt() == reminder.path("id").asInt()) {
                choice = c;
            }
        }
        if (choice != null) {
            ObjectNode option = find(reminder.path("remind_options"), "id", choice.path("option_id").asInt());
            return choice.path("at").asLong() + option.path("interval").asLong() * unitSeconds(option.path("interval_unit").asText());
        }
        long last = Instant.now().getEpochSecond();
        for (ObjectNode item : col("researchItems")) {
            if (item.path("_user").asInt() == uid && item.path("type").asText().equals(reminder.path("type").asText())) {
                last = item.path("create_ts").asLong();
            }
        }
        return last + reminder.path("interval").asLong() * unitSeconds(reminder.path("interval_unit").asText());
    }

    private static long unitSeconds(String unit) {
        switch (unit) {
            case "minute":
                return 60;
            case "hour":
                return 3600;
            case "week":
                return 7 * 86400;
            default:
                return 86400;
        }
    }
}
