/*
 * Holds a role id and name. Only roleId has a setter, so roleName changes only by writing the
 * public field directly.
 */
package com.calvilor.foxsaasapp.model;

public class DepartmentRoleBean {

    public String roleId;
    public String roleName;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
