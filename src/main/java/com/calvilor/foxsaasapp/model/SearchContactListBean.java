/*
 * One page of contact search results: hasNextPage says whether more follow, the reverse sense of a
 * lastPage flag, and list holds the rows. Fields keep Java defaults until assigned, so an unfilled
 * object reads as having no next page and a null list.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class SearchContactListBean {

    public boolean hasNextPage;
    public List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String companyName;
        public String contactsId;
        /**
         * A number, unlike most other fields of a row, which are text; nothing here converts or
         * formats it.
         */
        public long lastOperateTime;
        public String lastOperateTypeName;
        public int memoInfo;
        public String mobile;
        public String name;
        public String position;

        public String getCompanyName() {
            return companyName;
        }

        public String getContactsId() {
            return contactsId;
        }

        public long getLastOperateTime() {
            return lastOperateTime;
        }

        public String getLastOperateTypeName() {
            return lastOperateTypeName;
        }

        public int getMemoInfo() {
            return memoInfo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }
    }
}
