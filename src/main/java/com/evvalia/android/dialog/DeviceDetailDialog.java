/*
 * Shows read-only details of the device stored in GlobalConfig.deviceLocation. The dialog reads
 * that shared field once, in onCreate, after binding each TextView from the detail layout, so it
 * shows whichever device was selected last; DeviceItemClickListener is the code here that writes
 * it. When no device has been chosen, the text views keep their layout defaults.
 */
package com.evvalia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

public final class DeviceDetailDialog extends Dialog {

	private Context context;

	private TextView nameView;

	private TextView alarmView;

	private TextView electricityView;

	private TextView gpsTimeView;

	private TextView fixTimeView;

	private TextView latOffsetView;

	private TextView lngOffsetView;

	private TextView speedView;

	private TextView outTimeView;

	public DeviceDetailDialog(Context context) {
		super(context, R.style.Theme_inputdialog);
		this.context = context;

	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_imei_detail_dialog);

		nameView = (TextView) this.findViewById(R.id.detail_devicename_content);

		alarmView = (TextView) this.findViewById(R.id.detail_alarmstate_content);

		electricityView = (TextView) this.findViewById(R.id.detail_electricity_content);

		gpsTimeView = (TextView) this.findViewById(R.id.detail_gpstime_content);

		fixTimeView = (TextView) this.findViewById(R.id.detail_fixtime_content);

		latOffsetView = (TextView) this.findViewById(R.id.detail_lat_offset_content);

		lngOffsetView = (TextView) this.findViewById(R.id.detail_lng_offset_content);

		speedView = (TextView) this.findViewById(R.id.detail_speed_content);

		outTimeView = (TextView) this.findViewById(R.id.detail_outtime_content);
		// Null guard: without a selected device nothing is written and the layout's own text
		// stays.
		if (GlobalConfig.deviceLocation != null) {

			nameView.setText(GlobalConfig.deviceLocation.getDeviecName());

			alarmView.setText(GlobalConfig.deviceLocation.getAlarmStr());

			// Electricity is shown as a percentage string, so a value of 80 becomes "80%".
			electricityView.setText(String.valueOf(GlobalConfig.deviceLocation.getElectricity()) + "%");

			gpsTimeView.setText(GlobalConfig.deviceLocation.getGpsTime());

			fixTimeView.setText(GlobalConfig.deviceLocation.getGpsTime());

			// Concatenating with "" converts the offset, and below the speed, to its string form
			// before display.
			latOffsetView.setText("" + GlobalConfig.deviceLocation.getOffsetLat());

			lngOffsetView.setText("" + GlobalConfig.deviceLocation.getOffsetLng());

			speedView.setText("" + GlobalConfig.deviceLocation.getSpeed());

			outTimeView.setText(GlobalConfig.deviceLocation.getOutTime());

		}
	}

}
