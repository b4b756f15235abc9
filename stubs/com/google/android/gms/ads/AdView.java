// Stand-in for Google Mobile Ads, which is not served here: a plain dark grey box where the banner goes.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The real AdView sets no such colour.
		setBackgroundColor(Color.DKGRAY);
	}

	/** There is no ad server here, so the box stays as it is. */
	public void loadAd(AdRequest request) {
	}
}
