// Stand-in for the app's REST servers (used for local runs and tests only): the small HTTP plumbing
// of StandInServer: one request as the handlers see it, errors in the servers' shapes, routes.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    private Http() {}

    /** One incoming call: method, path (without the service prefix), query, headers, body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final Map<String, List<String>> headers;
        final byte[] body;
        final String host;
        List<String> params = new ArrayList<>();
        StandInServer.User user;

        Req(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body, String host) {
            this.method = method;
            this.path = path;
            this.query = parseQuery(rawQuery);
            this.headers = headers;
            this.body = body;
            this.host = host;
        }

        String param(int i) { return params.get(i); }

        long longParam(int i) {
            try {
                return Long.parseLong(params.get(i));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Not a number: " + params.get(i));
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qAll(String name) {
            List<String> v = query.get(name);
            return v == null ? List.of() : v;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            String t = text().trim();
            if (t.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(t);
                if (!e.isJsonObject()) throw new ApiError(400, "The body must be a JSON object");
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof ApiError) throw e;
                throw new ApiError(400, "The body is not valid JSON");
            }
        }
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** An answer other than 200. The main API's shape is {"error":{"code":..,"message":..}}. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }

        JsonObject body() {
            JsonObject inner = new JsonObject();
            inner.addProperty("code", status);
            inner.addProperty("message", getMessage());
            JsonObject o = new JsonObject();
            o.add("error", inner);
            return o;
        }
    }

    /** The classroom API's error shape: {"name","message","code","type"} (type: ClassroomApiError.ErrorType). */
    static final class ClassroomError extends ApiError {
        final String type;

        ClassroomError(int status, String type, String message) {
            super(status, message);
            this.type = type;
        }

        @Override
        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("name", type);
            o.addProperty("message", getMessage());
            o.addProperty("code", status);
            o.addProperty("type", type);
            return o;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** A route: method + path pattern; {x} matches one segment. */
    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            StringBuilder re = new StringBuilder("^");
            for (String part : template.split("(?=\\{)|(?<=\\})")) {
                if (part.startsWith("{") && part.endsWith("}")) re.append("([^/]+)");
                else re.append(Pattern.quote(part));
            }
            re.append("/?$");
            this.pattern = Pattern.compile(re.toString());
            this.open = open;
            this.handler = handler;
        }

        List<String> match(String method, String path) {
            if (!this.method.equals(method)) return null;
            Matcher m = pattern.matcher(path);
            if (!m.matches()) return null;
            List<String> ps = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) ps.add(decode(m.group(i)));
            return ps;
        }
    }

    /** A multipart/form-data body split into its parts (name -> bytes). */
    static Map<String, byte[]> multipart(Req r) {
        String ct = r.header("Content-Type");
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (ct == null || !ct.contains("boundary=")) throw new ApiError(400, "Expected a multipart body");
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String hdr = new String(b, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(hdr);
            String name = m.find() ? m.group(1) : "part" + parts.size();
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2);
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(b, dataStart, data, 0, data.length);
            parts.put(name, data);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
