/*
 * Plain data holder for a sales record's detail. Every field is public, and each getter or setter
 * only reads or assigns it, with no validation, conversion or copying, so code that writes the
 * fields directly skips the accessors entirely. Dates, times and the file size stay as the strings
 * they were given. The class implements Serializable, so an instance can be written with Java
 * serialization; that also requires the two list objects, and every non-null element in them, to
 * be serializable.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, the JVM derives one from the class's shape, so adding,
 * removing or retyping a field changes it and makes earlier serialized instances fail to
 * deserialize.
 */
public class SalesRecordDetailBean implements Serializable{

    /**
     * Every string field starts as null until something assigns it, so callers of any getter here
     * must be ready for null.
     */
    public String saleName;
    public String customerId;
    public String customerName;
    public String status;
    public String remark;
    public String important;
    /**
     * These three booleans default to false when never assigned, so an instance filled without
     * them reports all three as false.
     */
    public boolean canUpdate;
    public boolean canDelete;
    public boolean canChangeCharge;
    public String avatarUrl;
    public String saleNo;
    public String serviceNo;
    /**
     * Stored as unparsed text; no format is enforced, so sorting or comparing dates needs parsing
     * by the reader.
     */
    public String postDate;
    public String content;
    public String companyId;
    public String saleId;
    public String chargeUserId;
    public String chargeUserName;
    public String createById;
    public String createByName;
    public String createTime;
    public String updateById;
    public String updateByName;
    public String serviceId;
    public String finishDate;
    public String fileName;
    public String fileRealName;
    /**
     * A string, not a number, so any arithmetic on the size needs the caller to parse it first.
     */
    public String fileSize;
    public String title;
    public boolean isDelete;
    /**
     * For Java serialization of this bean to succeed, both the list object and each
     * ParticipantBean in it must be serializable whenever the list is non-null and non-empty.
     */
    public List<ParticipantBean> participants;
    /**
     * Wildcard element type: through this field, elements can only be read as Object and nothing
     * but null can be added, so whoever sets the list decides what it holds.
     */
    public List<?> attachment;

    public String getSaleName() {
        return saleName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getImportant() {
        return important;
    }

    /**
     * Boolean getters use the is prefix, so by JavaBeans naming these expose properties canUpdate,
     * canDelete and canChangeCharge.
     */
    public boolean isCanUpdate() {
        return canUpdate;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanChangeCharge() {
        return canChangeCharge;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getContent() {
        return content;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getCreateById() {
        return createById;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateById() {
        return updateById;
    }

    public String getUpdateByName() {
        return updateByName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getFinishDate() {
        return finishDate;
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

    public String getTitle() {
        return title;
    }

    /**
     * Because the field itself is named isDelete, the accessor pair isIsDelete/setIsDelete maps,
     * under JavaBeans naming, to a property called isDelete that matches the field name.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen by this
     * bean and by anyone else holding it.
     */
    public List<ParticipantBean> getParticipants() {
        return participants;
    }

    /**
     * Hands out the same shared reference as the field, with elements typed only as unknown.
     */
    public List<?> getAttachment() {
        return attachment;
    }

    /**
     * Each setter below assigns its argument as given: null is accepted, and list arguments are
     * kept by reference, not copied.
     */
    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanChangeCharge(boolean canChangeCharge) {
        this.canChangeCharge = canChangeCharge;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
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

    public void setUpdateById(String updateById) {
        this.updateById = updateById;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * The caller's list is kept as is, so later changes the caller makes to it show through
     * getParticipants.
     */
    public void setParticipants(List<ParticipantBean> participants) {
        this.participants = participants;
    }

    /**
     * Accepts a list with any element type, which then fixes what getAttachment hands back.
     */
    public void setAttachment(List<?> attachment) {
        this.attachment = attachment;
    }

}
