/*
 * Serializes objects to JSON through one reused Gson instance.
 */
package com.evvalia.andriod.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Text form of an entity: its declared instance fields as a JSON object, with the date format the
 * server uses. Request bodies embed this text, so it must stay JSON.
 */
public final class ObjectDump {

	/**
	 * By default Gson leaves out null fields, so a missing value is absent from the text rather
	 * than written as null.
	 */
	private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	private ObjectDump() {
	}

	public static String dump(Object obj) {
		return gson.toJson(obj);
	}
}
