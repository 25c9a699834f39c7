/*
 * Home dashboard shown after login: an auto-scrolling image strip plus a grid of entries. doClick
 * turns each entry into an activity launch, sometimes setting GlobalConfig's page index first so
 * HomeActivity opens on a given tab. onCreate builds the image strip and starts the pop-message
 * service. onResume starts a timer that runs DefaultDeviceTask once a minute and onPause cancels
 * it, so the task runs only while this screen is in front. Back and logout both go through
 * confirmation dialogs whose listeners perform the actual action.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalia.android.config.GlobalConfig;
import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.entity.Img;
import com.evvalia.android.entity.MobileCartHistoreSet;
import com.evvalia.android.entity.MobileDevicAndLocationSet;
import com.evvalia.android.imgscroll.MyImgScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

@SuppressWarnings("deprecation")
public class MainActivity extends BaseActivity {

    final String logTag = MainActivity.class.getName();
    /**
     * Public, so classes outside this activity can read and fill this string-keyed bitmap map.
     */
    public HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    /**
     * 数据通讯格式
     */
    MobileDevicAndLocationSet deviceLocationSet = null;
    /**
     * 一条设备历史记录
     */
    MobileCartHistoreSet cartHistorySet;
    TextView statusText;
    TextView valueText;
    TextView footerText;
    TextView titleText;
    MyImgScroll imgScroll;
    LinearLayout indicatorLayout;
    private List<View> imageViews;
    Timer timer;
    private Gallery gallery;

    /**
     * Does nothing when no timer exists. After cancelling it clears the field, so a repeat call is
     * a no-op and onResume can create a fresh timer.
     */
    private void cancelTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
                Log.i(logTag, "成功清除计时器!");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Messages posted here go to LocationUpdateCallback on the thread that created the activity.
     */
    Handler handler = new Handler(new LocationUpdateCallback(MainActivity.this));

    /**
     * 显示窗口确认是否真的要退出系统
     */
    @Override
    protected final void showConfirmDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_message_logout);
        builder.setTitle(R.string.alert_hint);
        builder.setPositiveButton(R.string.button_confirm,
                new LoginRedirectListener(this));
        builder.setNegativeButton(R.string.button_cancel,
                new DismissListener(this));
        builder.create().show();
    }

    List<Img> imgList = new ArrayList<Img>();

    final void showToast3(String message) {
        Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 退出登录
     */
    @Override
    public void btn_logout(View view) {
        // The push flag is written and the service stopped before the confirmation dialog appears,
        // so both happen even if the user then cancels.
        SharedPreferences settings = getSharedPreferences(
                "push_msg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("push", true);
        editor.commit();

        GlobalConfig.stopPopMessageService(this);
        showConfirmDialog();
    }

    /**
     * 主界面各功能入口的点击处理
     *
     * @param view
     */
    public void doClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_main_map:
                // Index 1 is the map tab in HomeActivity's tab order.
                GlobalConfig.setPageIndex(1);
                intent.setClass(MainActivity.this, HomeActivity.class);
                MainActivity.this.startActivityWithAnim(intent);
                break;
            case R.id.layout_main_track:
                Intent intent2 = new Intent();
                // 如果没有设备信息...
                if (GlobalConfig.deviceLocation == null) {
                    intent2.setClass(MainActivity.this, DevicelistActivity.class);
                } else {
                    // 根据设备类型显示信息...
                    int deviceTypeID = GlobalConfig.deviceLocation.getDeviceTypeID();
                    Class<?> clz;
                    // The device type ID picks the detail menu. For example, type 8 opens
                    // SHX008DevicveDetailMenuActivity1 and type 16 opens
                    // SHX006DevicveDetailMenuActivity1. Any unlisted ID, such as 12, falls to
                    // BaseSHXDevicveDetailMenuActivity.
                    switch (deviceTypeID) {
                        case 1:
                        case 5:
                            clz = BaseSHXDevicveDetailMenuActivity.class;
                            break;
                        case 2:
                            clz = SHX007DevicveDetailMenuActivity2.class;
                            break;
                        case 3:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                            clz = SHX008DevicveDetailMenuActivity1.class;
                            break;
                        case 4:
                        case 16:
                            clz = SHX006DevicveDetailMenuActivity1.class;
                            break;
                        case 7:
                            clz = SHX201DevicveDetailMenuActivity1.class;
                            break;
                        case 11:
                            clz = BaseSHXDevicveDetailMenuActivity.class;
                            break;
                        case 13:
                            clz = SHX606DevicveDetailMenuActivity.class;
                            break;
                        case 14:
                            clz = BaseSHXDevicveDetailMenuActivity.class;
                            break;
                        case 15:
                        case 17:
                            clz = BaseSHXDevicveDetailMenuActivity.class;
                            break;
                        case 18:
                            clz = BaseSHXDevicveDetailMenuActivity.class;
                            break;
                        default:
                            clz = BaseSHXDevicveDetailMenuActivity.class;
                            break;
                    }
                    intent2.setClass(MainActivity.this, clz);
                }
                MainActivity.this.startActivityWithAnim(intent2);
                break;
            case R.id.layout_main_e_dog:
                intent.setClass(MainActivity.this, EDogMainActivity.class);
                MainActivity.this.startActivityWithAnim(intent);
                break;

            case R.id.layout_main_obd:
                intent.setClass(MainActivity.this, ActivityOBDData.class);
                MainActivity.this.startActivityWithAnim(intent);
                break;
            case R.id.layout_main_user_list:
                intent.setClass(MainActivity.this, userlistActivity.class);
                // 默认选择为账号管理，这个只是表示选项卡
                GlobalConfig.setPageIndex(3);
                MainActivity.this.startActivityWithAnim(intent);
                break;
            case R.id.layout_main_setting:
                intent.setClass(MainActivity.this, SettingActivity.class);
                // 默认选择为更多 ，这个只是表示选项卡
                GlobalConfig.setPageIndex(3);
                MainActivity.this.startActivityWithAnim(intent);
                break;
            case R.id.layout_main_more_app:
                intent.setClass(MainActivity.this, MoreAppActivity.class);
                MainActivity.this.startActivityWithAnim(intent);
                break;

            case R.id.layout_main_e_device:
                // Static flag that OBDDevicelistActivity.onCreate reads to swap its title, so it
                // must be set before that activity starts.
                OBDDevicelistActivity.titleOverride = true;

                intent.setClass(MainActivity.this, OBDDevicelistActivity.class);
                // 默认选择为更多 ，这个只是表示选项卡
                GlobalConfig.setPageIndex(3);
                MainActivity.this.startActivityWithAnim(intent);
            // The case above has no break, so it runs into default, which only breaks.
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        titleText = (TextView) findViewById(R.id.txtview_main_title);
        statusText = (TextView) findViewById(R.id.txtview_devicelist_status);
        valueText = (TextView) findViewById(R.id.txtviewAccountInformation);
        footerText = (TextView) findViewById(R.id.txtviewfooter);
        imgScroll = (MyImgScroll) findViewById(R.id.myScroll);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        imageViews = new ArrayList<View>();

        // Nine banner images, one ImageView per resource in this order, each with its own
        // MainClickListener.
        Integer[] imgsResId = new Integer[] { R.drawable.chezhuq,
                R.drawable.car_yingjiu, R.drawable.gps_qiaomen,
                R.drawable.gps_qianshou, R.drawable.gps_qiancheng,
                R.drawable.gps_fusu, R.drawable.gps_tudi, R.drawable.gps_zhiyong,
                R.drawable.mz1 };
        // 初始化图片资源
        for (int i = 0; i < imgsResId.length; i++) {
            ImageView iView = new ImageView(this);
            iView.setOnClickListener(new MainClickListener(this));
            iView.setBackgroundResource(imgsResId[i]);
            iView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageViews.add(iView);
        }
        // 设置图片资源和指示器
        imgScroll.init(this, imageViews, indicatorLayout);

        ActivityCollector.getInstance().addActivity(this);
        gallery = (Gallery) findViewById(R.id.gallery);

        SharedPreferences settings = getSharedPreferences(
                "push_msg", Context.MODE_PRIVATE);
        boolean isfreshPush = settings.getBoolean(
                "push", true);

        boolean isRevisit = false;
        if (getIntent().hasExtra("is_revisit")) {
            isRevisit = getIntent().getExtras().getBoolean("is_revisit");
        }

        Log.i("服务", "消息推送服务已经开启");
        // Marks the service as running in GlobalConfig, then starts it.
        GlobalConfig.serviceRunning = true;
        GlobalConfig.startPopMessageService(MainActivity.this);

    }

    @Override
    protected void onDestroy() {
        SharedPreferences sp = getSharedPreferences(
                "push_msg", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("push", true);
        e.commit();
        super.onDestroy();
    }

    /**
     * 按返回键时弹出确认对话框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Confirm goes to PushEnableListener and cancel to NoOpListener. Returning true keeps
            // the back key from closing the activity.
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(R.string.notification_msg_control)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setPositiveButton(R.string.button_confirm, new PushEnableListener(this))
                    .setNegativeButton(R.string.line_cancel, new NoOpListener(this)).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // 暂停时取消定时器
        cancelTimer();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        // Resumes the banner scrolling stopped in onStop; onRestart runs only after onStop, not on
        // first creation.
        imgScroll.startAutoScroll();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // 删除计时器
        cancelTimer();
        timer = new Timer();
        // The first run has delay 0, then it repeats every 1*60*1000 = 60000 ms on the Timer's
        // background thread.
        timer.schedule(new DefaultDeviceTask(this), 0, 1 * 60 * 1000);
        Log.i(logTag, "计时器开始工作");

        super.onResume();
    }

    @Override
    protected void onStop() {
        imgScroll.stopAutoScroll();
        super.onStop();
    }

}
