// Stand-in for app-compat's AlertController: only b_2, the dialog's parameters that the callers set.
package androidx.appcompat.app;

public class AlertController {
	public static class b_2 {
		public CharSequence f; // başlık
		public CharSequence h; // mesaj
		public boolean r = true; // iptal edilebilir
	}
}
