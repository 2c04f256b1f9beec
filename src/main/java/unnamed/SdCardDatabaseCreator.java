package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class SdCardDatabaseCreator
  implements com.amap.api.col._3sl.o7
{
  // database version
  public final int c()
  {
    return 1;
  }
  
  // database file name
  public final String b()
  {
    return "alsn20170807.db";
  }
  
  // creates the table if it does not exist yet
  public final void a(SQLiteDatabase database)
  {
    try
    {
      database.execSQL("CREATE TABLE IF NOT EXISTS c (_id integer primary key autoincrement, a2 varchar(100), a4 varchar(2000), a3 LONG );");
      return;
    }
    catch (Throwable e)
    {
      ErrorLogger.logException(e, "SdCardDbCreator", "onCreate");
    }
  }
  
  // nothing to do when the version changes
  public final void b(SQLiteDatabase database, int version) {}
}
