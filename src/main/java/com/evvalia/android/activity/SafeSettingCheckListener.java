package com.evvalia.android.activity;

import android.widget.CompoundButton;

import com.evvalia.android.entity.SHX913DOpt;

final class SafeSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ActivitySafeSetting activity;

	SafeSettingCheckListener(ActivitySafeSetting activity) {
		this.activity = activity;
	}

	// 当被点击时，将开关值保存，并发送命令
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Nothing happens until the device is loaded.
		if (this.activity.device != null) {
			if (!this.activity.isLocked) {
				// The stored config is changed in place, so device holds the new value before
				// the save completes.
				SHX913DOpt targetOpt = this.activity.device.getSHX913Device_Config();
				if (targetOpt == null)
					targetOpt = new SHX913DOpt();
				switch (buttonView.getId()) {
				case R.id.cb_safe_alarm1:
					targetOpt.setAlV1(isChecked);
					break;
				case R.id.cb_safe_alarm2:
					targetOpt.setAlV2(isChecked);
					break;
				case R.id.cb_safe_alarm3:
					targetOpt.setAlV3(isChecked);
					break;
				case R.id.cb_safe_alarm4:
					targetOpt.setAlV4(isChecked);
					break;
				}
				// An unknown switch id still sends the unchanged config.
				new SafeSettingSaver(this.activity).execute(new SHX913DOpt[] { targetOpt });
				return;
			}
			// While locked, the change is not saved and handleLockedChange takes over.
			ActivitySafeSetting.handleLockedChange(this.activity);
		}
	}
}
