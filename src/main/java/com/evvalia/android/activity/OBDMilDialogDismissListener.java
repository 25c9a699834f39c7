/*
 * Dialog button listener for the MIL list screen whose onClick body is empty, so the press
 * triggers nothing here.
 */
package com.evvalia.android.activity;

import android.content.DialogInterface;

final class OBDMilDialogDismissListener implements DialogInterface.OnClickListener {
	final ActivityOBDMilList activity;

	OBDMilDialogDismissListener(ActivityOBDMilList activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
