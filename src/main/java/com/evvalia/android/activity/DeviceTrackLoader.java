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

	DeviceTrackLoader(CopyOfgaodeMapActivity activity,
			String queryStart, String queryEnd) {
		this.activity = activity;
		this.queryStart = queryStart;
		this.queryEnd = queryEnd;
	}

	public final void run() {
		try {

			ApiClient.init();

			// deviceLocation must be set. A null here lands in the catch, which shows the load
			// failure.
			String serialNumber = GlobalConfig.deviceLocation.getSerialnumber();
			if ((serialNumber == null) || ("".equals(serialNumber)))
				activity.runOnUiThread(new ShowLoadFailureRunnable(this));
			else {
				// An existing queue is reused, so points left from an earlier load play before the
				// new ones.
				if (activity.pendingPoints == null)
					activity.pendingPoints = new LinkedList();
				String response = ApiClient.getTrackData(serialNumber, this.queryStart, this.queryEnd);

				// A null or empty response shows the empty-data toast and starts no timer.
				if ((response == null) || (response.equals(""))) {
					activity.runOnUiThread(new ShowLoadEmptyRunnable(this));
				} else {
					// each record is "x,x,lat,lng,..." separated by ';'
					String[] records = response.split(";");
					// Fields 2 and 3 are read as latitude and longitude. A record with fewer than
					// four fields, or an unparsable number, throws and aborts the load with the
					// failure toast: no timer starts, and none of this load's points are queued.
					LinkedList<LatLng> loaded = new LinkedList<LatLng>();
					for (int i = 0; i < records.length; i++) {
						String[] fields = records[i].split(",");
						double lat = Double.parseDouble(fields[2]);
						double lng = Double.parseDouble(fields[3]);
						loaded.offer(new LatLng(lat, lng));
					}
					activity.pendingPoints.addAll(loaded);
					activity.timer = new Timer();
					TrackPlaybackTimerTask playbackTask = new TrackPlaybackTimerTask(
							this);
					// The first tick runs at once, then one point per 200 ms; for example, 50
					// points play in about 10 s.
					activity.timer.schedule(playbackTask, 0L,
							200L);
				}
			}
		} catch (Exception e) {
			activity.runOnUiThread(new ShowLoadFailureRunnable(this));
		} finally {
			// Runs on every path, including after exceptions.
			activity.runOnUiThread(new DismissLoadingDialogRunnable(this));
		}
	}

}
