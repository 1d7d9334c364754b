/*
 * The backend stand-in of the shop app, for runs and tests: a small HTTP server (JDK httpserver and fastjson)
 * that answers the app's paths from in-memory state seeded from server/data.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * One HttpContext "/" dispatches by exact path to the handlers that the areas register; GET /img/* sends the
 * placeholder images, GET /apk/* the update package and GET /upload/* the pictures that /upload/img stored. Each instance has its own Store; requests run one at a
 * time on one thread, so the state needs no locks.
 */
public class BackendServer {

    /** Answers one path: returns Answer.ok(...) or Answer.fail(...), or throws Answer.failure(...). */
    public interface Handler {
        JSONObject handle(Req req);
    }

    /** Strings starting with these point at the stand-in itself and get its address when answered. */
    private static final String[] LOCAL_PREFIXES = {"/img/", "/h5/", "/apk/", "/upload/"};

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;

    /** Each area registers its paths here: a new area is one more line. */
    private void registerAreas() {
        StartApi.register(this);
        UserApi.register(this);
        TaskApi.register(this);
        StoreApi.register(this);
        CouponApi.register(this);
        PromoApi.register(this);
        CartApi.register(this);
        AccountApi.register(this);
        UserCenterApi.register(this);
        WalletApi.register(this);
        AgentApi.register(this);
        BrowseApi.register(this);
        CentreApi.register(this);
        OrderApi.register(this);
        // Last: it hands the other order and store types of /pay/balance and /coupons/draw/* to the handlers before it.
        OfflineApi.register(this);
    }

    /** Starts on 127.0.0.1 at the port (0 takes a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.registerAreas();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9010);
        System.out.println("Backend stand-in at " + s.getBaseUrl());
    }

    /** Registers the handler of one path. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The handler of a path; null when no area serves it. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    public Store store() {
        return store;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ((path.startsWith("/img/") || path.startsWith("/apk/")) && !path.contains("..")) {
                sendFile(ex, path);
                return;
            }
            if (store.uploads.containsKey(path)) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", store.uploads.get(path));
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject answer;
            try {
                answer = handler.handle(new Req(ex, store));
            } catch (Answer.Failure f) {
                answer = f.answer();
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String json = JSON.toJSONString(withBase(answer, host == null ? getBaseUrl() : "http://" + host),
                    SerializerFeature.DisableCircularReferenceDetect);
            send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A placeholder image under /img/, or the update package under /apk/. */
    private void sendFile(HttpExchange ex, String path) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/data" + path)) {
            if (in == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            send(ex, 200, path.startsWith("/img/") ? "image/png" : "application/vnd.android.package-archive", Store.readAll(in));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Copies the answer tree with the stand-in's relative addresses made absolute; the Store stays as it is. */
    private static Object withBase(Object value, String base) {
        if (value instanceof Map) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(e.getKey()), withBase(e.getValue(), base));
            }
            return copy;
        }
        if (value instanceof Collection) {
            JSONArray copy = new JSONArray();
            for (Object item : (Collection<?>) value) {
                copy.add(withBase(item, base));
            }
            return copy;
        }
        if (value instanceof String) {
            for (String prefix : LOCAL_PREFIXES) {
                if (((String) value).startsWith(prefix)) {
                    return base + value;
                }
            }
            return value;
        }
        Object json = value == null ? null : JSON.toJSON(value);
        return json instanceof Map || json instanceof Collection ? withBase(json, base) : json;
    }
}
