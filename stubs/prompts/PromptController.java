// Stand-in for the push SDK's prompt controller (not served): shows a prompt when its condition holds.
package prompts;

public interface PromptController {
    /** Decides whether the prompt is shown. */
    interface Condition {
        boolean shouldShow();
    }
}
