/*
 * Holds two option lists, capitalList and establishList, whose entry types have the same shape: an
 * int id, a name and a select flag, each with a getter and a setter. Because they are separate
 * classes, an entry from one list cannot be added to the other.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class FilterMoreBean {

    public List<CapitalListBean> capitalList;
    public List<EstablishListBean> establishList;

    public List<CapitalListBean> getCapitalList() {
        return capitalList;
    }

    public List<EstablishListBean> getEstablishList() {
        return establishList;
    }

    public static class CapitalListBean {

        /**
         * An int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
         */
        public int id;
        public String name;
        /**
         * Defaults to false. setSelect changes only this entry, and nothing here clears other
         * entries when one is selected.
         */
        public boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class EstablishListBean {

        public int id;
        public String name;
        public boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
