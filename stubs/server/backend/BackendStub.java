// Stand-in for the app's backend server (the real one is not available here): HTTP transport and envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers POST .../api/v9 (any host) with the JSON envelope that ApiResponse reads:
 * action, result_code, result_message, result_data, reject_function. Always HTTP 200 with Content-Length.
 * The command is the request's "action"; photo uploads come as an X-U-Packet body. State lives in {@link BackendState}.
 */
public final class BackendStub {
    public static final int DEFAULT_PORT = 22390;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final BackendState state = new BackendState();
    private HttpServer server;
    private ExecutorService executor;
    private byte[] aesKey; // null: encryption off (the app's setting keeps it off)

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        BackendStub stub = new BackendStub();
        stub.state.verbose = true;
        stub.start(host, port);
        System.out.println("Backend stand-in listening on http://" + host + ":" + stub.getPort() + "/api/v9");
    }

    /** Starts on 127.0.0.1; port 0 picks a free port (see {@link #getPort()}). */
    public BackendStub start(int port) throws IOException { return start("127.0.0.1", port); }

    public synchronized BackendStub start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    public int getPort() { return server.getAddress().getPort(); }

    /** The state behind the replies, e.g. to read a generated password ({@link BackendState#passwordOf}). */
    public BackendState state() { return state; }

    /** Turns on AES/CBC/PKCS5 with IV "encryptionIntVec" for bodies sent with Content-Encoding: rb. */
    public void setAesKey(byte[] key) { aesKey = key; }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestURI().getPath().endsWith("/api/v9")) { plain(ex, 404, "not found"); return; }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) { plain(ex, 405, "POST only"); return; }
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean encrypted = "rb".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"));
            String token = ex.getRequestHeaders().getFirst("X-App-Token");
            JsonObject reply;
            if (encrypted && aesKey == null) {
                reply = envelope("", BackendState.Reply.error(400, "ENCRYPTION_NOT_CONFIGURED"));
                encrypted = false;
            } else {
                if (encrypted) body = aes(Cipher.DECRYPT_MODE, body);
                String packet = ex.getRequestHeaders().getFirst("X-U-Packet");
                reply = packet != null ? photoPacket(packet, body, token) : json(body, token);
            }
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            if (encrypted) { out = aes(Cipher.ENCRYPT_MODE, out); ex.getResponseHeaders().set("Content-Encoding", "rb"); }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length); // fixed length: the app's HttpConnection needs Content-Length
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private JsonObject json(byte[] body, String token) {
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return envelope("", BackendState.Reply.error(400, "BAD_REQUEST: body is not a JSON object"));
        }
        String action = req.has("action") && req.get("action").isJsonPrimitive() ? req.get("action").getAsString() : "";
        return envelope(action, state.handle(action, req, token));
    }

    /** Body = Base64(header JSON) + Base64(image), X-U-Packet = "len1;len2;" (server.md §1.5). */
    private JsonObject photoPacket(String packet, byte[] body, String token) {
        try {
            String[] lens = packet.split(";");
            int l1 = Integer.parseInt(lens[0].trim()), l2 = Integer.parseInt(lens[1].trim());
            if (l1 + l2 > body.length) throw new IllegalArgumentException("packet shorter than X-U-Packet says");
            String head = new String(Base64.getDecoder().decode(new String(body, 0, l1, StandardCharsets.US_ASCII)), StandardCharsets.UTF_8);
            String image = new String(body, l1, l2, StandardCharsets.US_ASCII);
            Base64.getDecoder().decode(image); // must be valid Base64
            JsonObject header = JsonParser.parseString(head).getAsJsonObject();
            String action = header.has("action") ? header.get("action").getAsString() : "";
            return envelope(action, state.photoUpload(action, header, image, token));
        } catch (RuntimeException e) {
            return envelope("", BackendState.Reply.error(400, "BAD_PACKET: " + e.getMessage()));
        }
    }

    private static JsonObject envelope(String action, BackendState.Reply r) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("result_code", r.code);
        o.addProperty("result_message", r.message);
        if (r.data != null) o.add("result_data", r.data);
        if (r.reject != null) o.add("reject_function", r.reject);
        if (r.sync != null) o.add("sync_info", r.sync);
        JsonObject sys = new JsonObject();
        sys.addProperty("is_slave", false);
        sys.addProperty("to_main_host", false);
        o.add("system_data", sys);
        return o;
    }

    private byte[] aes(int mode, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        c.init(mode, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec("encryptionIntVec".getBytes(StandardCharsets.US_ASCII)));
        return c.doFinal(in);
    }

    private static void plain(HttpExchange ex, int status, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
    }

    static JsonElement tree(Object o) { return GSON.toJsonTree(o); }
}
