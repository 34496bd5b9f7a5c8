package mian.fei.pdf.view.constellation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal cover flow: one item rests in the centre and its neighbours shrink with their
 * distance from it. Item 0 starts selected.
 */
public class RecyclerCoverFlow extends RecyclerView {
    // Scale of an item one item width or more away from the centre.
    private static final float MIN_SCALE = 0.7f;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int selectedPos = 0;
    private OnItemSelectedListener onItemSelectedListener;

    public RecyclerCoverFlow(@NonNull Context context) {
        super(context);
        init();
    }

    public RecyclerCoverFlow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerCoverFlow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The layout manager must be set before the snap helper is attached.
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        // The edge padding lets the first and last items reach the centre. Items still draw
        // across it.
        setClipToPadding(false);
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (updateEdgePadding()) {
            // A layout asked for from within a layout is dropped, so this one is run at once.
            super.onLayout(changed, l, t, r, b);
        }
        scaleChildren();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scaleChildren();
    }

    /**
     * Once a scroll or fling has settled, the item the snap helper centred becomes the selected
     * one. The listener hears only real changes.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) return;
        View snapView = snapHelper.findSnapView(getLayoutManager());
        if (snapView == null) return;
        int position = getChildAdapterPosition(snapView);
        if (position != NO_POSITION && position != selectedPos) {
            selectedPos = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position);
            }
        }
    }

    /**
     * Pads both sides by half the space left beside one item, so any item, the first and last
     * included, can rest in the centre. When the padding changes, the selected item is anchored
     * at the new padding edge, the centre, as the layout manager would otherwise keep it where it
     * was placed before; true then asks for another layout.
     */
    private boolean updateEdgePadding() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || getChildCount() == 0) return false;
        View child = getChildAt(0);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int itemWidth = layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        int edge = Math.max(0, (getWidth() - itemWidth) / 2);
        if (getPaddingLeft() != edge || getPaddingRight() != edge) {
            setPadding(edge, getPaddingTop(), edge, getPaddingBottom());
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(selectedPos, 0);
            return true;
        }
        return false;
    }

    /**
     * Scale falls linearly from 1 at the centre to MIN_SCALE at one item width away.
     */
    private void scaleChildren() {
        float centre = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getWidth();
            if (width == 0) continue;
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float fraction = Math.min(1f, Math.abs(childCentre - centre) / width);
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
