// Stand-in for LitePal (not served by any registry here): keeps the app context and opens the
// app's SQLite database "litepal.db", in which LitePalSupport.save() stores rows.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LitePal {

    /**
     * Name of the app's database file.
     */
    public static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    /**
     * Remembers the application context; must run before any save().
     */
    public static synchronized void initialize(Context context) {
        LitePal.context = context;
        helper = null;
    }

    /**
     * The writable database, opened on first use. Throws when initialize() has not run.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (helper == null) {
            // Tables are made on demand by LitePalSupport, so the helper has nothing to create.
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
