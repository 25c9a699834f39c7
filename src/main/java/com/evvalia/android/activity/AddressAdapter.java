/*
 * Feeds a list of address strings into a list view as one addr_item row per string. Rows are
 * recycled through an AddressViewHolder kept in the view's tag, so refilling a row only sets its
 * label text.
 */
package com.evvalia.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

final class AddressAdapter extends BaseAdapter
{

	private ArrayList items;
	final AdressSearchActivity activity;
	
	
	public AddressAdapter(AdressSearchActivity searchActivity, ArrayList list)
	{
		super();
		activity = searchActivity;
		items = list;
	}

	@Override
	public final int getCount()
	{
		// A null list counts as zero rows, so the list view draws nothing instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return items.get(i);
	}

	@Override
	public final long getItemId(int i)
	{
		return 0L;
	}

	@Override
	public final View getView(int i, View view, ViewGroup parent)
	{
		String s = (String)items.get(i);
		View itemView;
		AddressViewHolder holder;
		// A view that is missing or not a LinearLayout is not treated as one of these rows, so a
		// fresh row is inflated and tagged with a new holder.
		if (view == null || !(view instanceof LinearLayout))
		{
			itemView = View.inflate(activity.getApplicationContext(), R.layout.addr_item, null);
			holder = new AddressViewHolder();
			holder.label = (TextView)itemView.findViewById(R.id.text_view);
			itemView.setTag(holder);
		} else
		{
			itemView = view;
			holder = (AddressViewHolder)view.getTag();
		}
		holder.label.setText(s);
		return itemView;
	}
}
