/*
 * Holds process-wide mutable state as public static fields: the signed-in account, session key and
 * token, current user, the selected device and its location, paging values and server addresses,
 * plus starting and stopping the pop-message service. Any class can read or overwrite these
 * values, so what they hold depends on call order elsewhere; the dialog tasks in this package read
 * deviceLocation and need it set before they run.
 */
package com.evvalia.android.config;

import android.content.Context;
import android.content.Intent;

import com.evvalia.android.Server.PopMessageServer;
import com.evvalia.android.entity.MobileDevicAndLocation;
import com.evvalia.android.entity.User;

public final class GlobalConfig {
	public static String account;
	public static int pageIndex = 0;
	public static int pageSize = 0;
	public static String domain = "platform.example";
	public static String carBrandImageBaseUrl = "http://www.carimages.example/images/CarBrand/";
	public static boolean serviceRunning = true;
	
	public static String sessionKey;
	private static Intent popMessageIntent;

	public static User currentUser;
	public static MobileDevicAndLocation deviceLocation;

	public static String token;
 	
	public static String serverHost = "www.service.example";
	public static String appKey = "YOUR_APP_KEY";
	/**
	 * Built once, when the class is initialised, from serverHost as it is at that moment, so later
	 * assignments to serverHost do not change this URL.
	 */
	public static String versionUrl = "http://"+serverHost+"/Server/mobileweb/version.xml";
	
	
	public static void setPageIndex(int index) {
		pageIndex = index;
	}

	public static int getPageIndex() {
		return pageIndex;
	}

	/**
	 * The saved intent guards against a second start: calling this again before stop does nothing.
	 */
	public static void startPopMessageService(Context cx) {
		if(popMessageIntent == null){
			popMessageIntent = new Intent(cx, PopMessageServer.class);
			cx.startService(popMessageIntent);
			serviceRunning = true;
		}
	}
	/**
	 * Does nothing unless start ran first; clearing the intent lets a later start launch the
	 * service again.
	 */
	public static void stopPopMessageService(Context cx) {
		if(popMessageIntent != null){
			cx.stopService(popMessageIntent);
			popMessageIntent = null;
			serviceRunning = false;
		}
	}

	public static void setAccount(String account) {
		GlobalConfig.account = account;
	}

	public static String getAccount() {
		return account;
	}

	public static void setSessionKey(String sessionKey) {
		GlobalConfig.sessionKey = sessionKey;
	}

	public static String getSessionKey() {
		return sessionKey;
	}
}
