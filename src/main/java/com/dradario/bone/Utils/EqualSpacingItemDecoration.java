/*
 * Gives RecyclerView items even gaps through their offsets: every item gets spacing on all sides,
 * then the trailing side is zeroed for all but the last item.
 */
package com.dradario.bone.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same spacing around every item of a list: displayMode 0 for a horizontal list, any other for
 * a vertical one. Neighbours share one gap.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing, displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With spacing 8 in a horizontal list of three, the first two get left 8 and right 0, and
        // the third gets 8 on both sides. Every gap and both ends therefore measure 8.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(spacing, spacing, spacing, spacing);
        if (displayMode == 0) {
            outRect.right = last ? spacing : 0;
        } else {
            outRect.bottom = last ? spacing : 0;
        }
    }
}
