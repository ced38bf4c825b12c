/*
 * Butter Knife binding for the article list fragment: it binds rvArticle on construction and
 * clears it on unbind.
 */
package com.ixdarix.doctorend.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class MoreArticleFragment_ViewBinding implements Unbinder {
  private MoreArticleFragment target;

  public MoreArticleFragment_ViewBinding(MoreArticleFragment target, View source) {
    this.target = target;

    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreArticleFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticle = null;
  }
}
