// Stand-in helper for the LitePal replacement written for this app (LitePal is not served by any registry).
// Maps a LitePalSupport class to a table (named after the class, one column per simple-typed field plus
// an auto "id"; a field with @Column(unique = true) is a UNIQUE column), creates the table on first use, adds columns for new fields, and reads/writes rows.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Internal to the LitePal stand-in; app code uses LitePal and LitePalSupport. */
public final class ModelTable {

    /**
     * The file name passed to openOrCreateDatabase with MODE_PRIVATE; the table of every model
     * class lives in this one database.
     */
    private static final String DB_NAME = "campus.db";

    /**
     * The open handle and the context it was opened from; database(Context) compares both on each
     * call and reopens when either no longer fits.
     */
    private static SQLiteDatabase db;
    private static Context dbContext;
    /**
     * Classes whose CREATE TABLE and column check already ran against the current handle; it is
     * emptied on every reopen so a new database gets its tables again, and it is only touched
     * under the class lock.
     */
    private static final Set<Class<?>> created = new HashSet<>();
    /**
     * Reflective mappings, one per class; they depend only on the class, so they outlive a
     * reopened database.
     */
    private static final Map<Class<?>, ModelTable> tables = new ConcurrentHashMap<>();

    /**
     * The table name, which is the class's simple name; q quotes it wherever it goes into SQL.
     */
    private final String name;
    /** Stored fields by column name; the model's own id field, if it has one, is kept apart. */
    private final Map<String, Field> columns = new HashMap<>();
    /**
     * The model's own int, Integer, long or Long field named id in any letter case, kept equal to
     * baseObjId by setId; null when the model has none.
     */
    private Field idField;

