/*
 * Shows FeedBack entries as rows with their content and date, and recycles row views through
 * FeedbackViewHolder.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.entity.FeedBack;

import java.util.ArrayList;

/*
 * The adapter class of the feedback list
 */
public final class FeedbackListAdapter extends BaseAdapter {
	
	private ArrayList<FeedBack> feedbacks = null;
	private Context context;
	
	public FeedbackListAdapter(Context context) {
		this.context = context;
		// Starting from an empty list lets getCount work before setFeedbacks is called.
		feedbacks = new ArrayList<FeedBack>();
	}
	
	/**
	 * The list must not be null, since getCount and getItem read it without a check; the caller
	 * triggers any redraw with notifyDataSetChanged.
	 */
	public final void setFeedbacks(ArrayList<FeedBack> feedbacks) {
		this.feedbacks = feedbacks;
	}

	@Override
	public final int getCount() {
		return feedbacks.size();
	}

	@Override
	public final Object getItem(int position) {
		return feedbacks.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		FeedBack item = (FeedBack) getItem(position);
		
		// The inflater is looked up on each call, though it is only used when no recycled row is
		// offered.
		LayoutInflater inflater = LayoutInflater.from(context);

		FeedbackViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.menu_feedback_list_item, null);
			holder = new FeedbackViewHolder(this);
			holder.contentView = (TextView) convertView.findViewById(R.id.lblFeedbackContent);
			holder.dateView = (TextView) convertView.findViewById(R.id.lblMessageDate);
			convertView.setTag(holder);
		} else {
			holder = (FeedbackViewHolder) convertView.getTag();
		}
		
		holder.contentView.setText(item.getContent());
		// Appending an empty string turns the date into text whatever its type, and a null date
		// shows as null.
		holder.dateView.setText(item.getFeedBackDate() + "");

		return convertView;
	}

}
