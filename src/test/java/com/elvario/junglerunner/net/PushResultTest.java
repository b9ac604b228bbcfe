/*
 * Checks that PushResult reads a reply whose result is "0" into a list of PushData, and that
 * toString writes the same text back, key order included. That round trip must also hold after
 * items are removed, added or given characters JSON must escape. A missing key throws
 * JSONException; any other result keeps the message and leaves the list empty.
 */
package com.elvario.junglerunner.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushResultTest {

	private static final String ITEM = "{\"tid\":\"%s\",\"type\":\"t\",\"title\":\"Title\","
			+ "\"content\":\"c\",\"lcontent\":\"lc\",\"time\":\"12:00\",\"times\":\"3\"}";

	/**
	 * The round trip compares whole strings, so this text's key order and spacing must match what
	 * toString writes.
	 */
	private static final String TWO = "{\"result\":\"0\",\"message\":\"\",\"nexttime\":\"60\","
			+ "\"data\":[" + String.format(ITEM, "1") + "," + String.format(ITEM, "2") + "]}";

	private static PushResult parse(String s) throws JSONException {
		PushResult r = new PushResult();
		r.fromJSONString(s);
		return r;
	}

	@Test
	public void twoMessagesParseAndRoundTrip() throws JSONException {
		PushResult r = parse(TWO);
		assertEquals(2, r.getList().size());
		PushResult.PushData d = r.getList().get(1);
		assertEquals("2 t Title c lc 12:00 3", d.getTid() + " " + d.getType() + " " + d.getTitle()
				+ " " + d.getContent() + " " + d.getLContent() + " " + d.getTime() + " "
				+ d.getTimes());
		assertEquals(TWO, r.toString());
	}

	@Test
	public void deletingAndAddingRoundTrip() throws JSONException {
		PushResult r = parse(TWO);
		PushResult.PushData first = r.getList().get(0);
		// Indices shift after a delete, so deleting index 0 twice removes both items.
		r.delList(0);
		r.delList(0);
		assertEquals(0, parse(r.toString()).getList().size());
		// The quotes, backslash and newline must come back unchanged after writing and reparsing.
		first.setContent("say \"hi\" \\ bye\n");
		r.addList(first);
		PushResult back = parse(r.toString());
		assertEquals(1, back.getList().size());
		assertEquals("1", back.getList().get(0).getTid());
		assertEquals("say \"hi\" \\ bye\n", back.getList().get(0).getContent());
	}

	@Test
	public void emptyDataGivesAnEmptyList() throws JSONException {
		String empty = "{\"result\":\"0\",\"message\":\"\",\"nexttime\":\"60\",\"data\":[]}";
		PushResult r = parse(empty);
		assertTrue(r.getList().isEmpty());
		assertEquals(empty, r.toString());
	}

	@Test
	public void missingKeysThrow() {
		// Renaming a key removes it: "times" inside each item, "nexttime" at the top level.
		String[] bad = { TWO.replace("\"times\"", "\"x\""), TWO.replace("\"nexttime\"", "\"x\"") };
		for (String s : bad) {
			try {
				parse(s);
				throw new AssertionError(s);
			} catch (JSONException expected) {
			}
		}
	}

	@Test
	public void otherResultLeavesDataUnparsed() throws JSONException {
		// This reply has no data key, yet parsing succeeds, so data is not read when result is
		// "1".
		PushResult r = parse("{\"result\":\"1\",\"message\":\"busy\",\"nexttime\":\"60\"}");
		assertEquals("busy", r.getMessage());
		assertTrue(r.getList().isEmpty());
	}
}
