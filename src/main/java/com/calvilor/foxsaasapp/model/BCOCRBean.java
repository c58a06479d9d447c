/*
 * Models a response with an int ret code and a data object holding a list of item entries, each a
 * pair of strings; every nested type implements Serializable along with the outer one.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class BCOCRBean implements Serializable {

    public DataBean data;
    /**
     * Zero when unassigned; no meaning for its values is defined in this type.
     */
    public int ret;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public static class DataBean implements Serializable {

        public List<ItemListBean> item_list;

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        public static class ItemListBean implements Serializable {

            public String item;
            public String itemstring;

            public String getItem() {
                return item;
            }

            public String getItemstring() {
                return itemstring;
            }
        }
    }
}
