/*
 * Shows each Integer in the list as an image resource ID in the row's character image view, with
 * one row per entry.
 */
package mian.fei.pdf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import mian.fei.pdf.R;

public class CharacterImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public CharacterImageAdapter(List<Integer> data) {
        super(R.layout.item_character_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item_character, item);
    }
}
