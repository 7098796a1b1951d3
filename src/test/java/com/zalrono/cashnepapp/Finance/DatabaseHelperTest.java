/*
 * Opens the finance SQLite database through DatabaseHelper in Robolectric's app context and checks
 * its schema twice: once after a fresh create, and once after opening a file left at an older
 * version.
 */
package com.zalrono.cashnepapp.Finance;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Returns the names of whichever of the three tables exist, sorted and space-separated, so a
     * missing table shortens the string; all three give "customer stores trans".
     */
    private static String tables(SQLiteDatabase db) {
        StringBuilder names = new StringBuilder();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN (?,?,?) ORDER BY name",
                new String[]{"customer", "stores", "trans"})) {
            while (c.moveToNext()) names.append(c.getString(0)).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void openingCreatesTheThreeTables() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals("customer stores trans", tables(db));
        assertEquals(DatabaseHelper.SCHEMA_VERSION, db.getVersion());
        db.close();
    }

    @Test
    public void anOlderVersionIsDroppedAndRecreatedEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        // The databases folder is made first, because opening a file path does not create missing
        // directories; the file name matches the one the helper then opens.
        context.getDatabasePath("finance_db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("finance_db"), null);

        old.execSQL("CREATE TABLE stores(id INTEGER primary key, name text, old_column text)");
        old.execSQL("INSERT INTO stores(name, old_column) VALUES (?, ?)", new Object[]{"Old Khata", "x"});
        // Marking the file as version 1, older than the helper's, makes the next open go through
        // the helper's upgrade.
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        assertEquals("customer stores trans", tables(db));
        try (Cursor c = db.rawQuery("SELECT * FROM stores", null)) {
            assertEquals(0, c.getCount());
            // No rows and two columns show that stores was rebuilt from the helper's definition:
            // both the old row and old_column are gone.
            assertEquals(2, c.getColumnCount());
        }
        db.close();
    }
}
