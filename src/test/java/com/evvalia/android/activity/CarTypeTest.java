/*
 * Checks the picked device's car type screen and the brand, series and model picker. The first
 * test writes a 6 by 4 PNG into a temporary folder and points the static
 * GlobalConfig.carBrandImageBaseUrl at that folder's file URI, so the brand image loads from disk.
 * setUp saves the original URL and tearDown restores it, so later tests are not left with a
 * deleted folder. The picker test walks three dialogs filled from the server in order, then
 * confirms the choice.
 */
package com.evvalia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.evvalia.android.R;
import com.evvalia.android.TestSupport;
import com.evvalia.android.config.GlobalConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CarTypeTest extends TestSupport {

	@Rule
	public TemporaryFolder images = new TemporaryFolder();

	private String imageBaseUrl;

	@Before
	public void setUp() throws Exception {
		imageBaseUrl = GlobalConfig.carBrandImageBaseUrl;
	}

	@After
	public void tearDown() {
		GlobalConfig.carBrandImageBaseUrl = imageBaseUrl;
	}

	@Test
	public void carTypeScreenShowsTheDevicesCarAndBrandImage() throws Exception {
		// The file name is the one the screen requests for this device's brand. Its width of 6 px
		// is what the final wait matches to tell it from the placeholder.
		ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", new File(images.getRoot(), "volkswagen.png"));
		GlobalConfig.carBrandImageBaseUrl = images.getRoot().toURI().toString();
		pick("860000000000013");
		DeviceDetailCarTypeSetting screen = Robolectric.buildActivity(DeviceDetailCarTypeSetting.class).setup().get();
		// The fields are filled after the load, so a non-empty brand name marks the load as done
		// for all the text fields.
		await(() -> screen.brandNameText.length() > 0);
		assertEquals("大众", screen.brandNameText.getText().toString());
		assertEquals("朗逸 1.6L 自动舒适版", screen.carTypeNameText.getText().toString());
		assertEquals("12.59万", screen.a58Text.getText().toString());
		// the placeholder is a bitmap too: wait for the brand's own 6 px image
		await(() -> ((BitmapDrawable) screen.brandImageView.getDrawable()).getBitmap().getWidth() == 6);
	}

	@Test
	public void pickerChoosesBrandThenSeriesThenModel() {
		ActivityToggleCarType screen = Robolectric.buildActivity(ActivityToggleCarType.class).setup().get();
		await(() -> screen.brandNames != null);
		pick(screen, R.id.planText, "大众");
		pick(screen, R.id.autoType, "朗逸");
		pick(screen, R.id.autoDataId, "朗逸 1.6L 自动舒适版");
		screen.findViewById(R.id.btn_car_type_confirm).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("大众 朗逸 朗逸 1.6L 自动舒适版", screen.selectedTypeView.getText().toString());
		// carIds is indexed by selectedOptionIndex, the model picked last. Here that gives
		// "CT-VW-LAV-1".
		assertEquals("CT-VW-LAV-1", screen.carIds.get(screen.selectedOptionIndex));
	}

	/** Clicks the button, waits for its list from the server and picks the named item. */
	private static void pick(ActivityToggleCarType screen, int button, String item) {
		// Remembers the dialog shown before the click, so the wait ends only when a new dialog
		// appears, not on the previous step's dialog.
		AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		screen.findViewById(button).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Items are matched with equals against the adapter's objects, so the list must hold
		// Strings. If nothing matches, the test fails with the item's name.
		for (int i = 0; i < dialog.getListView().getCount(); i++) {
			if (item.equals(dialog.getListView().getItemAtPosition(i))) {
				// After the item is clicked, idling the main looper lets the dialog's handler and
				// anything it posts finish before the next button is clicked.
				shadowOf(dialog).clickOnItem(i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no " + item);
	}
}
