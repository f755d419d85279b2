/*
 * API call named registerUser that sends the stored userId as its only parameter. On any response
 * it posts a new ActionParams event to the event bus and returns null.
 */
package app.inappmessaging;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import event.EventBus;
import network.ApiCall;
import network.Request;
import richmedia.ActionParams;

public class RegisterUserRequest extends Request implements ApiCall
{
    public String userId;
    public RegisterUserRequest(String userId)
    {
        this.userId = userId;
    }

    @Override
    public String getMethod()
    {
        return "registerUser";
    }

    @Override
    public void buildParams(JSONObject builder) throws JSONException
    {
        // org.json's put with a null value removes the key, so a null userId leaves the parameter
        // out.
        builder.put("userId", userId);
    }

    @Override
    public Object processResponse(@NonNull JSONObject content)
    {
        // The response content is not read; the event is posted whatever the server returns.
        EventBus.post(new ActionParams());
        return null;
    }
}
