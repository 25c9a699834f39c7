/*
 * Handles route search results for the map screen. Code 2002 draws the first route found,
 * replacing any earlier overlay, and shows the step bar. Code 2004 shows a failure toast, and
 * other codes are ignored.
 */
package com.evvalia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.amap.api.search.route.Route;
import com.evvalia.android.maputil.RouteOverlay2;
import com.evvalia.android.maputil.ToastUtil;

final class RouteHandler extends Handler
{
	final GaodeMapLocationActivity activity;

	RouteHandler(GaodeMapLocationActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		if (msg.what == 2002)
		{
			if ((this.activity.routes != null) && (this.activity.routes.size() > 0))
			{
				this.activity.route = ((Route)this.activity.routes.get(0));
				if (this.activity.route != null)
				{
					// The old overlay is removed first so that two routes are never drawn at once.
					if (this.activity.mapHolder != null)
						this.activity.mapHolder.removeFromMap();
					this.activity.mapHolder = new RouteOverlay2(this.activity, this.activity.aMap,this.activity.route);
					this.activity.mapHolder.addToMap();
					this.activity.layoutBottom.setVisibility(View.VISIBLE);
					// The step buttons are reset as for the start of a route: back is disabled and
					// forward is enabled.
					this.activity.btnStart.setBackgroundResource(R.drawable.btn_prev_step_disabled);
					this.activity.btnEnd.setBackgroundResource(R.drawable.btn_next_step);
				}
			}
		}
		else if (msg.what == 2004) {
			ToastUtil.show(activity.getApplicationContext(), "获取路线失败，暂不支持跨市路线获取");
		}
	}
}
