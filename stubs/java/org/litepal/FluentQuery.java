// Stand-in for LitePal's FluentQuery (org.litepal, not on Maven Central): a query built from a
// where clause with ? arguments and an order clause, run against the model class's table.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String whereClause;
    private String[] whereArgs;
    private String orderBy;

    FluentQuery() {
    }

    /** conditions[0] is the SQL condition, the rest fill its ? placeholders. */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            whereClause = conditions[0];
            whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        LitePal.ensureTable(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(Models.tableName(modelClass), null,
                whereClause, whereArgs, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                result.add(Models.read(modelClass, cursor));
            }
        }
        return result;
    }
}
