/*
 * Shows each MKRoutePlan from a Baidu map route search as a row with its distance in kilometres,
 * its travel time in hours and minutes, and one summary text shared by all rows. Row views are
 * recycled through RoutePlanViewHolder.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKRoutePlan;
import com.evvalia.android.R;

import java.util.List;

/*
 * The adapter class of the route plan list
 */
	public final class RoutePlanAdapter extends BaseAdapter {
		private List<MKRoutePlan> plans;
		private Context context;
		private LayoutInflater inflater;
		/**
		 * Every row shows this same summary.
		 */
		private  CharSequence summary= null;

		public RoutePlanAdapter(Context context, List<MKRoutePlan> plans,
				String summary) {
			this.context = context;
			this.plans = plans;
			this.summary = summary;
			
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public final int getCount() {
			// The plan list must not be null, as the count reads its size directly.
			return plans.size();
		}

		@Override
		public final Object getItem(int position) {
			return plans.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {

			RoutePlanViewHolder holder;
			if (convertView == null) {
				convertView = inflater
						.inflate(
								R.layout.menu_map_routeplan_list_item,null);
				holder = new RoutePlanViewHolder(this);
				holder.iconView = (ImageView) convertView.findViewById(R.id.map_route_icon);
				holder.distanceView = (TextView) convertView.findViewById(R.id.map_route_dis);
				holder.timeView = (TextView) convertView.findViewById(R.id.map_route_time);
				holder.summaryView = (TextView) convertView.findViewById(R.id.map_route_sum);
				convertView.setTag(holder);
			} else {
				holder = (RoutePlanViewHolder) convertView.getTag();
			}

			MKRoutePlan plan = plans.get(position);
			if (plan != null) {
				int iDist = plan.getDistance();
				
				// The distance is divided by 1000 as a double, so 12345 shows as 12.345 followed
				// by the kilometre unit.
				holder.distanceView.setText(new StringBuilder(String.valueOf(context.getString(R.string.car_distance)))
				.append(new StringBuilder(String.valueOf((double) iDist / 1000)).append("千米").toString()).toString());
				
				int iTime = plan.getTime();
				// The time is split as seconds: 5430 gives 1 hour and (5430 - 3600) / 60 = 30
				// minutes; leftover seconds are dropped by integer division.
				int iHour = iTime / 60 / 60; //小时
				int iMin = (iTime - iHour * 3600) / 60; //约分
				
				// The hour part is left out when it is zero, so 1500 shows only as 25分钟.
				holder.timeView.setText(new StringBuilder(String.valueOf(context.getString(R.string.car_time)))
				.append(new StringBuilder(String.valueOf(iHour > 0 ? iHour + "小时" : "")).append(iMin + "分钟")
				.toString()).toString());
				
				holder.summaryView.setText(summary);
			}

			return convertView;
		}

	}
