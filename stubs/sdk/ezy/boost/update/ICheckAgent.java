/*
 * Stand-in for ezy.boost.update's ICheckAgent (not served): takes the checker's answer, UpdateInfo as JSON.
 */
package ezy.boost.update;

public interface ICheckAgent {
    void setInfo(String info);
}
