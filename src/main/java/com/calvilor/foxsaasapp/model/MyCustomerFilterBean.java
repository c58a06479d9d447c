/*
 * Holds the option lists for filtering customers: create types, customer types, employee-number
 * types, participants and persons in charge. The first three item classes implement
 * IPickerViewData so they can feed the contrarywind picker. CreateTypeBean shows its name, while
 * CustomerTypesBean and EmployeeNumTypesBean show their value. CustomerTypesBean, ParticipantBean
 * and PersonChargeBean carry a select flag for marking chosen entries.
 */
package com.calvilor.foxsaasapp.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class MyCustomerFilterBean {

    public List<CreateTypeBean> createType;
    public List<CustomerTypesBean> customerTypes;
    public List<EmployeeNumTypesBean> employeeNumTypes;
    public List<ParticipantBean> participant;
    public List<PersonChargeBean> personCharge;

    public List<CreateTypeBean> getCreateType() {
        return createType;
    }

    public List<CustomerTypesBean> getCustomerTypes() {
        return customerTypes;
    }

    public List<EmployeeNumTypesBean> getEmployeeNumTypes() {
        return employeeNumTypes;
    }

    public List<ParticipantBean> getParticipant() {
        return participant;
    }

    public List<PersonChargeBean> getPersonCharge() {
        return personCharge;
    }

    public static class CreateTypeBean implements IPickerViewData {

        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * The picker shows name; the paired value comes only through getValue.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class CustomerTypesBean implements IPickerViewData {

        public String value;
        public boolean select;

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * This class has no name field, so the picker text is value itself.
         */
        @Override
        public String getPickerViewText() {
            return value;
        }
    }

    /**
     * Holds only value, with no getter, so code outside reads it through the field or
     * getPickerViewText.
     */
    public static class EmployeeNumTypesBean implements IPickerViewData {

        public String value;

        @Override
        public String getPickerViewText() {
            return value;
        }
    }

    /**
     * A nested class that shadows the package's top-level ParticipantBean inside this file; it
     * adds a select flag and is not interchangeable with that class.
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

    /**
     * Same shape as SalesOpportunityFilterBean.PersonChargeBean but a distinct class, so an
     * instance of one cannot be assigned to the other.
     */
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
}
