/*
 * Handles taps on the map control buttons of CopyOfgaodeMapActivity. Two buttons send device
 * commands, one switches the map type, one calls startRefreshTimer and one opens
 * ActivityDriverRecord.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;

import com.evvalia.android.R;

final class MapControlClickListener implements View.OnClickListener
{
	final CopyOfgaodeMapActivity activity;

	MapControlClickListener(CopyOfgaodeMapActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		switch (view.getId())
		{
                case R.id.mapctrole_bt_position:
                        activity.sendCommand("SheFang");
                break;
                case R.id.mapctrole_bt_chefang:
                        activity.sendCommand("CheFang");
                        // Only the CheFang command is followed by a redraw of the device.
                        activity.redrawDevice();
                break;
                case R.id.mapctrole_bt_satellite:
                        // Any type other than 2, not just 1, switches to 2; only 2 switches back
                        // to 1.
                        if (activity.map.getMapType() == 2) {
                                activity.map.setMapType(1);
                        } else {
                                activity.map.setMapType(2);
                        }
                break;
                case R.id.mapctrole_bt_refresh:
                        this.activity.startRefreshTimer();
                break;
                case R.id.mapctrole_bt_query:
                                // The intent is built from the application context, not the
                                // activity.
                                Intent intent = new Intent(activity.getApplicationContext(), ActivityDriverRecord.class);
                                activity.startActivity(intent);
                break;
                default:
                break;
		}
		// the layer popup closes after every click
		this.activity.layerPopup.dismiss();
	}
}
