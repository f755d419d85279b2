// Stand-in for the push SDK (not served): where the pages are unpacked, one directory per code.
package files;

import java.io.File;

public class FileStorage {
    public final File root;

    public FileStorage(File root) {
        this.root = root;
    }

    public File getDirectory(String code) {
        return code == null ? null : new File(root, code);
    }
}
