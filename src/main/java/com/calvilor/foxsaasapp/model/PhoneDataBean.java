/*
 * Nests lists: data holds PhoneData entries, and each entry holds a list of CountryBean.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class PhoneDataBean {

    public List<PhoneData> data;

    public static class PhoneData {

        public List<CountryBean> countrys;
    }
}
