/*
 * Queries mileage by time range: tapping either time text goes through the shared listener to
 * showTimePicker, whose confirm listener writes the picked time to the view with that id. The
 * query button uses the same listener, and showMilList turns milList into one row per record. The
 * list shows its empty view until it has rows.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evvalia.andriod.common.ActivityCollector;
import com.evvalia.android.R;
import com.evvalia.android.entity.Rep_OBDMil;
import com.evvalia.android.view.date.WheelMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OBD按时间段查询里程界面
 */
public class ActivityOBDMilList extends BaseActivity {
	/**
	 * 打开时间选择框的时间视图
	 */
	int selectedViewId;

	/**
	 * 查询开始、结束时间，选定后才能查询
	 */
	String startTime;
	String endTime;

	/**
	 * 里程记录
	 */
	List<Rep_OBDMil> milList;

	/**
	 * 开始、结束时间文本
	 * R.id.tv_popupwindow_startdate/enddate
	 */
	TextView firstTimeText;
	TextView secondTimeText;

	/**
	 * 时间选择器
	 */
	WheelMain timePicker;

	/**
	 * 里程列表
	 * R.id.obd_mil_list
	 */
	private ListView listView;

	/**
	 * 时间视图、查询按钮点击监听器
	 */
	private View.OnClickListener clickListener = new OBDMilListClickListener(this);

	/**
	 * 显示时间选择框，确定后把时间写入对应的时间视图
	 */
	static void showTimePicker(ActivityOBDMilList activity, int viewId) {
		// Each dialog gets a new picker that replaces the field, so the field always holds the
		// wheel of the dialog now open.
		activity.timePicker = new WheelMain(activity);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(activity.timePicker.getView());
		// The confirm listener receives viewId, which is how one picker serves both the start and
		// the end time.
		builder.setPositiveButton(R.string.ok, new OBDMilDialogClickListener(activity, viewId));
		builder.setNegativeButton(R.string.cancel, new OBDMilDialogDismissListener(activity));
		builder.create().show();
	}

	/**
	 * 显示里程记录
	 */
	void showMilList() {
		// milList must be non-null and every record must have both times, because
		// SimpleDateFormat.format throws on a null Date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Rep_OBDMil mil : this.milList) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("startTime", format.format(mil.getStartTime()));
			row.put("endTime", format.format(mil.getEndTime()));
			// A mileage of 12 makes the cell read 12公里.
			row.put("mileage", mil.getMileage() + "公里");
			rows.add(row);
		}
		// The key array and the id array pair up by position, startTime with R.id.startTime and so
		// on, so reordering one means reordering the other.
		this.listView.setAdapter(new SimpleAdapter(this, rows, R.layout.item_list_obd_mil,
				new String[] { "startTime", "endTime", "mileage" },
				new int[] { R.id.startTime, R.id.endTime, R.id.mileage }));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_activityobdmillist);
		this.firstTimeText = (TextView) findViewById(R.id.tv_popupwindow_startdate);
		this.secondTimeText = (TextView) findViewById(R.id.tv_popupwindow_enddate);
		this.listView = (ListView) findViewById(R.id.obd_mil_list);
		// 查询前和没有记录时显示空视图
		this.listView.setEmptyView(findViewById(R.id.obd_mil_empty));
		this.firstTimeText.setOnClickListener(this.clickListener);
		this.secondTimeText.setOnClickListener(this.clickListener);
		findViewById(R.id.btn_mil_query).setOnClickListener(this.clickListener);
		// 添加Activity管理
		ActivityCollector.getInstance().addActivity(this);
	}
}
