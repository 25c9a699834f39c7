package com.evvalia.android.activity;

import android.widget.CompoundButton;

import com.evvalia.android.entity.SHX913DOpt;

final class SafeSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ActivitySafeSetting activity;

	SafeSettingCheckListener(ActivitySafeSetting paramActivitySafeSetting) {
		this.activity = paramActivitySafeSetting;
	}

	// 当被点击时，将开关值保存，并发送命令
	public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
		// Nothing happens until the device is loaded.
		if (this.activity.device != null) {
			if (!this.activity.isLocked) {
				// The stored config is changed in place, so device holds the new value before
				// the save completes.
				SHX913DOpt localSHX913DOpt = this.activity.device.getSHX913Device_Config();
				if (localSHX913DOpt == null)
					localSHX913DOpt = new SHX913DOpt();
				SHX913DOpt targetOpt = localSHX913DOpt;
				switch (paramCompoundButton.getId()) {
				case R.id.cb_safe_alarm1:
					targetOpt.setAlV1(paramBoolean);
					break;
				case R.id.cb_safe_alarm2:
					targetOpt.setAlV2(paramBoolean);
					break;
				case R.id.cb_safe_alarm3:
					targetOpt.setAlV3(paramBoolean);
					break;
				case R.id.cb_safe_alarm4:
					targetOpt.setAlV4(paramBoolean);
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
