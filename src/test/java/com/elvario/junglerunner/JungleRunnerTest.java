/*
 * Launches the game as a device would, with Robolectric, and checks what reaches each side through
 * log lines. The stub SDKs log under their own tags and the native calls log under "NativeGame".
 * The SIM operator is set on the shadow TelephonyManager before launch, because onCreate reads it.
 */
package com.elvario.junglerunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.elvario.junglerunner.function.JungleRunnerJNI;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubs.BillingSdk;

@RunWith(RobolectricTestRunner.class)
public class JungleRunnerTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@After
	public void unpaid() {
		// paid is static, so a test that sets it would otherwise leave later tests paying.
		BillingSdk.paid = false;
	}

	/** Starts the activity that the launcher intent resolves to, as a launcher would. */
	private ActivityController<? extends Activity> start() throws Exception {
		// Going through the launcher intent also checks that the manifest points at JungleRunner.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup drives the activity through create, start and resume, which is why isResumed holds
		// afterwards.
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startsFromTheLauncherWithTheOperator() throws Exception {
		shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("46001");
		Activity game = start().get();
		assertTrue(game.getApplication() instanceof MyApplication);
		assertTrue(game instanceof JungleRunner);
		assertTrue(game.isResumed());
		assertTrue(logs("NativeGame").contains("setOperatorId 2"));
	}

	@Test
	public void operatorFromTheSimCode() {
		// Each row holds the expected id, then the SIM codes that give it; an empty code and the
		// foreign 31026 both fall back to 1.
		String[][] cases = { { "1", "46000", "46002", "46007" }, { "2", "46001", "46006" },
				{ "3", "46003", "46005", "46011" }, { "1", "", "31026" } };
		for (String[] c : cases) {
			for (int i = 1; i < c.length; i++) {
				shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(c[i]);
				// The SIM code is the assertion message, naming which case failed.
				assertEquals(c[i], Integer.parseInt(c[0]), MyApplication.getMobileType(app));
			}
		}
	}

	@Test
	public void billingCallsBackOnlyWhenPaid() throws Exception {
		start();
		// The looper is never idled, so the checks rely on two things: runOnUiThread runs the
		// payment at once because the test runs on the UI thread, and the stub answers inside pay.
		JungleRunnerJNI.DoBilling(5);
		BillingSdk.paid = true;
		JungleRunnerJNI.DoBilling(6);
		assertEquals("[pay 5 unpaid, pay 6 paid]", logs(BillingSdk.TAG).toString());
		assertTrue(logs("NativeGame").contains("functioncallBack 6"));
		assertTrue(!logs("NativeGame").contains("functioncallBack 5"));
	}

	@Test
	public void exitGameFinishes() throws Exception {
		Activity game = start().get();
		// ExitGame ignores its argument.
		JungleRunnerJNI.ExitGame(0);
		assertTrue(game.isFinishing());
	}

	@Test
	public void moreGameAndEventsReachTheirSdks() throws Exception {
		start();
		JungleRunnerJNI.moreGame(1);
		JungleRunnerJNI.duoMengEvent(7);
		assertEquals("[moreGame]", logs(BillingSdk.TAG).toString());
		assertEquals("[onEvent 7]", logs("DuoMengSdk").toString());
	}

	@Test
	public void focusReachesTheGame() throws Exception {
		start().windowFocusChanged(false);
		assertTrue(logs("NativeGame").contains("handleOnWindowFocusChanged false"));
	}
}