    /**
     * Walks from the class up to, but not including, LitePalSupport, so a subclass field is seen
     * before a parent field of the same lower-cased name and only the first one seen is kept;
     * static, transient, synthetic and unsupported-type fields are skipped.
     */
    private ModelTable(Class<?> cls) {
        name = cls.getSimpleName();
        for (Class<?> k = cls; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                String key = f.getName().toLowerCase(Locale.ROOT);
                // A field named id never becomes a data column: an integer-typed one becomes
                // idField, and an id field of any other type is not stored at all.
                if (key.equals("id")) {
                    Class<?> t = f.getType();
                    if (idField == null && (t == int.class || t == Integer.class || t == long.class || t == Long.class)) {
                        f.setAccessible(true);
                        idField = f;
                    }
                    continue; // "id" is the table's own key column
                }
                if (!columns.containsKey(key)) {
                    f.setAccessible(true);
                    columns.put(key, f);
                }
            }
        }
    }

    // ---- database and tables ----

    /** The app's database, (re)opened from the current application context. */
    public static SQLiteDatabase database() {
        // the context is read before taking this class's lock: under Robolectric reading it may
        // wait for an application that is being created on another thread
        return database(LitePalApplication.getContext());
    }

    /**
     * Throws when no context is known. It reopens when there is no handle, the handle was closed
     * or the context differs from the one used before; the old handle is closed first and created
     * is emptied.
     */
    private static synchronized SQLiteDatabase database(Context c) {
        if (c == null) {
            throw new IllegalStateException("LitePal has no context: call LitePal.initialize(context) first");
        }
        if (db == null || !db.isOpen() || c != dbContext) {
            if (db != null && db.isOpen()) {
                db.close();
            }
            db = c.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            dbContext = c;
            created.clear();
        }
        return db;
    }

    /** The mapping of a model class, with its table created / given missing columns in the current database. */
    private static ModelTable of(Class<?> cls) {
        return of(cls, LitePalApplication.getContext());
    }

    /**
     * Synchronized so the mapping cache, the database handle and the created set change together.
     */
    private static synchronized ModelTable of(Class<?> cls, Context context) {
        if (!LitePalSupport.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(cls.getName() + " does not extend LitePalSupport");
        }
        ModelTable t = tables.get(cls);
        if (t == null) {
            t = new ModelTable(cls);
            tables.put(cls, t);
        }
        // This may reopen the database and empty created, so it must run before created is tested.
        SQLiteDatabase d = database(context);
        if (!created.contains(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(t.name))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : t.columns.values()) {
                sql.append(", ").append(q(f.getName())).append(' ').append(sqlType(f.getType()));
                org.litepal.annotation.Column column = f.getAnnotation(org.litepal.annotation.Column.class);
                if (column != null && column.unique()) {
                    sql.append(" UNIQUE");
                }
            }
            d.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            try (Cursor c = d.rawQuery("PRAGMA table_info(" + q(t.name) + ")", null)) {
                int nameIndex = c.getColumnIndexOrThrow("name");
                while (c.moveToNext()) {
                    existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
                }
            }
            for (Map.Entry<String, Field> e : t.columns.entrySet()) {
                if (!existing.contains(e.getKey())) {
                    Field f = e.getValue();
                    d.execSQL("ALTER TABLE " + q(t.name) + " ADD COLUMN " + q(f.getName()) + " " + sqlType(f.getType()));
                }
            }
            created.add(cls);
        }
        return t;
    }

    // ---- operations used by LitePal, FluentQuery and LitePalSupport ----

    public static <T> List<T> query(Class<T> cls, String[] select, String where, String[] args,
                                    String order, String limit) {
        ModelTable t = of(cls);
        StringBuilder sql = new StringBuilder("SELECT ");
        // With a select list, id is always put first so read() can set baseObjId, and fields that
        // are not selected keep their defaults; for example select("title") on a class Note gives
        // SELECT id, title FROM "Note".
        if (select == null) {
            sql.append('*');
        } else {
            sql.append("id");
            for (String s : select) {
                sql.append(", ").append(s);
            }
        }
        sql.append(" FROM ").append(q(t.name));
        // where, order and limit go into the SQL as given; only args are bound, to the ? marks, so
        // where("time > ?", "5") gives WHERE time > ? with args {"5"}.
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (order != null && !order.trim().isEmpty()) {
            sql.append(" ORDER BY ").append(order);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when read() throws.
        try (Cursor c = database().rawQuery(sql.toString(), args)) {
            String[] names = c.getColumnNames();
            while (c.moveToNext()) {
                // read() builds each row object through the no-argument constructor, and cls.cast
                // returns it typed.
                rows.add(cls.cast(t.read(cls, c, names)));
            }
        }
        return rows;
    }

    /**
     * A null where deletes every row of the table, as SQLiteDatabase.delete does; the result is
     * the number of rows deleted.
     */
    public static int delete(Class<?> cls, String where, String[] args) {
        ModelTable t = of(cls);
        return database().delete(q(t.name), where, args);
    }

    /**
     * The keys of values are passed on as the caller wrote them; write() quotes its keys, but this
     * path does not. A null where updates every row.
     */
    public static int update(Class<?> cls, ContentValues values, String where, String[] args) {
        ModelTable t = of(cls);
        return database().update(q(t.name), values, where, args);
    }

    static void save(LitePalSupport obj) {
        ModelTable t = of(obj.getClass());
        ContentValues values = t.write(obj);
        SQLiteDatabase d = database();
        // A stored object is updated by id; when that touches no row it is inserted instead. The
        // "id" null-column argument to insertOrThrow lets a model with no stored fields still
        // insert a row. A UNIQUE clash throws SQLException, which LitePalSupport.save turns into
        // false.
        if (obj.baseObjId > 0
                && d.update(q(t.name), values, "id = ?", new String[]{String.valueOf(obj.baseObjId)}) > 0) {
            return;
        }
        // new object, or its row was deleted meanwhile: insert a new row
        long id = d.insertOrThrow(q(t.name), "id", values);
        // Records the new row id in baseObjId and in the model's own id field.
        t.setId(obj, id);
    }

    static int delete(LitePalSupport obj) {
        // An object that was never stored deletes nothing and gives 0.
        if (obj.baseObjId <= 0) {
            return 0;
        }
        ModelTable t = of(obj.getClass());
        int n = database().delete(q(t.name), "id = ?", new String[]{String.valueOf(obj.baseObjId)});
        // The id is reset to 0, so a later save() inserts a new row.
        t.setId(obj, 0);
        return n;
    }

    // ---- fields <-> columns ----

    private static String sqlType(Class<?> t) {
        // Gives the SQLite column type for a field type; booleans are stored as 0 or 1 and Dates
        // as epoch milliseconds (see write). null means the field is not stored.
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null; // not stored (nested objects, lists, ...)
    }

    /**
     * Double quotes let a table or field named like an SQL keyword be used.
     */
    private static String q(String identifier) {
        return "\"" + identifier + "\"";
    }

    private void setId(LitePalSupport obj, long id) {
        obj.baseObjId = id;
        if (idField != null) {
            try {
                Class<?> t = idField.getType();
                // The cast picks the boxed type that Field.set accepts, because a Long cannot be
                // set into an int field; for example id 7 becomes Integer 7 for an int field and
                // Long 7 for a long field.
                idField.set(obj, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Maps each stored field to a quoted column: null becomes NULL, a Character becomes a
     * one-letter string, a Boolean becomes 1 or 0, a Date becomes getTime() (new Date(1000) gives
     * 1000), float and double become double, and all other numbers become long.
     */
    private ContentValues write(Object obj) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : columns.values()) {
                String key = q(f.getName()); // quoted: a field may carry an SQL keyword's name
                Object value = f.get(obj);
                if (value == null) {
                    v.putNull(key);
                } else if (value instanceof String) {
                    v.put(key, (String) value);
                } else if (value instanceof Character) {
                    v.put(key, value.toString());
                } else if (value instanceof Boolean) {
                    v.put(key, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    v.put(key, ((Date) value).getTime());
                } else if (value instanceof Double || value instanceof Float) {
                    v.put(key, ((Number) value).doubleValue());
                } else {
                    v.put(key, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    private Object read(Class<?> cls, Cursor c, String[] names) {
        Object obj;
        try {
            // Any no-argument constructor works, whatever its visibility; the fields start from
            // what it sets, and only known columns that are not NULL overwrite them.
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            obj = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal needs a no-argument constructor in " + cls.getName(), e);
        }
        try {
            for (int i = 0; i < names.length; i++) {
                String key = names[i].toLowerCase(Locale.ROOT);
                // The id column sets baseObjId and the model's id field through setId.
                if (key.equals("id")) {
                    setId((LitePalSupport) obj, c.getLong(i));
                    continue;
                }
                Field f = columns.get(key);
                if (f == null || c.isNull(i)) {
                    continue; // unknown column, or NULL: the field keeps its default
                }
                Class<?> t = f.getType();
                if (t == String.class) {
                    f.set(obj, c.getString(i));
                } else if (t == int.class || t == Integer.class) {
                    f.set(obj, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(obj, c.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(obj, c.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    // The value is read with getInt and cast to byte.
                    f.set(obj, (byte) c.getInt(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    // Read as text, so that both 1 and "true" give true, while 0, "0" or "false"
                    // give false.
                    String s = c.getString(i); // 1/0, or "true"/"false" written through ContentValues
                    f.set(obj, "1".equals(s) || "true".equalsIgnoreCase(s));
                } else if (t == double.class || t == Double.class) {
                    f.set(obj, c.getDouble(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(obj, c.getFloat(i));
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(i);
                    // An empty string leaves the char field at its default.
                    if (!s.isEmpty()) {
                        f.set(obj, s.charAt(0));
                    }
                } else if (t == Date.class) {
                    // The value is read back as epoch milliseconds, the form write() stores.
                    f.set(obj, new Date(c.getLong(i)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return obj;
    }
}
