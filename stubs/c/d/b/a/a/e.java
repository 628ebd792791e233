// Stand-in for the banner ad request (shrunk name c.d.b.a.a.e) and its builder a_2. The ad service
// is not rebuilt, so the request carries nothing.
package c.d.b.a.a;

public class e {
	public static class a_2 {
		public e a() {
			return new e();
		}
	}
}
