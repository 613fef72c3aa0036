/*
 * Plain holder for a success flag, a key string and an error message; the flag starts false and
 * both strings start null until their setters run.
 */
package com.gm.grasp.selfshop.net.entity;

public class PostShiftKeyResult {

	// 是否签到成功
	private boolean IsOk;
	private String ShiftKey;
	private String ErrorMessage;

	public String getShiftKey() {
		return ShiftKey;
	}

	public void setShiftKey(String shiftKey) {
		ShiftKey = shiftKey;
	}

	public boolean isOk() {
		return IsOk;
	}

	public void setOk(boolean ok) {
		IsOk = ok;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}
}
