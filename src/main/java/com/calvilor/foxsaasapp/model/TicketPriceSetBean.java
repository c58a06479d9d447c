/*
 * One ticket package with price and count as ints; select is the only field with a setter, the one
 * value meant to change after the object is filled.
 */
package com.calvilor.foxsaasapp.model;

public class TicketPriceSetBean {

    public int price;
    public int ticketCount;
    public String ticketType;
    public boolean select;

    public int getPrice() {
        return price;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getTicketType() {
        return ticketType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
