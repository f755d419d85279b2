/*
 * Reads a deploy code and a required flag from a JSON object, then looks up the cached message for
 * that code through the service locator's cache.
 */
package app.inappmessaging;

import org.json.JSONObject;

import media.MediaRequest;
import locator.ServiceLocator;
import storage.MessageCache;
import storage.MessageCacheImpl;

public class DeployCodeParser
{
    public final String code;
    public final boolean required;
    public final MediaRequest message;

    public DeployCodeParser(JSONObject content)
    {
        code = content.optString("code");
        // A missing "required" key yields false.
        required = content.optBoolean("required", false);

        MediaRequest m = null;

        if(code != null)
        {
            MessageCache cache = ServiceLocator.getMessageCache();
            if(cache != null)
            {
                m = ((MessageCacheImpl) cache).getByCode(code);
            }
        }

        // message stays null when no cache is registered or the cache has no entry for the code.
        message = m;
    }
}
