/*
 * Fetches a device's track between two query times for CopyOfgaodeMapActivity1 and hands the
 * points to a repeating TrackMoveTask. A missing serial number and an empty response each post
 * their own message task, and any exception posts the request-failure toast. Every run ends by
 * dismissing the progress dialog on the UI thread.
 */
package com.evvalia.android.activity;

import com.amap.api.maps.model.LatLng;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.LinkedList;
import java.util.Timer;

final class SecondDeviceTrackLoader implements Runnable
{
	final CopyOfgaodeMapActivity1 activity;
	private final String queryStart;
	private final String queryEnd;

	SecondDeviceTrackLoader(CopyOfgaodeMapActivity1 activity, String queryStart, String queryEnd)
	{
            this.activity = activity;
            this.queryStart = queryStart;
            this.queryEnd = queryEnd;
	}

	public final void run()
	{
            try{

                ApiClient.init();

			// deviceLocation must be set. A null here lands in the catch, which shows the load
			// failure.
			String serial = GlobalConfig.deviceLocation.getSerialnumber();
			if ((serial == null) || ("".equals(serial)))
				activity.runOnUiThread(new ShowErrorMessageTask(this));
                else
                {
                        // pendingPoints is created once and then shared, so the points of a new
                        // load queue up behind any that have not yet been played.
                        if (this.activity.pendingPoints == null)
                                this.activity.pendingPoints = new LinkedList();
                        String response = ApiClient.getTrackData(serial,
                                        this.queryStart, this.queryEnd);

				if (response != null && !response.equals("")) {
					// each record is "x,x,lat,lng,..." separated by ';'
					String[] records = response.split(";");
					// Fields 2 and 3 are read as latitude and longitude. A short record or an
					// unparsable number throws: no timer starts, and none of this load's points are
					// queued.
					LinkedList<LatLng> loaded = new LinkedList<LatLng>();
					// For the response "a,b,22.5,114.1;c,d,22.6,114.2" the loop queues
					// LatLng(22.5, 114.1) and then LatLng(22.6, 114.2).
					for (int i = 0; i < records.length; i++) {
						String[] fields = records[i]
								.split(",");
						double lat = Double.parseDouble(fields[2]);
						double lng = Double.parseDouble(fields[3]);
						loaded.offer(new LatLng(lat, lng));
					}
					this.activity.pendingPoints.addAll(loaded);
					// Each successful load stores a fresh Timer in refreshTimer, and this method
					// does not cancel one already held there. Its TrackMoveTask starts at once and
					// repeats every 200 ms.
					this.activity.refreshTimer = new Timer();
					TrackMoveTask moveTask = new TrackMoveTask(
							this);
					this.activity.refreshTimer.schedule(moveTask, 0L,
							200L);
				} else {
					this.activity.runOnUiThread(new ShowStatusMessageTask(this));
				}
                }
                }catch (Exception e){
                	final String failure = this.activity.getResources().getString(R.string.request_data_failure);
                	this.activity.runOnUiThread(new Runnable() {
                		public void run() {
                			activity.showToast(failure);
                		}
                	});
                }finally {
            		this.activity.runOnUiThread(new SecondDismissLoadingDialogRunnable(this));
            	}
	}
        }
