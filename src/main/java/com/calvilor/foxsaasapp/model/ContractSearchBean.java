/*
 * Pairs an id with a name through public fields and read-only getters. Fields left unset stay
 * null.
 */
package com.calvilor.foxsaasapp.model;

public class ContractSearchBean {

    public String saleId;
    public String saleName;

    public String getSaleId() {
        return saleId;
    }

    public String getSaleName() {
        return saleName;
    }
}
