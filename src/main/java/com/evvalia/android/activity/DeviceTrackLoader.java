package com.evvalia.android.activity;

import com.amap.api.maps.model.LatLng;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.LinkedList;
import java.util.Timer;

/**
 * Background job that downloads a device's track between queryStart and queryEnd. It queues the
 * points and starts a 200 ms playback timer.
 */
final class DeviceTrackLoader implements Runnable {
	final CopyOfgaodeMapActivity activity;
	private final String queryStart;
	private final String queryEnd;

	DeviceTrackLoader(CopyOfgaodeMapActivity paramCopyOfgaodeMapActivity,
			String paramString1, String paramString2) {
		this.activity = paramCopyOfgaodeMapActivity;
		this.queryStart = paramString1;
		this.queryEnd = paramString2;
	}

	public final void run() {
		try {

			ApiClient.init();

			// deviceLocation must be set. A null here lands in the catch, which shows the load
			// failure.
			String str2 = GlobalConfig.deviceLocation.getSerialnumber();
			if ((str2 == null) || ("".equals(str2)))
				activity.runOnUiThread(new ShowLoadFailureRunnable(this));
			else {
				// An existing queue is reused, so points left from an earlier load play before the
				// new ones.
				if (activity.pendingPoints == null)
					activity.pendingPoints = new LinkedList();
				String str3 = ApiClient.getTrackData(str2, this.queryStart, this.queryEnd);

				// A null or empty response shows the empty-data toast and starts no timer.
				if ((str3 == null) || (str3.equals(""))) {
					activity.runOnUiThread(new ShowLoadEmptyRunnable(this));
				} else {
					// each record is "x,x,lat,lng,..." separated by ';'
					String[] arrayOfString1 = str3.split(";");
					// Fields 2 and 3 are read as latitude and longitude. A record with fewer than
					// four fields, or an unparsable number, throws and aborts the load with the
					// failure toast: no timer starts, and none of this load's points are queued.
					LinkedList<LatLng> loaded = new LinkedList<LatLng>();
					for (int i1 = 0; i1 < arrayOfString1.length; i1++) {
						String[] arrayOfString2 = arrayOfString1[i1].split(",");
						double d1 = Double.parseDouble(arrayOfString2[2]);
						double d2 = Double.parseDouble(arrayOfString2[3]);
						LatLng localLatLng = new LatLng(d1, d2);
						loaded.offer(localLatLng);
					}
					activity.pendingPoints.addAll(loaded);
					activity.timer = new Timer();
					TrackPlaybackTimerTask localTrackPlaybackTimerTask;
					localTrackPlaybackTimerTask = new TrackPlaybackTimerTask(
							this);
					// The first tick runs at once, then one point per 200 ms; for example, 50
					// points play in about 10 s.
					activity.timer.schedule(localTrackPlaybackTimerTask, 0L,
							200L);
				}
			}
		} catch (Exception localException) {
			activity.runOnUiThread(new ShowLoadFailureRunnable(this));
		} finally {
			// Runs on every path, including after exceptions.
			activity.runOnUiThread(new DismissLoadingDialogRunnable(this));
		}
	}

}
