package com.evvalia.android.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPlanNode;
import com.evvalia.android.R;

/**
 * Map touch handler for picking route points. It acts only while pickingPoint is set; otherwise it
 * returns false so the map keeps its normal gestures.
 */
final class BaiduMapTouchListener
  implements View.OnTouchListener
{
  final App_MyLocationBaidu activity;
  
  BaiduMapTouchListener(App_MyLocationBaidu paramApp_MyLocationBaidu)
  {
    this.activity = paramApp_MyLocationBaidu;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (!this.activity.pickingPoint) {
      return false;
    }
    int i = (int)paramMotionEvent.getX();
    int j = (int)paramMotionEvent.getY();
    // Every event is projected, moves included. For example, a projected latitudeE6 of 39915000
    // gives 39.915 before the offset below.
    App_MyLocationBaidu.touchedPoint = this.activity.mapView.getProjection().fromPixels(i, j);
    // Action 0 is ACTION_DOWN. Only the first down after picking starts takes this branch; it
    // consumes the event by returning true.
    if ((paramMotionEvent.getAction() == 0) && (this.activity.awaitingFirstTouch))
    {
      // the touched point is stored with a fixed offset
      this.activity.pickedLatitude = (App_MyLocationBaidu.touchedPoint.getLatitudeE6() / 1000000.0D - 0.002741D);
      this.activity.pickedLongitude = (App_MyLocationBaidu.touchedPoint.getLongitudeE6() / 1000000.0D - 0.01125D);
      this.activity.hintText.setText(2131362232);
      // The route bar is shown only if it was not hidden earlier.
      if (!this.activity.routeBarHidden) {
        this.activity.routeBar.setVisibility(0);
      }
      this.activity.operateButton.setBackgroundResource(2130837868);
      this.activity.operateButton.setText(2131362230);
      ((TextView)this.activity.pointPopup.findViewById(R.id.endText)).setText(2131362230);
      this.activity.showPopupAt(this.activity.pointPopup, App_MyLocationBaidu.touchedPoint);
      // Clearing the flag sends every later event, of any action, to the start or end branch
      // below.
      this.activity.awaitingFirstTouch = false;
      return true;
    }
    // Each event in this branch replaces startNode, so the last touch wins.
    if (this.activity.selectingStart)
    {
      this.activity.startNode = new MKPlanNode();
      this.activity.startNode.pt = App_MyLocationBaidu.touchedPoint;
      this.activity.startAddressText.setText(this.activity.getString(2131362180));
      this.activity.hintText.setText(this.activity.getString(2131362229));
      this.activity.operateButton.setBackgroundResource(2130837865);
      this.activity.operateButton.setText(this.activity.getString(2131362076));
      ((TextView)this.activity.pointPopup.findViewById(R.id.endText)).setText(this.activity.getString(2131362230));
      this.activity.showPopupAt(this.activity.pointPopup, App_MyLocationBaidu.touchedPoint);
      return false;
    }
    // endNode is static, so it outlives this activity instance.
    App_MyLocationBaidu.endNode = new MKPlanNode();
    App_MyLocationBaidu.endNode.pt = App_MyLocationBaidu.touchedPoint;
    this.activity.endAddressText.setText(this.activity.getString(2131362180));
    this.activity.hintText.setText(this.activity.getString(2131362231));
    this.activity.operateButton.setBackgroundResource(2130837868);
    this.activity.operateButton.setText(2131362231);
    ((TextView)this.activity.pointPopup.findViewById(R.id.endText)).setText(2131362231);
    this.activity.showPopupAt(this.activity.pointPopup, App_MyLocationBaidu.touchedPoint);
    return false;
  }
}
