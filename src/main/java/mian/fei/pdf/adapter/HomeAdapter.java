/*
 * Binds each JieshaoModel to a row. The title and description text go to two text views, and Glide
 * loads the model's image into the image view, showing the placeholder drawable until the image
 * arrives.
 */
package mian.fei.pdf.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import mian.fei.pdf.R;
import mian.fei.pdf.entity.JieshaoModel;

public class HomeAdapter extends BaseQuickAdapter<JieshaoModel, BaseViewHolder> {
    public HomeAdapter(List<JieshaoModel> data) {
        super(R.layout.home_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JieshaoModel item) {
        helper.setText(R.id.title1, item.getTitle());
        helper.setText(R.id.title2, item.getDesString());
        Glide.with(getContext())
                .load(item.getImage())
                .placeholder(R.drawable.placeholder)
                .into((ImageView) helper.getView(R.id.img));
    }
}
