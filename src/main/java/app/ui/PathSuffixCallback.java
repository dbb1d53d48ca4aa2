package app.ui;

import links.LinkHandler;
import ui.inflate.CommonUtils;

/**
 * Navigates with code 1 to a path built from the stored suffix and the reported string.
 */
public final class PathSuffixCallback implements LinkHandler.Callback {
    public final String suffix;
    public final NewsFeedRenderer owner;

    public PathSuffixCallback(NewsFeedRenderer owner, String suffix) {
        this.owner = owner;
        this.suffix = suffix;
    }

    public final void report(String s) {
        StringBuilder sb = new StringBuilder();
        // The "@###@" marker goes between suffix and s.
        String path = CommonUtils.appendThree(sb, this.suffix, "@###@", s);
        owner.repository.navigate(1, path);
    }
}
