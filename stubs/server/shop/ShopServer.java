package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: the /shop API of api/ApiConstants, over HTTP on this machine,
 * with its state in memory. Requests are form posts signed as utils/http/HttpSignature signs them;
 * answers are the JSON envelope {code, msg, data, ...} that beans/ResultData reads. The areas of
 * the API register their paths in {@link Api#register}.
 *
 * Run on its own: java shop.ShopServer [port] [appKey] [appSecret]
 */
public class ShopServer {

    /** A handler answers with data (wrapped as code 0), a {@link Reply}, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Call call) throws Fail;
    }

    /** An area of the API: its state and the paths it answers. */
    public interface Api {
        void register(ShopServer server);
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> handlers = new java.util.concurrent.ConcurrentHashMap<>();
    private final String appKey;
    private final String appSecret;
    private HttpServer http;

    public Users users;
    private java.util.List<Api> apis;
    /** Every call, last one last: path and parameters. */
    public final java.util.List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ShopServer(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        reset();
    }

    /** Drops every account, session and area state: the server starts over from its seed data. */
    public synchronized void reset() {
        handlers.clear();
        log.clear();
        users = new Users();
        apis = Apis.create(this);
        for (Api api : apis) {
            api.register(this);
        }
    }

    /** The area of the API of the given class, for areas that read another's state. */
    public <T extends Api> T api(Class<T> type) {
        for (Api api : apis) {
            if (type.isInstance(api)) {
                return type.cast(api);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/shop", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/shop".length());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        Handler handler = handlers.get(path);
        Object answer;
        log.add(path + " " + params);
        if (handler == null) {
            send(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            if (params.containsKey("sign") && !params.get("sign").equals(sign(params))) {
                throw new Fail(403, "签名错误");
            }
            answer = handler.handle(new Call(this, path, params));
        } catch (Fail fail) {
            answer = new Reply(fail.code, fail.getMessage(), null);
        } catch (RuntimeException e) {
            answer = new Reply(500, "服务器错误：" + e, null);
        }
        if (answer instanceof Raw) {
            send(exchange, 200, ((Raw) answer).contentType, ((Raw) answer).bytes);
            return;
        }
        Reply reply = answer instanceof Reply ? (Reply) answer : new Reply(0, "", answer);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", reply.code);
        body.put("msg", reply.msg);
        body.put("data", reply.data);
        body.putAll(reply.extra);
        send(exchange, 200, "application/json;charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The signature HttpSignature computes, from this server's key and secret. */
    String sign(Map<String, String> params) {
        String client = "app_key=" + appKey + "|app_secret=" + appSecret + "|token=" + params.get("token")
                + "|_t=" + params.get("_t");
        TreeSet<String> keys = new TreeSet<>(params.keySet());
        keys.remove("sign");
        return md5(client + "&" + String.join("|", keys)).toLowerCase();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its parameters and the signed-in user, if any. */
    public static class Call {
        public final ShopServer server;
        public final String path;
        public final Map<String, String> params;

        Call(ShopServer server, String path, Map<String, String> params) {
            this.server = server;
            this.path = path;
            this.params = params;
        }

        /** The parameter, "" when absent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The parameter, failing with code 1 when it is absent or empty. */
        public String require(String name) throws Fail {
            String value = param(name);
            if (value.isEmpty()) {
                throw new Fail(1, "缺少参数" + name);
            }
            return value;
        }

        public int page() {
            String page = param("page");
            return page.isEmpty() ? 1 : Integer.parseInt(page);
        }

        /** The signed-in user, or null. */
        public Users.User userOrNull() {
            return server.users.byToken(param("token"));
        }

        /** The signed-in user; without one the call fails with the invalid-login code 401. */
        public Users.User user() throws Fail {
            Users.User user = userOrNull();
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }
    }

    /** A failed call: its code and message go back in the envelope. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An envelope with its own code and message, and optional top-level fields (sum, days...). */
    public static class Reply {
        final int code;
        final String msg;
        final Object data;
        final Map<String, Object> extra = new LinkedHashMap<>();

        public Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(0, "", data);
        }

        public static Reply msg(String msg) {
            return new Reply(0, msg, null);
        }

        public Reply with(String field, Object value) {
            extra.put(field, value);
            return this;
        }
    }

    /** A body that is not the JSON envelope (a page or a picture). */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One page of a list, pages counted from 1. */
    public static <T> java.util.List<T> page(java.util.List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new java.util.ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        ShopServer server = new ShopServer(args.length > 1 ? args[1] : "zfand_app", args.length > 2 ? args[2] : "zfand_secret");
        System.out.println("shop stand-in at " + server.start(port));
    }
}
