/*
 * Serves as the launch menu: it shows a banner ad, shakes the title image, and its two button
 * handlers open either the continuous or the pattern vibration screen. It also preloads a
 * full-screen interstitial ad. Pressing back shows that ad when it is ready, and closing the ad
 * finishes the activity; otherwise back behaves normally.
 */
package com.lornetor.vibrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StartActivity extends Activity {

	private Animation vibrateAnimation;
	private ImageView titleImage;
	/**
	 * Loaded once in onCreate and checked by onBackPressed; its close listener is what ends the
	 * activity after the ad is dismissed.
	 */
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		titleImage = findViewById(R.id.main_title_iv);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		setupAnimation();
		startAnimation();

		// interstitial initialization
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				finish();
			}
		});
		AdRequest adRequestInter = new AdRequest.Builder().build();
		interstitial.loadAd(adRequestInter);
	}

	@Override
	public void onBackPressed() {
		// While the ad has not finished loading, isLoaded is false and back exits at once without
		// showing an ad.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		else {
			super.onBackPressed();
		}

	}

	@Override
	protected void onPause() {
		stopAnimation();
		super.onPause();
	}

	private void setupAnimation() {
		vibrateAnimation = AnimationUtils.loadAnimation(this, R.anim.vibrate);
		// A repeat count of 30 plays the animation 31 times in total, after which it stops by
		// itself.
		vibrateAnimation.setRepeatCount(30);
	}

	private void startAnimation() {
		titleImage.startAnimation(vibrateAnimation);
	}

	private void stopAnimation() {
		titleImage.clearAnimation();
	}

	public void onStartNormalButtonClicked(View v)
	{
		Intent i = new Intent(this, NormalVibrateActivity.class);
		startActivity(i);
	}

	public void onStartPatternButtonClicked(View v)
	{
		Intent i = new Intent(this, VibrateActivity.class);
		startActivity(i);
	}
}
