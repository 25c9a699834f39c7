/*
 * Handler that shows the latest device position from the global deviceLocation on the map. It
 * toasts a success text, adds the point to the track, creates or moves a marker labelled with the
 * GPS time and address, re-centres the camera at the user's zoom, and draws the track as a blue
 * line. It shares trackPoints, selectedMarker, routeLine, map and zoomLevel with the map activity.
 * The poll task sets deviceLocation before it sends a message; the message content is ignored.
 */
package com.evvalia.android.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.evvalia.android.R;
import com.evvalia.android.config.GlobalConfig;

final class LocationUpdateHandler extends Handler {
    final gaodeMapActivity activity;

    LocationUpdateHandler(gaodeMapActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        if (GlobalConfig.deviceLocation != null) {
            String string = this.activity.getResources().getString(R.string.remote_location_success);
            this.activity.showToast(string);
            if (GlobalConfig.deviceLocation != null) {
                LatLng latLng = new LatLng(GlobalConfig.deviceLocation.getOffsetLat(), GlobalConfig.deviceLocation.getOffsetLng());
                // A repeated point is skipped only once the track already holds two or more
                // points. With 0 or 1 points the new point is always added, so the first two fixes
                // may be equal.
                if (this.activity.trackPoints.size() > 1) {
                    if (!latLng.equals(this.activity.trackPoints.get(this.activity.trackPoints.size() - 1))) {
                        this.activity.trackPoints.add(latLng);
                    }
                } else {
                    this.activity.trackPoints.add(latLng);
                }
                String address = GlobalConfig.deviceLocation.getAddress();
                if (address == null) {
                    address = "";
                }
                // Addresses longer than 8 characters get a CRLF after the 8th so the snippet
                // wraps; for example, a 12-character address becomes 8 characters, a line break,
                // then the remaining 4.
                if (address.length() > 8) {
                    address = address.substring(0, 8) + "\r\n" + address.substring(8, address.length());
                }
                // A null address still gives the GPS time followed by a colon.
                address = GlobalConfig.deviceLocation.getGpsTime() + ":" + address;

                // One marker is kept and reused; later updates move it and replace its text
                // instead of adding new markers.
                if (this.activity.selectedMarker == null) {
                    this.activity.selectedMarker = this.activity.map.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title(GlobalConfig.deviceLocation.getDeviecName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.locationmarkwithaddress))
                            .snippet(address));
                } else {
                    this.activity.selectedMarker.setPosition(latLng);
                    this.activity.selectedMarker.setSnippet(address);
                    this.activity.selectedMarker.setTitle(GlobalConfig.deviceLocation.getDeviecName());
                }
                this.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, this.activity.zoomLevel));

                // The line is created once, when the track first reaches two points, from all
                // points so far.
                if (this.activity.routeLine == null && this.activity.trackPoints.size() > 1) {
                    PolylineOptions options = new PolylineOptions();
                    options.color(Color.BLUE).width(6.0f).addAll(this.activity.trackPoints);
                    this.activity.routeLine = this.activity.map.addPolyline(options);
                }
                // From three points on, the existing line is given the whole list again, so each
                // new point appears on the line.
                if (this.activity.trackPoints.size() > 2) {
                    this.activity.routeLine.setPoints(this.activity.trackPoints);
                }
            } else {
                this.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5423073294293d, 114.08391416072845d), this.activity.zoomLevel));
            }
        }
        super.handleMessage(message);
    }
}
