/*
 * Visit report detail: the report itself sits in clickComm, beside the audit, send and share
 * recipient lists and the flags canAudit, canModify and isDraft. Every nested type implements
 * Serializable, so the whole tree can go through Java serialization; a field holding a
 * non-serializable object would make writing fail. sendList is the only field with a setter, so
 * the send list is the part replaced after loading.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class VisitReportDetailBean implements Serializable {

    /**
     * The declared type List is not itself Serializable; writing succeeds only when the list
     * actually stored is a serializable class such as ArrayList.
     */
    public List<AuditListBean> auditList;
    public boolean canAudit;
    public boolean canModify;
    public ClickCommBean clickComm;
    /**
     * This isDraft is separate from clickComm.isDraft; nothing here keeps the two equal.
     */
    public boolean isDraft;
    public List<SendListBean> sendList;
    public List<ShareListBean> shareList;

    public List<AuditListBean> getAuditList() {
        return auditList;
    }

    public boolean isCanAudit() {
        return canAudit;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public ClickCommBean getClickComm() {
        return clickComm;
    }

    public boolean isIsDraft() {
        return isDraft;
    }

    public List<SendListBean> getSendList() {
        return sendList;
    }

    public List<ShareListBean> getShareList() {
        return shareList;
    }

    /**
     * Stores the reference without copying, so later changes to the passed list show through
     * getSendList.
     */
    public void setSendList(List<SendListBean> sendList) {
        this.sendList = sendList;
    }

    /**
     * AuditListBean, SendListBean and ShareListBean hold the same two fields yet are separate
     * types, so a list of one cannot be assigned to a field of another without converting each
     * entry.
     */
    public static class AuditListBean implements Serializable {

        public String userId;
        public String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static class ClickCommBean implements Serializable {

        public List<CommNextPlanBean> commNextPlan;
        /**
         * commStatus is an int code while commTime, startTime and endTime are text; nothing here
         * maps the code to a label or parses the times.
         */
        public int commStatus;
        public String commTime;
        public String commType;
        public String contactsId;
        public String contactsName;
        public String content;
        public String contentValue;
        public String createByName;
        public String createTime;
        public String customerId;
        public String customerName;
        public String dateValue;
        public String endTime;
        public String id;
        public boolean isDraft;
        public boolean isRead;
        public String startTime;
        public String theme;

        public List<CommNextPlanBean> getCommNextPlan() {
            return commNextPlan;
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

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public boolean isIsDraft() {
            return isDraft;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTheme() {
            return theme;
        }

        /**
         * One planned follow-up: nextPlanTime is a long and planId an int, unlike the text ids
         * elsewhere, so both default to 0 when unset.
         */
        public static class CommNextPlanBean implements Serializable {

            public String assistantId;
            public String assistantName;
            public String nextPlan;
            public long nextPlanTime;
            public int planId;

            public String getAssistantId() {
                return assistantId;
            }

            public String getAssistantName() {
                return assistantName;
            }

            public String getNextPlan() {
                return nextPlan;
            }

            public long getNextPlanTime() {
                return nextPlanTime;
            }

            public int getPlanId() {
                return planId;
            }
        }
    }

    /**
     * Same shape as AuditListBean; setSendList on the outer class swaps the whole list of these at
     * once.
     */
    public static class SendListBean implements Serializable {

        public String userId;
        public String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static class ShareListBean implements Serializable {

        public String userId;
        public String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
