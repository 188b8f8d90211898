// Stand-in for LitePal (org.litepal, an SQLite ORM not on Maven Central). The database is named
// by assets/litepal.xml (<dbname>, default "litepal"); each model class is one table named after
// the class, with an "id" key and one column per plain field (String, numbers, boolean). Tables
// and missing columns are created on first use. initialize(Context) must run first (the
// Application does it, as with the real library).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {
    private static Context appContext;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> checkedTables = new HashSet<>();

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            String name = "litepal";
            try (InputStream in = appContext.getAssets().open("litepal.xml");
                 Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"")
                        .matcher(scanner.hasNext() ? scanner.next() : "");
                if (m.find()) {
                    name = m.group(1);
                }
            } catch (Exception ignored) {
                // No litepal.xml: the default name.
            }
            if (!name.endsWith(".db")) {
                name = name + ".db";
            }
            database = appContext.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** Creates the class's table, or adds columns for fields it lacks. */
    static synchronized void ensureTable(Class<?> modelClass) {
        if (checkedTables.contains(modelClass)) {
            return;
        }
        SQLiteDatabase db = getDatabase();
        String table = Models.tableName(modelClass);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (android.database.Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        for (java.lang.reflect.Field field : Models.columns(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " "
                        + Models.sqlType(field.getType()));
            }
        }
        checkedTables.add(modelClass);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /** Deletes the rows matching conditions (conditions[0] the SQL condition, the rest its ? values); none = all. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        ensureTable(modelClass);
        String clause = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1
                ? java.util.Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return getDatabase().delete(Models.tableName(modelClass), clause, args);
    }
}
