package com.calvilor.foxsaasapp.model;

/**
 * A contact picked for saving to the phone's address book: name, number, email, company,
 * position and the id of the record it came from.
 */
public class SaveContactBean {

    public String name;
    public String number;
    public String email;
    public String company;
    public String position;
    public String id;

    public SaveContactBean(String name, String number, String email, String company, String position, String id) {
        this.name = name;
        this.number = number;
        this.email = email;
        this.company = company;
        this.position = position;
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPosition() {
        return position;
    }
}
