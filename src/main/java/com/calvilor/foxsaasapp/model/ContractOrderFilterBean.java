/*
 * Holds the option lists for filtering contract orders: charge users, sales creation types,
 * importance types and progress stages. ChargeUsersBean, ImportantTypesBean and ProgressesBean
 * each carry a select flag with a setter so choices can be marked in place. CreateSalesTypeBean
 * has no flag and instead implements IPickerViewData, so a picker can show it using the text from
 * getPickerViewText.
 */
package com.calvilor.foxsaasapp.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ContractOrderFilterBean {

    public List<ChargeUsersBean> chargeUsers;
    public List<CreateSalesTypeBean> createSalesType;
    public List<ImportantTypesBean> importantTypes;
    public List<ProgressesBean> progresses;

    public List<ChargeUsersBean> getChargeUsers() {
        return chargeUsers;
    }

    public List<CreateSalesTypeBean> getCreateSalesType() {
        return createSalesType;
    }

    public List<ImportantTypesBean> getImportantTypes() {
        return importantTypes;
    }

    public List<ProgressesBean> getProgresses() {
        return progresses;
    }

    public static class ChargeUsersBean {

        public String chargeUserId;
        public String chargeUserName;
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

    public static class CreateSalesTypeBean implements IPickerViewData {

        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String getPickerViewText() {
            // Returns name as the text the picker shows; a null name gives null text.
            return name;
        }
    }

    public static class ImportantTypesBean {

        public String name;
        /**
         * name is for display and value is the string kept beside it; ImportantTypesBean and
         * ProgressesBean use the same pair.
         */
        public String value;
        /**
         * False until set, so no option starts selected unless the data assigns it.
         */
        public boolean select;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class ProgressesBean {

        public String name;
        public String value;
        public boolean select;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
