/*
 * Lists User entries in the departure chooser row layout, showing each as its login name followed
 * by its username in parentheses.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.entity.User;

import java.util.List;

public final class UserListAdapter extends BaseAdapter {

	private List<User> users;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * The constructor only keeps the context; the inflater is created in setUsers.
	 */
	public UserListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Must be called before the list is shown: getCount reads users and getView uses the inflater,
	 * and both stay null until then.
	 */
	public final void setUsers(List<User> users) {
		this.users = users;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return users.size();
	}

	@Override
	public final Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		UserViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(
							R.layout.setting_menu_departure_chooser_list_item,
							null);
			holder = new UserViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.lblName);
			convertView.setTag(holder);
		} else {
			holder = (UserViewHolder) convertView.getTag();
		}

		User user = users.get(position);
		if (user != null) {
			// For example, login name driver01 and username Fleet A give driver01(Fleet A).
			holder.nameView.setText(new StringBuilder(String.valueOf(user.getLoginName()))
					.append("(").append(user.getUsername()).append(")")
					.toString());
		}

		return convertView;
	}

}
