package com.evvalia.android.activity;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;
import com.evvalia.andriod.common.ActivityCollector;

import org.apache.http.cookie.Cookie;

public class reportActivity extends BaseActivity {
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 把 HTTP 客户端的 cookie 同步给 WebView
		CookieSyncManager.createInstance(this);
		// CookieSyncManager.getInstance() here and in onResume depends on the createInstance call
		// above.
		CookieManager cookieManager = CookieManager.getInstance();
	    if(ApiClient.httpClient != null)
	    {
	    	cookieManager.removeSessionCookie();// 移除旧的会话 cookie
			for(int i=0; i<ApiClient.httpClient.getCookies().size(); i++) {	
				Cookie c = ApiClient.httpClient.getCookies().get(i);
				// One cookie a call, "a=1;domain=host": after the first pair the rest of the text
				// is read as attributes.
				String cookieValue=c.getName()+"="+c.getValue()+";";
				cookieManager.setCookie(GlobalConfig.serverHost,new StringBuilder(cookieValue).append("domain="+GlobalConfig.serverHost).toString());
			}
			CookieSyncManager.getInstance().sync();
	    }
	    
		ActivityCollector.getInstance().addActivity(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// 停止 cookie 同步
		CookieSyncManager.getInstance().stopSync();
	}
   
}
