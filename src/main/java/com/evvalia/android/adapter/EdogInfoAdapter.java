/*
 * Lists EDOGData items in the driver-info row layout, showing a name plus latitude, longitude and
 * speed, each prefixed by a string resource label. Items are set after construction, and rows are
 * recycled through EdogInfoViewHolder.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.entity.EDOGData;

import java.util.List;

/*
 * The adapter class of the driver info list
 */
public final class EdogInfoAdapter extends BaseAdapter {

	private List<EDOGData> items;
	private Context context;
	private LayoutInflater inflater;

	public EdogInfoAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Only swaps the list; a shown list refreshes once notifyDataSetChanged is called.
	 */
	public final void setItems(List<EDOGData> items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		// Until setItems is called the list is null and the adapter reports no rows.
		return (items != null) ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return (items != null) ? items.get(position) : 0;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		EdogInfoViewHolder holder;
		// The four views are looked up once per inflated row and later come back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.menu_driver_info_list_item, null);
			holder = new EdogInfoViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.driver_name);
			holder.latView = (TextView) convertView.findViewById(R.id.lat);
			holder.lngView = (TextView) convertView.findViewById(R.id.lng);
			holder.speedView = (TextView) convertView
					.findViewById(R.id.route_speed);
			convertView
					.setTag(holder);
		} else {
			holder = (EdogInfoViewHolder) convertView.getTag();
		}

		if(items!=null)
		{
			EDOGData item = items.get(position);
			if (item != null) {
				// Each coordinate row is the resource label with the raw value appended, for
				// example the lat label followed by 31.23.
				holder.latView.setText(new StringBuilder(
						String.valueOf(context.getString(R.string.lat))).append(item.getLat()).toString());
										
				// String.valueOf shows a null name as the text null.
				holder.nameView.setText(new StringBuilder(
						String.valueOf(item.getName())).toString());
									
				holder.lngView.setText(new StringBuilder(
						String.valueOf(context.getString(R.string.lng)))
						.append(item.getLng()).toString());
										
				holder.speedView.setText(new StringBuilder(
						String.valueOf(context.getString(R.string.speed)))
						.append(item.getSpeed()).toString());
			}
		}

		return convertView;
	}

}
