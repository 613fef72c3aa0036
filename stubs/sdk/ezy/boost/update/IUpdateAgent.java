/*
 * Stand-in for ezy.boost.update's IUpdateAgent (not served): update() fetches the offered file and installs it.
 */
package ezy.boost.update;

public interface IUpdateAgent {
    void update();
}
