package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server, which these machines cannot reach. It serves the endpoints
 * of CategoriesManagerInterface and ApiService under /api/ on 127.0.0.1: the category and language
 * data from the files in its data folder, and accounts, passwords and referrals kept in memory.
 *
 * Run: java stubs.api.ApiServer [port] [data folder]; the app finds it through the system
 * property toothsos.api.url = http://127.0.0.1:PORT/api/.
 */
public class ApiServer {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s,]+@[^@\\s,]+\\.[^@\\s,]+");
    private static final int MAX_REFERRALS = 5;

    private final HttpServer server;
    private final Path dataDir;
    private final Gson gson = new Gson();
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final List<String> referrals = new ArrayList<>();
    private int nextId = 1;

    private static class User {
        int id;
        String fname, lname, email, password;
    }

    public ApiServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/api-server/data");
        ApiServer server = new ApiServer(port, data);
        server.start();
        System.out.println("API stand-in at " + server.baseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        String body = read(exchange.getRequestBody());
        String answer;
        switch (exchange.getRequestMethod() + " " + endpoint) {
            case "GET get_all_data":
                answer = new String(Files.readAllBytes(dataDir.resolve("all_data.json")), StandardCharsets.UTF_8);
                break;
            case "GET get_app_data":
                answer = new String(Files.readAllBytes(dataDir.resolve("app_data.json")), StandardCharsets.UTF_8);
                break;
            case "POST register":
                answer = register(gson.fromJson(body, JsonObject.class)).toString();
                break;
            case "POST login":
                answer = login(gson.fromJson(body, JsonObject.class)).toString();
                break;
            case "POST forgot_password":
                answer = forgotPassword(gson.fromJson(body, JsonObject.class)).toString();
                break;
            case "POST change_password":
                answer = changePassword(gson.fromJson(body, JsonObject.class)).toString();
                break;
            case "POST refer_friend":
                answer = referFriend(form(body)).toString();
                break;
            default:
                send(exchange, 404, reply("error", "No endpoint " + endpoint).toString());
                return;
        }
        send(exchange, 200, answer);
    }

    private JsonObject register(JsonObject request) {
        String email = text(request, "email");
        if (email.isEmpty() || text(request, "password").isEmpty()) {
            return reply("error", "Email and password are required");
        }
        if (usersByEmail.containsKey(email)) {
            return reply("error", "This email is already registered");
        }
        User user = new User();
        user.id = nextId++;
        user.fname = text(request, "fname");
        user.lname = text(request, "lname");
        user.email = email;
        user.password = text(request, "password");
        usersByEmail.put(email, user);
        usersById.put(user.id, user);
        JsonObject userData = userData(user);
        userData.addProperty("user_type", 1);
        return withUser(reply("success", "Registration successful"), userData);
    }

    private JsonObject login(JsonObject request) {
        User user = usersByEmail.get(text(request, "email"));
        if (user == null || !user.password.equals(text(request, "password"))) {
            return reply("error", "Wrong email or password");
        }
        return withUser(reply("success", "Login successful"), userData(user));
    }

    private JsonObject forgotPassword(JsonObject request) {
        String email = text(request, "email");
        if (!usersByEmail.containsKey(email)) {
            return reply("error", "No account for " + email);
        }
        return reply("success", "Password instructions sent to " + email);
    }

    private JsonObject changePassword(JsonObject request) {
        User user = request.has("id") ? usersById.get(request.get("id").getAsInt()) : null;
        if (user == null || !user.password.equals(text(request, "current_password"))) {
            return reply("error", "The current password is wrong");
        }
        if (text(request, "new_password").isEmpty()) {
            return reply("error", "The new password is empty");
        }
        user.password = text(request, "new_password");
        return reply("success", "Password changed");
    }

    private JsonObject referFriend(Map<String, String> fields) {
        String sender = fields.getOrDefault("send_from", "").trim();
        if (sender.isEmpty()) {
            return reply("error", "The sender is missing");
        }
        List<String> emails = new ArrayList<>();
        for (String email : fields.getOrDefault("send_to", "").split(",")) {
            if (!email.trim().isEmpty()) {
                emails.add(email.trim());
            }
        }
        if (emails.isEmpty()) {
            return reply("error", "No email to invite");
        }
        if (emails.size() > MAX_REFERRALS) {
            return reply("error", "Up to " + MAX_REFERRALS + " emails can be invited at once, not " + emails.size());
        }
        for (String email : emails) {
            if (!EMAIL.matcher(email).matches()) {
                return reply("error", "Not a valid email: " + email);
            }
        }
        referrals.addAll(emails);
        return reply("success", sender + " invited " + emails.size() + (emails.size() == 1 ? " friend" : " friends"));
    }

    private static JsonObject reply(String status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject userData(User user) {
        JsonObject userData = new JsonObject();
        userData.addProperty("id", user.id);
        userData.addProperty("fname", user.fname);
        userData.addProperty("lname", user.lname);
        userData.addProperty("email", user.email);
        return userData;
    }

    private static JsonObject withUser(JsonObject reply, JsonObject userData) {
        JsonObject data = new JsonObject();
        data.add("user_data", userData);
        reply.add("data", data);
        return reply;
    }

    private static String text(JsonObject request, String key) {
        return request != null && request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : "";
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
