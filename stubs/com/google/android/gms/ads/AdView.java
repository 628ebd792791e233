// Stand-in for the banner ad view. The banner ad service is not rebuilt: it loads nothing and
// shows a plain grey placeholder of the banner's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdSize boyut = AdSize.BANNER;

	public AdView(Context context) {
		this(context, null);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSize(AdSize boyut) {
		this.boyut = boyut;
	}

	public void setAdUnitId(String id) {
	}

	/**
	 * Empty here, unlike the public AdView, which requests an ad.
	 */
	public void loadAd(AdRequest istek) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), boyut.getHeightInPixels(getContext()));
	}
}
