/*
 * Lets the user enter an on time and a pause time and plays them as a long alternating vibration
 * pattern. The start handler reads both fields and stops with a modal error dialog at the first
 * empty or unparsable value. Otherwise it builds the pattern, starts the vibrator once without
 * repeating, and swaps the buttons and title animation. The stop handler cancels and restores
 * them, and onPause calls it.
 */
package com.lornetor.vibrate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VibrateActivity extends Activity {

	/**
	 * These fields are static and each successful parse overwrites them, so the last entered
	 * values are shared by every instance of the activity.
	 */
	public static long MIN_DURATION = 25;
	public static long ON_DURATION = 5;
	public static long OFF_DURATION = 10;
	/**
	 * Number of entries in each generated pattern, which gives 4999 pause/on pairs.
	 */
	public static int ARRAY_LENGTH = 10000;
	
	private EditText onEt;
	private EditText pauseEt;
	private Button startButton;
	private Button stopButton;
	private Vibrator vibrator;
	private Animation vibrateAnimation;
	private ImageView titleImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pattern_vibrate);
		
		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		
		onEt = findViewById(R.id.vibrate_on_duration_et);
		pauseEt = findViewById(R.id.vibrate_pause_duration_et);
		startButton = findViewById(R.id.vibrate_start_btn);
		stopButton = findViewById(R.id.vibrate_stop_btn);
		titleImage = findViewById(R.id.pattern_vibrate_title_iv);
		
		setupAnimation();
		
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}
	
	private void setupAnimation() {
		vibrateAnimation = AnimationUtils.loadAnimation(this, R.anim.vibrate_long);
	}

	private void startAnimation() {
		titleImage.startAnimation(vibrateAnimation);
	}
	
	private void stopAnimation() {
		titleImage.clearAnimation();
	}
	
	public void onStartClicked(View v)
	{
		final String onText = onEt.getText().toString();
		final String offText = pauseEt.getText().toString();
		
		if ( (onText == null) || (onText.equals("")) )
		{
			showWrongEntryDialog();
			return;
		}
		
		try {
			// Long.parseLong throws on text such as "1.5" or "abc", and the catch turns that into
			// the error dialog, leaving ON_DURATION unchanged.
			ON_DURATION = Long.parseLong(onText);
		} catch (Exception e) {
			showWrongEntryDialog();
			return;
		}
		
		if ( (offText == null) || (offText.equals("")) )
		{
			showWrongEntryDialog();
			return;
		}
		
		try {
			// If this parse fails, ON_DURATION keeps the new value already stored by the step
			// above.
			OFF_DURATION = Long.parseLong(offText);
		} catch (Exception e) {
			showWrongEntryDialog();
			return;
		}

		 long[] pattern = generateArray(ON_DURATION, OFF_DURATION);
		// -1 : play the pattern once without repeating

		vibrator.vibrate(pattern, -1);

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

	// alternating pause/on durations, starting with a pause
	private long[] generateArray(final long on,final long pause) {
		// Values are milliseconds in Vibrator's pattern format, where even slots are off times and
		// odd slots are on times. With on 200 and pause 100, the array reads 100, 200, 100, 200
		// and so on. The loop stops at index 9998, so the final two entries stay 0.
		long[] result = new long[ARRAY_LENGTH];
		for (int i = 0; i < ARRAY_LENGTH-2; i = i + 2) {
			result[i] = pause;
			result[i + 1] = on;
		}
		return result;
	}

	@Override
	protected void onPause() {
		onStopClicked(null);
		super.onPause();
	}
	
	private void showWrongEntryDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.wrong_entry_dialog_title)
               .setMessage(R.string.wrong_entry_dialog_text)
               .setCancelable(false)
               .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                   }
               });
        AlertDialog alert = builder.create();
        alert.show();
	}
}
