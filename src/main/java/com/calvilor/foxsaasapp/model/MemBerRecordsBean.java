/*
 * Groups a list of SoldRecordBean entries with string fields for VIP expiry date and rights.
 * SoldRecordBean itself declares no fields.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class MemBerRecordsBean {

    public List<SoldRecordBean> soldRecord;
    public String vipExpirationDate;
    public String vipRight;

    public List<SoldRecordBean> getSoldRecord() {
        return soldRecord;
    }

    public String getVipExpirationDate() {
        return vipExpirationDate;
    }

    public String getVipRight() {
        return vipRight;
    }

    public static class SoldRecordBean {
    }
}
