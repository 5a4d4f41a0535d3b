package standin;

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
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the app's HTTP API servers, which are not reachable here: a small HTTP server on
 * loopback. A request for http(s)://HOST/PATH arrives as /HOST/PATH (see {@link #redirect()}).
 * GET answers what was last written to the path, else the data file stubs/api/HOST/PATH (served
 * as it is, with byte ranges) or stubs/api/HOST/PATH.json; the query string is not used.
 * POST, PUT and PATCH store their body (JSON, or form fields as a JSON object) so a later GET
 * shows it: when the path's document is {"data": ...}, the body goes into its "data"; POST adds
 * it to a list there ("data" or "data.items"), PATCH merges its fields, PUT and POST otherwise
 * replace it. DELETE removes the path, so a later GET answers 404. A server's answer that is not
 * the stored document comes from stubs/api/HOST/PATH.METHOD.json (post, put, patch, delete). The
 * live rooms' chat server ({@link ChatStandIn}) runs beside it.
 */
public final class ApiStandIn {

  /** The setting: the stand-in's base URL. When set, every API request of the app goes to it. */
  public static final String PROPERTY = "api.standin.url";

  private static HttpServer server;
  private static final Map<String, JsonElement> written = new ConcurrentHashMap<>();
  private static final JsonElement DELETED = new JsonPrimitive("deleted");

  private ApiStandIn() {
  }

  /** Starts a fresh stand-in serving the files under stubs/api and sets {@link #PROPERTY}. */
  public static synchronized String start() throws IOException {
    stop();
    final File root = new File("stubs/api");
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.setExecutor(Executors.newCachedThreadPool());
    server.createContext("/", exchange -> {
      try {
        handle(root, exchange);
      } catch (RuntimeException e) {
        send(exchange, 500, error(500, String.valueOf(e)));
      } finally {
        exchange.close();
      }
    });
    server.start();
    try {
      ChatStandIn.start();
    } catch (InterruptedException e) {
      throw new IOException(e);
    }
    String url = "http://127.0.0.1:" + server.getAddress().getPort();
    System.setProperty(PROPERTY, url);
    return url;
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
    ChatStandIn.stop();
    written.clear();
    System.clearProperty(PROPERTY);
  }

  /**
   * Added to each OkHttp client of the app: while {@link #PROPERTY} is set, sends the request to
   * the stand-in, with the original host as the first path segment; else leaves it as it is.
   */
  public static Interceptor redirect() {
    return chain -> {
      Request request = chain.request();
      String base = System.getProperty(PROPERTY);
      if (base == null) {
        return chain.proceed(request);
      }
      HttpUrl to = HttpUrl.parse(base);
      HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port())
          .encodedPath("/" + request.url().host() + request.url().encodedPath()).build();
      return chain.proceed(request.newBuilder().url(url).build());
    };
  }

  private static void handle(File root, HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
    String method = exchange.getRequestMethod();
    if (path.contains("..")) {
      send(exchange, 400, error(400, "bad path"));
      return;
    }
    if (method.equals("GET") || method.equals("HEAD")) {
      File raw = new File(root, path);
      JsonElement doc = current(root, path);
      if (doc == null && raw.isFile() && !written.containsKey(path)) {
        sendFile(exchange, raw);
      } else if (doc == null) {
        send(exchange, 404, error(404, "nothing at " + path));
      } else {
        send(exchange, 200, doc);
        ChatStandIn.onApiRequest(path, exchange.getRequestURI().getRawQuery(), doc);
      }
      return;
    }
    if (method.equals("DELETE")) {
      JsonElement doc = current(root, path);
      written.put(path, DELETED);
      File answer = new File(root, path + ".delete.json");
      if (answer.isFile()) {
        doc = new JsonParser().parse(new String(Files.readAllBytes(answer.toPath()), StandardCharsets.UTF_8));
      }
      send(exchange, 200, doc != null ? doc : new JsonObject());
      return;
    }
    JsonElement body = parseBody(exchange);
    JsonElement doc = current(root, path);
    if (doc != null && doc.isJsonObject() && doc.getAsJsonObject().has("data")) {
      JsonObject envelope = doc.getAsJsonObject();
      envelope.add("data", write(method, envelope.get("data"), body));
    } else {
      doc = write(method, doc, body);
    }
    written.put(path, doc);
    // A server's answer that is not the stored document (a sign-in answering with the user):
    // stubs/api/HOST/PATH.METHOD.json, when there is one.
    File answer = new File(root, path + "." + method.toLowerCase() + ".json");
    if (answer.isFile()) {
      send(exchange, 200, new JsonParser().parse(new String(Files.readAllBytes(answer.toPath()), StandardCharsets.UTF_8)));
      return;
    }
    send(exchange, 200, doc);
  }

  /** What a GET of the path shows now, or null; a copy the caller may change. */
  private static JsonElement current(File root, String path) throws IOException {
    JsonElement doc = written.get(path);
    if (doc == DELETED) {
      return null;
    }
    if (doc != null) {
      return doc.deepCopy();
    }
    File file = new File(root, path + ".json");
    if (!file.isFile()) {
      return null;
    }
    return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
  }

  private static JsonElement write(String method, JsonElement target, JsonElement body) {
    if (target == null || target.isJsonNull() || method.equals("PUT")) {
      return body;
    }
    if (method.equals("POST") && target.isJsonArray()) {
      target.getAsJsonArray().add(body);
      return target;
    }
    if (method.equals("POST") && target.isJsonObject() && target.getAsJsonObject().get("items") instanceof JsonArray) {
      target.getAsJsonObject().getAsJsonArray("items").add(body);
      return target;
    }
    if (method.equals("PATCH") && target.isJsonObject() && body.isJsonObject()) {
      for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
        target.getAsJsonObject().add(field.getKey(), field.getValue());
      }
      return target;
    }
    return body;
  }

  private static JsonElement parseBody(HttpExchange exchange) throws IOException {
    String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
    String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
    if (type.startsWith("application/x-www-form-urlencoded")) {
      JsonObject fields = new JsonObject();
      for (String pair : text.split("&")) {
        if (!pair.isEmpty()) {
          String[] kv = pair.split("=", 2);
          fields.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
      }
      return fields;
    }
    if (text.isEmpty()) {
      return new JsonObject();
    }
    try {
      return new JsonParser().parse(text);
    } catch (RuntimeException notJson) {
      return new JsonPrimitive(text);
    }
  }

  /** Serves a file as it is; a "Range: bytes=N-" request gets the rest from byte N (206). */
  private static void sendFile(HttpExchange exchange, File file) throws IOException {
    long length = file.length();
    long from = 0;
    String range = exchange.getRequestHeaders().getFirst("Range");
    if (range != null && range.matches("bytes=\\d+-\\d*")) {
      from = Long.parseLong(range.substring(6, range.indexOf('-')));
      if (from >= length) {
        exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
        exchange.sendResponseHeaders(416, -1);
        return;
      }
      exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
    }
    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
    exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
    boolean head = exchange.getRequestMethod().equals("HEAD");
    exchange.sendResponseHeaders(from > 0 ? 206 : 200, head ? -1 : length - from);
    if (head) {
      return;
    }
    try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
      in.seek(from);
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
    }
  }

  private static JsonObject error(int code, String message) {
    JsonObject error = new JsonObject();
    error.addProperty("code", code);
    error.addProperty("message", message);
    return error;
  }

  private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
    byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    boolean head = exchange.getRequestMethod().equals("HEAD");
    exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
    if (!head) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    int n;
    while ((n = in.read(buffer)) > 0) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }
}
