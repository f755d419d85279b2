/*
 * API call triggerInAppAction that reports the message with the given code as shown. It sends the
 * current time in UTC seconds and the same time shifted by the local zone's offset.
 */
package app.inappmessaging;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiCall;
import network.Request;

public class TriggerInAppActionRequest extends Request<Void> implements ApiCall
{
    public String code;

    public TriggerInAppActionRequest(String code)
    {
        this.code = code;
    }

    @Override
    public String getMethod()
    {
        return "triggerInAppAction";
    }

    @Override
    public void buildParams(JSONObject builder) throws JSONException
    {
        builder.put("action", "show");
        builder.put("code", code);

        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        // getRawOffset leaves out daylight saving, so timestampCurrent can differ from local wall
        // time during DST.
        int offset = tz.getRawOffset();

        long time = System.currentTimeMillis() / 1000;
        builder.put("timestampUTC", time);
        // The offset is in milliseconds and is divided by 1000 first. For example, UTC+3 gives
        // 10800000 ms, which adds 10800 s to time.
        builder.put("timestampCurrent", offset / 1000 + time);
    }
}
