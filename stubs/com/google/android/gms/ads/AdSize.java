// Stand-in for the ad size: BANNER is 50dp high.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Height only. The public BANNER is 320×50 dp.
 */
public class AdSize {
	public static final AdSize BANNER = new AdSize(50);
	private final int yukseklikDp;

	private AdSize(int yukseklikDp) {
		this.yukseklikDp = yukseklikDp;
	}

	public int getHeightInPixels(Context context) {
		return Math.round(yukseklikDp * context.getResources().getDisplayMetrics().density);
	}
}
