/*
 * Runnable that runs a blocking POI search with the given query and stores the result in the input
 * activity's startResult. On success it sends what 2000 to the activity's handler, but only while
 * the progress dialog is still showing. A search error sends what 2004, with the error message as
 * obj.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiSearch;

final class PoiSearchTask2 implements Runnable {
    final ActivityAmapNavigationInput input;
    private final PoiSearch.Query query;

    PoiSearchTask2(ActivityAmapNavigationInput activityAmapNavigationInput, PoiSearch.Query query) {
        this.input = activityAmapNavigationInput;
        this.query = query;
    }

    public final void run() {
        PoiSearch poiSearch = new PoiSearch(this.input, this.query);
        try {
            this.input.startResult = poiSearch.searchPOI();
            if (this.input.progressDialog.isShowing()) {
                Handler handler = this.input.handler;
                this.input.handler.sendMessage(Message.obtain(handler, 2000));
            }
        } catch (AMapException aMapException) {
            Message message = new Message();
            // The end-result search uses the same code 2004, so the handler cannot tell from what
            // alone which search failed.
            message.what = 2004;
            message.obj = aMapException.getErrorMessage();
            this.input.handler.sendMessage(message);
        }
    }
}
