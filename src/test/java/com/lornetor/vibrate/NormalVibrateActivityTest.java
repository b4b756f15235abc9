/*
 * Drives the plain vibrate screen through Robolectric and checks its start and stop cycle. A start
 * click should begin a vibration of a fixed length, swap the two buttons and shake the logo, and a
 * stop click should undo all three. Pausing the activity should also end the vibration.
 */
package com.lornetor.vibrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class NormalVibrateActivityTest {

	/**
	 * JUnit builds a new test instance for each test, so every test gets its own activity, already
	 * taken through create, start, resume and visible by setup().
	 */
	private final ActivityController<NormalVibrateActivity> controller =
			Robolectric.buildActivity(NormalVibrateActivity.class).setup();
	private final NormalVibrateActivity activity = controller.get();
	/**
	 * The shadow records what the activity asks of the system vibrator, so the tests can read the
	 * duration, the cancel state and whether it is running.
	 */
	private final ShadowVibrator vibrator =
			shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
	private final View start = activity.findViewById(R.id.vibrate_start_btn);
	private final View stop = activity.findViewById(R.id.vibrate_stop_btn);
	private final View logo = activity.findViewById(R.id.normal_vibrate_logo_iv);

	@Test
	public void startVibratesAndShakesUntilStop() {
		start.performClick();
		assertTrue(vibrator.isVibrating());
		// 120000 ms is two minutes of vibration from a single click.
		assertEquals(120000, vibrator.getMilliseconds());
		assertEquals(View.GONE, start.getVisibility());
		assertEquals(View.VISIBLE, stop.getVisibility());
		// A non-null animation means the logo shake is attached, and after stop the test expects
		// it to be cleared back to null.
		assertNotNull(logo.getAnimation());

		stop.performClick();
		assertTrue(vibrator.isCancelled());
		assertEquals(View.VISIBLE, start.getVisibility());
		assertEquals(View.GONE, stop.getVisibility());
		assertNull(logo.getAnimation());
	}

	@Test
	public void pauseStopsVibration() {
		start.performClick();

		// Only pause is driven, not stop or destroy, so the vibration must end in the pause step
		// itself.
		controller.pause();

		assertFalse(vibrator.isVibrating());
	}
}
