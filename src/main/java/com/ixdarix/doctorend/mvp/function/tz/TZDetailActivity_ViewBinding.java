/*
 * Binds the detail activity's annotated fields to views found by id, and clears them again in
 * unbind. The one-argument constructor searches from the window's decor view, while the
 * two-argument one accepts any root view. Each lookup is required, so a missing id or a wrong view
 * type fails during construction with the quoted field name in the message.
 */
package com.ixdarix.doctorend.mvp.function.tz;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class TZDetailActivity_ViewBinding implements Unbinder {
  private TZDetailActivity target;

  public TZDetailActivity_ViewBinding(TZDetailActivity target) {
    // The decor view covers the whole window, so this constructor can find any view that
    // setContentView has added.
    this(target, target.getWindow().getDecorView());
  }

  public TZDetailActivity_ViewBinding(TZDetailActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvYydh = Utils.findRequiredViewAsType(source, R.id.tv_yydh, "field 'tvYydh'", TextView.class);
    target.tvYyzt = Utils.findRequiredViewAsType(source, R.id.tv_yyzt, "field 'tvYyzt'", TextView.class);
    target.tvJzr = Utils.findRequiredViewAsType(source, R.id.tv_jzr, "field 'tvJzr'", TextView.class);
    target.tvJzgx = Utils.findRequiredViewAsType(source, R.id.tv_jzgx, "field 'tvJzgx'", TextView.class);
    target.tvYysd = Utils.findRequiredViewAsType(source, R.id.tv_yysd, "field 'tvYysd'", TextView.class);
    target.tvMzlx = Utils.findRequiredViewAsType(source, R.id.tv_mzlx, "field 'tvMzlx'", TextView.class);
    target.tvTzsj = Utils.findRequiredViewAsType(source, R.id.tv_tzsj, "field 'tvTzsj'", TextView.class);
    target.tvTzyy = Utils.findRequiredViewAsType(source, R.id.tv_tzyy, "field 'tvTzyy'", TextView.class);
  }

  @Override
  public void unbind() {
    TZDetailActivity target = this.target;
    // unbind may run only once. The first call nulls target, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds the views after unbind.
    target.loadingLayout = null;
    target.tvContent = null;
    target.tvYydh = null;
    target.tvYyzt = null;
    target.tvJzr = null;
    target.tvJzgx = null;
    target.tvYysd = null;
    target.tvMzlx = null;
    target.tvTzsj = null;
    target.tvTzyy = null;
  }
}
