// Stand-in for a storage migration result of a library the app bundles (not known for sure).
package migration;

public final class MigrationResult {
    private final boolean successful;

    public MigrationResult(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
