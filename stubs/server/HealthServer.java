// Stands in for the health-report server (API :8080, update :8083, pages :8888): a small working
// replacement keeping captchas, tokens, the users of data.json, reports, read notices and given-up users.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class HealthServer {
    public static final int API_PORT = 8080, UPDATE_PORT = 8083, PAGE_PORT = 8888, PAGE_SIZE = 10;
    // logout too: the app clears its user (and so the token it sends) before it calls logout
    private static final Set<String> OPEN = Set.of("captchaImage", "androidLogin", "appUpdate", "logout");
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static HealthServer instance;

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final List<HttpServer> servers = new ArrayList<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> reports = new HashMap<>();
    private final Map<String, Set<String>> read = new HashMap<>();
    private final Set<String> gaveUp = new HashSet<>();
    private JsonObject newest;
    private int minVersionCode;
    private String latestCaptcha;

    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private HealthServer() throws IOException {
        data = new JsonParser().parse(new String(resource("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        reset();
    }

    /** Starts the three servers once per JVM and returns the running instance. */
    public static synchronized HealthServer start() {
        if (instance != null) return instance;
        System.setProperty("java.awt.headless", "true");
        HealthServer s = null;
        try {
            s = new HealthServer();
            for (int port : new int[]{API_PORT, UPDATE_PORT, PAGE_PORT}) {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                http.createContext("/", s::handle);
                http.start();
                s.servers.add(http);
            }
        } catch (IOException e) {
            if (s != null) s.stop();
            throw new UncheckedIOException(e);
        }
        return instance = s;
    }

    public void stop() {
        synchronized (HealthServer.class) {
            servers.forEach(s -> s.stop(0));
            servers.clear();
            if (instance == this) instance = null;
        }
    }

    /** Forgets reports, tokens, captchas, read states and given-up users; settings back to the data file's. */
    public synchronized void reset() {
        captchas.clear();
        tokens.clear();
        reports.clear();
        read.clear();
        gaveUp.clear();
        minVersionCode = data.get("minVersionCode").getAsInt();
        newest = null;
        for (JsonElement v : data.getAsJsonArray("versions")) {
            if (newest == null || version(v) > version(newest)) newest = v.getAsJsonObject();
        }
        newest = newest.deepCopy();
    }

    public synchronized String captchaCode(String uuid) {
        return captchas.get(uuid);
    }

    /** The answer of the newest captcha still open, for tests that type it. */
    public synchronized String latestCaptchaCode() {
        return captchas.get(latestCaptcha);
    }

    public synchronized void setNewestVersion(int code, String name, String content, String url) {
        newest = new JsonObject();
        newest.addProperty("version_name", name);
        newest.addProperty("version_code", code);
        newest.addProperty("update_content", content);
        newest.addProperty("apk_url", url);
    }

    public synchronized void setMinVersionCode(int code) {
        minVersionCode = code;
    }

    public static void main(String[] args) {
        start();
        System.out.println("HealthServer on 127.0.0.1: API " + API_PORT + ", update " + UPDATE_PORT + ", pages " + PAGE_PORT);
    }

    private static int version(JsonElement v) {
        return v.getAsJsonObject().get("version_code").getAsInt();
    }

    private static String host() {
        return System.getProperty("healthreport.host", "127.0.0.1");
    }

    private static byte[] resource(String name) throws IOException {
        InputStream found = HealthServer.class.getResourceAsStream(name);
        if (found == null) found = HealthServer.class.getResourceAsStream("/" + name);
        if (found == null) {
            Path file = Paths.get("stubs", "server", name);
            return Files.exists(file) ? Files.readAllBytes(file) : null;
        }
        try (InputStream in = found) {
            return in.readAllBytes();
        }
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
        String type = "application/json; charset=utf-8";
        byte[] out = null;
        JsonObject reply = new JsonObject();
        synchronized (this) {
            try {
                String version = x.getRequestHeaders().getFirst("Version");
                if (version != null && version.matches("\\d+") && Integer.parseInt(version) < minVersionCode) {
                    throw new Fail("407", "当前应用版本过低，请更新到最新版本后使用");
                }
                String token = x.getRequestHeaders().getFirst("Authorization");
                JsonObject user = token == null ? null : tokens.get(token);
                if (token != null && user == null) throw new Fail("401", "登录失效");
                if (path.matches("(banner|attention)\\.png")) {
                    out = png(path.startsWith("banner") ? picture(720, 240, "HEALTH REPORT") : picture(720, 160, "ATTENTION"));
                    type = "image/png";
                } else if (path.matches("[\\w-]+\\.htm")) {
                    out = resource(path);
                    type = "text/html; charset=utf-8";
                } else if (user == null && !OPEN.contains(path)) {
                    throw new Fail("401", "登录失效");
                } else {
                    JsonElement result = api(path, user, token, x);
                    if (result != null) {
                        reply.addProperty("code", "200");
                        reply.addProperty("msg", "操作成功");
                        reply.add("data", result);
                    }
                }
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                reply.addProperty("code", "500");
                reply.addProperty("msg", "服务器错误: " + e);
            }
        }
        int status = 200;
        if (out == null && reply.size() == 0) {
            status = 404;
            reply.addProperty("code", "404");
            reply.addProperty("msg", "请求地址不存在");
        }
        if (out == null) out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private JsonElement api(String path, JsonObject user, String token, HttpExchange x) throws IOException {
        String name = user == null ? null : str(user, "username");
        switch (path) {
            case "captchaImage": {
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 4; i++) code.append(CHARS.charAt(random.nextInt(CHARS.length())));
                String uuid = UUID.randomUUID().toString().replace("-", "");
                captchas.put(uuid, code.toString());
                latestCaptcha = uuid;
                JsonObject image = new JsonObject();
                image.addProperty("img", Base64.getEncoder().encodeToString(png(captcha(code.toString()))));
                image.addProperty("uuid", uuid);
                return image;
            }
            case "androidLogin": {
                JsonObject body = body(x);
                String answer = captchas.remove(str(body, "params4"));
                if (answer == null) throw new Fail("500", "验证码已失效");
                if (!answer.equalsIgnoreCase(str(body, "params3"))) throw new Fail("500", "验证码错误");
                JsonObject found = null;
                for (JsonElement u : data.getAsJsonArray("users")) {
                    JsonObject o = u.getAsJsonObject();
                    if (str(o, "username").equals(str(body, "params1")) && str(o, "password").equals(str(body, "params2"))) found = o;
                }
                if (found == null) throw new Fail("500", "用户名或密码错误");
                if (gaveUp.contains(str(found, "username"))) throw new Fail("403", "您已放弃考试，无法登录");
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, found);
                JsonObject userData = new JsonObject();
                userData.addProperty("token", newToken);
                for (String key : new String[]{"tag", "provCode", "provName", "cityCode", "cityName", "districtCode", "districtName", "identityType"}) {
                    userData.add(key, found.get(key));
                }
                return userData;
            }
            case "appUpdate":
                return new JsonParser().parse(gson.toJson(newest).replace("{host}", host()));
            case "health/msg/getReportStatus": {
                JsonObject report = reports.get(name);
                boolean today = report != null && str(report, "createTime").startsWith(LocalDateTime.now().format(TIME).substring(0, 10));
                JsonObject result = new JsonObject();
                result.addProperty("reportStatus", today ? 1 : 0);
                if (today) result.add("reportInfo", reportInfo(report));
                for (String key : new String[]{"remindMsg_In", "remindMsg_NotIn", "currentTerm_remindMsg_In", "currentTerm_remindMsg_NotIn", "explainMsg"}) {
                    result.add(key, data.get(key));
                }
                result.addProperty("bannerImage", "http://" + host() + ":" + PAGE_PORT + "/banner.png");
                result.addProperty("attentionImage", "http://" + host() + ":" + PAGE_PORT + "/attention.png");
                result.add("userName", user.get("userName"));
                return result;
            }
            case "health/msg": {
                if (gaveUp.contains(name)) throw new Fail("403", "您已放弃考试，无法提交");
                JsonObject report = body(x);
                report.addProperty("createTime", LocalDateTime.now().format(TIME));
                reports.put(name, report);
                return reportInfo(report);
            }
            case "logout":
                tokens.remove(token);
                return gson.toJsonTree("");
            case "giveUpExam":
                gaveUp.add(name);
                return gson.toJsonTree("");
            case "push/msg/getUnreadPushMsg": {
                Set<String> seen = read.getOrDefault(name, Set.of());
                boolean unread = false;
                for (JsonElement n : data.getAsJsonArray("notices")) unread |= !seen.contains(str(n.getAsJsonObject(), "msgId"));
                return gson.toJsonTree(unread);
            }
            case "push/msg/getPushMsglist": {
                String pageText = query(x).get("pageNo");
                int page = pageText == null ? 1 : Integer.parseInt(pageText);
                JsonArray notices = data.getAsJsonArray("notices"), records = new JsonArray();
                Set<String> seen = read.getOrDefault(name, Set.of());
                for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(page * PAGE_SIZE, notices.size()); i++) {
                    JsonObject n = notices.get(i).getAsJsonObject().deepCopy();
                    n.addProperty("readStatus", seen.contains(str(n, "msgId")) ? "1" : "0");
                    records.add(n);
                }
                JsonObject paging = new JsonObject();
                paging.addProperty("totalPages", (notices.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                paging.addProperty("pageNo", page);
                paging.add("records", records);
                return paging;
            }
            case "push/msg/updatePushMsgReadStatus":
                read.computeIfAbsent(name, k -> new HashSet<>()).add(str(body(x), "msgId"));
                return gson.toJsonTree("");
            default:
                return null;
        }
    }

    private static JsonObject reportInfo(JsonObject report) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"provinceName", "cityName", "districtName", "street", "createTime"}) {
            info.addProperty(key, str(report, key));
        }
        return info;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject body(HttpExchange x) throws IOException {
        JsonElement e = new JsonParser().parse(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(HttpExchange x) {
        Map<String, String> params = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private BufferedImage captcha(String code) {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 120, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            g.drawString(code.substring(i, i + 1), 10 + i * 26, 28 + random.nextInt(8) - 4);
        }
        g.dispose();
        return image;
    }

    private static BufferedImage picture(int width, int height, String text) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, new Color(33, 150, 243), width, height, new Color(0, 188, 212)));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height / 4));
        g.drawString(text, width / 12, height * 3 / 5);
        g.dispose();
        return image;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
