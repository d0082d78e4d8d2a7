package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stands in for the app's own server, which can't be had: a small HTTP server (JDK httpserver and
 * Gson) that serves every endpoint of unnamed.ApiService, computing each answer from its data and
 * the request. State lives in memory, seeded from seed.json beside this file (another file through
 * the system property jetpack.seed or the second argument). Answers are always {code, msg, data}:
 * 0 ok, 15 login expired (no or unknown "token" header), 1009 phone bound to another account, 1013
 * reminder list full, 1 any other refusal. SMS codes are printed to the console. Lists page from 0.
 *
 * To add an endpoint: one line in the table of the constructor plus its method.
 * Run: main([port [seed]]); tests: StubServer.start(0).port().
 */
public class StubServer {

	/** One endpoint: the answer's data (a JsonElement, or null) for a call. */
	interface Endpoint {
		JsonElement handle(Call call);
	}

	/** A refusal: its code and message make the answer. */
	static class Failure extends RuntimeException {
		final int code;

		Failure(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** A request: its query and JSON body merged into params, and the user its token names. */
	static class Call {
		final JsonObject params;
		final JsonObject user;

		Call(JsonObject params, JsonObject user) {
			this.params = params;
			this.user = user;
		}

		String str(String key) {
			JsonElement e = params.get(key);
			return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
		}

		int num(String key) {
			return str(key).isEmpty() ? 0 : (int) Double.parseDouble(str(key));
		}

		/** The number, or the fallback when absent or blank. */
		double dbl(String key, double fallback) {
			return str(key).isEmpty() ? fallback : Double.parseDouble(str(key));
		}

		boolean flag(String key) {
			return Boolean.parseBoolean(str(key));
		}

		Set<Integer> ids() {
			Set<Integer> ids = new HashSet<>();
			JsonElement e = params.get("ids");
			if (e != null && e.isJsonArray()) {
				for (JsonElement id : e.getAsJsonArray()) {
					if (id.getAsString().matches("\\d+")) ids.add(Integer.parseInt(id.getAsString()));
				}
			}
			return ids;
		}
	}

	private static final Gson GSON = new Gson();

	private final Map<String, Endpoint> routes = new LinkedHashMap<>();
	private final Set<String> open = new HashSet<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Random random = new Random();
	private final JsonObject db;
	private HttpServer http;

	public StubServer(JsonObject seed) {
		db = seed;
		route("anchor/list", this::anchors);
		route("anchor/goods", this::anchorGoods);
		route("anchor/info", this::anchorInfo);
		route("anchor/lives", this::anchorLives);
		route("anchor/followers", this::liveFollows);
		route("anchor/follows", this::follows);
		route("anchor/follow", this::toggleFollow);
		route("user/info", c -> login(c.user));
		route("user/subscribes", this::subscribes);
		open("sms/send", this::sendCode);
		open("user/bindPhone", this::bindPhone);
		route("category/list", this::categories);
		route("category/save", this::saveCategories);
		route("home/entrances", c -> db.get("entrances"));
		route("goods/hot", this::hotGoods);
		route("goods/live", this::liveGoods);
		route("goods/more", this::moreGoods);
		route("goods/detail", this::goodsDetail);
		route("goods/liveDetail", this::goodsLiveDetail);
		route("goods/view", this::viewGoods);
		route("goods/views", this::viewedGoods);
		route("goods/buyClick", this::buyClick);
		route("share/report", this::reportShare);
		route("remind/create", this::createRemind);
		route("remind/list", this::reminders);
		route("remind/cancel", this::cancelRemind);
		route("remind/lock", this::lockGoods);
		route("remind/goods", this::remindGoods);
		route("notice/sale", this::saleNotices);
		route("notice/premiere", this::premiereNotices);
		route("msg/home", this::homeMsg);
		route("msg/list", this::msgList);
		route("msg/read", this::readAll);
		route("msg/system", this::systemMsgs);
		route("search/hot", c -> texts(db.getAsJsonArray("hotSearch")));
		route("search/history", c -> texts(c.user.getAsJsonArray("history")));
		route("search/clear", this::clearHistory);
		route("search/save", this::saveKeyword);
		route("search/all", this::searchAll);
		route("search/anchors", this::searchAnchors);
		route("search/goods", this::searchGoods);
		route("search/recommend", c -> page(goodsList(c, Set.of(), g -> true).stream()
				.sorted(Comparator.comparingDouble(g -> -g.get("sellCount").getAsDouble()))
				.map(g -> searchGoodsItem(c, g)).collect(Collectors.toList()), 0));
		route("prize/records", this::prizeRecords);
		route("prize/address", this::submitAddress);
		route("draw/amounts", c -> entry("draws", c).get("amounts"));
		route("draw/tasks", c -> entry("draws", c).get("tasks"));
		route("draw/records", this::drawRecords);
		route("operations/detail", this::operations);
		route("compare/previews", c -> compareRows(c, true));
		route("compare/histories", c -> compareRows(c, false));
	}

	/** An endpoint that needs a signed-in user. */
	protected void route(String path, Endpoint endpoint) {
		routes.put(path, endpoint);
	}

	/** An endpoint open without a token. */
	protected void open(String path, Endpoint endpoint) {
		routes.put(path, endpoint);
		open.add(path);
	}

	// ---------------------------------------------------------------- start, stop, HTTP

	public static StubServer start(int port) throws IOException {
		String seed = System.getProperty("jetpack.seed", "stubs/server/stubserver/seed.json");
		return start(port, seed);
	}

	public static StubServer start(int port, String seedFile) throws IOException {
		StubServer server = new StubServer(JsonParser.parseString(
				new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject());
		server.http = HttpServer.create(new InetSocketAddress(port), 0);
		server.http.createContext("/", server::exchange);
		server.http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		StubServer server = args.length > 1 ? start(port, args[1]) : start(port);
		System.out.println("Stub server on http://localhost:" + server.port() + "/ (" + server.routes.size() + " endpoints)");
	}

	private void exchange(HttpExchange ex) throws IOException {
		JsonObject answer = new JsonObject();
		try {
			answer.add("data", answer(ex));
			answer.addProperty("code", 0);
			answer.addProperty("msg", "ok");
		} catch (Failure f) {
			answer.addProperty("code", f.code);
			answer.addProperty("msg", f.getMessage());
		}
		byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized JsonElement answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
		Endpoint endpoint = routes.get(path);
		if (endpoint == null) throw new Failure(404, "no endpoint " + path);
		JsonObject params = new JsonObject();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				String key = URLDecoder.decode(kv[0], "UTF-8");
				String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
				if (key.equals("ids")) {
					if (!params.has("ids")) params.add("ids", new JsonArray());
					params.getAsJsonArray("ids").add(value);
				} else {
					params.addProperty(key, value);
				}
			}
		}
		try (Reader body = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
			JsonElement json = JsonParser.parseReader(body);
			if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
		}
		JsonObject user = null;
		for (JsonObject u : all("users")) {
			if (u.get("token").getAsString().equals(ex.getRequestHeaders().getFirst("token"))) user = u;
		}
		if (user == null && !open.contains(path)) throw new Failure(15, "登录已过期，请重新登录");
		return endpoint.handle(new Call(params, user));
	}

