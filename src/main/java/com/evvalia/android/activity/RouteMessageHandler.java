/*
 * Draws a calculated route on the map of CopyOfgaodeMapActivity when message 2002 arrives and
 * shows a failure toast on 2004. Other codes are ignored.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.amap.api.search.route.Route;
import com.evvalia.android.R;
import com.evvalia.android.maputil.RouteOverlay2;
import com.evvalia.android.maputil.ToastUtil;

final class RouteMessageHandler extends Handler
{
	final CopyOfgaodeMapActivity activity;

	RouteMessageHandler(CopyOfgaodeMapActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		if (msg.what == 2002)
		{
				// Only the first route is drawn. A null or empty list returns without any message
				// to the user.
				if ((this.activity.routes != null) && (this.activity.routes.size() > 0))
				{
					this.activity.route = ((Route)this.activity.routes.get(0));

					if (this.activity.route != null)
					{
						// The previous route comes off the map before the new one is drawn.
						if (this.activity.locationCache != null)
							this.activity.locationCache.removeFromMap();
						this.activity.locationCache = new RouteOverlay2(this.activity,
								this.activity.map, this.activity.route);
						this.activity.locationCache.addToMap();
						this.activity.mapContainer.setVisibility(View.VISIBLE);
						// Both zoom buttons have their backgrounds reset whenever a route is
						// drawn.
						this.activity.zoomInButton
								.setBackgroundResource(R.drawable.title_btn_drawable);
						this.activity.zoomOutButton
								.setBackgroundResource(R.drawable.title_btn_shape);
					}
				}
				return;

		}
		if (msg.what == 2004)
		{
			ToastUtil.show(this.activity.getApplicationContext(),this.activity.getString(R.string.route_calc_failed));
		}
	}
}
