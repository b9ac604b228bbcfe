package stubs;

import android.util.Log;

import com.elvario.junglerunner.function.JungleRunnerJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native library: a Robolectric shadow answering the natives that
 * JungleRunner calls by logging what the game receives.
 */
@Implements(JungleRunnerJNI.class)
public class ShadowJungleRunnerJNI {

	public static final String TAG = "NativeGame";

	@Implementation
	protected static void functioncallBack(int cost) {
		Log.i(TAG, "functioncallBack " + cost);
	}

	@Implementation
	protected static void handleOnWindowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "handleOnWindowFocusChanged " + hasFocus);
	}

	@Implementation
	protected static void setOperatorId(int id) {
		Log.i(TAG, "setOperatorId " + id);
	}
}
