/*
 * Declares a callback notified, with no arguments, on selection and on dismissal.
 */
package app.news2;

public interface NewsCallback {
    void onSelected();
    void onDismissed();
}
