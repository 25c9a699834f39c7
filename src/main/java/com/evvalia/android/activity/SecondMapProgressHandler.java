package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 0 updates the progress display, 1 shows the left panel and hides the right, and 2 does
 * the reverse.
 */
final class SecondMapProgressHandler extends Handler
{
	final CopyOfgaodeMapActivity1 activity;

	SecondMapProgressHandler(CopyOfgaodeMapActivity1 paramCopyOfgaodeMapActivity1)
	{
		this.activity = paramCopyOfgaodeMapActivity1;
	}

	public final void handleMessage(Message paramMessage)
	{
		switch (paramMessage.what)
		{
		default:
			break;
		case 0:
			if ((this.activity.counter != 0)
					&& (this.activity.trackPoints != null)) {
				// Percentage of counter reached by trackPoints; for example, 30 of 120 gives 25.0.
				// The bar gets the truncated int and the title the float. The zero check guards
				// the division.
				float f2 = (float) this.activity.trackPoints.size() / this.activity.counter * 100.0F;
				this.activity.progressBar.setProgress((int) f2);
				this.activity.titleView.setText("已完成："
						+ f2 + "%");
			}

			break;
		case 1:
			this.activity.leftPanel.setVisibility(View.VISIBLE);
			this.activity.rightPanel.setVisibility(View.GONE);
			break;
		case 2:
			this.activity.leftPanel.setVisibility(View.GONE);
			this.activity.rightPanel.setVisibility(View.VISIBLE);
		}
		super.handleMessage(paramMessage);
	}
}
