/*
 * Groups a team VIP flag, two integer counts and an edit flag in public fields. The accessors only
 * read and assign them, so neither count is checked for negative values.
 */
package com.calvilor.foxsaasapp.model;

public class TeamMessage {

    public boolean isTeamVip;
    public int personNum;
    public int dataNum;
    public boolean canEditTeamVip;

    /**
     * The isIsTeamVip/setIsTeamVip pair maps to a property named isTeamVip, matching the field.
     */
    public boolean isIsTeamVip() {
        return isTeamVip;
    }

    public int getPersonNum() {
        return personNum;
    }

    public int getDataNum() {
        return dataNum;
    }

    public boolean isCanEditTeamVip() {
        return canEditTeamVip;
    }

    public void setIsTeamVip(boolean isTeamVip) {
        this.isTeamVip = isTeamVip;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setDataNum(int dataNum) {
        this.dataNum = dataNum;
    }

    public void setCanEditTeamVip(boolean canEditTeamVip) {
        this.canEditTeamVip = canEditTeamVip;
    }
}
