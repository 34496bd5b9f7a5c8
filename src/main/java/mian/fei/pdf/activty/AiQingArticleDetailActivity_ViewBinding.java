/*
 * Binds AiQingArticleDetailActivity's top bar and ProgressWebView by id, and clears them in
 * unbind.
 */
package mian.fei.pdf.activty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mian.fei.pdf.R;
import mian.fei.pdf.view.ProgressWebView;

public class AiQingArticleDetailActivity_ViewBinding implements Unbinder {
  private AiQingArticleDetailActivity target;

  @UiThread
  public AiQingArticleDetailActivity_ViewBinding(AiQingArticleDetailActivity target) {
    // Uses the decor view, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiQingArticleDetailActivity_ViewBinding(AiQingArticleDetailActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // Throws if the id is missing or the view is not a ProgressWebView, with the field name in the
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiQingArticleDetailActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
  }
}
