/*
 * Adds a top gap of spacing pixels above each RecyclerView item except the item at adapter
 * position 0.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** @noinspection FieldCanBeLocal, unused */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final boolean skipFirst = true;

    public SpacingItemDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override public final void getItemOffsets(
            @NonNull final Rect outRect,
            @NonNull final View view,
            @NonNull final RecyclerView parent,
            @NonNull final RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int childCount = parent.getChildCount();
        // Position 0 gets no offset. A view reported as NO_POSITION (-1) still gets the gap.
        if (skipFirst && position == 0) return;
        outRect.top = spacing;
    }
}
