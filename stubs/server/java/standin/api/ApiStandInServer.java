// Stand-in for the app's HTTP API server (not the real server): serves the contract's endpoints from in-memory data.
package standin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * One synchronized handler takes each request on the loopback address: it trims slashes from the
 * path, answers 404 for any path outside the seven endpoint names and 405 for any method but POST,
 * and sends the rest to route. The form and bulk endpoints take the user from a user_id header,
 * which must match an id in users.json, and number new leads from one counter they share. The list
 * endpoint instead reads user_id from the multipart form. A RuntimeException in handling becomes a
 * 500 JSON error.
 */
public final class ApiStandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Set<String> ENDPOINTS = Set.of("anapurna-login", "city-list", "service-list",
            "vertical-list", "anapurna-lead-form", "bulk-upload", "anapurna-lead-list");

    private record StoredLead(int userId, JsonObject json) {}

    private record Reply(int code, JsonElement body) {}

    private final JsonArray users = load("users.json");
    private final JsonArray cities = load("cities.json");
    private final JsonArray services = load("services.json");
    private final JsonArray verticals = load("verticals.json");
    private final List<StoredLead> leads = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final HttpServer server;
    private int nextLeadId = 1;

    public ApiStandInServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    public void start() { server.start(); }

    public void stop() { server.stop(0); }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public static void main(String[] args) {
        ApiStandInServer server = new ApiStandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println(server.baseUrl()); // the server's non-daemon thread keeps the process alive
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Reply reply;
            if (!ENDPOINTS.contains(path)) {
                reply = error(404, "Not found");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", "POST");
                reply = error(405, "Method not allowed");
            } else {
                reply = route(path, ex);
            }
            send(ex, reply);
        } catch (RuntimeException e) {
            send(ex, error(500, "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private Reply route(String path, HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        return switch (path) {
            case "anapurna-login" -> login(Multipart.parse(contentType, body));
            case "city-list" -> new Reply(200, cities);
            case "service-list" -> new Reply(200, services);
            case "vertical-list" -> new Reply(200, verticals);
            case "anapurna-lead-form" -> leadForm(headerUser(ex), Multipart.parse(contentType, body));
            case "bulk-upload" -> bulkUpload(headerUser(ex), new String(body, StandardCharsets.UTF_8));
            default -> leadList(Multipart.parse(contentType, body));
        };
    }

    private Reply login(Map<String, Multipart.Part> form) {
        String mobile = text(form, "mobile");
        String password = text(form, "password");
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("mobile").getAsString().equals(mobile) && user.get("password").getAsString().equals(password)) {
                JsonObject profile = new JsonObject();
                for (String key : new String[] {"id", "name", "mobile", "email"}) {
                    profile.add(key, user.get(key));
                }
                JsonObject data = new JsonObject();
                data.add("profile_details", profile);
                JsonObject res = status("success", "Login successful");
                res.add("data", data);
                return new Reply(200, res);
            }
        }
        return error(200, "Invalid mobile number or password");
    }

    private Reply leadForm(Integer userId, Map<String, Multipart.Part> form) {
        if (userId == null) {
            return error(401, "Unknown user");
        }
        String name = text(form, "name");
        if (name == null || name.isBlank()) {
            return error(200, "Name is required");
        }
        int id = nextLeadId++;
        String image = "";
        Multipart.Part file = form.get("image");
        if (file != null && file.filename() != null && !file.filename().isBlank()) {
            image = "lead-" + id + "-" + file.filename().replaceAll(".*[/\\\\]", "");
            images.put(image, file.data());
        }
        leads.add(new StoredLead(userId, lead(id, key -> text(form, key), image)));
        JsonObject res = status("success", "Lead saved successfully");
        res.addProperty("lead_id", id);
        return new Reply(200, res);
    }

    private Reply bulkUpload(Integer userId, String body) {
        if (userId == null) {
            return error(401, "Unknown user");
        }
        JsonElement list;
        try {
            JsonElement root = body.isBlank() ? null : JsonParser.parseString(body);
            list = root != null && root.isJsonObject() ? root.getAsJsonObject().get("bulk_leads") : null;
        } catch (JsonParseException e) {
            return error(400, "Invalid JSON body");
        }
        List<JsonObject> items = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> {
                if (e.isJsonObject()) {
                    items.add(e.getAsJsonObject());
                }
            });
        }
        if (items.isEmpty()) {
            return error(200, "No leads to upload");
        }
        for (JsonObject item : items) {
            Function<String, String> field = key -> {
                JsonElement v = item.get(key);
                return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            };
            String image = field.apply("image");
            leads.add(new StoredLead(userId, lead(nextLeadId++, field, image == null ? "" : image)));
        }
        return new Reply(200, status("success", items.size() + " leads uploaded"));
    }

    private Reply leadList(Map<String, Multipart.Part> form) {
        Integer userId = knownUser(text(form, "user_id"));
        JsonArray list = new JsonArray();
        for (StoredLead lead : leads) {
            if (userId != null && lead.userId() == userId) {
                list.add(lead.json());
            }
        }
        JsonObject res = status("success", null);
        res.add("lead_list", list);
        return new Reply(200, res);
    }

    /** A stored lead in the contract's key order; field(key) gives a sent value or null. */
    private JsonObject lead(int id, Function<String, String> field, String image) {
        Integer cityId = toInt(field.apply("city_id"));
        Integer verticalId = toInt(field.apply("vertical_id"));
        JsonObject lead = new JsonObject();
        lead.addProperty("id", id);
        for (String key : new String[] {"name", "mobile_no", "email", "company_name", "designation"}) {
            lead.addProperty(key, field.apply(key));
        }
        lead.addProperty("city_id", cityId);
        lead.addProperty("city_name", nameById(cities, cityId));
        lead.addProperty("image", image);
        lead.addProperty("vertical_id", verticalId);
        lead.addProperty("vertical_name", nameById(verticals, verticalId));
        lead.addProperty("whatsapp", field.apply("whatsapp"));
        lead.addProperty("existing_customer", field.apply("existing_customer"));
        lead.addProperty("lead_service_id", field.apply("service_ids"));
        lead.addProperty("remark", field.apply("remark"));
        lead.addProperty("founder", field.apply("founder"));
        lead.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        return lead;
    }

    private Integer headerUser(HttpExchange ex) {
        return knownUser(ex.getRequestHeaders().getFirst("user_id"));
    }

    /** The id when it names a user in users.json, else null. */
    private Integer knownUser(String id) {
        Integer value = toInt(id);
        for (JsonElement e : users) {
            if (value != null && e.getAsJsonObject().get("id").getAsInt() == value) {
                return value;
            }
        }
        return null;
    }

    private static String nameById(JsonArray items, Integer id) {
        for (JsonElement e : items) {
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(Map<String, Multipart.Part> form, String key) {
        Multipart.Part part = form.get(key);
        return part == null ? null : part.text();
    }

    private static JsonObject status(String status, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("status", status);
        if (message != null) {
            res.addProperty("message", message);
        }
        return res;
    }

    private static Reply error(int code, String message) {
        JsonObject res = status("", null);
        res.addProperty("error", message);
        return new Reply(code, res);
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray load(String name) {
        try (InputStream in = ApiStandInServer.class.getResourceAsStream("/standin/api/" + name)) {
            if (in == null) {
                throw new IllegalStateException("Missing resource /standin/api/" + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
