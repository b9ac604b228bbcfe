package stubs;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the DuoMeng ad SDK, which is not rebuilt: it logs the events it receives.
 */
public class DuoMengSdk {

	public static final String TAG = "DuoMengSdk";

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "onEvent " + event);
	}
}
