/*
 * Sends one blocking HTTP request and returns the whole response body as UTF-8 text. Callers only
 * ever see NetworkException. With no active network it stops before connecting, with
 * NO_CONNECTION. After that, a status other than 200 gives HTTP_ERROR, a socket timeout gives
 * TIME_OUT and any other exception gives UN_KNOWN. For POST, encode turns the bundle into the form
 * body.
 */
package com.elvario.junglerunner.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * HTTP requests, their failures mapped to TaskResultCode.
 */
public class NetUtils {

	/**
	 * Milliseconds, applied to the connect and separately to each read.
	 */
	private static final int TIMEOUT = 20000;

	/**
	 * Requests url and returns the response body; with "post" the bundle goes form-encoded in the
	 * body.
	 */
	public static String openUrl(String url, String method, Bundle params, Context ctx)
			throws NetworkException {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			throw new NetworkException(TaskResultCode.NO_CONNECTION, null);
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method.toUpperCase(Locale.US));
			// Only POST sends the params; any other method ignores the bundle.
			if ("post".equalsIgnoreCase(method)) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(encode(params).getBytes("UTF-8"));
				out.close();
			}
			// Any code but 200, even another 2xx, counts as a failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new NetworkException(TaskResultCode.HTTP_ERROR, null);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (NetworkException e) {
			throw e;
		} catch (SocketTimeoutException e) {
			throw new NetworkException(TaskResultCode.TIME_OUT, e);
		} catch (Exception e) {
			throw new NetworkException(TaskResultCode.UN_KNOWN, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Joins key=value pairs with '&' in the bundle's key order, both URL-encoded as UTF-8, so imei
	 * "8600 01" gives imei=8600+01. A null value becomes the text "null", and an empty bundle
	 * gives an empty body.
	 */
	private static String encode(Bundle params) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String key : params.keySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(key, "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
		}
		return sb.toString();
	}
}
