/*
 * Declares a callback that receives a position and tag for a section action.
 */
package app.news2;

public interface SectionCallback {
    void onSectionAction(int position, String tag);
}
