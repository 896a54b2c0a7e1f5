package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the app's backend: the CommonService endpoints that RepositoryImpl,
 * DataReportRepositoryImpl and JavascriptBridge reach, the rivergod config documents
 * (RiverGodHelper.getConfigMap) and the plain pages that the agreement and settings links open.
 * It listens on 127.0.0.1 and works in memory on the seed stubs/server/data.json, read relative
 * to the working directory (the project root); "{base}" in the seed becomes this server's URL.
 *
 * Requests come as ParamsInterceptor sends them: parameters in the query and, for POST and PUT,
 * in a form body as well; the token in the "token" header; "sign" and other extra fields are
 * ignored. A repeated form field x[] may come as x[0], x[1], … (RequestSigner).
 * Success: HTTP 200 {"code":0,"success":true,"msg":"ok","data":D}. Failure: HTTP 4xx
 * {"code":N,"success":false,"msg":M,"error":{"code":N,"message":M}}. An expired token gives
 * 401 "token expired" (the signal ResponseInterceptor refreshes on); an endpoint that needs a
 * user answers 401 "请先登录" to no or an unknown token. Times are seconds.
 *
 * D per endpoint (paths under api/v1/; Page = {page, limit, list: [...]}):
 * auth/device-register {uuid} | auth/channel {channel_id, channel_key} | auth/sms {}
 * auth/login/{sms,phone,wechat,weibo}, auth/refresh-token, user/bind/{wechat,weibo}: Token =
 *   {access_token, refresh_token, expires_in}; auth/logout true
 * user/info (GET, PUT), user/bind/phone: User = {user_id, avatar_url, name, sex, birthday,
 *   brief_introduction, phone, wechat, weibo, bind_phone, bind_wechat, bind_weibo, identity}
 * user/upload-resources/{acl}/{type} {resources: [{id, url}]} (url served under files/)
 * user/{id}/home {user_id, name, avatar_url, brief_introduction, identity, favorites_count,
 *   recommend_read_count, comment_count, follows_count, fans_count, is_follow, is_black (0|1), is_self}
 * user/fans Page of {user_id, avatar_url, name, brief_introduction, is_follow: 0|1};
 *   user/follows the same with is_fans; user/{id}/follows, user/{id}/blacks: POST true, DELETE false
 * user/favs, user/{id}/recommend-reads Page of Ref = {content_id, content_type,
 *   is_deleted_content, content_title, content_author_name, content_comments_count,
 *   content_image_urls}; user/{id}/comments Page of Ref + {id, content, created_at, is_delete,
 *   approve_count, approves_desc, user_avatar_url}
 * user/messages: D is the array of {id, type, title, content, created_at, is_read,
 *   action_type (0 none, 1 web action_url, 2 news, 3 video, 4 resource), action_url,
 *   action_params ({id} | {user_id})}; listing marks them read
 * user/badges {user_message, resource_group_apply} | user/signs {doc, days} |
 *   user/tasks/{key} {key, count} | user/push/user-id true
 * news/categories {list: [{id, name, order, is_default}]} (id -1 = hot) | news/banners {list:
 *   [{id, title, image_url, action_type, action_url, action_params}]} |
 *   news/categories/real-time/contents {list: [{id, content_id, title, published_at}]}
 * news/categories/{id|hot|video}/contents, news/contents/{id}/relation-contents {contents:
 *   [News]}; News = {id, title, display_type (0 text, 1 end image, 3 big image), content_type
 *   (2 video), author_name, source_name, source_url, pv, published_at, time, brief, image_urls,
 *   video {video_url, duration, size, desc}, commentsCount, fav, recommendRead, share {title,
 *   desc, img_url, url}}; cursor: items older than (last_time, last_id)
 * news/contents/search {page, limit, contents: [News + highlight {title, author_name}]}
 * news/contents/{id}/article {content: News + article {url}} | …/video {content: News}
 * news/pv/{type} {pv} | user/news/contents/{id}/favs, …/recommend-reads: POST true, DELETE false
 * user/news/contents/{id}/comments GET {comments: [Comment], last_timestamp, filter_ids}, POST
 *   {comment: Comment}; Comment = the fields of CommentItemEntity, top level ones with
 *   children (the first two replies); …/{cid} DELETE {id}; …/approves POST/DELETE
 *   {approve_count}; …/reports "举报成功"
 * resource-groups GET Page of Res = {id, type, name, avatar_url, is_identity, title, created_at,
 *   pv, label_arr} (+ status, status_desc in user/resource-groups); POST {id, type}
 * resource-groups/{id} GET {id, user_id, avatar_url, name, created_at, end_at, pv, title, detail,
 *   type, industry, label_arr, is_allow, is_self, is_apply, today_apply_last_count, contact_type,
 *   contact}; DELETE {id}; …/applies, …/report, applies/pass: a message string
 * resource-groups/applies Page of {id, resource_group_id, resource_group_type,
 *   resource_group_title, apply_user_id, apply_user_name, apply_user_avatar_url, created_at,
 *   results}; resource-groups/{id}/applies/{apply_id} {id, results}
 * forbes-list/categories {list: [{id, name, years}]} | forbes-list/categories/{id}/contents,
 *   forbes-list/contents/search Page of {id, category_id, name, year, image_url, brief} |
 *   …/contents/{id} {content: {name, lock_cols, data: {cols, rows}}} (locked cells ""
 *   unless with_lock_data=true and logged in)
 * data/rdd {count} | l (data reports, JSON or gzip JSON body) {count}
 * Not under api/v1: config/configs/{update,appConfig}.json (the documents themselves),
 * pages/{protocol,privacy,feedback,auth,level}, pages/article/{id}, img/*.png, video/*.mp4, files/*.
 */
public final class StubServer {
    static final Gson GSON = new Gson();
    static final Type REL = new TypeToken<Map<Integer, Set<Integer>>>() {}.getType();
    static final long TTL = 7200;
    static final Comparator<JsonObject> NEWEST = newest("created_at"), OLDEST = NEWEST.reversed();
    static final byte[] MP4 = "\0\0\0\u0018ftypisom\0\0\u0002\0isommp41".getBytes(ISO_8859_1);

