/*
 * Handles search messages for the navigation input screen. On 2000 and 2001 it reads page 1 of the
 * activity's start or end POI result and offers it in a PoiResultDialog, with a no-result toast as
 * the fallback. On 2004 it shows the text in msg.obj. Other codes are ignored and leave the
 * progress dialog open.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;
import com.evvalia.android.R;
import com.evvalia.android.ui.PoiResultDialog;

import java.util.List;

final class NavigationPoiHandler extends Handler
{
	final ActivityAmapNavigationInput activity;

	NavigationPoiHandler(ActivityAmapNavigationInput activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		List<PoiItem> pois;
		if (msg.what == 2000)
		{
			this.activity.progressDialog.dismiss();
			try
			{

				// A null result and an empty or null first page both end in the no-result toast.
				if (this.activity.startResult != null)
				{
					pois = this.activity.startResult.getPage(1);
					if ((pois != null) && (pois.size() > 0)) {
						PoiResultDialog dialog = new PoiResultDialog(
								this.activity, pois);
						dialog
								.setTitle(this.activity
										.getString(R.string.select_start_point));
						dialog.show();
						dialog
								.setOnPoiSelectListener(new MapPoiSelectListener(this));
						// Returning here is what skips the no-result toast below.
						return;
					}
				}
				this.activity.showToastRes(R.string.msg_no_result);
			}
			catch (AMapException e)
			{
				// An AMapException from getPage shows its text, as message 2004 does.
				e.printStackTrace();
				this.activity.showToast(e.getErrorMessage());
			}
		}
		else if (msg.what == 2001)
		{
			this.activity.progressDialog.dismiss();
			try
			{
				if (this.activity.endResult != null)
				{
					pois = this.activity.endResult.getPage(1);
					if ((pois != null) && (pois.size() > 0)) {
						PoiResultDialog dialog = new PoiResultDialog(
								this.activity, pois);
						dialog
								.setTitle(this.activity
										.getString(R.string.select_end_point));
						dialog.show();
						// Picks for the end point go to PoiItemSelectListener, while picks for the
						// start point go to MapPoiSelectListener.
						dialog.setOnPoiSelectListener(new PoiItemSelectListener(this));
						return;
					}
				}
				this.activity.showToastRes(R.string.msg_no_result);
			}
			catch (AMapException e1)
			{
				e1.printStackTrace();
				this.activity.showToast(e1.getErrorMessage());
			}
		}
		else if (msg.what == 2004)
		{
			this.activity.progressDialog.dismiss();
			// msg.obj must be a String for this cast to succeed.
			this.activity.showToast((String) msg.obj);
		}
	}
}
