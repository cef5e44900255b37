// Stand-in for LitePal's LitePalSupport, written for this app (LitePal is not served by any registry).
// A model class extends it; its simple-typed fields are stored as one row of the class's own table.
package org.litepal.crud;

import android.util.Log;

public class LitePalSupport {

    /** The row's id in its table; 0 while the object is not stored. */
    long baseObjId;

    /** Inserts this object as a new row, or rewrites its row when it was saved or read before. */
    public boolean save() {
        try {
            ModelTable.save(this);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed for " + getClass().getName(), e);
            return false;
        }
    }

    /** Deletes this object's row; returns the number of rows deleted. */
    public int delete() {
        return ModelTable.delete(this);
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    protected long getBaseObjId() {
        return baseObjId;
    }
}
