// Stand-in for the ad size (shrunk name c.d.b.a.a.f): m is the banner, 50dp high.
package c.d.b.a.a;

import android.content.Context;

public class f {
	public static final f m = new f(50);
	private final int yukseklikDp;

	private f(int yukseklikDp) {
		this.yukseklikDp = yukseklikDp;
	}

	// Height in pixels on this screen.
	public int a(Context context) {
		return Math.round(yukseklikDp * context.getResources().getDisplayMetrics().density);
	}
}
