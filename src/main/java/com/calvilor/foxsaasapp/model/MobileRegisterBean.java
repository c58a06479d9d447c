/*
 * Holds a three-level nested record: a top-level int code and String message, plus a DataBean
 * payload that carries a UserInfoBean, a ResourceSetBean and a String named secret. Every field is
 * public and also has a plain getter and setter, so reading or writing through either path touches
 * the same value. No accessor validates, converts or copies anything. The nested classes are
 * static, so each can be built on its own and attached later through the setters. Construction
 * fills nothing in: references start null, and numbers and booleans start at 0 or false until set.
 */
package com.calvilor.foxsaasapp.model;

public class MobileRegisterBean {

    /**
     * A primitive int, so an unset code reads as 0 rather than null, and this field alone cannot
     * tell an unset value from a real 0.
     */
    public int code;
    /**
     * Starts null, so a chained read such as getData().getUserInfo() throws NullPointerException
     * until setData or a direct assignment supplies a DataBean.
     */
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        // Stores the reference itself, so later changes to the caller's DataBean are visible
        // through this object, and changes made here are visible to the caller.
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A static nested class, so it needs no enclosing MobileRegisterBean instance, and new
     * MobileRegisterBean.DataBean() works on its own.
     */
    public static class DataBean {

        public UserInfoBean userInfo;
        public ResourceSetBean resourceSet;
        /**
         * An ordinary String held beside the two nested records, and its getter and setter pass it
         * through unchanged.
         */
        public String secret;

        public ResourceSetBean getResourceSet() {
            return resourceSet;
        }

