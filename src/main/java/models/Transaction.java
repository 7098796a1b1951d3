package models;

/**
 * One money given ("debit") or received ("credit") entry under Finance/{user}/Transactions. The
 * amount is kept as the typed text; date and time as the screens format them.
 */
public class Transaction {
    public String amount, date, time, type, note, bill, customer_id;
    /** Time of writing in milliseconds; lists order by it. */
    public long timestamp = System.currentTimeMillis();
}
