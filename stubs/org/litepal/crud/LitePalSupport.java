// Stand-in for LitePal's LitePalSupport (not served by any registry here): save() stores the
// subclass's own fields as one row of a table named after the class, in LitePal's database.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Set;

public abstract class LitePalSupport {

    /**
     * Inserts this object's declared non-static fields as a new row of the table named after the
     * class (simple name, lower case), creating the table first. Returns
     * whether the insert worked; never throws.
     */
    public boolean save() {
        try {
            String table = getClass().getSimpleName().toLowerCase(Locale.ROOT);
            ContentValues values = new ContentValues();
            for (Field field : getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                String column = field.getName().toLowerCase(Locale.ROOT);
                if (column.equals("id")) {
                    continue; // the id column is the table's own key
                }
                field.setAccessible(true);
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else {
                    values.put(column, String.valueOf(value));
                }
            }
            synchronized (LitePalSupport.class) {
                SQLiteDatabase db = LitePal.getDatabase();
                ensureTable(db, table, values.keySet());
                return db.insert(table, "id", values) != -1;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates the table when missing: id plus one TEXT column per field.
     */
    private static void ensureTable(SQLiteDatabase db, String table, Set<String> columns) {
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : columns) {
            create.append(", ").append(column).append(" TEXT");
        }
        db.execSQL(create.append(')').toString());
    }
}
