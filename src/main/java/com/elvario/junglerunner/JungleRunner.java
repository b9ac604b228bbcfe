/*
 * The activity the native game calls back into: onCreate keeps the running instance in a static
 * and sends the SIM carrier's id to the native side. The static methods below, reached through
 * JungleRunnerJNI, use that instance to pay, finish, open more games or log an event, so they all
 * need onCreate to have run first.
 */
package com.elvario.junglerunner;

import android.os.Bundle;

import com.elvario.junglerunner.function.JungleRunnerJNI;

import org.cocos2dx.lib.Cocos2dxActivity;

import stubs.BillingSdk;
import stubs.DuoMengSdk;

/**
 * The game's activity: JungleRunnerJNI's statics reach it through the running instance.
 */
public class JungleRunner extends Cocos2dxActivity {

	/**
	 * Stays null until onCreate runs, so a static method called before then fails with
	 * NullPointerException.
	 */
	private static JungleRunner instance = null;

	static {
		// JungleRunnerJNI's natives fail until the game's library is loaded.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// The id comes from the SIM operator code; the tests show "46001" giving 2.
		JungleRunnerJNI.setOperatorId(MyApplication.getMobileType(this));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		JungleRunnerJNI.handleOnWindowFocusChanged(hasFocus);
	}

	/**
	 * Pays for item type on the UI thread; the game gets the item only when it is paid.
	 */
	public static void DoBilling(final int type) {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BillingSdk.pay(instance, type, new BillingSdk.Listener() {
					@Override
					public void onResult(int item, boolean paid) {
						// Unpaid results are dropped, so the game hears only of paid items.
						if (paid) {
							JungleRunnerJNI.functioncallBack(item);
						}
					}
				});
			}
		});
	}

	public static void ExitGame(int type) {
		instance.finish();
	}

	public static void moreGame(int type) {
		BillingSdk.moreGame(instance);
	}

	public static void duoMengEvent(int type) {
		DuoMengSdk.onEvent(instance, String.valueOf(type));
	}
}
