// Stands in for the shop's back end: the HTTPS listener, a small JSON reader/writer, multipart and file serving.
// The shop's state and endpoints are in Shop.java. Run by start.sh (JDK only, no libraries).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {
    static final String[] BASES = {"/wine-api/api/", "/wine-framework/api/"};
    static final java.nio.charset.Charset U8 = StandardCharsets.UTF_8, L1 = StandardCharsets.ISO_8859_1;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "443"));
        // started by the build: ends with the build's JVM
        String parent = System.getProperty("parent", "");
        if (!parent.isEmpty()) ProcessHandle.of(Long.parseLong(parent)).ifPresent(h -> h.onExit().thenRun(() -> System.exit(0)));
        String dir = System.getProperty("dir", "target/stub-server");
        char[] pw = System.getProperty("storepass", "stubpass").toCharArray();
        Shop shop = new Shop((M) Json.parse(Files.readString(Path.of(System.getProperty("seed", "stubs/server/seed.json")))),
                Path.of(dir, "uploads"));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir + "/keystore.p12")) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("addr", "127.0.0.1"), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ex -> {
            try {
                handle(shop, ex);
            } catch (Throwable t) {
                t.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(U8));
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("shop stand-in on https://127.0.0.1:" + port);
    }

    static void handle(Shop shop, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String base = "https://" + ex.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/files/")) {
            String name = path.substring(7).replaceAll("[^\\w.-]", "_");
            Path f = shop.dir.resolve(name);
            send(ex, 200, "image/png", Files.exists(f) ? Files.readAllBytes(f) : png(name, 64));
            return;
        }
        M p = new M();
        form(ex.getRequestURI().getRawQuery(), p);
        if (path.equals("/stub/qr.png")) {
            // The QR image is a grid of random blocks seeded from the scene value: 21×21 cells of
            // 4×4 pixels each. It has no finder patterns, so unlike a real QR code it cannot be
            // scanned.
            send(ex, 200, "image/png", png(p.s("scene"), 21));
            return;
        }
        List<Object[]> files = new ArrayList<>();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, U8).trim();
        if (ct.contains("multipart") || text.startsWith("--")) multipart(body, ct, p, files);
        else if (text.startsWith("{")) p.putAll((M) Json.parse(text));
        else if (!text.isEmpty()) form(text, p);
        String api = path.startsWith("/stub/") ? path.substring(1) : null;
        for (String b : BASES) if (path.startsWith(b)) api = path.substring(b.length());
        Object reply = api == null ? Shop.err(404, "no such path") : shop.call(api, p, ex.getRequestHeaders().getFirst("X-Nideshop-Token"), files, base);
        send(ex, 200, "application/json; charset=UTF-8", Json.write(reply).getBytes(U8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    static void form(String q, M p) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), U8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), U8));
        }
    }

    // 每个带文件名的部分、名为 file 的部分或无名部分都算文件, 其余是表单字段
    static void multipart(byte[] body, String ct, M p, List<Object[]> files) {
        String s = new String(body, L1);
        int bi = ct.indexOf("boundary=");
        String boundary = bi >= 0 ? ct.substring(bi + 9).replace("\"", "").split(";")[0] : s.substring(2, s.indexOf("\r\n"));
        for (String part : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (fn == null && name != null && !name.equals("file")) p.put(name, new String(data.getBytes(L1), U8));
            else files.add(new Object[]{fn == null ? "file" : fn, data.getBytes(L1)});
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // 占位图片: 由名字决定的 n×n 色块图案 (商品图与二维码)
    static byte[] png(String seed, int n) throws IOException {
        BufferedImage img = new BufferedImage(n * 4, n * 4, BufferedImage.TYPE_INT_RGB);
        java.util.Random r = new java.util.Random(seed.hashCode());
        Color c = new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200));
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                int rgb = r.nextBoolean() ? c.getRGB() : Color.WHITE.getRGB();
                for (int k = 0; k < 16; k++) img.setRGB(x * 4 + k % 4, y * 4 + k / 4, rgb);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

/** A JSON object: an insertion-ordered map with typed getters that accept numbers or numeric strings. */
class M extends LinkedHashMap<String, Object> {
    M p(String k, Object v) {
        put(k, v);
        return this;
    }

    String s(String k) {
        Object v = get(k);
        return v == null ? "" : v instanceof Double ? Json.num((Double) v) : v.toString();
    }

    double d(String k) {
        Object v = get(k);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int i(String k) {
        return (int) d(k);
    }

    long l(String k) {
        return (long) d(k);
    }

    @SuppressWarnings("unchecked")
    List<M> list(String k) {
        Object v = get(k);
        if (!(v instanceof List)) put(k, v = new ArrayList<M>());
        return (List<M>) v;
    }

    @SuppressWarnings("unchecked")
    List<Object> objs(String k) {
        return (List<Object>) (List<?>) list(k);
    }
}

/** Minimal JSON: objects become M, arrays ArrayList, integers Long, other numbers Double. Keys starting with "_" are not written. */
class Json {
    final String s;
    int i;

    Json(String s) {
        this.s = s;
    }

    static Object parse(String s) {
        return new Json(s).value();
    }

    void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    Object value() {
        ws();
        char c = s.charAt(i);
        if (c == '{') {
            M m = new M();
            i++;
            ws();
            if (s.charAt(i) == '}') {
                i++;
                return m;
            }
            do {
                String k = (String) value();
                ws();
                i++;
                m.put(k, value());
                ws();
            } while (s.charAt(i++) == ',');
            return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            i++;
            ws();
            if (s.charAt(i) == ']') {
                i++;
                return l;
            }
            do {
                l.add(value());
                ws();
            } while (s.charAt(i++) == ',');
            return l;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            i++;
            for (char ch; (ch = s.charAt(i++)) != '"'; b.append(ch))
                if (ch == '\\') {
                    ch = s.charAt(i++);
                    if (ch == 'u') {
                        ch = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if ("nrtbf".indexOf(ch) >= 0) ch = "\n\r\t\b\f".charAt("nrtbf".indexOf(ch));
                }
            return b.toString();
        }
        for (String w : new String[]{"true", "false", "null"})
            if (s.startsWith(w, i)) {
                i += w.length();
                return w.equals("null") ? null : w.equals("true");
            }
        int st = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(st, i);
        if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + st);
        return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
    }

    static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    static String write(Object o) {
        StringBuilder b = new StringBuilder();
        w(o, b);
        return b.toString();
    }

    static void w(Object o, StringBuilder b) {
        if (o instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (e.getKey().toString().startsWith("_")) continue;
                b.append(sep);
                w(e.getKey().toString(), b);
                b.append(':');
                w(e.getValue(), b);
                sep = ",";
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object x : (Collection<?>) o) {
                b.append(sep);
                w(x, b);
                sep = ",";
            }
            b.append(']');
        } else if (o instanceof String) {
            b.append('"');
            for (char c : ((String) o).toCharArray())
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            b.append('"');
        } else if (o instanceof Double) b.append(num((Double) o));
        else b.append(o);
    }
}
