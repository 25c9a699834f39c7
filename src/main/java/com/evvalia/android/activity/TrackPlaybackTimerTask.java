/*
 * Plays back a loaded track one point per tick on the Timer that DeviceTrackLoader schedules to
 * start at once and repeat every 200 ms. Each tick takes the next point from pendingPoints, moves
 * the device marker and camera there and extends the red trail line. It sends progressHandler
 * message 1 before this work and message 0 after it. Once the queue is empty it sends message 2
 * and cancels the timer.
 */
package com.evvalia.android.activity;

import android.graphics.Color;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

import java.util.TimerTask;

final class TrackPlaybackTimerTask extends TimerTask
{
	final DeviceTrackLoader loader;

	TrackPlaybackTimerTask(DeviceTrackLoader loader)
	{
		this.loader = loader;
	}

	public final void run()
	{
            	if (this.loader.activity.pendingPoints.size() != 0)
                      {
                             loader.activity.progressHandler.sendEmptyMessage(1);
                             // retryCount is set only while it is zero, to the queue length before
                             // this tick's poll. With 40 points queued it becomes 40 and stays
                             // there on later ticks.
                             if (loader.activity.retryCount == 0)
                             loader.activity.retryCount = loader.activity.pendingPoints.size();

                                LatLng point = loader.activity.pendingPoints.poll();
                        loader.activity.lastPosition = point;
                        // The start marker goes at the first trail point. If the trail starts
                        // empty, the first tick places none and the second places it at the first
                        // played point.
                        if (loader.activity.playbackMarker == null)
                        {
                        	if (loader.activity.trail != null && loader.activity.trail.size() > 0)
                        	{
                        		LatLng startPoint = loader.activity.trail.get(0);
                        		loader.activity.playbackMarker = loader.activity.addTrackMarker(startPoint);
                        	}
                        }
                              	// Creating the device marker reads its title from
                              	// GlobalConfig.deviceLocation, which must be non-null at this
                              	// point.
                              	if (this.loader.activity.deviceMarker == null)
                              	{
                              		BitmapDescriptor icon = BitmapDescriptorFactory
                              						.fromResource(R.drawable.car);
                              			MarkerOptions markerOptions = new MarkerOptions()
                              						.position(this.loader.activity.lastPosition)
                              						.title(GlobalConfig.deviceLocation.getDeviecName())
                              						.icon(icon);
                              			this.loader.activity.deviceMarker = this.loader.activity.map.addMarker(markerOptions);
                              	}
                              	else
                              	{
                              		this.loader.activity.deviceMarker.setPosition(this.loader.activity.lastPosition);
                              	}

                                // A point equal to the last trail point is not appended;
                                // addTrackMarker is called at it instead, and the returned
                                // marker is not kept.
                                if (this.loader.activity.trail.size() > 1)
                                {
                                        // point is reused here to hold the current last trail
                                        // point.
                                        point = this.loader.activity.trail
                                                        .get(-1 + this.loader.activity.trail.size());
                                        if (!this.loader.activity.lastPosition.equals(point))
                                                this.loader.activity.trail
                                                                .add(this.loader.activity.lastPosition);
                                        else
                                        {
                                        	loader.activity.addTrackMarker(point);
                                        }
                                }
                                else
                                        this.loader.activity.trail
                                                        .add(this.loader.activity.lastPosition);
                                // The red line is added once the trail reaches two points. From
                                // three points on, each tick replaces its points with the whole
                                // trail.
                                if ((this.loader.activity.routeLine == null)
                                                && (this.loader.activity.trail.size() > 1))
                                {
                                        PolylineOptions lineOptions = new PolylineOptions();
                                        lineOptions.color(Color.RED).width(6.0F)
                                                        .addAll(this.loader.activity.trail);
                                        this.loader.activity.routeLine = this.loader.activity.map
                                                        .addPolyline(lineOptions);
                                }
                                if (this.loader.activity.trail.size() > 2)
                                      this.loader.activity.routeLine
                                                        .setPoints(this.loader.activity.trail);
                                // The camera follows each played point at the activity's
                                // zoomLevel.
                                this.loader.activity.map
                                      .animateCamera(CameraUpdateFactory.newLatLngZoom(
                                      this.loader.activity.lastPosition, this.loader
                                                      .activity.zoomLevel));
                                loader.activity.progressHandler.sendEmptyMessage(0);
                      }
                        else{
                        	loader.activity.progressHandler.sendEmptyMessage(2);
                        	// Cancelling the Timer stops all later ticks. Any exception from the
                        	// call, such as one from a null timer, is ignored.
                        	try{this.loader.activity.timer.cancel();} catch(Exception e) {
                        	}
                        }
	}
}
