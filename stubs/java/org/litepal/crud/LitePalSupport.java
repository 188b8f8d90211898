// Stand-in for LitePal's LitePalSupport (org.litepal.crud, not on Maven Central): the base of a
// model class. save() inserts a new row, or updates the row this object was read from or last
// saved to.
package org.litepal.crud;

import org.litepal.LitePalBridge;

public class LitePalSupport {
    private transient long baseObjId;

    public static void assignId(LitePalSupport model, long id) {
        model.baseObjId = id;
    }

    public boolean save() {
        long id = LitePalBridge.save(this, baseObjId);
        if (id > 0) {
            baseObjId = id;
            return true;
        }
        return false;
    }
}
