/*
 * Butter Knife binding for DrugInfoActivity. The constructor looks up rv and wires the iv and
 * tv_save views to onViewClicked through debouncing listeners. It keeps both views so that unbind
 * can detach their listeners and null every reference.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class DrugInfoActivity_ViewBinding implements Unbinder {
	private DrugInfoActivity target;

	private View viewIv;

	private View viewTvSave;

	public DrugInfoActivity_ViewBinding(DrugInfoActivity target) {
		// Uses the window's decor view as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	public DrugInfoActivity_ViewBinding(final DrugInfoActivity target, View source) {
		this.target = target;

		View view;
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
		viewIv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
		viewTvSave = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		DrugInfoActivity target = this.target;
		// unbind may run only once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv = null;

		viewIv.setOnClickListener(null);
		viewIv = null;
		viewTvSave.setOnClickListener(null);
		viewTvSave = null;
	}
}
