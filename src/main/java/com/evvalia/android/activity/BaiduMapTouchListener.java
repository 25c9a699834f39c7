/*
 * Turns map touches into route endpoints while the activity is in point-picking mode, writing
 * straight into the activity's fields and its static touchedPoint and endNode. While picking,
 * every touch event is projected from pixels to a map point. The first ACTION_DOWN after
 * awaitingFirstTouch is set stores an offset coordinate and shows the popup. Later touches set the
 * start node when selectingStart is true and the end node otherwise.
 */
package com.evvalia.android.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPlanNode;
import com.evvalia.android.R;

final class BaiduMapTouchListener
  implements View.OnTouchListener
{
  final App_MyLocationBaidu activity;
  
  BaiduMapTouchListener(App_MyLocationBaidu activity)
  {
    this.activity = activity;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (!this.activity.pickingPoint) {
      // Returning false outside picking mode leaves the touch to the map view for panning and
      // zooming.
      return false;
    }
    int x = (int)event.getX();
    int y = (int)event.getY();
    // Runs for every action type, so move and up events also overwrite touchedPoint before any
    // branch is chosen.
    App_MyLocationBaidu.touchedPoint = this.activity.mapView.getProjection().fromPixels(x, y);
    // Only the first down after picking starts takes this branch; it
    // consumes the event by returning true.
    if ((event.getAction() == MotionEvent.ACTION_DOWN) && (this.activity.awaitingFirstTouch))
    {
      // the touched point is stored with a fixed offset
      this.activity.pickedLatitude = (App_MyLocationBaidu.touchedPoint.getLatitudeE6() / 1000000.0D - 0.002741D);
      this.activity.pickedLongitude = (App_MyLocationBaidu.touchedPoint.getLongitudeE6() / 1000000.0D - 0.01125D);
      this.activity.hintText.setText(R.string.hint_point_picked);
      // A route bar that was hidden before picking stays hidden.
      if (!this.activity.routeBarHidden) {
        this.activity.routeBar.setVisibility(View.VISIBLE);
      }
      this.activity.operateButton.setBackgroundResource(R.drawable.bg_operate_point);
      this.activity.operateButton.setText(R.string.set_as_start);
      ((TextView)this.activity.pointPopup.findViewById(R.id.endText)).setText(R.string.set_as_start);
      this.activity.showPopupAt(this.activity.pointPopup, App_MyLocationBaidu.touchedPoint);
      this.activity.awaitingFirstTouch = false;
      return true;
    }
    // There is no action check on this branch, so during a drag each event replaces startNode with
    // a new node at the latest position and re-shows the popup there.
    if (this.activity.selectingStart)
    {
      this.activity.startNode = new MKPlanNode();
      this.activity.startNode.pt = App_MyLocationBaidu.touchedPoint;
      this.activity.startAddressText.setText(this.activity.getString(R.string.point_on_map));
      this.activity.hintText.setText(this.activity.getString(R.string.hint_pick_end));
      this.activity.operateButton.setBackgroundResource(R.drawable.bg_operate_start_done);
      this.activity.operateButton.setText(this.activity.getString(R.string.pick_end_point));
      ((TextView)this.activity.pointPopup.findViewById(R.id.endText)).setText(this.activity.getString(R.string.set_as_start));
      this.activity.showPopupAt(this.activity.pointPopup, App_MyLocationBaidu.touchedPoint);
      // Returning false lets the map keep handling the same gesture.
      return false;
    }
    // Reached whenever selectingStart is false and the first-touch branch was not taken; unlike
    // startNode, which lives on the activity instance, the end node is held in a static field.
    App_MyLocationBaidu.endNode = new MKPlanNode();
    App_MyLocationBaidu.endNode.pt = App_MyLocationBaidu.touchedPoint;
    this.activity.endAddressText.setText(this.activity.getString(R.string.point_on_map));
    this.activity.hintText.setText(this.activity.getString(R.string.set_as_end));
    this.activity.operateButton.setBackgroundResource(R.drawable.bg_operate_point);
    this.activity.operateButton.setText(R.string.set_as_end);
    ((TextView)this.activity.pointPopup.findViewById(R.id.endText)).setText(R.string.set_as_end);
    this.activity.showPopupAt(this.activity.pointPopup, App_MyLocationBaidu.touchedPoint);
    return false;
  }
}
