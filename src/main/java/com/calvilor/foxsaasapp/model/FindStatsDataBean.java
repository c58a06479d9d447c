/*
 * Holds three int counters with plain getters and setters; unset counters stay 0, the Java
 * default, so a missing value cannot be told apart from a real zero.
 */
package com.calvilor.foxsaasapp.model;

public class FindStatsDataBean {

	public int collectCount;
	public int contactCount;
	public int newNormPoolCount;

	public int getCollectCount() {
		return collectCount;
	}

	public int getContactCount() {
		return contactCount;
	}

	public int getNewNormPoolCount() {
		return newNormPoolCount;
	}

	public void setCollectCount(int collectCount) {
		this.collectCount = collectCount;
	}

	public void setContactCount(int contactCount) {
		this.contactCount = contactCount;
	}

	public void setNewNormPoolCount(int newNormPoolCount) {
		this.newNormPoolCount = newNormPoolCount;
	}
}