	// ---------------------------------------------------------------- data helpers

	List<JsonObject> all(String table) {
		List<JsonObject> list = new ArrayList<>();
		db.getAsJsonArray(table).forEach(e -> list.add(e.getAsJsonObject()));
		return list;
	}

	JsonObject find(String table, int id) {
		return all(table).stream().filter(o -> o.get("id").getAsInt() == id).findFirst().orElse(null);
	}

	static JsonObject pick(JsonObject from, String... keys) {
		JsonObject to = new JsonObject();
		for (String k : keys) {
			if (from.has(k)) to.add(k, from.get(k));
		}
		return to;
	}

	static boolean has(JsonArray array, int value) {
		return array.contains(new JsonPrimitive(value));
	}

	static int nextId(JsonArray array) {
		int max = 0;
		for (JsonElement e : array) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
		return max + 1;
	}

	/** One page (from 0) of the list. */
	JsonArray page(List<? extends JsonElement> list, int page) {
		int size = db.get("pageSize").getAsInt();
		JsonArray out = new JsonArray();
		list.stream().skip((long) page * size).limit(size).forEach(out::add);
		return out;
	}

	/** One page as {dataList, totalPage}. */
	JsonObject paged(List<? extends JsonElement> list, int page) {
		JsonObject out = new JsonObject();
		out.add("dataList", page(list, page));
		out.addProperty("totalPage", (list.size() + db.get("pageSize").getAsInt() - 1) / db.get("pageSize").getAsInt());
		return out;
	}

	static JsonArray texts(JsonArray words) {
		JsonArray out = new JsonArray();
		words.forEach(w -> {
			JsonObject o = new JsonObject();
			o.add("text", w);
			out.add(o);
		});
		return out;
	}

	boolean live(JsonObject anchorOrLive) {
		return anchorOrLive.get("liveStatus").getAsInt() == 1;
	}

	List<JsonObject> livesOf(JsonObject goods) {
		return all("lives").stream().filter(l -> has(l.getAsJsonArray("goodsIds"), goods.get("id").getAsInt()))
				.collect(Collectors.toList());
	}

	List<JsonObject> anchorsOf(JsonObject goods) {
		return livesOf(goods).stream().map(l -> find("anchors", l.get("anchorId").getAsInt()))
				.distinct().collect(Collectors.toList());
	}

	boolean follows(Call c, JsonObject anchor) {
		return has(c.user.getAsJsonArray("follows"), anchor.get("id").getAsInt());
	}

