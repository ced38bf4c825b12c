/*
 * Connects the views of DZCFModifyActivity's layout to its fields and sends their clicks to one
 * handler. The constructor looks up each view by resource id under a source view and stores it in
 * the matching activity field. For the thirteen clickable views, it also adds a debouncing
 * listener that calls target.onViewClicked(v), and keeps the view in a private field. unbind uses
 * those kept views to remove the listeners after it has nulled the activity's fields. A binding is
 * used once: after the constructor, unbind may be called a single time, and a second call throws
 * IllegalStateException.
 */
package com.ixdarix.doctorend.mvp.function.dzcf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class DZCFModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private DZCFModifyActivity target;

  /**
   * Kept apart from target.tvEveryday so that unbind can still reach the view and detach its
   * listener after the activity field is nulled. The other view fields below follow the same
   * pattern.
   */
  private View viewTvEveryday;

  private View viewTvMonday;

  private View viewTvTuesday;

  private View viewTvWednesday;

  private View viewTvThursday;

  private View viewTvFriday;

  private View viewTvSaturday;

  private View viewTvSunday;

  private View viewTvStart;

  private View viewTvEnd;

  private View viewIvPicture;

  private View viewTvStop;

  private View viewTvSave;

  /**
   * Searches from the activity's window decor view. The content view must already be set before
   * this runs, or the required lookups throw.
   */
  public DZCFModifyActivity_ViewBinding(DZCFModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is not found under source, or the view has the wrong type,
   * the Utils call throws and binding stops partway. The quoted strings only name the field and
   * method in that error message.
   */
  public DZCFModifyActivity_ViewBinding(final DZCFModifyActivity target, View source) {
    this.target = target;

    View view;
    // A view with no click handler is found and cast in one call.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // A clickable view is first fetched as a plain View. The same reference can then be cast into
    // the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_everyday, "field 'tvEveryday' and method 'onViewClicked'");
    target.tvEveryday = Utils.castView(view, R.id.tv_everyday, "field 'tvEveryday'", TextView.class);
    viewTvEveryday = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a fast double tap reaches onViewClicked once. All thirteen listeners call the same method,
    // which must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The weekday ids use capitalised day names such as tv_Monday. A renamed layout id must be
    // matched here, or the required lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_Monday, "field 'tvMonday' and method 'onViewClicked'");
    target.tvMonday = Utils.castView(view, R.id.tv_Monday, "field 'tvMonday'", TextView.class);
    viewTvMonday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Tuesday, "field 'tvTuesday' and method 'onViewClicked'");
    target.tvTuesday = Utils.castView(view, R.id.tv_Tuesday, "field 'tvTuesday'", TextView.class);
    viewTvTuesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Wednesday, "field 'tvWednesday' and method 'onViewClicked'");
    target.tvWednesday = Utils.castView(view, R.id.tv_Wednesday, "field 'tvWednesday'", TextView.class);
    viewTvWednesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Thursday, "field 'tvThursday' and method 'onViewClicked'");
    target.tvThursday = Utils.castView(view, R.id.tv_Thursday, "field 'tvThursday'", TextView.class);
    viewTvThursday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Friday, "field 'tvFriday' and method 'onViewClicked'");
    target.tvFriday = Utils.castView(view, R.id.tv_Friday, "field 'tvFriday'", TextView.class);
    viewTvFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Saturday, "field 'tvSaturday' and method 'onViewClicked'");
    target.tvSaturday = Utils.castView(view, R.id.tv_Saturday, "field 'tvSaturday'", TextView.class);
    viewTvSaturday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sunday, "field 'tvSunday' and method 'onViewClicked'");
    target.tvSunday = Utils.castView(view, R.id.tv_Sunday, "field 'tvSunday'", TextView.class);
    viewTvSunday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvHint, iv and tvAgain are bound without listeners, so unbind only nulls their fields.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    viewIvPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onViewClicked'");
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
    viewTvStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must come after the constructor. A second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    DZCFModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the three views with no
    // listener.
    target.loadingLayout = null;
    target.tvEveryday = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
    target.tvSunday = null;
    target.tvStart = null;
    target.tvHint = null;
    target.tvEnd = null;
    target.iv = null;
    target.ivPicture = null;
    target.tvAgain = null;
    target.tvStop = null;
    target.tvSave = null;

    // Each anonymous listener captures target. Removing the listeners means the views no longer
    // keep the activity reachable after unbinding.
    viewTvEveryday.setOnClickListener(null);
    viewTvEveryday = null;
    viewTvMonday.setOnClickListener(null);
    viewTvMonday = null;
    viewTvTuesday.setOnClickListener(null);
    viewTvTuesday = null;
    viewTvWednesday.setOnClickListener(null);
    viewTvWednesday = null;
    viewTvThursday.setOnClickListener(null);
    viewTvThursday = null;
    viewTvFriday.setOnClickListener(null);
    viewTvFriday = null;
    viewTvSaturday.setOnClickListener(null);
    viewTvSaturday = null;
    viewTvSunday.setOnClickListener(null);
    viewTvSunday = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
    viewTvStop.setOnClickListener(null);
    viewTvStop = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
