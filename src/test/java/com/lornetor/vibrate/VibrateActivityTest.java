/*
 * Checks the pattern vibrate screen, which reads an on time and a pause time from two text fields.
 * Valid whole numbers should build one long pattern played once, swap the buttons and shake the
 * title until stop. Each malformed entry should instead raise a non-cancelable error dialog and
 * leave the vibrator idle. The enter helper fills both fields and clicks start, and every test
 * goes through it.
 */
package com.lornetor.vibrate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibrateActivityTest {

	private final VibrateActivity activity = Robolectric.buildActivity(VibrateActivity.class).setup().get();
	private final ShadowVibrator vibrator =
			shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
	private final View start = activity.findViewById(R.id.vibrate_start_btn);
	private final View stop = activity.findViewById(R.id.vibrate_stop_btn);

	private void enter(String on, String pause) {
		((EditText) activity.findViewById(R.id.vibrate_on_duration_et)).setText(on);
		((EditText) activity.findViewById(R.id.vibrate_pause_duration_et)).setText(pause);
		start.performClick();
	}

	@Test
	public void startPlaysPatternOnceUntilStop() {
		enter("5", "10");

		// The pattern alternates pause then on, since an Android vibration pattern starts with the
		// delay before the first pulse. With pause 10 and on 5 it reads 10, 5, 10, 5 and so on
		// across 10000 slots.
		long[] expected = new long[10000];
		// Stopping at 9998 fills 4999 pairs and leaves the last two slots at zero.
		for (int i = 0; i < 9998; i += 2) {
			expected[i] = 10;
			expected[i + 1] = 5;
		}
		assertArrayEquals(expected, vibrator.getPattern());
		// A repeat index of -1 asks the vibrator to play the pattern once without looping.
		assertEquals(-1, vibrator.getRepeat());
		assertEquals(View.GONE, start.getVisibility());
		assertEquals(View.VISIBLE, stop.getVisibility());
		View title = activity.findViewById(R.id.pattern_vibrate_title_iv);
		assertNotNull(title.getAnimation());

		stop.performClick();
		assertTrue(vibrator.isCancelled());
		assertEquals(View.VISIBLE, start.getVisibility());
		assertEquals(View.GONE, stop.getVisibility());
		assertNull(title.getAnimation());
	}

	@Test
	public void wrongEntryShowsDialogAndDoesNotVibrate() {
		// The cases cover an empty on time, a word, an empty pause time and a decimal, and each is
		// expected to be refused.
		String[][] entries = { { "", "10" }, { "five", "10" }, { "5", "" }, { "5", "2.5" } };
		for (String[] entry : entries) {
			enter(entry[0], entry[1]);

			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(activity.getString(R.string.wrong_entry_dialog_title), shadowOf(dialog).getTitle());
			assertEquals(activity.getString(R.string.wrong_entry_dialog_text), shadowOf(dialog).getMessage());
			// Because the dialog cannot be cancelled, the neutral button is the way out, so the
			// loop clicks it.
			assertFalse(shadowOf(dialog).isCancelable());
			dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
			// Draining the main looper lets any posted dismissal work run before isShowing is
			// checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertFalse(vibrator.isVibrating());
		}
	}
}
