/* Stand-in for AMap's internal database-creator interface com.amap.api.col.3sl.o7 (AMap is not served). */
package com.amap.api.col._3sl;

import android.database.sqlite.SQLiteDatabase;

public interface o7 {
    /** Database version. */
    int c();

    /** Database file name. */
    String b();

    /** Creates the tables. */
    void a(SQLiteDatabase database);

    /** Upgrades to the given version. */
    void b(SQLiteDatabase database, int version);
}
