package mian.fei.pdf.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps in a grid of spanCount columns: space between the columns and at both side edges,
 * and bottomSpace under every item. spanCount must match the GridLayoutManager's.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;
    private final int bottomSpace;

    public GridSpaceItemDecoration(int spanCount, int space, int bottomSpace) {
        this.spanCount = spanCount;
        this.space = space;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position and keeps no offsets.
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        // Each column gives up the same total width. For example, 2 columns and space 10 give
        // left 10 / right 5 and left 5 / right 10, so every gap is 10.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = bottomSpace;
    }
}
