package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.entity.MobileCartHistore;
import com.evvalia.android.entity.MobileDevicAndLocation;

final class LocationUpdateCallback  implements Handler.Callback
{
	final MainActivity activity;

	LocationUpdateCallback(MainActivity activity)
	{
		this.activity = activity;
	}

	public final boolean handleMessage(Message message)
	{
		if ((this.activity.deviceLocationSet != null) && (this.activity.deviceLocationSet.getRows()!=null) && (this.activity.deviceLocationSet.getRows().size() > 0))
		{
			GlobalConfig.deviceLocation = (MobileDevicAndLocation) this.activity.deviceLocationSet.getRows().get(0);
			if (GlobalConfig.deviceLocation.getLastAcitivtyTime() !=null) {
				this.activity.titleText.setText(new StringBuilder(String.valueOf(this.activity.getString(2131361877))).append(GlobalConfig.deviceLocation.getDeviecName()).toString());
				this.activity.statusText.setText(new StringBuilder(String.valueOf(this.activity.getString(2131362208))).append(GlobalConfig.deviceLocation.getOutTime()).toString());
				if ((this.activity.cartHistorySet != null) && (this.activity.cartHistorySet.getRows()!=null) && (this.activity.cartHistorySet.getRows().size() > 0)) {
					MobileCartHistore value = (MobileCartHistore) this.activity.cartHistorySet.getRows().get(0);
					if(value!=null)
						activity.valueText.setText(new StringBuilder(String.valueOf(this.activity.getString(2131362210))).append(value.getF_Balance()).toString());
					else
						activity.valueText.setText(2131362211);
				}
				else {
					this.activity.valueText.setText(2131362211);
				}

				this.activity.footerText.setText(new StringBuilder(String.valueOf(this.activity.getString(2131362209))).append(GlobalConfig.deviceLocation.getAddress()).toString());
			}
			else {
				this.activity.showToast3(this.activity.getString(2131361891));
			}
				
			TextView address = (TextView) activity.findViewById(R.id.txt_address_view);
			if(GlobalConfig.deviceLocation.getAddress()!=null){
				address.setText(new StringBuilder(String.valueOf(this.activity.getString(2131362209))).append(GlobalConfig.deviceLocation.getAddress()).toString());
			}
			else
				address.setText("");
		}else {
			Log.i(activity.logTag,"没有获取到设备!");
		}
		
		return true;
	}
}
