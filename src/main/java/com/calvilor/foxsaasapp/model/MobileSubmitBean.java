/*
 * Holds two boolean flags with getters and setters; both stay false until set, so an absent value
 * reads as false.
 */
package com.calvilor.foxsaasapp.model;

public class MobileSubmitBean {

	public boolean registed;
	public boolean hasPassword;

	public boolean isHasPassword() {
		return hasPassword;
	}

	public boolean isRegisted() {
		return registed;
	}

	public void setHasPassword(boolean hasPassword) {
		this.hasPassword = hasPassword;
	}

	public void setRegisted(boolean registed) {
		this.registed = registed;
	}
}
