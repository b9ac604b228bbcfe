package com.elvario.junglerunner.net;

import java.text.ParseException;

/**
 * Runs a task and wraps its value or failure code in a TaskResult.
 * 
 */
public abstract class TryCatchWrapRunner<T> {
	/**
	 * Value is set only when run returns normally; on ParseException or NetworkException it stays
	 * null and the code carries the failure.
	 */
	public TaskResult<T> excute() {
		TaskResult<T> result = new TaskResult<T>();
		try {
			result.setValue(run());
			result.setRetCode(TaskResultCode.OK);
		} catch (ParseException e) {
			result.setRetCode(TaskResultCode.PARSE_ERROR);
		} catch (NetworkException e) {
			result.setRetCode(e.getErrorCode());
		}

		return result;
	}

	public abstract T run() throws ParseException, NetworkException;
}
