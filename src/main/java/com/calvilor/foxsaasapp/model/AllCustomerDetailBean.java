/*
 * Holds a full customer record, its share entries and a list of counted totals, as public fields
 * with matching accessors. The class and both nested classes implement Serializable, so a whole
 * record can be written with Java serialization, for example into an Android Intent extra. Every
 * object reachable from it must then be serializable too, including list elements and the
 * Object-typed fields. Accessors neither copy nor validate, and unset fields keep Java defaults.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to read back.
 */
public class AllCustomerDetailBean implements Serializable {

    public String address;
    public String area;
    public String avatarUrl;
    /**
     * Typed Object, so whatever value is put here is kept as is. Callers must check its runtime
     * type before use. It must also be serializable, or writing the record throws
     * NotSerializableException.
     */
    public Object backCollectionTime;
    /**
     * The three can flags are primitives, so an unset value reads as false rather than unknown.
     */
    public boolean canChangeCharge;
    public boolean canDelete;
    public boolean canUpdate;
    public String chargeUserId;
    public String chargeUserName;
    public String city;
    public String clientType;
    /**
     * Primitive int, so zero and absent look the same.
     */
    public int commCount;
    public String companyId;
    public String companyName;
    public String createById;
    public String createByName;
    /**
     * A long here, while AddMyCustomerBean holds createTime as a String; this class does not fix
     * the unit of the number.
     */
    public long createTime;
    public String createType;
    public String customerEnName;
    public String customerId;
    public String customerLogo;
    public String customerName;
    public String customerNo;
    public String customerType;
    public String description;
    public String employeeNumber;
    /**
     * Another Object-typed field; the same type and serialization rules as backCollectionTime
     * apply.
     */
    public Object finalCommTime;
    public String industry;
    public String industryDetail;
    /**
     * The boolean named isDelete gets accessors isIsDelete/setIsDelete, so the JavaBeans property
     * is "isDelete" rather than "delete".
     */
    public boolean isDelete;
    public String phone;
    public String province;
    public String regionCode;
    public String remark;
    public String roleType;
    public String source;
    public String updateById;
    public String updateByName;
    /**
     * Object-typed, unlike createTime, which is a long; comparing the two first needs a check of
     * updateTime's runtime type.
     */
    public Object updateTime;
    public int updateType;
    public String website;
    /**
     * The element type is unknown (List<?>), so nothing but null can be added through this
     * reference and callers must cast elements. The list and its elements must be serializable
     * when the record is serialized.
     */
    public List<?> customerTags;
    /**
     * Null until set; the list instance itself is stored and returned, not copied.
     */
    public List<ShareListBean> shareList;
    /**
     * Despite the name, this is a list of TotalCountBean entries, not a single number.
     */
    public List<TotalCountBean> totalCount;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Object getBackCollectionTime() {
        return backCollectionTime;
    }

    public boolean isCanChangeCharge() {
        return canChangeCharge;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public String getChargeUserId() {
        return chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getCity() {
        return city;
    }

    public String getClientType() {
        return clientType;
    }

    public int getCommCount() {
        return commCount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateById() {
        return createById;
    }

    public String getCreateByName() {
        return createByName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateType() {
        return createType;
    }

    public String getCustomerEnName() {
        return customerEnName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDescription() {
        return description;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public Object getFinalCommTime() {
        return finalCommTime;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryDetail() {
        return industryDetail;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getSource() {
        return source;
    }

    public String getUpdateById() {
        return updateById;
    }

    public String getUpdateByName() {
        return updateByName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Returns the stored list itself, so changes through it change this record.
     */
    public List<?> getCustomerTags() {
        return customerTags;
    }

    public List<ShareListBean> getShareList() {
        return shareList;
    }

    /**
     * Returns the stored list or null; no empty list is substituted.
     */
    public List<TotalCountBean> getTotalCount() {
        return totalCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackCollectionTime(Object backCollectionTime) {
        this.backCollectionTime = backCollectionTime;
    }

    public void setCanChangeCharge(boolean canChangeCharge) {
        this.canChangeCharge = canChangeCharge;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCommCount(int commCount) {
        this.commCount = commCount;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setCustomerEnName(String customerEnName) {
        this.customerEnName = customerEnName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public void setFinalCommTime(Object finalCommTime) {
        this.finalCommTime = finalCommTime;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryDetail(String industryDetail) {
        this.industryDetail = industryDetail;
    }

    /**
     * Writes the isDelete field and pairs with isIsDelete().
     */
    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUpdateById(String updateById) {
        this.updateById = updateById;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setCustomerTags(List<?> customerTags) {
        this.customerTags = customerTags;
    }

    public void setShareList(List<ShareListBean> shareList) {
        this.shareList = shareList;
    }

    public void setTotalCount(List<TotalCountBean> totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Serializable so it can be written as part of the outer record's shareList.
     */
    public static class ShareListBean implements Serializable {

        public String companyId;
        public String createById;
        public String createByName;
        /**
         * A long, matching the outer record's createTime type.
         */
        public long createTime;
        public String customerId;
        /**
         * id, customerId, userId and openId are four independent strings; nothing here checks them
         * against each other.
         */
        public String id;
        public String openId;
        /**
         * Primitive int, so 0 is read when unset; this class does not define what each number
         * means.
         */
        public int type;
        public String userId;
        public String userName;

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateById() {
            return createById;
        }

        public String getCreateByName() {
            return createByName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getId() {
            return id;
        }

        public String getOpenId() {
            return openId;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateById(String createById) {
            this.createById = createById;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Serializable so the totalCount list can be written together with the outer record.
     */
    public static class TotalCountBean implements Serializable {

        /**
         * A float keeps about seven significant digits. For example, 16777217 is stored as
         * 16777216, so exact sums or displays of large amounts lose precision.
         */
        public float amount;
        public String name;
        /**
         * num and target are ints, so num / target in integer arithmetic truncates: 3 / 4 gives 0,
         * dividing as float gives 0.75, and a target of 0 throws ArithmeticException.
         */
        public int num;
        public int target;
        public String type;

        public float getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }

        /**
         * Stores the float as given; a double argument needs an explicit cast, which drops
         * precision.
         */
        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
