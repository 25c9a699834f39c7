/*
 * Turns each server call into one JSON POST and turns the answer back into Java objects. Every
 * public method, whatever its name, ends in post(), which sends the body through one lazily made
 * HTTP client, and then in decode(), which maps the answer text to null, a String, a List or the
 * requested class. The client and the cookie store are static and shared by all threads, so the
 * cookie set by login() is sent on every later call until the store is cleared. Many public
 * methods are plain aliases that differ only in name and forward their arguments unchanged.
 */
package com.evvalia.android.net.api;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.DeviceSearchOpt;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.entity.SP_GetUserDetailWithDeviceCount_Result;
import com.evvalia.android.entity.UserMessageQuery;
import com.evvalia.android.entity.UserSearchOpt;
import com.evvalia.android.entity.UserSet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.util.EntityUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The client for the platform server. Every call is a POST of a JSON object to
 * http://{GlobalConfig.serverHost}/Server/mobileweb/{Method}, and every call shares the session
 * cookie that login starts. Any failure (no connection, a refused call, a bad answer) gives null,
 * and false for login.
 */
public final class ApiClient {

	/** The session cookies; the report screens copy them into their WebView. */
	public static final CookieStore cookieStore = new BasicCookieStore();
	/** The same store under the name reportActivity reads. */
	public static final CookieStore httpClient = cookieStore;

	/**
	 * Dates in option objects are written, and dates in answers are read, with this pattern.
	 */
	private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").setLenient().create();
	/**
	 * Made once by init() and then shared; the pooling connection manager lets calls from several
	 * threads, such as the one sendCommand starts, run at the same time.
	 */
	private static DefaultHttpClient client;

	private ApiClient() {
	}

	// ---- set-up: makes the HTTP client once; the session is kept

	public static synchronized void init() {
		// The method is synchronized, so two threads calling at once still make only one client.
		if (client == null) {
			client = new DefaultHttpClient(new PoolingClientConnectionManager());
			// Binding the shared store means the cookie set by the Login answer is kept and sent
			// with every later request.
			client.setCookieStore(cookieStore);
		}
	}

	/**
	 * prepare(), prepareSession() and getInstance() only call init(); calling any of them is
	 * optional, since post() calls init() itself.
	 */
	public static void prepare() {
		init();
	}

	public static void prepareSession() {
		init();
	}

	public static void getInstance() {
		init();
	}

	// ---- session

	/**
	 * Starts the cookie session. False when the server says no or cannot be reached.
	 */
	public static Boolean login(String account, String password) {
		// A LinkedHashMap keeps the JSON keys in insertion order, giving
		// {"LoginName":...,"PassWord":...}.
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("LoginName", account);
		params.put("PassWord", password);
		Boolean result = decode(post("Login", gson.toJson(params)), Boolean.class);
		// A failed post, a JSON null or any answer other than true all end as false here, so the
		// result is never null.
		return Boolean.valueOf(Boolean.TRUE.equals(result));
	}

	// ---- method name + parameter map -> object of the given class

	public static <T> T call(String method, Map<?, ?> params, Class<T> type) {
		// A null map is sent as {}; see body().
		return decode(post(method, body(params)), type);
	}

	/**
	 * This method and the aliases down to queryObjectByParams forward to call(method, params,
	 * type) unchanged.
	 */
	public static <T> T callForObject(String method, Map<?, ?> params, Class<T> type) {
		return call(method, params, type);
	}

	public static <T> T fetchObject(String method, Map<?, ?> params, Class<T> type) {
		return call(method, params, type);
	}

	public static <T> T request(String method, Map<?, ?> params, Class<T> type) {
		return call(method, params, type);
	}

	public static <T> T requestObject(String method, Map<?, ?> params, Class<T> type) {
		return call(method, params, type);
	}

	/** The answer is the set object (rows and total), not a bare list. */
	public static <T> T requestList(String method, Map<?, ?> params, Class<T> type) {
		return call(method, params, type);
	}

