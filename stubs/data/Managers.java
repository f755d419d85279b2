// Stand-in for the push SDK (not served): the SDK's global registry of settings and databases.
package data;

import android.database.sqlite.SQLiteOpenHelper;

public final class Managers {
    public static Settings settings;
    public static SQLiteOpenHelper lockScreenDatabase;
    public static SQLiteOpenHelper resourceDatabase;

    private Managers() {
    }
}
