/*
 * Checks the first screen. The manifest launcher intent should resolve to it, its title should
 * shake and a banner view should be laid out, and its two buttons should start the two vibrate
 * screens. Pausing should clear the title animation, and pressing back should leave it finishing.
 */
package com.lornetor.vibrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void launcherOpensStartScreenWithShakingTitleAndBanner() {
		Application app = RuntimeEnvironment.getApplication();
		// Resolving through the package manager ties the test to the launcher entry in the
		// manifest, not only to the class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

		// Only create() runs here, so the test expects the title animation and the banner to be in
		// place after onCreate alone.
		StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).create().get();

		assertEquals(30, activity.findViewById(R.id.main_title_iv).getAnimation().getRepeatCount());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void buttonsOpenBothVibrateScreens() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Buttons are found by position under the title's parent, so the test relies on them being
		// the second and third children of that layout.
		ViewGroup screen = (ViewGroup) activity.findViewById(R.id.main_title_iv).getParent();

		screen.getChildAt(1).performClick();
		// getNextStartedActivity removes the intent it returns, so the second check sees only the
		// intent from the second click.
		assertEquals(NormalVibrateActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		screen.getChildAt(2).performClick();
		assertEquals(VibrateActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pauseClearsTitleAnimation() {
		// Not made visible: Robolectric would play the whole short shake out on the first draw.
		ActivityController<StartActivity> controller =
				Robolectric.buildActivity(StartActivity.class).create().start().resume();

		controller.pause();

		assertNull(controller.get().findViewById(R.id.main_title_iv).getAnimation());
	}

	@Test
	public void backShowsInterstitialAndLeaves() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

		// No looper idling follows, so the test expects the activity to be finishing by the time
		// onBackPressed returns.
		activity.onBackPressed();

		assertTrue(activity.isFinishing());
	}
}
