/*
 * Holds a list of charge users for a filter, each with an id, a name and a select flag that can
 * change.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class ContactFilterBean {

    public List<ChargeUsersBean> chargeUsers;

    public List<ChargeUsersBean> getChargeUsers() {
        return chargeUsers;
    }

    public static class ChargeUsersBean {

        public String chargeUserId;
        public String chargeUserName;
        /**
         * The only field with a setter, so an entry's selection can be toggled after the list is
         * filled.
         */
        public boolean select;

        public String getChargeUserId() {
            return chargeUserId;
        }

        public String getChargeUserName() {
            return chargeUserName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
