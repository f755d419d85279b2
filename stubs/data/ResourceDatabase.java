// Stand-in for the push SDK (not served): the SQLite database of rich media that waits to be shown
// (table resources: richMedia, sound).
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ResourceDatabase extends SQLiteOpenHelper {
    public static final String TAG = "ResourceDatabase";
    public final Object lock = new Object();

    public ResourceDatabase(Context context) {
        super(context, "resources.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE resources (id INTEGER PRIMARY KEY AUTOINCREMENT, richMedia TEXT UNIQUE, sound TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS resources");
        onCreate(db);
    }
}
