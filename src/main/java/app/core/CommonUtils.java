/*
 * Gathers unrelated static helpers: reflective push-token calls that fall back between two
 * messaging APIs, a lazily built event logger for selfie segmentation, compact hash-table
 * primitives, lenient string formatting, ML Kit option mapping, and helpers that turn bitmaps and
 * files into Uris. The hash helpers work as a set: createTable sizes the bucket array,
 * readUnsignedEntry and writeEntry hide its element width, smearedHash picks the bucket, and
 * unlinkEntry walks and splices a chain. The reflective methods send every failure through
 * sneakyThrow, so callers receive checked exceptions that are not declared. The only non-final
 * static field is factory, which getEventLogger guards with the class lock.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import androidx.recyclerview.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ExecutionException;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers; INSTANCE also serves as the supplier of the default log level.
 */
public class CommonUtils implements Supplier<Object> {

    /**
     * Created on the first getEventLogger call while holding the CommonUtils class lock, then
     * reused by later calls.
     */
    public static EventLoggerFactory factory;

    public static final CommonUtils INSTANCE = new CommonUtils();

    @Override
    public Object get() {
        // Nothing is computed or cached; every call reads LogConfig.DEFAULT_LEVEL again.
        return LogConfig.DEFAULT_LEVEL;
    }

