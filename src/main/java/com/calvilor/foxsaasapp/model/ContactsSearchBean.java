/*
 * Holds a list of search hits, each reduced to a contact id and a name, both strings read through
 * plain getters.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class ContactsSearchBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String contactsId;
        public String name;

        public String getContactsId() {
            return contactsId;
        }

        public String getName() {
            return name;
        }
    }
}
