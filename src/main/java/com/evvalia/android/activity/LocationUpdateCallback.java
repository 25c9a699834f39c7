/*
 * Handler callback that fills the main screen from the device and balance data the timer task
 * stored on the activity. It makes the first device the global selection, then shows its name,
 * expiry time, balance and address. It always returns true, so the message counts as handled.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.MobileCartHistore;

final class LocationUpdateCallback  implements Handler.Callback
{
	final MainActivity activity;

	LocationUpdateCallback(MainActivity activity)
	{
		this.activity = activity;
	}

	public final boolean handleMessage(Message message)
	{
		// Missing or empty device data only writes a log line and leaves every text view
		// unchanged.
		if ((this.activity.deviceLocationSet != null) && (this.activity.deviceLocationSet.getRows()!=null) && (this.activity.deviceLocationSet.getRows().size() > 0))
		{
			GlobalConfig.deviceLocation = this.activity.deviceLocationSet.getRows().get(0);
			// When the last activity time is null, the title, status, balance and footer views
			// keep their old text and only a toast is shown.
			if (GlobalConfig.deviceLocation.getLastAcitivtyTime() !=null) {
				this.activity.titleText.setText(new StringBuilder(String.valueOf(this.activity.getString(R.string.current_device_title))).append(GlobalConfig.deviceLocation.getDeviecName()).toString());
				this.activity.statusText.setText(new StringBuilder(String.valueOf(this.activity.getString(R.string.expire_time_title))).append(GlobalConfig.deviceLocation.getOutTime()).toString());
				// The balance comes from the first history row; with no history, or a null first
				// row, the no-balance text is shown instead.
				if ((this.activity.cartHistorySet != null) && (this.activity.cartHistorySet.getRows()!=null) && (this.activity.cartHistorySet.getRows().size() > 0)) {
					MobileCartHistore value = this.activity.cartHistorySet.getRows().get(0);
					if(value!=null)
						activity.valueText.setText(new StringBuilder(String.valueOf(this.activity.getString(R.string.balance_title))).append(value.getF_Balance()).toString());
					else
						activity.valueText.setText(R.string.no_balance_info);
				}
				else {
					this.activity.valueText.setText(R.string.no_balance_info);
				}

				this.activity.footerText.setText(new StringBuilder(String.valueOf(this.activity.getString(R.string.current_address_title))).append(GlobalConfig.deviceLocation.getAddress()).toString());
			}
			else {
				this.activity.showToast3(this.activity.getString(R.string.device_never_online));
			}
				
			// The address view is updated in both branches above and set to empty text when the
			// device has no address.
			TextView address = (TextView) activity.findViewById(R.id.txt_address_view);
			if(GlobalConfig.deviceLocation.getAddress()!=null){
				address.setText(new StringBuilder(String.valueOf(this.activity.getString(R.string.current_address_title))).append(GlobalConfig.deviceLocation.getAddress()).toString());
			}
			else
				address.setText("");
		}else {
			Log.i(activity.logTag,"没有获取到设备!");
		}
		
		return true;
	}
}
