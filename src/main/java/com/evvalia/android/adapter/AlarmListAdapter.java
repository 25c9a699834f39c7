/*
 * Shows a list of Repo_Alarm entries, one row each with a formatted title and GPS time, and
 * recycles row views through AlarmViewHolder.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.entity.Repo_Alarm;
import com.evvalia.andriod.common.DateFormatter;

import java.util.List;

/*
 * The adapter class of the alarm list
 */
public final class AlarmListAdapter extends BaseAdapter {

	private List<Repo_Alarm> alarms = null;
	private Context context;

	public AlarmListAdapter(Context context, List<Repo_Alarm> alarms) {
		this.context = context;
		this.alarms = alarms;
	}

	@Override
	public final int getCount() {
		// A null list shows as empty, so getView is never asked for a row.
		return (alarms != null) ? alarms.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return (alarms != null) ? alarms.get(position) : null;
	}

	@Override
	public final long getItemId(int position) {
		// Ids are list positions, so they change whenever the list is replaced.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);

		AlarmViewHolder holder;
		// Views are looked up only once per inflated row; recycled rows get their holder back from
		// the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.menu_alarmlist_list_item, null);
			holder = new AlarmViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.alarm_title);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.alarm_time);
			convertView.setTag(holder);
		} else {
			holder = (AlarmViewHolder) convertView.getTag();
		}

		Repo_Alarm alarm = alarms.get(position);
		if (alarm != null) {
			// The alarm_title resource is a format pattern, and the alarm's type string fills its
			// placeholder.
			String title = String.format(
					context.getString(R.string.alarm_title),
					alarm.getAlarmTypeStr());
			holder.titleView.setText(title);

			holder.timeView.setText(DateFormatter.formatTime(alarm
					.getGpsTime()));
		}

		return convertView;
	}

}