    public final String base;
    final HttpServer http;
    final JsonObject seed;
    final Path files;
    final List<Route> routes = new ArrayList<>();
    final Random random = new Random();
    int nextId = 1000;
    String lastSms;
    /** Requests being answered now, for tests that wait until the app has nothing on its way. */
    public final AtomicInteger busy = new AtomicInteger();

    // The state, for tests to read. Relations map a user (or, for approves, a comment) to ids.
    public final Map<Integer, JsonObject> users, news, comments, resources, applies, messages, forbes;
    public final Map<Integer, JsonObject> uploads = new TreeMap<>();
    public final List<JsonObject> categories, banners, realTime, forbesCategories;
    public final Map<Integer, Set<Integer>> favs, reads, follows, blacks, approves;
    public final Map<String, Set<Integer>> reports = new HashMap<>();  // "comment:3", "resource:1"
    public final Map<Integer, Set<String>> signs = new HashMap<>();     // sign-in days
    public final Map<Integer, List<String>> tasks = new HashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();           // by access token
    public final Map<String, String> smsCodes = new HashMap<>();        // phone -> unused code
    public final Set<String> devices = new LinkedHashSet<>();
    public final Map<Integer, String> pushIds = new HashMap<>();
    public final Map<String, Integer> pv = new HashMap<>();             // "content:1", "rdd:<user>"
    public final List<JsonElement> dataReports = new ArrayList<>();

    public static final class Token {
        public final int userId;
        public final String refresh;
        public long expiresAt;

        Token(int userId, String refresh, long expiresAt) {
            this.userId = userId;
            this.refresh = refresh;
            this.expiresAt = expiresAt;
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }
    record Route(String method, Pattern path, Handler handler) {}
    record Raw(byte[] bytes, String type) {}

    static final class Err extends RuntimeException {
        final int status;

