// Stand-in for the app's backend (not available here): a small HTTP server on 127.0.0.1 (port
// 8089 by default, where the app's base_url points) answering the app's ApiService calls from the
// in-memory State. Run: java -cp ... backend.BackendServer [port]; tests call start(port)/stop().
// Its threads are daemons, so it ends with its JVM. No SMS gateway exists: codes are printed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every request runs under a lock on the shared State, first resetting its base URL from the Host
 * header. GET requests serve stored uploads or build a contract PDF. Other requests go to upload
 * (multipart posts to api/files/upload) or to Api.call, with the body unwrapped by body(). Replies
 * are a code/msg/data envelope sent with HTTP 200, including refusals and unexpected errors (code
 * 500); only a refusal with code 404 becomes an HTTP 404. State is set only in start, so handle
 * and encrypt need start to have run.
 */
public class BackendServer {
    private static HttpServer server;
    private static State state;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Thread.currentThread().join();
    }

    public static synchronized void start(int port) throws IOException, InterruptedException {
        if (server != null) return;
        state = Seed.load();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", BackendServer::handle);
        // The dispatcher thread (which also runs the handler) takes the daemon flag of the
        // thread that starts it.
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        server = s;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** The last SMS code "sent" to this phone, or null. */
    public static String lastSmsCode(String phone) {
        if (state == null) return null;
        synchronized (state) {
            return state.lastSms.get(phone);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            byte[] in = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            synchronized (state) {
                state.base = "http://" + (host != null ? host : "localhost:" + server.getAddress().getPort()) + "/";
                if ("GET".equals(ex.getRequestMethod())) {
                    get(ex, path);
                    return;
                }
                JsonObject reply = new JsonObject();
                try {
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    Object data = type != null && type.startsWith("multipart/") && "api/files/upload".equals(path)
                            ? upload(in, type) : Api.call(state, path, body(in), ex.getRequestHeaders().getFirst("token"));
                    reply.addProperty("code", "200");
                    reply.addProperty("msg", "操作成功");
                    reply.add("data", data instanceof String ? new JsonPrimitive((String) data) : (JsonElement) data);
                } catch (State.Refused r) {
                    if ("404".equals(r.code)) {
                        send(ex, 404, "text/plain", r.getMessage().getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    reply.addProperty("code", r.code);
                    reply.addProperty("msg", r.getMessage());
                }
                send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "500");
            reply.addProperty("msg", "服务器错误");
            send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The request's parameters: a plain JSON object, or the JSON inside {"_data": Base64(JSON)},
     * {"_data": "<JSON text>"} or {"json": "<JSON text>"}.
     */
    private static JsonElement body(byte[] in) {
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = new JsonParser().parse(text);
        if (!e.isJsonObject()) return e;
        JsonElement inner = e.getAsJsonObject().has("_data") ? e.getAsJsonObject().get("_data") : e.getAsJsonObject().get("json");
        if (inner == null || !inner.isJsonPrimitive()) return inner != null ? inner : e;
        String wrapped = inner.getAsString().trim();
        if (!wrapped.startsWith("{") && !wrapped.startsWith("[")) {
            wrapped = new String(Base64.getMimeDecoder().decode(wrapped), StandardCharsets.UTF_8);
        }
        return new JsonParser().parse(wrapped);
    }

    /** Stores each file part of a multipart upload and answers [{oid, url, name}] in order. */
    private static JsonArray upload(byte[] in, String type) throws IOException {
        byte[] boundary = ("--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        JsonArray out = new JsonArray();
        int at = indexOf(in, boundary, 0);
        while (at >= 0) {
            int headEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = indexOf(in, boundary, at + boundary.length);
            if (headEnd < 0 || next < 0) break;
            String head = new String(in, at, headEnd - at, StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (m.find()) {
                String name = new File(m.group(1)).getName();
                JsonObject file = new JsonObject();
                file.addProperty("name", name);
                state.insert("files", "oid", file);
                File stored = new File(state.fileDir, file.get("oid").getAsInt() + "-" + name.replaceAll("[^\\w.-]", "_"));
                stored.deleteOnExit();
                Files.write(stored.toPath(), java.util.Arrays.copyOfRange(in, headEnd + 4, next - 2));
                file.addProperty("path", stored.getPath());
                file.addProperty("url", state.base + "files/" + file.get("oid").getAsInt() + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
                JsonObject bean = new JsonObject();
                bean.add("oid", file.get("oid"));
                bean.add("url", file.get("url"));
                bean.add("name", file.get("name"));
                out.add(bean);
            }
            at = next;
        }
        if (out.size() == 0) throw State.no("请选择要上传的文件");
        return out;
    }

    /** GET files/<oid>/<name> serves an upload; GET pact/<id>.pdf the contract as a PDF. */
    private static void get(HttpExchange ex, String path) throws IOException {
        Matcher file = Pattern.compile("files/(\\d+)/.*").matcher(path);
        Matcher pact = Pattern.compile("pact/(\\d+)\\.pdf").matcher(path);
        JsonObject row;
        if (file.matches() && (row = state.find("files", "oid", file.group(1))) != null) {
            String mime = Files.probeContentType(new File(State.s(row, "path")).toPath());
            send(ex, 200, mime != null ? mime : "application/octet-stream", Files.readAllBytes(new File(State.s(row, "path")).toPath()));
        } else if (pact.matches() && (row = state.find("orders", "pactId", pact.group(1))) != null) {
            send(ex, 200, "application/pdf", pdf(row));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A one-page PDF of the contract's codes, amounts and signatures (ASCII text only). */
    private static byte[] pdf(JsonObject o) {
        String[] lines = {"Purchase contract " + State.s(o, "pactCode"), "Order " + State.s(o, "orderCode"),
                "Total " + State.s(o, "pactMoney") + " CNY", "First payment " + State.s(o, "pactFirstMoney") + " CNY",
                "Final payment " + State.s(o, "pactFinalMoney") + " CNY", "Created " + State.s(o, "createTime"),
                "Seller signed: " + (State.i(o, "bothStatus") >= 1 ? State.s(o, "sellerSignTime") + " " : "no"),
                "Buyer signed: " + (State.i(o, "bothStatus") >= 2 ? State.s(o, "buyerSignTime") + " " : "no")};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td 22 TL\n");
        for (String line : lines) text.append('(').append(line.replaceAll("[^ -~]|[()\\\\]", "")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int k = 0; k < objects.length; k++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(k + 1).append(" 0 obj\n").append(objects[k]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Encrypts as the app's AES256Util.decrypt reads it: key = SHA-256 of the key text, AES/CBC/
     * PKCS5Padding, a random 16-byte IV before the cipher text, all in standard Base64.
     */
    static String encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[16];
        state.random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + sealed.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(sealed, 0, all, 16, sealed.length);
        return Base64.getEncoder().encodeToString(all);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int k = from; k <= data.length - part.length; k++) {
            for (int j = 0; j < part.length; j++) if (data[k + j] != part[j]) continue outer;
            return k;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
