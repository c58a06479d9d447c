/*
 * Pairs an int action code with a CustomerRemarkBean. The constructor sets both, and the accessors
 * read or replace them.
 */
package com.calvilor.foxsaasapp.model;

public class ChangeCustomerMarks {

    /**
     * This class does not define what each action value means; it stores whatever int it is given.
     */
    public int mAction;
    public CustomerRemarkBean mCustomerRemarkBean;

    public ChangeCustomerMarks(int mAction, CustomerRemarkBean mCustomerRemarkBean) {
        this.mAction = mAction;
        this.mCustomerRemarkBean = mCustomerRemarkBean;
    }

    public int getAction() {
        return mAction;
    }

    public CustomerRemarkBean getCustomerRemarkBean() {
        return mCustomerRemarkBean;
    }

    public void setAction(int mAction) {
        this.mAction = mAction;
    }

    public void setCustomerRemarkBean(CustomerRemarkBean mCustomerRemarkBean) {
        this.mCustomerRemarkBean = mCustomerRemarkBean;
    }
}
