/*
 * Copies the top bar, the grid list and the empty view from the inflated layout into the
 * fragment's fields by id. On unbind it releases the fragment and clears those fields. Bind time
 * fails at once if an id is missing or its view has another type.
 */
package mian.fei.pdf.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mian.fei.pdf.R;

public class PdfListFragment_ViewBinding implements Unbinder {
  private PdfListFragment target;

  public PdfListFragment_ViewBinding(PdfListFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    PdfListFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops them from holding on to views of a layout that is no longer shown.
    target.topbar = null;
    target.list = null;
    target.emptyView = null;
  }
}
