/*
 * Pairs a name with an int id; the only constructor requires both.
 */
package com.calvilor.foxsaasapp.model;

public class MoreBean {
    public String name;
    public int id;

    public MoreBean(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
