/*
 * Fills SetTimeWebviewActivity's mWebView, progressbar and iv_eorr fields from a root view,
 * throwing if any id is missing or has another view type. unbind nulls the same three fields
 * again. No click listeners are bound here.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class SetTimeWebviewActivity_ViewBinding implements Unbinder {
  private SetTimeWebviewActivity target;

  public SetTimeWebviewActivity_ViewBinding(SetTimeWebviewActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SetTimeWebviewActivity_ViewBinding(SetTimeWebviewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.simple_webview, "field 'mWebView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.iv_eorr = Utils.findRequiredViewAsType(source, R.id.iv_eorr, "field 'iv_eorr'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetTimeWebviewActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressbar = null;
    target.iv_eorr = null;
  }
}
