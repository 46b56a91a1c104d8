/*
 * One handler serves every path: respond reads the whole request body, parses the query and the
 * form, and sends the chosen handler's text. Unknown routes get 404, a missing or empty 360 token
 * gets 401, and any handler that throws gets a code 1 JSON reply. One counter, starting at 10000,
 * numbers both new uids and 360 order ids, so each register of a new name or order advances the
 * other's sequence too. register, validate and issueCode keep state across requests, and a code
 * must be passed to issueCode before validate will accept it.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's own backend (sdk.example, pcgamesdk.example, pcgamelog.example,
 * billing.example, pcgamesdk.gamevendor.example) and for openapi.360.cn's user/me.json. It
 * listens on 127.0.0.1; HttpClient sends every request here when the system property
 * sdkplus.server.port names its port. Requests are told apart by their ct/ac query or path:
 * register keeps users by name and gives each new one a uid; insert_log decrypts, stores and
 * prints the logs; init picks the pay SDK from the operator; pay_360 makes an order id;
 * validation_code checks a code against the codes issued with issueCode; user/me.json gives
 * the 360 user id that belongs to the access token.
 */
public class StubServer {
    private final HttpServer server;
    private final Map<String, String[]> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> usedCodes = new ArrayList<>();
    private final AtomicInteger counter = new AtomicInteger(10000);
    /** What the server received and did, one line a request, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** Every log that insert_log stored. */
    public final List<JSONObject> logs = Collections.synchronizedList(new ArrayList<>());

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                respond(exchange);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Issues an exchange code of the given level. */
    public void issueCode(String code, String level) {
        codes.put(code, level);
    }

    private void respond(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;
        while ((count = in.read(buffer)) != -1) {
            body.write(buffer, 0, count);
        }
        Map<String, String> form = parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
        String route = exchange.getRequestURI().getPath().equals("/user/me.json") ? "me"
                : query.get("ct") + "/" + query.get("ac");
        String answer;
        int status = 200;
        try {
            switch (route) {
                case "pc_index/register": answer = register(decrypt(form.get("u"), form.get("s"))); break;
                case "pc_index/insert_log": answer = insertLog(decrypt(form.get("data"), form.get("s"))); break;
                case "pc_index/init": answer = init(decrypt(form.get("u"), form.get("s"))); break;
                case "pay_360/index": answer = order360(form); break;
                case "pc_index/validation_code": answer = validate(form); break;
                case "me":
                    answer = me(query.get("access_token"));
                    if (answer == null) {
                        status = 401;
                        answer = "no token";
                    }
                    break;
                default: status = 404; answer = "not found";
            }
        } catch (Exception e) {
            answer = "{\"code\":\"1\",\"data\":{\"message\":\"请求格式错误\"}}";
        }
        received.add(route + " -> " + answer);
        System.out.println("[stub-server] " + route + " -> " + answer);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private String register(String plain) throws Exception {
        JSONObject user = new JSONObject(plain);
        String name = user.optString("uname");
        String password = user.optString("password");
        if (name.isEmpty() || password.isEmpty()) {
            return reply("1", "用户名或密码为空", new JSONObject());
        }
        synchronized (users) {
            String[] known = users.get(name);
            if (known != null && !known[1].equals(password)) {
                return reply("2", "密码错误", new JSONObject());
            }
            if (known == null) {
                known = new String[] {String.valueOf(counter.incrementAndGet()), password};
                users.put(name, known);
            }
            return reply("0", "ok", new JSONObject().put("uid", known[0]));
        }
    }

    private String insertLog(String plain) throws Exception {
        JSONArray batch = new JSONArray(plain);
        for (int i = 0; i < batch.length(); i++) {
            JSONObject log = batch.getJSONObject(i);
            logs.add(log);
            System.out.println("[stub-server] log " + log);
        }
        return reply("0", "stored " + batch.length(), new JSONObject());
    }

    private String init(String plain) throws Exception {
        String operator = new JSONObject(plain).optString("operator");
        return reply("0", "ok", new JSONObject().put("sdk_id", "1".equals(operator) ? "2" : "28"));
    }

    private String order360(Map<String, String> form) throws Exception {
        String uid360 = form.get("uid_360");
        String amount = form.get("amount");
        if (uid360 == null || uid360.isEmpty() || amount == null || !amount.matches("[1-9][0-9]*")) {
            return reply("1", "参数错误", new JSONObject());
        }
        return reply("0", "ok", new JSONObject().put("order_id", "360" + counter.incrementAndGet())
                .put("notify_url", "http://billing.example/?ct=pay_360&ac=notify"));
    }

    private String validate(Map<String, String> form) throws Exception {
        String code = form.get("code");
        synchronized (codes) {
            if (code == null || !codes.containsKey(code)) {
                return reply("4", "兑换码无效", new JSONObject());
            }
            if (usedCodes.contains(code)) {
                return reply("6", "兑换码已使用", new JSONObject());
            }
            usedCodes.add(code);
            return reply("0", "ok", new JSONObject().put("level", codes.get(code)));
        }
    }

    private String me(String token) throws Exception {
        if (token == null || token.isEmpty()) {
            return null;
        }
        // Any non-empty token is accepted and gets an id made from the first 8 hex digits of its
        // MD5, so one token always yields the same id; 360's real endpoint rejects tokens it did
        // not issue.
        return new JSONObject().put("id", "360" + md5(token).substring(0, 8)).toString();
    }

    private static String reply(String code, String message, JSONObject data) throws Exception {
        return new JSONObject().put("code", code).put("data", data.put("message", message)).toString();
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> result = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return result;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return result;
    }

    /** The protocol's AES: the key is the odd-index characters of md5(s), the IV the key reversed. */
    static String decrypt(String hex, String salt) throws Exception {
        String digest = md5(salt);
        StringBuilder key = new StringBuilder();
        for (int i = 1; i < digest.length(); i += 2) {
            key.append(digest.charAt(i));
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.toString().getBytes(), "AES"),
                new IvParameterSpec(key.reverse().toString().getBytes()));
        byte[] plain = cipher.doFinal(data);
        int end = plain.length;
        while (end > 0 && plain[end - 1] == 0) {
            end--;
        }
        return new String(plain, 0, end, StandardCharsets.UTF_8);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
