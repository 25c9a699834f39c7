/*
 * Closes the owning password dialog when its cancel button is tapped, sending nothing to the
 * server.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class CommandPasswordCancelListener implements 
android.view.View.OnClickListener {
	final CommandPasswordDialog dialog;

	CommandPasswordCancelListener(CommandPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
