// Stand-in for the push SDK (not served): the SQLite database of rich media that waits for the lock screen
// (table lockScreenResources: richMedia, sound).
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LockScreenDatabase extends SQLiteOpenHelper {
    public static final String TAG = "LockScreenDatabase";
    public final Object lock = new Object();

    public LockScreenDatabase(Context context) {
        super(context, "lockScreenResources.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE lockScreenResources (id INTEGER PRIMARY KEY AUTOINCREMENT, richMedia TEXT UNIQUE, sound TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS lockScreenResources");
        onCreate(db);
    }
}
