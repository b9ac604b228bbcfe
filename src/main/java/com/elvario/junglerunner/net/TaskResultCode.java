package com.elvario.junglerunner.net;

/**
 * Outcome codes for TaskResult; OK marks success and the rest mark failures.
 */
public enum TaskResultCode {
	/**
	 * 成功
	 */
	OK,
	/**
	 * 网络处于脱机状态
	 */
	NO_CONNECTION,
	/**
	 * 连接超时
	 */
	TIME_OUT,
	/**
	 * HTTP请求返回的错误
	 */
	HTTP_ERROR,
	/**
	 * 返回的数据异常
	 */
	DATA_ERROR,
	/**
	 * 解析错误
	 */
	PARSE_ERROR,

	/**
	 * 未知异常
	 */
	UN_KNOWN,

}
