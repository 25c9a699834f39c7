/*
 * Hides the map screen's bubble view on click; GONE also frees its layout space, unlike INVISIBLE.
 */
package com.evvalia.android.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class HideInfoViewClickListener implements OnClickListener {
	final FaXianDitu activity;
	HideInfoViewClickListener(final FaXianDitu faXianDitu) {
		super();
		this.activity = faXianDitu;
	}
	@Override
	public final void onClick(View view) {
		this.activity.bubbleView.setVisibility(View.GONE);
	}
}
