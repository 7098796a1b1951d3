package models;

/** A store ("Khata") under Finance/{user}/Accounts. */
public class Store {
    public String name;
    public String address, mobile_no;
}
