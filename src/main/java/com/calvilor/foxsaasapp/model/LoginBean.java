/*
 * Carries a login response with two top-level flags and a LoginResultBean holding the token,
 * secret and user info. It also holds a list of UserListBean entries, each pairing a company id
 * and name with a user id. hasManyCompanys and userList sit beside loginResult, so a caller can
 * read the company choices without going into the result. Every class here is Serializable.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class LoginBean implements Serializable {

    public boolean hasManyCompanys;
    /**
     * The field name already starts with is, which is why its getter is isIsRight.
     */
    public boolean isRight;
    public LoginResultBean loginResult;
    public List<UserListBean> userList;

    public boolean isHasManyCompanys() {
        return hasManyCompanys;
    }

    public boolean isIsRight() {
        return isRight;
    }

    public LoginResultBean getLoginResult() {
        return loginResult;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class LoginResultBean implements Serializable {

        public boolean hasPassword;
        public boolean login;
        /**
         * Has a setter but no getter, so reading it goes through the public field.
         */
        public ResourceSetBean resourceSet;
        public String secret;
        /**
         * Unlike secret, token has a getter but no setter, so it is written only through the
         * public field.
         */
        public String token;
        public UserInfoBean userInfo;

        public boolean isHasPassword() {
            return hasPassword;
        }

        public boolean isLogin() {
            return login;
        }

        public String getSecret() {
            return secret;
        }

        public String getToken() {
            return token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setHasPassword(boolean hasPassword) {
            this.hasPassword = hasPassword;
        }

        public void setLogin(boolean login) {
            this.login = login;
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
         * Declares no fields, so a ResourceSetBean instance holds no data.
         */
        public static class ResourceSetBean implements Serializable {
        }

        public static class UserInfoBean implements Serializable {

            public String companyName;
            public String mobile;
            public String name;
            public String vipGrade;
            /**
             * An int, so it reads 0 when never assigned.
             */
            public int vipStatus;

            public String getCompanyName() {
                return companyName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getVipGrade() {
                return vipGrade;
            }

            public int getVipStatus() {
                return vipStatus;
            }

            public void setVipGrade(String vipGrade) {
                this.vipGrade = vipGrade;
            }
        }
    }

    public static class UserListBean implements Serializable {

        public String companyId;
        public String companyName;
        public String userId;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
