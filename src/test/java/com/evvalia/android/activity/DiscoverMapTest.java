/*
 * Drives FaXianDitu from a shown point to a drive: a map opened with a point's extras shows the
 * phone's fix and a marker, a keyword search opens App_FoundListActivity, and tapping a result
 * starts FaXianDitu again with a route to that place. The static FaXianDitu.lastPoint is reset
 * before the test so the wait for a fix cannot pass on a value left by an earlier test. tearDown
 * always closes pointMap and closes routeMap only while it is still set.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.baidu.LocationOverlay;
import com.evvalia.android.baidu.MarkerOverlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The find map (Baidu) opened with an e-dog point: my location, a nearby search and a drive to a
 * found place.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverMapTest extends TestSupport {
	/**
	 * The map opened with the point's extras; tearDown destroys it unconditionally, so every test
	 * must set it.
	 */
	private ActivityController<FaXianDitu> pointMap;
	/**
	 * The map started by tapping a found place; null until then, and set back to null once the
	 * test has destroyed it itself.
	 */
	private ActivityController<FaXianDitu> routeMap;

	@Before
	public void setUp() throws Exception {
		// Static, so it survives between tests; without this reset the wait for the first fix
		// could end at once.
		FaXianDitu.lastPoint = null;
	}

	@After
	public void tearDown() {
		pointMap.pause().stop().destroy();
		// Skipped when the test has already destroyed the route map.
		if (routeMap != null) {
			routeMap.pause().stop().destroy();
		}
	}

	@Test
	public void thePointShowsWithMyLocationAndADriveGoesToAFoundPlace() {
		// The extras the e-dog list and the device picker send.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaXianDitu.class);
		// 22.542385 comes back as 22542385 in the marker's E6 latitude below (degrees times one
		// million).
		intent.putExtra("lat", 22.542385);
		intent.putExtra("lng", 114.057519);
		intent.putExtra("show_point", true);
		// The marker shows this name unchanged as its title.
		intent.putExtra("name", "860000000000013 70.0");
		pointMap = Robolectric.buildActivity(FaXianDitu.class, intent).setup();
		FaXianDitu map = pointMap.get();
		// Waits for the first location fix so both overlays are in place before they are read.
		await(() -> FaXianDitu.lastPoint != null);
		// Overlay order is fixed: index 0 is the phone's location, at 22.543099 rather than the
		// point's latitude, and index 1 is the point's marker.
		List<Overlay> overlays = map.mapView.getOverlays();
		assertEquals(22.543099, ((LocationOverlay) overlays.get(0)).getMyLocation().latitude, 1e-6);
		MarkerOverlay marker = (MarkerOverlay) overlays.get(1);
		assertEquals("860000000000013 70.0", marker.getItem(0).getTitle());
		assertEquals(22542385, marker.getItem(0).getPoint().getLatitudeE6());

		map.searchInput.setText("地铁");
		// The search click starts the found list; the intent it started builds that screen.
		map.findViewById(R.id.btn_search).performClick();
		App_FoundListActivity found = Robolectric.buildActivity(App_FoundListActivity.class, awaitStarted())
				.setup().get();
		ListView list = (ListView) found.findViewById(R.id.found_list);
		assertEquals(5, list.getAdapter().getCount());
		TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_view);
		assertEquals("岗厦地铁站", first.getText().toString());

		// Tapping row 0 starts FaXianDitu a second time, now to drive to that place.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		routeMap = Robolectric.buildActivity(FaXianDitu.class, awaitStarted()).setup();
		List<Overlay> routeOverlays = routeMap.get().mapView.getOverlays();
		// The route is added last once the drive search answers, so only the final overlay is
		// watched.
		await(() -> routeOverlays.get(routeOverlays.size() - 1) instanceof RouteOverlay);
		RouteOverlay route = (RouteOverlay) routeOverlays.get(routeOverlays.size() - 1);
		GeoPoint end = route.getRoute().getEnd();
		// The route ends at the point the found list stored in its static foundPoint.
		assertEquals(App_FoundListActivity.foundPoint.getLatitudeE6(), end.getLatitudeE6());
		assertTrue(route.getRoute().getDistance() > 0);

		// the location fixes end with the map
		routeMap.pause().stop().destroy();
		// The map's private locationClient is read by reflection; the 1 it answers after destroy
		// is what the test takes to mean the fixes stopped.
		assertEquals(1, ((LocationClient) ReflectionHelpers.getField(routeMap.get(), "locationClient")).requestLocation());
		// Nulled so tearDown does not destroy it a second time.
		routeMap = null;
	}
}
