package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the ERP business server, the middle server (which hands out the business server's address)
 * and the update server the app talks to. It is not a real server: it keeps in memory the seed data of
 * stubs/server/data.json and computes every answer from the request and that data.
 * One localhost port serves all three; the action is the last path segment of the URL.
 * Requests carry the form field d = hex(UTF-8 JSON), replies are hex(UTF-8 JSON) as text/html.
 */
public class StandInServer {

	/** master-data modules: name, key field, prefix of new keys */
	private static final String[][] MASTERS = {
		{"contact", "conno", "C"}, {"sku", "skuno", "S"}, {"member", "memberno", "M"}, {"memberAddress", "pkuid", "A"},
		{"memberCrop", "pkuid", "CR"}, {"memberCropDesc", "pkuid", "CD"}, {"crmTask", "docode", "RW"}};
	private static final String[] OPS = {"Add", "Edit", "View", "Valid", "Delete", "Red", "Copy", "Print", "Stop", "Enable"};
	/** the lists a document keeps (sent in its subItems string, read back by View) */
	private static final String[] DOC_LISTS = {"items", "inItems", "outItems", "payFins", "fins", "fees", "exts", "accFins", "docs"};
	/** fields the server owns or joins: an Add/Edit never takes them from the client */
	private static final Set<String> SERVER_OWNED = Set.of("memberBalance", "memberAddresses", "memberCrops", "memberCropDescs");
	private static final String[][] AREA_LEVELS = {
		{"Provinces", "province", ""}, {"Cities", "city", "provinceId"}, {"Counties", "county", "cityId"},
		{"Towns", "town", "countyId"}, {"Villages", "village", "townId"}};
	private static final String SESSION_COOKIE = "JSESSIONID";
	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final File dataJson;
	private JsonObject data;
	private final Map<String, Map<String, JsonObject>> stores = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, String> fileTypes = new HashMap<>();
	/** session id -> {userCode, clientType} */
	private final Map<String, String[]> sessions = new HashMap<>();
	private final List<JsonObject> signIns = new ArrayList<>();
	/** the session of the request being answered: {userCode, clientType} */
	private String[] who;
	private HttpServer server;
	private ExecutorService executor;

	/** a reply that is not hex JSON */
	private static final class Raw {
		final int status;
		final String type;
		final byte[] body;

		Raw(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	/** a refusal the client shows as a business error */
	private static final class BusinessError extends RuntimeException {
		BusinessError(String message) {
			super(message);
		}
	}

	private static final class NotFound extends RuntimeException {
	}

	/** the seed file from the system property standin.data, else stubs/server/data.json (relative to the project root) */
	public StandInServer() {
		this(new File(System.getProperty("standin.data", "stubs/server/data.json")));
	}

	public StandInServer(File dataJson) {
		this.dataJson = dataJson;
		reset();
	}

	/** forgets what was saved: the data is the seed file's again (sessions are kept) */
	public synchronized void reset() {
		try {
			data = JsonParser.parseString(new String(Files.readAllBytes(dataJson.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		stores.clear();
		files.clear();
		fileTypes.clear();
		signIns.clear();
		for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("stores").entrySet()) {
			for (JsonElement r : e.getValue().getAsJsonArray()) {
				store(e.getKey()).put(str(r.getAsJsonObject(), keyOf(e.getKey())), r.getAsJsonObject());
			}
		}
		stores.forEach((module, records) -> records.values().forEach(r -> names(module, r)));
		for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) {
			JsonObject f = e.getValue().getAsJsonObject();
			files.put(e.getKey(), f.has("text") ? f.get("text").getAsString().getBytes(StandardCharsets.UTF_8)
					: Base64.getDecoder().decode(f.get("base64").getAsString()));
			fileTypes.put(e.getKey(), str(f, "type"));
		}
	}

	/** binds a free port on 127.0.0.1 */
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in-server");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** the base URL of all three servers (an action is appended as "/name.action") */
	public String url() {
		return "http://127.0.0.1:" + getPort();
	}

	/** changes the latest app version that checkVersion.action compares with */
	public synchronized void setLatestVersion(String version) {
		data.getAsJsonObject("latestVersion").addProperty("version", version);
	}

	/** publishes a notice now, as the ERP's back office would */
	public synchronized void publishNotice(String title, String content) {
		JsonObject notice = new JsonObject();
		notice.addProperty("no", newKey(store("notice"), "N"));
		notice.addProperty("category", "公司公告");
		notice.addProperty("inDate", now());
		notice.addProperty("title", title);
		notice.addProperty("content", content);
		notice.addProperty("releaseDate", now());
		notice.addProperty("validDate", new SimpleDateFormat("yyyy-12-31 00:00:00").format(new Date()));
		store("notice").put(str(notice, "no"), notice);
	}

	/** start command: java standin.StandInServer [data.json] */
	public static void main(String[] args) throws Exception {
		StandInServer s = args.length > 0 ? new StandInServer(new File(args[0])) : new StandInServer();
		s.start();
		System.out.println("Stand-in server at " + s.url());
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String action = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.action$", "");
			byte[] body = ex.getRequestBody().readAllBytes();
			Object reply;
			synchronized (this) {
				try {
					reply = answer(ex, action, body);
				} catch (BusinessError e) {
					JsonObject o = new JsonObject();
					o.addProperty("business_error", true);
					o.addProperty("business_error_information", e.getMessage());
					reply = o;
				} catch (NotFound e) {
					reply = new Raw(404, "text/plain; charset=UTF-8", ("Not Found: " + path).getBytes(StandardCharsets.UTF_8));
				} catch (RuntimeException e) {
					JsonObject o = new JsonObject();
					o.addProperty("system_error", true);
					o.addProperty("system_error_stackInformation", e.toString());
					reply = o;
				}
			}
			Raw raw = reply instanceof Raw ? (Raw) reply
					: new Raw(200, "text/html; charset=UTF-8", hex(gson.toJson((JsonElement) reply)).getBytes(StandardCharsets.US_ASCII));
			ex.getResponseHeaders().set("Content-Type", raw.type);
			ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
			ex.getResponseBody().write(raw.body);
		} finally {
			ex.close();
		}
	}

	private Object answer(HttpExchange ex, String action, byte[] body) {
		String contentType = ex.getRequestHeaders().getFirst("Content-Type");
		boolean multipart = contentType != null && contentType.startsWith("multipart/");
		JsonObject p = multipart ? new JsonObject() : params(ex, body);
		switch (action) {
			case "login":
				return login(ex, p);
			case "logout":
				sessions.remove(sessionId(ex));
				return ok("注销成功");
			case "getOpeServerUrls!getMainBusinessUrls":
				JsonObject urls = new JsonObject();
				JsonArray list = new JsonArray();
				list.add(url());
				urls.add("mainBusinessServerUrls", list);
				return urls;
			case "checkVersion":
				ex.getResponseHeaders().set("responsePattern", "json/hex");
				return checkVersion(p);
			case "downloadSoftware":
				return downloadSoftware(p);
			default:
		}
		who = sessions.get(sessionId(ex));
		if (who == null) {
			JsonObject o = new JsonObject();
			o.addProperty("user_login_session_invalid", true);
			return o;
		}
		switch (action) {
			case "getLoginUserInformation!getLoginUser":
				return loginUser();
			case "loadStaticItems":
				return data.get("staticItems");
			case "getLoginUserInformation!getCustomerI18ns":
				return data.get("i18ns");
			case "getLoginUserInformation!getCustName":
				JsonObject cust = new JsonObject();
				cust.add("custno", data.get("custno"));
				cust.add("custName", data.get("custName"));
				return cust;
			case "getCategory!getTree":
				return data.get("category");
			case "getSystemCustomerConfig":
				JsonObject config = new JsonObject();
				config.add("memberPointRate", data.get("memberPointRate"));
				return config;
			case "getLoginUserInformation!heartBeatCheck":
				return new JsonObject();
			case "systemUserChangePassword":
				return changePassword(p);
			case "systemUserLocationSave":
				JsonObject location = p.deepCopy();
				location.addProperty("saveTime", now());
				user().add("lastLocation", location);
				return new JsonObject();
			case "signInAdd":
				JsonObject signIn = p.deepCopy();
				signIn.addProperty("userCode", who[0]);
				signIn.addProperty("signTime", now());
				signIns.add(signIn);
				return ok(num(p, "type") == 1 ? "签退成功" : "签到成功");
			case "dynamicReport":
				return query(p, str(p, "permissionCode"));
			case "loadDynamicItems":
				return query(p, str(p, "dynamicItemCode"));
			case "getSkuPrice!findSalesPrice":
			case "getSkuPrice!findSalesReturnPrice":
				return price(p);
			case "calTransFeePrice":
				return transFee(p);
			case "memberAddIntegral":
			case "memberConsumeIntegral":
				return integral(p, action.equals("memberConsumeIntegral"));
			case "crmTaskHandle":
				JsonObject task = must("crmTask", str(p, "docode"));
				task.addProperty("handleNotes", str(p, "handleNotes"));
				task.addProperty("handleStatus", 1);
				return view("crmTask", task);
			case "updateResource":
				return upload(contentType, body);
			case "downloadResource!showImage":
			case "downloadResource":
				return file(str(p, "fileUrl"), null);
			case "downloadResource!showHtml":
				return file(str(p, "fileUrl"), "text/html; charset=UTF-8");
			default:
		}
		if (action.startsWith("loadAddrArea!get")) {
			return areas(action.substring("loadAddrArea!get".length()), p);
		}
		String base = action.contains("!") ? action.substring(0, action.indexOf('!')) : action;
		String method = action.contains("!") ? action.substring(action.indexOf('!') + 1) : "";
		for (String op : OPS) {
			if (base.endsWith(op) && base.length() > op.length()) {
				String module = base.substring(0, base.length() - op.length());
				return master(module) != null && method.isEmpty() ? masterOp(module, op, p) : document(module, op, method, p);
			}
		}
		throw new NotFound();
	}

	/** the form of the request: d decoded from hex JSON, or the plain fields */
	private JsonObject params(HttpExchange ex, byte[] body) {
		String text = new String(body, StandardCharsets.UTF_8);
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			text = query + "&" + text;
		}
		JsonObject form = new JsonObject();
		for (String pair : text.split("&")) {
			if (!pair.isEmpty()) {
				int i = pair.indexOf('=');
				form.addProperty(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
						i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		if (!form.has("d")) {
			return form;
		}
		String d = unhex(str(form, "d"));
		return d.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(d).getAsJsonObject();
	}

	private String sessionId(HttpExchange ex) {
		for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
			for (String part : header.split(";")) {
				String[] kv = part.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
					return kv[1];
				}
			}
		}
		return "";
	}

	/** the same rule as the client's ByteAndHexString: UTF-8 bytes as two hex digits each */
	static String hex(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			chars[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
			chars[i * 2 + 1] = HEX[bytes[i] & 0xF];
		}
		return new String(chars);
	}

	/** hex digits (either case, whitespace ignored) back to the UTF-8 text */
	static String unhex(String hex) {
		String s = hex.replaceAll("\\s", "");
		byte[] bytes = new byte[s.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (Character.digit(s.charAt(i * 2), 16) << 4 | Character.digit(s.charAt(i * 2 + 1), 16));
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}

	// ---------------------------------------------------------------- session and login chain

	private Object login(HttpExchange ex, JsonObject p) {
		if (!str(data, "custno").equals(str(p, "custno"))) {
			throw new BusinessError("客户编号不存在：" + str(p, "custno"));
		}
		JsonObject user = store("user").get(str(p, "userCode"));
		if (user == null || !str(user, "userPassword").equals(str(p, "userPassword"))) {
			throw new BusinessError("用户名或密码错误");
		}
		String id = UUID.randomUUID().toString().replace("-", "");
		sessions.put(id, new String[] {str(user, "userCode"), str(p, "clientType")});
		ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/");
		return ok("登录成功");
	}

	private JsonObject user() {
		return store("user").get(who[0]);
	}

	private JsonObject loginUser() {
		JsonObject user = user();
		JsonObject o = new JsonObject();
		for (String k : new String[] {"userCode", "userName", "pycode", "orgCode", "orgName", "email", "mobile", "telephone", "qq",
				"weixin", "address", "notes", "sex", "displayPurPrice", "displaySalPrice", "system", "valid"}) {
			o.add(k, user.get(k));
		}
		JsonArray orgs = new JsonArray();
		for (JsonElement code : user.getAsJsonArray("userOrganizations")) {
			orgs.add(org(code.getAsString()).deepCopy());
		}
		o.add("userOrganizations", orgs);
		return o;
	}

	private JsonObject changePassword(JsonObject p) {
		JsonObject user = user();
		if (!str(user, "userPassword").equals(str(p, "oldPassword"))) {
			throw new BusinessError("原密码错误");
		}
		user.addProperty("userPassword", str(p, "newPassword"));
		return ok("密码修改成功");
	}

	// ---------------------------------------------------------------- page queries

	/**
	 * The rows of the code, paged. Its records are its seeded rows (keyed by the column names) and those of its stores
	 * ("store": "a,b.list": the records of a, the lines of b's records each merged into its record), kept where each
	 * "where" path equals its value, the "user" path is the logged-in user, each request key naming a column (or mapped
	 * to a path by "filters") equals the value (a key ending in "name": contains it; -1 is any), the "date" path lies
	 * within bdate..edate (bdate alone: that day) and each key the code's "since" maps to a path is not later than it
	 * (e.g. notices released since pdate); then grouped by the "group" paths, kept where "all" is in a cell, sorted by
	 * the order field and paged.
	 */
	private JsonObject query(JsonObject p, String code) {
		JsonElement specElement = data.getAsJsonObject("queries").get(code);
		if (specElement == null) {
			throw new BusinessError("未定义的查询：" + code);
		}
		JsonObject spec = specElement.getAsJsonObject();
		List<String> columns = new ArrayList<>();
		spec.getAsJsonArray("columns").forEach(c -> columns.add(c.getAsString()));
		List<JsonObject> records = new ArrayList<>();
		for (JsonElement seeded : arr(spec, "rows")) {
			JsonObject record = new JsonObject();
			for (int i = 0; i < columns.size(); i++) {
				record.add(name(columns.get(i)), seeded.getAsJsonArray().get(i));
			}
			records.add(record);
		}
		for (String source : str(spec, "store").split(",")) {
			String[] s = source.split("\\.");
			for (JsonObject record : source.isEmpty() ? List.<JsonObject>of() : store(s[0]).values()) {
				if (s.length == 1) {
					records.add(posted(s[0], record, null));
				} else {
					arr(record, s[1]).forEach(line -> records.add(posted(s[0], record, line.getAsJsonObject())));
				}
			}
		}
		records.removeIf(r -> !kept(spec, columns, r, p));
		List<JsonArray> rows = new ArrayList<>();
		if (spec.has("group")) {
			Map<String, List<JsonObject>> groups = new TreeMap<>();
			for (JsonObject r : records) {
				StringBuilder key = new StringBuilder();
				spec.getAsJsonArray("group").forEach(g -> key.append(norm(at(r, g.getAsString()))).append('\u0001'));
				groups.computeIfAbsent(key.toString(), k -> new ArrayList<>()).add(r);
			}
			groups.values().forEach(group -> rows.add(total(group, columns)));
		} else {
			records.forEach(r -> rows.add(row(r, columns)));
		}
		String all = str(p, "all").trim().toLowerCase();
		rows.removeIf(row -> {
			for (JsonElement cell : row) {
				if (norm(cell).toLowerCase().contains(all)) {
					return false;
				}
			}
			return true;
		});
		int order = columnIndex(columns, str(p, "orderField"));
		if (num(p, "order") == 1 && order >= 0) {
			Comparator<JsonArray> byOrder = (a, b) -> compare(a.get(order), b.get(order));
			rows.sort(str(p, "orderFlag").equalsIgnoreCase("desc") ? byOrder.reversed() : byOrder);
		}
		int perPage = p.has("numOfPage") && num(p, "numOfPage") > 0 ? (int) num(p, "numOfPage") : 50;
		int pages = Math.max(1, (rows.size() + perPage - 1) / perPage);
		int page = Math.min(pages, Math.max(1, p.has("curPage") ? (int) num(p, "curPage") : 1));
		int from = (page - 1) * perPage;
		int to = Math.min(rows.size(), from + perPage);
		JsonArray result = new JsonArray();
		rows.subList(from, to).forEach(result::add);
		JsonObject pageValue = new JsonObject();
		pageValue.addProperty("numOfPage", perPage);
		pageValue.addProperty("curPage", page);
		pageValue.addProperty("allPageNum", pages);
		pageValue.addProperty("startNum", to > from ? from + 1 : 0);
		pageValue.addProperty("endNum", to);
		pageValue.addProperty("endPage", pages);
		pageValue.addProperty("rowNum", rows.size());
		pageValue.addProperty("nextPageFlag", page < pages);
		pageValue.addProperty("lastPageFlag", page > 1);
		pageValue.addProperty("headPageFlag", page == 1);
		pageValue.addProperty("tailPageFlag", page == pages);
		JsonObject o = new JsonObject();
		o.add("pageValueObject", pageValue);
		o.add("result", result);
		o.add("groupResult", new JsonArray());
		o.add("itemNames", new JsonArray());
		o.add("purPriceControlPoints", new JsonArray());
		o.add("salePriceControlPoints", new JsonArray());
		o.add("otherReturnObject", new JsonObject());
		return o;
	}

	/** whether the record passes the code's own conditions and the request's filters (see query) */
	private boolean kept(JsonObject spec, List<String> columns, JsonObject r, JsonObject p) {
		for (Map.Entry<String, JsonElement> e : (spec.has("where") ? spec.getAsJsonObject("where") : new JsonObject()).entrySet()) {
			if (!norm(at(r, e.getKey())).equals(norm(e.getValue()))) {
				return false;
			}
		}
		if (spec.has("user") && !norm(at(r, str(spec, "user"))).equals(who[0])) {
			return false;
		}
		JsonObject filters = spec.has("filters") ? spec.getAsJsonObject("filters") : new JsonObject();
		JsonObject since = spec.has("since") ? spec.getAsJsonObject("since") : new JsonObject();
		for (Map.Entry<String, JsonElement> e : p.entrySet()) {
			String value = norm(e.getValue());
			int i = columnIndex(columns, e.getKey());
			String path = filters.has(e.getKey()) ? str(filters, e.getKey()) : i >= 0 ? path(columns.get(i)) : null;
			if (path != null && !value.isEmpty() && !value.equals("-1")) {
				String cell = norm(at(r, path));
				if (e.getKey().toLowerCase().endsWith("name") ? !cell.contains(value) : !cell.equals(value)) {
					return false;
				}
			}
			if (since.has(e.getKey()) && norm(at(r, str(since, e.getKey()))).compareTo(value) < 0) {
				return false;
			}
		}
		if (spec.has("date")) {
			String day = norm(at(r, str(spec, "date")));
			String from = str(p, "bdate").trim();
			String to = p.has("edate") ? str(p, "edate").trim() : from;
			if (!from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0
					|| !to.isEmpty() && day.substring(0, Math.min(10, day.length())).compareTo(to.substring(0, Math.min(10, to.length()))) > 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A store's record (merged with one of its lines) as the queries read it. A document's also carries its type, month
	 * and dealing, and the figures it posts, negative for a red reversal: a sold line its quantity in base units, amount,
	 * cost, profit, untaxed amount and commission; a fee line its fee; the document itself what it still owes.
	 */
	private JsonObject posted(String module, JsonObject record, JsonObject line) {
		JsonObject r = record.deepCopy();
		if (line != null) {
			line.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
		}
		String typeName = rowValue("dyndic_djtype_info", module, 1);
		String month = str(record, "docDate");
		if (typeName == null || month.length() < 7) {
			return r;
		}
		int sign = num(record, "redFlag") == 3 ? -1 : 1;
		r.addProperty("docType", module);
		r.addProperty("docTypeName", typeName);
		r.addProperty("monthno", month.substring(0, 7));
		r.addProperty("monthName", month.substring(0, 4) + "年" + Integer.parseInt(month.substring(5, 7)) + "月");
		JsonObject dealing = dealing(str(record, "conno"));
		if (dealing != null && str(dealing, "dealingType").equals("member")) {
			dealing.add("contact", dealing.get("memberName"));
			dealing.add("addr", dealing.get("address"));
		}
		r.add("dealing", dealing);
		if (line != null && line.has("salesAmt")) {
			JsonObject sku = store("sku").get(str(line, "skuno"));
			double qty = sign * num(line, "qty") * packageQty(line);
			double amt = sign * num(line, "salesAmt");
			double cost = sku == null ? 0 : qty * num(sku.getAsJsonObject("skuPrice"), "purPrice");
			r.add("sku", sku);
			r.addProperty("saleQty", qty);
			r.addProperty("saleAmt", amt);
			r.addProperty("costAmt", round(cost));
			r.addProperty("profitAmt", round(amt - cost));
			r.addProperty("proAmt", round(amt - cost));
			r.addProperty("noTaxAmt", round(amt / (1 + num(line, "outTax") / 100)));
			r.addProperty("busComAmt", round(amt * num(data, "busCommissionRate") / 100));
		} else if (line != null && module.equals("cashFee")) {
			r.addProperty("feeAmt", sign * num(line, "finAmt"));
			r.addProperty("proAmt", -sign * num(line, "finAmt"));
			r.addProperty("feeDoc", str(record, "docode"));
		} else if (line == null) {
			double open = sign * (num(record, "totalAmt") - paid(record));
			for (JsonObject receipt : store("receive").values()) {
				for (JsonElement e : arr(receipt, "docs")) {
					if (num(receipt, "status") == 2 && str(e.getAsJsonObject(), "srcCode").equals(str(record, "docode"))) {
						open -= (num(receipt, "redFlag") == 3 ? -1 : 1) * num(e.getAsJsonObject(), "recAmt");
					}
				}
			}
			r.addProperty("openAmt", round(open));
			r.addProperty("settled", open < 0.005);
		}
		return r;
	}

	/** a column is "name", "name=field.path" or either followed by "|staticItemKey" (the cell shows the item's display) */
	private JsonArray row(JsonObject record, List<String> columns) {
		JsonArray row = new JsonArray();
		for (String column : columns) {
			String[] parts = column.split("\\|");
			JsonElement value = at(record, path(column));
			if (value == null || value.isJsonNull()) {
				value = new JsonPrimitive("");
			} else if (parts.length > 1) {
				for (JsonElement item : data.getAsJsonObject("staticItems").getAsJsonArray(parts[1])) {
					if (norm(item.getAsJsonArray().get(0)).equals(norm(value))) {
						value = item.getAsJsonArray().get(1);
					}
				}
			}
			row.add(value);
		}
		return row;
	}

	/**
	 * a group's row: the first record's values, where a column's path is "sum:path" the sum over the group, "count:path"
	 * the number of its distinct values, "rate:a/b" the column a in % of the column b
	 */
	private JsonArray total(List<JsonObject> group, List<String> columns) {
		JsonArray row = row(group.get(0), columns);
		for (String op : new String[] {"sum", "count", "rate"}) {
			for (int i = 0; i < columns.size(); i++) {
				String[] f = path(columns.get(i)).split(":", 2);
				if (!f[0].equals(op) || f.length < 2) {
					continue;
				}
				if (op.equals("sum")) {
					row.set(i, new JsonPrimitive(round(group.stream().mapToDouble(r -> num(norm(at(r, f[1])))).sum())));
				} else if (op.equals("count")) {
					row.set(i, new JsonPrimitive(group.stream().map(r -> norm(at(r, f[1]))).filter(v -> !v.isEmpty()).distinct().count()));
				} else {
					double of = row.get(columnIndex(columns, f[1].split("/")[1])).getAsDouble();
					row.set(i, new JsonPrimitive(of == 0 ? 0 : round(100 * row.get(columnIndex(columns, f[1].split("/")[0])).getAsDouble() / of)));
				}
			}
		}
		return row;
	}

	/** the value at the dotted path of the record, or null */
	private static JsonElement at(JsonObject record, String path) {
		JsonElement value = record;
		for (String k : path.split("\\.")) {
			value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(k) : null;
		}
		return value;
	}

	private static String name(String column) {
		return column.split("\\|")[0].split("=")[0];
	}

	private static String path(String column) {
		String named = column.split("\\|")[0];
		return named.substring(named.indexOf('=') + 1);
	}

	private static int columnIndex(List<String> columns, String key) {
		for (int i = 0; i < columns.size(); i++) {
			if (name(columns.get(i)).equalsIgnoreCase(key)) {
				return i;
			}
		}
		return -1;
	}

	/** numbers by value, else texts */
	private static int compare(JsonElement a, JsonElement b) {
		try {
			return new BigDecimal(norm(a)).compareTo(new BigDecimal(norm(b)));
		} catch (NumberFormatException e) {
			return norm(a).compareTo(norm(b));
		}
	}

	/** the text of a value for comparing: numbers without trailing zeros, booleans as 1/0 */
	private static String norm(JsonElement e) {
		if (e == null || e.isJsonNull()) {
			return "";
		}
		if (!e.isJsonPrimitive()) {
			return e.toString();
		}
		if (e.getAsJsonPrimitive().isBoolean()) {
			return e.getAsBoolean() ? "1" : "0";
		}
		String s = e.getAsString().trim();
		try {
			return new BigDecimal(s).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException x) {
			return s;
		}
	}

	// ---------------------------------------------------------------- master data

	private static String[] master(String module) {
		for (String[] m : MASTERS) {
			if (m[0].equals(module)) {
				return m;
			}
		}
		return null;
	}

	private static String keyOf(String storeName) {
		String[] m = master(storeName);
		return m != null ? m[1] : storeName.equals("user") ? "userCode" : storeName.equals("notice") ? "no" : "docode";
	}

	private Map<String, JsonObject> store(String name) {
		return stores.computeIfAbsent(name, k -> new LinkedHashMap<>());
	}

	private JsonObject must(String storeName, String key) {
		JsonObject record = store(storeName).get(key);
		if (record == null) {
			throw new BusinessError("记录不存在：" + key);
		}
		return record;
	}

	private Object masterOp(String module, String op, JsonObject p) {
		String[] m = master(module);
		Map<String, JsonObject> s = store(module);
		String key = str(p, m[1]);
		switch (op) {
			case "View":
				return view(module, must(module, key));
			case "Add":
				if (key.isEmpty()) {
					key = newKey(s, m[2]);
				} else if (s.containsKey(key)) {
					throw new BusinessError("编码已存在：" + key);
				}
				JsonObject defaults = data.getAsJsonObject("newRecordDefaults").getAsJsonObject(module);
				JsonObject record = defaults == null ? new JsonObject() : defaults.deepCopy();
				merge(record, p);
				record.addProperty(m[1], key);
				if (!record.has("inDate")) {
					// the server stamps the entry time (a crop follow-up shows its day)
					record.addProperty("inDate", now());
				}
				if (module.equals("crmTask")) {
					// a new follow-up task is dated now and waits to be handled
					record.addProperty("docDate", now());
					record.addProperty("handleStatus", 0);
				}
				names(module, record);
				s.put(key, record);
				return saved(module, record, "新增成功");
			case "Edit":
				JsonObject old = must(module, key);
				merge(old, p);
				names(module, old);
				return saved(module, old, "修改成功");
			case "Delete":
				must(module, key);
				s.remove(key);
				if (module.equals("memberCrop")) {
					store("memberCropDesc").values().removeIf(d -> str(d, "cropTuid").equals(str(p, "pkuid")));
				}
				return ok("删除成功");
			case "Stop":
			case "Enable":
				must(module, key).addProperty("valid", op.equals("Stop") ? 0 : 1);
				return ok(op.equals("Stop") ? "停用成功" : "启用成功");
			default:
				throw new NotFound();
		}
	}

	private static String newKey(Map<String, JsonObject> s, String prefix) {
		for (int n = s.size() + 1; ; n++) {
			String key = prefix + String.format("%03d", n);
			if (!s.containsKey(key)) {
				return key;
			}
		}
	}

	private static void merge(JsonObject target, JsonObject source) {
		for (Map.Entry<String, JsonElement> e : source.entrySet()) {
			if (!SERVER_OWNED.contains(e.getKey())) {
				target.add(e.getKey(), e.getValue().deepCopy());
			}
		}
	}

	private JsonObject saved(String module, JsonObject record, String message) {
		JsonObject o = view(module, record);
		o.addProperty("simple_success_information", message);
		return o;
	}

	/** fills the display names of the codes a record carries */
	private void names(String module, JsonObject r) {
		if (r.has("orgCode") && org(str(r, "orgCode")) != null) {
			r.addProperty("orgName", str(org(str(r, "orgCode")), "orgName"));
		}
		if (r.has("busPsn") && store("user").containsKey(str(r, "busPsn"))) {
			r.addProperty("busPsnName", str(store("user").get(str(r, "busPsn")), "userName"));
		}
		if (r.has("conno") && dealing(str(r, "conno")) != null) {
			JsonObject c = dealing(str(r, "conno"));
			r.addProperty("conName", c.has("conName") ? str(c, "conName") : str(c, "memberName"));
		}
		if (!module.equals("member") && r.has("memberno") && store("member").containsKey(str(r, "memberno"))) {
			r.addProperty("memberName", str(store("member").get(str(r, "memberno")), "memberName"));
		}
		String area = rowValue("dyndic_area_info", str(r, "areano"), 7);
		if (area != null) {
			r.addProperty("areaName", area);
		}
		String grade = rowValue("dyndic_membergrade_info", str(r, "gradeno"), 1);
		if (grade != null) {
			r.addProperty("gradeName", grade);
		}
	}

	private String rowValue(String code, String key, int index) {
		for (JsonElement row : data.getAsJsonObject("queries").getAsJsonObject(code).getAsJsonArray("rows")) {
			if (!key.isEmpty() && norm(row.getAsJsonArray().get(0)).equals(key)) {
				return row.getAsJsonArray().get(index).getAsString();
			}
		}
		return null;
	}

	private JsonObject org(String orgCode) {
		for (JsonElement o : data.getAsJsonArray("organizations")) {
			if (str(o.getAsJsonObject(), "orgCode").equals(orgCode)) {
				return o.getAsJsonObject();
			}
		}
		return null;
	}

	/** the contact or member of a code, marked with its dealingType */
	private JsonObject dealing(String conno) {
		boolean contact = store("contact").containsKey(conno);
		JsonObject r = contact ? store("contact").get(conno) : store("member").get(conno);
		if (r == null) {
			return null;
		}
		JsonObject c = r.deepCopy();
		c.addProperty("dealingType", contact ? "contact" : "member");
		return c;
	}

	private JsonArray join(String storeName, String field, String value) {
		JsonArray a = new JsonArray();
		for (JsonObject r : store(storeName).values()) {
			if (str(r, field).equals(value)) {
				a.add(r.deepCopy());
			}
		}
		return a;
	}

	/** a record as View answers it: members with their addresses and crops, crops with their follow-ups */
	private JsonObject view(String module, JsonObject record) {
		JsonObject v = record.deepCopy();
		if (module.equals("member")) {
			v.add("memberAddresses", join("memberAddress", "memberno", str(v, "memberno")));
			JsonArray crops = join("memberCrop", "memberno", str(v, "memberno"));
			crops.forEach(c -> c.getAsJsonObject().add("memberCropDescs", join("memberCropDesc", "cropTuid", str(c.getAsJsonObject(), "pkuid"))));
			v.add("memberCrops", crops);
		} else if (module.equals("memberCrop")) {
			v.add("memberCropDescs", join("memberCropDesc", "cropTuid", str(v, "pkuid")));
		}
		return v;
	}

	private JsonObject integral(JsonObject p, boolean consume) {
		JsonObject member = must("member", str(p, "memberno"));
		JsonObject balance = member.getAsJsonObject("memberBalance");
		int points = (int) num(p, "integral");
		if (consume) {
			if (!str(member, "memberPassword").isEmpty() && !str(member, "memberPassword").equals(str(p, "password"))) {
				throw new BusinessError("会员密码错误");
			}
			if (points > num(balance, "balIntegral")) {
				throw new BusinessError("积分不足，当前积分：" + (int) num(balance, "balIntegral"));
			}
		}
		balance.addProperty("balIntegral", (int) num(balance, "balIntegral") + (consume ? -points : points));
		String total = consume ? "totUseIntegral" : "totInIntegral";
		balance.addProperty(total, (int) num(balance, total) + points);
		return ok(consume ? "积分扣减成功" : "积分增加成功");
	}

	// ---------------------------------------------------------------- documents

	private Object document(String module, String op, String method, JsonObject p) {
		Map<String, JsonObject> s = store(module);
		boolean add = op.equals("Add");
		if (add && method.equals("findNewDocode")) {
			JsonObject o = new JsonObject();
			o.addProperty("newDocode", newDocode(module));
			return o;
		}
		if (!method.isEmpty() && !(add && method.equals("forcePass"))) {
			throw new NotFound();
		}
		String docode = str(p, "docode");
		if (add && method.isEmpty()) {
			if (docode.isEmpty()) {
				docode = newDocode(module);
			} else if (s.containsKey(docode)) {
				throw new BusinessError("单据编号已存在：" + docode);
			}
			return saveDocument(module, p, docode, null);
		}
		JsonObject doc = s.get(docode);
		if (doc == null) {
			throw new BusinessError("单据不存在：" + docode);
		}
		switch (op) {
			case "Add":
				doc.addProperty("forcePass", 1);
				log(doc, "4");
				return ok("强制核实成功");
			case "Edit":
				if (num(doc, "status") == 2) {
					throw new BusinessError("单据已核实，不能修改：" + docode);
				}
				return saveDocument(module, p, docode, doc);
			case "View":
			case "Print":
				JsonObject v = doc.deepCopy();
				for (String list : DOC_LISTS) {
					if (!v.has(list)) {
						v.add(list, new JsonArray());
					}
				}
				if (dealing(str(doc, "conno")) != null) {
					v.add("contact", dealing(str(doc, "conno")));
				}
				return v;
			case "Valid":
				if (num(doc, "status") == 2) {
					throw new BusinessError("单据已核实：" + docode);
				}
				if (doc.has("checkSuccess") && !doc.get("checkSuccess").getAsBoolean() && num(doc, "forcePass") != 1) {
					throw new BusinessError(i18n(str(doc.getAsJsonObject("checkMessage"), "checkMessage")));
				}
				doc.addProperty("status", 2);
				log(doc, "3");
				post(module, doc, 1);
				return ok("核实成功");
			case "Delete":
				if (num(doc, "status") == 2) {
					throw new BusinessError("单据已核实，不能删除：" + docode);
				}
				s.remove(docode);
				return ok("删除成功");
			case "Red":
				if (num(doc, "status") != 2 || num(doc, "redFlag") != 1) {
					throw new BusinessError("只有已核实的正常单据才能红冲：" + docode);
				}
				doc.addProperty("redFlag", 2);
				log(doc, "5");
				JsonObject red = copyDocument(module, doc, 2, 3);
				log(red, "5");
				post(module, red, -1);
				return ok("红冲成功", red);
			case "Copy":
				JsonObject copy = copyDocument(module, doc, 1, 1);
				log(copy, "7");
				return ok("复制成功", copy);
			default:
				throw new NotFound();
		}
	}

	/**
	 * What a validated document (sign 1) or its red reversal (sign -1) does: sold lines leave the stock and returned
	 * ones come back; sales, returns and exchanges change what the dealing owes (less what was paid with them) and a
	 * member's points and totals; receipts settle what it owes; advance receipts raise its advance balance and their
	 * decreases lower it.
	 */
	private void post(String module, JsonObject doc, int sign) {
		for (String[] move : new String[][] {{"customerSale", "items", "-1"}, {"customerReturn", "items", "1"},
				{"customerChange", "outItems", "-1"}, {"customerChange", "inItems", "1"}}) {
			for (JsonElement e : move[0].equals(module) ? arr(doc, move[1]) : new JsonArray()) {
				JsonObject sku = store("sku").get(str(e.getAsJsonObject(), "skuno"));
				if (sku != null) {
					add(sku, "finQty", sign * Integer.parseInt(move[2]) * num(e.getAsJsonObject(), "qty") * packageQty(e.getAsJsonObject()));
				}
			}
		}
		String conno = str(doc, "conno");
		JsonObject dealing = store("contact").containsKey(conno) ? store("contact").get(conno) : store("member").get(conno);
		if (dealing == null) {
			return;
		}
		double total = sign * num(doc, "totalAmt");
		double paid = sign * paid(doc);
		JsonObject balance = dealing.getAsJsonObject("memberBalance");
		switch (module) {
			case "customerSale":
				add(dealing, "salesAmt", total);
				if (balance != null) {
					add(balance, "balIntegral", -sign * num(doc, "useMemberPoint"));
					add(balance, "totUseIntegral", sign * num(doc, "useMemberPoint"));
					add(balance, "totSaleAmt", total);
					add(balance, "totSaleCnt", sign);
				}
				break;
			case "customerReturn":
				add(dealing, "salesRetAmt", total);
				if (balance != null) {
					add(balance, "totRetAmt", total);
				}
				total = -total;
				paid = -paid;
				break;
			case "customerChange":
				add(dealing, "salesAmt", sign * sum(doc, "outItems", "salesAmt"));
				add(dealing, "salesRetAmt", sign * sum(doc, "inItems", "salesAmt"));
				break;
			case "receive":
				total = 0;
				break;
			case "advReceive":
				add(dealing, "recAdvAmt", paid);
				add(dealing, "recAdvBlcAmt", paid);
				return;
			case "advReceiveDecrease":
				add(dealing, "recAdvVldAmt", paid);
				add(dealing, "recAdvBlcAmt", -paid);
				return;
			default:
				return;
		}
		add(dealing, "recAccAmt", total);
		add(dealing, "recAccVldAmt", paid);
		add(dealing, "recAccBlcAmt", total - paid);
	}

	/** what was paid with the document: its payments, and a sale's member points at the customer's rate */
	private double paid(JsonObject doc) {
		return sum(doc, "payFins", "finAmt") + num(doc, "useMemberPoint") / num(data, "memberPointRate");
	}

	/** Add or Edit: the header with its subItems string parsed into its lists, checked against the stock */
	private JsonObject saveDocument(String module, JsonObject p, String docode, JsonObject old) {
		JsonObject doc = new JsonObject();
		p.entrySet().stream().filter(e -> !e.getKey().equals("subItems")).forEach(e -> doc.add(e.getKey(), e.getValue().deepCopy()));
		if (!str(p, "subItems").isEmpty()) {
			JsonParser.parseString(str(p, "subItems")).getAsJsonObject().entrySet().forEach(e -> doc.add(e.getKey(), e.getValue()));
		}
		doc.addProperty("docode", docode);
		doc.addProperty("status", 1);
		doc.addProperty("redFlag", old == null ? 1 : (int) num(old, "redFlag"));
		doc.add("operatorLogs", old == null ? new JsonArray() : old.get("operatorLogs").deepCopy());
		numberLines(doc);
		// a line without a barcode gets its unit's (the client sends none for lines added by dialog, choice or scan)
		for (String list : DOC_LISTS) {
			for (JsonElement e : arr(doc, list)) {
				JsonObject line = e.getAsJsonObject();
				JsonObject sku = store("sku").get(str(line, "skuno"));
				if (sku != null && str(line, "bcd").isEmpty()) {
					JsonObject pack = unit(sku, str(line, "unitid"));
					line.add("bcd", (pack != null ? pack : sku.getAsJsonObject("skuPrice")).get("bcd"));
				}
			}
		}
		// the total of a sale, order, return or exchange: its lines (an exchange's returned lines taken off) less its discount
		if (module.matches("customer(Sale|Order|Return|Change)")) {
			doc.addProperty("totalAmt", round(sum(doc, module.equals("customerChange") ? "outItems" : "items", "salesAmt")
					- sum(doc, "inItems", "salesAmt") - num(doc, "disAmt")));
		}
		names(module, doc);
		String problem = stockProblem(module, doc);
		JsonObject checkMessage = new JsonObject();
		checkMessage.addProperty("checkMessage", problem == null ? "检查通过，保存成功" : problem);
		doc.add("checkMessage", checkMessage);
		doc.addProperty("checkSuccess", problem == null);
		log(doc, old == null ? "1" : "2");
		store(module).put(docode, doc);
		JsonObject o = new JsonObject();
		o.addProperty("checkSuccess", problem == null);
		o.addProperty("checkMessage", str(checkMessage, "checkMessage"));
		o.addProperty("docode", docode);
		return o;
	}

	/** the lines that leave the stock (sale items, exchange out-items) beyond the product's stock */
	private String stockProblem(String module, JsonObject doc) {
		String list = module.equals("customerSale") ? "items" : module.equals("customerChange") ? "outItems" : null;
		if (list == null) {
			return null;
		}
		Map<String, Double> need = new LinkedHashMap<>();
		for (JsonElement e : arr(doc, list)) {
			JsonObject item = e.getAsJsonObject();
			need.merge(str(item, "skuno"), num(item, "qty") * packageQty(item), Double::sum);
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Double> e : need.entrySet()) {
			JsonObject sku = store("sku").get(e.getKey());
			double stock = sku == null ? 0 : num(sku, "finQty");
			if (e.getValue() > stock) {
				sb.append(sb.length() == 0 ? "" : "；").append(e.getKey()).append(" 需要").append(plain(e.getValue()))
						.append(" 库存").append(plain(stock));
			}
		}
		return sb.length() == 0 ? null : i18n("$needI18n{stock_not_enough}") + "：" + sb;
	}

	private JsonObject copyDocument(String module, JsonObject doc, int status, int redFlag) {
		JsonObject copy = doc.deepCopy();
		copy.addProperty("docode", newDocode(module));
		copy.addProperty("status", status);
		copy.addProperty("redFlag", redFlag);
		copy.remove("forcePass");
		copy.add("operatorLogs", new JsonArray());
		for (String list : DOC_LISTS) {
			arr(copy, list).forEach(e -> e.getAsJsonObject().remove("pkuid"));
		}
		numberLines(copy);
		store(module).put(str(copy, "docode"), copy);
		return copy;
	}

	/** gives the document's lines their keys (docode-n) */
	private static void numberLines(JsonObject doc) {
		int n = 0;
		for (String list : DOC_LISTS) {
			for (JsonElement e : arr(doc, list)) {
				n++;
				if (e.isJsonObject() && !e.getAsJsonObject().has("pkuid")) {
					e.getAsJsonObject().addProperty("pkuid", str(doc, "docode") + "-" + n);
				}
			}
		}
	}

	/** prefix (the capitals of the module name) + date + sequence, e.g. CS20240501001 */
	private String newDocode(String module) {
		String prefix = Character.toUpperCase(module.charAt(0)) + module.substring(1).replaceAll("[^A-Z]", "");
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		for (int n = 1; ; n++) {
			String docode = prefix + day + String.format("%03d", n);
			if (!store(module).containsKey(docode)) {
				return docode;
			}
		}
	}

	private void log(JsonObject doc, String oprType) {
		JsonObject log = new JsonObject();
		log.addProperty("oprType", oprType);
		log.addProperty("oprDate", now());
		log.addProperty("oprPsn", who[0]);
		log.addProperty("oprName", str(user(), "userName"));
		log.addProperty("clientType", who[1]);
		log.addProperty("primaryKey", str(doc, "docode"));
		if (!doc.has("operatorLogs")) {
			doc.add("operatorLogs", new JsonArray());
		}
		doc.getAsJsonArray("operatorLogs").add(log);
	}

	private String i18n(String text) {
		for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("i18ns").entrySet()) {
			text = text.replace("$needI18n{" + e.getKey() + "}", e.getValue().getAsString());
		}
		return text;
	}

	// ---------------------------------------------------------------- prices and fees

	/** the contact's price (its price type, or the member price) of the unit, with the contact's discount */
	private JsonObject price(JsonObject p) {
		JsonObject sku = must("sku", str(p, "skuno"));
		JsonObject con = dealing(str(p, "conno"));
		String field = con == null || num(con, "priceType") == 0 ? "salesPrice" : "salesPrice" + (int) num(con, "priceType");
		if (con != null && str(con, "dealingType").equals("member")) {
			field = "memberPrice";
		}
		JsonObject prices = sku.getAsJsonObject("skuPrice");
		double quantity = 1;
		JsonObject pack = unit(sku, str(p, "unitid"));
		if (pack != null) {
			if (pack.has(field)) {
				prices = pack;
			} else {
				quantity = num(pack, "packageQty");
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("price", round(num(prices, field) * quantity));
		o.addProperty("discount", con != null && con.has("discount") ? num(con, "discount") : 100);
		return o;
	}

	/** the product's package of the unit, or null */
	private static JsonObject unit(JsonObject sku, String unitid) {
		for (JsonElement e : arr(sku, "skuPackages")) {
			if (str(e.getAsJsonObject(), "pkuid").equals(unitid)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** the rate of the fee type per kilogram and per cubic metre (sizes in centimetres) */
	private JsonObject transFee(JsonObject p) {
		JsonElement rate = data.getAsJsonObject("transFeeRates").get(str(p, "transFeeType"));
		if (rate == null) {
			throw new BusinessError("运费类型不存在：" + str(p, "transFeeType"));
		}
		double volume = num(p, "packageLength") * num(p, "packageWidth") * num(p, "packageHeight") / 1e6;
		JsonObject o = new JsonObject();
		o.addProperty("calTransFeePrice", round(num(p, "packageWeight") * num(rate.getAsJsonObject(), "perKg")
				+ volume * num(rate.getAsJsonObject(), "perM3")));
		return o;
	}

	private JsonArray areas(String level, JsonObject p) {
		for (String[] l : AREA_LEVELS) {
			if (l[0].equals(level)) {
				JsonArray a = new JsonArray();
				for (JsonElement e : data.getAsJsonArray("areas")) {
					JsonObject area = e.getAsJsonObject();
					if (area.has(l[1]) && (l[2].isEmpty() || norm(area.get("parentId")).equals(norm(p.get(l[2]))))) {
						JsonObject o = new JsonObject();
						o.add("tuid", area.get("tuid"));
						o.add(l[1], area.get(l[1]));
						a.add(o);
					}
				}
				return a;
			}
		}
		throw new NotFound();
	}

	// ---------------------------------------------------------------- files and versions

	private JsonObject upload(String contentType, byte[] body) {
		String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int part = text.indexOf("name=\"resource\"");
		if (part < 0) {
			throw new BusinessError("没有上传的文件");
		}
		int nameStart = text.indexOf("filename=\"", part) + "filename=\"".length();
		String name = text.substring(nameStart, text.indexOf('"', nameStart));
		int start = text.indexOf("\r\n\r\n", part) + 4;
		int end = text.indexOf("--" + boundary, start);
		for (int i = 0; i < 2 && text.startsWith("\r\n", end - 2); i++) {
			end -= 2;
		}
		String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
		String fileUrl;
		for (int n = files.size() + 1; files.containsKey(fileUrl = "upload" + n + ext); n++) {
		}
		files.put(fileUrl, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
		String lower = ext.toLowerCase();
		fileTypes.put(fileUrl, lower.equals(".png") ? "image/png" : lower.equals(".gif") ? "image/gif"
				: lower.equals(".jpg") || lower.equals(".jpeg") ? "image/jpeg" : "application/octet-stream");
		JsonObject o = ok("上传成功");
		o.addProperty("fileUrl", fileUrl);
		return o;
	}

	private Raw file(String fileUrl, String type) {
		if (!files.containsKey(fileUrl)) {
			throw new NotFound();
		}
		return new Raw(200, type != null ? type : fileTypes.get(fileUrl), files.get(fileUrl));
	}

	private JsonObject checkVersion(JsonObject p) {
		String[] sent = str(p, "oldVersion").split("\\|", 2);
		JsonObject latest = data.getAsJsonObject("latestVersion");
		JsonObject o = new JsonObject();
		o.addProperty("hasNewVersion", sent.length == 2 && sent[0].equals(str(latest, "softno"))
				&& compareVersions(str(latest, "version"), sent[1]) > 0);
		o.add("newVersion", latest.deepCopy());
		return o;
	}

	private Raw downloadSoftware(JsonObject p) {
		JsonObject latest = data.getAsJsonObject("latestVersion");
		if (!str(p, "version").equals(str(latest, "softno") + "|" + str(latest, "version"))) {
			throw new NotFound();
		}
		byte[] apk = ("stand-in package " + str(p, "version")).getBytes(StandardCharsets.UTF_8);
		return new Raw(200, "application/vnd.android.package-archive", apk);
	}

	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\D+");
		String[] y = b.split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0,
					i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	// ---------------------------------------------------------------- small helpers

	private static JsonObject ok(String message) {
		JsonObject o = new JsonObject();
		o.addProperty("simple_success_information", message);
		return o;
	}

	private static JsonObject ok(String message, JsonObject newDocument) {
		JsonObject o = ok(message);
		o.addProperty("newDocode", str(newDocument, "docode"));
		return o;
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static double num(JsonObject o, String key) {
		return num(str(o, key));
	}

	private static double num(String text) {
		String s = text.trim();
		if (s.equals("true") || s.equals("false")) {
			return s.equals("true") ? 1 : 0;
		}
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	private static JsonArray arr(JsonObject o, String key) {
		return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
	}

	/** the sum of the field over the document's list */
	private static double sum(JsonObject doc, String list, String field) {
		double sum = 0;
		for (JsonElement e : arr(doc, list)) {
			sum += num(e.getAsJsonObject(), field);
		}
		return sum;
	}

	private static void add(JsonObject o, String key, double delta) {
		o.addProperty(key, round(num(o, key) + delta));
	}

	/** the units of the product's base unit in a line's unit */
	private static double packageQty(JsonObject line) {
		return num(line, "packageQty") == 0 ? 1 : num(line, "packageQty");
	}

	private static double round(double d) {
		return Math.round(d * 100) / 100.0;
	}

	private static String plain(double d) {
		return new BigDecimal(d).stripTrailingZeros().toPlainString();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
