/*
 * Holds one follow-up record as a mutable bean whose public fields each have a plain getter and
 * setter. It also defines four static nested beans for the typed lists it carries: AuditListBean
 * in auditList, CommNextPlanBean in commNextPlan, AttachmentBean in attachment and ShareListBean
 * in shareList. No method computes, checks or converts anything; each accessor only reads or
 * writes its own field. The nested classes are static, so each can be built on its own, without an
 * enclosing CustomerFollowupBean, and then placed in the outer lists.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

/**
 * With no constructor declared, a new instance has null Strings and lists, false booleans, and 0
 * for commStatus and planRemaidStatus.
 */
public class CustomerFollowupBean {

    /**
     * canAudit and canModify start false and change only through their setters or direct field
     * writes.
     */
    public boolean canAudit;
    public boolean canModify;
    /**
     * Both the comm- time pair and the plain startTime/endTime pair are Strings with no parsing
     * here. No check keeps a start before its end, and an empty or null value is stored as is.
     */
    public String commEndTime;
    public String commStartTime;
    /**
     * commStatus and planRemaidStatus are plain ints. The class gives their values no meaning and
     * accepts any int, negative ones included.
     */
    public int commStatus;
    public String commTime;
    public String commType;
    public String companyId;
    public String companyName;
    public String contactsId;
    public String contactsName;
    public String content;
    /**
     * Paired fields are stored independently: content and contentValue, emailTo and emailToValue,
     * and nextPlan and nextPlanValue. Setting one never fills or clears the other.
     */
    public String contentValue;
    public String createById;
    public String createByName;
    public String createTime;
    public String customerId;
    public String customerName;
    public String dateValue;
    public String emailTo;
    public String emailToValue;
    public String encodeId;
    public String endTime;
    public String fileName;
    public String fileRealName;
    public String fileSize;
    public String fromEmail;
    /**
     * id is a String. Nothing in this class links it to the commId fields of the nested beans, so
     * keeping those equal is up to whoever fills them.
     */
    public String id;
    /**
     * These fields already carry the is prefix, so their getters are named isIsDelete, isIsDraft,
     * isIsHrAdd and isIsRead. Under JavaBeans naming those getters still map to the properties
     * isDelete, isDraft, isHrAdd and isRead, which match the setters setIsDelete and the rest.
     */
    public boolean isDelete;
    public boolean isDraft;
    public boolean isHrAdd;
    public boolean isRead;
    public String nextPlan;
    public String nextPlanValue;
    public int planRemaidStatus;
    public String readTime;
    public String startTime;
    public String theme;
    public String updateById;
    public String updateByName;
    public String updateTime;
    /**
     * The list fields are null until set. Their getters hand back the same list object, so edits
     * through a returned list change what this bean holds.
     */
    public List<AttachmentBean> attachment;
    public List<AuditListBean> auditList;
    public List<CommNextPlanBean> commNextPlan;
    /**
     * sendList is List<?>, so its elements read as Object and a caller must cast them to use them.
     * The other lists carry their nested element types.
     */
    public List<?> sendList;
    public List<ShareListBean> shareList;
    /**
     * ccEmail is one String. It is not split into separate addresses here, and emailTo is kept
     * apart from it.
     */
    public String ccEmail;

    public List<AttachmentBean> getAttachment() {
        return attachment;
    }

    public List<AuditListBean> getAuditList() {
        return auditList;
    }

    public String getCcEmail() {
        return ccEmail;
    }

    public String getCommEndTime() {
        return commEndTime;
    }

    public List<CommNextPlanBean> getCommNextPlan() {
        return commNextPlan;
    }

    public String getCommStartTime() {
        return commStartTime;
    }

    public int getCommStatus() {
        return commStatus;
    }

    public String getCommTime() {
        return commTime;
    }

