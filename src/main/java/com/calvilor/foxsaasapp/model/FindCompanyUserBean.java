/*
 * Serializable user record with department, email, name, userId and a select flag. Every field
 * except department has a setter.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;

public class FindCompanyUserBean implements Serializable {

    public String department;
    public String email;
    public String name;
    /**
     * Defaults to false. Being a plain non-transient field, it is included when the object is
     * serialized.
     */
    public boolean select;
    public String userId;

    public String getDepartment() {
        return department;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public String getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
