/*
 * Closes the owning password dialog when its close icon is tapped, sending nothing to the server.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class CommandPasswordCloseListener implements
android.view.View.OnClickListener {
	final CommandPasswordDialog dialog;

	CommandPasswordCloseListener(CommandPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
