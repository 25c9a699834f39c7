/*
 * Runnable that runs a blocking POI search with the given query and stores the result in the input
 * activity's endResult. On success it sends what 2001 to the activity's handler, but only while
 * the progress dialog is still showing. A search error sends what 2004, with the error message as
 * obj.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiSearch;

final class PoiSearchAltTask implements Runnable {
    final ActivityAmapNavigationInput input;
    private final PoiSearch.Query query;

    PoiSearchAltTask(ActivityAmapNavigationInput activityAmapNavigationInput, PoiSearch.Query query) {
        this.input = activityAmapNavigationInput;
        this.query = query;
    }

    public final void run() {
        PoiSearch poiSearch = new PoiSearch(this.input, this.query);
        try {
            this.input.endResult = poiSearch.searchPOI();
            // If the dialog was closed in the meantime, the result is still stored but no message
            // is sent.
            if (this.input.progressDialog.isShowing()) {
                Handler handler = this.input.handler;
                this.input.handler.sendMessage(Message.obtain(handler, 2001));
            }
        } catch (AMapException aMapException) {
            Message message = new Message();
            message.what = 2004;
            message.obj = aMapException.getErrorMessage();
            this.input.handler.sendMessage(message);
        }
    }
}
