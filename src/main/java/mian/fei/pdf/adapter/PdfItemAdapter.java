/*
 * Lists PdfModel items and shows only each title. The constructor passes no data, so items are
 * supplied through the base adapter afterwards.
 */
package mian.fei.pdf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mian.fei.pdf.R;
import mian.fei.pdf.entity.PdfModel;

public class PdfItemAdapter extends BaseQuickAdapter<PdfModel, BaseViewHolder> {
    public PdfItemAdapter() {
        super(R.layout.pdf_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PdfModel item) {
        helper.setText(R.id.title, item.getTitle());
    }
}
