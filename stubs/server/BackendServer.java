// Small replacement for the maker's backend servers (config, weather, memes, navigation, statistics upload ...),
// which cannot be had. It answers each request path from the data folder that a run gives it: a GET or POST to
// /a/b/c answers the file <data>/a/b/c.json (or <data>/a/b/c) with 200; a path without a file answers 404.
// Start: java -cp app/target/classes server.BackendServer <port> <data folder>; the app's host setting
// (system property app.host, UserSessionHolder) then points at http://localhost:<port>.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BackendServer {
    private final HttpServer server;
    private final File dataDir;

    public BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** http://localhost:port, for the app's host setting. */
    public String getHost() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        File file = dataFile(path);
        byte[] body;
        int status;
        if (file != null) {
            status = 200;
            body = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
            body = ("{\"msg\":\"no data for " + path.replace("\"", "") + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The data file of a request path, or null; paths outside the data folder have none. */
    private File dataFile(String path) throws IOException {
        for (String name : new String[]{path + ".json", path}) {
            File file = new File(dataDir, name).getCanonicalFile();
            if (file.isFile() && file.toPath().startsWith(dataDir.toPath())) {
                return file;
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: BackendServer <port> <data folder>");
            System.exit(2);
        }
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), new File(args[1]));
        server.start();
        System.out.println("Backend on " + server.getHost() + " answering from " + server.dataDir);
    }
}
