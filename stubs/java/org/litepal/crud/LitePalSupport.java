/** Stand-in for LitePal's LitePalSupport (org.litepal.crud): a model whose non-static fields are the columns of its table. */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

public class LitePalSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts a new row, or updates this object's row once it has one. */
    public boolean save() {
        ContentValues values = LitePal.valuesOf(this);
        String table = LitePal.tableOf(getClass());
        if (baseObjId > 0) {
            return LitePal.db().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) == 1;
        }
        baseObjId = LitePal.db().insert(table, null, values);
        return baseObjId > 0;
    }

    /** Removes this object's row; returns the number of rows removed. */
    public int delete() {
        int rows = baseObjId > 0 ? LitePal.db().delete(LitePal.tableOf(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)}) : 0;
        baseObjId = 0;
        return rows;
    }
}
