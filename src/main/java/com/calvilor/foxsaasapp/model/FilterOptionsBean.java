/*
 * Carries a set of filter criteria: six string lists and two string values, each with a getter and
 * setter pair. Each setter stores the reference it is given without copying it. A caller that
 * later changes its own list therefore also changes what this bean returns.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class FilterOptionsBean {

    /**
     * Every list field is null until set, so callers must check before iterating.
     */
    public List<String> capitalCodes;
    public List<String> citys;
    public List<String> establishedTimeCodes;
    public List<String> industryDetails;
    public List<String> industryTypes;
    /**
     * isEmail and isMobile are Strings, not booleans. Their setters accept any text, including
     * null.
     */
    public String isEmail;
    public String isMobile;
    public List<String> provinces;

    public List<String> getCapitalCodes() {
        return capitalCodes;
    }

    public List<String> getCitys() {
        return citys;
    }

    public List<String> getEstablishedTimeCodes() {
        return establishedTimeCodes;
    }

    public List<String> getIndustryDetails() {
        return industryDetails;
    }

    public List<String> getIndustryTypes() {
        return industryTypes;
    }

    public String getIsEmail() {
        return isEmail;
    }

    public String getIsMobile() {
        return isMobile;
    }

    public List<String> getProvinces() {
        return provinces;
    }

    public void setCapitalCodes(List<String> capitalCodes) {
        this.capitalCodes = capitalCodes;
    }

    public void setCitys(List<String> citys) {
        this.citys = citys;
    }

    public void setEstablishedTimeCodes(List<String> establishedTimeCodes) {
        this.establishedTimeCodes = establishedTimeCodes;
    }

    public void setIndustryDetails(List<String> industryDetails) {
        this.industryDetails = industryDetails;
    }

    public void setIndustryTypes(List<String> industryTypes) {
        this.industryTypes = industryTypes;
    }

    public void setIsEmail(String isEmail) {
        this.isEmail = isEmail;
    }

    public void setIsMobile(String isMobile) {
        this.isMobile = isMobile;
    }

    public void setProvinces(List<String> provinces) {
        this.provinces = provinces;
    }
}
