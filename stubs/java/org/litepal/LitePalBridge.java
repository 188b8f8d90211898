// Part of the LitePal stand-in (org.litepal, not on Maven Central): writes a model object to its
// table for LitePalSupport.save().
package org.litepal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class LitePalBridge {
    private LitePalBridge() {
    }

    /** Inserts (id 0) or updates the row; returns the row id, or -1 on failure. */
    public static long save(Object model, long id) {
        LitePal.ensureTable(model.getClass());
        SQLiteDatabase db = LitePal.getDatabase();
        ContentValues values = Models.values(model);
        String table = Models.tableName(model.getClass());
        if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
            return id;
        }
        return db.insert(table, null, values);
    }
}
