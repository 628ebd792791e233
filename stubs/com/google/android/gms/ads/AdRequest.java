// Stand-in for the banner ad request and its builder. The ad service is not rebuilt, so the
// request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
