package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the app's HTTP API servers, which are not reachable here: a small HTTP server on
 * loopback. A request for http(s)://HOST/PATH arrives as /HOST/PATH (see {@link #redirect()}).
 * GET answers what was last written to the path, else the data file stubs/api/HOST/PATH (served
 * as it is, with byte ranges) or stubs/api/HOST/PATH.json; of a list, the items whose fields have
 * the values the query names, and of them the page it asks for ({@link #narrow}: page/count,
 * pageIndex/pageSize, sinceId/limit), all of them when it asks none; a value naming no one (0,
 * negative or nothing: userId=-1 is the signed-in user, whose list the plain file is) asks for
 * any. Of an object, a query word's value V chooses PATH/V.json where that is served
 * (getuserinfo?userId=1001 answers getuserinfo/1001.json), else the plain PATH.json answers.
 * POST, PUT and PATCH store their body (JSON, or form fields as a JSON object) so a later GET
 * shows it: when the path's document is {"data": ...}, the body goes into its "data"; PATCH merges
 * its fields, PUT and POST otherwise replace it. A POST whose body is one of a list's items (it
 * shares a field with them), the list at the path, under it (comments/601/replies for comments/601)
 * or over it (forums/11/topics for forums/11/topics/generals), or to an empty list whose sibling's
 * items share it (games/1001/comments for games/1002/comments), is created there as a server creates
 * it ({@link #created}: a new id, the signed-in user, now, zero counts), also served at LIST/ID,
 * counted in the item ITEM of LIST = ITEM/NAME ({@link #counted}: its count of NAME, as commentCount,
 * stats.comments or replyCount, one higher in its own document and in each served row that names
 * it: a comment on forums/11/topics/501 in the topic and in the forum's topic lists),
 * and answered in the list's envelope; a list under it (LIST/ID/comments) is served empty, in that
 * envelope; LIST/byMe, where no file is, serves the signed-in user's latest item of LIST. The
 * signed-in user is the user of the stand-in's sign-in answer (api.appserver.example/1.3/auth.post.json);
 * a GET without the app's X-Authorization comes from no one signed in, so each per-user mark of its
 * answer ({@link #MARKS}: followed, preregistered, liked, thumbupped, favorited, voted, commented)
 * reads unmarked: false where it is a boolean, 0 where a number (a vote); its yes/no
 * fields read "no". DELETE removes the path, so a later GET answers 404, and the item of that id
 * from the list over it (user/conversations/20002 from user/conversations).
 * A server's answer that is not the stored document comes from stubs/api/HOST/PATH.METHOD.json
 * (post, put, patch, delete), for a PUT or DELETE of LIST/ID without one from another id's of LIST,
 * that id made ID (following, favouriting or deleting any item alike); the media such an answer
 * hands out (a "mediaId") are kept for {@link #created}. The live rooms' chat server
 * ({@link ChatStandIn}) runs beside it.
 * <p>A follow or favourite of the signed-in user is one kind of change ({@link #listed}): a PUT of
 * USER/followed/KIND/ID or USER/favorites/KIND/ID (USER is HOST/1.3/user), undone by a DELETE of it or of
 * USER/favorites/KIND?topicId=ID, and for each id of a PUT of USER/followed with userIds and forumIds. The
 * item served at its own path (ID.json under a folder naming KIND: users/20003, article/posts/905,
 * games/1001, forums/11/topics/701, forums/13) joins, first, the list that lists such items
 * (USER/favorites/KIND, USER/followed/KIND/list, for users USER/followings), in that list's item form, or
 * leaves it; a follow adds the signed-in user to the item's followers where they are served
 * (users/20003/followers) or takes him out, and else makes the item's followerCount one more or less
 * (forums/13). The item then reads followed (favorited) yes or no at its own
 * path and in every answer that names it (his row in user/followers); a count of a changed list's owner
 * that names the list (followingCount for user/followings, followerCount for users/20003/followers) reads
 * the list's length in every answer, the sign-in answer's user's too. The signed-in user's USER/REST is
 * also his users/ME/REST, and changes with it.
 * <p>Credits and gifts are worked out from the stored state ({@link #credits}; BASE is HOST/1.3). A
 * check-in (PUT BASE/user/checkin) not yet done today is done, its days one more; that day's credits (the
 * check-in's "credits") go to the balance (BASE/user/credits/balance) and are recorded, newest first, in
 * BASE/transactions, and the check-in task (named 签到) of BASE/user/tasks is completed. A redeem code (POST
 * BASE/user/credits/redeem) is looked up in the table BASE/user/credits/codes: an unused one adds its
 * credits so, answers the new balance and is used; an unknown or used one is refused with its message.
 * A gift's code (GET BASE/games/GAME/gifts/GID/coupon) is the one the signed-in user's BASE/user/gifts
 * holds for it, else the next of its pool (the gift's codes, GIFT/codes), the gift then joining that list
 * first with it and its used count one more in every answer that serves it; a gift none is left of is
 * refused, and a price in G币 is taken from the balance, refused when the balance is short.
 * <p>The live server's actions, GETs, are worked out from its state ({@link #live}). A gift
 * (gift/sendgift?roomId=R&name=N&number=K) costs K times the costValue of gift N of gift/getallgifts, in
 * G豆 (costType 1) or G分 (2), which the signed-in user's live info (roomapi's user/getuserinfo: leftGBeans,
 * gscore) holds: where it covers the cost, his balances go down by it there (his G豆 given, givedGBeans, up
 * by it) and in gbeans/getgbeans and gscore/getgscore, and room R's G钻 (room/GetRoomGDiamonds) and its
 * daily and total contribution ranks (Rank/GetRoomUserContribution{Daily,Total}Rank: totalContribution,
 * his row or a new one, highest first) go up by it, each stored as PATH/R; else it is refused with result 230001. The answer names the gift,
 * him and his balances after it (gbeans, gscore). liveapp/startlive begins a live in the room it answers:
 * room/JoinRoom/R reads it live since now under the title asked; liveapp/endlive ends it (isLive 0) and
 * answers its own figures, what the room gained since it began: chatCount its chat messages
 * ({@link ChatStandIn#chats}), contribution its G钻, admireCount its likes (room/admire), onlineCount and
 * watchCount the maxOnlineCount the app sent. With isSave=1 the live is kept as a replay, a new videoId,
 * at replay/GetReplay/ID and first in replay/GetRoomReplayList: its title, room, cover, the user, its
 * duration in seconds and its begin.
 * <p>A forum's management is worked out as a server does it ({@link #manages}; FORUM is HOST/1.3/forums/ID).
 * A topic served at its own path carries its manageability ({@link #manageability}): sessionuser, the
 * signed-in user's role in FORUM (its management.role; none where he has none or no one is signed in), and
 * author, the author's (master or moderator where FORUM/management lists him among its masters or moderators).
 * A PUT of FORUM/topics/ID/stuck or /recommended (a DELETE undoes it) makes the topic read stuck (recommend)
 * yes or no in every answer that serves it (a change kept as a like's is, {@link #itemKey}) and answers it; a PUT of
 * FORUM/muted/USER?level=N adds the user of users/USER to FORUM/muted from now for the level's length (6 or
 * 12 hours, 1, 3 or 7 days), a DELETE takes him out; a PATCH of FORUM/KIND/appointments/ID?action=accept (or
 * reject) takes the application out of that list and, accepted, adds its user to FORUM/management's KIND; a
 * POST of FORUM/KIND/dismissal?userId=USER takes him out of it, one of FORUM/management/resignations the
 * signed-in user out of its lists and his management.role away. These answer "yes" ("no" where there was no
 * one to change). A DELETE of an item served at LIST/ID takes it out of every list of its host that holds it,
 * not only LIST.
 * <p>A like, thumb-up or preregistration of the signed-in user is a change of the same kind ({@link #marks}): a
 * PUT or POST (a DELETE undoes it) of ITEM/liked or ITEM/preregistration (games/1001/comments/c1/liked,
 * games/1006/preregistration), or of USER/liked/REST or USER/thumbupped/REST, REST being the item's own path
 * (comments/602, forums/11/topics/701). The item's mark (liked, thumbupped, preregistered, also in an object of it
 * without an id) reads yes or no at its own path and in every answer that names it by its id and the ids over it
 * in its path that it carries (gameId 1001 of games/1001/comments/c1); where the mark changed, its count of them
 * (stats.likes, thumbupCount, stats.preregisters) is one more or less, and the signed-in user joins or leaves the
 * item's list of them where served (c1/likers, forums/11/topics/701/thumbups). The answer is the item as it now
 * reads, or the path's stored answer where that is a plain yes (preregistration.post.json; for any comment,
 * user/liked/comments/602.put.json). A block, a PUT of USER/blacklist/ID, puts the user served at his own path
 * (users/20003) first in USER/blacklist, in its item form, as a follow does, and answers with him so; a DELETE
 * takes him out ({@link #blocks}).
 * <p>A POSTed body's fields XName that the list's rows serve in an object X without an id ({@link #gathered}:
 * a topic's pollType, pollMaxChoices, pollExpireAt and pollOptions of {text}) are created in that form, as
 * a server creates X (poll: type, maxChoices, expireAt, options of a new pollOptionId and their text, no
 * votes), with a new XId (pollId) beside it. A new item of ITEM/KINDs (a topic of forums/11/topics) also
 * joins, first, the lists of newest such items that take ITEM's with others' ({@link #newest}:
 * forums/topics, forums/home). A vote, a POST of ITEM/vote with options of {id, votes} ({@link #voted}),
 * counts on each option chosen, in the poll's votes and its voters (one more where the signed-in user
 * had voted none) and in his voted marks, wherever an item of that pollId is served, puts his row first in
 * ITEM/voters with his votes, and is answered with ITEM. A PATCH of USER ({@link #edited}) changes the signed-in user's own record: every answer that
 * serves him (the sign-in answer's user, users/ME, the author of his topics and comments) reads its fields.
 * A text content that a POSTed body leaves out (textContent, which the app sends only when filled) is
 * created empty.
 */
public final class ApiStandIn {

  /** The setting: the stand-in's base URL. When set, every API request of the app goes to it. */
  public static final String PROPERTY = "api.standin.url";

  private static HttpServer server;
  private static final Map<String, JsonElement> written = new ConcurrentHashMap<>();
  private static final JsonElement DELETED = new JsonPrimitive("deleted");
  /** The media that upload answers handed out, by their mediaId. */
  private static final Map<String, JsonElement> uploads = new ConcurrentHashMap<>();
  private static final AtomicLong ids = new AtomicLong(90000);
  /** The items the stand-in created (LIST/ID), each with the list it joined. */
  private static final Map<String, String> joined = new ConcurrentHashMap<>();
  /** What follows and favourites changed, by the item they name ("userId=20003"): its fields that now read otherwise. */
  private static final Map<String, JsonObject> changed = new ConcurrentHashMap<>();
  /** The stand-in's sign-in answer, whose user is the signed-in user. */
  private static final String SIGN_IN = "/api.appserver.example/1.3/auth.post";
  /** The query words that ask for a page of a list, not a field of its items. */
  private static final List<String> PAGING = Arrays.asList("page", "count", "pageIndex", "pageSize", "sinceId", "limit");
  /** The fields that mark an item for the signed-in user: followed, reserved, liked, favourited, voted on, commented on. */
  private static final List<String> MARKS = Arrays.asList("followed", "preregistered", "liked", "thumbupped", "favorited", "voted", "commented");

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
    uploads.clear();
    joined.clear();
    changed.clear();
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
    if (credits(root, exchange, path, method)) {
      return;
    }
    if (method.equals("GET") || method.equals("HEAD")) {
      String query = exchange.getRequestURI().getRawQuery();
      JsonElement doc = current(root, path);
      // an object's query value V chooses PATH/V.json where that is served
      for (String pair : doc != null && items(doc) == null && query != null ? query.split("&") : new String[0]) {
        String value = pair.substring(pair.indexOf('=') + 1);
        boolean names = value.matches("[\\w-]+") && !PAGING.contains(pair.split("=")[0]);
        JsonElement own = names ? current(root, path + "/" + value) : null;
        if (own != null) {
          path = path + "/" + value;
          doc = own;
        }
      }
      File raw = new File(root, path);
      if (doc == null && path.endsWith("/byMe")) {
        doc = mine(root, path.substring(0, path.length() - "/byMe".length()));
      }
      if (doc == null && !raw.isFile()) {
        doc = ownList(root, path);
      }
      if (doc == null && raw.isFile() && !written.containsKey(path)) {
        sendFile(exchange, raw);
      } else if (doc == null) {
        send(exchange, 404, error(404, "nothing at " + path));
      } else {
        doc = live(root, path, query, doc);
        narrow(doc, query);
        changedIn(doc);
        manageability(root, path, doc, exchange.getRequestHeaders().containsKey("X-Authorization"));
        if (!exchange.getRequestHeaders().containsKey("X-Authorization")) {
          markedByNoOne(doc);
        }
        send(exchange, 200, doc);
        ChatStandIn.onApiRequest(path, query, doc);
      }
      return;
    }
    if (manages(root, exchange, path)) {
      return;
    }
    if (method.matches("PUT|DELETE") && follows(root, exchange, path)) {
      return;
    }
    if (marks(root, exchange, path) || blocks(root, exchange, path)) {
      return;
    }
    if (method.equals("DELETE")) {
      JsonElement doc = current(root, path);
      written.put(path, DELETED);
      // LIST/ID deleted, its item leaves LIST too
      String list = path.substring(0, path.lastIndexOf('/'));
      JsonElement listDoc = current(root, list);
      if (items(listDoc) != null && takeOut(items(listDoc), path.substring(list.length() + 1)) != null) {
        written.put(list, listDoc);
      }
      if (!sendAnswer(root, exchange, path)) {
        send(exchange, 200, doc != null ? doc : new JsonObject());
      }
      return;
    }
    JsonElement body = parseBody(exchange);
    edited(root, method, path, body);
    if (method.equals("POST") && voted(root, exchange, path, body)) {
      return;
    }
    if (method.equals("PUT")) {
      followsAll(root, path, body);
    }
    String list = method.equals("POST") && body.isJsonObject() ? joins(root, path, body.getAsJsonObject()) : null;
    JsonElement kin = list == null && method.equals("POST") && body.isJsonObject() ? kin(root, path, body.getAsJsonObject()) : null;
    if (list != null || kin != null) {
      create(root, exchange, path, list != null ? list : path, kin, body.getAsJsonObject());
      return;
    }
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
    if (!sendAnswer(root, exchange, path)) {
      send(exchange, 200, doc);
    }
  }

  /**
   * Narrows a list's answer to the part the query asks for, as a server does. A query word naming a
   * field that the items carry (categoryId also names the id of an item's category) keeps the items
   * whose field has that value (a value naming no one, 0, negative or nothing, asks for any:
   * userId=-1 names the signed-in user, whose list the plain file is); other words are unused.
   * Then a page:
   * page (or pageIndex) N of count (or pageSize) items is the N-th count items, empty past the end,
   * and page 1 all of them when no count is asked; sinceId gives the items after the one of that id
   * (all from 0, none after an unknown one), limit (count) of them.
   */
  private static void narrow(JsonElement doc, String query) throws IOException {
    JsonArray items = items(doc);
    if (items == null || query == null) {
      return;
    }
    Map<String, String> asked = new HashMap<>();
    for (String pair : query.split("&")) {
      String[] kv = pair.split("=", 2);
      asked.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
    }
    List<JsonElement> kept = new ArrayList<>();
    items.forEach(kept::add);
    for (Map.Entry<String, String> word : asked.entrySet()) {
      if (!PAGING.contains(word.getKey()) && !word.getValue().matches("0?|-\\d+") && kept.stream().anyMatch(item -> field(item, word.getKey()) != null)) {
        kept.removeIf(item -> !word.getValue().equals(field(item, word.getKey())));
      }
    }
    String since = asked.get("sinceId");
    String page = asked.containsKey("page") ? asked.get("page") : asked.get("pageIndex");
    String size = asked.containsKey("count") ? asked.get("count") : asked.containsKey("pageSize") ? asked.get("pageSize") : asked.get("limit");
    size = size != null && size.matches("0*[1-9]\\d*") ? size : null;
    int from = 0;
    int to = kept.size();
    if (since != null && !since.matches("0?")) {
      from = kept.size();
      for (int i = 0; i < kept.size(); i++) {
        from = names(kept, i, since) ? i + 1 : from;
      }
    } else if (page != null && page.matches("\\d+")) {
      from = size != null ? (Math.max(1, Integer.parseInt(page)) - 1) * Integer.parseInt(size) : Integer.parseInt(page) > 1 ? to : 0;
    }
    if (size != null) {
      to = (int) Math.min(to, (long) from + Integer.parseInt(size));
    }
    while (items.size() > 0) {
      items.remove(0);
    }
    kept.subList(Math.min(from, to), to).forEach(items::add);
  }

  /** The value of an item's field by its name (or of a "category" object's id for categoryId), or null. */
  private static String field(JsonElement item, String name) {
    JsonElement value = item.isJsonObject() ? item.getAsJsonObject().get(name) : null;
    if (value == null && name.endsWith("Id") && item.isJsonObject()) {
      JsonElement owner = item.getAsJsonObject().get(name.substring(0, name.length() - 2));
      value = owner != null && owner.isJsonObject() ? owner.getAsJsonObject().get("id") : null;
    }
    return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
  }

  /** Whether item i of the list is the one of that id: an id field of it holds the id, and no other item's does. */
  private static boolean names(List<JsonElement> items, int i, String id) {
    for (Map.Entry<String, JsonElement> field : items.get(i).isJsonObject() ? items.get(i).getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
      String key = field.getKey();
      if ((key.equals("id") || key.endsWith("Id")) && id.equals(field(items.get(i), key))
          && items.stream().filter(other -> id.equals(field(other, key))).count() == 1) {
        return true;
      }
    }
    return false;
  }

  /** Takes the item of that id ({@link #names}) out of the items: the item, or null where none is. */
  private static JsonElement takeOut(JsonArray items, String id) {
    List<JsonElement> all = new ArrayList<>();
    items.forEach(all::add);
    for (int i = 0; i < all.size(); i++) {
      if (names(all, i, id)) {
        return items.remove(i);
      }
    }
    return null;
  }

  /**
   * A person's credits and what they take, worked out from the stored state (BASE is HOST/1.3): a PUT
   * of BASE/user/checkin ({@link #checkIn}), a POST of BASE/user/credits/redeem ({@link #redeem}) and a
   * GET of BASE/games/GAME/gifts/GID/coupon ({@link #coupon}); whether the request was one and is answered.
   */
  private static boolean credits(File root, HttpExchange exchange, String path, String method) throws IOException {
    Matcher action = Pattern.compile("(.*?)/(?:user/(checkin)|user/credits/(redeem)|games/\\w+/gifts/(\\w+)/coupon)").matcher(path);
    if (!action.matches() || !method.equals(action.group(2) != null ? "PUT" : action.group(3) != null ? "POST" : "GET")) {
      return false;
    }
    if (action.group(2) != null) {
      send(exchange, 200, checkIn(root, action.group(1)));
    } else if (action.group(3) != null) {
      redeem(root, exchange, action.group(1), field(parseBody(exchange), "code"));
    } else {
      coupon(root, exchange, action.group(1), path.substring(0, path.lastIndexOf('/')), action.group(4));
    }
    return true;
  }

  /**
   * Today's check-in, from today's state at BASE/user/checkin: not yet done, it is done now, its days
   * one more, and that day's credits (its "credits") are added ({@link #credit}) under the name of the
   * task of BASE/user/tasks that is the check-in (named 签到), which is completed, as the tasks' check-in
   * is. Done already, nothing changes. Answers the check-in.
   */
  private static JsonElement checkIn(File root, String base) throws IOException {
    JsonElement doc = current(root, base + "/user/checkin");
    JsonObject today = data(doc).getAsJsonObject();
    if ("yes".equals(field(today, "completed"))) {
      return doc;
    }
    today.addProperty("completed", "yes");
    today.addProperty("days", today.get("days").getAsLong() + 1);
    written.put(base + "/user/checkin", doc);
    JsonElement tasks = current(root, base + "/user/tasks");
    JsonObject all = data(tasks).getAsJsonObject();
    all.add("checkin", today);
    String name = "签到";
    for (Map.Entry<String, JsonElement> list : all.entrySet()) {
      for (JsonElement task : list.getValue().isJsonArray() ? list.getValue().getAsJsonArray() : new JsonArray()) {
        if (String.valueOf(field(task, "name")).contains("签到")) {
          name = field(task, "name");
          task.getAsJsonObject().addProperty("currentPeriodCompleted", "yes");
          task.getAsJsonObject().add("eventCompletions", task.getAsJsonObject().get("eventCompletionsRequired"));
        }
      }
    }
    written.put(base + "/user/tasks", tasks);
    credit(root, base, name, today.get("credits").getAsLong());
    return doc;
  }

  /**
   * Adds the amount (taken where it is less than 0) to the balance at BASE/user/credits/balance and
   * records it, first, in BASE/transactions as {@link #created} makes it (now, the summary and the
   * amount). Answers the balance document.
   */
  private static JsonElement credit(File root, String base, String summary, long amount) throws IOException {
    JsonElement balance = current(root, base + "/user/credits/balance");
    balance.getAsJsonObject().addProperty("data", data(balance).getAsLong() + amount);
    written.put(base + "/user/credits/balance", balance);
    JsonElement record = current(root, base + "/transactions");
    JsonObject body = new JsonObject();
    body.addProperty("summary", summary);
    body.addProperty("amount", amount);
    first(items(record), created(body, items(record), base + "/transactions", signedIn(root)));
    written.put(base + "/transactions", record);
    return balance;
  }

  /** Puts the item first in the items. */
  private static void first(JsonArray items, JsonElement item) {
    items.add(item);
    for (int i = items.size() - 1; i > 0; i--) {
      items.set(i, items.get(i - 1));
    }
    items.set(0, item);
  }

  /**
   * A redeem code, one of the table at BASE/user/credits/codes (each code with its credits, used yes or
   * no): unused, its credits are added ({@link #credit}), it is used from then on, and the answer is the
   * new balance; an unknown or used code is refused (404, 409) with the message the app shows.
   */
  private static void redeem(File root, HttpExchange exchange, String base, String code) throws IOException {
    JsonElement table = current(root, base + "/user/credits/codes");
    JsonObject found = null;
    for (JsonElement each : items(table)) {
      found = each.getAsJsonObject().get("code").getAsString().equals(code) ? each.getAsJsonObject() : found;
    }
    if (found == null || "yes".equals(field(found, "used"))) {
      send(exchange, found == null ? 404 : 409, error(found == null ? 404 : 409, found == null ? "兑换码不存在" : "兑换码已被使用"));
      return;
    }
    found.addProperty("used", "yes");
    written.put(base + "/user/credits/codes", table);
    send(exchange, 200, credit(root, base, "兑换码兑换", found.get("credits").getAsLong()));
  }

  /**
   * The signed-in user's code of gift GID (GIFT is LIST/GID, as served at its own path or in LIST): the
   * one his list BASE/user/gifts holds for it, else the next of the gift's pool, GIFT/codes. A gift with
   * none left in the pool or as many used as its total is refused (410); one with a price in G币 is
   * refused (402) when the balance is short, else the price is taken ({@link #credit}). The code leaves
   * the pool, the gift joins his list first with it (couponCode), and its used count is one more in
   * every answer that serves it. Answered in the form of GIFT/coupon.
   */
  private static void coupon(File root, HttpExchange exchange, String base, String gift, String id) throws IOException {
    JsonElement mine = current(root, base + "/user/gifts");
    for (JsonElement held : items(mine)) {
      if (id.equals(field(held, "id")) && field(held, "couponCode") != null) {
        send(exchange, 200, couponAnswer(root, gift, field(held, "couponCode")));
        return;
      }
    }
    JsonElement own = current(root, gift);
    JsonElement list = current(root, gift.substring(0, gift.lastIndexOf('/')));
    JsonElement item = own != null ? data(own) : items(list) != null ? takeOut(items(list), id) : null;
    JsonArray pool = items(current(root, gift + "/codes"));
    if (item == null) {
      send(exchange, 404, error(404, "nothing at " + gift));
      return;
    }
    changedIn(item);
    long used = item.getAsJsonObject().get("used").getAsLong();
    long price = item.getAsJsonObject().has("price") ? item.getAsJsonObject().get("price").getAsLong() : 0;
    if (pool == null || pool.size() == 0 || used >= item.getAsJsonObject().get("total").getAsLong()) {
      send(exchange, 410, error(410, "礼包已领完"));
      return;
    }
    if (price > data(current(root, base + "/user/credits/balance")).getAsLong()) {
      send(exchange, 402, error(402, "G币不足"));
      return;
    }
    if (price > 0) {
      credit(root, base, "兑换礼包", -price);
    }
    String code = pool.remove(0).getAsString();
    written.put(gift + "/codes", pool);
    changed.computeIfAbsent(idKey(item, id), key -> new JsonObject()).addProperty("used", used + 1);
    JsonObject taken = item.getAsJsonObject().deepCopy();
    taken.addProperty("couponCode", code);
    taken.addProperty("used", used + 1);
    first(items(mine), taken);
    written.put(base + "/user/gifts", mine);
    send(exchange, 200, couponAnswer(root, gift, code));
  }

  /** The answer to a gift's coupon: GIFT/coupon's document, its data the code. */
  private static JsonElement couponAnswer(File root, String gift, String code) throws IOException {
    JsonObject answer = current(root, gift + "/coupon").getAsJsonObject();
    JsonObject coupon = new JsonObject();
    coupon.addProperty("code", code);
    answer.add("data", coupon);
    return answer;
  }

  /**
   * The answer to a person who is not signed in, who has marked nothing: each per-user mark
   * ({@link #MARKS}) reads unmarked in its own form, "no", false or 0.
   */
  private static void markedByNoOne(JsonElement doc) {
    if (doc.isJsonArray()) {
      for (JsonElement each : doc.getAsJsonArray()) {
        markedByNoOne(each);
      }
    } else if (doc.isJsonObject()) {
      for (Map.Entry<String, JsonElement> field : doc.getAsJsonObject().entrySet()) {
        JsonElement value = field.getValue();
        if (MARKS.contains(field.getKey()) && value.isJsonPrimitive()) {
          field.setValue(value.getAsJsonPrimitive().isBoolean() ? new JsonPrimitive(false)
              : value.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(0) : new JsonPrimitive("no"));
        } else {
          markedByNoOne(field.getValue());
        }
      }
    }
  }

  /**
   * Sends stubs/api/HOST/PATH.METHOD.json when there is one, keeping the media it hands out. A PUT or
   * DELETE of LIST/ID that has none is answered in the form of another id's (LIST/OTHER.METHOD.json:
   * following, favouriting, deleting any item of a list is answered alike), that id in it made ID.
   */
  private static boolean sendAnswer(File root, HttpExchange exchange, String path) throws IOException {
    String method = exchange.getRequestMethod().toLowerCase();
    File answer = new File(root, path + "." + method + ".json");
    String own = path.substring(path.lastIndexOf('/') + 1);
    String form = null;
    String[] siblings = answer.getParentFile().list();
    for (String name : siblings != null && method.matches("put|delete") && own.matches(".*\\d.*") ? siblings : new String[0]) {
      form = name.matches("[^.]*\\d[^.]*\\." + method + "\\.json") ? name.substring(0, name.indexOf('.')) : form;
    }
    if (!answer.isFile() && form == null) {
      return false;
    }
    String text = new String(Files.readAllBytes((answer.isFile() ? answer : new File(answer.getParentFile(), form + "." + method + ".json")).toPath()), StandardCharsets.UTF_8);
    JsonElement doc = new JsonParser().parse(answer.isFile() ? text : asOwn(text, form, own));
    JsonElement data = doc.isJsonObject() ? doc.getAsJsonObject().get("data") : null;
    if (data != null && data.isJsonObject() && data.getAsJsonObject().has("mediaId")) {
      uploads.put(data.getAsJsonObject().get("mediaId").getAsString(), data);
    }
    changedIn(doc);
    send(exchange, 200, doc);
    return true;
  }

  /** The text of another item's document made this one's: the other's id, quoted or a number, made own. */
  private static String asOwn(String text, String other, String own) {
    text = text.replace("\"" + other + "\"", "\"" + own + "\"");
    return own.matches("\\d+") ? text.replaceAll("(?<=:)\\s*" + Pattern.quote(other) + "(?=\\s*[,}])", own) : text;
  }

  /**
   * The list a POSTed body joins: the path's own, one under it or the one over it (a topic POSTed to
   * forums/11/topics/generals joins forums/11/topics), whose items share a field with the body.
   */
  private static String joins(File root, String path, JsonObject body) throws IOException {
    List<String> paths = new ArrayList<>();
    paths.add(path);
    String[] under = new File(root, path).list();
    for (String name : under != null ? under : new String[0]) {
      if (name.matches("[^.]+\\.json")) {
        paths.add(path + "/" + name.substring(0, name.length() - 5));
      }
    }
    paths.add(path.substring(0, path.lastIndexOf('/')));
    for (String candidate : paths) {
      if (shares(items(current(root, candidate)), body)) {
        return candidate;
      }
    }
    return null;
  }

  /** Whether the list has items that share a field with the body. */
  private static boolean shares(JsonArray items, JsonObject body) {
    if (items != null && items.size() > 0 && items.get(0).isJsonObject()) {
      for (String key : body.keySet()) {
        if (items.get(0).getAsJsonObject().has(key)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * For a POST to an empty or absent list (games/1002/comments), the same list of a sibling
   * (games/1001/comments) whose items share a field with the body, the sibling's id in it made the
   * path's; or null.
   */
  private static JsonElement kin(File root, String path, JsonObject body) throws IOException {
    String over = path.substring(0, path.lastIndexOf('/'));
    String own = over.substring(over.lastIndexOf('/') + 1);
    over = over.substring(0, over.lastIndexOf('/'));
    String[] siblings = new File(root, over).list();
    for (String sibling : siblings != null ? siblings : new String[0]) {
      JsonElement doc = current(root, over + "/" + sibling + path.substring(path.lastIndexOf('/')));
      if (!sibling.equals(own) && new File(root, over + "/" + sibling).isDirectory() && shares(items(doc), body)) {
        return new JsonParser().parse(asOwn(doc.toString(), sibling, own));
      }
    }
    return null;
  }

  /** LIST/byMe where nothing else is: the signed-in user's latest item of LIST, or null. */
  private static JsonElement mine(File root, String list) throws IOException {
    JsonElement doc = current(root, list);
    JsonArray items = items(doc);
    String me = signedIn(root).get("userId").getAsString();
    JsonElement found = null;
    for (JsonElement item : items != null ? items : new JsonArray()) {
      for (Map.Entry<String, JsonElement> field : item.isJsonObject() ? item.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
        JsonElement user = field.getValue();
        if (user.isJsonObject() && user.getAsJsonObject().has("userId") && me.equals(user.getAsJsonObject().get("userId").getAsString())) {
          found = item;
        }
      }
    }
    if (found == null || !doc.isJsonObject()) {
      return found;
    }
    doc.getAsJsonObject().add("data", found);
    return doc;
  }

  /**
   * A list under an item the stand-in created (forums/11/topics/ID/comments for a topic created in
   * forums/11/topics), which a server has from the start, empty: the list the item joined, emptied;
   * or null.
   */
  private static JsonElement ownList(File root, String path) throws IOException {
    for (Map.Entry<String, String> item : joined.entrySet()) {
      if (path.startsWith(item.getKey() + "/")) {
        JsonElement doc = current(root, item.getValue());
        JsonArray items = items(doc);
        while (items != null && items.size() > 0) {
          items.remove(0);
        }
        return doc;
      }
    }
    return null;
  }

  /**
   * A follow or favourite of the signed-in user, a PUT (a DELETE undoes it) of USER/followed/KIND/ID or
   * USER/favorites/KIND/ID, or a DELETE of USER/favorites/KIND that names the id in its query
   * (?topicId=ID): {@link #listed} makes the change. The last is answered here (true) with the item
   * that left in the list's envelope; the others go on to be stored and answered as any PUT or DELETE.
   */
  private static boolean follows(File root, HttpExchange exchange, String path) throws IOException {
    Matcher change = Pattern.compile("(.*/user)/(followed|favorites)/(\\w+)(/\\w+)?").matcher(path);
    Matcher named = Pattern.compile("(?:^|&)\\w+Id=(\\w+)").matcher(String.valueOf(exchange.getRequestURI().getRawQuery()));
    boolean on = exchange.getRequestMethod().equals("PUT");
    if (!change.matches() || change.group(4) == null && (on || !named.find())) {
      return false;
    }
    String id = change.group(4) != null ? change.group(4).substring(1) : named.group(1);
    JsonElement answer = listed(root, change.group(1), change.group(2), change.group(3), id, on);
    if (change.group(4) == null) {
      send(exchange, 200, answer != null ? answer : new JsonObject());
    }
    return change.group(4) == null;
  }

  /** A follow of several at once (a PUT of USER/followed with userIds and forumIds): each id of KINDIds as {@link #listed}. */
  private static void followsAll(File root, String path, JsonElement body) throws IOException {
    for (Map.Entry<String, JsonElement> field : path.endsWith("/user/followed") && body.isJsonObject() ? body.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
      Matcher ids = Pattern.compile("(\\w+)Ids(\\[])?").matcher(field.getKey());
      for (JsonElement id : ids.matches() && field.getValue().isJsonArray() ? field.getValue().getAsJsonArray() : new JsonArray()) {
        listed(root, path.substring(0, path.lastIndexOf('/')), "followed", ids.group(1) + "s", id.getAsString(), true);
      }
    }
  }

  /** The live server's rooms (joining one, its G钻, ranks and likes; the signed-in user's live info and balances). */
  private static final String ROOMS = "/roomapi.streaming.example";
  /** The signed-in user's live info, which holds his balances: leftGBeans (G豆) and gscore (G分). */
  private static final String WALLET = ROOMS + "/user/getuserinfo";
  /** The live going on, by the host that began it: its room, what was asked, its begin and what the room had then. */
  private static final Map<String, JsonObject> lives = new ConcurrentHashMap<>();

  /** The live server's actions that a GET asks ({@link #gift}, {@link #begins}, {@link #ends}): their answer; else the document. */
  private static JsonElement live(File root, String path, String query, JsonElement doc) throws IOException {
    synchronized (lives) {
      return path.endsWith("/gift/sendgift") ? gift(root, path, query, doc.getAsJsonObject())
          : path.endsWith("/liveapp/startlive") ? begins(root, path, query, doc)
          : path.endsWith("/liveapp/endlive") ? ends(root, path, query, doc.getAsJsonObject()) : doc;
    }
  }

  /** The decoded value of a word of the query, or null. */
  private static String asked(String query, String word) throws IOException {
    Matcher value = Pattern.compile("(?:^|&)" + word + "=([^&]*)").matcher(String.valueOf(query));
    return value.find() ? URLDecoder.decode(value.group(1), "UTF-8") : null;
  }

  /**
   * A gift (HOST/gift/sendgift?roomId=R&name=N&number=K): gift N of the catalogue (HOST/gift/getallgifts) costs
   * K times its costValue in G豆 (costType 1, the user's leftGBeans) or G分 (2, gscore). Where his balance
   * ({@link #WALLET}) covers it, it goes down by the cost there and in gbeans/getgbeans and gscore/getgscore
   * (G豆 given, givedGBeans, up by it), and the cost is added to room R's G钻 (room/GetRoomGDiamonds) and to
   * its daily and total contribution ranks ({@link #given}); else the gift is refused, result 230001 (an unknown gift: 150001). Answers the form
   * with the gift, the sender (his live info) and his balances after it (gbeans, gscore).
   */
  private static JsonElement gift(File root, String path, String query, JsonObject answer) throws IOException {
    String room = asked(query, "roomId");
    String name = asked(query, "name");
    JsonObject gift = null;
    for (JsonElement each : items(current(root, path.substring(0, path.lastIndexOf('/')) + "/getallgifts"))) {
      gift = name.equals(field(each, "name")) ? each.getAsJsonObject() : gift;
    }
    JsonElement wallet = current(root, WALLET);
    JsonObject me = data(wallet).getAsJsonObject();
    long number = Long.parseLong(asked(query, "number"));
    long cost = gift == null ? 0 : gift.get("costValue").getAsLong() * number;
    String purse = gift != null && gift.get("costType").getAsInt() == 2 ? "gscore" : "leftGBeans";
    boolean paid = gift != null && me.get(purse).getAsLong() >= cost;
    if (paid) {
      me.addProperty(purse, me.get(purse).getAsLong() - cost);
      if (purse.equals("leftGBeans") && me.has("givedGBeans")) {
        me.addProperty("givedGBeans", me.get("givedGBeans").getAsLong() + cost);
      }
      written.put(WALLET, wallet);
      for (String[] balance : new String[][] {{"/gbeans/getgbeans", "gbeans", "leftGBeans"}, {"/gscore/getgscore", "gscore", "gscore"}}) {
        JsonElement doc = current(root, ROOMS + balance[0]);
        data(doc).getAsJsonObject().add(balance[1], me.get(balance[2]));
        written.put(ROOMS + balance[0], doc);
      }
      given(root, ROOMS + "/room/GetRoomGDiamonds", room, "count", cost, null);
      given(root, ROOMS + "/Rank/GetRoomUserContributionDailyRank", room, "totalContribution", cost, me);
      given(root, ROOMS + "/Rank/GetRoomUserContributionTotalRank", room, "totalContribution", cost, me);
    }
    for (String key : new ArrayList<>(answer.keySet())) {
      if (me.has(key)) {
        answer.add(key, me.get(key));
      }
    }
    answer.addProperty("result", paid ? 0 : gift == null ? 150001 : 230001);
    answer.addProperty("giftName", name);
    answer.addProperty("number", number);
    answer.add("giftTitle", gift != null ? gift.get("title") : JsonNull.INSTANCE);
    answer.add("gbeans", me.get("leftGBeans"));
    return answer;
  }

  /** The document of room R at PATH: PATH/R where that is served, else the plain PATH. */
  private static JsonElement ofRoom(File root, String path, String room) throws IOException {
    JsonElement own = current(root, path + "/" + room);
    return own != null ? own : current(root, path);
  }

  /**
   * Room R's document at PATH ({@link #ofRoom}) given VALUE: its COUNT goes up by it, and, for a giver, his row of
   * its list (the one of his userId, else a new one from his live info) counts it in its contribution, the
   * rows in the order of their contributions, highest first. Stored as PATH/R.
   */
  private static void given(File root, String path, String room, String count, long value, JsonObject giver) throws IOException {
    JsonElement doc = ofRoom(root, path, room);
    JsonObject data = data(doc).getAsJsonObject();
    data.addProperty(count, data.get(count).getAsLong() + value);
    for (Map.Entry<String, JsonElement> field : giver != null ? data.entrySet() : new JsonObject().entrySet()) {
      if (!field.getValue().isJsonArray()) {
        continue;
      }
      List<JsonElement> rows = new ArrayList<>();
      field.getValue().getAsJsonArray().forEach(rows::add);
      JsonObject row = null;
      for (JsonElement each : rows) {
        row = giver.get("userId").getAsString().equals(field(each, "userId")) ? each.getAsJsonObject() : row;
      }
      if (row == null) {
        row = new JsonObject();
        for (String key : rows.isEmpty() ? giver.keySet() : rows.get(0).getAsJsonObject().keySet()) {
          if (giver.has(key)) {
            row.add(key, giver.get(key));
          }
        }
        rows.add(row);
      }
      row.addProperty("contribution", (row.has("contribution") ? row.get("contribution").getAsLong() : 0) + value);
      rows.sort((a, b) -> Long.compare(b.getAsJsonObject().get("contribution").getAsLong(), a.getAsJsonObject().get("contribution").getAsLong()));
      JsonArray ranked = new JsonArray();
      rows.forEach(ranked::add);
      field.setValue(ranked);
    }
    written.put(path + "/" + room, doc);
  }

  /** The count of room R's document at PATH ({@link #ofRoom}). */
  private static long countOf(File root, String path, String room) throws IOException {
    return data(ofRoom(root, path, room)).getAsJsonObject().get("count").getAsLong();
  }

  /**
   * A live begun (HOST/liveapp/startlive, answered with result 0): the room the answer names reads it live from
   * now under the title asked (room/JoinRoom/R: isLive 1, liveBeginTime, liveTitle); what was asked and what the
   * room has then (its chat messages, {@link ChatStandIn#chats}, its G钻 and likes, room/admire) are kept for its end.
   */
  private static JsonElement begins(File root, String path, String query, JsonElement answer) throws IOException {
    String room = field(answer, "roomId");
    String result = field(answer, "result");
    if (room == null || result != null && !result.equals("0")) {
      return answer;
    }
    JsonObject live = new JsonObject();
    for (String word : new String[] {"title", "cover", "cateId", "liveSourceType"}) {
      String value = asked(query, word);
      live.add(word, value == null ? JsonNull.INSTANCE : value.matches("\\d+") ? new JsonPrimitive(Long.parseLong(value)) : new JsonPrimitive(value));
    }
    live.addProperty("roomId", Integer.parseInt(room));
    live.addProperty("begin", System.currentTimeMillis());
    live.addProperty("chats", ChatStandIn.chats(Integer.parseInt(room)));
    live.addProperty("diamonds", countOf(root, ROOMS + "/room/GetRoomGDiamonds", room));
    live.addProperty("likes", countOf(root, ROOMS + "/room/admire", room));
    lives.put(path.substring(0, path.indexOf('/', 1)), live);
    JsonElement joined = ofRoom(root, ROOMS + "/room/JoinRoom", room);
    data(joined).getAsJsonObject().addProperty("isLive", 1);
    data(joined).getAsJsonObject().addProperty("liveBeginTime", live.get("begin").getAsLong());
    data(joined).getAsJsonObject().add("liveTitle", live.get("title"));
    written.put(ROOMS + "/room/JoinRoom/" + room, joined);
    return answer;
  }

  /**
   * The live going on ended (HOST/liveapp/endlive?isSave=S&maxOnlineCount=M): its room reads not live (isLive 0),
   * and the answer tells the live's own figures, what the room gained since it began: chatCount its chat
   * messages, contribution its G钻, admireCount its likes, and onlineCount and watchCount the M that the app
   * sent (all 0 but M with no live going on). With isSave=1 it is kept as a replay ({@link #replayed}).
   */
  private static JsonElement ends(File root, String path, String query, JsonObject answer) throws IOException {
    String host = path.substring(0, path.indexOf('/', 1));
    JsonObject live = lives.remove(host);
    String room = live != null ? live.get("roomId").getAsString() : null;
    answer.addProperty("chatCount", live != null ? ChatStandIn.chats(live.get("roomId").getAsInt()) - live.get("chats").getAsInt() : 0);
    answer.addProperty("contribution", live != null ? countOf(root, ROOMS + "/room/GetRoomGDiamonds", room) - live.get("diamonds").getAsLong() : 0);
    answer.addProperty("admireCount", live != null ? countOf(root, ROOMS + "/room/admire", room) - live.get("likes").getAsLong() : 0);
    answer.addProperty("onlineCount", Integer.parseInt(asked(query, "maxOnlineCount")));
    answer.addProperty("watchCount", Integer.parseInt(asked(query, "maxOnlineCount")));
    if (live != null) {
      JsonElement joined = ofRoom(root, ROOMS + "/room/JoinRoom", room);
      data(joined).getAsJsonObject().addProperty("isLive", 0);
      written.put(ROOMS + "/room/JoinRoom/" + room, joined);
    }
    if (live != null && "1".equals(asked(query, "isSave"))) {
      live.addProperty("admire", answer.get("admireCount").getAsLong());
      replayed(root, host, live);
    }
    return answer;
  }

  /**
   * A live kept as a replay: served at HOST/replay/GetReplay/ID (a new videoId; the form of another replay, its id
   * made ID) with the user's live info, the live's room, title, cover, category, likes (admire), its duration in
   * seconds and its begin (createTime), 0 views; and first in his replays (HOST/replay/GetRoomReplayList, in
   * their item form, {@link #created}; totalItems their number).
   */
  private static void replayed(File root, String host, JsonObject live) throws IOException {
    JsonElement form = current(root, host + "/replay/GetReplay");
    String id = String.valueOf(ids.incrementAndGet());
    JsonObject replay = new JsonParser().parse(form.toString().replaceAll("(?<!\\d)" + field(form, "videoId") + "(?!\\d)", id)).getAsJsonObject();
    JsonObject me = data(current(root, WALLET)).getAsJsonObject();
    for (JsonObject source : new JsonObject[] {me, live}) {
      for (String key : source.keySet()) {
        if (replay.has(key) && !source.get(key).isJsonNull()) {
          replay.add(key, source.get(key));
        }
      }
    }
    long begin = live.get("begin").getAsLong();
    replay.addProperty("duration", (System.currentTimeMillis() - begin) / 1000);
    replay.addProperty("createTime", replay.get("createTime").getAsLong() > 100000000000L ? begin : begin / 1000);
    replay.addProperty("views", 0);
    written.put(host + "/replay/GetReplay/" + id, replay);
    String list = host + "/replay/GetRoomReplayList";
    JsonElement doc = current(root, list);
    JsonArray items = items(doc);
    JsonObject body = new JsonObject();
    for (String key : items.size() > 0 ? items.get(0).getAsJsonObject().keySet() : replay.keySet()) {
      if (replay.has(key) || me.has(key)) {
        body.add(key, replay.has(key) ? replay.get(key) : me.get(key));
      }
    }
    first(items, items.size() > 0 ? created(body, items, list, me) : body);
    if (doc.isJsonObject() && doc.getAsJsonObject().has("totalItems")) {
      doc.getAsJsonObject().addProperty("totalItems", items.size());
    }
    written.put(list, doc);
  }

  /**
   * The item ID of KIND, followed or favourited by the user at USER (on) or no longer, joins, newest
   * first, or leaves the list that lists such items: USER/VERB/KIND, else USER/VERB/KIND/list, else, for
   * a follow, USER/followings ({@link #joinOrLeave}); the item is the one served at its own path
   * ({@link #ownPath}), and reads followed (favorited) yes or no there and wherever it is answered. A follow also
   * adds the signed-in user to the item's followers (OWN/followers, where served) or takes him out, and
   * else makes the item's followerCount one more or less. Answers the item in the list's envelope, or null where no such item or list is served.
   */
  private static JsonElement listed(File root, String user, String verb, String kind, String id, boolean on) throws IOException {
    String own = ownPath(root, user, kind, id);
    String list = null;
    for (String candidate : new String[] {user + "/" + verb + "/" + kind, user + "/" + verb + "/" + kind + "/list", verb.equals("followed") ? user + "/followings" : user}) {
      list = list == null && items(current(root, candidate)) != null ? candidate : list;
    }
    if (own == null || list == null) {
      return null;
    }
    JsonElement answer = current(root, list);
    JsonElement item = joinOrLeave(root, user, list, own, id, on);
    if (answer.isJsonObject()) {
      answer.getAsJsonObject().add("data", item);
    }
    JsonElement ownDoc = current(root, own);
    changedIn(ownDoc);
    JsonObject ownData = data(ownDoc).getAsJsonObject();
    String mark = verb.equals("followed") ? "followed" : "favorited";
    boolean was = "yes".equals(field(ownData, mark));
    ownData.addProperty(mark, on ? "yes" : "no");
    written.put(own, ownDoc);
    JsonObject marks = changed.computeIfAbsent(idKey(ownData, id), key -> new JsonObject());
    marks.addProperty(mark, on ? "yes" : "no");
    String me = signedIn(root).get("userId").getAsString();
    String mine = verb.equals("followed") ? ownPath(root, user, "users", me) : null;
    if (mine != null && items(current(root, own + "/followers")) != null) {
      joinOrLeave(root, user, own + "/followers", mine, me, on);
    } else if (verb.equals("followed") && was != on && ownData.has("followerCount")) {
      // no list of its followers is served: its count goes one up or down
      marks.addProperty("followerCount", ownData.get("followerCount").getAsLong() + (on ? 1 : -1));
    }
    return answer.isJsonObject() ? answer : item;
  }

  /**
   * The item of the document at OWN, named ID, joins the list, first, in the list's item form (the
   * document's fields that the items have, the others as {@link #created} makes them; of an empty list,
   * its kin's form, else the whole document), or leaves it. The signed-in user's lists USER/REST are
   * also served as users/ME/REST, which change alike. A count of the list's owner that names it
   * (followingCount of OWNER/followings) follows its length. Answers the item, or null.
   */
  private static JsonElement joinOrLeave(File root, String user, String list, String own, String id, boolean on) throws IOException {
    JsonElement doc = current(root, list);
    JsonObject data = data(current(root, own)).getAsJsonObject();
    JsonArray items = items(doc);
    JsonArray form = items.size() > 0 ? items.deepCopy() : items(kin(root, list, data));
    JsonElement item = takeOut(items, id);
    List<JsonElement> all = new ArrayList<>();
    items.forEach(all::add);
    JsonObject me = signedIn(root);
    if (on) {
      JsonObject body = new JsonObject();
      for (String key : form != null && form.size() > 0 ? form.get(0).getAsJsonObject().keySet() : data.keySet()) {
        if (data.has(key)) {
          body.add(key, data.get(key));
        }
      }
      item = form != null && form.size() > 0 ? created(body, form, list, me) : body;
      all.add(0, item);
    }
    while (items.size() > 0) {
      items.remove(0);
    }
    all.forEach(items::add);
    written.put(list, doc);
    String alias = user + "s/" + me.get("userId").getAsString() + list.substring(user.length());
    if (list.startsWith(user + "/") && items(current(root, alias)) != null) {
      joinOrLeave(root, user, alias, own, id, on);
    }
    String owner = list.substring(0, list.lastIndexOf('/'));
    JsonElement owned = data(current(root, owner));
    String count = singular(list.substring(owner.length() + 1)) + "Count";
    String key = owned != null ? idKey(owned, owner.equals(user) ? me.get("userId").getAsString() : owner.substring(owner.lastIndexOf('/') + 1)) : null;
    if (key != null && owned.getAsJsonObject().has(count)) {
      changed.computeIfAbsent(key, name -> new JsonObject()).addProperty(count, all.size());
    }
    return item;
  }

  /**
   * A like, thumb-up or preregistration of the signed-in user, a PUT or POST (a DELETE undoes it) of
   * ITEM/WORD (games/1001/comments/c1/liked, games/1006/preregistration) or of USER/WORD/REST
   * (user/liked/comments/602, user/thumbupped/forums/11/topics/701: the item at its own path, {@link #ownPath}),
   * WORD being liked, thumbupped or preregistration. The item's mark of the word ({@link #akin}: liked,
   * thumbupped, preregistered, where it holds it, also in an object of it without an id) reads yes or no at
   * its own path and in every answer that names it ({@link #changedIn}: by its id field and the ids over it
   * in its path that it holds, gameId 1001 for games/1001/comments/c1); where the mark changed, its count
   * of it (stats.likes, thumbupCount, stats.preregisters) one more or less; the signed-in user joins its list
   * of them (OWN/likers, OWN/thumbups, where served) or leaves it ({@link #joinOrLeave}). Answers with the
   * path's stored answer where there is one, a plain yes that it is done (preregistration.post.json), else
   * with the item as it now reads; false, and nothing changed, where no such item is served.
   */
  private static boolean marks(File root, HttpExchange exchange, String path) throws IOException {
    Matcher change = Pattern.compile("(.*?)(/user)?/(liked|thumbupped|preregistration)(/[\\w/]+)?").matcher(path);
    if (!change.matches() || (change.group(2) == null) != (change.group(4) == null) || exchange.getRequestMethod().equals("PATCH")) {
      return false;
    }
    String user = change.group(1).replaceAll("^(/[^/]+/[^/]+).*", "$1/user");
    String rest = change.group(4) != null ? change.group(4).substring(1) : null;
    String own = rest == null ? change.group(1) : ownPath(root, user, rest.replaceAll("/[^/]+$", "").replaceAll(".*/", ""), rest);
    JsonElement ownDoc = own != null ? current(root, own) : null;
    if (ownDoc == null || !data(ownDoc).isJsonObject()) {
      return false;
    }
    changedIn(ownDoc);
    JsonObject data = data(ownDoc).getAsJsonObject();
    String mark = MARKS.stream().filter(name -> akin(name, change.group(3))).findFirst().get();
    JsonObject place = places(data).stream().filter(each -> each.has(mark)).findFirst().orElse(data);
    boolean on = !exchange.getRequestMethod().equals("DELETE");
    boolean was = "yes".equals(field(place, mark));
    place.addProperty(mark, on ? "yes" : "no");
    JsonObject marks = changed.computeIfAbsent(itemKey(data, own), name -> new JsonObject());
    marks.addProperty(mark, on ? "yes" : "no");
    for (Map.Entry<String, JsonElement> count : places(data).stream().flatMap(each -> each.entrySet().stream()).filter(field -> was != on
        && akin(field.getKey(), mark) && field.getValue().isJsonPrimitive() && field.getValue().getAsJsonPrimitive().isNumber()).collect(Collectors.toList())) {
      count.setValue(new JsonPrimitive(count.getValue().getAsLong() + (on ? 1 : -1)));
      marks.add(count.getKey(), count.getValue());
    }
    written.put(own, ownDoc);
    String me = signedIn(root).get("userId").getAsString();
    String mine = ownPath(root, user, "users", me);
    String[] under = new File(root, own).list();
    for (String name : under != null && mine != null ? under : new String[0]) {
      String list = own + "/" + name.replaceAll("\\.json$", "");
      if (name.matches("[^.]+\\.json") && akin(name, mark) && items(current(root, list)) != null) {
        joinOrLeave(root, user, list, mine, me, on);
      }
    }
    JsonElement answer = current(root, own);
    changedIn(answer);
    if (!sendAnswer(root, exchange, path)) {
      send(exchange, 200, answer);
    }
    return true;
  }

  /**
   * The key of {@link #changed} that names the item served at OWN, whose data this is: its id field that
   * holds OWN's last step (else its id), then each further id field of it whose value is a step of OWN
   * (topicId=502&forumId=11 for forums/11/topics/502, which forum 12's topic 502 does not match).
   */
  private static String itemKey(JsonObject data, String own) {
    String key = idKey(data, own.substring(own.lastIndexOf('/') + 1));
    key = key != null ? key : "id=" + field(data, "id");
    for (String name : data.keySet()) {
      key += name.endsWith("Id") && !key.startsWith(name + "=") && Arrays.asList(own.split("/")).contains(field(data, name)) ? "&" + name + "=" + field(data, name) : "";
    }
    return key;
  }

  /** Whether two words are of one stem, sharing their first four letters: liked, likes and likers; preregistration and preregistered. */
  private static boolean akin(String word, String other) {
    return word.length() >= 4 && other.startsWith(word.substring(0, 4));
  }

  /** An item and its objects without an id (its "stats", its "preregistration"): where its fields of the signed-in user and its counts are. */
  private static List<JsonObject> places(JsonObject item) {
    List<JsonObject> places = new ArrayList<>();
    places.add(item);
    for (Map.Entry<String, JsonElement> field : item.entrySet()) {
      if (field.getValue().isJsonObject() && field.getValue().getAsJsonObject().keySet().stream().noneMatch(name -> name.equals("id") || name.endsWith("Id"))) {
        places.add(field.getValue().getAsJsonObject());
      }
    }
    return places;
  }

  /**
   * Whether the object names the item of a key of {@link #changed}: FIELD=ID holds in it, and each further
   * &FIELD=ID (an id over the item in its path) where it holds that field.
   */
  private static boolean naming(JsonObject object, String key) {
    String[] ids = key.split("&");
    for (int i = 0; i < ids.length; i++) {
      String[] named = ids[i].split("=", 2);
      String value = field(object, named[0]);
      if (i == 0 ? !named[1].equals(value) : value != null && !named[1].equals(value)) {
        return false;
      }
    }
    return true;
  }

  /**
   * A block of a user by the signed-in user, a PUT (a DELETE undoes it) of USER/blacklist/ID: the user served
   * at his own path (users/20003) joins USER/blacklist, first, in its item form, or leaves it, as a follow
   * ({@link #joinOrLeave}); answered with him as listed, in the list's envelope. False where no such user or
   * list is served.
   */
  private static boolean blocks(File root, HttpExchange exchange, String path) throws IOException {
    Matcher block = Pattern.compile("(.*/user)/blacklist/(\\w+)").matcher(path);
    String own = block.matches() && !exchange.getRequestMethod().matches("POST|PATCH") ? ownPath(root, block.group(1), "users", block.group(2)) : null;
    JsonElement answer = own != null ? current(root, block.group(1) + "/blacklist") : null;
    if (items(answer) == null || !answer.isJsonObject()) {
      return false;
    }
    JsonElement item = joinOrLeave(root, block.group(1), block.group(1) + "/blacklist", own, block.group(2), exchange.getRequestMethod().equals("PUT"));
    answer.getAsJsonObject().add("data", item);
    send(exchange, 200, answer);
    return true;
  }

  /**
   * An item's own path: of the documents ID.json that name ID in an id field, under a folder whose path
   * names KIND (users/20003 for users, article/posts/905 for articles, forums/11/topics/701 for topics)
   * and outside USER, the one nearest its host's root, on USER's host first; or null. ID may be the end of
   * its path (forums/11/topics/701), naming it by its last step.
   */
  private static String ownPath(File root, String user, String kind, String id) throws IOException {
    String host = user.substring(0, user.indexOf('/', 1) + 1);
    String found = null;
    for (String path : served(root, root)) {
      boolean nearer = found == null || path.startsWith(host) != found.startsWith(host) ? found == null || path.startsWith(host)
          : path.split("/").length < found.split("/").length;
      if (path.endsWith("/" + id) && path.substring(0, path.lastIndexOf('/')).contains(singular(kind))
          && !path.startsWith(user + "/") && nearer && idKey(data(current(root, path)), id.replaceAll(".*/", "")) != null) {
        found = path;
      }
    }
    return found;
  }

  /** The documents served from a folder of stubs/api: /HOST/PATH of each HOST/PATH.json, method answers left out. */
  private static List<String> served(File root, File folder) throws IOException {
    try (Stream<Path> files = Files.walk(folder.toPath())) {
      return files.map(file -> root.toPath().relativize(file).toString().replace(File.separatorChar, '/'))
          .filter(file -> file.matches(".*/[^./]+\\.json")).map(file -> "/" + file.substring(0, file.length() - 5))
          .collect(Collectors.toCollection(ArrayList::new));
    }
  }

  /** The documents of a host: those served from its folder of stubs/api and those written since. */
  private static List<String> onHost(File root, String host) throws IOException {
    List<String> paths = served(root, new File(root, host));
    written.keySet().stream().filter(path -> path.startsWith("/" + host + "/") && !paths.contains(path)).forEach(paths::add);
    return paths;
  }

  /** The document's "data", or the document itself where it has none. */
  private static JsonElement data(JsonElement doc) {
    return doc != null && doc.isJsonObject() && doc.getAsJsonObject().has("data") ? doc.getAsJsonObject().get("data") : doc;
  }

  /** "FIELD=ID" for the id field (id, XId) of the object that holds ID, or null. */
  private static String idKey(JsonElement object, String id) {
    for (Map.Entry<String, JsonElement> field : object != null && object.isJsonObject() ? object.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
      if ((field.getKey().equals("id") || field.getKey().endsWith("Id")) && id.equals(field(object, field.getKey()))) {
        return field.getKey() + "=" + id;
      }
    }
    return null;
  }

  /**
   * The answer as follows, favourites and likes changed it: each object naming a changed item ({@link #naming})
   * reads its changed fields so, where it or an object of it without an id ({@link #places}) holds them.
   */
  private static void changedIn(JsonElement doc) {
    if (doc.isJsonArray()) {
      doc.getAsJsonArray().forEach(ApiStandIn::changedIn);
    } else if (doc.isJsonObject()) {
      JsonObject object = doc.getAsJsonObject();
      for (Map.Entry<String, JsonObject> item : changed.entrySet()) {
        for (Map.Entry<String, JsonElement> field : naming(object, item.getKey()) ? item.getValue().entrySet() : new JsonObject().entrySet()) {
          places(object).stream().filter(place -> place.has(field.getKey())).findFirst().ifPresent(place -> place.add(field.getKey(), field.getValue().deepCopy()));
        }
      }
      object.entrySet().forEach(field -> changedIn(field.getValue()));
    }
  }

  /** The items of a list document ("data", "data.items", "items" or the document itself), or null. */
  private static JsonArray items(JsonElement doc) {
    boolean enveloped = doc != null && doc.isJsonObject() && doc.getAsJsonObject().has("data");
    JsonElement data = enveloped ? doc.getAsJsonObject().get("data") : doc;
    if (data != null && data.isJsonObject()) {
      data = data.getAsJsonObject().get("items");
    }
    return data != null && data.isJsonArray() ? data.getAsJsonArray() : null;
  }

  /**
   * Adds the body to the list as a server creates it ({@link #created}), after the items of the list,
   * or of its kin where it has none; serves it at LIST/ID too, and answers the POST with it in the
   * list's envelope (or with PATH.post.json, when there is one).
   */
  private static void create(File root, HttpExchange exchange, String path, String list, JsonElement kin, JsonObject body) throws IOException {
    JsonElement doc = current(root, list);
    JsonArray like = kin != null ? items(kin) : items(doc);
    if (items(doc) == null) {
      doc = kin.deepCopy();
      while (items(doc).size() > 0) {
        items(doc).remove(0);
      }
    }
    JsonArray items = items(doc);
    long before = ids.get();
    JsonObject item = created(gathered(root, list, body, path, signedIn(root)), like, path, signedIn(root));
    items.add(item);
    written.put(list, doc);
    counted(root, list);
    newest(root, list, item);
    JsonElement answer = item;
    if (doc.isJsonObject()) {
      JsonObject envelope = new JsonObject();
      for (Map.Entry<String, JsonElement> field : doc.getAsJsonObject().entrySet()) {
        envelope.add(field.getKey(), field.getKey().equals("data") ? item : field.getValue());
      }
      answer = envelope;
    }
    if (ids.get() > before) {
      written.put(list + "/" + ids.get(), answer);
      joined.put(list + "/" + ids.get(), list);
    }
    if (!sendAnswer(root, exchange, path)) {
      send(exchange, 200, answer);
    }
  }

  /**
   * A new item of ITEM/NAME (a comment of forums/11/topics/501, a reply of games/1001/comments/c1)
   * counts in ITEM, as a server counts it: ITEM's own document and each row on its host that names
   * it show their count of NAME (commentCount or comments, replyCount or replies, also in an object
   * of theirs without an id, such as "stats") one higher. A row names ITEM by the field of ITEM's
   * document that holds its id ("id" of games/1001), else by KINDId (articleId for articles/901),
   * and agrees with the ids over it in the path it carries (forumId 11 for forums/11/topics/501).
   */
  private static void counted(File root, String list) throws IOException {
    String[] steps = list.substring(1).split("/");
    String item = list.substring(0, list.lastIndexOf('/'));
    int n = steps.length;
    if (n < 4) {
      return;
    }
    Map<String, String> ids = overIds(item);
    JsonElement own = current(root, item);
    JsonElement data = data(own);
    String named = idKey(data, steps[n - 2]);
    String key = named != null ? named.substring(0, named.indexOf('=')) : singular(steps[n - 3]) + "Id";
    ids.put(key, steps[n - 2]);
    if (data != null && data.isJsonObject() && !steps[n - 2].equals(field(data, key)) && raised(data, steps[n - 1])) {
      written.put(item, own);
    }
    List<String> paths = onHost(root, steps[0]);
    for (String path : paths) {
      JsonElement doc = current(root, path);
      if (doc != null && counts(doc, ids, key, steps[n - 1])) {
        written.put(path, doc);
      }
    }
  }

  /** The ids over the item at a path, by their field: forumId 11 for /HOST/1.3/forums/11/topics/501. */
  private static Map<String, String> overIds(String item) {
    String[] steps = item.substring(1).split("/");
    Map<String, String> ids = new HashMap<>();
    for (int i = steps.length - 3; i >= 2; i -= 2) {
      ids.put(singular(steps[i - 1]) + "Id", steps[i]);
    }
    return ids;
  }

  /** Raises the count of LIST in each object in doc that holds the item's id in key and agrees with the other ids; whether one was. */
  private static boolean counts(JsonElement doc, Map<String, String> ids, String key, String list) {
    boolean raised = false;
    if (doc.isJsonArray()) {
      for (JsonElement each : doc.getAsJsonArray()) {
        raised |= counts(each, ids, key, list);
      }
    } else if (doc.isJsonObject()) {
      raised = ids.get(key).equals(field(doc, key)) && ids.entrySet().stream()
          .allMatch(id -> field(doc, id.getKey()) == null || id.getValue().equals(field(doc, id.getKey()))) && raised(doc, list);
      for (Map.Entry<String, JsonElement> field : doc.getAsJsonObject().entrySet()) {
        raised |= counts(field.getValue(), ids, key, list);
      }
    }
    return raised;
  }

  /** Raises an item's count of LIST (LISTCount or LIST, singular: replyCount, replies), or of an object of it without an id; whether it has one. */
  private static boolean raised(JsonElement item, String list) {
    for (JsonObject place : places(item.getAsJsonObject())) {
      for (String name : Arrays.asList(singular(list) + "Count", list)) {
        JsonElement value = place.get(name);
        if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
          place.addProperty(name, value.getAsLong() + 1);
          return true;
        }
      }
    }
    return false;
  }

  /** The singular of a list's name: reply of replies, comment of comments. */
  private static String singular(String name) {
    return name.replaceAll("ies$", "y").replaceAll("s$", "");
  }

  /**
   * A body's fields XName gathered in the object X without an id that the list's rows serve, or the same
   * list's of its siblings (a poll's pollType, pollMaxChoices, pollExpireAt and pollOptions of {text}, which
   * forums/11/topics serves as poll: type, maxChoices, expireAt, options): X as a server creates it
   * after theirs ({@link #created}: no votes), each item of its lists made so after theirs (an option's
   * new pollOptionId, no votes), a number sent as text a number, and a new XId beside it where the rows
   * have one.
   */
  private static JsonObject gathered(File root, String list, JsonObject body, String path, JsonObject me) throws IOException {
    JsonObject item = body.deepCopy();
    String over = list.substring(0, list.lastIndexOf('/'));
    over = over.substring(0, Math.max(0, over.lastIndexOf('/')));
    String[] siblings = new File(root, over).list();
    JsonArray rows = new JsonArray();
    for (String sibling : siblings != null ? siblings : new String[0]) {
      JsonArray its = new File(root, over + "/" + sibling).isDirectory() ? items(current(root, over + "/" + sibling + list.substring(list.lastIndexOf('/')))) : null;
      (its != null ? its : new JsonArray()).forEach(rows::add);
    }
    Map<String, JsonArray> forms = new HashMap<>();
    for (JsonElement row : rows) {
      for (Map.Entry<String, JsonElement> x : row.isJsonObject() ? row.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
        if (x.getValue().isJsonObject() && x.getValue().getAsJsonObject().keySet().stream().noneMatch(name -> name.equals("id") || name.endsWith("Id"))) {
          forms.computeIfAbsent(x.getKey(), key -> new JsonArray()).add(x.getValue());
        }
      }
    }
    for (Map.Entry<String, JsonArray> x : forms.entrySet()) {
      JsonObject sent = new JsonObject();
      for (Map.Entry<String, JsonElement> field : x.getValue().get(0).getAsJsonObject().entrySet()) {
        String key = field.getKey();
        JsonElement value = item.remove(x.getKey() + Character.toUpperCase(key.charAt(0)) + key.substring(1));
        if (value != null && value.isJsonArray() && field.getValue().isJsonArray()) {
          JsonArray theirs = new JsonArray();
          x.getValue().forEach(form -> (form.getAsJsonObject().get(key) instanceof JsonArray ? form.getAsJsonObject().getAsJsonArray(key) : new JsonArray()).forEach(theirs::add));
          JsonArray made = new JsonArray();
          value.getAsJsonArray().forEach(each -> made.add(each.isJsonObject() && theirs.size() > 0 ? created(each.getAsJsonObject(), theirs, path, me) : each));
          value = made;
        } else if (value != null && value.isJsonPrimitive() && field.getValue().isJsonPrimitive() && field.getValue().getAsJsonPrimitive().isNumber() && value.getAsString().matches("-?\\d+")) {
          value = new JsonPrimitive(Long.parseLong(value.getAsString()));
        }
        if (value != null) {
          sent.add(key, value);
        }
      }
      if (sent.size() > 0) {
        item.add(x.getKey(), created(sent, x.getValue(), path, me));
        for (JsonElement row : rows) {
          if (row.isJsonObject() && row.getAsJsonObject().has(x.getKey() + "Id") && !item.has(x.getKey() + "Id")) {
            item.addProperty(x.getKey() + "Id", ids.incrementAndGet());
          }
        }
      }
    }
    return item;
  }

  /**
   * An item created in the list of ITEM/KINDs (a topic of forums/11/topics) joins, first, each other list on
   * its host whose rows are such items (they carry KINDId, and no id or object that it lacks) of more than one
   * ITEM, its own among them: the lists of newest topics that take its forum's (forums/topics, forums/home).
   */
  private static void newest(File root, String list, JsonObject item) throws IOException {
    String[] steps = list.substring(1).split("/");
    int n = steps.length;
    String over = n >= 4 ? singular(steps[n - 3]) + "Id" : null;
    String own = singular(steps[n - 1]) + "Id";
    List<String> paths = onHost(root, steps[0]);
    for (String path : over != null && steps[n - 2].equals(field(item, over)) ? paths : new ArrayList<String>()) {
      JsonElement doc = current(root, path);
      JsonArray rows = items(doc);
      JsonObject first = rows != null && rows.size() > 0 && rows.get(0).isJsonObject() ? rows.get(0).getAsJsonObject() : null;
      List<String> owners = new ArrayList<>();
      (rows != null ? rows : new JsonArray()).forEach(row -> owners.add(field(row, over)));
      if (path.equals(list) || first == null || !first.has(own) || !owners.contains(steps[n - 2]) || owners.stream().distinct().count() < 2
          || first.entrySet().stream().anyMatch(field -> !item.has(field.getKey()) && (field.getKey().matches("id|.*Id") || !field.getValue().isJsonPrimitive()))) {
        continue;
      }
      first(rows, item.deepCopy());
      written.put(path, doc);
    }
  }

  /**
   * A vote, a POST of ITEM/vote naming options of ITEM's poll (the object of its options, beside its XId)
   * by their id with votes ({"options":[{"id":311,"votes":2}]}): each option's votes and the signed-in
   * user's voted on it go up by its votes, as do the poll's votes and voted, and its voters by one where
   * he had voted none. The poll reads so wherever an item of that XId (pollId) is served, and his row of
   * ITEM/voters, where served, is first with his votes. The vote is answered with ITEM as it now reads.
   * Whether the POST was one.
   */
  private static boolean voted(File root, HttpExchange exchange, String path, JsonElement body) throws IOException {
    JsonElement doc = path.endsWith("/vote") && body.isJsonObject() && body.getAsJsonObject().get("options") instanceof JsonArray
        ? current(root, path.substring(0, path.lastIndexOf('/'))) : null;
    JsonElement data = data(doc);
    String poll = null;
    for (Map.Entry<String, JsonElement> field : data != null && data.isJsonObject() ? data.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
      boolean held = field.getValue().isJsonObject() && field.getValue().getAsJsonObject().get("options") instanceof JsonArray;
      poll = held && data.getAsJsonObject().has(field.getKey() + "Id") ? field.getKey() : poll;
    }
    if (poll == null) {
      return false;
    }
    changedIn(doc);
    JsonObject counts = data.getAsJsonObject().getAsJsonObject(poll);
    long before = counts.get("voted").getAsLong();
    long all = 0;
    for (JsonElement chosen : body.getAsJsonObject().getAsJsonArray("options")) {
      for (JsonElement option : counts.getAsJsonArray("options")) {
        long votes = chosen.getAsJsonObject().get("votes").getAsLong();
        if (idKey(option, chosen.getAsJsonObject().get("id").getAsString()) != null) {
          option.getAsJsonObject().addProperty("votes", option.getAsJsonObject().get("votes").getAsLong() + votes);
          option.getAsJsonObject().addProperty("voted", option.getAsJsonObject().get("voted").getAsLong() + votes);
          all += votes;
        }
      }
    }
    counts.addProperty("votes", counts.get("votes").getAsLong() + all);
    counts.addProperty("voted", before + all);
    counts.addProperty("voters", counts.get("voters").getAsLong() + (before == 0 && all > 0 ? 1 : 0));
    String key = poll + "Id=" + data.getAsJsonObject().get(poll + "Id").getAsString();
    changed.computeIfAbsent(key, name -> new JsonObject()).add(poll, counts.deepCopy());
    String list = path.substring(0, path.lastIndexOf('/')) + "/voters";
    JsonElement voters = current(root, list);
    if (all > 0 && items(voters) != null && items(voters).size() > 0) {
      JsonElement row = takeOut(items(voters), signedIn(root).get("userId").getAsString());
      JsonObject mine = row != null ? row.getAsJsonObject() : created(new JsonObject(), items(voters), list, signedIn(root));
      mine.addProperty("votes", before + all);
      first(items(voters), mine);
      written.put(list, voters);
    }
    send(exchange, 200, doc);
    return true;
  }

  /**
   * A profile edit, a PATCH of USER (HOST/1.3/user): its fields are the signed-in user's own from then on,
   * so every answer that serves him (the sign-in answer's user, users/ME, the author of his topics and
   * comments) reads them.
   */
  private static void edited(File root, String method, String path, JsonElement body) throws IOException {
    if (method.equals("PATCH") && path.matches("/[^/]+/1\\.3/user") && body.isJsonObject()) {
      JsonObject own = changed.computeIfAbsent("userId=" + signedIn(root).get("userId").getAsString(), key -> new JsonObject());
      body.getAsJsonObject().entrySet().forEach(field -> own.add(field.getKey(), field.getValue()));
    }
  }

  /** The user of the stand-in's sign-in answer: the signed-in user, who posts what is created. */
  private static JsonObject signedIn(File root) throws IOException {
    JsonElement answer = current(root, SIGN_IN);
    changedIn(answer);
    return answer.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("user");
  }

  /**
   * The body as a server creates it among these items, after the shape of the first: of their fields
   * that the body lacks, their first user (the author) is the signed-in one, as is an id naming that
   * user; a time is now, in the items' form; an id is new, unless the path names it or all the items
   * have the same; a position (a floor) is the next after the items' largest; a number is 0, a text
   * content (textContent, which the app leaves out when empty) empty, a list empty, an object made so
   * in turn; any other value (another user, as the one a reply answers) is
   * kept where all the items have the same. A body's XIds of uploaded media give Xs, those media;
   * its HTML attributes are quoted, as a server gives them.
   */
  private static JsonObject created(JsonObject body, Iterable<JsonElement> items, String path, JsonObject me) {
    JsonObject item = body.deepCopy();
    JsonObject like = items.iterator().next().getAsJsonObject();
    List<String> users = new ArrayList<>();
    for (Map.Entry<String, JsonElement> field : like.entrySet()) {
      JsonElement value = field.getValue();
      if (value.isJsonObject() && value.getAsJsonObject().has("userId")) {
        users.add(value.getAsJsonObject().get("userId").getAsString());
      }
    }
    for (Map.Entry<String, JsonElement> field : like.entrySet()) {
      String key = field.getKey();
      JsonElement value = field.getValue();
      JsonArray all = new JsonArray();
      boolean same = true;
      for (JsonElement other : items) {
        all.add(other.isJsonObject() && other.getAsJsonObject().has(key) ? other.getAsJsonObject().get(key) : JsonNull.INSTANCE);
        same &= value.equals(all.get(all.size() - 1));
      }
      if (item.has(key) || value.isJsonNull()) {
        continue;
      } else if (value.isJsonObject() && value.getAsJsonObject().has("userId")) {
        if (users.indexOf(value.getAsJsonObject().get("userId").getAsString()) == 0) {
          item.add(key, me);
        } else if (same) {
          item.add(key, value);
        }
      } else if (value.isJsonObject()) {
        item.add(key, created(new JsonObject(), all, path, me));
      } else if (value.isJsonArray()) {
        item.add(key, new JsonArray());
      } else if (users.indexOf(value.getAsString()) == 0) {
        item.add(key, value.getAsJsonPrimitive().isString() ? new JsonPrimitive(me.get("userId").getAsString()) : me.get("userId"));
      } else if (users.contains(value.getAsString())) {
        if (same) {
          item.add(key, value);
        }
      } else if (value.getAsString().matches("\\d{4}-\\d\\d-\\d\\dT.*")) {
        item.addProperty(key, Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
      } else if (key.endsWith("At") && value.getAsJsonPrimitive().isNumber()) {
        long now = System.currentTimeMillis();
        item.addProperty(key, value.getAsLong() > 100000000000L ? now : now / 1000);
      } else if (key.equals("id") || key.endsWith("Id")) {
        boolean named = same && all.size() > 1 || Arrays.asList(path.split("/")).contains(value.getAsString());
        long id = named ? 0 : ids.incrementAndGet();
        item.add(key, named ? value : value.getAsJsonPrimitive().isString() ? new JsonPrimitive(String.valueOf(id)) : new JsonPrimitive(id));
      } else if (key.equals("position") && value.getAsJsonPrimitive().isNumber()) {
        long last = -1;
        for (JsonElement other : all) {
          last = other.isJsonPrimitive() ? Math.max(last, other.getAsLong()) : last;
        }
        item.addProperty(key, last + 1);
      } else if (value.getAsJsonPrimitive().isNumber()) {
        item.addProperty(key, 0);
      } else if (key.endsWith("Content")) {
        item.addProperty(key, "");
      } else if (same) {
        item.add(key, value);
      }
    }
    for (Map.Entry<String, JsonElement> field : body.entrySet()) {
      JsonElement value = field.getValue();
      if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
        item.addProperty(field.getKey(), value.getAsString().replaceAll("(<[^<>]*?\\s[\\w-]+=)([^\\s\"'>]+)", "$1\"$2\""));
      } else if (field.getKey().endsWith("Ids") && value.isJsonArray()) {
        JsonArray media = new JsonArray();
        for (JsonElement id : value.getAsJsonArray()) {
          if (!id.isJsonNull() && uploads.containsKey(id.getAsString())) {
            media.add(uploads.get(id.getAsString()));
          }
        }
        if (media.size() > 0) {
          item.add(field.getKey().replaceAll("Ids$", "s"), media);
        }
      }
    }
    return item;
  }

  /**
   * A forum's management, as a server works it out (FORUM is HOST/1.3/forums/ID): a PUT of
   * FORUM/topics/ID/stuck or FORUM/topics/ID/recommended (a DELETE undoes it) makes the topic read stuck
   * (recommend) yes, or no, in every answer that serves it ({@link #changed}, as a like) and answers the topic; a
   * PUT of FORUM/muted/USER?level=N adds the user served at users/USER to FORUM/muted, banned from now for
   * the level's length (6 or 12 hours, 1, 3 or 7 days), and a DELETE takes him out; a PATCH of
   * FORUM/KIND/appointments/ID?action=accept (or reject) takes the application out of that list and,
   * accepted, adds its user to FORUM/management's KIND (masters or moderators); a POST of
   * FORUM/KIND/dismissal?userId=USER takes him out of FORUM/management's KIND, and one of
   * FORUM/management/resignations takes the signed-in user out of its lists and his role in FORUM
   * (management.role) away. These answer "yes", or "no" where there was no one to change (true). A
   * DELETE of an item served at LIST/ID first takes it out of every list of its host ({@link #outOfEveryList}),
   * then goes on (false).
   */
  private static boolean manages(File root, HttpExchange exchange, String path) throws IOException {
    String method = exchange.getRequestMethod();
    String query = String.valueOf(exchange.getRequestURI().getRawQuery());
    Matcher marked = Pattern.compile("(.*/forums/\\w+/topics/\\w+)/(stuck|recommend)(?:ed)?").matcher(path);
    Matcher muted = Pattern.compile("(.*/forums/\\w+/muted)/(\\w+)").matcher(path);
    Matcher review = Pattern.compile("(.*/forums/\\w+)/(\\w+)/appointments/(\\w+)").matcher(path);
    Matcher leaving = Pattern.compile("(.*/forums/\\w+)/(\\w+)/(dismissal|resignations)").matcher(path);
    boolean on = method.equals("PUT");
    boolean done;
    if (marked.matches() && method.matches("PUT|DELETE")) {
      JsonElement topic = current(root, marked.group(1));
      if (topic != null) {
        changed.computeIfAbsent(itemKey(data(topic).getAsJsonObject(), marked.group(1)), key -> new JsonObject()).addProperty(marked.group(2), on ? "yes" : "no");
        changedIn(topic);
      }
      manageability(root, marked.group(1), topic, exchange.getRequestHeaders().containsKey("X-Authorization"));
      send(exchange, topic != null ? 200 : 404, topic != null ? topic : error(404, "nothing at " + marked.group(1)));
      return true;
    } else if (muted.matches() && method.matches("PUT|DELETE") && items(current(root, muted.group(1))) != null) {
      JsonElement doc = current(root, muted.group(1));
      JsonElement user = data(current(root, path.substring(0, path.indexOf("/forums/")) + "/users/" + muted.group(2)));
      done = leaves(items(doc), muted.group(2)) && !on || on && user != null;
      if (on && user != null) {
        JsonObject row = new JsonObject();
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        int level = Integer.parseInt(asked(query, "level"));
        row.add("user", user);
        row.addProperty("level", level);
        row.addProperty("startAt", now.toString());
        row.addProperty("endAt", now.plus(new int[] {6, 12, 24, 72, 168}[level - 1], ChronoUnit.HOURS).toString());
        items(doc).add(row);
      }
      written.put(muted.group(1), doc);
    } else if (review.matches() && method.equals("PATCH")) {
      String list = path.substring(0, path.lastIndexOf('/'));
      JsonElement doc = current(root, list);
      JsonElement application = items(doc) != null ? takeOut(items(doc), review.group(3)) : null;
      done = application != null;
      if (done) {
        written.put(list, doc);
      }
      if (done && "accept".equals(asked(query, "action"))) {
        JsonElement user = application.getAsJsonObject().get("user");
        team(root, review.group(1), review.group(2), field(user, "userId"), user);
      }
    } else if (leaving.matches() && method.equals("POST")) {
      boolean resigns = leaving.group(3).equals("resignations");
      String id = resigns ? signedIn(root).get("userId").getAsString() : asked(query, "userId");
      done = id != null && team(root, leaving.group(1), resigns ? null : leaving.group(2), id, null);
      JsonElement forum = current(root, leaving.group(1));
      JsonElement management = resigns && forum != null ? data(forum).getAsJsonObject().get("management") : null;
      if (management != null && management.isJsonObject() && management.getAsJsonObject().remove("role") != null) {
        written.put(leaving.group(1), forum);
      }
    } else {
      if (method.equals("DELETE") && current(root, path) != null) {
        outOfEveryList(root, path);
      }
      return false;
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("code", 200);
    answer.addProperty("data", done ? "yes" : "no");
    send(exchange, 200, answer);
    return true;
  }

  /**
   * The item at PATH (LIST/ID) leaves every list of its host that holds it. An object is the item where it
   * holds each id of the path (forumId 11 and topicId 502 for forums/11/topics/502) and no id field that
   * the item's own document lacks (a comment of it holds a commentId).
   */
  private static void outOfEveryList(File root, String path) throws IOException {
    String[] steps = path.substring(1).split("/");
    JsonElement own = data(current(root, path));
    String key = idKey(own, steps[steps.length - 1]);
    if (key == null) {
      return;
    }
    Map<String, String> ids = overIds(path);
    ids.put(key.substring(0, key.indexOf('=')), steps[steps.length - 1]);
    for (String each : onHost(root, steps[0])) {
      JsonElement doc = current(root, each);
      String before = String.valueOf(doc);
      if (doc != null && !before.equals(String.valueOf(without(doc, ids, own.getAsJsonObject())))) {
        written.put(each, doc);
      }
    }
  }

  /** The document without each object in it that is the item of these ids (see {@link #outOfEveryList}); null where it is one. */
  private static JsonElement without(JsonElement doc, Map<String, String> ids, JsonObject own) {
    boolean item = doc.isJsonObject() && ids.entrySet().stream().allMatch(id -> id.getValue().equals(field(doc, id.getKey())))
        && doc.getAsJsonObject().keySet().stream().noneMatch(key -> (key.equals("id") || key.endsWith("Id")) && !own.has(key));
    for (int i = doc.isJsonArray() ? doc.getAsJsonArray().size() - 1 : -1; i >= 0; i--) {
      if (without(doc.getAsJsonArray().get(i), ids, own) == null) {
        doc.getAsJsonArray().remove(i);
      }
    }
    if (doc.isJsonObject()) {
      doc.getAsJsonObject().entrySet().forEach(field -> without(field.getValue(), ids, own));
    }
    return item ? null : doc;
  }

  /** Takes each item that is the user of that id, or holds him (a muted row's "user"), out of the items; whether one was. */
  private static boolean leaves(JsonArray items, String id) {
    boolean left = false;
    for (int i = items.size() - 1; i >= 0; i--) {
      JsonElement item = items.get(i);
      if (id.equals(field(item, "userId")) || item.isJsonObject() && item.getAsJsonObject().entrySet().stream().anyMatch(value -> id.equals(field(value.getValue(), "userId")))) {
        items.remove(i);
        left = true;
      }
    }
    return left;
  }

  /**
   * Takes the user of that id out of FORUM/management's list KIND (masters, moderators), or out of
   * each of its lists where KIND is null, and adds joining, where given, to it; whether he was in one.
   */
  private static boolean team(File root, String forum, String kind, String id, JsonElement joining) throws IOException {
    JsonElement doc = current(root, forum + "/management");
    boolean left = false;
    for (Map.Entry<String, JsonElement> list : doc != null ? data(doc).getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
      if (list.getValue().isJsonArray() && (kind == null || kind.equals(list.getKey()))) {
        left |= leaves(list.getValue().getAsJsonArray(), id);
        if (joining != null) {
          list.getValue().getAsJsonArray().add(joining);
        }
        written.put(forum + "/management", doc);
      }
    }
    return left;
  }

  /**
   * A topic served at its own path (FORUM/topics/ID) carries its manageability: the signed-in user's
   * role in FORUM (sessionuser: its management.role; none where it has none or no one is signed in)
   * and its author's (author: master or moderator where FORUM/management lists him among its masters
   * or moderators, else none).
   */
  private static void manageability(File root, String path, JsonElement doc, boolean signedIn) throws IOException {
    Matcher topic = Pattern.compile("(.*/forums/\\w+)/topics/(\\w+)").matcher(path);
    JsonElement data = data(doc);
    if (!topic.matches() || idKey(data, topic.group(2)) == null) {
      return;
    }
    JsonObject roles = new JsonObject();
    JsonElement forum = data(current(root, topic.group(1)));
    JsonElement management = forum != null && forum.isJsonObject() ? forum.getAsJsonObject().get("management") : null;
    if (signedIn && management != null && management.isJsonObject() && management.getAsJsonObject().has("role")) {
      roles.add("sessionuser", management.getAsJsonObject().get("role"));
    }
    JsonElement team = data(current(root, topic.group(1) + "/management"));
    for (Map.Entry<String, JsonElement> list : team != null ? team.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
      if (list.getValue().isJsonArray() && leaves(list.getValue().getAsJsonArray().deepCopy(), String.valueOf(field(data, "authorId")))) {
        roles.addProperty("author", singular(list.getKey()));
      }
    }
    data.getAsJsonObject().add("manageability", roles);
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
