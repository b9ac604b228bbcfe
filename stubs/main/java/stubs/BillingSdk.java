package stubs;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the carrier billing SDK, which is not rebuilt: it logs what it receives and
 * answers unpaid; only tests set {@link #paid}.
 */
public class BillingSdk {

	public static final String TAG = "BillingSdk";

	public static boolean paid = false;

	public interface Listener {
		void onResult(int item, boolean paid);
	}

	public static void pay(Activity activity, int item, Listener listener) {
		Log.i(TAG, "pay " + item + (paid ? " paid" : " unpaid"));
		listener.onResult(item, paid);
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}
}
