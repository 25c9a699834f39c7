/*
 * Handles a tap on the type list and opens the speed selection screen. Before opening it, the code
 * stores the item's label as serialNumber, its position as deviceType, and the current location
 * from LocationHelper in DRS_SelectTypeActivity's static fields.
 */
package com.evvalia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.model.LatLng;
import com.evvalia.andriod.common.LocationHelper;

final class TypeItemClickListener implements AdapterView.OnItemClickListener
{
	final DRS_SelectTypeActivity activity;
	
	TypeItemClickListener(final DRS_SelectTypeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(activity.getApplicationContext(), DRS_SelectSpeedActivity1.class);
		// These static fields are filled before startActivityWithAnim, so they hold the new values
		// when the screen opens.
		DRS_SelectTypeActivity.serialNumber = this.activity.typeItems.get(position).getLabel();
		DRS_SelectTypeActivity.deviceType = position;
		final LatLng latLng = LocationHelper.getLocation(this.activity);
		DRS_SelectTypeActivity.latitude = latLng.latitude;
		DRS_SelectTypeActivity.longitude = latLng.longitude;
		activity.startActivityWithAnim(intent);
	}
}
