/*
 * Copies the three views from the inflated layout into the fragment's fields by id, and clears
 * those fields on unbind. findRequiredViewAsType fails at bind time if an id is missing or has the
 * wrong type, so a layout mismatch shows up at once.
 */
package mian.fei.pdf.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mian.fei.pdf.R;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  public HomeFrament_ViewBinding(HomeFrament target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference to the fragment before clearing its fields lets the fragment be
    // collected.
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.ivBanner = null;
  }
}
