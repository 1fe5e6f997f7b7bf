/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver that keeps its data in memory and does the real work for the endpoints the app
 * calls. It answers by path, whatever host the app names, with the envelope
 * {"code":200,"status":true,"info":"...","result":...}; a failure carries status false, its code and a
 * readable info. Each domain registers its paths in its own class (see AccountRoutes).
 * Run alone: java -cp <classes and gson> server.BackendServer [port]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BackendServer {

    /** One endpoint: returns the payload that goes in "result", or throws Fail. */
    public interface Handler {
        Object handle(Request request) throws Fail;
    }

    /** A refused request: its code and the message the app shows. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** The parameters of one request: query string and url-encoded form body together. */
    public static class Request {
        public final String path;
        final Map<String, String> params = new HashMap<>();
        public final byte[] body;

        Request(String path, byte[] body) {
            this.path = path;
            this.body = body;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String required(String name) throws Fail {
            String value = param(name);
            if (value.isEmpty()) {
                throw new Fail(400, "缺少参数 " + name);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A handler's answer sent as an HTML page instead of the JSON envelope (the wap pages web views load). */
    public static class Html {
        final String page;

        public Html(String page) {
            this.page = page;
        }
    }

    /** One page of a list: "index" is a row offset, the size comes as "length" (or "legnth"), 10 by default. */
    public static <T> List<T> page(List<T> all, Request request) {
        int from = Math.max(0, request.intParam("index", 0));
        int size = request.intParam("length", request.intParam("legnth", 10));
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The row of the list whose key holds the id; refuses with 404 and the message when there is none. */
    public static Map<String, Object> find(List<Map<String, Object>> rows, String key, String id, String missing) throws Fail {
        for (Map<String, Object> row : rows) {
            if (row.get(key).equals(id)) {
                return row;
            }
        }
        throw new Fail(404, missing);
    }

    /** Now as the app shows times. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private final Map<String, Handler> routes = new HashMap<>();
    /** Files stored by uploads, served back under their path ("Uploads/..."). */
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextFile = 1;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;
    public final Accounts accounts = new Accounts();
    public final Marks marks = new Marks();
    NewsRoutes news;
    LessonRoutes lessons;
    CircleRoutes circles;
    MineRoutes mine;

    public BackendServer() {
        AccountRoutes.register(this);
        news = new NewsRoutes(this);
        lessons = new LessonRoutes(this);
        circles = new CircleRoutes(this);
        mine = new MineRoutes(this);
    }

    /** A JSON object from key, value, key, value ... in that order. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return map;
    }

    /** A plain square picture of one colour, kept under Uploads/seed/NAME.png; returns that path. */
    public synchronized String seedImage(String name, int rgb) {
        return seedImage(name, rgb, new java.awt.Rectangle(64, 64));
    }

    /** One solid shape of one colour on a clear 64x64 picture, kept under Uploads/seed/NAME.png; returns that path. */
    public synchronized String seedImage(String name, int rgb, java.awt.Shape shape) {
        String path = "Uploads/seed/" + name + ".png";
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fill(shape);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(path, png.toByteArray());
        return path;
    }

    /** A stored path ("Uploads/...") as the URL the app loads; URLs and "" pass unchanged. */
    public String abs(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : url() + path;
    }

    /** The URL of the upload with that id (as uploads return it), or "" when there is none. */
    public synchronized String fileUrl(String id) {
        for (String path : files.keySet()) {
            if (!id.isEmpty() && path.startsWith("Uploads/" + id + ".")) {
                return url() + path;
            }
        }
        return "";
    }

    /** Registers a path such as "login/Login/login" (no leading slash). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Keeps an uploaded file and returns {id, url}, the url served by this server. */
    public synchronized Map<String, Object> storeFile(byte[] data, String extension) {
        String id = String.valueOf(nextFile++);
        String path = "Uploads/" + id + "." + extension;
        files.put(path, data);
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("id", id);
        upload.put("url", url() + path);
        return upload;
    }

    /** Decodes "data:image/jpg;base64,..." images joined by "||" and stores each. */
    public List<Map<String, Object>> storeImages(String imagedata) throws Fail {
        List<Map<String, Object>> uploads = new ArrayList<>();
        for (String image : imagedata.split("\\|\\|")) {
            int comma = image.indexOf(',');
            if (image.isEmpty() || comma < 0) {
                throw new Fail(400, "图片数据不正确");
            }
            try {
                uploads.add(storeFile(Base64.getMimeDecoder().decode(image.substring(comma + 1)), "jpg"));
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "图片数据不正确");
            }
        }
        return uploads;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.replaceAll("^/+|/+$", "");
        byte[] file = files.get(path);
        if (file != null || path.equals("download/app.apk")) {
            file = file != null ? file : "APK".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        Request request = new Request(path, body);
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), request.params);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Handler handler = routes.get(path);
        int httpStatus = 200;
        try {
            if (handler == null) {
                httpStatus = 404;
                throw new Fail(404, "接口不存在: " + path);
            }
            Object result;
            synchronized (this) {
                result = handler.handle(request);
            }
            if (result instanceof Html) {
                byte[] page = ((Html) result).page.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(page);
                }
                return;
            }
            envelope.put("code", 200);
            envelope.put("status", true);
            envelope.put("info", "成功");
            envelope.put("result", result);
        } catch (Fail fail) {
            envelope.put("code", fail.code);
            envelope.put("status", false);
            envelope.put("info", fail.getMessage());
            envelope.put("result", null);
        } catch (RuntimeException e) {
            envelope.put("code", 500);
            envelope.put("status", false);
            envelope.put("info", "服务器错误: " + e);
            envelope.put("result", null);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!key.isEmpty()) {
                into.put(key, value);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement listening at " + server.url());
    }
}
