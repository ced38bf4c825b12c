/*
 * Looks up the three TextViews of MassSendActivity by id, failing when one is missing or of the
 * wrong type, and clears them on unbind.
 */
package com.ixdarix.doctorend.ui.studio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class MassSendActivity_ViewBinding implements Unbinder {
	private MassSendActivity target;

	public MassSendActivity_ViewBinding(MassSendActivity target) {
		// Without a source view the lookup runs on the window's decor view, so the content layout
		// must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public MassSendActivity_ViewBinding(MassSendActivity target, View source) {
		this.target = target;

		target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
		target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
	}

	@Override
	public void unbind() {
		MassSendActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_hint = null;
		target.tv_num = null;
		target.tv_name = null;
	}
}
