/*
 * Timer step that replays a device track one point per run. It takes the next queued point, moves
 * or creates the car marker, extends trackPoints and the red polyline, and centres the camera on
 * the point at the current zoomLevel. Messages 1 and 0 to refreshHandler bracket each step. Once
 * the queue is empty, it sends message 2 and cancels the timer.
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

final class TrackMoveTask extends TimerTask
{
	final SecondDeviceTrackLoader parent;
	
	TrackMoveTask(final SecondDeviceTrackLoader parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void run()
	{
		if (this.parent.activity.pendingPoints.size() != 0)
		{
			this.parent.activity.refreshHandler.sendEmptyMessage(1);
			// counter is set to the queue size before polling, so it holds the total for the
			// replay; for example, 5 queued points give counter 5.
			if(this.parent.activity.counter == 0)
				this.parent.activity.counter = this.parent.activity.pendingPoints.size();
			this.parent.activity.lastPosition = this.parent.activity.pendingPoints.poll();
			// The start marker is placed only once, at the first track point, and only when
			// trackPoints has entries.
			if(this.parent.activity.startMarker == null && this.parent.activity.trackPoints != null && this.parent.activity.trackPoints.size() > 0)
			{
				LatLng point = this.parent.activity.trackPoints.get(0);
				this.parent.activity.startMarker = this.parent.activity.addTrackMarker(point);
			}
			if (this.parent.activity.deviceMarker == null)
			{
				BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.car);
				MarkerOptions markerOptions = new MarkerOptions().position(this.parent.activity.lastPosition).title(GlobalConfig.deviceLocation.getDeviecName()).icon(icon);
				this.parent.activity.deviceMarker = this.parent.activity.map.addMarker(markerOptions);
			}
			else this.parent.activity.deviceMarker.setPosition(this.parent.activity.lastPosition);

			// With more than one point, a new position is appended only if it differs from the
			// last one; repeating the last point puts an end marker there instead. With zero or
			// one point, the position is always appended.
			if(this.parent.activity.trackPoints.size() > 1)
			{
				LatLng lastPoint = this.parent.activity.trackPoints.get(this.parent.activity.trackPoints.size() - 1);
				if(!this.parent.activity.lastPosition.equals(lastPoint))
				     this.parent.activity.trackPoints.add(this.parent.activity.lastPosition);
				else this.parent.activity.endMarker = this.parent.activity.addTrackMarker(lastPoint);
			}
			else this.parent.activity.trackPoints.add(this.parent.activity.lastPosition);
			// The polyline is created once, as soon as two points exist.
			if(this.parent.activity.trackLine == null && this.parent.activity.trackPoints.size() > 1)
			{
				PolylineOptions option = new PolylineOptions();
				option.color(Color.RED).width(6.0F).addAll(this.parent.activity.trackPoints);
				this.parent.activity.trackLine = this.parent.activity.map.addPolyline(option);
			}
			
			// Past two points, the whole list is pushed to the existing line.
			if(this.parent.activity.trackPoints.size() > 2)
				   this.parent.activity.trackLine.setPoints(this.parent.activity.trackPoints);
			this.parent.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(this.parent.activity.lastPosition,this.parent.activity.zoomLevel));
			this.parent.activity.refreshHandler.sendEmptyMessage(0);
		}	
		else
		{
			// Any exception from sending message 2 or cancelling the timer is ignored.
			try 
			{
				this.parent.activity .refreshHandler.sendEmptyMessage(2);
				this.parent.activity .refreshTimer.cancel();
			}catch (Exception e) {}	
		}
	}
}