	public static <T> T queryOne(String method, Map<?, ?> params, Class<T> type) {
		return call(method, params, type);
	}

	public static <T> T queryObjectByParams(String method, Map<?, ?> params, Class<T> type) {
		return call(method, params, type);
	}

	// ---- method name + one named option object -> object of the given class

	public static <T> T call(String method, String name, Object option, Class<T> type) {
		// The option is wrapped under the given name, e.g. name "Opt" sends {"Opt":{...option
		// fields...}}.
		return decode(post(method, named(name, option)), type);
	}

	/**
	 * This method and the aliases down to send forward to call(method, name, option, type)
	 * unchanged.
	 */
	public static <T> T callWithParam(String method, String name, Object option, Class<T> type) {
		return call(method, name, option, type);
	}

	public static <T> T fetch(String method, String name, Object option, Class<T> type) {
		return call(method, name, option, type);
	}

	public static <T> T query(String method, String name, Object option, Class<T> type) {
		return call(method, name, option, type);
	}

	public static <T> T invokeWithParam(String method, String name, Object option, Class<T> type) {
		return call(method, name, option, type);
	}

	public static <T> T requestWithNamedParam(String method, String name, Object option, Class<T> type) {
		return call(method, name, option, type);
	}

	public static <T> T requestWithOption(String method, String name, Object option, Class<T> type) {
		return call(method, name, option, type);
	}

	public static <T> T requestWithParam(String method, String name, Object option, Class<T> type) {
		return call(method, name, option, type);
	}

	public static <T> T queryObject(String method, String name, Object option, Class<T> type) {
		return call(method, name, option, type);
	}

	public static <T> T send(String method, String name, Object option, Class<T> type) {
		return call(method, name, option, type);
	}

	/**
	 * The result type follows the assignment: a JSON array comes back as a List of the class, an
	 * object as the class itself.
	 */
	public static <R> R queryList(String method, String name, Object option, Class<?> type) {
		// The unchecked cast takes effect at the caller's assignment, so an array answer assigned
		// to anything other than a List fails there with a ClassCastException.
		return decode(post(method, named(name, option)), type);
	}

	// ---- JSON array -> List of the given class

	public static <T> List<T> invokeForList(String method, Map<?, ?> params, Class<T> type) {
		// Expects a JSON array answer, which decode() turns into a List of type; for an object
		// answer decode() returns a single type instance instead, which is not a List.
		return decode(post(method, body(params)), type);
	}

	public static <T> List<T> queryListByParams(String method, Map<?, ?> params, Class<T> type) {
		return invokeForList(method, params, type);
	}

	// ---- commands and text answers

	public static String request(String method, Map<?, ?> params) {
		// This method and the next five differ only in name: each returns the answer as text, with
		// a JSON string unquoted.
		return call(method, params, String.class);
	}

	public static String requestString(String method, Map<?, ?> params) {
		return call(method, params, String.class);
	}

	public static String requestText(String method, Map<?, ?> params) {
		return call(method, params, String.class);
	}

	public static String invoke(String method, Map<?, ?> params) {
		return call(method, params, String.class);
	}

	public static String call(String method, Map<?, ?> params) {
		return call(method, params, String.class);
	}

	public static String send(String method, Map<?, ?> params) {
		return call(method, params, String.class);
	}

