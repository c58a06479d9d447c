/*
 * Two public string fields with no accessors. Both stay null until they are assigned directly.
 */
package com.calvilor.foxsaasapp.model;

public class CountryBean {

    public String name;
    public String number;
}
