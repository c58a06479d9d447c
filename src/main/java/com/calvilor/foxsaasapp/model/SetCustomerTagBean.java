/*
 * Carries a VIP flag, a VIP expiration value, a VIP status code, a call number and a status in
 * public fields. The accessors assign and return them unchanged, and nothing applies defaults
 * beyond Java's false, zero and null.
 */
package com.calvilor.foxsaasapp.model;

public class SetCustomerTagBean {

    public boolean isVip;
    /**
     * Kept as a raw long; this class attaches no unit or time zone to it.
     */
    public long vipExpirationDate;
    public int vipStatus;
    public String callNum;
    public String status;

    /**
     * Named isIsVip because the field is isVip; under JavaBeans naming the property is isVip.
     */
    public boolean isIsVip() {
        return isVip;
    }

    public long getVipExpirationDate() {
        return vipExpirationDate;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public String getCallNum() {
        return callNum;
    }

    public String getStatus() {
        return status;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setVipExpirationDate(long vipExpirationDate) {
        this.vipExpirationDate = vipExpirationDate;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setCallNum(String callNum) {
        this.callNum = callNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
