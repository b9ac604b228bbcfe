/*
 * Bridges native game code and the Java JungleRunner class: the static methods pass billing, exit,
 * more-games and event requests to JungleRunner with the same int, while the native methods let
 * Java push values such as the IMEI, operator id and focus changes into native code.
 */
package com.elvario.junglerunner.function;

import android.os.Bundle;

import com.elvario.junglerunner.JungleRunner;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JungleRunnerJNI extends Cocos2dxActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}
	public static void DoBilling(int type){
		JungleRunner.DoBilling(type);
	}
	public static void ExitGame(int type){
		JungleRunner.ExitGame(type);
	}
	public static void moreGame(int type){
		JungleRunner.moreGame(type);
	}
	public static void duoMengEvent(int type){
		JungleRunner.duoMengEvent(type);
	}
	
	/**
	 * Implemented in native code, so calling it needs the native library to be loaded.
	 */
	public static native void functioncallBack(int cost);
	
	public static native void handleOnWindowFocusChanged(boolean hasFocus);
	
	public static native void getIMEI(String imei);
	
	public static native void getServiceID(String serviceID, String fullServiceID);	
	
	public native static void setOperatorId(int id);
	
	public native static void setArena(String str);
	
	public native static void setStartLayer(boolean ifShowStart);
	
	public native static void setSign(boolean ifSign);
	
	public native static void setFirmName(String fname);
	
	public static native void JniTest(JungleRunner runner, int value);
}
