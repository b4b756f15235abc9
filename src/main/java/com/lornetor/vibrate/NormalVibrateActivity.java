/*
 * Runs one continuous vibration and mirrors it on screen. The start handler switches the vibrator
 * on, swaps the start button for the stop button and shakes the logo, and the stop handler undoes
 * all three. onCreate must run first, since both handlers use the vibrator, buttons and animation
 * it sets up. Leaving the screen routes through the stop handler.
 */
package com.lornetor.vibrate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NormalVibrateActivity extends Activity {
	
	private Button startButton;
	private Button stopButton;
	private Vibrator vibrator;
	private Animation vibrateAnimation;
	private ImageView logoImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.normal_vibrate);
		
		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		
		startButton = findViewById(R.id.vibrate_start_btn);
		stopButton = findViewById(R.id.vibrate_stop_btn);
		logoImage = findViewById(R.id.normal_vibrate_logo_iv);
		
		setupAnimation();
		
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}
	
	private void setupAnimation() {
		vibrateAnimation = AnimationUtils.loadAnimation(this, R.anim.vibrate_long);
	}

	private void startAnimation() {
		logoImage.startAnimation(vibrateAnimation);
	}
	
	private void stopAnimation() {
		logoImage.clearAnimation();
	}
	
	public void onStartClicked(View v)
	{
		// The duration is in milliseconds, so 120000 keeps the motor running for two minutes
		// unless it is cancelled.
		vibrator.vibrate(120000);
		
		startButton.setVisibility(View.GONE);
		stopButton.setVisibility(View.VISIBLE);
		
		startAnimation();
	}
	
	public void onStopClicked(View v)
	{
		vibrator.cancel();
		
		startButton.setVisibility(View.VISIBLE);
		stopButton.setVisibility(View.GONE);
		
		stopAnimation();
	}
	
	@Override
	protected void onPause() {
		// Reuses the stop handler, which ignores its View argument, so vibration and animation end
		// whenever the screen is paused.
		onStopClicked(null);
		super.onPause();
	}
}
