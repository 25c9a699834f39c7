/*
 * Handles a tap on a row of the device list. It stores the chosen row as the globally selected
 * device location, then opens the next screen. A static flag on the list activity picks either the
 * safe-setting screen, which closes the list, or the OBD detail screen.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvalia.android.config.GlobalConfig;

final class DeviceItemClickListener4 implements AdapterView.OnItemClickListener {

		private final OBDDevicelistActivity activity;
		
		DeviceItemClickListener4(final OBDDevicelistActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(
				AdapterView<?> parent,   
                View view,   
                int position,   
                long id) {
			
			// The position is shifted down by one, so position 0 is not treated as a data row; for
			// example, tapping position 3 selects row index 2.
			GlobalConfig.deviceLocation = activity.deviceSet.getRows().get(position-1);
			
			Intent intent;
			if(OBDDevicelistActivity.titleOverride) {
				
				intent = new Intent(activity.getApplicationContext(), ActivitySafeSetting.class);
				activity.startActivityWithAnim(intent);
				
				// Finishing removes the list from the back stack, so Back from the settings screen
				// does not come back here.
				activity.finish();
			} else {
				
				intent = new Intent(activity.getApplicationContext(), SHX913SHX913ODBActivity.class);
				activity.startActivityWithAnim(intent);
			}
			
		}
		
	}
