/*
 * Gives NetService the application context before any request is made, and maps the SIM's operator
 * code to a small carrier number.
 */
package com.elvario.junglerunner;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elvario.junglerunner.net.NetService;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Stores the application context that NetService.doHttpRequest later passes to
		// NetUtils.openUrl, so this must run before any network request.
		NetService.init(this);
	}

	/**
	 * Returns 1, 2 or 3 from the SIM operator code, or from the subscriber ID when the code is
	 * unlisted, and never 0: every other unmatched, empty or failing case ends as 1.
	 */
	public static int getMobileType(Context mContext)
	{
		int stype = 0;
		try {
			TelephonyManager iPhoneManager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);

			String iNumeric = iPhoneManager.getSimOperator();
			Log.i("====44=====", "" + iNumeric);
			// An empty operator code skips all matching and leaves stype at 0, which the check
			// below turns into 1.
			if (iNumeric.length() > 0) {
				if (iNumeric.equals("46000") || iNumeric.equals("46002")
						|| iNumeric.equals("46007")) {
					// 中国移动
					Log.i("====44=====", "中国移动");
					stype = 1;
				} else if (iNumeric.equals("46001") || iNumeric.equals("46006")) {
					// 中国联通
					Log.i("====44=====", "中国联通");
					stype = 2;
				} else if (iNumeric.equals("46003") || iNumeric.equals("46005")
						|| iNumeric.equals("46011")) {
					// 中国电信
					Log.i("====44=====", "中国电信");
					stype = 3;
				} else {
					// 未知
					stype = 1;
					Log.i("====44=====", "未知");

					// Reached only for an unlisted operator code; the subscriber ID is matched by
					// prefix, so an ID starting with 46001 gives 2.
					String imsi = iPhoneManager.getSubscriberId();
					if (imsi.length() > 0) {
						// 判断是否是中国移动
						if (imsi.startsWith("46000") || imsi.startsWith("46002")
								|| imsi.startsWith("46007")) {
							stype = 1;
						}
						// 判断是否联通
						else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
							stype = 2;
						}
						// 判断是否电信
						else if (imsi.startsWith("46003") || imsi.startsWith("46005")
								|| imsi.startsWith("46011")) {
							stype = 3;
						} else {
							// 未知
							stype = 1;
						}
					}
				}
			}

		} catch (Exception e) {
			stype = 1;
		}
		// Catches the empty-operator path, the only one that leaves stype untouched.
		if (stype == 0) {
			stype = 1;
		}
		return stype;
	}

}
