// Stand-in for the app's server (not part of the app): run with java stubs/server/MediaServiceServer.java PORT [adconfig.json].
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's media service (run on its own, not part of the app):
 * {@code java stubs/server/MediaServiceServer.java <port> [adconfig.json]}; the app reaches it with
 * {@code -Dmedia.service.url=http://<host>:<port>/d/}.
 * <ul>
 * <li>{@code POST .../api/queryAdIdByPackage} (form field packageName): the object stored under that
 * package name in the JSON file, or {@code {"code":404,"status":0,...}} for an unknown one.</li>
 * <li>{@code GET .../api/download?url=...}: fetches the link and returns the video found there: the
 * file itself, or for an HTML page the first {@code <video>} src (else its first {@code <source>}
 * src), resolved against the page.</li>
 * </ul>
 */
public class MediaServiceServer {

    private static final Pattern VIDEO = Pattern.compile("<video\\b([^>]*)>(.*?)(?:</video>|$)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern SOURCE = Pattern.compile("<source\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("\\ssrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
            Pattern.CASE_INSENSITIVE);
    private static final HttpClient client = HttpClient.newBuilder()
            .followRedirects(HttpClient.Redirect.NORMAL).build();
    private static String config = "{}";

    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            config = Files.readString(Path.of(args[1]));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", MediaServiceServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("MediaServiceServer on port " + args[0]);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            Map<String, String> params = params(exchange);
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/api/queryAdIdByPackage")) {
                String entry = entry(config, params.get("packageName"));
                reply(exchange, 200, "application/json", entry != null ? entry
                        : "{\"code\":404,\"status\":0,\"msg\":\"unknown package\"}");
            } else if (path.endsWith("/api/download")) {
                download(exchange, params.get("url"));
            } else {
                reply(exchange, 404, "application/json", "{\"code\":404,\"msg\":\"no such api\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 502, "application/json", "{\"code\":502,\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static void download(HttpExchange exchange, String url) throws Exception {
        HttpResponse<byte[]> response = fetch(url);
        String type = response.headers().firstValue("Content-Type").orElse("application/octet-stream");
        if (type.contains("html")) {
            String src = videoSource(new String(response.body(), UTF_8));
            if (src == null) {
                reply(exchange, 404, "application/json", "{\"code\":404,\"msg\":\"no video on the page\"}");
                return;
            }
            response = fetch(response.uri().resolve(src).toString());
            type = response.headers().firstValue("Content-Type").orElse("application/octet-stream");
        }
        if (response.statusCode() / 100 != 2) {
            reply(exchange, 502, "application/json", "{\"code\":502,\"msg\":\"fetch " + response.statusCode() + "\"}");
            return;
        }
        reply(exchange, 200, type, response.body());
    }

    private static HttpResponse<byte[]> fetch(String url) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
    }

    /**
     * The first video tag's src, else the src of its first source tag, else null.
     */
    private static String videoSource(String html) {
        Matcher video = VIDEO.matcher(html);
        if (!video.find()) {
            return null;
        }
        String src = attribute(video.group(1));
        if (src == null) {
            Matcher source = SOURCE.matcher(video.group(2));
            src = source.find() ? attribute(source.group(1)) : null;
        }
        return src == null || src.isEmpty() ? null : src.replace("&amp;", "&");
    }

    private static String attribute(String attributes) {
        Matcher m = SRC.matcher(attributes);
        return !m.find() ? null : m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
    }

    /**
     * The JSON object stored under key in the config text, found by matching braces, or null.
     */
    private static String entry(String json, String key) {
        Matcher m = key == null ? null : Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\\{").matcher(json);
        if (m == null || !m.find()) {
            return null;
        }
        boolean inString = false;
        for (int i = m.end() - 1, depth = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return json.substring(m.end() - 1, i + 1);
            }
        }
        return null;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        reply(exchange, status, type, body.getBytes(UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
