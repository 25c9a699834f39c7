// Stand-in for the platform's database, behind the platform server stand-in: the seed data as JSON
// tables, with the lookups its methods share (account trees, devices, time ranges, paging).
package com.evvalia.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ServerData {
	static final String DATE = "yyyy-MM-dd HH:mm:ss";
	private static final String DAY = "yyyy-MM-dd";
	private static final long DAY_MS = 24L * 3600 * 1000;

	// keys of a device row (MobileDevicAndLocation), as the seed device records spell them
	private static final String[] ROW = { "Serialnumber", "DeviecName", "DeviceTypeID", "DeviceOnLineState",
			"TelPhoneNum", "Address", "GpsTime", "OffsetLat", "OffsetLng", "Speed", "Electricity", "AlarmStr",
			"OutTime", "LastAcitivtyTime" };
	// LastLocation field <- seed device key
	private static final String[][] LAST = { { "AlarmType", "AlarmType" }, { "Electricity", "Electricity" },
			{ "Signal", "Signal" }, { "LastActivityTime", "LastAcitivtyTime" }, { "GpsTime", "GpsTime" },
			{ "Lat", "Lat" }, { "Lng", "Lng" }, { "Source", "Source" } };

	final JsonObject root;

	private ServerData(JsonObject root) {
		this.root = root;
	}

	/** Reads the seed file; every call gives a fresh copy. */
	static ServerData load(String path) throws IOException {
		try (Reader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
			return new ServerData(JsonParser.parseReader(in).getAsJsonObject());
		}
	}

	/** The named table (an array), made empty when the seed has none. */
	JsonArray table(String name) {
		JsonElement e = root.get(name);
		if (e == null || !e.isJsonArray()) {
			e = new JsonArray();
			root.add(name, e);
		}
		return e.getAsJsonArray();
	}

	/** The rows of a table as objects, in seed order. */
	List<JsonObject> rows(String name) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : table(name)) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	JsonObject find(String table, String key, String value) {
		if (value == null) {
			return null;
		}
		for (JsonObject o : rows(table)) {
			if (value.equals(text(o, key))) {
				return o;
			}
		}
		return null;
	}

	JsonObject user(String login) {
		return find("users", "LoginName", login);
	}

	JsonObject device(String serial) {
		return find("devices", "Serialnumber", serial);
	}

	/** The account and every account below it (by ParLoginName); empty for an unknown account. */
	Set<String> tree(String login) {
		Set<String> tree = new LinkedHashSet<String>();
		if (user(login) == null) {
			return tree;
		}
		tree.add(login);
		boolean grown = true;
		while (grown) {
			grown = false;
			for (JsonObject u : rows("users")) {
				if (tree.contains(text(u, "ParLoginName")) && tree.add(text(u, "LoginName"))) {
					grown = true;
				}
			}
		}
		return tree;
	}

	/** The devices owned by any of the accounts, in seed order. */
	List<JsonObject> devicesOf(Set<String> logins) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject d : rows("devices")) {
			if (logins.contains(text(d, "LoginName"))) {
				list.add(d);
			}
		}
		return list;
	}

	/** A device as a list row (MobileDevicAndLocation). */
	static JsonObject row(JsonObject device) {
		JsonObject row = new JsonObject();
		for (String k : ROW) {
			copy(device, k, row, k);
		}
		return row;
	}

	/** A device as GetDeviceDetial answers it (Device), plus its Armed state. */
	static JsonObject detail(JsonObject device) {
		JsonObject d = new JsonObject();
		copy(device, "Serialnumber", d, "SerialNumber");
		copy(device, "DeviecName", d, "DeviceName");
		copy(device, "TelPhoneNum", d, "TelPhoneNum");
		copy(device, "OutTime", d, "OutDatetime");
		copy(device, "GF_Width", d, "GF_Width");
		copy(device, "Armed", d, "Armed");
		JsonObject last = new JsonObject();
		for (String[] k : LAST) {
			copy(device, k[1], last, k[0]);
		}
		d.add("LastLocation", last);
		copy(device, "SHX007Device_Config", d, "SHX007Device_Config");
		copy(device, "SHX913Device_Config", d, "SHX913Device_Config");
		return d;
	}

	/** One page of rows as a "…Set": {"rows":[…],"total":N}. PageIndex is 1-based (0 counts as 1); PageSize 0 gives every row. */
	static JsonObject page(List<JsonObject> rows, JsonObject opt) {
		int index = Math.max(1, number(opt, "PageIndex"));
		int size = number(opt, "PageSize");
		JsonArray page = new JsonArray();
		long from = size > 0 ? (long) (index - 1) * size : 0;
		long to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
		for (long i = from; i < to; i++) {
			page.add(rows.get((int) i).deepCopy());
		}
		JsonObject set = new JsonObject();
		set.add("rows", page);
		set.addProperty("total", rows.size());
		return set;
	}

	/** Sorts rows by a time field, newest first when descending. */
	static void sortByTime(List<JsonObject> rows, final String key, boolean descending) {
		Comparator<JsonObject> c = Comparator.comparingLong(o -> timeOrZero(text(o, key)));
		rows.sort(descending ? c.reversed() : c);
	}

	/** Whether the time lies in [start, end]; a day without a time is the whole day, a missing bound is open. */
	static boolean inRange(String time, String start, String end) throws PlatformServer.Refused {
		long t = timeOrZero(time);
		if (start != null && t < time(start)) {
			return false;
		}
		return end == null || t < time(end) + (end.trim().length() == DAY.length() ? DAY_MS : 1000);
	}

	/** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; anything else is refused. */
	static long time(String text) throws PlatformServer.Refused {
		String s = text.trim();
		for (String pattern : new String[] { DATE, "yyyy-MM-dd HH:mm", DAY }) {
			SimpleDateFormat f = new SimpleDateFormat(pattern);
			f.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date d = f.parse(s, pos);
			if (d != null && pos.getIndex() == s.length()) {
				return d.getTime();
			}
		}
		throw new PlatformServer.Refused(400, "bad time: " + text);
	}

	static long timeOrZero(String text) {
		try {
			return text == null ? 0 : time(text);
		} catch (PlatformServer.Refused e) {
			return 0;
		}
	}

	static String now() {
		return new SimpleDateFormat(DATE).format(new Date());
	}

	/** A field as text, or null when it is missing, null or empty. */
	static String text(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		if (e == null || !e.isJsonPrimitive()) {
			return null;
		}
		String s = e.getAsString();
		return s.isEmpty() ? null : s;
	}

	/** A field as an int (a number or a numeric string), 0 when missing. */
	static int number(JsonObject o, String key) {
		String s = text(o, key);
		try {
			return s == null ? 0 : (int) Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A field as a boolean (true or "true"). */
	static boolean flag(JsonObject o, String key) {
		return "true".equalsIgnoreCase(text(o, key));
	}

	private static void copy(JsonObject from, String key, JsonObject to, String as) {
		JsonElement e = from.get(key);
		if (e != null) {
			to.add(as, e.deepCopy());
		}
	}
}
