/*
 * Starts a fresh send task on every submit tap, because one AsyncTask instance can be executed
 * only once.
 */
package com.evvalia.android.dialog;

import android.view.View;

final class CommandPasswordSubmitListener implements 
android.view.View.OnClickListener {
	final CommandPasswordDialog dialog;
	CommandPasswordSubmitListener(CommandPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		new CommandPasswordTask(dialog).execute();
	}
}