	JsonObject reminderOf(Call c, int goodsId) {
		for (JsonElement r : c.user.getAsJsonArray("reminders")) {
			if (r.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return r.getAsJsonObject();
		}
		return null;
	}

	/** The goods that pass the filters: tab (a category), platforms, price, keyword and their anchors'. */
	List<JsonObject> goodsList(Call c, Set<Integer> platforms, Predicate<JsonObject> anchorTest) {
		int tab = c.num("tabId");
		double min = c.dbl("minPrice", 0), max = c.dbl("maxPrice", Double.MAX_VALUE);
		long fans = (long) c.dbl("minFollowerCount", 0);
		String keyword = c.str("keyword");
		return all("goods").stream().filter(g -> (tab <= 0 || g.get("categoryId").getAsInt() == tab)
						&& (platforms.isEmpty() || platforms.contains(g.get("salesPlatform").getAsInt()))
						&& g.get("price").getAsDouble() >= min && g.get("price").getAsDouble() <= max
						&& (g.get("title").getAsString() + g.get("subTitle").getAsString()).contains(keyword)
						&& anchorsOf(g).stream().anyMatch(a -> a.get("followerCount").getAsLong() >= fans
						&& (!c.flag("onlyLikeAnchor") || follows(c, a))
						&& (!c.flag("onlyOnlineAnchor") || live(a)) && anchorTest.test(a)))
				.collect(Collectors.toList());
	}

	JsonArray anchorChips(List<JsonObject> anchors) {
		JsonArray out = new JsonArray();
		anchors.forEach(a -> out.add(pick(a, "id", "nickname", "avatar", "liveStatus", "livePlatform")));
		return out;
	}

	// ---------------------------------------------------------------- anchors and user

	JsonElement anchors(Call c) {
		Set<Integer> categories = c.ids();
		long fans = (long) c.dbl("minFollowerCount", 0);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : all("anchors")) {
			if (a.get("followerCount").getAsLong() < fans || (c.flag("onlyLikeAnchor") && !follows(c, a))
					|| (c.flag("onlyOnlineAnchor") && !live(a))
					|| (!categories.isEmpty() && !categories.contains(a.get("categoryId").getAsInt()))) continue;
			JsonObject card = pick(a, "id", "nickname", "avatar", "liveStatus", "followerCount", "livePlatform", "nextLiveTime", "viewCount");
			JsonArray goods = new JsonArray();
			all("lives").stream().filter(l -> l.get("anchorId").equals(a.get("id")))
					.forEach(l -> l.getAsJsonArray("goodsIds").forEach(id -> goods.add(pick(find("goods", id.getAsInt()),
							"id", "title", "picture", "price", "markPrice"))));
			card.add("goodsList", goods);
			out.add(card);
		}
		return page(out, c.num("pageNum"));
	}

	JsonElement anchorGoods(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : goodsList(c, Set.of(), a -> a.get("id").getAsInt() == c.num("anchorId"))) {
			JsonObject item = pick(g, "id", "title", "subTitle", "picture", "price", "markPrice", "sellCount", "salesPlatform", "salesPlatformId", "extId", "detailUrl", "state");
			livesOf(g).stream().filter(l -> l.get("anchorId").getAsInt() == c.num("anchorId")).findFirst()
					.ifPresent(l -> item.add("liveInfoId", l.get("id")));
			out.add(item);
		}
		return paged(out, c.num("pageNum"));
	}

	/** The anchor's header: its name as title, avatar as cover, and its latest live. */
	JsonElement anchorInfo(Call c) {
		JsonObject a = find("anchors", c.num("anchorId"));
		if (a == null) throw new Failure(1, "主播不存在");
		JsonObject out = pick(a, "followerCount", "livePlatform", "liveStatus");
		out.add("title", a.get("nickname"));
		out.add("coverImage", a.get("avatar"));
		livesOf(c.num("anchorId")).stream().findFirst().ifPresent(l -> {
			out.add("liveInfoId", l.get("id"));
			out.add("startTime", l.get("startTime"));
			out.add("liveUrl", l.get("liveUrl"));
		});
		return out;
	}

