/*
 * Feeds an expandable list of driving records, with one group per day label and that day's trips
 * as its children. Group labels and child lists are parallel, so groups.get(i) heads
 * children.get(i). Each child row shows start and end times and addresses, a duration in minutes,
 * a mileage from the difference of the V041 readings and a fuel use from the difference of the
 * V043 readings.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.entity.DriverRecord;
import com.evvalia.andriod.common.DateFormatter;
import com.evvalia.andriod.common.DurationUnit;

import java.util.ArrayList;
import java.util.List;

/*
 * The adapter class of the driving record list, grouped by day
 */
public final class DriverRecordAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;

	private List<String> groups;

	/**
	 * The outer index is the group position and the inner index the child position; its outer size
	 * must match groups.
	 */
	private ArrayList<ArrayList<DriverRecord>> children;

	private Context context;

	public DriverRecordAdapter(Context context, ArrayList<String> groups,
			ArrayList<ArrayList<DriverRecord>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		DriverRecordViewHolder holder;
		// A child row is inflated and its seven views looked up only when no recycled view is
		// offered.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.menu_drecord_list_item_child, null);
			holder = new DriverRecordViewHolder(this);
			holder.startTimeView = (TextView) convertView
					.findViewById(R.id.startTime);

			holder.endTimeView = (TextView) convertView
					.findViewById(R.id.endTime);

			holder.startAddressView = (TextView) convertView
					.findViewById(R.id.startAddress);

			holder.endAddressView = (TextView) convertView
					.findViewById(R.id.endAddress);

			holder.durationView = (TextView) convertView
					.findViewById(R.id.duration);

			holder.mileageView = (TextView) convertView
					.findViewById(R.id.mileage);

			holder.fuelView = (TextView) convertView.findViewById(R.id.fuel);

			convertView.setTag(holder);
		} else {
			holder = (DriverRecordViewHolder) convertView.getTag();
		}
		
		if (children != null) {
			DriverRecord record = children.get(groupPosition).get(childPosition);
			if (record != null) {

				holder.startTimeView.setText(DateFormatter
						.formatTime(record.getStartTime()));

				holder.endTimeView.setText(DateFormatter
						.formatTime(record.getEndTime()));

				// String.valueOf shows a null start address as the text null instead of throwing.
				holder.startAddressView.setText(new StringBuilder(
						String.valueOf(record.getStartLocation()
								.getAddress())).toString());

				holder.endAddressView.setText(record.getEndLocation()
						.getAddress());

				// 行车时间计算
				String timeMinutes = DateFormatter.formatDuration(
						record.getStartTime(), record.getEndTime(), DurationUnit.Minute);

				holder.durationView.setText(timeMinutes);

				// 里程计算
				Double endMile = 0.0, startMile = 0.0;
				// A reading counts only when it is non-empty and not the literal text null;
				// otherwise it stays 0.0.
				if (!TextUtils.isEmpty(record.getEndObdInfo().getV041()))// 结束位置
				// 里程
				{
					if (!"null"
							.equals(record.getEndObdInfo().getV041()))// 结束位置里程
					// 有值
					{
						endMile = Double.parseDouble(record
								.getEndObdInfo().getV041());
					}
				}
				if (!TextUtils.isEmpty(record.getStartObdInfo()
						.getV041()))// 开始位置里程
				{
					if (!"null"
							.equals(record.getStartObdInfo().getV041()))// 开始位置里程
					// 有值
					{
						startMile = Double.parseDouble(record
								.getStartObdInfo().getV041());
					}
				}
				// Mileage is end minus start followed by the kilometre unit; for example 1200.5
				// and 1180.0 give 20.5公里.
				String mileage = (endMile - startMile) + "公里";
				// 初始化控件文字
				holder.mileageView.setText(mileage);

				// 油量计算 开始与结束位置 油量
				Double startFuel = 0.0, endFuel = 0.0;
				// Fuel readings follow the same empty and null-text rules as the V041 readings.
				if (!TextUtils.isEmpty(record.getStartObdInfo().getV043()))// 开始油量
				{
					if (!"null".equals(record.getStartObdInfo().getV043()))// 开始位置油量
					// 有值
					{
						startFuel = Double.parseDouble(record.getStartObdInfo().getV043());
					}
				}
				if (!TextUtils.isEmpty(record.getEndObdInfo().getV043()))// 结束油量
				{
					if (!"null".equals(record.getEndObdInfo().getV043()))// 结束位置油量
					// 有值
					{
						endFuel = Double.parseDouble(record.getEndObdInfo().getV043());
					}
				}
				String fuel = "1升以内";
				// Fuel used is start minus end. Under 1 the fixed 1升以内 label stays, otherwise the
				// value is shown, so 40.5 and 38.0 give 2.5升 while 40.5 and 40.0 keep the label.
				if (!(startFuel - endFuel < 1)) {
					fuel = (startFuel - endFuel) + "升";
				}
				holder.fuelView.setText(fuel);
			}
		}
		
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// Child counts come straight from the nested list, so every group index needs a child
		// list.
		return children.get(groupPosition).size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		// Group rows are inflated afresh on every call and the offered convertView is ignored, so
		// no group view is recycled.
		convertView = inflater
				.inflate(R.layout.menu_drecord_list_item_day, null);
		GroupViewHolder holder = new GroupViewHolder(this);
		holder.groupNameView = (TextView) convertView
				.findViewById(R.id.trips_day);

		if (groups != null) {
			String group = groups.get(groupPosition);
			holder.groupNameView.setText(group);
		}
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		// Ids are positions, so they are declared unstable.
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
