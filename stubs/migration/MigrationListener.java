// Stand-in for a storage migration callback of a library the app bundles (not known for sure).
package migration;

public interface MigrationListener {
    void onMigrated(MigrationResult result);
}
