/*
 * Stand-in for ezy.boost.update's IUpdateChecker (not served): finds out whether an update exists and reports it
 * to the agent as UpdateInfo JSON.
 */
package ezy.boost.update;

public interface IUpdateChecker {
    void check(ICheckAgent agent, String url);
}
