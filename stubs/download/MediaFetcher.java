// Stand-in for the push SDK (not served): downloads and unpacks pages. The push server is not
// there: its pages are read from a local directory (serverRoot/<code>/, with index.html), copied
// into the file storage and recorded in the cache; each outcome is posted as a DeployEvent.
package download;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import deploy.DeployEvent;
import event.EventBus;
import files.FileStorage;
import media.MediaRequest;
import status.StatusUtil;
import storage.MessageCache;

public class MediaFetcher {
    public static class FetchResult {
        /** The requests whose page was deployed. */
        public final List<MediaRequest> items;

        FetchResult(List<MediaRequest> items) {
            this.items = items;
        }
    }

    /** Requests being downloaded now. */
    public final Collection<MediaRequest> pending = ConcurrentHashMap.newKeySet();
    public final File serverRoot;
    public final FileStorage storage;
    public final MessageCache cache;

    public MediaFetcher(File serverRoot, FileStorage storage, MessageCache cache) {
        this.serverRoot = serverRoot;
        this.storage = storage;
        this.cache = cache;
    }

    public FetchResult fetch(List<MediaRequest> requests) {
        List<MediaRequest> items = new ArrayList<>();
        for (MediaRequest request : requests) {
            pending.add(request);
            boolean deployed;
            try {
                deployed = unpack(new File(serverRoot, request.code), storage.getDirectory(request.code));
            } catch (IOException e) {
                deployed = false;
            }
            if (deployed) {
                cache.put(request);
                items.add(request);
            }
            pending.remove(request);
            EventBus.post(new DeployEvent(deployed ? StatusUtil.DEPLOYED : StatusUtil.FAILED, request));
        }
        return new FetchResult(items);
    }

    private static boolean unpack(File source, File target) throws IOException {
        if (target == null || !new File(source, "index.html").isFile()) {
            return false;
        }
        copy(source, target);
        return true;
    }

    private static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("Can't create " + target);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(target, child.getName()));
                }
            }
        } else {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
