/*
 * Shows VideoModel items as a cover image and a name title. Glide loads the cover and shows a
 * placeholder drawable until it arrives. The adapter starts with no data, which is supplied later
 * through the base adapter.
 */
package mian.fei.pdf.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mian.fei.pdf.R;
import mian.fei.pdf.entity.VideoModel;

public class Tab3Adapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.drawable.placeholder)
                .into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.title, item.name);
    }
}
