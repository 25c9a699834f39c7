/*
 * Turns speed upload result codes, delivered as message.what, into long toasts built from the
 * activity's resource strings. Codes other than 0 and 1 show nothing.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evvalia.android.R;

final class SpeedMessageHandler extends Handler
{
	final DRS_SelectSpeedActivity1 activity;
	
	SpeedMessageHandler(final DRS_SelectSpeedActivity1 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) 
	{
		switch(message.what)
		{
			// 0 follows a successful save and 1 a failed one.
			case 0:
				Toast.makeText(this.activity.getApplicationContext(), 
						this.activity.getResourceString(R.string.drs_02013), 
						Toast.LENGTH_LONG).show();
				break;
			case 1:
				Toast.makeText(this.activity.getApplicationContext(), 
						this.activity.getResourceString(R.string.command_failed_string), 
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
		}
	}
}
