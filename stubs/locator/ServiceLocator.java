// Stand-in for the push SDK (not served): where the SDK's services are registered and found.
package locator;

import app.inappmessaging.InAppMessageManager;
import storage.MessageCache;

public final class ServiceLocator {
    private static volatile InAppMessageManager inAppMessageManager;
    private static volatile MessageCache messageCache;

    private ServiceLocator() {
    }

    public static void register(InAppMessageManager manager, MessageCache cache) {
        inAppMessageManager = manager;
        messageCache = cache;
    }

    public static InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }

    public static MessageCache getMessageCache() {
        return messageCache;
    }
}
