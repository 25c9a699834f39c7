// Stand-in helper shared by the AMap and Baidu search stand-ins: loads the POI file (system property stub.poi.data) and matches in it.
package com.amap.api.search.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiData {
	/** How far a point may lie from the nearest POI and still count as in that POI's city. */
	public static final double CITY_RADIUS = 50000;

	public static final class Poi {
		public String name;
		public String address;
		public String type;
		public String citycode;
		public String city;
		public double lat;
		public double lng;
	}

	private static String loadedPath;
	private static List<Poi> loaded;

	private PoiData() {
	}

	/** Every POI, in file order; read again when the property names another file, which must be readable. */
	public static synchronized List<Poi> all() {
		String path = System.getProperty("stub.poi.data", "stubs/poi-data.json");
		if (!path.equals(loadedPath)) {
			try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
				List<Poi> list = new Gson().fromJson(in, new TypeToken<List<Poi>>() {
				}.getType());
				if (list == null)
					throw new IOException("no POIs in " + path);
				loaded = Collections.unmodifiableList(list);
				loadedPath = path;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return loaded;
	}

	/** An empty city means every city; otherwise the city code, or the city's name with or without its suffix. */
	public static boolean inCity(Poi p, String city) {
		if (city == null || city.trim().length() == 0)
			return true;
		city = city.trim();
		return city.equals(p.citycode) || p.city.startsWith(city) || city.startsWith(p.city);
	}

	public static boolean nameMatches(Poi p, String keyword) {
		return p.name.toLowerCase().contains(keyword.trim().toLowerCase());
	}

	/** Keyword in the name or the address, ignoring case. */
	public static boolean matches(Poi p, String keyword) {
		return nameMatches(p, keyword) || p.address.toLowerCase().contains(keyword.trim().toLowerCase());
	}

	/** The POIs of the city matching the keyword, those matching by name first. */
	public static List<Poi> search(String keyword, String city) {
		List<Poi> byName = new ArrayList<Poi>();
		List<Poi> byAddress = new ArrayList<Poi>();
		for (Poi p : all()) {
			if (!inCity(p, city))
				continue;
			if (nameMatches(p, keyword))
				byName.add(p);
			else if (matches(p, keyword))
				byAddress.add(p);
		}
		byName.addAll(byAddress);
		return byName;
	}

	/** The POI nearest to the point within maxMetres, or null. */
	public static Poi nearest(double lat, double lng, double maxMetres) {
		Poi best = null;
		double bestDistance = maxMetres;
		for (Poi p : all()) {
			double d = distance(lat, lng, p.lat, p.lng);
			if (d <= bestDistance) {
				best = p;
				bestDistance = d;
			}
		}
		return best;
	}

	/** The city code of the point (that of the nearest POI within CITY_RADIUS), or null when none is near. */
	public static String cityCodeOf(double lat, double lng) {
		Poi p = nearest(lat, lng, CITY_RADIUS);
		return p == null ? null : p.citycode;
	}

	/** Great-circle distance in metres. */
	public static double distance(double lat1, double lng1, double lat2, double lng2) {
		double r1 = Math.toRadians(lat1);
		double r2 = Math.toRadians(lat2);
		double dLat = r2 - r1;
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(r1) * Math.cos(r2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
	}
}
