/*
 * Holds three lists of filter choices: notesType, notesSource and createUsers. Each entry carries
 * its own isSelect flag, so selection state travels with the entry instead of in a separate set.
 * The getters return the stored lists themselves, so flipping an entry's flag through setSelect
 * changes what every holder of that list sees.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class WorkSummaryFilterBean {

    public List<NotesTypeBean> notesType;
    public List<NotesSourceBean> notesSource;
    public List<CreateUsersBean> createUsers;

    public List<NotesTypeBean> getNotesType() {
        return notesType;
    }

    public List<NotesSourceBean> getNotesSource() {
        return notesSource;
    }

    public List<CreateUsersBean> getCreateUsers() {
        return createUsers;
    }

    public void setNotesType(List<NotesTypeBean> notesType) {
        this.notesType = notesType;
    }

    public void setNotesSource(List<NotesSourceBean> notesSource) {
        this.notesSource = notesSource;
    }

    public void setCreateUsers(List<CreateUsersBean> createUsers) {
        this.createUsers = createUsers;
    }

    /**
     * Name and value are independent strings; nothing ties them together or stops two entries
     * sharing one value.
     */
    public static class NotesTypeBean {

        public String name;
        public boolean isSelect;
        public String value;

        public String getName() {
            return name;
        }

        /**
         * The field is isSelect but the accessors are isSelect() and setSelect(), so JavaBeans
         * introspection reports a property select while field-based mapping sees isSelect; both
         * names matter when renaming.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * No this. prefix is needed because the parameter name select does not shadow the field
         * isSelect.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same shape as NotesTypeBean but a distinct type, so entries of the two lists cannot be
     * mixed.
     */
    public static class NotesSourceBean {

        public String name;
        public boolean isSelect;
        public String value;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Identifies a user by createById and createByName and follows the same isSelect/select naming
     * as the other entry types.
     */
    public static class CreateUsersBean {

        public boolean isSelect;
        public String createById;
        public String createByName;

        public boolean isSelect() {
            return isSelect;
        }

        public String getCreateById() {
            return createById;
        }

        public String getCreateByName() {
            return createByName;
        }

        /**
         * Writes the flag in place, so the change shows in every list that holds this entry.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }
    }
}
