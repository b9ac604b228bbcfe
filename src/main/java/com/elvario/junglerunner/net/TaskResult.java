/*
 * Holds a task's returned value and a status code; the code stays UN_KNOWN until set, as
 * TryCatchWrapRunner.excute does with OK or a failure code.
 */
package com.elvario.junglerunner.net;

/**
 * 业务执行结果.
 * 
 * @param <T>
 */
public class TaskResult<T> {

	/**
	 * 业务返回数据的包装
	 */
	private T value = null;

	/**
	 * 执行失败时的错误码
	 */
	private TaskResultCode retCode = TaskResultCode.UN_KNOWN;

	public TaskResult() {

	}

	public TaskResult(TaskResultCode code) {
		this.retCode = code;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public TaskResultCode getRetCode() {
		return retCode;
	}

	public void setRetCode(TaskResultCode retCode) {
		this.retCode = retCode;
	}
}
