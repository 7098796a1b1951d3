package models;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * One money given ("debit") or received ("credit") entry under Finance/{user}/Transactions. The
 * amount is kept as the typed text; date and time as the screens format them.
 */
public class Transaction {
    public String amount, date, time, type, note, bill, customer_id;
    /** Time of writing in milliseconds; lists order by it. */
    public long timestamp = System.currentTimeMillis();

    /** The date written year first ("2026-12-16"), stored as "day" so that report ranges sort by date. */
    public String getDay() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("MMM d, yyyy").parse(date));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
