/*
 * Runs the my-location map screen end to end: it waits for a first fix, then picks a start and an
 * end by touching the map. It plans a drive whose result screen is built from the started Intent,
 * then checks start suggestions and the nearby address search screen. myLocation and location are
 * static, so they outlive any activity. setUp clears both before each test, and the test then
 * waits for myLocation to be set again by the new screen.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvalia.android.R;
import com.evvalia.android.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 我的位置 (Baidu): a drive between two points picked on the map, and the nearby address search.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduLocationTest extends TestSupport {
	private ActivityController<App_MyLocationBaidu> controller;

	@Before
	public void setUp() throws Exception {
		App_MyLocationBaidu.myLocation = null;
		App_MyLocationBaidu.location = null;
	}

	@After
	public void tearDown() {
		// The controller must have been assigned by the test, because tearDown walks it through
		// pause, stop and destroy without a null check.
		controller.pause().stop().destroy();
	}

	@Test
	public void twoPickedPointsPlanADriveAndTheAddressSearchListsNearbyPlaces() {
		controller = Robolectric.buildActivity(App_MyLocationBaidu.class).setup();
		App_MyLocationBaidu mine = controller.get();
		await(() -> App_MyLocationBaidu.myLocation != null);
		// getLatitudeE6 is degrees times one million, so 22543099 is a map center at 22.543099
		// degrees.
		assertEquals(22543099, mine.mapView.getMapCenter().getLatitudeE6());

		// A first touch on the map starts picking. The route bar becomes visible, and the hint
		// asks for the end point.
		touch(mine.mapView, 100, 100);
		assertEquals(View.VISIBLE, mine.routeBar.getVisibility());
		assertEquals(mine.getString(R.string.hint_pick_end), mine.hintText.getText().toString());
		// The first click moves on to the end point. The second touch then sets it, labelled with
		// the point-on-map string, and the second click plans the route.
		mine.operateButton.performClick();
		touch(mine.mapView, 220, 300);
		assertEquals(mine.getString(R.string.point_on_map), mine.endAddressText.getText().toString());
		mine.operateButton.performClick();

		Intent plan = awaitStarted();
		BaiduSearchResultActivity result = Robolectric.buildActivity(BaiduSearchResultActivity.class, plan).setup().get();
		ListView plans = result.listView;
		// There is one plan row. Its sum text is the fixed prefix followed by the taxi price from
		// the static routeResult.
		assertEquals(1, plans.getAdapter().getCount());
		View row = plans.getAdapter().getView(0, null, plans);
		assertEquals("打的参考价格" + App_MyLocationBaidu.routeResult.getTaxiPrice(),
				((TextView) row.findViewById(R.id.map_route_sum)).getText().toString());

		// Typing a start gives suggestions; closing the panel stops picking.
		mine.startInput.setText("华强");
		// Suggestions arrive asynchronously, so the adapter is awaited before its first item is
		// read.
		await(() -> mine.startInput.getAdapter() != null);
		assertEquals("华强北地铁站", mine.startInput.getAdapter().getItem(0));
		mine.findViewById(R.id.btn_plan_close).performClick();
		assertEquals(View.GONE, mine.pointPopup.getVisibility());

		mine.findViewById(R.id.btn_open_address_search).performClick();
		AdressSearchActivity search = Robolectric.buildActivity(AdressSearchActivity.class, awaitStarted())
				.setup().get();
		((TextView) search.findViewById(R.id.et_address_search)).setText("地铁");
		search.findViewById(R.id.btn_address_search).performClick();
		ListView addresses = (ListView) search.findViewById(R.id.address_list);
		// Waits for exactly five results. Clicking the first row then copies its text into the
		// search field.
		await(() -> addresses.getAdapter().getCount() == 5);
		View first = addresses.getAdapter().getView(0, null, addresses);
		assertEquals("岗厦地铁站", ((TextView) first.findViewById(R.id.text_view)).getText().toString());
		addresses.performItemClick(first, 0, 0);
		assertEquals("岗厦地铁站", search.searchTextView.getText().toString());
	}

	/** A finger down and up at the pixel. */
	private static void touch(View view, int x, int y) {
		// Both events share the same down time, and the up is stamped 50 ms later. Only the down
		// event must be consumed, because a view that refuses ACTION_DOWN receives no further
		// events of that gesture.
		long now = SystemClock.uptimeMillis();
		assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0)));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}
}
