/*
 * Holds a department's id, name and two counts, plus a select flag. Only select has a setter, so
 * selection can be toggled on an existing instance while the rest is read through accessors.
 */
package com.calvilor.foxsaasapp.model;

public class DepartmentBean {

    public int deptCount;
    public String deptId;
    public String deptName;
    public boolean select;
    public int staffCount;

    public int getDeptCount() {
        return deptCount;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public boolean isSelect() {
        return select;
    }

    public int getStaffCount() {
        return staffCount;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
