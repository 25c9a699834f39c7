/*
 * Lists UserMessageQuery messages as a conversation, inflating a received layout for messages
 * whose isFrom is true and a sent layout otherwise. Only the message text is bound to each row.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.entity.UserMessageQuery;

import java.util.List;

public final class MessageListAdapter extends BaseAdapter {

	private List<UserMessageQuery> messages;
	private Context context;

	public MessageListAdapter(Context context, List<UserMessageQuery> messages) {
		super();
		this.messages = messages;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The list passed in must not be null; no method here checks it.
		return messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Received and sent rows have their own layouts, so a row is only recycled for its own direction.
	 */
	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		// Type 0 marks received messages and 1 sent ones, and the value must stay within the two
		// types declared above.
		return messages.get(position).isFrom() ? 0 : 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		UserMessageQuery message = messages.get(position);

		View view = null;
		MessageViewHolder holder;

		if (convertView == null) {

			// The layout chosen here matches the view type, so the recycled view offered later for
			// this position has the same direction.
			if (message.isFrom()) {
				view = LayoutInflater.from(context).inflate(
						R.layout.map_user_msg_list_item_receive, null);
			} else {
				view = LayoutInflater.from(context).inflate(
						R.layout.map_user_msg_list_item_send, null);
			}

			// Only the content view is cached, as it is the single view bound.
			holder = new MessageViewHolder(this);
			
			holder.contentView = (TextView) view
					.findViewById(R.id.lblMessageContent);
			view.setTag(holder);
		} else {
			// A recycled row of the same direction reuses the content view cached when it was inflated.
			holder = (MessageViewHolder) convertView.getTag();
			view = convertView;
		}

		if (message != null) {
			
			holder.contentView.setText(message.getContext());

		}

		return view;
	}

}
