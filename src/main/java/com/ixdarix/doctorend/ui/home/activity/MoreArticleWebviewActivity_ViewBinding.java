/*
 * Binds the activity's views from a root view and routes clicks on the collect icon to
 * onViewClicked through a debouncing listener. unbind releases these bindings and may run only
 * once.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class MoreArticleWebviewActivity_ViewBinding implements Unbinder {
  private MoreArticleWebviewActivity target;

  private View ivCollectView;

  @UiThread
  public MoreArticleWebviewActivity_ViewBinding(MoreArticleWebviewActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreArticleWebviewActivity_ViewBinding(final MoreArticleWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    // Kept so unbind can detach the click listener after the activity's field has been cleared.
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.simple_webview, "field 'mWebView'", WebView.class);
    target.iv_eorr = Utils.findRequiredViewAsType(source, R.id.iv_eorr, "field 'iv_eorr'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreArticleWebviewActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollect = null;
    target.tvNum = null;
    target.mWebView = null;
    target.iv_eorr = null;
    target.progressbar = null;

    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
  }
}
