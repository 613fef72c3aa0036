/*
 * Stand-in for ezy.boost.update's IUpdatePrompter (not served): asks the user about an update found; the update
 * starts only if it calls agent.update().
 */
package ezy.boost.update;

public interface IUpdatePrompter {
    void prompt(IUpdateAgent agent);
}
