// Stand-in for the push SDK's prompt manager (not served): the prompts whose conditions it checks.
package prompts;

public class PromptManager {
}
