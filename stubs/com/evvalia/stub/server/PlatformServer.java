// Stand-in for the vendor's GPS-tracking platform server (which also commands the trackers): serves
// every /Server/mobileweb/<Method> the app calls, from the seed data in stubs/server-data.json, with
// a login session, real filtering and paging, kept saves, device state changed by commands, and a log
// of the device commands that tests can read back.
package com.evvalia.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.evvalia.stub.server.ServerData.flag;
import static com.evvalia.stub.server.ServerData.inRange;
import static com.evvalia.stub.server.ServerData.number;
import static com.evvalia.stub.server.ServerData.text;

public final class PlatformServer {
	static final String PATH = "/Server/mobileweb/";
	private static final String JSON = "application/json; charset=utf-8";
	private static final String TEXT = "text/plain; charset=utf-8";
	private static final String HTML = "text/html; charset=utf-8";
	// the OBD (SHX606 / SHX913) kind
	private static final int OBD_TYPE = 13;

	/** One device command as the server took it: the method and its parameters. */
	public static final class Command {
		public final String method;
		public final JsonObject params;

		Command(String method, JsonObject params) {
			this.method = method;
			this.params = params;
		}

		@Override
		public String toString() {
			return method + " " + params;
		}
	}

	/** A refused call: the HTTP status and the reason sent back as text. */
	static final class Refused extends Exception {
		final int status;

		Refused(int status, String reason) {
			super(reason);
			this.status = status;
		}
	}

	/** A server method: the session account and the request body in, the JSON answer out. */
	private interface Method {
		JsonElement call(String account, JsonObject p) throws Refused;
	}

	/** What a command does to the stored device. */
	private interface Effect {
		void apply(JsonObject device, JsonObject p) throws Refused;
	}

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
	private final ServerData data;
	private final HttpServer http;
	private final Map<String, String> sessions = new HashMap<String, String>();
	private final List<Command> commands = new ArrayList<Command>();
	private final Map<String, Method> methods = new HashMap<String, Method>();

	private PlatformServer(ServerData data, int port) throws IOException {
		this.data = data;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext(PATH, this::serve);
		register();
	}

