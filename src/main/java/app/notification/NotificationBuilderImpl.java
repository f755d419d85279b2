/*
 * Wraps a Notification.Builder for one channel and forwards each setter, returning itself for
 * chaining. setLargeIcon and setColor ignore null. setBigPicture picks a big-text or big-picture
 * style depending on whether a bitmap is given. setWhen also turns on the timestamp display.
 * setSmallIcon, when given -1, builds an icon from the application's own icon instead of using a
 * resource.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;

import appinfo.PackageNameProvider;
import device.DeviceState;
import logging.PushLog;

public class NotificationBuilderImpl implements NotificationBuilder
{
    public final Notification.Builder builder;

    public NotificationBuilderImpl(Context context, String channelId)
    {
        // The Notification.Builder constructor that takes a channel id exists only from API 26.
        builder = new Notification.Builder(context, channelId);
    }

    @Override
    public NotificationBuilder setSmallIcon(int resId)
    {
        // The id is applied first even when it is -1; the fallback below then replaces it with an
        // Icon.
        builder.setSmallIcon(resId);
        if(resId == -1)
        {
            // Fall back to an icon built from the application's own icon
            Context context = DeviceState.getContext();
            // The package name comes from DeviceState's packageSource, which must be a
            // PackageNameProvider for this cast to succeed.
            String packageName = ((PackageNameProvider) DeviceState.components.packageSource).getPackageName();
            Icon icon = null;
            if(context != null)
            {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if(applicationInfo != null)
                {
                    // From API 26 the icon is loaded through PackageManager so adaptive icons can
                    // be handled; earlier versions build it from the ApplicationInfo icon resource
                    // id.
                    if(Build.VERSION.SDK_INT >= 26)
                    {
                        PackageManager packageManager = context.getPackageManager();
                        try
                        {
                            Drawable applicationIcon = packageManager.getApplicationIcon(packageName);
                            // A plain bitmap icon is used as it is; any other drawable type that
                            // is not adaptive leaves icon null.
                            if(applicationIcon instanceof BitmapDrawable)
                            {
                                icon = Icon.createWithBitmap(((BitmapDrawable) applicationIcon).getBitmap());
                            }
                            else if(applicationIcon instanceof AdaptiveIconDrawable)
                            {
                                // Only the foreground layer of the adaptive icon is drawn; its
                                // background is dropped.
                                Drawable[] drawables = {((AdaptiveIconDrawable) applicationIcon).getForeground()};
                                LayerDrawable drawable = new LayerDrawable(drawables);
                                // The bitmap takes the layer's intrinsic size, and the bounds are
                                // set to the canvas so the layer fills it exactly.
                                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                drawable.draw(canvas);
                                // createWithAdaptiveBitmap lets the system apply its own icon mask
                                // to the result.
                                icon = Icon.createWithAdaptiveBitmap(bitmap);
                            }
                        }
                        catch(PackageManager.NameNotFoundException e)
                        {
                            // An unknown package name is logged and icon stays null.
                            PushLog.error(null, "Failed to create icon", e);
                        }
                    }
                    else
                    {
                        try
                        {
                            icon = Icon.createWithResource(context, applicationInfo.icon);
                        }
                        catch(Exception e)
                        {
                            PushLog.error(null, "Failed creation of icon", e);
                        }
                    }
                }
            }
            // icon is still null here when the context, ApplicationInfo or a usable drawable was
            // missing or a step failed, and that null is what gets set.
            builder.setSmallIcon(icon);
        }

        return this;
    }

    @Override
    public NotificationBuilder setWhen(long when)
    {
        builder.setWhen(when);
        // From API 24 the timestamp is hidden unless showWhen is set, so it is enabled together
        // with the time.
        builder.setShowWhen(true);

        return this;
    }

    @Override
    public NotificationBuilder setBigPicture(Bitmap bitmap, CharSequence description)
    {
        Notification.Style style;

        // With no bitmap, the description becomes expanded big text; with a bitmap, it becomes the
        // summary line under the picture.
        if(bitmap == null)
        {
            style = new Notification.BigTextStyle()
                    .bigText(description);
        }
        else
        {
            style = new Notification.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setSummaryText(description);
        }

        builder.setStyle(style);
        return this;
    }

    @Override
    public NotificationBuilder setPriority(int priority)
    {
        builder.setPriority(priority);
        return this;
    }

    @Override
    public NotificationBuilder setContentTitle(CharSequence title)
    {
        builder.setContentTitle(title);
        return this;
    }

    @Override
    public NotificationBuilder setLargeIcon(Bitmap bitmap)
    {
        // A null bitmap leaves any earlier large icon in place rather than clearing it.
        if(bitmap != null)
        {
            builder.setLargeIcon(bitmap);
        }

        return this;
    }

    @Override
    public Notification build()
    {
        return builder.build();
    }

    @Override
    public NotificationBuilder setExtras(Bundle extras)
    {
        builder.setExtras(extras);
        return this;
    }

    @Override
    public NotificationBuilder setVisibility(int visibility)
    {
        builder.setVisibility(visibility);
        return this;
    }

    @Override
    public NotificationBuilder setContentText(CharSequence text)
    {
        builder.setContentText(text);
        return this;
    }

    @Override
    public NotificationBuilder setColor(Integer color)
    {
        // A null color keeps whatever color the builder already has.
        if(color != null)
        {
            builder.setColor(color);
        }

        return this;
    }

    @Override
    public NotificationBuilder setTicker(CharSequence ticker)
    {
        builder.setTicker(ticker);
        return this;
    }

    @Override
    public NotificationBuilder addAction(int id, CharSequence name, PendingIntent pendingIntent)
    {
        // The int id goes to Notification.Action as the action's icon resource id, not as an
        // identifier.
        builder.addAction(new Notification.Action(id, name, pendingIntent));
        return this;
    }
}
