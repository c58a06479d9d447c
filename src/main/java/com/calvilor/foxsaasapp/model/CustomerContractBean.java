/*
 * Holds one customer contract record as a plain mutable bean. Each field is public and also has a
 * matching getter and setter that read or write that same field directly, with no checks,
 * conversion or derived values. Callers may use the fields or the accessors interchangeably,
 * because both reach the same storage. Nothing here ties related values together, so the text and
 * numeric forms of an amount, or an id and its display name, match only if the caller sets both.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one runs. A new instance has every
 * String and the goods list null, every boolean false, and totalAmount at 0.0f.
 */
public class CustomerContractBean {

    public String amtType;
    public String avatarUrl;
    /**
     * The three can- flags read false until a setter or a direct write changes them, so any check
     * on them sees false for a freshly built bean.
     */
    public boolean canChangeCharge;
    public boolean canDelete;
    public boolean canUpdate;
    public String chargeUserId;
    public String chargeUserName;
    public String companyId;
    public String companyName;
    public String contactsId;
    public String contactsName;
    public String createById;
    public String createByName;
    /**
     * Times are kept as Strings. This class never parses, validates or compares them, so
     * createTime, expireTime and saleTime hold whatever format the writer stored.
     */
    public String createTime;
    public String customerId;
    public String customerName;
    public String errorReport;
    public String expireTime;
    public String fileName;
    public String fileRealName;
    /**
     * fileSize is text, not a number, so any size arithmetic means parsing it in the caller.
     */
    public String fileSize;
    public String goodsName;
    public String important;
    public String opportunityId;
    public String opportunityName;
    public String probability;
    public String progress;
    public String quantityStr;
    public String remark;
    public String saleId;
    public String saleName;
    public String saleNo;
    public String saleSignedUser;
    public String saleTime;
    /**
     * totalAmount and totalAmountStr are separate fields, and setting one leaves the other
     * unchanged. As a float, totalAmount keeps about seven significant digits: 12345678.9f is
     * stored as 12345679.0.
     */
    public float totalAmount;
    public String totalAmountStr;
    public String unitPriceStr;
    public String updateById;
    public String updateByName;
    /**
     * The List<?> type lets setGoodsList take a list of any element type. Elements read through it
     * come out as Object, and the compiler rejects adding anything but null through this
     * reference.
     */
    public List<?> goodsList;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSaleNo() {
        return saleNo;
    }

    /**
     * Returns only the float field. It is not computed from totalAmountStr, unitPriceStr or
     * quantityStr.
     */
    public float getTotalAmount() {
        return totalAmount;
    }

    public String getAmtType() {
        return amtType;
    }

    /**
     * Boolean accessors use the is prefix, so under JavaBeans naming they expose the properties
     * canChangeCharge, canDelete and canUpdate.
     */
    public boolean isCanChangeCharge() {
        return canChangeCharge;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactsId() {
        return contactsId;
    }

    public String getCreateById() {
        return createById;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getExpireTime() {
        return expireTime;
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
     * Returns the stored list object itself, not a copy, so changes made through the result are
     * seen through this bean too.
     */
    public List<?> getGoodsList() {
        return goodsList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImportant() {
        return important;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public String getProbability() {
        return probability;
    }

    public String getProgress() {
        return progress;
    }

    public String getQuantityStr() {
        return quantityStr;
    }

    public String getRemark() {
        return remark;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getSaleSignedUser() {
        return saleSignedUser;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public String getTotalAmountStr() {
        return totalAmountStr;
    }

    public String getUnitPriceStr() {
        return unitPriceStr;
    }

    public String getUpdateById() {
        return updateById;
    }

    public String getUpdateByName() {
        return updateByName;
    }

    /**
     * Setters assign the argument exactly as given. Null, empty or malformed values are stored
     * without checks, and no listener is told of the change.
     */
    public void setAmtType(String amtType) {
        this.amtType = amtType;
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

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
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
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getGoodsList. Passing null clears the field.
     */
    public void setGoodsList(List<?> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * quantityStr and unitPriceStr are stored as text only, and no total is worked out from them
     * here.
     */
    public void setQuantityStr(String quantityStr) {
        this.quantityStr = quantityStr;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public void setSaleSignedUser(String saleSignedUser) {
        this.saleSignedUser = saleSignedUser;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    /**
     * Accepts any float, including negative, NaN or infinite values, and does not refresh
     * totalAmountStr.
     */
    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }

    public void setUnitPriceStr(String unitPriceStr) {
        this.unitPriceStr = unitPriceStr;
    }

    public void setUpdateById(String updateById) {
        this.updateById = updateById;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }
}
