/*
 * Models a pickable item with a code, id, name, parent id and a nested list of
 * IndustryAreaListBean children. Both levels implement IPickerViewData from the contrarywind
 * picker library and return their name from getPickerViewText, so a picker shows names at each
 * level. Each level keeps its own selection flag, which the caller flips through the setter.
 */
package com.calvilor.foxsaasapp.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class MenuBean implements IPickerViewData {

    public String code;
    public int id;
    public List<IndustryAreaListBean> industryAreaList;
    /**
     * Starts false and changes only through setHasSelect or the public field.
     */
    public boolean hasSelect;
    public String name;
    public String pid;

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public List<IndustryAreaListBean> getIndustryAreaList() {
        return industryAreaList;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public void setIndustryAreaList(List<IndustryAreaListBean> industryAreaList) {
        this.industryAreaList = industryAreaList;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker text is name itself, returned as is even when null.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class IndustryAreaListBean implements IPickerViewData {

        public String code;
        public int id;
        public String name;
        public String pid;
        /**
         * Selection flag for this child only; setting it leaves the parent's hasSelect untouched.
         */
        public boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Same as the parent: the picker text is this child's name.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
