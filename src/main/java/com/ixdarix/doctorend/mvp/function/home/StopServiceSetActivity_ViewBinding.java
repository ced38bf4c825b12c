/*
 * Binds the five views that StopServiceSetActivity marks with @BindView by looking each one up by
 * id in the given root view, and sets them back to null on unbind. The one-argument constructor
 * uses the activity window's decor view as that root, so the content view has to be set first.
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.ixdarix.doctorend.mvp.function.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class StopServiceSetActivity_ViewBinding implements Unbinder {
    private StopServiceSetActivity target;

    public StopServiceSetActivity_ViewBinding(StopServiceSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StopServiceSetActivity_ViewBinding(StopServiceSetActivity target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvStopDate = Utils.findRequiredViewAsType(source, R.id.tv_stop_date, "field 'tvStopDate'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        StopServiceSetActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
        target.tvStartDate = null;
        target.tvStopDate = null;
        target.rv = null;
        target.tv_hint = null;
    }
}