	/** The anchor's lives, newest first, each with its goods' pictures. */
	JsonElement anchorLives(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject l : livesOf(c.num("anchorId"))) {
			JsonObject item = pick(l, "id", "title", "coverImage", "liveStatus", "startTime", "liveUrl");
			JsonArray goods = new JsonArray();
			l.getAsJsonArray("goodsIds").forEach(id -> goods.add(pick(find("goods", id.getAsInt()), "id", "picture")));
			item.add("goodsList", goods);
			out.add(item);
		}
		return page(out, c.num("page"));
	}

	List<JsonObject> livesOf(int anchorId) {
		return all("lives").stream().filter(l -> l.get("anchorId").getAsInt() == anchorId)
				.sorted(Comparator.comparingLong(l -> -l.get("startTime").getAsLong())).collect(Collectors.toList());
	}

	JsonElement follows(Call c) {
		JsonArray out = new JsonArray();
		for (JsonElement id : c.user.getAsJsonArray("follows")) {
			JsonObject chip = pick(find("anchors", id.getAsInt()), "id", "nickname", "avatar", "livePlatform", "liveStatus");
			chip.add("anchorId", id);
			out.add(chip);
		}
		return out;
	}

	JsonElement liveFollows(Call c) {
		JsonArray out = new JsonArray();
		for (JsonElement chip : follows(c).getAsJsonArray()) {
			if (live(chip.getAsJsonObject()) && out.size() < c.num("count")) out.add(chip);
		}
		return out;
	}

	JsonElement toggleFollow(Call c) {
		if (find("anchors", c.num("anchorId")) == null) throw new Failure(1, "主播不存在");
		JsonArray follows = c.user.getAsJsonArray("follows");
		JsonPrimitive id = new JsonPrimitive(c.num("anchorId"));
		boolean now = !follows.remove(id);
		if (now) follows.add(id);
		JsonObject out = new JsonObject();
		out.addProperty("isFollow", now);
		return out;
	}

	JsonElement login(JsonObject user) {
		return pick(user, "token", "userId", "nickname", "avatar", "gender", "phone");
	}

	JsonElement subscribes(Call c) {
		JsonArray out = new JsonArray();
		c.user.getAsJsonArray("follows").forEach(id -> out.add(pick(find("anchors", id.getAsInt()), "id", "nickname", "avatar")));
		return out;
	}

	JsonElement sendCode(Call c) {
		if (!c.str("phone").matches("1\\d{10}")) throw new Failure(1, "手机号格式不正确");
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(c.str("phone"), code);
		System.out.println("SMS code for " + c.str("phone") + ": " + code);
		return null;
	}

	JsonElement bindPhone(Call c) {
		String phone = c.str("phone");
		if (!c.str("code").equals(smsCodes.get(phone))) throw new Failure(1, "验证码错误");
		smsCodes.remove(phone);
		JsonObject owner = all("users").stream().filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().orElse(null);
		if (c.user != null && owner != null && owner != c.user) throw new Failure(1009, "您绑定的手机号已注册账号,无法绑定");
		JsonObject user = c.user != null ? c.user : owner;
		if (user == null) {
			user = GSON.fromJson("{gender:0,avatar:'',follows:[],categories:[],history:[],reminders:[],read:[],views:[],prizes:[]}", JsonObject.class);
			int id = nextId(db.getAsJsonArray("users"));
			user.addProperty("id", id);
			user.addProperty("userId", String.valueOf(10000 + id));
			user.addProperty("nickname", "用户" + phone.substring(7));
			user.addProperty("token", "token-" + id + "-" + random.nextInt(100000));
			db.getAsJsonArray("users").add(user);
		}
		user.addProperty("phone", phone);
		return login(user);
	}

	JsonElement categories(Call c) {
		JsonArray out = new JsonArray();
		for (JsonObject cat : all("categories")) {
			JsonObject item = pick(cat, "id", "name");
			item.add("title", cat.get("name"));
			out.add(item);
		}
		return out;
	}

	JsonElement saveCategories(Call c) {
		JsonArray chosen = new JsonArray();
		c.ids().forEach(chosen::add);
		c.user.add("categories", chosen);
		return null;
	}

	// ---------------------------------------------------------------- goods

	JsonElement hotGoods(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : goodsList(c, c.ids(), a -> true)) {
			JsonObject item = pick(g, "id", "title", "picture", "price", "sellCount");
			item.add("anchorList", anchorChips(anchorsOf(g)));
			out.add(item);
		}
		out.sort(Comparator.comparingDouble(g -> -g.get("sellCount").getAsDouble()));
		return page(out, c.num("pageNum"));
	}

	/** Goods in lives now; tabId here is the followed anchor picked in the filter, not a category. */
	JsonElement liveGoods(Call c) {
		int anchorId = c.num("tabId");
		c.params.remove("tabId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : goodsList(c, c.ids(), a -> true)) {
			for (JsonObject l : livesOf(g)) {
				JsonObject a = find("anchors", l.get("anchorId").getAsInt());
				if (!live(l) || (anchorId > 0 && a.get("id").getAsInt() != anchorId)) continue;
				JsonObject item = pick(g, "id", "picture", "price", "sellCount", "subTitle", "title");
				item.addProperty("itemType", 2);
				item.add("liveInfoId", l.get("id"));
				out.add(merge(item, pick(a, "avatar", "nickname", "livePlatform", "liveStatus")));
			}
		}
		return page(out, c.num("pageNum"));
	}

	static JsonObject merge(JsonObject into, JsonObject from) {
		from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
		return into;
	}

	JsonElement moreGoods(Call c) {
		JsonObject live = find("lives", c.num("hotId"));
		if (live == null) throw new Failure(1, "直播不存在");
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement id : live.getAsJsonArray("goodsIds")) {
			JsonObject item = pick(find("goods", id.getAsInt()), "id", "title", "subTitle", "picture", "price", "salesPlatform", "state");
			JsonObject reminder = reminderOf(c, id.getAsInt());
			if (reminder != null) item.add("lockGoodsId", reminder.get("id"));
			out.add(item);
		}
		return page(out, c.num("page"));
	}

	JsonObject goods(Call c) {
		JsonObject g = find("goods", c.num("goodsId"));
		if (g == null) throw new Failure(1, "商品不存在");
		return g;
	}

	/** The live records of a goods, with the user's reminder of each anchor. */
	JsonArray liveRecords(Call c, JsonObject g) {
		JsonObject reminder = reminderOf(c, g.get("id").getAsInt());
		JsonArray out = new JsonArray();
		for (JsonObject l : livesOf(g)) {
			JsonObject a = find("anchors", l.get("anchorId").getAsInt());
			JsonObject item = merge(pick(a, "id", "nickname", "avatar", "livePlatform"), pick(g, "detailUrl", "extId"));
			item.add("liveStatus", l.get("liveStatus"));
			item.addProperty("hit", live(l));
			item.addProperty("liveId", l.get("id").getAsString());
			item.add("liveUrl", l.get("liveUrl"));
			if (reminder != null && has(reminder.getAsJsonArray("anchorIds"), a.get("id").getAsInt())) item.add("lockGoodsId", reminder.get("id"));
			out.add(item);
		}
		return out;
	}

	JsonElement goodsDetail(Call c) {
		JsonObject g = goods(c);
		JsonObject out = pick(g, "id", "title", "subTitle", "picture", "price", "sellCount", "detailUrl", "salesPlatform", "salesPlatformId", "extId");
		out.add("anchorList", liveRecords(c, g));
		return out;
	}

	/** A goods as sold in one live. */
	JsonObject liveDetail(Call c, JsonObject g, JsonObject l) {
		JsonObject a = find("anchors", l.get("anchorId").getAsInt());
		JsonObject out = merge(pick(g, "id", "title", "subTitle", "picture", "price", "markPrice", "sellCount", "detailUrl", "salesPlatform", "salesPlatformId", "extId"),
				pick(a, "avatar", "nickname", "livePlatform", "followerCount", "viewCount"));
		out.add("liveId", l.get("id"));
		out.add("anchorId", a.get("id"));
		out.add("liveStatus", l.get("liveStatus"));
		out.add("liveUrl", l.get("liveUrl"));
		out.add("takeGoodsLiveRecordList", liveRecords(c, g));
		JsonArray others = new JsonArray();
		for (JsonElement id : l.getAsJsonArray("goodsIds")) {
			JsonObject other = pick(find("goods", id.getAsInt()), "id", "title", "subTitle", "picture", "price", "markPrice", "sellCount", "detailUrl", "salesPlatform", "salesPlatformId", "extId");
			other.add("liveInfoId", l.get("id"));
			if (id.getAsInt() != g.get("id").getAsInt()) others.add(other);
		}
		out.add("goodsList", others);
		return out;
	}

	JsonElement goodsLiveDetail(Call c) {
		JsonObject g = goods(c);
		JsonObject l = livesOf(g).stream().filter(x -> x.get("id").getAsInt() == c.num("liveInfoId")).findFirst()
				.orElseThrow(() -> new Failure(1, "该直播未售卖此商品"));
		return liveDetail(c, g, l);
	}

	JsonElement viewGoods(Call c) {
		JsonArray views = c.user.getAsJsonArray("views");
		JsonPrimitive id = new JsonPrimitive(goods(c).get("id").getAsInt());
		views.remove(id);
		JsonArray recent = new JsonArray();
		recent.add(id);
		recent.addAll(views);
		c.user.add("views", recent);
		return null;
	}

	/** The goods the user viewed, latest first. */
	JsonElement viewedGoods(Call c) {
		JsonArray out = new JsonArray();
		c.user.getAsJsonArray("views").forEach(id -> out.add(pick(find("goods", id.getAsInt()), "id", "title", "subTitle", "picture", "price", "salesPlatform", "state")));
		return out;
	}

	JsonElement buyClick(Call c) {
		JsonObject g = goods(c);
		g.addProperty("buyClicks", (g.has("buyClicks") ? g.get("buyClicks").getAsInt() : 0) + 1);
		return null;
	}

	JsonElement reportShare(Call c) {
		c.user.addProperty("shares", (c.user.has("shares") ? c.user.get("shares").getAsInt() : 0) + 1);
		return null;
	}

	// ---------------------------------------------------------------- reminders

	JsonElement createRemind(Call c) {
		JsonObject g = goods(c);
		JsonObject reminder = reminderOf(c, g.get("id").getAsInt());
		JsonArray reminders = c.user.getAsJsonArray("reminders");
		if (reminder == null) {
			if (reminders.size() >= db.get("remindLimit").getAsInt()) throw new Failure(1013, "开卖清单数量达到上限");
			reminder = new JsonObject();
			reminder.addProperty("id", nextId(reminders));
			reminder.add("goodsId", g.get("id"));
			reminder.addProperty("goodsKeyword", c.str("goodsKeyword").isEmpty() ? g.get("title").getAsString() : c.str("goodsKeyword"));
			reminder.add("anchorIds", new JsonArray());
			reminders.add(reminder);
		}
		for (int id : c.ids()) {
			if (!has(reminder.getAsJsonArray("anchorIds"), id)) reminder.getAsJsonArray("anchorIds").add(id);
		}
		return pick(reminder, "id");
	}

	JsonElement reminders(Call c) {
		JsonArray out = new JsonArray();
		for (JsonElement e : c.user.getAsJsonArray("reminders")) {
			JsonObject r = e.getAsJsonObject();
			JsonObject g = find("goods", r.get("goodsId").getAsInt());
			JsonObject item = merge(pick(r, "id", "goodsKeyword"), pick(g, "title", "picture", "price", "salesPlatform", "salesPlatformId", "detailUrl", "extId"));
			item.add("lockGoodsId", r.get("id"));
			item.add("goodsId", r.get("goodsId"));
			item.addProperty("hit", livesOf(g).stream().anyMatch(this::live));
			JsonArray anchors = new JsonArray();
			long next = 0;
			for (JsonElement id : r.getAsJsonArray("anchorIds")) {
				JsonObject a = find("anchors", id.getAsInt());
				JsonObject chip = pick(a, "avatar");
				chip.add("anchorKeyword", a.get("nickname"));
				anchors.add(chip);
				long t = a.get("nextLiveTime").getAsLong();
				if (t > 0 && (next == 0 || t < next)) next = t;
			}
			item.add("anchors", anchors);
			item.addProperty("nextLiveTime", next);
			out.add(item);
		}
		return out;
	}

	JsonElement cancelRemind(Call c) {
		JsonArray reminders = c.user.getAsJsonArray("reminders");
		if (c.num("id") == 0) {
			c.user.add("reminders", new JsonArray());
			return null;
		}
		for (JsonElement r : reminders) {
			if (r.getAsJsonObject().get("id").getAsInt() == c.num("id")) {
				reminders.remove(r);
				return null;
			}
		}
		throw new Failure(1, "提醒不存在");
	}

	JsonElement lockGoods(Call c) {
		JsonObject g = find("goods", c.num("id"));
		if (g == null) throw new Failure(1, "商品不存在");
		JsonObject out = new JsonObject();
		out.add("goodsId", g.get("id"));
		JsonObject l = livesOf(g).stream().filter(this::live).findFirst().orElse(null);
		out.addProperty("liveStatus", l == null ? 0 : 1);
		if (l != null) out.add("liveInfoId", l.get("id"));
		return out;
	}

	JsonElement remindGoods(Call c) {
		JsonObject g = goods(c);
		JsonArray out = new JsonArray();
		livesOf(g).forEach(l -> out.add(liveDetail(c, g, l)));
		return out;
	}

	// ---------------------------------------------------------------- messages

	JsonElement saleNotices(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : c.user.getAsJsonArray("reminders")) {
			JsonObject r = e.getAsJsonObject();
			JsonObject g = find("goods", r.get("goodsId").getAsInt());
			for (JsonObject l : livesOf(g)) {
				if (!live(l)) continue;
				JsonObject a = find("anchors", l.get("anchorId").getAsInt());
				JsonObject item = merge(pick(g, "title", "subTitle", "picture", "price", "markPrice", "salesPlatform", "salesPlatformId", "detailUrl", "extId"),
						pick(a, "avatar", "nickname", "livePlatform"));
				item.add("id", r.get("id"));
				item.add("goodsId", g.get("id"));
				item.add("liveInfoId", l.get("id"));
				item.add("anchorId", a.get("id"));
				item.add("liveStatus", l.get("liveStatus"));
				item.add("createTime", l.get("startTime"));
				out.add(item);
			}
		}
		return paged(out, c.num("page"));
	}

	/** The lives of the anchors the user follows, newest first. */
	JsonElement premiereNotices(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement id : c.user.getAsJsonArray("follows")) {
			JsonObject a = find("anchors", id.getAsInt());
			for (JsonObject l : livesOf(id.getAsInt())) {
				JsonObject item = merge(pick(l, "id", "title", "liveStatus", "liveUrl"), pick(a, "nickname", "avatar", "livePlatform"));
				item.add("anchorId", id);
				item.add("liveInfoId", l.get("id"));
				item.add("createTime", l.get("startTime"));
				out.add(item);
			}
		}
		out.sort(Comparator.comparingLong(n -> -n.get("createTime").getAsLong()));
		return paged(out, c.num("page"));
	}

	List<JsonObject> unread(Call c, int type) {
		return all("messages").stream().filter(m -> (type < 0 || m.get("type").getAsInt() == type)
				&& !has(c.user.getAsJsonArray("read"), m.get("id").getAsInt())).collect(Collectors.toList());
	}

	JsonElement homeMsg(Call c) {
		JsonObject out = new JsonObject();
		out.addProperty("totalUnreadCount", unread(c, -1).size());
		return out;
	}

	JsonElement msgList(Call c) {
		List<JsonObject> last = new ArrayList<>();
		for (int type = 0; type <= 2; type++) {
			final int t = type;
			all("messages").stream().filter(m -> m.get("type").getAsInt() == t)
					.max(Comparator.comparingLong(m -> m.get("createTime").getAsLong())).ifPresent(m -> {
						JsonObject item = pick(m, "type", "content", "createTime");
						item.addProperty("unreadCount", unread(c, t).size());
						last.add(item);
					});
		}
		JsonObject out = homeMsg(c).getAsJsonObject();
		out.add("lastMessages", page(last, c.num("page")));
		return out;
	}

	JsonElement readAll(Call c) {
		all("messages").forEach(m -> {
			if (!has(c.user.getAsJsonArray("read"), m.get("id").getAsInt())) c.user.getAsJsonArray("read").add(m.get("id"));
		});
		return null;
	}

	JsonElement systemMsgs(Call c) {
		List<JsonObject> out = all("messages").stream().filter(m -> m.get("type").getAsInt() == 0)
				.sorted(Comparator.comparingLong(m -> -m.get("createTime").getAsLong()))
				.map(m -> pick(m, "id", "title", "content", "createTime")).collect(Collectors.toList());
		return paged(out, c.num("page"));
	}

	// ---------------------------------------------------------------- search

	JsonElement clearHistory(Call c) {
		c.user.add("history", new JsonArray());
		return null;
	}

	JsonElement saveKeyword(Call c) {
		if (c.str("keyword").isEmpty()) throw new Failure(1, "请输入搜索内容");
		JsonArray history = c.user.getAsJsonArray("history");
		JsonPrimitive word = new JsonPrimitive(c.str("keyword"));
		history.remove(word);
		JsonArray recent = new JsonArray();
		recent.add(word);
		history.forEach(w -> {
			if (recent.size() < 10) recent.add(w);
		});
		c.user.add("history", recent);
		return null;
	}

	JsonElement searchAll(Call c) {
		String keyword = c.str("keyword");
		JsonArray anchors = new JsonArray(), online = new JsonArray(), records = new JsonArray();
		all("anchors").stream().filter(a -> a.get("nickname").getAsString().contains(keyword))
				.forEach(a -> anchors.add(pick(a, "id", "nickname", "avatar", "followerCount", "livePlatform", "liveStatus")));
		for (JsonObject g : goodsList(c, Set.of(), a -> true)) {
			JsonObject item = pick(g, "id", "title", "subTitle", "picture", "price", "markPrice");
			item.add("anchorList", anchorChips(anchorsOf(g)));
			records.add(item);
			livesOf(g).stream().filter(this::live).forEach(l -> {
				JsonObject a = find("anchors", l.get("anchorId").getAsInt());
				JsonObject on = merge(pick(g, "id", "title", "subTitle", "picture", "price", "markPrice"),
						pick(a, "avatar", "nickname", "followerCount", "livePlatform", "liveStatus"));
				on.addProperty("anchorId", a.get("id").getAsString());
				online.add(on);
			});
		}
		JsonObject out = new JsonObject();
		out.add("anchorInfo", section(anchors));
		out.add("goodsOnline", section(online));
		out.add("goodsRecord", section(records));
		return out;
	}

	static JsonObject section(JsonArray list) {
		JsonObject out = new JsonObject();
		out.add("list", list);
		out.add("recommend", new JsonArray());
		return out;
	}

	JsonElement searchAnchors(Call c) {
		JsonArray list = new JsonArray();
		all("anchors").stream().filter(a -> a.get("nickname").getAsString().contains(c.str("keyword"))).forEach(a -> {
			JsonObject item = pick(a, "id", "nickname", "avatar", "followerCount", "livePlatform", "liveStatus");
			item.addProperty("isFollow", follows(c, a) ? 1 : 0);
			list.add(item);
		});
		JsonObject out = new JsonObject();
		out.add("dataList", list);
		return out;
	}

	/** A goods found: with the anchor selling it now (or its first), and the others. */
	JsonObject searchGoodsItem(Call c, JsonObject g) {
		JsonObject item = pick(g, "id", "title", "subTitle", "picture", "price", "sellCount");
		List<JsonObject> lives = livesOf(g);
		JsonObject l = lives.stream().filter(this::live).findFirst().orElse(lives.get(0));
		JsonObject a = find("anchors", l.get("anchorId").getAsInt());
		merge(item, pick(a, "nickname", "avatar", "livePlatform"));
		item.add("liveStatus", l.get("liveStatus"));
		item.add("liveInfoId", l.get("id"));
		item.add("offlineAnchors", anchorChips(anchorsOf(g).stream().filter(x -> x != a).collect(Collectors.toList())));
		return item;
	}

	JsonElement searchGoods(Call c) {
		List<JsonObject> found = goodsList(c, c.ids(), a -> true);
		String sort = c.str("sort");
		if (sort.startsWith("price")) {
			Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
			found.sort(sort.endsWith("DESC") ? byPrice.reversed() : byPrice);
		}
		JsonObject out = paged(found.stream().map(g -> searchGoodsItem(c, g)).collect(Collectors.toList()), c.num("pageNum"));
		out.addProperty("requestId", c.str("requestId"));
		return out;
	}

	// ---------------------------------------------------------------- prizes

	JsonElement prizeRecords(Call c) {
		JsonArray out = new JsonArray();
		for (JsonElement e : c.user.getAsJsonArray("prizes")) {
			JsonObject p = e.getAsJsonObject();
			if (c.num("id") == 0 || p.get("activityId").getAsInt() == c.num("id")) out.add(p);
		}
		return out;
	}

	JsonElement submitAddress(Call c) {
		if (c.str("name").isEmpty() || c.str("phone").isEmpty() || c.str("address").isEmpty()) throw new Failure(1, "请填写完整的收货信息");
		for (JsonElement e : c.user.getAsJsonArray("prizes")) {
			JsonObject p = e.getAsJsonObject();
			if (p.get("id").getAsInt() == c.num("prizeRecordId")) {
				for (String k : new String[] {"name", "phone", "address"}) p.addProperty(k, c.str(k));
				// the stand-in ships at once: the record shows as sent, with its express number
				p.addProperty("isSent", true);
				p.addProperty("expressNo", "SF" + (1000000000L + p.get("id").getAsInt()));
				return null;
			}
		}
		throw new Failure(1, "中奖记录不存在");
	}

	// ---------------------------------------------------------------- home entrances

	/** The lucky draw, operations page or compare of the entrance id. */
	JsonObject entry(String table, Call c) {
		JsonObject o = find(table, c.num("id"));
		if (o == null) throw new Failure(1, "活动不存在");
		return o;
	}

	/** The draw's latest payouts, newest first. */
	JsonElement drawRecords(Call c) {
		List<JsonObject> records = new ArrayList<>();
		entry("draws", c).getAsJsonArray("records").forEach(r -> records.add(r.getAsJsonObject()));
		records.sort(Comparator.comparingLong(r -> -r.get("createTime").getAsLong()));
		JsonArray out = new JsonArray();
		records.forEach(out::add);
		return out;
	}

	/** An operations page; its detailJSON holds the titles and images, and each anchor with the goods of its lives. */
	JsonElement operations(Call c) {
		JsonObject op = entry("operations", c);
		JsonObject detail = pick(op, "pageTitle", "activityTitle", "subtitle", "backgroundImage", "publicityImage", "entranceImage");
		JsonArray anchors = new JsonArray();
		for (JsonElement id : op.getAsJsonArray("anchorIds")) {
			JsonObject a = find("anchors", id.getAsInt());
			JsonObject item = pick(a, "avatar");
			item.add("anchorId", a.get("id"));
			item.add("nickName", a.get("nickname"));
			JsonArray goods = new JsonArray();
			all("lives").stream().filter(l -> l.get("anchorId").equals(a.get("id")))
					.forEach(l -> l.getAsJsonArray("goodsIds").forEach(g -> goods.add(pick(find("goods", g.getAsInt()), "id", "title", "picture", "price"))));
			item.add("noticeGoodsList", goods);
			anchors.add(item);
		}
		detail.add("noticeAnchorList", anchors);
		JsonObject out = pick(op, "id", "name", "templateCode");
		out.addProperty("detailJSON", GSON.toJson(detail));
		return out;
	}

	/**
	 * The lives of a compare with their prices: the coming ones (previews, at the anchor's next live
	 * time), or all of them cheapest first (histories, at most 10).
	 */
	JsonElement compareRows(Call c, boolean previews) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : entry("compares", c).getAsJsonArray("lives")) {
			JsonObject l = find("lives", e.getAsJsonObject().get("liveId").getAsInt());
			JsonObject a = find("anchors", l.get("anchorId").getAsInt());
			if (previews && a.get("nextLiveTime").getAsLong() == 0) continue;
			JsonObject row = pick(a, "nickname", "avatar", "livePlatform", "followerCount");
			row.add("id", l.get("id"));
			row.add("coverImage", l.get("coverImage"));
			row.add("takeGoodsTime", previews ? a.get("nextLiveTime") : l.get("startTime"));
			row.add("price", e.getAsJsonObject().get("price"));
			rows.add(row);
		}
		if (!previews) rows.sort(Comparator.comparingDouble(r -> r.get("price").getAsDouble()));
		JsonArray out = new JsonArray();
		rows.stream().limit(10).forEach(out::add);
		return out;
	}
}
