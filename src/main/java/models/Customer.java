package models;

/**
 * A customer of one store, kept under Finance/{user}/Customers. The field names are the document's
 * keys: the queries filter on store_id and order by timestamp, and CustomerSnapshotListener writes
 * the two totals.
 */
public class Customer {
    public String name, address, phone, store_id;
    /** Sum of the customer's "credit" (received) and "debit" (given) transactions. */
    public double total_credited_amount, total_debited_amount;
    /** Creation time in milliseconds; lists show the newest first. */
    public long timestamp = System.currentTimeMillis();

    public Customer() {
    }

    public Customer(String name, String address, String phone, String store_id) {
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.store_id = store_id;
    }
}
