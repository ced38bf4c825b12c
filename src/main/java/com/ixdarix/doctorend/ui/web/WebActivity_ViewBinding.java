/*
 * Connects WebActivity's three view fields to views found by id, either under the window's decor
 * view or under a given root, and clears them again on unbind.
 */
package com.ixdarix.doctorend.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.simple_webview, "field 'mWebView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.iv_eorr = Utils.findRequiredViewAsType(source, R.id.iv_eorr, "field 'iv_eorr'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second call to unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressbar = null;
    target.iv_eorr = null;
  }
}