        Err(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public String lastSmsCode() { return lastSms; }

    /** Makes every issued access token expired, so the next request gets the refresh signal. */
    public void expireTokens() { tokens.values().forEach(t -> t.expiresAt = 0); }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).base);
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + port() + "/";
        seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json")).replace("{base}", base))
                .getAsJsonObject();
        users = byId("users", "user_id");
        news = byId("news", "id");
        comments = byId("comments", "id");
        resources = byId("resources", "id");
        applies = byId("applies", "id");
        messages = byId("messages", "id");
        forbes = byId("forbes_contents", "id");
        categories = new ArrayList<>(byId("categories", "id").values());
        banners = new ArrayList<>(byId("banners", "id").values());
        realTime = new ArrayList<>(byId("real_time", "id").values());
        forbesCategories = new ArrayList<>(byId("forbes_categories", "id").values());
        favs = GSON.fromJson(seed.get("favs"), REL);
        reads = GSON.fromJson(seed.get("reads"), REL);
        follows = GSON.fromJson(seed.get("follows"), REL);
        blacks = GSON.fromJson(seed.get("blacks"), REL);
        approves = GSON.fromJson(seed.get("approves"), REL);
        files = Files.createTempDirectory("stub-server");
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    private void routes() {
        // auth
        on("POST", "api/v1/auth/device-register", r -> {
            String id = UUID.randomUUID().toString();
            devices.add(id);
            return obj("uuid", id);
        });
        on("GET", "api/v1/auth/channel", r -> seed.get("channel"));
        on("POST", "api/v1/auth/sms", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) throw new Err(400, "手机号格式不正确");
            lastSms = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, lastSms);
            System.out.println("stub server: SMS code for " + phone + " is " + lastSms);
            return new JsonObject();
        });
        on("POST", "api/v1/auth/login/sms", r -> issue(userBy("phone", checkSms(r))));
        on("POST", "api/v1/auth/login/phone", r -> issue(userBy("phone", oneTap(r))));
        on("POST", "api/v1/auth/login/wechat", r -> issue(userBy("wechat", need(r, "openid", "token"))));
        on("POST", "api/v1/auth/login/weibo", r -> issue(userBy("weibo", need(r, "access_token"))));
        on("POST", "api/v1/auth/refresh-token", r -> {
            for (Iterator<Token> it = tokens.values().iterator(); it.hasNext(); ) {
                Token t = it.next();
                if (t.refresh.equals(r.p("refresh_token"))) {
                    it.remove();
                    return issue(t.userId);
                }
            }
            throw new Err(401, "refresh token invalid");
        });
        on("POST", "api/v1/auth/logout", r -> {
            user(r);
            tokens.remove(r.header("token"));
            return true;
        });

        // user
        on("GET", "api/v1/user/info", r -> me(user(r)));
        on("PUT", "api/v1/user/info", r -> {
            int u = user(r);
            JsonObject o = users.get(u);
            if (r.has("name") && r.p("name").isBlank()) throw new Err(400, "昵称不能为空");
            if (r.has("sex") && (r.i("sex") < 0 || r.i("sex") > 2)) throw new Err(400, "性别不正确");
            for (String k : List.of("name", "birthday", "brief_introduction")) if (r.has(k)) o.addProperty(k, r.p(k));
            if (r.has("sex")) o.addProperty("sex", r.i("sex"));
            if (r.has("avatar_id")) {
                JsonObject f = uploads.get(r.i("avatar_id"));
                if (f == null || I(f, "user_id") != u) throw new Err(400, "头像文件不存在");
                o.addProperty("avatar_url", S(f, "url"));
            }
            return me(u);
        });
        on("POST", "api/v1/user/bind/phone", r -> {
            int u = user(r);
            bind(u, "phone", "phone".equals(r.p("oauth_type")) ? oneTap(r) : checkSms(r), "该手机号已绑定其他账号");
            return me(u);
        });
        on("POST", "api/v1/user/bind/wechat", r -> {
            int u = user(r);
            bind(u, "wechat", need(r, "openid", "token"), "该微信已绑定其他账号");
            return issue(u);
        });
        on("POST", "api/v1/user/bind/weibo", r -> {
            int u = user(r);
            bind(u, "weibo", need(r, "access_token"), "该微博已绑定其他账号");
            return issue(u);
        });
        on("PUT", "api/v1/user/push/user-id", r -> {
            pushIds.put(user(r), need(r, "getui_cid"));
            return true;
        });
        on("POST", "api/v1/user/upload-resources/([^/]+)/([^/]+)", r -> {
            int u = user(r);
            JsonArray list = new JsonArray();
            for (Object[] part : r.files()) {
                int id = ++nextId;
                String name = id + "-" + ((String) part[0]).replaceAll("[^\\w.-]", "_");
                Files.write(files.resolve(name), (byte[]) part[1]);
                uploads.put(id, obj("id", id, "url", base + "files/" + name, "name", part[0],
                        "size", ((byte[]) part[1]).length, "user_id", u, "acl", r.s(1), "upload_type", r.s(2)));
                list.add(obj("id", id, "url", base + "files/" + name));
            }
            if (list.size() == 0) throw new Err(400, "没有上传文件");
            return obj("resources", list);
        });
        on("GET", "api/v1/user/(\\d+)/home", r -> {
            int v = viewer(r), id = r.g(1);
            JsonObject u = find(users, id, "用户不存在");
            return obj("user_id", id, "name", S(u, "name"), "avatar_url", S(u, "avatar_url"),
                    "brief_introduction", S(u, "brief_introduction"), "identity", B(u, "identity"),
                    "favorites_count", set(favs, id).size(), "recommend_read_count", set(reads, id).size(),
                    "comment_count", byUser(id).stream().filter(StubServer::live).count(),
                    "follows_count", set(follows, id).size(), "fans_count", fans(id).size(),
                    "is_follow", has(follows, v, id) ? 1 : 0, "is_black", has(blacks, v, id) ? 1 : 0, "is_self", v == id);
        });
        on("GET", "api/v1/user/fans", r -> {
            int u = user(r);
            return page(r, fans(u).stream().map(f -> person(f, "is_follow", has(follows, u, f))).toList());
        });
        on("GET", "api/v1/user/follows", r -> {
            int u = user(r);
            return page(r, newestFirst(set(follows, u)).stream().map(f -> person(f, "is_fans", has(follows, f, u))).toList());
        });
        on("POST", "api/v1/user/(\\d+)/follows", r -> {
            int u = user(r), id = r.g(1);
            find(users, id, "用户不存在");
            if (u == id) throw new Err(400, "不能关注自己");
            if (has(blacks, id, u)) throw new Err(403, "对方已将你拉黑");
            if (set(follows, u).add(id)) notify(id, "新增粉丝", name(u) + "关注了你", 0, obj("user_id", u));
            return true;
        });
        on("DELETE", "api/v1/user/(\\d+)/follows", r -> {
            set(follows, user(r)).remove(r.g(1));
            return false;
        });
        on("POST", "api/v1/user/(\\d+)/blacks", r -> {
            int u = user(r), id = r.g(1);
            find(users, id, "用户不存在");
            if (u == id) throw new Err(400, "不能拉黑自己");
            set(blacks, u).add(id);
            set(follows, id).remove(u);
            return true;
        });
        on("DELETE", "api/v1/user/(\\d+)/blacks", r -> {
            set(blacks, user(r)).remove(r.g(1));
            return false;
        });
        on("GET", "api/v1/user/favs", r -> page(r, newestFirst(set(favs, user(r))).stream().map(this::ref).toList()));
        on("GET", "api/v1/user/(\\d+)/recommend-reads", r -> page(r, newestFirst(set(reads, r.g(1))).stream().map(this::ref).toList()));
        on("GET", "api/v1/user/(\\d+)/comments", r -> page(r, byUser(r.g(1)).stream().map(c -> {
            JsonObject o = ref(I(c, "content_id"));
            List<String> names = approves.getOrDefault(I(c, "id"), Set.of()).stream().map(this::name).toList();
            for (String k : List.of("id", "content", "created_at", "is_delete")) o.add(k, c.get(k));
            o.addProperty("approve_count", names.size());
            o.addProperty("approves_desc", names.isEmpty() ? "" : names.get(0) + (names.size() > 1 ? "等" + names.size() + "人" : "") + "赞了这条评论");
            o.addProperty("user_avatar_url", S(users.get(I(c, "user_id")), "avatar_url"));
            return o;
        }).toList()));
        on("GET", "api/v1/user/messages", r -> {
            int u = user(r);
            List<JsonObject> out = pageList(r, messages.values().stream().filter(m -> I(m, "user_id") == u).sorted(NEWEST).toList(), 20)
                    .stream().map(JsonObject::deepCopy).toList();
            out.forEach(m -> messages.get(I(m, "id")).addProperty("is_read", 1));
            return out;
        });
        on("GET", "api/v1/user/badges", r -> {
            int u = user(r);
            return obj("user_message", messages.values().stream().filter(m -> I(m, "user_id") == u && I(m, "is_read") == 0).count(),
                    "resource_group_apply", applies.values().stream()
                            .filter(a -> I(a, "results") == 0 && I(resources.get(I(a, "resource_group_id")), "user_id") == u).count());
        });
        on("POST", "api/v1/user/signs", r -> {
            Set<String> days = signs.computeIfAbsent(user(r), k -> new TreeSet<>());
            LocalDate today = LocalDate.now();
            if (!days.add(today.toString())) throw new Err(400, "今天已经签到过了");
            int n = 0;
            while (days.contains(today.minusDays(n).toString())) n++;
            return obj("doc", "签到成功，已连续签到" + n + "天", "days", n);
        });
        on("POST", "api/v1/user/tasks/([\\w-]+)", r -> {
            List<String> done = tasks.computeIfAbsent(user(r), k -> new ArrayList<>());
            done.add(r.s(1));
            return obj("key", r.s(1), "count", Collections.frequency(done, r.s(1)));
        });

        // news
        on("GET", "api/v1/news/categories", r -> obj("list", categories.stream().sorted(Comparator.comparingInt(c -> I(c, "order"))).toList()));
        on("GET", "api/v1/news/banners", r -> obj("list", banners));
        on("GET", "api/v1/news/categories/real-time/contents", r -> obj("list", realTime.stream().sorted(newest("published_at")).toList()));
        on("GET", "api/v1/news/categories/hot/contents", r -> feed(r, n -> B(n, "hot")));
        on("GET", "api/v1/news/categories/video/contents", r -> feed(r, n -> I(n, "content_type") == 2));
        on("GET", "api/v1/news/categories/(-?\\d+)/contents", r -> {
            int c = r.g(1);
            return feed(r, n -> c == -1 ? B(n, "hot") : I(n, "category_id") == c);
        });
        on("GET", "api/v1/news/contents/search", r -> {
            String kw = r.p("keywords").trim();
            if (kw.isEmpty()) throw new Err(400, "请输入搜索内容");
            int v = viewer(r);
            JsonObject p = page(r, news.values().stream()
                    .filter(n -> hit(S(n, "title"), kw) || hit(S(n, "author_name"), kw) || hit(S(n, "brief"), kw))
                    .sorted(newest("published_at")).map(n -> {
                        JsonObject o = item(n, v);
                        o.add("highlight", obj("title", mark(S(n, "title"), kw), "author_name", mark(S(n, "author_name"), kw)));
                        return o;
                    }).toList());
            p.add("contents", p.remove("list"));
            return p;
        });
        on("GET", "api/v1/news/contents/(\\d+)/article", r -> {
            JsonObject o = item(find(news, r.g(1), "内容不存在"), viewer(r));
            o.add("article", obj("url", base + "pages/article/" + r.g(1)));
            return obj("content", o);
        });
        on("GET", "api/v1/news/contents/(\\d+)/video", r -> obj("content", item(find(news, r.g(1), "内容不存在"), viewer(r))));
        on("GET", "api/v1/news/contents/(\\d+)/relation-contents", r -> {
            JsonObject n = find(news, r.g(1), "内容不存在");
            int v = viewer(r);
            return obj("contents", news.values().stream().filter(o -> o != n && I(o, "content_type") == I(n, "content_type"))
                    .sorted(Comparator.comparing((JsonObject o) -> I(o, "category_id") != I(n, "category_id")).thenComparing(newest("published_at")))
                    .limit(5).map(o -> item(o, v)).toList());
        });
        on("PUT", "api/v1/news/pv/([\\w-]+)", r -> {
            String t = r.s(1);
            if (!Set.of("hot", "banner", "real-time", "category", "content").contains(t)) throw new Err(400, "未知类型");
            JsonObject n = news.get(r.i("id"));
            if (n != null && !t.equals("banner") && !t.equals("real-time")) n.addProperty("pv", L(n, "pv") + 1);
            return obj("pv", pv.merge(t + ":" + r.i("id"), 1, Integer::sum));
        });
        on("POST", "api/v1/user/news/contents/(\\d+)/favs", r -> toggle(favs, r, true));
        on("DELETE", "api/v1/user/news/contents/(\\d+)/favs", r -> toggle(favs, r, false));
        on("POST", "api/v1/user/news/contents/(\\d+)/recommend-reads", r -> toggle(reads, r, true));
        on("DELETE", "api/v1/user/news/contents/(\\d+)/recommend-reads", r -> toggle(reads, r, false));

        // comments
        on("GET", "api/v1/user/news/contents/(\\d+)/comments", r -> {
            int cid = r.g(1), anc = r.i("ancestry_id"), v = viewer(r), limit = r.i("limit") > 0 ? r.i("limit") : 10;
            long last = r.l("last_timestamp");
            boolean hot = "approve_count".equals(r.p("order_column"));
            find(news, cid, "内容不存在");
            Set<Integer> seen = r.all("filter_ids[]").stream().map(Integer::valueOf).collect(Collectors.toCollection(LinkedHashSet::new));
            List<JsonObject> out = new ArrayList<>();
            // the comment asked for (or the thread it sits in) leads the first page
            JsonObject w = comments.get(r.i("with_comment_id"));
            if (w != null && I(w, "ancestry_id") != 0) w = comments.get(I(w, "ancestry_id"));
            if (w != null && anc == 0 && last == 0 && I(w, "content_id") == cid && live(w) && seen.add(I(w, "id"))) out.add(w);
            Comparator<JsonObject> order = anc != 0 ? OLDEST
                    : hot ? Comparator.comparingInt((JsonObject c) -> likes(c)).reversed().thenComparing(NEWEST) : NEWEST;
            comments.values().stream()
                    .filter(c -> I(c, "content_id") == cid && I(c, "ancestry_id") == anc && live(c) && !seen.contains(I(c, "id"))
                            && (last == 0 || hot || (anc == 0 ? L(c, "created_at") <= last : L(c, "created_at") >= last)))
                    .sorted(order).limit(Math.max(0, limit - out.size())).forEach(out::add);
            out.forEach(c -> seen.add(I(c, "id")));
            return obj("comments", out.stream().map(c -> view(c, v, anc == 0)).toList(),
                    "last_timestamp", out.isEmpty() ? last : L(out.get(out.size() - 1), "created_at"), "filter_ids", seen);
        });
        on("POST", "api/v1/user/news/contents/(\\d+)/comments", r -> {
            int u = user(r), cid = r.g(1), parentId = r.i("parent_id"), anc = r.i("ancestry_id");
            find(news, cid, "内容不存在");
            String text = r.p("content").trim();
            if (text.isEmpty()) throw new Err(400, "评论内容不能为空");
            if (parentId == 0) parentId = anc;
            JsonObject parent = comments.get(parentId);
            if (parentId != 0 && (parent == null || I(parent, "content_id") != cid || !live(parent))) throw new Err(404, "评论不存在");
            if (parent != null) anc = I(parent, "ancestry_id") == 0 ? parentId : I(parent, "ancestry_id");
            int id = ++nextId;
            JsonObject c = obj("id", id, "user_id", u, "content_id", cid, "parent_id", parentId, "ancestry_id", anc,
                    "created_at", now(), "content", text, "location", S(users.get(u), "location"),
                    "ip", r.ex.getRemoteAddress().getAddress().getHostAddress(), "is_delete", 0);
            comments.put(id, c);
            if (parent != null && I(parent, "user_id") != u)
                notify(I(parent, "user_id"), "评论回复", name(u) + "回复了你：" + text, opens(cid), obj("id", cid));
            return obj("comment", view(c, u, true));
        });
        on("DELETE", "api/v1/user/news/contents/(\\d+)/comments/(\\d+)", r -> {
            int u = user(r);
            JsonObject c = comment(r);
            if (I(c, "user_id") != u) throw new Err(403, "只能删除自己的评论");
            c.addProperty("is_delete", 1);
            return obj("id", I(c, "id"));
        });
        on("POST", "api/v1/user/news/contents/(\\d+)/comments/(\\d+)/approves", r -> {
            int u = user(r);
            JsonObject c = comment(r);
            if (set(approves, I(c, "id")).add(u) && I(c, "user_id") != u)
                notify(I(c, "user_id"), "评论点赞", name(u) + "赞了你的评论", opens(I(c, "content_id")), obj("id", I(c, "content_id")));
            return obj("approve_count", likes(c));
        });
        on("DELETE", "api/v1/user/news/contents/(\\d+)/comments/(\\d+)/approves", r -> {
            int u = user(r);
            JsonObject c = comment(r);
            set(approves, I(c, "id")).remove(u);
            return obj("approve_count", likes(c));
        });
        on("POST", "api/v1/user/news/contents/(\\d+)/comments/(\\d+)/reports", r -> {
            int u = user(r);
            set(reports, "comment:" + I(comment(r), "id")).add(u);
            return "举报成功";
        });

        // resources
        on("GET", "api/v1/resource-groups", r -> {
            int v = viewer(r), type = r.i("type"), industry = r.i("industry");
            String text = r.p("text").trim();
            return page(r, resources.values().stream()
                    .filter(x -> (type == 0 || I(x, "type") == type) && (industry == 0 || I(x, "industry") == industry) && !expired(x)
                            && !has(blacks, v, I(x, "user_id"))
                            && (text.isEmpty() || hit(S(x, "title"), text) || hit(S(x, "detail"), text) || hit(x.get("label_arr").toString(), text)))
                    .sorted(NEWEST).map(x -> resource(x, false)).toList());
        });
        on("GET", "api/v1/user/resource-groups", r -> {
            int u = user(r), type = r.i("type");
            return page(r, resources.values().stream().filter(x -> I(x, "user_id") == u && (type == 0 || I(x, "type") == type))
                    .sorted(NEWEST).map(x -> resource(x, true)).toList());
        });
        on("POST", "api/v1/resource-groups", r -> {
            int u = user(r), type = r.i("type");
            if (type != 1 && type != 2) throw new Err(400, "请选择发布类型");
            for (String k : List.of("title", "detail", "contact")) if (r.p(k).isBlank()) throw new Err(400, "请填写完整信息");
            long end = r.p("end_at").isEmpty() ? 0 : LocalDateTime.parse(r.p("end_at"), DateTimeFormatter.ofPattern("yyyy-M-d H:m:s"))
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
            int id = ++nextId;
            resources.put(id, obj("id", id, "user_id", u, "type", type, "industry", r.i("industry"), "title", r.p("title"),
                    "detail", r.p("detail"), "label_arr", r.all("labels[]"), "contact_type", r.i("contact_type"),
                    "contact", r.p("contact"), "end_at", end, "created_at", now(), "pv", 0));
            return obj("id", id, "type", type);
        });
        on("GET", "api/v1/resource-groups/applies", r -> {
            int u = user(r);
            return page(r, applies.values().stream().filter(a -> I(resources.get(I(a, "resource_group_id")), "user_id") == u)
                    .sorted(NEWEST).map(a -> {
                        JsonObject o = a.deepCopy(), x = resources.get(I(a, "resource_group_id")), p = users.get(I(a, "apply_user_id"));
                        o.addProperty("resource_group_type", I(x, "type"));
                        o.addProperty("resource_group_title", S(x, "title"));
                        o.addProperty("apply_user_name", S(p, "name"));
                        o.addProperty("apply_user_avatar_url", S(p, "avatar_url"));
                        return o;
                    }).toList());
        });
        on("POST", "api/v1/resource-groups/applies/pass", r -> {
            int u = user(r), n = 0;
            for (String id : r.all("ids[]")) {
                JsonObject a = applies.get(Integer.valueOf(id));
                if (a != null && I(a, "results") == 0) {
                    decide(u, a, 1);
                    n++;
                }
            }
            return "已同意" + n + "条申请";
        });
        on("GET", "api/v1/resource-groups/(\\d+)", r -> {
            int v = viewer(r);
            JsonObject x = find(resources, r.g(1), "资源不存在"), u = users.get(I(x, "user_id")), a = applyOf(I(x, "id"), v);
            x.addProperty("pv", I(x, "pv") + 1);
            boolean self = v == I(x, "user_id"), allow = I(a, "results") == 1;
            JsonObject o = obj("user_id", I(x, "user_id"), "avatar_url", S(u, "avatar_url"), "name", S(u, "name"),
                    "is_allow", allow, "is_self", self, "is_apply", a != null, "today_apply_last_count", applyLeft(v));
            for (String k : List.of("id", "created_at", "end_at", "pv", "title", "detail", "type", "industry", "label_arr", "contact_type"))
                o.add(k, x.get(k));
            o.addProperty("contact", self || allow ? S(x, "contact") : "");
            return o;
        });
        on("DELETE", "api/v1/resource-groups/(\\d+)", r -> {
            int u = user(r), id = r.g(1);
            if (I(find(resources, id, "资源不存在"), "user_id") != u) throw new Err(403, "只能删除自己发布的资源");
            resources.remove(id);
            applies.values().removeIf(a -> I(a, "resource_group_id") == id);
            return obj("id", id);
        });
        on("POST", "api/v1/resource-groups/(\\d+)/applies", r -> {
            int u = user(r);
            JsonObject x = find(resources, r.g(1), "资源不存在");
            if (I(x, "user_id") == u) throw new Err(400, "不能申请自己发布的资源");
            if (applyOf(I(x, "id"), u) != null) throw new Err(400, "已申请");
            if (applyLeft(u) == 0) throw new Err(400, "今日申请次数已用完");
            int id = ++nextId;
            applies.put(id, obj("id", id, "resource_group_id", I(x, "id"), "apply_user_id", u, "created_at", now(), "results", 0));
            return "申请已发送，等待对方同意";
        });
        on("POST", "api/v1/resource-groups/(\\d+)/applies/(\\d+)", r -> {
            int u = user(r), result = r.i("result");
            JsonObject a = applies.get(r.g(2));
            if (a == null || I(a, "resource_group_id") != r.g(1)) throw new Err(404, "申请不存在");
            if (result != 1 && result != 2) throw new Err(400, "参数错误");
            decide(u, a, result);
            return obj("id", I(a, "id"), "results", result);
        });
        on("POST", "api/v1/resource-groups/(\\d+)/report", r -> {
            int u = user(r);
            set(reports, "resource:" + I(find(resources, r.g(1), "资源不存在"), "id")).add(u);
            return "举报成功";
        });

        // ranking lists
        on("GET", "api/v1/forbes-list/categories", r -> obj("list", forbesCategories.stream().map(c -> {
            JsonObject o = c.deepCopy();
            o.add("years", GSON.toJsonTree(forbes.values().stream().filter(f -> I(f, "category_id") == I(c, "id"))
                    .map(f -> I(f, "year")).distinct().sorted(Comparator.reverseOrder()).toList()));
            return o;
        }).toList()));
        on("GET", "api/v1/forbes-list/categories/(\\d+)/contents", r -> {
            int c = r.g(1), year = r.i("year");
            return page(r, forbes.values().stream().filter(f -> I(f, "category_id") == c && (year == 0 || I(f, "year") == year))
                    .sorted(Comparator.comparingInt((JsonObject f) -> I(f, "year")).reversed()).map(this::rankingList).toList());
        });
        on("GET", "api/v1/forbes-list/contents/search", r -> {
            String kw = r.p("keywords").trim();
            if (kw.isEmpty()) throw new Err(400, "请输入搜索内容");
            return page(r, forbes.values().stream().filter(f -> hit(S(f, "name"), kw) || hit(S(f, "brief"), kw)).map(this::rankingList).toList());
        });
        on("GET", "api/v1/forbes-list/categories/(\\d+)/contents/(\\d+)", r -> {
            JsonObject f = find(forbes, r.g(2), "榜单不存在");
            if (I(f, "category_id") != r.g(1)) throw new Err(404, "榜单不存在");
            boolean full = "true".equals(r.p("with_lock_data")) && user(r) > 0;
            JsonArray rows = f.getAsJsonArray("rows").deepCopy();
            if (!full) for (JsonElement row : rows) for (JsonElement col : f.getAsJsonArray("lock_cols"))
                row.getAsJsonArray().set(col.getAsInt(), new JsonPrimitive(""));
            return obj("content", obj("name", S(f, "name"), "lock_cols", f.get("lock_cols"), "data", obj("cols", f.get("cols"), "rows", rows)));
        });

        // data reports
        on("POST", "api/v1/data/rdd", r -> obj("count", pv.merge("rdd:" + viewer(r), 1, Integer::sum)));
        on("POST", "api/v1/l", r -> {
            byte[] b = r.body;
            if (r.type().contains("gzip") || "gzip".equals(r.header("Content-Encoding")))
                b = new GZIPInputStream(new ByteArrayInputStream(b)).readAllBytes();
            JsonElement e;
            try {
                e = JsonParser.parseString(new String(b, UTF_8));
            } catch (RuntimeException ex) {
                throw new Err(400, "数据格式错误");
            }
            if (e.isJsonArray()) e.getAsJsonArray().forEach(dataReports::add);
            else dataReports.add(e);
            return obj("count", dataReports.size());
        });

        // config documents, pages and media
        on("GET", "config/configs/(\\w+)\\.json", r -> {
            JsonElement doc = seed.getAsJsonObject("config").get(r.s(1));
            if (doc == null) throw new Err(404, "配置不存在");
            return new Raw(GSON.toJson(doc).getBytes(UTF_8), "application/json; charset=utf-8");
        });
        on("GET", "pages/article/(\\d+)", r -> {
            JsonObject n = find(news, r.g(1), "内容不存在");
            return html(S(n, "title"), "<p>" + esc(S(n, "author_name")) + "</p><p>" + esc(S(n, "body")) + "</p>");
        });
        on("GET", "pages/(\\w+)", r -> {
            JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(r.s(1));
            if (p == null) throw new Err(404, "页面不存在");
            return html(S(p, "title"), "<p>" + esc(S(p, "body")) + "</p>");
        });
        on("GET", "img/([\\w.-]+)\\.png", r -> new Raw(png(r.s(1)), "image/png"));
        on("GET", "video/([\\w.-]+)\\.mp4", r -> new Raw(MP4, "video/mp4"));
        on("GET", "files/([\\w.-]+)", r -> {
            Path f = files.resolve(r.s(1));
            if (!Files.exists(f)) throw new Err(404, "文件不存在");
            String type = URLConnection.guessContentTypeFromName(f.toString());
            return new Raw(Files.readAllBytes(f), type == null ? "application/octet-stream" : type);
        });
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile("/" + path), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            // Retrofit resolves the follows path's leading space away; strip one that arrives anyway
            String path = ex.getRequestURI().getPath().replaceFirst("^/\\s+", "/");
            Object res = null;
            boolean found = false;
            for (Route rt : routes) {
                Matcher m = rt.path.matcher(path);
                if (rt.method.equals(ex.getRequestMethod()) && m.matches()) {
                    res = rt.handler.handle(new Req(ex, m));
                    found = true;
                    break;
                }
            }
            if (!found) throw new Err(404, "接口不存在");
            if (res instanceof Raw raw) {
                out = raw.bytes;
                type = raw.type;
            } else {
                out = envelope(0, "ok", GSON.toJsonTree(res));
            }
        } catch (Err e) {
            status = e.status;
            out = envelope(e.status, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] envelope(int code, String msg, JsonElement data) {
        JsonObject o = obj("code", code, "success", code == 0, "msg", msg);
        if (code == 0) o.add("data", data);
        else o.add("error", obj("code", code, "message", msg));
        return GSON.toJson(o).getBytes(UTF_8);
    }

    // requests

    static final class Req {
        final HttpExchange ex;
        final Matcher m;
        final byte[] body;
        final Map<String, List<String>> params = new LinkedHashMap<>();

        Req(HttpExchange ex, Matcher m) throws IOException {
            this.ex = ex;
            this.m = m;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            parse(ex.getRequestURI().getRawQuery());
            if (type().startsWith("application/x-www-form-urlencoded")) parse(new String(body, UTF_8));
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                params.computeIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), k -> new ArrayList<>())
                        .add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        String type() { return header("Content-Type") == null ? "" : header("Content-Type"); }

        String header(String k) { return ex.getRequestHeaders().getFirst(k); }

        boolean has(String k) { return params.containsKey(k); }

        String p(String k) { return has(k) ? params.get(k).get(0) : ""; }

        long l(String k) {
            try {
                return p(k).isEmpty() ? 0 : Long.parseLong(p(k));
            } catch (NumberFormatException e) {
                throw new Err(400, "参数错误: " + k);
            }
        }

        int i(String k) { return (int) l(k); }

        /** The values of a repeated field x[], also when sent as x[0], x[1], …. */
        List<String> all(String k) {
            String indexed = Pattern.quote(k.substring(0, k.length() - 1)) + "\\d+]";
            return params.entrySet().stream().filter(e -> e.getKey().equals(k) || e.getKey().matches(indexed))
                    .flatMap(e -> e.getValue().stream()).toList();
        }

        String s(int group) { return m.group(group); }

        int g(int group) { return Integer.parseInt(m.group(group)); }

        /** The file parts of a multipart body, as {file name, bytes}. */
        List<Object[]> files() {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type());
            List<Object[]> out = new ArrayList<>();
            if (!b.find()) return out;
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (f.find()) out.add(new Object[]{new String(f.group(1).getBytes(ISO_8859_1), UTF_8),
                        part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1)});
            }
            return out;
        }
    }

    int viewer(Req r) {
        Token t = tokens.get(r.header("token"));
        if (t == null) return 0;
        if (t.expiresAt < System.currentTimeMillis()) throw new Err(401, "token expired");
        return t.userId;
    }

    int user(Req r) {
        int u = viewer(r);
        if (u == 0) throw new Err(401, "请先登录");
        return u;
    }

    static String need(Req r, String... keys) {
        for (String k : keys) if (r.p(k).isEmpty()) throw new Err(400, "缺少参数 " + k);
        return r.p(keys[0]);
    }

    String checkSms(Req r) {
        String phone = r.p("phone");
        if (r.p("code").isEmpty() || !r.p("code").equals(smsCodes.get(phone))) throw new Err(400, "验证码错误");
        smsCodes.remove(phone);
        return phone;
    }

    /** One-tap login: the operator vouches for the SIM's number, which the seed names. */
    String oneTap(Req r) {
        need(r, "opToken", "token", "operator");
        return S(seed, "sim_phone");
    }

    JsonObject issue(int userId) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        tokens.put(access, new Token(userId, refresh, System.currentTimeMillis() + TTL * 1000));
        return obj("access_token", access, "refresh_token", refresh, "expires_in", TTL);
    }

    /** The user whose key has this value; a new one if none has. */
    int userBy(String key, String value) {
        for (JsonObject u : users.values()) if (S(u, key).equals(value)) return I(u, "user_id");
        int id = Collections.max(users.keySet()) + 1;
        JsonObject u = obj("user_id", id, "name", "用户" + id, "avatar_url", base + "img/avatar-" + id + ".png", "sex", 0,
                "birthday", "", "brief_introduction", "", "phone", "", "wechat", "", "weibo", "", "identity", false, "location", "");
        u.addProperty(key, value);
        users.put(id, u);
        return id;
    }

    void bind(int u, String key, String value, String taken) {
        for (JsonObject o : users.values()) if (I(o, "user_id") != u && S(o, key).equals(value)) throw new Err(409, taken);
        users.get(u).addProperty(key, value);
    }

    JsonObject me(int id) {
        JsonObject u = users.get(id).deepCopy();
        for (String k : List.of("phone", "wechat", "weibo")) u.addProperty("bind_" + k, !S(u, k).isEmpty());
        return u;
    }

    String name(int id) { return S(users.get(id), "name"); }

    JsonObject person(int id, String flag, boolean on) {
        JsonObject u = users.get(id);
        return obj("user_id", id, "avatar_url", S(u, "avatar_url"), "name", S(u, "name"),
                "brief_introduction", S(u, "brief_introduction"), flag, on ? 1 : 0);
    }

    List<Integer> fans(int id) {
        return follows.entrySet().stream().filter(e -> e.getValue().contains(id)).map(Map.Entry::getKey)
                .sorted(Comparator.reverseOrder()).toList();
    }

    void notify(int userId, String title, String content, int actionType, JsonObject params) {
        int id = ++nextId;
        messages.put(id, obj("id", id, "user_id", userId, "type", 2, "title", title, "content", content, "created_at", now(),
                "is_read", 0, "action_type", actionType, "action_url", "", "action_params", params));
    }

    /** The action that opens a content: 2 an article, 3 a video. */
    int opens(int contentId) { return I(news.get(contentId), "content_type") + 1; }

    // news and comments

    JsonObject feed(Req r, Predicate<JsonObject> which) {
        int v = viewer(r), lastId = r.i("last_id"), limit = r.i("limit") > 0 ? r.i("limit") : 20;
        long lastTime = r.l("last_time");
        return obj("contents", news.values().stream().filter(which)
                .filter(n -> lastTime == 0 && lastId == 0 || L(n, "published_at") < lastTime
                        || L(n, "published_at") == lastTime && I(n, "id") < lastId)
                .sorted(newest("published_at")).limit(limit).map(n -> item(n, v)).toList());
    }

    JsonObject item(JsonObject n, int v) {
        JsonObject o = n.deepCopy();
        int id = I(n, "id");
        JsonArray images = n.getAsJsonArray("image_urls");
        o.remove("body");
        o.addProperty("time", L(n, "published_at"));
        o.addProperty("commentsCount", comments.values().stream().filter(c -> I(c, "content_id") == id && live(c)).count());
        o.addProperty("fav", has(favs, v, id));
        o.addProperty("recommendRead", has(reads, v, id));
        o.add("share", obj("title", S(n, "title"), "desc", S(n, "brief"),
                "img_url", images.size() > 0 ? images.get(0).getAsString() : "", "url", base + "pages/article/" + id));
        return o;
    }

    /** A favourite, recommended read or commented content as the user lists show it. */
    JsonObject ref(int id) {
        JsonObject n = news.get(id);
        return obj("content_id", id, "content_type", I(n, "content_type"), "is_deleted_content", n == null ? 1 : 0,
                "content_title", S(n, "title"), "content_author_name", S(n, "author_name"),
                "content_comments_count", comments.values().stream().filter(c -> I(c, "content_id") == id && live(c)).count(),
                "content_image_urls", n == null ? new JsonArray() : n.get("image_urls"));
    }

    Object toggle(Map<Integer, Set<Integer>> relation, Req r, boolean on) {
        int u = user(r), id = r.g(1);
        if (on) find(news, id, "内容不存在");
        if (on) set(relation, u).add(id);
        else set(relation, u).remove(id);
        return on;
    }

    JsonObject comment(Req r) {
        JsonObject c = comments.get(r.g(2));
        if (c == null || I(c, "content_id") != r.g(1) || !live(c)) throw new Err(404, "评论不存在");
        return c;
    }

    JsonObject view(JsonObject c, int v, boolean children) {
        int id = I(c, "id");
        JsonObject o = c.deepCopy(), u = users.get(I(c, "user_id")), p = comments.get(I(c, "parent_id"));
        JsonObject pu = p == null ? null : users.get(I(p, "user_id"));
        List<JsonObject> replies = comments.values().stream().filter(x -> I(x, "ancestry_id") == id && live(x)).sorted(OLDEST).toList();
        o.addProperty("user_name", S(u, "name"));
        o.addProperty("user_avatar_url", S(u, "avatar_url"));
        o.addProperty("parent_user_id", I(p, "user_id"));
        o.addProperty("parent_user_name", S(pu, "name"));
        o.addProperty("parent_user_avatar_url", S(pu, "avatar_url"));
        o.addProperty("reply_count", replies.size());
        o.addProperty("approve_count", likes(c));
        o.addProperty("is_approve", has(approves, id, v) ? 1 : 0);
        if (children) o.add("children", GSON.toJsonTree(replies.stream().limit(2).map(x -> view(x, v, false)).toList()));
        return o;
    }

    int likes(JsonObject c) { return approves.getOrDefault(I(c, "id"), Set.of()).size(); }

    List<JsonObject> byUser(int id) {
        return comments.values().stream().filter(c -> I(c, "user_id") == id).sorted(NEWEST).toList();
    }

    static boolean live(JsonObject c) { return I(c, "is_delete") == 0; }

    // resources

    JsonObject resource(JsonObject x, boolean own) {
        JsonObject u = users.get(I(x, "user_id"));
        JsonObject o = obj("id", I(x, "id"), "type", I(x, "type"), "name", S(u, "name"), "avatar_url", S(u, "avatar_url"),
                "is_identity", B(u, "identity"), "title", S(x, "title"), "created_at", L(x, "created_at"), "pv", I(x, "pv"),
                "label_arr", x.get("label_arr"));
        if (own) {
            o.addProperty("status", expired(x) ? 2 : 1);
            o.addProperty("status_desc", expired(x) ? "已过期" : "展示中");
        }
        return o;
    }

    boolean expired(JsonObject x) { return L(x, "end_at") != 0 && L(x, "end_at") < now(); }

    JsonObject applyOf(int resourceId, int userId) {
        return applies.values().stream().filter(a -> I(a, "resource_group_id") == resourceId && I(a, "apply_user_id") == userId)
                .findFirst().orElse(null);
    }

    /** Applications left today: 10 a day for verified users, 3 for the others. */
    int applyLeft(int userId) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long used = applies.values().stream().filter(a -> I(a, "apply_user_id") == userId && L(a, "created_at") >= today).count();
        return (int) Math.max(0, (B(users.get(userId), "identity") ? 10 : 3) - used);
    }

    void decide(int owner, JsonObject a, int result) {
        JsonObject x = resources.get(I(a, "resource_group_id"));
        if (I(x, "user_id") != owner) throw new Err(403, "无权处理该申请");
        a.addProperty("results", result);
        if (result == 1) notify(I(a, "apply_user_id"), "申请已通过",
                name(owner) + "同意了你对“" + S(x, "title") + "”的联系方式申请", 4, obj("id", I(x, "id")));
    }

    JsonObject rankingList(JsonObject f) {
        JsonObject o = new JsonObject();
        for (String k : List.of("id", "category_id", "name", "year", "image_url", "brief")) o.add(k, f.get(k));
        return o;
    }

    // helpers

    Map<Integer, JsonObject> byId(String key, String id) {
        Map<Integer, JsonObject> m = new TreeMap<>();
        for (JsonElement e : seed.getAsJsonArray(key)) m.put(I(e.getAsJsonObject(), id), e.getAsJsonObject());
        return m;
    }

    static JsonObject find(Map<Integer, JsonObject> m, int id, String missing) {
        JsonObject o = m.get(id);
        if (o == null) throw new Err(404, missing);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject page(Req r, List<?> all) {
        return obj("page", Math.max(1, r.i("page")), "limit", r.i("limit") > 0 ? r.i("limit") : 10, "list", pageList(r, all, 10));
    }

    static <T> List<T> pageList(Req r, List<T> all, int limit) {
        if (r.i("limit") > 0) limit = r.i("limit");
        int from = Math.max(0, r.i("page") - 1) * limit;
        return all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
    }

    static <K, V> Set<V> set(Map<K, Set<V>> m, K k) { return m.computeIfAbsent(k, x -> new LinkedHashSet<>()); }

    static boolean has(Map<Integer, Set<Integer>> m, int k, int v) { return m.getOrDefault(k, Set.of()).contains(v); }

    static List<Integer> newestFirst(Set<Integer> s) {
        List<Integer> l = new ArrayList<>(s);
        Collections.reverse(l);
        return l;
    }

    static Comparator<JsonObject> newest(String key) {
        return Comparator.comparingLong((JsonObject o) -> L(o, key)).thenComparingInt(o -> I(o, "id")).reversed();
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static boolean hit(String s, String kw) { return s.toLowerCase().contains(kw.toLowerCase()); }

    /** The text with the keyword marked for Html.fromHtml, or "" when it does not occur. */
    static String mark(String s, String kw) {
        return hit(s, kw) ? s.replaceAll("(?i)(" + Pattern.quote(kw) + ")", "<font color=\"#E6393E\">$1</font>") : "";
    }

    static int I(JsonObject o, String k) { return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt(); }

    static long L(JsonObject o, String k) { return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsLong(); }

    static String S(JsonObject o, String k) { return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString(); }

    static boolean B(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).getAsBoolean(); }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static Raw html(String title, String body) {
        return new Raw(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>").getBytes(UTF_8),
                "text/html; charset=utf-8");
    }

    /** A solid placeholder picture, its colour taken from the name. */
    static byte[] png(String name) throws IOException {
        int w = name.startsWith("avatar") ? 120 : 320, h = name.startsWith("avatar") ? 120 : 180;
        int[] px = new int[w * h];
        Arrays.fill(px, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
