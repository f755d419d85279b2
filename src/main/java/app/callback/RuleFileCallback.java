/*
 * Finishes an ML task once its rule file is on disk. The callback is built with the task's handler
 * and its model, and onComplete gives both to the handler before running the handler's stored
 * onPostExecute action.
 */
package app.callback;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;

import java.io.File;
import java.lang.reflect.Field;

/**
 * A downloaded (or cached) rule file of an ML task: the task gets its model and rule file, then
 * its onPostExecute runs (the served SDK keeps that field private, so it is read reflectively).
 */
public final class RuleFileCallback implements FileDownloadTask.Callback {

    private final ModelManager.TaskHandler handler;
    private final Model model;

    public RuleFileCallback(ModelManager.TaskHandler handler, Model model) {
        this.handler = handler;
        this.model = model;
    }

    @Override
    public void onComplete(File file) {
        // Model and rule file are set first, so the post-execute action sees both.
        handler.setModel(model);
        handler.setRuleFile(file);
        try {
            Field onPostExecute = ModelManager.TaskHandler.class.getDeclaredField("onPostExecute");
            onPostExecute.setAccessible(true);
            Runnable task = (Runnable) onPostExecute.get(handler);
            if (task != null) {
                task.run();
            }
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field surfaces as an unchecked exception from onComplete, after
            // the model and rule file are already set.
            throw new IllegalStateException(e);
        }
    }
}
