/*
 * Link callback that reports a value to the renderer's repository as section action 1, placed
 * after the stored suffix.
 */
package app.ui;

import links.LinkHandler;

public final class PathSuffixCallback implements LinkHandler.Callback {
    public final String suffix;
    public final NewsFeedRenderer owner;

    public PathSuffixCallback(NewsFeedRenderer owner, String suffix) {
        this.owner = owner;
        this.suffix = suffix;
    }

    public final void report(String s) {
        StringBuilder sb = new StringBuilder();
        // The stored suffix comes first: suffix "news" and s "42" give "news@###@42".
        String path = sb.append(this.suffix).append("@###@").append(s).toString();
        owner.repository.onSectionAction(1, path);
    }
}
