/*
 * Holds four lists of filter option beans. Three option types carry a mutable isSelect flag, so
 * selection state lives in the model objects themselves. The service-type option implements the
 * picker library's IPickerViewData, so it can be shown directly in a picker.
 */
package com.calvilor.foxsaasapp.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AfterSalesRecordsFilterBean {

    /**
     * All four lists are null until set; callers iterating them need a null check.
     */
    public List<ChargeUsersBean> chargeUsers;
    public List<CreateServiceTypeBean> createServiceType;
    public List<ImportantTypesBean> importantTypes;
    public List<StatusBean> status;

    public List<ChargeUsersBean> getChargeUsers() {
        return chargeUsers;
    }

    public List<CreateServiceTypeBean> getCreateServiceType() {
        return createServiceType;
    }

    public List<ImportantTypesBean> getImportantTypes() {
        return importantTypes;
    }

    public List<StatusBean> getStatus() {
        return status;
    }

    public void setChargeUsers(List<ChargeUsersBean> chargeUsers) {
        this.chargeUsers = chargeUsers;
    }

    public void setCreateServiceType(List<CreateServiceTypeBean> createServiceType) {
        this.createServiceType = createServiceType;
    }

    public void setImportantTypes(List<ImportantTypesBean> importantTypes) {
        this.importantTypes = importantTypes;
    }

    public void setStatus(List<StatusBean> status) {
        this.status = status;
    }

    public static class ChargeUsersBean {

        public String chargeUserId;
        public String chargeUserName;

        /**
         * Defaults to false. The isSelect()/setSelect() accessor pair makes the JavaBeans property
         * name "select", not "isSelect".
         */
        public boolean isSelect;

        public String getChargeUserId() {
            return chargeUserId;
        }

        public String getChargeUserName() {
            return chargeUserName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setChargeUserId(String chargeUserId) {
            this.chargeUserId = chargeUserId;
        }

        public void setChargeUserName(String chargeUserName) {
            this.chargeUserName = chargeUserName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Implementing IPickerViewData lets a picker take these objects directly and ask
     * getPickerViewText for each label.
     */
    public static class CreateServiceTypeBean implements IPickerViewData {
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * The picker shows name, while value stays on the chosen object; a null name gives the
         * picker a null label.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * Same shape as StatusBean: name, value and a selection flag that starts false.
     */
    public static class ImportantTypesBean {

        public String name;
        public String value;

        /**
         * Selection is stored per object, so any screens that reuse the same list instances share
         * the selections.
         */
        public boolean isSelect;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Not a picker item; its selection is kept in its own isSelect field.
     */
    public static class StatusBean {

        public String name;
        public String value;

        public boolean isSelect;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