	/** Starts a server with a fresh copy of the seed data on 127.0.0.1 (port 0: any free port). */
	public static PlatformServer start(int port) throws IOException {
		PlatformServer server = new PlatformServer(
				ServerData.load(System.getProperty("stub.server.data", "stubs/server-data.json")), port);
		server.http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The device commands taken so far, oldest first. */
	public synchronized List<Command> commands() {
		List<Command> list = new ArrayList<Command>();
		for (Command c : commands) {
			list.add(new Command(c.method, c.params.deepCopy()));
		}
		return Collections.unmodifiableList(list);
	}

	/** The stored device record as it is now (with Armed and its configs), or null. */
	public synchronized JsonObject device(String serial) {
		JsonObject d = data.device(serial);
		return d == null ? null : d.deepCopy();
	}

	/** A copy of one seed table as it is now ("edog", "feedback", "messages", "users", "tokens", ...), or null. */
	public synchronized JsonElement table(String name) {
		JsonElement e = data.root.get(name);
		return e == null ? null : e.deepCopy();
	}

	/** Adds a row to a table, as tests do for the rows a small seed lacks (pages, load more). */
	public synchronized void add(String table, JsonObject row) {
		data.table(table).add(row.deepCopy());
	}

	public static void main(String[] args) throws IOException {
		PlatformServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Platform server stand-in on http://127.0.0.1:" + server.port() + PATH);
	}

	// ---- HTTP

	private void serve(HttpExchange ex) throws IOException {
		int status = 200;
		String type = JSON;
		String body;
		try {
			String name = ex.getRequestURI().getPath().substring(PATH.length());
			String account = account(cookie(ex));
			if ("report.aspx".equals(name)) {
				type = HTML;
				if (account == null) {
					status = 401;
				}
				body = report(account);
			} else {
				if (!"POST".equals(ex.getRequestMethod())) {
					throw new Refused(405, "POST only");
				}
				body = answer(ex, name, account, read(ex.getRequestBody()));
			}
		} catch (Refused r) {
			status = r.status;
			type = TEXT;
			body = r.getMessage();
		} catch (RuntimeException e) {
			status = 500;
			type = TEXT;
			body = "server error: " + e;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized String account(String id) {
		return id == null ? null : sessions.get(id);
	}

	private synchronized String answer(HttpExchange ex, String name, String account, String body) throws Refused {
		JsonObject p = parse(body);
		if ("Login".equals(name)) {
			return gson.toJson(login(ex, p));
		}
		Method m = methods.get(name);
		if (m == null) {
			throw new Refused(404, "unknown method " + name);
		}
		if (account == null) {
			throw new Refused(401, "not logged in");
		}
		return gson.toJson(m.call(account, p));
	}

	/** The body as a JSON object, parsed leniently (unquoted keys); an empty body is {}. */
	private static JsonObject parse(String body) throws Refused {
		if (body.trim().isEmpty()) {
			return new JsonObject();
		}
		try {
			JsonElement e = JsonParser.parseString(body);
			if (e.isJsonNull()) {
				return new JsonObject();
			}
			if (!e.isJsonObject()) {
				throw new Refused(400, "body is not a JSON object");
			}
			return e.getAsJsonObject();
		} catch (JsonParseException e) {
			throw new Refused(400, "bad JSON: " + e.getMessage());
		}
	}

	private static String read(InputStream in) throws IOException {
		try (InputStream body = in) {
			return new String(body.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String cookie(HttpExchange ex) {
		List<String> headers = ex.getRequestHeaders().get("Cookie");
		if (headers != null) {
			for (String header : headers) {
				for (String part : header.split(";")) {
					String c = part.trim();
					if (c.startsWith("SessionId=")) {
						return c.substring("SessionId=".length());
					}
				}
			}
		}
		return null;
	}

	// ---- session

	/** Login {"LoginName","PassWord"}: true and a SessionId cookie when the password matches. */
	private JsonElement login(HttpExchange ex, JsonObject p) {
		JsonObject user = data.user(text(p, "LoginName"));
		String password = text(p, "PassWord");
		if (user == null || password == null || !password.equals(text(user, "PassWord"))) {
			return new JsonPrimitive(false);
		}
		String id = UUID.randomUUID().toString().replace("-", "");
		sessions.put(id, text(user, "LoginName"));
		user.addProperty("LastLoginTime", ServerData.now());
		user.addProperty("LastLoginCount", number(user, "LastLoginCount") + 1);
		user.addProperty("LastLoginIp", ex.getRemoteAddress().getAddress().getHostAddress());
		ex.getResponseHeaders().add("Set-Cookie", "SessionId=" + id + "; Path=/");
		return new JsonPrimitive(true);
	}

	/** The account a call is about: the named one if it is the session account or below it, else the session account. */
	private String scope(String account, String login) throws Refused {
		if (login == null) {
			return account;
		}
		if (!data.tree(account).contains(login)) {
			throw new Refused(403, login + " is not under account " + account);
		}
		return login;
	}

	/** A device the session account may use (its own or a lower account's). */
	private JsonObject ownDevice(String account, String serial) throws Refused {
		if (serial == null) {
			throw new Refused(400, "missing parameter Serialnumber");
		}
		JsonObject d = data.device(serial);
		if (d == null) {
			throw new Refused(404, "unknown device " + serial);
		}
		if (!data.tree(account).contains(text(d, "LoginName"))) {
			throw new Refused(403, "device " + serial + " is not in account " + account);
		}
		return d;
	}

	/** Whether the serial names a device the session account may see. */
	private boolean sees(String account, String serial) {
		JsonObject d = data.device(serial);
		return d != null && data.tree(account).contains(text(d, "LoginName"));
	}

	private static JsonObject opt(JsonObject p, String key) throws Refused {
		JsonElement e = p.get(key);
		if (e == null || !e.isJsonObject()) {
			throw new Refused(400, "missing parameter " + key);
		}
		return e.getAsJsonObject();
	}

	private static String need(JsonObject p, String key) throws Refused {
		String s = text(p, key);
		if (s == null) {
			throw new Refused(400, "missing parameter " + key);
		}
		return s;
	}

	private static JsonObject child(JsonObject o, String key) {
		JsonElement e = o.get(key);
		if (e == null || !e.isJsonObject()) {
			e = new JsonObject();
			o.add(key, e);
		}
		return e.getAsJsonObject();
	}

	// ---- methods

	private void register() {
		methods.put("GetDeviceList", (a, p) -> devices(a, opt(p, "Opt"), false));
		methods.put("GetODBDeviceList", (a, p) -> devices(a, opt(p, "Opt"), true));
		methods.put("GetDeviceDetial", (a, p) -> ServerData.detail(ownDevice(a, text(p, "SerialNumber"))));
		methods.put("SearchUsers", this::searchUsers);
		methods.put("GetUserDetailWithDeviceCount", this::userDetail);
		methods.put("GetTrackData", this::track);
		methods.put("Rep_SearchAlarm", this::alarms);
		methods.put("GetOBDStateInfoDeviceState", (a, p) -> {
			JsonElement info = ownDevice(a, text(p, "Serialnumber")).get("ObdInfo");
			if (info == null) {
				return JsonNull.INSTANCE;
			}
			JsonObject state = new JsonObject();
			state.add("ObdInfo", info.deepCopy());
			return state;
		});
		methods.put("GetSHX913SHX913Resp", (a, p) -> {
			String serial = need(p, "Serialnumber");
			JsonElement list = sees(a, serial) ? data.device(serial).get("SHX913Response") : null;
			return list == null ? new JsonArray() : list.deepCopy();
		});
		methods.put("SearchRep_OBDMilList", (a, p) -> {
			JsonObject opt = opt(p, "opt");
			List<JsonObject> rows = bySerial(a, "mileage", need(opt, "Serialnumber"), "StartTime",
					text(opt, "StartTime"), text(opt, "EndTime"));
			ServerData.sortByTime(rows, "StartTime", false);
			JsonArray list = new JsonArray();
			for (JsonObject r : rows) {
				list.add(r.deepCopy());
			}
			return list;
		});
		methods.put("SearchDriverRecord", (a, p) -> {
			JsonObject opt = opt(p, "opt");
			List<JsonObject> rows = bySerial(a, "driverRecords", need(opt, "Serialnumber"), "StartTime", null, null);
			ServerData.sortByTime(rows, "StartTime", true);
			return ServerData.page(rows, opt);
		});
		methods.put("SearchEUnicomHistory", this::simHistory);
		methods.put("SearchEDOGData", this::searchEdog);
		methods.put("SaveEDOGData1", this::saveEdog);
		methods.put("GetFeedBackList", (a, p) -> {
			JsonObject opt = opt(p, "opt");
			String login = scope(a, text(opt, "LoginName"));
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject f : data.rows("feedback")) {
				if (login.equals(text(f, "LoginName"))) {
					rows.add(f);
				}
			}
			ServerData.sortByTime(rows, "FeedBackDate", true);
			return ServerData.page(rows, opt);
		});
		methods.put("SaveFeedBack", this::saveFeedBack);
		methods.put("SaveAndroidToken", (a, p) -> {
			JsonObject tokens = child(data.root, "tokens");
			tokens.addProperty(a, need(p, "Token"));
			return new JsonPrimitive("token saved for " + a);
		});
		methods.put("GetCarData", (a, p) -> {
			String id = need(p, "_id");
			JsonObject car = data.find("carData", "_id", id);
			if (car == null) {
				throw new Refused(404, "unknown car data " + id);
			}
			JsonObject answer = car.deepCopy();
			answer.remove("CarSeriesName");
			return answer;
		});
		methods.put("SearchCarBrandList", (a, p) -> records(data.rows("carBrands"), null, null,
				"BrandName", "BrandImg"));
		methods.put("SearchAllCarCarSeriesList", (a, p) -> records(data.rows("carSeries"), "BrandName",
				need(p, "BrandName"), "CarSeriesName", "BrandName"));
		methods.put("SearchCarDataStr", (a, p) -> records(data.rows("carData"), "CarSeriesName",
				need(opt(p, "opt"), "CarSeriesName"), "_id", "CarTypeName"));
		methods.put("SetSHX913DOpt", this::setSafeSetting);
		methods.put("GetMessage", (a, p) -> {
			for (Iterator<JsonElement> it = data.table("messages").iterator(); it.hasNext();) {
				JsonObject m = it.next().getAsJsonObject();
				if (a.equals(text(m, "LoginName"))) {
					it.remove();
					m.remove("LoginName");
					return m;
				}
			}
			return JsonNull.INSTANCE;
		});
		methods.put("SendMessage", this::sendMessage);

		// device commands: Serialnumber plus the listed parameters
		command("SheFang", (d, p) -> d.addProperty("Armed", true), "Type", "width");
		command("CheFang", (d, p) -> d.addProperty("Armed", false), "Type", "width");
		command("SHX007RequestOneSingleLocationReport", null);
		command("SHX007SendSoundCommand", null, "CommandText");
		command("SHX606UpdateData", null);
		command("SHX606SendBalance", null);
		command("SHX606SendLuKuang", null);
		command("SHX606Rada", null, "Isopen");
		command("SHX007ConfigOverSpeedAlarm", null, "Speed");
		command("SHX007SetMovementAler", null, "Length");
		command("SHX008ElectricOpen", null, "Password");
		command("SHX008ElectricClose", null, "Password");
		command("SHX008SetCenter", null, "CenterNum");
		command("TianQinSetCenterNo", null, "PhoneNum");
		command("TianqinSetinterval",
				(d, p) -> child(d, "SHX007Device_Config").addProperty("IntervalTime", text(p, "interval")),
				"interval", "count");
		command("SHX007SetTCITYEASYIntervalforContinuousTracking",
				(d, p) -> child(d, "SHX007Device_Config").addProperty("IntervalTime", text(p, "ConTimeSpan")),
				"ConTimeSpan");
		command("SHX007SetTelephoneNumberforWiretapping",
				(d, p) -> child(d, "SHX007Device_Config").addProperty("ListenNum", text(p, "PhoneNum")), "PhoneNum");
		command("TianQinSetListen",
				(d, p) -> child(d, "SHX007Device_Config").addProperty("ListenNum", text(p, "PhoneNum")), "PhoneNum");
		// Index "1".."5" picks PhoneNum1..5; without it the number is the first
		command("SHX007SetAuthorizedPhoneNumber", (d, p) -> {
			int index = text(p, "Index") == null ? 1 : number(p, "Index");
			if (index < 1 || index > 5) {
				throw new Refused(400, "Index must be 1 to 5");
			}
			child(d, "SHX007Device_Config").addProperty("PhoneNum" + index, text(p, "PhoneNum"));
		}, "PhoneNum");
		command("SHX007SetVibrateValue", null, "Value");
	}

	/** A device command: checked, applied to the device, logged; answers a status text. */
	private void command(String name, Effect effect, String... keys) {
		methods.put(name, (a, p) -> {
			for (String k : keys) {
				need(p, k);
			}
			JsonObject d = ownDevice(a, text(p, "Serialnumber"));
			if (effect != null) {
				effect.apply(d, p);
			}
			commands.add(new Command(name, p.deepCopy()));
			return new JsonPrimitive(name + " sent to " + text(d, "DeviecName") + " (" + text(d, "Serialnumber") + ")");
		});
	}

	/** GetDeviceList / GetODBDeviceList, Opt: DeviceSearchOpt. */
	private JsonElement devices(String account, JsonObject opt, boolean obd) throws Refused {
		String login = scope(account, text(opt, "LoginName"));
		String serial = text(opt, "Serialnumber");
		int type = obd ? OBD_TYPE : number(opt, "DeviceType");
		// a serial names one device: it is looked for among all the account may see
		Set<String> owners = serial != null || flag(opt, "IncludLow") ? data.tree(login) : Collections.singleton(login);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject d : data.devicesOf(owners)) {
			if ((serial == null || serial.equals(text(d, "Serialnumber")))
					&& (type == 0 || type == number(d, "DeviceTypeID"))) {
				rows.add(ServerData.row(d));
			}
		}
		return ServerData.page(rows, opt);
	}

	/** SearchUsers, Opt: UserSearchOpt. The accounts below ParLoginName (all levels with IncludLow). */
	private JsonElement searchUsers(String account, JsonObject p) throws Refused {
		JsonObject opt = opt(p, "Opt");
		String parent = scope(account, text(opt, "ParLoginName"));
		Set<String> below = data.tree(parent);
		int type = number(opt, "UserType");
		String login = text(opt, "LoginName");
		String name = text(opt, "UserName");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject u : data.rows("users")) {
			String l = text(u, "LoginName");
			if (l.equals(parent) || !below.contains(l)
					|| !flag(opt, "IncludLow") && !parent.equals(text(u, "ParLoginName"))
					|| type != 0 && type != number(u, "UserType")
					|| login != null && !contains(l, login)
					|| name != null && !contains(text(u, "Username"), name)) {
				continue;
			}
			JsonObject row = u.deepCopy();
			row.remove("PassWord");
			Set<String> tree = data.tree(l);
			row.addProperty("LowUserCount", tree.size() - 1);
			tree.remove(l);
			row.addProperty("LowDeviceCount", data.devicesOf(tree).size());
			rows.add(row);
		}
		return ServerData.page(rows, opt);
	}

	private static boolean contains(String text, String part) {
		return text != null && text.toLowerCase().contains(part.toLowerCase());
	}

	/** GetUserDetailWithDeviceCount {"LoginName"}: the user with the counts of the devices at and below it. */
	private JsonElement userDetail(String account, JsonObject p) throws Refused {
		String login = scope(account, need(p, "LoginName"));
		JsonObject u = data.user(login);
		JsonObject r = new JsonObject();
		for (String k : new String[] { "LoginName", "Username", "ContactPerson", "Phone", "Address", "Email", "Mo",
				"CreateTime", "LastLoginTime", "LastLoginIp", "LastLoginCount", "RoleName" }) {
			if (u.has(k)) {
				r.add(k, u.get(k).deepCopy());
			}
		}
		List<JsonObject> devices = data.devicesOf(data.tree(login));
		long now = System.currentTimeMillis();
		int over = 0;
		for (JsonObject d : devices) {
			String out = text(d, "OutTime");
			if (out != null && ServerData.timeOrZero(out) < now) {
				over++;
			}
		}
		r.addProperty("AllDeviceCount", devices.size());
		r.addProperty("OverDateDevice", over);
		r.addProperty("NoraDevice", devices.size() - over);
		return r;
	}

	/** GetTrackData {"Serialnumber","StartTime","EndTime"}: "Serialnumber,GpsTime,Lat,Lng,Speed;…", oldest first. */
	private JsonElement track(String account, JsonObject p) throws Refused {
		List<JsonObject> points = bySerial(account, "tracks", need(p, "Serialnumber"), "GpsTime",
				text(p, "StartTime"), text(p, "EndTime"));
		ServerData.sortByTime(points, "GpsTime", false);
		StringBuilder s = new StringBuilder();
		for (JsonObject t : points) {
			if (s.length() > 0) {
				s.append(';');
			}
			s.append(text(t, "Serialnumber")).append(',').append(text(t, "GpsTime")).append(',')
					.append(text(t, "Lat")).append(',').append(text(t, "Lng")).append(',').append(text(t, "Speed"));
		}
		return new JsonPrimitive(s.toString());
	}

	/** Rows of a table for one device the account may see, within a time range; none for any other serial. */
	private List<JsonObject> bySerial(String account, String table, String serial, String timeKey, String start,
			String end) throws Refused {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		if (sees(account, serial)) {
			for (JsonObject r : data.rows(table)) {
				if (serial.equals(text(r, "Serialnumber")) && inRange(text(r, timeKey), start, end)) {
					rows.add(r);
				}
			}
		}
		return rows;
	}

	/** Rep_SearchAlarm: the alarms of the devices at and below LoginName, by Serialnumber, AlarmType (0: all) and time. */
	private JsonElement alarms(String account, JsonObject p) throws Refused {
		String login = scope(account, text(p, "LoginName"));
		String serial = text(p, "Serialnumber");
		int type = number(p, "AlarmType");
		Set<String> serials = new HashSet<String>();
		for (JsonObject d : data.devicesOf(data.tree(login))) {
			serials.add(text(d, "Serialnumber"));
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject al : data.rows("alarms")) {
			String s = text(al, "Serialnumber");
			if (serials.contains(s) && (serial == null || serial.equals(s))
					&& (type == 0 || type == number(al, "AlarmType"))
					&& inRange(text(al, "GpsTime"), text(p, "StartTime"), text(p, "EndTime"))) {
				rows.add(al);
			}
		}
		ServerData.sortByTime(rows, "GpsTime", true);
		return ServerData.page(rows, p);
	}

	/** SearchEUnicomHistory, opt: MobileCartHistoreSearchOpt. Readings of the SIMs of the account's devices, newest first. */
	private JsonElement simHistory(String account, JsonObject p) throws Refused {
		JsonObject opt = opt(p, "opt");
		String phone = text(opt, "PhoneNum");
		Set<String> phones = new HashSet<String>();
		for (JsonObject d : data.devicesOf(data.tree(account))) {
			phones.add(text(d, "TelPhoneNum"));
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject h : data.rows("simHistory")) {
			String n = text(h, "C_PhoneNum");
			if (phones.contains(n) && (phone == null || phone.equals(n))) {
				rows.add(h);
			}
		}
		ServerData.sortByTime(rows, "C_time", true);
		return ServerData.page(rows, opt);
	}

	/** SearchEDOGData, Opt: EDOGDataSearchOpt. Points of Loginname's accounts (default the session's); Name narrows to a user or a device. */
	private JsonElement searchEdog(String account, JsonObject p) throws Refused {
		JsonObject opt = opt(p, "Opt");
		Set<String> owners = data.tree(scope(account, text(opt, "Loginname")));
		String name = text(opt, "Name");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject e : data.rows("edog")) {
			if (owners.contains(text(e, "LoginName"))
					&& (name == null || name.equals(text(e, "LoginName")) || name.equals(text(e, "Name")))) {
				rows.add(e);
			}
		}
		ServerData.sortByTime(rows, "CreteTime", true);
		return ServerData.page(rows, opt);
	}

	/** SaveEDOGData1 {"Data": EDOGData}: kept; answers its Id. */
	private JsonElement saveEdog(String account, JsonObject p) throws Refused {
		JsonObject e = opt(p, "Data").deepCopy();
		need(e, "Name");
		need(e, "Lat");
		need(e, "Lng");
		e.addProperty("LoginName", scope(account, text(e, "LoginName")));
		stamp(e, "Id", "CreteTime");
		data.table("edog").add(e);
		return new JsonPrimitive(text(e, "Id"));
	}

	/** SaveFeedBack {"FeedBack": FeedBack}: kept; answers its Id. */
	private JsonElement saveFeedBack(String account, JsonObject p) throws Refused {
		JsonObject f = opt(p, "FeedBack").deepCopy();
		need(f, "Content");
		f.addProperty("LoginName", scope(account, text(f, "LoginName")));
		stamp(f, "Id", "FeedBackDate");
		data.table("feedback").add(f);
		return new JsonPrimitive(text(f, "Id"));
	}

	/** Gives a new record an id and a time when it has none; a given time must parse. */
	private static void stamp(JsonObject o, String idKey, String timeKey) throws Refused {
		if (text(o, idKey) == null) {
			o.addProperty(idKey, UUID.randomUUID().toString());
		}
		String time = text(o, timeKey);
		if (time == null) {
			o.addProperty(timeKey, ServerData.now());
		} else {
			ServerData.time(time);
		}
	}

	/** SetSHX913DOpt {"Serialnumber","opt": SHX913DOpt}: the four alarm switches and the car type. */
	private JsonElement setSafeSetting(String account, JsonObject p) throws Refused {
		JsonObject d = ownDevice(account, text(p, "Serialnumber"));
		JsonObject opt = opt(p, "opt");
		JsonObject config = child(d, "SHX913Device_Config");
		for (String k : new String[] { "AlV1", "AlV2", "AlV3", "AlV4" }) {
			config.addProperty(k, flag(opt, k));
		}
		String car = text(opt, "CartTId");
		if (car != null) {
			JsonObject carData = data.find("carData", "_id", car);
			if (carData == null) {
				throw new Refused(400, "unknown car data " + car);
			}
			JsonObject brand = data.find("carBrands", "BrandName", text(carData, "BrandName"));
			config.addProperty("CartTId", car);
			config.addProperty("BrandImg", brand == null ? null : text(brand, "BrandImg"));
		}
		return new JsonPrimitive("settings saved for " + text(d, "DeviecName") + " (" + text(d, "Serialnumber") + ")");
	}

	/** SendMessage {"Context","DeviceType","SerialNumber","Num","Title"}: queued for the session account. */
	private JsonElement sendMessage(String account, JsonObject p) throws Refused {
		JsonObject m = new JsonObject();
		m.addProperty("LoginName", account);
		m.addProperty("_id", UUID.randomUUID().toString());
		m.addProperty("DeviceType", number(p, "DeviceType"));
		String serial = text(p, "SerialNumber");
		m.addProperty("SerialNumber", serial);
		JsonObject d = data.device(serial);
		if (d != null && sees(account, serial)) {
			m.addProperty("DeviceName", text(d, "DeviecName"));
		}
		m.addProperty("Num", text(p, "Num"));
		m.addProperty("Title", text(p, "Title"));
		m.addProperty("Context", need(p, "Context"));
		m.addProperty("LastActivityTime", ServerData.now());
		m.addProperty("UnReadMessage", 1);
		data.table("messages").add(m);
		return new JsonPrimitive(text(m, "_id"));
	}

	/** Records as the car pickers split them: fields joined by ',', records by ';'. */
	private static JsonElement records(List<JsonObject> rows, String key, String value, String... fields) {
		StringBuilder s = new StringBuilder();
		for (JsonObject r : rows) {
			if (key != null && !value.equals(text(r, key))) {
				continue;
			}
			if (s.length() > 0) {
				s.append(';');
			}
			for (int i = 0; i < fields.length; i++) {
				s.append(i > 0 ? "," : "").append(text(r, fields[i]) == null ? "" : text(r, fields[i]));
			}
		}
		return new JsonPrimitive(s.toString());
	}

	// ---- report page

	/** report.aspx: the session account's devices (its own and its lower accounts') as an HTML table. */
	private synchronized String report(String account) {
		if (account == null) {
			return "<html><head><meta charset=\"utf-8\"><title>Report</title></head>"
					+ "<body><p>Please log in.</p></body></html>";
		}
		StringBuilder s = new StringBuilder();
		s.append("<html><head><meta charset=\"utf-8\"><title>Report</title></head><body>");
		s.append("<h3>Devices of ").append(html(account)).append("</h3>");
		s.append("<table border=\"1\"><tr><th>Name</th><th>Serial</th><th>Address</th><th>Time</th></tr>");
		for (JsonObject d : data.devicesOf(data.tree(account))) {
			s.append("<tr><td>").append(html(text(d, "DeviecName"))).append("</td><td>")
					.append(html(text(d, "Serialnumber"))).append("</td><td>").append(html(text(d, "Address")))
					.append("</td><td>").append(html(text(d, "GpsTime"))).append("</td></tr>");
		}
		s.append("</table></body></html>");
		return s.toString();
	}

	private static String html(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
