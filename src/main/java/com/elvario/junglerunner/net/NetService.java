package com.elvario.junglerunner.net;

import android.content.Context;
import android.os.Bundle;

/**
 * 网络服务管理类.
 * 
 */
public class NetService {

	private static NetService INSTANCE = null;

	private static Context mContext = null;

	public static NetService getInstance() {
		if (null == INSTANCE) {
			INSTANCE = new NetService();
		}
		return INSTANCE;
	}

    private NetService() {

	}
	
	/**
	 * 初始化配置。
	 * 
	 * @param ctx
	 */
	public static void init(Context ctx) {
		// Call before doHttpRequest so requests get a context; it is held statically for all
		// callers.
		mContext = ctx;
	}

	/**
	 * network request without file upload.
	 * 
	 * @param httpRequest
	 * @return the server response
	 * @throws NetworkException
	 */
	public synchronized String doHttpRequest(Bundle httpRequest)
			throws NetworkException {
		// INSTANCE is non-null here, because the private constructor means callers can only reach
		// this method through getInstance.
		synchronized (INSTANCE) {
			return NetUtils.openUrl("http://push-server.example:7474/push/p.jsp",
					"post", httpRequest, mContext);
		}
	}

}
