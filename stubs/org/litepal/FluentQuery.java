// Stand-in for LitePal's chained query object, written for this app (LitePal is not served by any registry).
// Collects select/where/order/limit and runs one SELECT on the model class's table.
package org.litepal;

import org.litepal.crud.ModelTable;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private String[] columns;
    private String where;
    private String[] whereArgs;
    private String order;
    private String limit;

    FluentQuery() {
    }

    /** Only these columns are read (plus id); select() with none reads all. */
    public FluentQuery select(String... columns) {
        this.columns = columns != null && columns.length > 0 ? columns : null;
        return this;
    }

    /** conditions[0] is the WHERE clause, the rest are its ? arguments. */
    public FluentQuery where(String... conditions) {
        this.where = clause(conditions);
        this.whereArgs = args(conditions);
        return this;
    }

    /** An SQL ORDER BY expression, e.g. "time desc". */
    public FluentQuery order(String order) {
        this.order = order;
        return this;
    }

    public FluentQuery limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return ModelTable.query(modelClass, columns, where, whereArgs, order, limit);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = ModelTable.query(modelClass, columns, where, whereArgs, order, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String clause(String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()) {
            return null;
        }
        return conditions[0];
    }

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
