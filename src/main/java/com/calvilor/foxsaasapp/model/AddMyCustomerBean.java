/*
 * Holds a customer-creation response: an int status code, a message and a nested DataBean
 * describing the customer record. There is no logic. Every getter returns the matching public
 * field and every setter overwrites it, so field access and accessors are interchangeable. Neither
 * validates or copies anything. Fields keep Java defaults (null strings, zero ints) until
 * something fills them.
 */
package com.calvilor.foxsaasapp.model;

public class AddMyCustomerBean {

    /**
     * Kept as an int here, whereas BaseBean stores its code as a String, so comparisons must match
     * the type used by each envelope.
     */
    public int code;
    /**
     * Null until set; callers that read nested customer fields through getData() need a null check
     * first.
     */
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean instance, so changes made through it show up in this response
     * object.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference, not a copy; later changes to the passed DataBean are visible here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing AddMyCustomerBean
     * instance.
     */
    public static class DataBean {

        public String remark;
        public String address;
        /**
         * companyId and companyName are separate fields; setting one leaves the other unchanged.
         */
        public String companyId;
        public String customerName;
        public String createType;
        /**
         * Primitive int, so an absent value reads as 0 and cannot be told apart from a real count
         * of zero.
         */
        public int commCount;
        public String customerNo;
        public String website;
        /**
         * A String here, while AllCustomerDetailBean keeps createTime as a long, so copying
         * between the two needs a conversion.
         */
        public String createTime;
        public String roleType;
        public String phone;
        public String chargeUserName;
        /**
         * Each ById field has a matching ByName field (updateBy, createBy), and both are set
         * independently; nothing here keeps a pair in step.
         */
        public String updateByName;
        public String clientType;
        public String customerType;
        /**
         * The only type-like field held as an int; createType, clientType, customerType and
         * roleType are all Strings.
         */
        public int updateType;
        /**
         * chargeUserId and chargeUserName are written by separate setters, so changing the id does
         * not update the name.
         */
        public String chargeUserId;
        public String createByName;
        public String industryDetail;
        public String customerEnName;
        public String customerId;
        public String createById;
        public String industry;
        public String customerLogo;
        public String description;
        /**
         * Stored as text rather than a number, so any arithmetic on it needs parsing first.
         */
        public String employeeNumber;
        public String companyName;
        public String source;
        public String area;
        public String city;
        public String province;
        /**
         * regionCode sits beside province, city and area; nothing in this class checks them
         * against each other.
         */
        public String regionCode;
        public String updateById;

        /**
         * Getters return the live field value with no defaulting, so null Strings pass straight
         * through to callers.
         */
        public String getRemark() {
            return remark;
        }

        public String getAddress() {
            return address;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCreateType() {
            return createType;
        }

        public int getCommCount() {
            return commCount;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public String getWebsite() {
            return website;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getPhone() {
            return phone;
        }

        public String getChargeUserName() {
            return chargeUserName;
        }

        public String getUpdateByName() {
            return updateByName;
        }

        public String getClientType() {
            return clientType;
        }

        public String getCustomerType() {
            return customerType;
        }

        public int getUpdateType() {
            return updateType;
        }

        public String getChargeUserId() {
            return chargeUserId;
        }

        public String getCreateByName() {
            return createByName;
        }

        public String getIndustryDetail() {
            return industryDetail;
        }

        public String getCustomerEnName() {
            return customerEnName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCreateById() {
            return createById;
        }

        public String getIndustry() {
            return industry;
        }

        public String getCustomerLogo() {
            return customerLogo;
        }

        public String getDescription() {
            return description;
        }

        public String getEmployeeNumber() {
            return employeeNumber;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getSource() {
            return source;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getUpdateById() {
            return updateById;
        }

        /**
         * Setters accept any value, including null, and overwrite the field without checks.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCreateType(String createType) {
            this.createType = createType;
        }

        /**
         * Any int is stored as given, negative values included.
         */
        public void setCommCount(int commCount) {
            this.commCount = commCount;
        }

        public void setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setChargeUserName(String chargeUserName) {
            this.chargeUserName = chargeUserName;
        }

        public void setUpdateByName(String updateByName) {
            this.updateByName = updateByName;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        /**
         * Any int is stored; nothing here limits the range of update types.
         */
        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public void setChargeUserId(String chargeUserId) {
            this.chargeUserId = chargeUserId;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public void setIndustryDetail(String industryDetail) {
            this.industryDetail = industryDetail;
        }

        public void setCustomerEnName(String customerEnName) {
            this.customerEnName = customerEnName;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setCustomerLogo(String customerLogo) {
            this.customerLogo = customerLogo;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmployeeNumber(String employeeNumber) {
            this.employeeNumber = employeeNumber;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setUpdateById(String updateById) {
            this.updateById = updateById;
        }
    }
}
