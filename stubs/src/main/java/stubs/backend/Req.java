/*
 * Part of the replacement for the app's own backend (see Backend): one HTTP request as the
 * handlers see it. Path segments, query, headers, a JSON body or the parts of a multipart/form-data
 * body (parsed here; OkHttp 3.14.9 has no MultipartReader).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps one HttpExchange: the constructor reads the path into percent-decoded segments with a
 * leading v1 dropped, the query into a map, the Host header with a fixed fallback and the whole
 * body, while a multipart/form-data body is split into parts only on the first call that needs
 * them and then kept for later calls.
 */
final class Req {

    /** One part of a multipart body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** Raw bytes answered as they are (images). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Gson GSON = new Gson();

    final String method;
    /** Path segments after /v1/, percent-decoded one by one. */
    final List<String> segments = new ArrayList<>();
    final Map<String, String> query = new HashMap<>();
    /** Values captured by the route's {names}. */
    final Map<String, String> params = new HashMap<>();
    final String host;
    private final HttpExchange exchange;
    private final byte[] body;
    private List<Part> parts;

    Req(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String raw = exchange.getRequestURI().getRawPath();
        for (String s : raw.split("/")) {
            if (!s.isEmpty()) segments.add(decode(s, false));
        }
        if (!segments.isEmpty() && segments.get(0).equals("v1")) segments.remove(0);
        String rq = exchange.getRequestURI().getRawQuery();
        if (rq != null) {
            for (String pair : rq.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) query.put(decode(pair, true), "");
                else query.put(decode(pair.substring(0, eq), true), decode(pair.substring(eq + 1), true));
            }
        }
        String h = exchange.getRequestHeaders().getFirst("Host");
        this.host = h == null ? "cloud.app.example:8080" : h;
        this.body = readAll(exchange.getRequestBody());
    }

    String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    long headerLong(String name) {
        return toLong(header(name));
    }

    int headerInt(String name) {
        return (int) toLong(header(name));
    }

    String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    long paramLong(String name) {
        return toLong(param(name));
    }

    String query(String name) {
        String v = query.get(name);
        return v == null ? "" : v;
    }

    /** The page asked for; a missing or bad page is page 1. */
    int page() {
        long p = toLong(query("page"));
        return p < 1 ? 1 : (int) p;
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    <T> T json(Class<T> type) {
        T t = GSON.fromJson(bodyText(), type);
        if (t == null) throw new IllegalArgumentException("empty body");
        return t;
    }

    /** The JSON text part called name, read as type; null if there is no such part. */
    <T> T partJson(String name, Class<T> type) {
        Part p = part(name);
        return p == null ? null : GSON.fromJson(p.text(), type);
    }

    Part part(String name) {
        for (Part p : parts()) {
            if (p.name.equals(name) && p.filename == null) return p;
        }
        return null;
    }

    /** The file parts, whatever their field name, in the order sent. */
    List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part p : parts()) {
            if (p.filename != null && p.bytes.length > 0) files.add(p);
        }
        return files;
    }

    Part firstFile() {
        List<Part> files = files();
        return files.isEmpty() ? null : files.get(0);
    }

    List<Part> parts() {
        if (parts == null) parts = parseMultipart(header("Content-Type"), body);
        return parts;
    }

    static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> result = new ArrayList<>();
        String boundary = attribute(contentType, "boundary");
        if (!contentType.toLowerCase().startsWith("multipart/") || boundary == null) return result;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineEnd(body, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), contentStart);
            if (next < 0) break;
            String disposition = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase();
                if (key.equals("content-disposition")) disposition = line.substring(colon + 1);
                else if (key.equals("content-type")) type = line.substring(colon + 1).trim();
            }
            String name = disposition == null ? null : attribute(disposition, "name");
            String filename = disposition == null ? null : attribute(disposition, "filename");
            result.add(new Part(name == null ? "" : name, filename, type,
                    Arrays.copyOfRange(body, contentStart, next)));
            pos = next + 2;
        }
        return result;
    }

    /** attribute(`form-data; name="post"`, "name") is "post". */
    private static String attribute(String header, String attr) {
        if (header == null) return null;
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(attr)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
