/*
 * WebViewClient for the product page that opens each clicked link in the same WebView.
 */
package com.evvalia.android.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ProductWebViewClient extends WebViewClient {
		
		private final ProductIntroduceActivity activity;
		
		ProductWebViewClient(final ProductIntroduceActivity activity) {
			super();
			this.activity = activity;
		}
		
		@Override
		public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {  
            view.loadUrl(url);  
            // Returning true tells the WebView the navigation is handled, since loadUrl above
            // already started it.
            return true;  
        }  
		
	}
