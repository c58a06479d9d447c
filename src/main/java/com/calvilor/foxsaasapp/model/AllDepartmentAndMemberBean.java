/*
 * Pairs a list of departments with a list of users, each held as public fields behind getters with
 * no logic. DeptListBean and UserListBean both carry a deptId string, the one value the two lists
 * have in common, but nothing in this type links an entry in one list to the other. Only
 * UserListBean implements Serializable, so a single user entry can be serialized on its own while
 * the outer type and the department entries cannot.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class AllDepartmentAndMemberBean {

    public List<DeptListBean> deptList;
    public List<UserListBean> userList;

    public List<DeptListBean> getDeptList() {
        return deptList;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class DeptListBean {

        public String deptId;
        public String deptName;
        /**
         * Stored as an int exactly as assigned; it is not counted from userList here.
         */
        public int staffCount;

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getStaffCount() {
            return staffCount;
        }
    }

    public static class UserListBean implements Serializable {

        public boolean canEdit;
        public String code;
        public String department;
        public String deptId;
        public String email;
        public String mobile;
        public String name;
        public String position;
        public String roleId;
        public String roleName;
        /**
         * status and teamVipData are raw ints with no range check and no named constants in this
         * type.
         */
        public int status;
        public boolean teamVip;
        public int teamVipData;
        public String userId;

        public boolean isCanEdit() {
            return canEdit;
        }

        public String getCode() {
            return code;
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

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getStatus() {
            return status;
        }

        public boolean isTeamVip() {
            return teamVip;
        }

        public int getTeamVipData() {
            return teamVipData;
        }

        public String getUserId() {
            return userId;
        }
    }
}
