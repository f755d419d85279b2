// Stand-in for the push SDK (not served): an incoming push message.
package notification;

import android.os.Bundle;

public class Event {
    /** The push payload as received. */
    public final Bundle source;
    public String sound;
    public boolean lockScreen;
    /** Extra data of the message, as JSON text. */
    public String extras;
    public boolean enabled;

    public Event(Bundle source) {
        this.source = source;
    }
}
