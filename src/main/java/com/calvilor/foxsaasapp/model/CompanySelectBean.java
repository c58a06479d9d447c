/*
 * Holds a list of user entries that reuses the LoginBean.UserListBean nested type.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class CompanySelectBean {

    public List<LoginBean.UserListBean> userList;

    public List<LoginBean.UserListBean> getUserList() {
        return userList;
    }
}
