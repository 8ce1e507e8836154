// Stand-in for the app's content server (articles, quizzes, images, audio, remote-config document).
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves files from stubs/contentserver/data (relative to the project dir) on 127.0.0.1.
 * Clients reach it as a proxy (http.proxyHost/http.proxyPort), so request lines carry absolute
 * URLs for host content.example; only the path and query are used.
 */
public final class ContentServer {
    static final Path DATA = Path.of("stubs", "contentserver", "data");
    static final Pattern VALUES = Pattern.compile("(articleid|quiztypeid)=(\\d+)");
    static final Pattern FILE = Pattern.compile("/(images|audio|config)/[a-z0-9-]+\\.(png|wav|json)");
    static final Map<String, String> TYPES = Map.of(
            "png", "image/png", "wav", "audio/wav", "json", "application/json; charset=utf-8");

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts the server on the given port (0 picks a free one) and returns the bound port. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ContentServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        Path file = null;
        if (path.equals("/TCPContent/ContentTe/Values") && query != null) {
            Matcher m = VALUES.matcher(query);
            if (m.matches()) {
                file = DATA.resolve("values").resolve(m.group(1) + "-" + m.group(2) + ".json");
            }
        } else if (FILE.matcher(path).matches()) {
            file = DATA.resolve(path.substring(1));
        }
        try (exchange) {
            if (!exchange.getRequestMethod().equals("GET") || file == null || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String name = file.toString();
            exchange.getResponseHeaders().set("Content-Type", TYPES.get(name.substring(name.lastIndexOf('.') + 1)));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
