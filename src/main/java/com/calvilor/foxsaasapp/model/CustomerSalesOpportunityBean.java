/*
 * Holds one record of string, boolean and list fields named for an opportunity and its customer,
 * contact, company, owner and attached file, with getters and setters over the same public fields.
 * Because every field is public, direct field writes and setter calls change the same state
 * interchangeably, and nothing here validates or converts input. Unset strings stay null and unset
 * booleans stay false, so callers must allow for null in every text field.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class CustomerSalesOpportunityBean {

	public String avatarUrl;
	/**
	 * canChangeCharge, canDelete and canUpdate are plain stored flags that nothing in this class
	 * derives, so the getters report whatever was last assigned, or false if nothing was.
	 */
	public boolean canChangeCharge;
	public boolean canDelete;
	public boolean canUpdate;
	public String chargeUserId;
	public String chargeUserName;
	/**
	 * Times are kept as raw strings with no parsing or format check, so comparing or sorting them
	 * needs a conversion by the caller.
	 */
	public String closingTime;
	public String companyId;
	public String companyName;
	public String competitor;
	public String contactsId;
	public String contactsName;
	public String createById;
	public String createByUser;
	public String createTime;
	public String currency;
	public String customerId;
	public String customerName;
	public String fileName;
	public String fileRealName;
	/**
	 * fileSize is text too, so arithmetic on it needs a parse by the caller, which fails on
	 * non-numeric content.
	 */
	public String fileSize;
	public String importance;
	public String opportunityId;
	public String opportunityName;
	public String progress;
	/**
	 * transactionAmount is stored as text beside the separate currency string, and the two are
	 * never combined or checked against each other here.
	 */
	public String transactionAmount;
	public String updateById;
	public String updateByUser;
	/**
	 * goodList uses a wildcard element type, so elements come out as Object and a caller must cast
	 * them; a wrong cast fails only at that point with ClassCastException.
	 */
	public List<?> goodList;
	/**
	 * The accessors for isDelete are named isIsDelete and setIsDelete, so JavaBeans introspection
	 * reports the property as isDelete; renaming either method would rename or split that
	 * property.
	 */
	public boolean isDelete;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getChargeUserId() {
		return chargeUserId;
	}

	public String getChargeUserName() {
		return chargeUserName;
	}

	public String getClosingTime() {
		return closingTime;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompetitor() {
		return competitor;
	}

	public String getContactsId() {
		return contactsId;
	}

	public String getContactsName() {
		return contactsName;
	}

	public String getCreateById() {
		return createById;
	}

	public String getCreateByUser() {
		return createByUser;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileRealName() {
		return fileRealName;
	}

	public String getFileSize() {
		return fileSize;
	}

	/**
	 * Returns the stored list reference itself, so changes made through it alter this bean.
	 */
	public List<?> getGoodList() {
		return goodList;
	}

	public String getImportance() {
		return importance;
	}

	public String getOpportunityId() {
		return opportunityId;
	}

	public String getOpportunityName() {
		return opportunityName;
	}

	public String getProgress() {
		return progress;
	}

	public String getTransactionAmount() {
		return transactionAmount;
	}

	public String getUpdateById() {
		return updateById;
	}

	public String getUpdateByUser() {
		return updateByUser;
	}

	public boolean isCanChangeCharge() {
		return canChangeCharge;
	}

	public boolean isCanDelete() {
		return canDelete;
	}

	public boolean isCanUpdate() {
		return canUpdate;
	}

	public boolean isIsDelete() {
		return isDelete;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setCanChangeCharge(boolean canChangeCharge) {
		this.canChangeCharge = canChangeCharge;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	public void setCanUpdate(boolean canUpdate) {
		this.canUpdate = canUpdate;
	}

	public void setChargeUserId(String chargeUserId) {
		this.chargeUserId = chargeUserId;
	}

	public void setChargeUserName(String chargeUserName) {
		this.chargeUserName = chargeUserName;
	}

	public void setClosingTime(String closingTime) {
		this.closingTime = closingTime;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompetitor(String competitor) {
		this.competitor = competitor;
	}

	public void setContactsId(String contactsId) {
		this.contactsId = contactsId;
	}

	public void setContactsName(String contactsName) {
		this.contactsName = contactsName;
	}

	public void setCreateById(String createById) {
		this.createById = createById;
	}

	public void setCreateByUser(String createByUser) {
		this.createByUser = createByUser;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileRealName(String fileRealName) {
		this.fileRealName = fileRealName;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * Stores the given list by reference without copying, so later changes by the caller show up
	 * here.
	 */
	public void setGoodList(List<?> goodList) {
		this.goodList = goodList;
	}

	public void setImportance(String importance) {
		this.importance = importance;
	}

	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setOpportunityId(String opportunityId) {
		this.opportunityId = opportunityId;
	}

	public void setOpportunityName(String opportunityName) {
		this.opportunityName = opportunityName;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	public void setUpdateById(String updateById) {
		this.updateById = updateById;
	}

	public void setUpdateByUser(String updateByUser) {
		this.updateByUser = updateByUser;
	}
}