    /**
     * Throws only when expression is false; errorMessage is then cast to String for the exception
     * message, so it must be a String or null.
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException((String) errorMessage);
        }
    }

    /**
     * First invokes deleteInstanceId reflectively on the instance-id API; if that class is absent
     * at run time or lacks the method, it falls back to FirebaseMessaging.deleteToken.
     */
    public static void deleteFirebaseToken() {
        try {
            try {
                // Referring to FirebaseInstanceId raises NoClassDefFoundError when that class is
                // absent, and getDeclaredMethod raises NoSuchMethodException when the method is
                // absent; both lead to the fallback below.
                FirebaseInstanceId.class.getDeclaredMethod("deleteInstanceId").invoke(FirebaseInstanceId.getInstance());
            } catch (NoClassDefFoundError | NoSuchMethodException noClassDefFoundError) {
                try {
                    // deleteToken is found by its declared name; if it is absent, the lookup error is
                    // rethrown with a token-deletion message.
                    Method deleteToken = FirebaseMessaging.class.getDeclaredMethod("deleteToken");
                    deleteToken.invoke(FirebaseMessaging.getInstance());
                } catch (NoSuchMethodException e) {
                    throw new NoSuchMethodException("Failed to delete Firebase token: " + e.getMessage());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalAccessException("Failed to delete Firebase token: " + e.getMessage());
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("Failed to delete Firebase token: " + e.getMessage());
            } catch (InvocationTargetException e) {
                throw new InvocationTargetException(new Throwable("Failed to delete Firebase token: " + e.getMessage()));
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves this method through sneakyThrow with its type
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds fixed logger options and hands them to the shared factory, creating the factory on
     * first use.
     */
    public static EventLogger getEventLogger() {
        EventLogger logger;
        synchronized (CommonUtils.class) {
            // Both required properties are always set here, so this check never fails.
            byte setFlags = (byte) ((byte) (0 | 1) | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            LoggerOptions options = new LoggerOptions("segmentation-selfie", true, 1);
            // The thread already holds this monitor from the outer block, so re-entering does not
            // block; the lock stops two threads from each creating a factory.
            synchronized (CommonUtils.class) {
                if (factory == null) {
                    factory = new EventLoggerFactory();
                }
                logger = (EventLogger) factory.get(options);
            }
        }
        return logger;
    }

    // The table uses the smallest element type that can hold every index.
    public static Object createTable(int size) {
        // Example: 100 fails because highestOneBit(100) is 64, while 1 and 2^31 fall outside the
        // range checks.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        }
        // Example: 256 gives byte[256], 512 gives short[512], and 131072 gives int[131072].
        if (size <= 256) {
            return new byte[size];
        }
        return size <= 65536 ? new short[size] : new int[size];
    }

    /**
     * True when both are null or are the same reference; otherwise it defers to a.equals(b), and b
     * may be null.
     */
    public static boolean areEqualNullSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Performs the same test as areEqualNullSafe.
     */
    public static boolean isEqualOrBothNull(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Byte and short values are masked so they read as unsigned; a byte stored as (byte) 200 holds
     * -56 but reads back as 200. Any array that is not a byte[] or short[] is cast to int[].
     */
    public static int readUnsignedEntry(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    /**
     * The narrowing casts keep only the low 8 or 16 bits, so entry must fit the unsigned range of
     * the table; readUnsignedEntry reverses the cast.
     */
    public static void writeEntry(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    // Unlinks the entry matching key (and value, when values are given) from its bucket chain
    // and returns its index, or -1 when there is no such entry.
    public static int unlinkEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Buckets hold 1-based entry indices, with 0 meaning empty, and each entries[i] packs the
        // hash bits above mask together with the 1-based link to the next entry in its low bits.
        // Example with mask 7: hash 0x2B picks bucket 3, and the prefix 0x28 is compared with each
        // entry's high bits before the costlier equals checks.
        int hash = smearedHash(key);
        int tableIndex = hash & mask;
        int next = readUnsignedEntry(table, tableIndex);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = hash & ~mask;
        int lastEntryIndex = -1;
        do {
            // Links are 1-based, so subtracting one gives the slot in entries, keys and values.
            int entryIndex = next - 1;
            int entry = entries[entryIndex];

            if ((entry & ~mask) == hashPrefix && areEqualNullSafe(key, keys[entryIndex]) && (values == null || areEqualNullSafe(value, values[entryIndex]))) {
                next = entry & mask;
                if (lastEntryIndex == -1) {
                    // Removing the chain head points the bucket at the successor, or empties the
                    // bucket when next is 0.
                    writeEntry(table, tableIndex, next);
                } else {
                    // Keeps the predecessor's hash-prefix bits and replaces only its link bits, so
                    // the chain skips the removed entry.
                    entries[lastEntryIndex] = (entries[lastEntryIndex] & ~mask) | (next & mask);
                }
                // The removed slot's entries, keys and values are left as they were.
                return entryIndex;
            }

            lastEntryIndex = entryIndex;
            next = entry & mask;
        } while (next != 0);

        return -1;
    }

    /**
     * Only IllegalAccessException is swallowed, and the field then keeps its old value; an
     * IllegalArgumentException for a value of the wrong type still propagates.
     */
    public static final void setFieldQuietly(Field field, Object caller, Object value) {
        try {
            field.set(caller, value);
        } catch (IllegalAccessException ignored) {

        }
    }

    // Spreads the hash code's high bits down, so that tables indexed by the low bits stay even.
    public static int smearedHash(Object o) {
        // A null object counts as hash 0, and 0 stays 0 through both multiplications and the
        // rotation, so null keys always land in bucket 0. The products are taken as longs and
        // truncated to their low 32 bits.
        return (int) (0x1b873593L * Integer.rotateLeft((int) ((o == null ? 0 : o.hashCode()) * 0xcc9e2d51L), 15));
    }

    /**
     * Example: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0; lower is checked first.
     */
    public static int clamp(int value, int lower, int upper) {
        return value < lower ? lower : Math.min(value, upper);
    }

    /**
     * Fills each "%s" in turn with the next argument; template must be non-null, because its
     * length is read.
     */
    public static String lenientFormat(String template, Object... args) {
        int builderInitialCapacity = 0;

        int length;
        StringBuilder builder;
        for (length = args.length; builderInitialCapacity < length; ++builderInitialCapacity) {
            // Every argument is converted first and written back into args, so an array the caller
            // passes in is changed.
            args[builderInitialCapacity] = lenientToString(args[builderInitialCapacity]);
        }

        // Reserves 16 characters per argument beyond the template length; the builder grows past
        // this if needed.
        builderInitialCapacity = template.length() + 16 * length;
        builder = new StringBuilder(builderInitialCapacity);
        int templateStart = 0;

        int i;
        int placeholderStart;
        // Stops at whichever comes first: all arguments are used, or no "%s" is left after
        // templateStart.
        for (i = 0; i < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1; ++i) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
        }

        // Example: ("a %s b %s", 1) gives "a 1 b %s", because placeholders left over stay literal.
        builder.append(template, templateStart, template.length());
        // Example: ("x %s", 1, 2, 3) gives "x 1 [2, 3]", with surplus arguments listed in
        // brackets.
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Null becomes "null"; an exception from toString is logged at WARNING and replaced by a
     * marker, so formatting itself never fails on an argument.
     */
    private static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        } else {
            try {
                return o.toString();
            } catch (Exception e) {
                // The marker uses only the class name and the identity hash, so no further method
                // of o is called.
                String objectToString = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e);
                return "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
        }
    }


    public static ImageOptions createImageOptions(SelfieSegmenterOptions imageConfig) {
        ImageOptions.Builder builder = new ImageOptions.Builder();
        // Mode 1 selects stream mode; any other value falls to SINGLE_IMAGE.
        if (imageConfig.getDetectorMode() == 1) {
            builder.detectorMode = DetectorMode.STREAM;
        } else {
            builder.detectorMode = DetectorMode.SINGLE_IMAGE;
        }

        builder.streamModeSmoothingRatio = imageConfig.getStreamModeSmoothingRatio();

        // Raw-size masks stay off regardless of the input options.
        builder.rawSizeMaskEnabled = false;
        return new ImageOptions(builder);
    }

    // Priority 6 is the error level.
    public static final void logError(coil.util.Logger logger, String message, Throwable throwable) {
        // Logs only when the logger's threshold is at or below the error priority.
        // message is passed as the log tag.
        if (logger.getLevel() <= Log.ERROR) {
            logger.log(message, Log.ERROR, null, throwable);
        }
    }

    // Writes the bitmap as <fileName>.png into the cache folder and hands result its content Uri
    // from the app's FileProvider.
    public static final void copyImageToClipboard(Context context, Bitmap bitmap, String fileName, Function1<? super Uri, Unit> result) {
        // The name is fixed per fileName, so a later call with the same name overwrites the
        // earlier image, because FileOutputStream truncates an existing file.
        File file = new File(context.getCacheDir(), fileName + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            // When the write fails, the stack trace is printed and result is never called.
            e.printStackTrace();
            return;
        }
        // getUriForFile throws IllegalArgumentException unless the cache directory is among the
        // paths configured for the authority <package>.provider.
        result.invoke(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
    }

    public static final void saveBitmapToGallery(Context context, Bitmap bitmap, String fileName, Function1<? super Uri, Unit> result) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = context.getContentResolver();
            String saveFolderPath = "Pictures/xRemover";
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, matching the units of the
            // MediaStore columns.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            }
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, saveFolderPath);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            // DISPLAY_NAME carries no .png suffix here, unlike the older branch; the type comes
            // from MIME_TYPE.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // A pending item stays hidden from other apps until the write finishes and the flag is
            // cleared below.
            values.put(MediaStore.MediaColumns.IS_PENDING, true);

            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri uri = contentResolver.insert(baseUri, values);
            // If insert returns null, nothing is written and result is never called.
            if (uri != null) try {
                OutputStream os = contentResolver.openOutputStream(uri);
                if (os != null) try (os) {
                    // PNG is lossless, so the quality value 100 has no effect. A failed write
                    // removes the pending item, and result is not invoked.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                } catch (Exception e) {
                    e.printStackTrace();
                    contentResolver.delete(uri, null, null);
                    return;
                }
                // values is reused with IS_PENDING turned off, so the update writes the other
                // columns again with the same values and publishes the item.
                values.put(MediaStore.MediaColumns.IS_PENDING, false);
                context.getContentResolver().update(uri, values, null, null);
                result.invoke(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A failure to open the stream also removes the pending row.
                contentResolver.delete(uri, null, null);
            }
        } else {
            // On these older versions, writing under external storage needs the storage write
            // permission.
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/xRemover");

            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            // An existing file with the same name is overwritten.
            fileName = fileName + ".png";
            File file = new File(myDir, fileName);
            try {
                OutputStream outputStream = new FileOutputStream(file);

                // A failed write removes the file, and result is not invoked.
                try (outputStream) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    file.delete();
                    return;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());

                Uri parentUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Uri childUri = Uri.fromFile(file);
                result.invoke(childUri);
            } catch (FileNotFoundException e) {
                // If the file cannot be opened for writing, nothing is registered and result is
                // not called.
                e.printStackTrace();
            }
        }
    }

    /**
     * Styled-attribute results are indexed by position in the id array passed in, so reordering
     * these ids changes the index from which each attribute is read.
     */
    public static final int[] recyclerViewAttrs = new int[]{android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

    // Returns the scope cached on the lifecycle, creating and registering one on first use.
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static final Uri getFileUri(Context context, File file) {
        String authority = context.getPackageName() + ".cropper.fileprovider";
        try {
            Log.i("AIC", "Try get URI for scope storage - content://");
            return FileProvider.getUriForFile(context, authority, file);
        } catch (Exception e) {
            try {
                Log.e("AIC", String.valueOf(e.getMessage()));
                Log.w("AIC", "ANR Risk -- Copying the file the location cache to avoid \'external-files-path\' bug for N+ devices");
                // Second attempt: copy the file into CROP_LIB_CACHE under the internal cache
                // directory and serve the copy.
                File cacheFolder = new File(context.getCacheDir(), "CROP_LIB_CACHE");
                File cacheLocation = new File(cacheFolder, file.getName());
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = new FileInputStream(file);
                    outputStream = new FileOutputStream(cacheLocation);
                    // Copies through an 8192-byte buffer, reading the whole file on the calling
                    // thread.
                    ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                    Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file");
                    return FileProvider.getUriForFile(context, authority, cacheLocation);
                } catch (Exception copyError) {
                    Log.e("AIC", String.valueOf(copyError.getMessage()));
                    Log.i("AIC", "Trying to provide URI manually");
                    // Third attempt: the Uri is put together from the authority, /files/my_images/
                    // and the file name, without asking the provider.
                    String path = "content://" + authority + "/files/my_images/";
                    if (Build.VERSION.SDK_INT >= 26) {
                        Files.createDirectories(Paths.get(path));
                    } else {
                        File directory = new File(path);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                    }
                    return Uri.parse(path + file.getName());
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (Exception error) {
                Log.e("AIC", String.valueOf(error.getMessage()));
                if (!(Build.VERSION.SDK_INT >= 29)) {
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        try {
                            Log.i("AIC", "Use External storage, do not work for OS 29 and above");
                            return Uri.fromFile(new File(externalCacheDir.getPath(), file.getAbsolutePath()));
                        } catch (Exception cacheError) {
                            Log.e("AIC", String.valueOf(cacheError.getMessage()));
                        }
                    }
                }

                Log.i("AIC", "Try get URI using file://");
                return Uri.fromFile(file);
            }
        }
    }

    /**
     * Asks the instance-id API for a token for the configured sender with scope "FCM"; if that
     * class or method is absent, it waits for the token task of FirebaseMessaging.
     */
    public static String getPushToken() {
        try {
            try {
                Method getToken = FirebaseInstanceId.class.getDeclaredMethod("getToken", String.class, String.class);
                // The first argument is the push sender id when one is set, otherwise an empty
                // string. An InvocationTargetException from this call skips the fallback and is
                // rethrown through sneakyThrow.
                return (String) getToken.invoke(FirebaseInstanceId.getInstance(), PushConfig.senderId != null ? PushConfig.senderId : "", "FCM");
            } catch (NoClassDefFoundError | NoSuchMethodException e) {
                try {
                    // getToken is found by its declared name; its task is awaited, and the result
                    // is cast to String.
                    Method getTokenTask = FirebaseMessaging.class.getDeclaredMethod("getToken");
                    // Tasks.await blocks the calling thread until the task completes, and throws
                    // IllegalStateException when called on the main thread.
                    return (String) Tasks.await((Task) getTokenTask.invoke(FirebaseMessaging.getInstance()));
                } catch (NoSuchMethodException noSuchMethod) {
                    // Each failure in the fallback is replaced by a new exception of the same kind
                    // with its own message, then leaves through sneakyThrow.
                    throw new NoSuchMethodException(FirebaseMessaging.class.getCanonicalName() + " does not have a getToken() method");
                } catch (InterruptedException interrupted) {
                    throw new InterruptedException("Failed to fetch push token from FCM: " + interrupted.getMessage());
                } catch (ExecutionException execution) {
                    throw new ExecutionException(new Throwable("Failed to fetch push token from FCM: " + execution.getMessage()));
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler sees no checked
        // exception, and erasure makes the cast do nothing at run time. The original throwable
        // leaves unchanged; the return type only lets callers write throw sneakyThrow(t), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