    public String getCommType() {
        return commType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactsId() {
        return contactsId;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContent() {
        return content;
    }

    public String getContentValue() {
        return contentValue;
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

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDateValue() {
        return dateValue;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getEmailToValue() {
        return emailToValue;
    }

    public String getEncodeId() {
        return encodeId;
    }

    public String getEndTime() {
        return endTime;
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

    public String getFromEmail() {
        return fromEmail;
    }

    public String getId() {
        return id;
    }

    public String getNextPlan() {
        return nextPlan;
    }

    public String getNextPlanValue() {
        return nextPlanValue;
    }

    public int getPlanRemaidStatus() {
        return planRemaidStatus;
    }

    public String getReadTime() {
        return readTime;
    }

    public List<?> getSendList() {
        return sendList;
    }

    public List<ShareListBean> getShareList() {
        return shareList;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTheme() {
        return theme;
    }

    public String getUpdateById() {
        return updateById;
    }

    public String getUpdateByName() {
        return updateByName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isCanAudit() {
        return canAudit;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public boolean isIsDraft() {
        return isDraft;
    }

    public boolean isIsHrAdd() {
        return isHrAdd;
    }

    public boolean isIsRead() {
        return isRead;
    }

    /**
     * Setters for the list fields keep the caller's reference rather than a copy, so later changes
     * to that list appear here. Null is accepted and stored.
     */
    public void setAttachment(List<AttachmentBean> attachment) {
        this.attachment = attachment;
    }

    public void setAuditList(List<AuditListBean> auditList) {
        this.auditList = auditList;
    }

    public void setCanAudit(boolean canAudit) {
        this.canAudit = canAudit;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }

    public void setCcEmail(String ccEmail) {
        this.ccEmail = ccEmail;
    }

    public void setCommEndTime(String commEndTime) {
        this.commEndTime = commEndTime;
    }

    public void setCommNextPlan(List<CommNextPlanBean> commNextPlan) {
        this.commNextPlan = commNextPlan;
    }

    public void setCommStartTime(String commStartTime) {
        this.commStartTime = commStartTime;
    }

    public void setCommStatus(int commStatus) {
        this.commStatus = commStatus;
    }

    public void setCommTime(String commTime) {
        this.commTime = commTime;
    }

    public void setCommType(String commType) {
        this.commType = commType;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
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

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setEmailToValue(String emailToValue) {
        this.emailToValue = emailToValue;
    }

    public void setEncodeId(String encodeId) {
        this.encodeId = encodeId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the flag as given. No other field, such as isDraft or isRead, changes with it.
     */
    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public void setIsHrAdd(boolean isHrAdd) {
        this.isHrAdd = isHrAdd;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setNextPlan(String nextPlan) {
        this.nextPlan = nextPlan;
    }

    public void setNextPlanValue(String nextPlanValue) {
        this.nextPlanValue = nextPlanValue;
    }

    public void setPlanRemaidStatus(int planRemaidStatus) {
        this.planRemaidStatus = planRemaidStatus;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setSendList(List<?> sendList) {
        this.sendList = sendList;
    }

    public void setShareList(List<ShareListBean> shareList) {
        this.shareList = shareList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setUpdateById(String updateById) {
        this.updateById = updateById;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * One entry of auditList: eight String fields, each with a plain getter and setter, and no
     * logic. It has the same fields as ShareListBean except that it lacks type.
     */
    public static class AuditListBean {

        /**
         * commId is kept as given. The class does not check that it matches the id of the
         * enclosing follow-up, and it has no reference back to that object.
         */
        public String commId;
        public String companyId;
        public String createById;
        public String createByName;
        public String id;
        public String openId;
        public String userId;
        public String userName;

        public String getCommId() {
            return commId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateById() {
            return createById;
        }

        public String getCreateByName() {
            return createByName;
        }

        public String getId() {
            return id;
        }

        public String getOpenId() {
            return openId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCommId(String commId) {
            this.commId = commId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * One entry of commNextPlan, storing assistant details, plan text, a time and ids as given,
     * with plain accessors.
     */
    public static class CommNextPlanBean {

        public String assistantId;
        public String assistantName;
        public String assistantOpenId;
        public String commId;
        public String createById;
        public String nextPlan;
        /**
         * nextPlanTime is a String like the other times. It is not parsed, and nothing here sorts
         * the plan list by it.
         */
        public String nextPlanTime;
        /**
         * planId is an int, unlike the String ids around it, so it reads 0 when never set.
         */
        public int planId;

        public String getAssistantId() {
            return assistantId;
        }

        public String getAssistantName() {
            return assistantName;
        }

        public String getAssistantOpenId() {
            return assistantOpenId;
        }

        public String getCommId() {
            return commId;
        }

        public String getCreateById() {
            return createById;
        }

        public String getNextPlan() {
            return nextPlan;
        }

        public String getNextPlanTime() {
            return nextPlanTime;
        }

        public int getPlanId() {
            return planId;
        }

        public void setAssistantId(String assistantId) {
            this.assistantId = assistantId;
        }

        public void setAssistantName(String assistantName) {
            this.assistantName = assistantName;
        }

        public void setAssistantOpenId(String assistantOpenId) {
            this.assistantOpenId = assistantOpenId;
        }

        public void setCommId(String commId) {
            this.commId = commId;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public void setNextPlan(String nextPlan) {
            this.nextPlan = nextPlan;
        }

        public void setNextPlanTime(String nextPlanTime) {
            this.nextPlanTime = nextPlanTime;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }
    }

    /**
     * One entry of attachment, describing a file by its names, type, URL, detail and two separate
     * size fields.
     */
    public static class AttachmentBean {

        public String detail;
        /**
         * As an int, fileByteSize reaches at most 2147483647. The text fileSize is a separate
         * field, and neither is derived from the other.
         */
        public int fileByteSize;
        public String fileName;
        public String fileRealName;
        public String fileSize;
        public String fileType;
        /**
         * fileUrl is stored as given. This class never opens, resolves or checks it.
         */
        public String fileUrl;

        public String getDetail() {
            return detail;
        }

        public int getFileByteSize() {
            return fileByteSize;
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

        public String getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setFileByteSize(int fileByteSize) {
            this.fileByteSize = fileByteSize;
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

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

    /**
     * One entry of shareList, with the same eight String fields as AuditListBean plus an int type
     * that defaults to 0.
     */
    public static class ShareListBean {

        public String commId;
        public String companyId;
        public String createById;
        public String createByName;
        public String id;
        public String openId;
        /**
         * type accepts any int, and this class defines or checks no particular values.
         */
        public int type;
        public String userId;
        public String userName;

        public String getCommId() {
            return commId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateById() {
            return createById;
        }

        public String getCreateByName() {
            return createByName;
        }

        public String getId() {
            return id;
        }

        public String getOpenId() {
            return openId;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCommId(String commId) {
            this.commId = commId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Like each setter in these nested beans, this stores a null or empty name unchanged.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
