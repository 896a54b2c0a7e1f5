package app.util;

/**
 * Declares a callback that receives a width and a height as two ints.
 */
public interface SizeChangeListener {

    void onSizeChanged(int w, int h);
}
