/*
 * Binds rows of a message cursor into a fixed list-item layout, filling the id, serial number,
 * title and text views by column name on top of the default column-to-view mapping.
 */
package com.evvalia.android.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.evvalia.android.R;

public final class AlarmCursorAdapter extends SimpleCursorAdapter {

	private Context context;
	private int layoutId;

	public AlarmCursorAdapter(Context context, Cursor c, String[] from,
			int[] to) {
		super(context, R.layout.menu_message_list_item, c, from, to);

		this.context = context;
		this.layoutId = R.layout.menu_message_list_item;
	}

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {

		// The default binding runs first, so the explicit setText calls below win for any view
		// that is also in the to array.
		super.bindView(view, context, cursor);

		int id = cursor.getInt(cursor
				.getColumnIndex("_id"));
		// The row's _id becomes the view id, so a click handler can read it back with getId.
		view.setId(id);

		TextView idView = ((TextView) view.findViewById(R.id.lblMessageId));
		idView.setText(String.valueOf(id));

		String serialNumber = cursor.getString(cursor
				.getColumnIndex("serial_number"));
		TextView sn = ((TextView) view.findViewById(R.id.sn));
		sn.setText(serialNumber);

		String title = cursor
				.getString(cursor
						.getColumnIndex("title"));
		TextView titleView = ((TextView) view.findViewById(R.id.lblTitle));
		titleView.setText(title);

		String description = cursor
				.getString(cursor
						.getColumnIndex("context"));

		TextView contentView = ((TextView) view.findViewById(R.id.txtDesc));
		contentView.setText(description);
	}

}
