/*
 * Holds one page of CustomerRemarkBean items plus a flag telling whether another page follows.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class LoadMoreRemarkBean {

    public boolean hasNextPage;
    public List<CustomerRemarkBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<CustomerRemarkBean> getList() {
        return list;
    }
}
