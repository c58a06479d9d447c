/*
 * Wraps one result object whose only field is a formatted address string, read through plain
 * getters.
 */
package com.calvilor.foxsaasapp.model;

public class BaiDuLocationBean {

    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        public String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