	/**
	 * The menus call this on the UI thread, so it is sent on its own thread and the answer is
	 * dropped.
	 */
	public static void sendCommand(final String method, Map<?, ?> params) {
		// The body is serialized here, on the caller's thread, before the new thread starts.
		final String json = body(params);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The answer and any failure are dropped; post() already turns failures into null.
				post(method, json);
			}
		}).start();
	}

	/** A body built by hand, sent as it is. */
	public static String requestRaw(String method, String json) {
		return decode(post(method, json), String.class);
	}

	// ---- named operations

	public static MobileDevicAndLocationSet searchDevices(DeviceSearchOpt option) {
		// Sends {"Opt": option} to GetDeviceList.
		return call("GetDeviceList", "Opt", option, MobileDevicAndLocationSet.class);
	}

	public static UserSet searchUsers(UserSearchOpt option) {
		return call("SearchUsers", "Opt", option, UserSet.class);
	}

	public static SP_GetUserDetailWithDeviceCount_Result getAccountInfo(String loginName) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("LoginName", loginName);
		return call("GetUserDetailWithDeviceCount", params, SP_GetUserDetailWithDeviceCount_Result.class);
	}

	/**
	 * Track points as "Serialnumber,GpsTime,Lat,Lng,Speed" records joined by ';', "" when there are
	 * none. Times are yyyy-MM-dd HH:mm:ss.
	 */
	public static String getTrackData(String serialnumber, String startTime, String endTime) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("Serialnumber", serialnumber);
		params.put("StartTime", startTime);
		params.put("EndTime", endTime);
		return call("GetTrackData", params, String.class);
	}

	public static String queryMapData(String serialnumber, String startTime, String endTime) {
		return getTrackData(serialnumber, startTime, endTime);
	}

	/** The next queued message of the session account, or null when there is none. */
	public static UserMessageQuery fetchMessage() {
		// The empty map is sent as {}, so the server gets no parameters besides the session
		// cookie.
		return call("GetMessage", new LinkedHashMap<String, Object>(), UserMessageQuery.class);
	}

	public static String sendMessage(String text, String deviceType, String serialNumber, String num, String title) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("Context", text);
		params.put("DeviceType", deviceType);
		params.put("SerialNumber", serialNumber);
		params.put("Num", num);
		params.put("Title", title);
		return call("SendMessage", params, String.class);
	}

	// ---- wire

	private static String body(Map<?, ?> params) {
		// A null map still gives a JSON object, so every endpoint receives a valid body.
		return params == null ? "{}" : gson.toJson(params);
	}

	private static String named(String name, Object option) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put(name, option);
		return gson.toJson(params);
	}

	/**
	 * The answer text of an HTTP 200, or null.
	 */
	private static String post(String method, String json) {
		// Makes the client on first use, so no caller has to call init() beforehand.
		init();
		try {
			HttpPost post = new HttpPost("http://" + GlobalConfig.serverHost + "/Server/mobileweb/" + method);
			post.setEntity(new StringEntity(json, ContentType.create("application/json", "UTF-8")));
			HttpResponse response = client.execute(post);
			// The body is read in full before the status check; reading it consumes the entity,
			// which hands the connection back to the pool whatever the status.
			String text = EntityUtils.toString(response.getEntity(), "UTF-8");
			// Any status other than 200 gives null, even though the body was read.
			return response.getStatusLine().getStatusCode() == 200 ? text : null;
		} catch (Exception e) {
			// Any exception, from a bad host to a dropped connection, gives null instead of
			// reaching the caller.
			return null;
		}
	}

	/**
	 * JSON null gives null; for String the text of a JSON string (other JSON as its text); an array
	 * gives a List of the class; an object the class.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T decode(String text, Class<?> type) {
		if (text == null) {
			return null;
		}
		try {
			JsonElement json = JsonParser.parseString(text);
			// A literal null answer, e.g. from GetMessage with nothing queued, gives null.
			if (json.isJsonNull()) {
				return null;
			}
			if (type == String.class) {
				// e.g. "OK" in quotes gives OK, true gives "true", and {"a":1} gives its JSON text
				// {"a":1}.
				return (T) (json.isJsonPrimitive() ? json.getAsString() : json.toString());
			}
			if (json.isJsonArray()) {
				// The element type comes from type at run time, e.g. UserSet.class gives a
				// List<UserSet>.
				return (T) gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
			}
			return (T) gson.fromJson(json, type);
		} catch (Exception e) {
			// Text that does not parse, or JSON that does not fit the class, gives null.
			return null;
		}
	}
}
