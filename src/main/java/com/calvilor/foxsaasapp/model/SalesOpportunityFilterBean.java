/*
 * Holds the option lists for filtering sales opportunities: create types, importance types,
 * participants, persons in charge and progress stages. Only CreateOpportunityTypeBean implements
 * IPickerViewData, showing its name in a picker. The other four item classes instead carry a
 * select flag with a setter for marking chosen entries. ImportantTypesBean and ProgressesBean
 * share one shape: a name, a value and select.
 */
package com.calvilor.foxsaasapp.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class SalesOpportunityFilterBean {

    public List<CreateOpportunityTypeBean> createOpportunityType;
    public List<ImportantTypesBean> importantTypes;
    /**
     * ParticipantBean and PersonChargeBean here name the nested classes below, which shadow the
     * package-level ParticipantBean inside this file.
     */
    public List<ParticipantBean> participant;
    public List<PersonChargeBean> personCharge;
    public List<ProgressesBean> progresses;

    public List<CreateOpportunityTypeBean> getCreateOpportunityType() {
        return createOpportunityType;
    }

    public List<ImportantTypesBean> getImportantTypes() {
        return importantTypes;
    }

    public List<ParticipantBean> getParticipant() {
        return participant;
    }

    public List<PersonChargeBean> getPersonCharge() {
        return personCharge;
    }

    public List<ProgressesBean> getProgresses() {
        return progresses;
    }

    public static class CreateOpportunityTypeBean implements IPickerViewData {

        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * The picker shows name; the paired value is read through getValue.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class ImportantTypesBean {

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

    /**
     * Same fields as MyCustomerFilterBean.ParticipantBean but a distinct class, so lists of one
     * cannot hold the other.
     */
    public static class ParticipantBean {

        public String userId;
        public String userName;
        public boolean select;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class PersonChargeBean {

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
