/*
 * A user's account and membership profile held as public fields with getters only. It implements
 * Serializable, and every field is a String or a primitive, so a whole instance can be written and
 * read back by Java serialization. Unset fields keep Java defaults: null strings, false flags and
 * 0 numbers.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;

public class UserInfoDetailBean implements Serializable {

    public String accountId;
    public String code;
    public String companyName;
    public String department;
    public String deptId;
    public String email;
    /**
     * isPerfectInfo is an int while isVip and teamVip are booleans, so callers compare it against
     * numbers rather than test it directly.
     */
    public int isPerfectInfo;
    public boolean isVip;
    public String mobile;
    public String name;
    public String perfectInfoTip;
    public String position;
    public int roleType;
    /**
     * Both expiration dates are kept as text; nothing here parses or compares them.
     */
    public String teamExpirationDate;
    public boolean teamVip;
    public int ticket;
    public String userId;
    public String vipExpirationDate;
    public String vipGrade;
    public String vipGradeName;
    public int vipStatus;

    public String getAccountId() {
        return accountId;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartment() {
        return department;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getEmail() {
        return email;
    }

    public int getIsPerfectInfo() {
        return isPerfectInfo;
    }

    /**
     * The getter reads isIsVip because the field name itself already begins with is.
     */
    public boolean isIsVip() {
        return isVip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPerfectInfoTip() {
        return perfectInfoTip;
    }

    public String getPosition() {
        return position;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getTeamExpirationDate() {
        return teamExpirationDate;
    }

    public boolean isTeamVip() {
        return teamVip;
    }

    public int getTicket() {
        return ticket;
    }

    public String getUserId() {
        return userId;
    }

    public String getVipExpirationDate() {
        return vipExpirationDate;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    public String getVipGradeName() {
        return vipGradeName;
    }

    public int getVipStatus() {
        return vipStatus;
    }
}
