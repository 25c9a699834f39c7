package com.evvalia.android.activity;

import com.amap.api.maps.model.LatLng;
import com.evvalia.android.config.GlobalConfig;
import com.evvalia.android.net.api.ApiClient;

import java.util.LinkedList;
import java.util.Timer;

/**
 * Background job that downloads a device's track between queryStart and queryEnd. It queues the
 * points and starts TrackMoveTask on refreshTimer every 200 ms.
 */
final class SecondDeviceTrackLoader implements Runnable
{
	final CopyOfgaodeMapActivity1 activity;
	private final String queryStart;
	private final String queryEnd;

	SecondDeviceTrackLoader(CopyOfgaodeMapActivity1 paramCopyOfgaodeMapActivity1, String paramString1, String paramString2)
	{
            this.activity = paramCopyOfgaodeMapActivity1;
            this.queryStart = paramString1;
            this.queryEnd = paramString2;
	}

	public final void run()
	{
            try{

                ApiClient.init();

			// deviceLocation must be set. A null here lands in the catch, which shows the load
			// failure.
			String str2 = GlobalConfig.deviceLocation.getSerialnumber();
			if ((str2 == null) || ("".equals(str2)))
				activity.runOnUiThread(new ShowErrorMessageTask(this));
                else
                {
                        // An existing queue is reused, so leftover points play before the new
                        // ones.
                        if (this.activity.pendingPoints == null)
                                this.activity.pendingPoints = new LinkedList();
                        String str3 = ApiClient.getTrackData(str2,
                                        this.queryStart, this.queryEnd);

				if (str3 != null && !str3.equals("")) {
					// each record is "x,x,lat,lng,..." separated by ';'
					String[] arrayOfString1 = str3.split(";");
					// Fields 2 and 3 are read as latitude and longitude. A short record or an
					// unparsable number throws: no timer starts, and none of this load's points are
					// queued.
					LinkedList<LatLng> loaded = new LinkedList<LatLng>();
					for (int i1 = 0; i1 < arrayOfString1.length; i1++) {
						String[] arrayOfString2 = arrayOfString1[i1]
								.split(",");
						double d1 = Double.parseDouble(arrayOfString2[2]);
						double d2 = Double.parseDouble(arrayOfString2[3]);
						LatLng localLatLng = new LatLng(d1, d2);
						loaded.offer(localLatLng);
					}
					this.activity.pendingPoints.addAll(loaded);
					this.activity.refreshTimer = new Timer();
					TrackMoveTask localTrackMoveTask = new TrackMoveTask(
							this);
					// The first tick runs at once, then every 200 ms; 50 points take about 10 s.
					this.activity.refreshTimer.schedule(localTrackMoveTask, 0L,
							200L);
				} else {
					// A null or empty response posts ShowStatusMessageTask and starts no timer.
					this.activity.runOnUiThread(new ShowStatusMessageTask(this));
				}
                }
                }catch (Exception localException){
                	final String failure = this.activity.getResources().getString(R.string.request_data_failure);
                	this.activity.runOnUiThread(new Runnable() {
                		public void run() {
                			activity.showToast(failure);
                		}
                	});
                }finally {
            		// Runs on every path, including after exceptions.
            		this.activity.runOnUiThread(new SecondDismissLoadingDialogRunnable(this));
            	}
	}
        }
