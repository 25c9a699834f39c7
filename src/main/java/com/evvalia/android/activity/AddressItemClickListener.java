/*
 * When a suggested address is tapped, its text is copied into the search box, stored as the
 * activity's selected address and passed to showSearchStatus.
 */
package com.evvalia.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class AddressItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	final AdressSearchActivity activity;
	
	AddressItemClickListener(AdressSearchActivity searchActivity)
	{
		super();
		activity = searchActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The item is read from the activity's addressList, not from the parent argument, and a
		// null item leaves everything unchanged.
		Object item = activity.addressList.getItemAtPosition(position);
		if (item != null)
		{
			activity.searchTextView.setText(item.toString());
			activity.selectedAddress = item.toString();
			activity.showSearchStatus(activity.selectedAddress);
		}
	}
}
