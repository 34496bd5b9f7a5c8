/*
 * Shows a list of strings as single-choice tiles, with checked and unchecked backgrounds picked
 * once from the isMan flag. The current choice lives in checkItem, and convert draws each row from
 * it. A tile click moves the choice, refreshes the old row and reports the new string to the
 * listener set through setConstellationPickerListener.
 */
package mian.fei.pdf.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import mian.fei.pdf.R;

public class ConstellationPickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String checkItem;
    private ConstellationPickerListener listener;
    private final int checkBg;
    private final int unCheckBg;

    public ConstellationPickerAdapter(List<String> data, boolean isMan, String checkItem) {
        super(R.layout.item_constellation_picker, data);
        checkBg = isMan ? R.mipmap.ic_constellation_man_check
                : R.mipmap.ic_constellation_woman_check;
        unCheckBg = isMan ? R.mipmap.ic_constellation_man_uncheck
                : R.mipmap.ic_constellation_woman_uncheck;
        this.checkItem = checkItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_item_constellation_picker);
        textView.setText(item);
        if (item.equals(checkItem)) {
            textView.setBackgroundResource(checkBg);
        } else {
            textView.setBackgroundResource(unCheckBg);
        }
        // The clicked tile is recolored at once, and the old row is refreshed before checkItem
        // changes. That row rebinds later, when checkItem already holds the new string, so it
        // draws unchecked.
        textView.setOnClickListener(v -> {
            textView.setBackgroundResource(checkBg);
            int oldPosition = getItemPosition(checkItem);
            // -1 means the previous choice was not found in the list, so there is no row to
            // refresh.
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
            checkItem = item;
            if (listener != null) {
                listener.onPicker(item);
            }
        });
    }

    public void setConstellationPickerListener(ConstellationPickerListener listener) {
        this.listener = listener;
    }

    public interface ConstellationPickerListener {
        void onPicker(String constellation);
    }
}
