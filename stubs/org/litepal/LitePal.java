// Stand-in for LitePal's static entry point, written for this app (LitePal is not served by any registry).
// Rows live in one SQLite database ("campus.db") on the platform's android.database.sqlite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelTable;

import java.util.List;

public class LitePal {

    private LitePal() {
    }

    /** Sets the context the database is opened from. */
    public static void initialize(Context context) {
        LitePalApplication.setContext(context);
    }

    public static SQLiteDatabase getDatabase() {
        return ModelTable.database();
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    /** conditions[0] is the WHERE clause, the rest are its ? arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String order) {
        return new FluentQuery().order(order);
    }

    public static FluentQuery limit(int limit) {
        return new FluentQuery().limit(limit);
    }

    /** All rows of the class's table (or just those with the given ids), in id order. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String where = null;
        if (ids != null && ids.length > 0) {
            StringBuilder in = new StringBuilder("id in (");
            for (int i = 0; i < ids.length; i++) {
                in.append(i == 0 ? "" : ",").append(ids[i]);
            }
            where = in.append(')').toString();
        }
        return ModelTable.query(modelClass, null, where, null, "id asc", null);
    }

    /** The row with the lowest id, or null. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = ModelTable.query(modelClass, null, null, null, "id asc", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Deletes the rows matching the conditions (all rows when none are given); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelTable.delete(modelClass, FluentQuery.clause(conditions), FluentQuery.args(conditions));
    }

    /** Writes values into the rows matching the conditions (all rows when none are given); returns how many. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return ModelTable.update(modelClass, values, FluentQuery.clause(conditions), FluentQuery.args(conditions));
    }
}
