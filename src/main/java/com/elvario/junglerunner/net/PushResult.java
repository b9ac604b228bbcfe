/*
 * Parses push-message replies into a list of PushData records and can write that list back out as
 * JSON of the same shape. BaseResult.fromJSONString fills jobj and calls parseDetail only when
 * result is "0", so for any other result the list keeps its previous contents. addList and delList
 * edit the list directly, and toString serializes the current list, always with result "0" and an
 * empty message.
 */
package com.elvario.junglerunner.net;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushResult extends BaseResult {

	private final String TID_STR = "tid";
	private final String TYPE_STR = "type";
	private final String TITLE_STR = "title";
	private final String CON_STR = "content";
	private final String LCON_STR = "lcontent";
	private final String TIME_STR = "time";
	private final String TIMES_STR = "times";

	private List<PushData> list = new ArrayList<PushData>();

	@Override
	protected void parseDetail() throws JSONException {
		// getJSONArray throws JSONException if data is absent or not an array, and it does so
		// before the list is replaced.
		JSONArray ja = jobj.getJSONArray(DATA_STR);
		// An empty data array gives an empty list.
		list = new ArrayList<PushData>();
		if (ja.length() > 0) {
			for (int i = 0; i < ja.length(); i++) {
				// A missing key in any item makes getString throw, leaving the list holding only
				// the items parsed before it.
				JSONObject job = ja.getJSONObject(i);

				PushData mData = new PushData();
				mData.setTid(job.getString(TID_STR));
				mData.setType(job.getString(TYPE_STR));
				mData.setTitle(job.getString(TITLE_STR));
				mData.setContent(job.getString(CON_STR));
				mData.setLContent(job.getString(LCON_STR));
				mData.setTime(job.getString(TIME_STR));
				mData.setTimes(job.getString(TIMES_STR));
				list.add(mData);
			}
		}
	}

	public List<PushData> getList() {
		return list;
	}

	@Override
	public String toString() {
		// String.valueOf turns a null field into the text null, and JSONObject.quote escapes
		// quotes and backslashes, so a fresh PushResult gives
		// {"result":"0","message":"","nexttime":"null","data":[]}.
		String s = "{\"result\":\"0\",\"message\":\"\",\"nexttime\":"
				+ JSONObject.quote(String.valueOf(nexttime)) + ",\"data\":[";
		for (int i = 0; i < list.size(); i++) {
			s += "{\"tid\":" + JSONObject.quote(String.valueOf(list.get(i).getTid())) + ",";
			s += "\"type\":" + JSONObject.quote(String.valueOf(list.get(i).getType())) + ",";
			s += "\"title\":" + JSONObject.quote(String.valueOf(list.get(i).getTitle())) + ",";
			s += "\"content\":" + JSONObject.quote(String.valueOf(list.get(i).getContent())) + ",";
			s += "\"lcontent\":" + JSONObject.quote(String.valueOf(list.get(i).getLContent())) + ",";
			s += "\"time\":" + JSONObject.quote(String.valueOf(list.get(i).getTime())) + ",";
			s += "\"times\":" + JSONObject.quote(String.valueOf(list.get(i).getTimes())) + "}";
			// Separates the objects only between items, so the last one closes the array cleanly.
			if (i < (list.size() - 1))
				s += ",";
		}
		s += "]}";
		return s;
	}

	public void addList(PushData pd) {
		list.add(pd);
	}

	public void delList(int ipd) {
		// Removes by index, so an index outside 0 to size-1 throws IndexOutOfBoundsException.
		list.remove(ipd);
	}

	/**
	 * Inner non-static class, so each instance needs an enclosing PushResult, as parseDetail
	 * provides.
	 */
	public class PushData {
		private String tid;
		private String type;
		private String title;
		private String content;
		private String lcontent;
		private String time;
		private String times;

		public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getLContent() {
			return lcontent;
		}

		public void setLContent(String lcontent) {
			this.lcontent = lcontent;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getTimes() {
			return times;
		}

		public void setTimes(String times) {
			this.times = times;
		}
	}
}
