/*
 * List screen for SHX913Response entries of the current device, shown in an XListView. onCreate
 * shows a blocking progress dialog, takes the serial number from GlobalConfig.deviceLocation when
 * one is set, and starts loadTask on a background thread. messageHandler, refreshListener and
 * loadTask are each helper objects built with this activity, and they share its fields such as
 * listView, adapter, responses and the paging counters. onLoadFinished resets the list's refresh
 * and load-more states once a load ends.
 */
package com.evvalia.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.adapter.ResponseListAdapter;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.SHX913Response;
import com.evvalia.android.view.XListView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHX913SHX913ODBActivity extends BaseActivity {
    private String hint;
    ProgressDialog progressDialog;
    static final String TAG = SHX913SHX913ODBActivity.class.getName();
    XListView listView;
    ResponseListAdapter adapter;
    Handler handler;
    /**
     * Created by a field initializer while the activity is built on the main thread, so its
     * callback runs on the main looper.
     */
    Handler messageHandler = new Handler((new DeviceListHandler(this)));
    List<SHX913Response> responses = null;
    /**
     * Paging counters start with page equal to initialPage, both 1, and a pageSize of 20.
     */
    private int page = 1;
    private int pageSize = 20;
    private int initialPage = 1;
    int resultCount = 0;
    /**
     * Default used when no device location is set; onCreate overwrites it with the selected
     * device's serial number.
     */
    String serialNumber = "606";
    Map<String, String> params = new HashMap<String, String>();

    // Ends the list's refresh and load-more state, stamps the refresh time and reports success.
    static void onLoadFinished(SHX913SHX913ODBActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.listView.setRefreshTime(activity.getString(R.string.list_refresh_time) + new Date().toLocaleString());
        Toast.makeText(activity.getApplicationContext(), R.string.task_successed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void btn_return(View view) {
        this.finish();
    }

    public void btn_add(View view) {
        startActivityWithAnim(new Intent(getApplicationContext(),DRS_SelectTypeActivity.class));
    }

    XListView.IXListViewListener refreshListener = new OdbRefreshListener(this);
    Runnable loadTask = new DeviceListLoadRunnable(this);

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before the content view is set, which is why it precedes
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_shx913device_list);
        this.handler = new Handler();
        Resources res = this.getResources();
        String title = res.getString(R.string.request_prompt);
        String body = res.getString(R.string.loading_data);
        this.hint = res.getString(R.string.no_assets);
        // The true argument makes the dialog indeterminate. setCancelable below lets back dismiss
        // it, but the load thread keeps running.
        this.progressDialog = ProgressDialog.show(this, title, body, true);
        // Set before the loader thread starts, so the thread sees the selected serial number
        // rather than the default.
        if (GlobalConfig.deviceLocation != null)
            serialNumber = GlobalConfig.deviceLocation.getSerialnumber();

        this.progressDialog.setCancelable(true);
        Thread loadThread = new Thread(loadTask);
        loadThread.start();

        ActivityCollector.getInstance().addActivity(this);
    }

    /**
     * Package-private and final: other classes in this package can call it, but it cannot be
     * overridden.
     */
    final void showLongToast(String message) {
        Toast t = Toast.makeText(this, message, Toast.LENGTH_LONG);
        t.show();
    }



}
