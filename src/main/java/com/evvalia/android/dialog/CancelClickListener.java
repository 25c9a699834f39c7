/*
 * Click handler that dismisses the InputDialog it was built with, leaving any input unsent.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final InputDialog dialog;

	CancelClickListener(final InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
	}

}
