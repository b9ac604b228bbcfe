/*
 * Thin wrapper that sends a request bundle through the shared NetService instance and returns the
 * server's response string.
 */
package com.elvario.junglerunner.net;

import android.content.Context;
import android.os.Bundle;

public class HandyCateDao {

	Context mContext = null;

	public HandyCateDao(Context context) {
		mContext = context;
	}

	public String getServerData(Bundle bundle) throws NetworkException {
		return NetService.getInstance().doHttpRequest(bundle);
	}

}
