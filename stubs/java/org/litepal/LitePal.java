/** Stand-in for LitePal's LitePal (org.litepal): finds model rows in one SQLite database of the app, one table per model class. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnodor.image.nten.App;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static SQLiteDatabase database;
    private static Context owner;

    /** The app's database, closed and reopened when the Application changes. */
    public static synchronized SQLiteDatabase db() {
        Context app = App.getInstance();
        if (database == null || owner != app || !database.isOpen()) {
            if (database != null) {
                database.close();
            }
            // The file name is fixed here, whereas LitePal reads it from litepal.xml.
            database = app.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            owner = app;
        }
        return database;
    }

    /** Creates the class's table if it does not exist yet and returns its name. */
    public static String tableOf(Class<?> type) {
        // Tables are created on first use and never altered when a model's fields change, whereas
        // LitePal builds and upgrades them from litepal.xml and its version number.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            Class<?> t = field.getType();
            sql.append(", ").append(field.getName()).append(t == String.class ? " TEXT" : t == double.class ? " REAL" : " INTEGER");
        }
        db().execSQL(sql.append(")").toString());
        return type.getSimpleName();
    }

    /** Non-static, non-transient String, int, long, boolean and double fields up to LitePalSupport; a field named id is the model's own. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Only String, int, long, boolean and double fields become columns here, whereas LitePal
        // also maps float, short, char, byte and Date fields.
        for (Class<?> c = type; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> t = field.getType();
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.getName().equalsIgnoreCase("id")
                        && (t == String.class || t == int.class || t == long.class || t == boolean.class || t == double.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public static ContentValues valuesOf(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Double) {
                    values.put(field.getName(), (Double) value);
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> type, long id) {
        List<T> found = findAll(type, id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows with these ids, or every row when no id is given, in id order. */
    public static <T> List<T> findAll(Class<T> type, long... ids) {
        String table = tableOf(type);
        StringBuilder where = new StringBuilder();
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "id IN (?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        List<T> models = new ArrayList<>();
        try (Cursor cursor = db().query(table, null, ids.length == 0 ? null : where.append(")").toString(), args, null, null, "id")) {
            List<Field> fields = columns(type);
            Field baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
            baseObjId.setAccessible(true);
            while (cursor.moveToNext()) {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                T model = constructor.newInstance();
                baseObjId.set(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : fields) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> t = field.getType();
                    field.set(model, t == String.class ? cursor.getString(column) : t == boolean.class ? (Object) (cursor.getInt(column) != 0)
                            : t == double.class ? (Object) cursor.getDouble(column) : t == long.class ? (Object) cursor.getLong(column) : (Object) cursor.getInt(column));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
