/*
 * Serializable detail record for a work summary, built from public fields with pass-through
 * accessors, plus two nested types that give the entries of auditList and sendList. Several values
 * come in pairs, such as startTime with startValue or summary with summaryValue, and each side is
 * stored on its own, so nothing here keeps a pair in step. Open id arrays are held as JSON text,
 * while auditList and sendList hold typed entries that each carry an openId; attachments likewise
 * exist as attachmentJsonStr and attachmentList. No code here converts between those forms.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * No explicit serialVersionUID is declared, so any change to the fields of this class or its
 * nested classes changes the computed one and breaks reading older serialized instances.
 */
public class WorkSummaryDetailBean implements Serializable {

    public String id;
    public String title;
    /**
     * Setting startTime leaves startValue untouched and vice versa; the same holds for the end,
     * summary, experience, next plan and type pairs below.
     */
    public String startTime;
    public String endTime;
    public String startValue;
    public String endValue;
    public String summary;
    public String summaryValue;
    public String experience;
    public String experienceValue;
    public String nextPlan;
    public String nextPlanValue;
    public String type;
    public String typeValue;
    /**
     * Defaults to false when never set; the accessors are isIsDraft and setIsDraft, naming a
     * JavaBeans property isDraft.
     */
    public boolean isDraft;
    /**
     * Both open id arrays are JSON text stored verbatim; nothing here parses them, so malformed
     * JSON only shows up in whatever code reads them.
     */
    public String auditOpenIdArrayJsonStr;
    public String sendOpenIdArrayJsonStr;
    public String createTime;
    public String createById;
    public String createByName;
    public String companyId;
    /**
     * Both flags default to false, so a bean that was never given them reads as neither read nor
     * deleted.
     */
    public boolean isRead;
    public boolean isDelete;
    /**
     * These four booleans also default to false when not assigned.
     */
    public boolean canUpdate;
    public boolean canDelete;
    public boolean canAudit;
    public boolean canModify;
    public String fileName;
    public String fileRealName;
    /**
     * Kept as text, so the caller must parse it before any size arithmetic.
     */
    public String fileSize;
    public String fromEmail;
    public String copymail;
    /**
     * Separate from attachmentList; updating one does not change the other.
     */
    public String attachmentJsonStr;
    public String avatarUrl;
    /**
     * Wildcard lists: elements come back only as Object, and for Java serialization the list
     * object and every element must be serializable.
     */
    public List<?> communications;
    public List<?> visitList;
    public List<?> attachmentList;
    /**
     * Elements are the nested Serializable AuditListBean, whose fields are all strings, so
     * serializing this list depends only on the List implementation supplied.
     */
    public List<AuditListBean> auditList;
    public List<SendListBean> sendList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartValue() {
        return startValue;
    }

    public String getEndValue() {
        return endValue;
    }

    public String getSummary() {
        return summary;
    }

    public String getSummaryValue() {
        return summaryValue;
    }

    public String getExperience() {
        return experience;
    }

    public String getExperienceValue() {
        return experienceValue;
    }

    public String getNextPlan() {
        return nextPlan;
    }

    public String getNextPlanValue() {
        return nextPlanValue;
    }

    public String getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    /**
     * Like the other isIs getters here, the doubled prefix comes from the field already starting
     * with is.
     */
    public boolean isIsDraft() {
        return isDraft;
    }

    public String getAuditOpenIdArrayJsonStr() {
        return auditOpenIdArrayJsonStr;
    }

    public String getSendOpenIdArrayJsonStr() {
        return sendOpenIdArrayJsonStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateById() {
        return createById;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanAudit() {
        return canAudit;
    }

    public boolean isCanModify() {
        return canModify;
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

    public String getCopymail() {
        return copymail;
    }

    public String getAttachmentJsonStr() {
        return attachmentJsonStr;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * The list getters return the stored references, so callers share and can change the same list
     * objects this bean holds.
     */
    public List<?> getCommunications() {
        return communications;
    }

    public List<?> getVisitList() {
        return visitList;
    }

    public List<?> getAttachmentList() {
        return attachmentList;
    }

    public List<AuditListBean> getAuditList() {
        return auditList;
    }

    public List<SendListBean> getSendList() {
        return sendList;
    }

    /**
     * Setters store whatever they get, null included, without trimming, parsing or copying.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSummaryValue(String summaryValue) {
        this.summaryValue = summaryValue;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setExperienceValue(String experienceValue) {
        this.experienceValue = experienceValue;
    }

    public void setNextPlan(String nextPlan) {
        this.nextPlan = nextPlan;
    }

    public void setNextPlanValue(String nextPlanValue) {
        this.nextPlanValue = nextPlanValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public void setAuditOpenIdArrayJsonStr(String auditOpenIdArrayJsonStr) {
        this.auditOpenIdArrayJsonStr = auditOpenIdArrayJsonStr;
    }

    public void setSendOpenIdArrayJsonStr(String sendOpenIdArrayJsonStr) {
        this.sendOpenIdArrayJsonStr = sendOpenIdArrayJsonStr;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanAudit(boolean canAudit) {
        this.canAudit = canAudit;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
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

    public void setCopymail(String copymail) {
        this.copymail = copymail;
    }

    public void setAttachmentJsonStr(String attachmentJsonStr) {
        this.attachmentJsonStr = attachmentJsonStr;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * The list setters keep the caller's list by reference, so later changes by the caller show
     * through the getters.
     */
    public void setCommunications(List<?> communications) {
        this.communications = communications;
    }

    public void setVisitList(List<?> visitList) {
        this.visitList = visitList;
    }

    public void setAttachmentList(List<?> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setAuditList(List<AuditListBean> auditList) {
        this.auditList = auditList;
    }

    public void setSendList(List<SendListBean> sendList) {
        this.sendList = sendList;
    }

    /**
     * Entry type for auditList: ids, a user name, an openId and creation metadata, all as nullable
     * strings. It is Serializable so the enclosing bean can be serialized along with this list.
     */
    public static class AuditListBean implements Serializable{

        public String id;
        public String notesId;
        public String userName;
        public String userId;
        public String openId;
        public String companyId;
        public String createTime;
        public String createById;
        public String createByName;

        /**
         * Plain getters returning each string as stored, possibly null.
         */
        public String getId() {
            return id;
        }

        public String getNotesId() {
            return notesId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getOpenId() {
            return openId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateById() {
            return createById;
        }

        public String getCreateByName() {
            return createByName;
        }

        /**
         * Plain setters that accept any string, null included, with no checks.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setNotesId(String notesId) {
            this.notesId = notesId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }
    }

    /**
     * Entry type for sendList, with the same fields and accessors as AuditListBean but declared as
     * a separate type. The two lists are not interchangeable at compile time, and a field change
     * made to one class does not carry over to the other.
     */
    public static class SendListBean implements Serializable{

        public String id;
        public String notesId;
        public String userName;
        public String userId;
        public String openId;
        public String companyId;
        public String createTime;
        public String createById;
        public String createByName;

        /**
         * Pass-through getters; the values are whatever the setters or direct field writes left
         * there.
         */
        public String getId() {
            return id;
        }

        public String getNotesId() {
            return notesId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getOpenId() {
            return openId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateById() {
            return createById;
        }

        public String getCreateByName() {
            return createByName;
        }

        /**
         * Setters accept null and store values unchanged.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setNotesId(String notesId) {
            this.notesId = notesId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }
    }
}
