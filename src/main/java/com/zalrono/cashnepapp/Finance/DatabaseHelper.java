/*
 * Creates and upgrades the local SQLite finance database, which has a stores table, a customer
 * table and a transaction table. The constructor names the database and its schema version. The
 * platform helper calls onCreate when the database does not exist yet and onUpgrade when the
 * stored version is lower than SCHEMA_VERSION. Customers refer to a store through store_id, and
 * transactions refer to a customer through customer_id.
 */
package com.zalrono.cashnepapp.Finance;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{

    /*
    Store Contents:
    Store ID -int: auto generate
    Store name : text
    */

    public DatabaseHelper(Context context) {
        // Raising SCHEMA_VERSION is what makes onUpgrade run on devices that already have the
        // database.
        super(context, FINANCE_DB_NAME, null, SCHEMA_VERSION);
    }

    // Table Name Constants.
    public static final String STORE = "stores";
    public static final String CUSTOMER = "customer";
    public static final String TRANSACTION = "trans";

    public static final String FINANCE_DB_NAME = "finance_db";
    public static final int SCHEMA_VERSION = 2;

    // Table Columns Name.
    public static final String STORE_COLUMN_ID = "id";
    /**
     * The store create statement spells id and name out literally, so renaming either constant
     * alone breaks queries against the stores table.
     */
    public static final String STORE_COLUMN_NAME = "name";
    public static final String CUSTOMER_COLUMN_ID = "id";
    public static final String CUSTOMER_COLUMN_STORE_ID = "store_id";
    public static final String CUSTOMER_COLUMN_NAME = "name";
    public static final String CUSTOMER_COLUMN_ADDRESS = "address";
    public static final String CUSTOMER_COLUMN_PHONE = "phone";

    //Transaction
    protected static final String TRANS_COLUMN_ID = "id";
    /**
     * Amount, date and time are declared as text, so SQLite compares and sorts them as strings,
     * not as numbers or dates.
     */
    protected static final String TRANS_COLUMN_AMOUNT = "amount";
    protected static final String TRANS_COLUMN_DATE = "date";
    protected static final String TRANS_COLUMN_TIME = "time";
    protected static final String TRANS_COLUMN_NOTE = "note";
    protected static final String TRANSACTION_COLUMN_CUST_ID = "customer_id";
    /**
     * The given and taken flags are text columns too, so their stored form is whatever the writing
     * code puts in.
     */
    protected static final String TRANSACTION_COLUMN_ISMONEYGIVEN = "isMoneyGiven";
    protected static final String TRANSACTION_COLUMN_ISMONEYTAKEN = "isMoneyTaken";
    protected static final String TRANSACTION_COLUMN_TRANSTYPE = "type";

    // Table Statements to create tables.
    private static final String CREATE_STORE_TABLE_STORE=
            "CREATE TABLE "+ STORE + "(id INTEGER primary key, name text)";
    /**
     * Each INTEGER primary key column is an alias of the SQLite rowid, so an insert that leaves id
     * out gets a new id automatically.
     */
    private static final String CREATE_CUSTOMER_TABLE_STORE=
            "CREATE TABLE "+ CUSTOMER +"("+CUSTOMER_COLUMN_ID+" INTEGER primary key,"+ CUSTOMER_COLUMN_NAME+" text,"+CUSTOMER_COLUMN_ADDRESS+" text,"+
                   CUSTOMER_COLUMN_PHONE+" text,"+CUSTOMER_COLUMN_STORE_ID+" integer)";
    private static final String CREATE_TRANSACTION_TABLE_STORE=
            "CREATE TABLE "+TRANSACTION+"("+TRANS_COLUMN_ID+" INTEGER primary key,"+TRANS_COLUMN_AMOUNT+" text,"+TRANS_COLUMN_DATE+" text,"+
                   TRANS_COLUMN_NOTE+" text,"+TRANS_COLUMN_TIME +" text,"+TRANSACTION_COLUMN_CUST_ID+" integer,"+ TRANSACTION_COLUMN_ISMONEYGIVEN+" text, "+
                   TRANSACTION_COLUMN_ISMONEYTAKEN+" text,"+ TRANSACTION_COLUMN_TRANSTYPE+" text)";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Executing Each Table Statements
        sqLiteDatabase.execSQL(CREATE_STORE_TABLE_STORE);
        sqLiteDatabase.execSQL(CREATE_CUSTOMER_TABLE_STORE);
        sqLiteDatabase.execSQL(CREATE_TRANSACTION_TABLE_STORE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops all three tables, losing every stored row, and then rebuilds them at the current
        // schema. oldVersion and newVersion are not consulted, so every upgrade path behaves the
        // same.
        sqLiteDatabase.execSQL("drop table if exists "+CUSTOMER);
        sqLiteDatabase.execSQL("drop table if exists "+TRANSACTION);
        sqLiteDatabase.execSQL("drop table if exists "+STORE);

        onCreate(sqLiteDatabase);

    }
}
