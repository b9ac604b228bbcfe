package com.elvario.junglerunner.net;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All results' class should inherit BaseResult for polymorphism
 * 
 */
public abstract class BaseResult {

	private final String RESULT_STR = "result";
	private final String MESSAGE_STR = "message";
	private final String NEXTTIME_STR = "nexttime";

	protected final String DATA_STR = "data";

	// result message
	protected String result = null;
	protected String message = null;
	protected String nexttime = null;
	protected JSONObject jobj = null;

	/**
	 * get object from JSON:
	 * 
	 * @param s
	 *            JSON string
	 * @throws JSONException
	 */
	public void fromJSONString(String s) throws JSONException {
		Log.d("JSON Result", s);
		// Kept in jobj so parseDetail can read the data section.
		jobj = new JSONObject(s);
		// All three keys are required; a missing one throws JSONException before parseDetail runs.
		result = jobj.getString(RESULT_STR);
		message = jobj.getString(MESSAGE_STR);
		nexttime = jobj.getString(NEXTTIME_STR);

		// Detail is parsed only when result is "0"; otherwise subclass data keeps its earlier
		// value.
		if ("0".equals(result)) {
			parseDetail();
		}
	}

	public String getResult() {
		return result;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String getNexttime() {
		return nexttime;
	}
	
	public void setNexttime(String nt) {
		nexttime = nt;
	}

	/**
	 * Subclass override this to parse the data
	 * 
	 * @throws JSONException
	 */
	protected abstract void parseDetail() throws JSONException;
}
