/*
 * Declares a callback with two methods, onEnter and onExit, that take no arguments and return
 * nothing.
 */
package app.util;

public interface LifecycleCallback {

    void onEnter();

    void onExit();

}
