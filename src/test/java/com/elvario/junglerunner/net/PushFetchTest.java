/*
 * Runs the push fetch end to end against a PushServer on the local machine.
 * HandyCateDao.getServerData sends the bundle, PushResult parses the reply, and
 * TryCatchWrapRunner.excute hands back a TaskResult whose code tells success or failure. A new
 * server starts before each test and stops after it, since every server binds the same port.
 */
package com.elvario.junglerunner.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushFetchTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private PushServer server;

	@Before
	public void startServer() throws Exception {
		server = new PushServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Builds a message whose seven keys each hold the key name plus tid, so tid "2" gives title
	 * "title2".
	 */
	private static JSONObject message(String tid) throws JSONException {
		JSONObject m = new JSONObject();
		for (String key : new String[] { "tid", "type", "title", "content", "lcontent", "time",
				"times" }) {
			m.put(key, key + tid);
		}
		return m;
	}

	/** Fetches and parses push messages as a caller would. */
	private TaskResult<PushResult> fetch() {
		return new TryCatchWrapRunner<PushResult>() {
			@Override
			public PushResult run() throws ParseException, NetworkException {
				Bundle bundle = new Bundle();
				// The space checks form encoding: the server must receive imei=8600+01.
				bundle.putString("imei", "8600 01");
				bundle.putString("game", "jungle");
				String text = new HandyCateDao(app).getServerData(bundle);
				PushResult result = new PushResult();
				try {
					result.fromJSONString(text);
				} catch (JSONException e) {
					// Turning the JSON error into ParseException is what lets the failure test see
					// PARSE_ERROR.
					throw new ParseException(e.getMessage(), 0);
				}
				return result;
			}
		}.excute();
	}

	@Test
	public void fetchesTheServersMessages() throws Exception {
		server.messages.put(message("1")).put(message("2"));
		TaskResult<PushResult> result = fetch();
		assertEquals(TaskResultCode.OK, result.getRetCode());
		assertEquals(2, result.getValue().getList().size());
		assertEquals("title2", result.getValue().getList().get(1).getTitle());
		// 3600 is the nexttime the stub server always sends.
		assertEquals("3600", result.getValue().getNexttime());
		String form = server.forms.get(0);
		assertTrue(form, form.contains("imei=8600+01") && form.contains("game=jungle"));
	}

	@Test
	public void failuresGiveTheirCodes() throws Exception {
		// A message holding only tid lacks the keys the parser needs, so the fetch fails.
		server.messages.put(new JSONObject().put("tid", "1"));
		assertEquals(TaskResultCode.PARSE_ERROR, fetch().getRetCode());
		try {
			// Any path but /push/p.jsp gets a 404, which openUrl reports as HTTP_ERROR.
			NetUtils.openUrl("http://push-server.example:7474/push/none.jsp", "post", new Bundle(),
					app);
			throw new AssertionError("no exception");
		} catch (NetworkException e) {
			assertEquals(TaskResultCode.HTTP_ERROR, e.getErrorCode());
		}
		// With no active network the fetch stops with NO_CONNECTION, the code openUrl gives before
		// it connects.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals(TaskResultCode.NO_CONNECTION, fetch().getRetCode());
	}
}
