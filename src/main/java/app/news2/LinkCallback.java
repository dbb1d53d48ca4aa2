/*
 * Declares a callback that receives the tag string of a clicked link.
 */
package app.news2;

public interface LinkCallback {
    void onLinkClick(String tag);
}