        public String getSecret() {
            return secret;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setResourceSet(ResourceSetBean resourceSet) {
            this.resourceSet = resourceSet;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }


        /**
         * A flat record with no link back to UserInfoBean. Its userId is a separate String, and
         * nothing here keeps it equal to UserInfoBean.userId.
         */
        public static class ResourceSetBean {

            public String resourceSetId;
            public String userId;
            public String industryType;
            public String industryDetail;
            public String province;
            public String city;
            /**
             * The one boolean here, so its getter uses the is prefix (isNeedAlert), while every
             * other getter in this class uses get.
             */
            public boolean needAlert;
            /**
             * The three time fields here are long, while UserInfoBean keeps its time fields as
             * int. Copying a value across needs an explicit narrowing cast, and values above
             * Integer.MAX_VALUE wrap: (int) 3000000000L gives -1294967296.
             */
            public long createTime;
            public long updateTime;
            public long updatePageTime;
            /**
             * Both paging fields are plain ints with no range check, so 0 or negative values are
             * stored exactly as given.
             */
            public int pageNo;
            public int pageSize;

            public String getCity() {
                return city;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getIndustryDetail() {
                return industryDetail;
            }

            public String getIndustryType() {
                return industryType;
            }

            public int getPageNo() {
                return pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public String getProvince() {
                return province;
            }

            public String getResourceSetId() {
                return resourceSetId;
            }

            public long getUpdatePageTime() {
                return updatePageTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public boolean isNeedAlert() {
                return needAlert;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setIndustryDetail(String industryDetail) {
                this.industryDetail = industryDetail;
            }

            public void setIndustryType(String industryType) {
                this.industryType = industryType;
            }

            public void setNeedAlert(boolean needAlert) {
                this.needAlert = needAlert;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setResourceSetId(String resourceSetId) {
                this.resourceSetId = resourceSetId;
            }

            public void setUpdatePageTime(long updatePageTime) {
                this.updatePageTime = updatePageTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * The largest of the nested records. Each member is an independent field with its own
         * accessor pair, and no setter changes any field but its own.
         */
        public static class UserInfoBean {

            public String userId;
            public String companyId;
            public String deptId;
            public String roleId;
            /**
             * This String code is separate from the outer class's int code. They share a name but
             * differ in type and owner, and setting one never touches the other.
             */
            public String code;
            public String name;
            public String accountId;
            public String wechatOpenid;
            public String source;
            public String mobile;
            public String position;
            public String department;
            public String image;
            /**
             * Flag-like values here are kept as int, not boolean, so any integer is accepted, not
             * only 0 and 1. When unset they read 0, and the same holds for isDelete and isVip.
             */
            public int isAdmin;
            public String adminType;
            public String email;
            public int updateType;
            public int status;
            public String companyName;
            public int vipStatus;
            public String recommendUserId;
            /**
             * Kept as a String, unlike the int time fields beside it, so no parsing, ordering or
             * comparison happens in this class.
             */
            public String vipExpirationDate;
            public String roleName;
            public String phone;
            /**
             * Declared int, so it cannot hold values above 2147483647. Because its setter takes an
             * int, a caller holding a long must narrow it first, as noted for ResourceSetBean's
             * times.
             */
            public int createTime;
            public int updateTime;
            public int loginTime;
            /**
             * An int like the other time fields. Its accessor names repeat the field name exactly,
             * so code that looks the member up by name must match it.
             */
            public int fristLoginTime;
            public String createByName;
            public String updateByName;
            public int isDelete;
            public int isVip;
            public String createById;

            public String getAccountId() {
                return accountId;
            }

            public String getAdminType() {
                return adminType;
            }

            public String getCode() {
                return code;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCreateByName() {
                return createByName;
            }

            public int getCreateTime() {
                return createTime;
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

            public int getFristLoginTime() {
                return fristLoginTime;
            }

            public String getImage() {
                return image;
            }

            public int getIsAdmin() {
                return isAdmin;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public int getIsVip() {
                return isVip;
            }

            public int getLoginTime() {
                return loginTime;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPosition() {
                return position;
            }

            public String getRecommendUserId() {
                return recommendUserId;
            }

            public String getRoleId() {
                return roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getSource() {
                return source;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdateByName() {
                return updateByName;
            }

            public int getUpdateTime() {
                return updateTime;
            }

            public int getUpdateType() {
                return updateType;
            }

            public String getUserId() {
                return userId;
            }

            public String getVipExpirationDate() {
                return vipExpirationDate;
            }

            public int getVipStatus() {
                return vipStatus;
            }

            public String getWechatOpenid() {
                return wechatOpenid;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAdminType(String adminType) {
                this.adminType = adminType;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCreateByName(String createByName) {
                this.createByName = createByName;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFristLoginTime(int fristLoginTime) {
                this.fristLoginTime = fristLoginTime;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIsAdmin(int isAdmin) {
                this.isAdmin = isAdmin;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public void setLoginTime(int loginTime) {
                this.loginTime = loginTime;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setRecommendUserId(String recommendUserId) {
                this.recommendUserId = recommendUserId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateByName(String updateByName) {
                this.updateByName = updateByName;
            }

            public void setUpdateTime(int updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateType(int updateType) {
                this.updateType = updateType;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setVipExpirationDate(String vipExpirationDate) {
                this.vipExpirationDate = vipExpirationDate;
            }

            public void setVipStatus(int vipStatus) {
                this.vipStatus = vipStatus;
            }

            public void setWechatOpenid(String wechatOpenid) {
                this.wechatOpenid = wechatOpenid;
            }

            /**
             * These accessors sit at the end of the class but work like the rest: a plain read and
             * a plain assignment of the String.
             */
            public String getCreateById() {
                return createById;
            }
            public void setCreateById(String createById) {
                this.createById = createById;
            }


            /**
             * Declared after the methods, but field position in a Java class does not affect
             * access. Like the other reference fields, it starts null until setUpdateById or a
             * direct assignment sets it.
             */
            public String updateById;

            public String getUpdateById() {
                return updateById;
            }
            public void setUpdateById(String updateById) {
                this.updateById = updateById;
            }
        }
    }
}
