/*
 * Opens the map screens from MoreAppActivity and follows them through the search input screens.
 * returnTo hands each input's result back to the map by hand. The tests wait on static
 * SearchConfig fields and on the map's markers, polylines and camera, then read what these show.
 * The map's ActivityController is kept in a field because tearDown destroys it after every test.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.maputil.SearchConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The AMap screens of More apps: the route map with my location and the keyword search, and the
 * quick navigation whose picked ends open a route on that map.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLocationAndPoiTest extends TestSupport {
	/**
	 * Each test must set this before it ends, since tearDown calls it without a null check.
	 */
	private ActivityController<GaodeMapLocationActivity> controller;

	@Before
	public void setUp() throws Exception {
		// These static fields outlive a test, so they are cleared before the waits below read
		// them.
		SearchConfig.cityCode = null;
		SearchConfig.currentLocation = null;
	}

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	@Test
	public void aFixCentresTheMapAndAKeywordSearchMarksThePois() {
		GaodeMapLocationActivity map = openMap();
		await(() -> SearchConfig.currentLocation != null);
		assertEquals("0755", SearchConfig.cityCode);
		CameraPosition camera = map.aMap.getCameraPosition();
		assertEquals(22.543099, camera.target.latitude, 1e-6);
		assertEquals(114.057868, camera.target.longitude, 1e-6);
		assertEquals(11f, camera.zoom, 0f);

		// Seeds one stored keyword, so the saved history after the search shows how a new keyword
		// is joined to it.
		map.getSharedPreferences("amap_search_history", Activity.MODE_PRIVATE).edit().putString("history", "华强北").commit();
		ActivityAMapSearchInput input = openSearch(map);
		input.searchInput.setText("地铁站");
		find(input, R.string.label_search).performClick();
		// the new keyword goes in front of the kept ones
		assertEquals("地铁站,华强北", map.getSharedPreferences("amap_search_history", Activity.MODE_PRIVATE).getString("history", null));
		// The input screen has finished, so its result must be handed to the map before any
		// markers appear.
		returnTo(map, input);
		await(() -> !map.aMap.getMarkers().isEmpty());
		// Titles come in the order getMarkers returns them.
		assertEquals("[会展中心地铁站, 购物公园地铁站, 岗厦地铁站, 车公庙地铁站, 华强北地铁站]", titles(map).toString());
	}

	@Test
	public void typingGivesTipsAndAHistoryPickReturnsToTheMap() {
		GaodeMapLocationActivity map = openMap();
		// Only the city code is awaited here, not the fix.
		await(() -> SearchConfig.cityCode != null);
		// What the search button saved on an earlier visit.
		map.getSharedPreferences("amap_search_history", Activity.MODE_PRIVATE).edit().putString("history", "华强北").commit();
		ActivityAMapSearchInput input = openSearch(map);
		input.searchInput.setText("图书");
		// The adapter stays null until tips arrive, so its first item can be read only after this
		// wait.
		await(() -> input.searchInput.getAdapter() != null);
		assertEquals("深圳图书馆", input.searchInput.getAdapter().getItem(0));

		ListView history = input.resultList;
		// The history list holds one row, the single seeded keyword; picking it finishes the input
		// screen with a result.
		assertEquals(1, history.getAdapter().getCount());
		history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
		returnTo(map, input);
		await(() -> !map.aMap.getMarkers().isEmpty());
		assertEquals("[华强北地铁站]", titles(map).toString());
	}

	@Test
	public void bothEndsArePickedAndTheRouteOpensOnTheMapStepByStep() {
		MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		more.findViewById(R.id.speed_way).performClick();
		ActivityAmapNavigationInput input = Robolectric
				.buildActivity(ActivityAmapNavigationInput.class, awaitStarted()).setup().get();
		await(() -> "0755".equals(SearchConfig.cityCode));
		input.startInput.setText("市民中心");
		input.endInput.setText("莲花山");
		await(() -> input.startInput.getAdapter() != null && input.endInput.getAdapter() != null);
		assertEquals("深圳市民中心", input.startInput.getAdapter().getItem(0));
		assertEquals("莲花山公园", input.endInput.getAdapter().getItem(0));
		find(input, R.string.label_search_route).performClick();

		// The start and end choices come as two dialogs in turn, told apart by their titles.
		pick(input.getString(R.string.select_start_point), "深圳市民中心");
		pick(input.getString(R.string.select_end_point), "莲花山公园");
		Intent opened = awaitStarted();
		assertTrue(opened.getBooleanExtra("route", false));
		assertTrue(input.isFinishing());

		// The map is built from that intent and kept in controller for tearDown.
		controller = Robolectric.buildActivity(GaodeMapLocationActivity.class, opened).setup();
		GaodeMapLocationActivity map = controller.get();
		// The bottom layout turns visible once the route is shown; after that, one line and the
		// two end markers are checked.
		await(() -> map.layoutBottom.getVisibility() == View.VISIBLE);
		assertEquals(1, map.aMap.getPolylines().size());
		assertEquals("[起点, 终点]", titles(map).toString());

		// Next step frames the second stretch, which ends at the picked end; previous goes back.
		map.btnEnd.performClick();
		assertEquals(input.endLatLon.getLatitude(), map.aMap.getCameraPosition().target.latitude, 1e-6);
		map.btnStart.performClick();
		assertEquals(input.startLatLon.getLongitude(), map.aMap.getCameraPosition().target.longitude, 1e-6);
	}

	/**
	 * MoreAppActivity's button starts the map, which is then built from the started intent, and
	 * its controller is stored for tearDown.
	 */
	private GaodeMapLocationActivity openMap() {
		MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		more.findViewById(R.id.electric_map).performClick();
		controller = Robolectric.buildActivity(GaodeMapLocationActivity.class, awaitStarted()).setup();
		return controller.get();
	}

	private ActivityAMapSearchInput openSearch(GaodeMapLocationActivity map) {
		find(map, R.string.label_search).performClick();
		Intent intent = awaitStarted();
		assertEquals(ActivityAMapSearchInput.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ActivityAMapSearchInput.class, intent).setup().get();
	}

	/**
	 * receiveResult sends the input's result code and data to the map's onActivityResult.
	 * Robolectric recovers the request code by matching this intent's component to the earlier
	 * startActivityForResult.
	 */
	private static void returnTo(GaodeMapLocationActivity map, ActivityAMapSearchInput input) {
		assertTrue(input.isFinishing());
		shadowOf(map).receiveResult(new Intent(map.getApplicationContext(), ActivityAMapSearchInput.class),
				shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
	}

	/** Waits for the result dialog with the title and taps the row with the name. */
	private static void pick(String title, String name) {
		// The title must match as well, since the start and end dialogs are raised one after the
		// other.
		await(() -> ShadowDialog.getLatestDialog() != null
				&& title.equals(shadowOf(ShadowDialog.getLatestDialog()).getTitle()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.poi_result_list);
		// Rows are built from the adapter and matched on their text1 view; only the first match is
		// clicked.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (name.equals(((TextView) row.findViewById(android.R.id.text1)).getText().toString())) {
				list.performItemClick(row, i, i);
				return;
			}
		}
		// If no row has the name, the test fails.
		throw new AssertionError(name + " not listed");
	}

	private static List<String> titles(GaodeMapLocationActivity map) {
		List<String> out = new ArrayList<String>();
		for (Marker m : map.aMap.getMarkers()) {
			out.add(m.getTitle());
		}
		return out;
	}
}
