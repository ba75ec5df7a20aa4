/*
 * Checked exception signalling that a request's parameter object does not match what the request
 * expects. The no-argument form carries a fixed English message, and the other constructors pass
 * their message or cause to Exception.
 */
package com.calvato.zigbulter.common.func.http;

/**
 * 参数与请求不匹配
 *
 */
public class ParamTypeNotMatchingException extends Exception {
	private static final long serialVersionUID = 1L;

	public ParamTypeNotMatchingException() {
		super("Param Type is not matching the request!");
	}

	public ParamTypeNotMatchingException(String detailMessage,
			Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ParamTypeNotMatchingException(String detailMessage) {
		super(detailMessage);
	}

	public ParamTypeNotMatchingException(Throwable throwable) {
		super(throwable);
	}

}
