/*
 * Popup listing follow-up visit types; tapping a row marks only that entry selected, redraws the
 * list and hands its item and id to the hosting Activity.
 */
package com.ixdarix.doctorend.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entity.Visit;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.VisitAdapter;
import com.ixdarix.doctorend.mvp.function.medicalrecord.AddContentActivity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 复诊预约类型
 */
public class VisitPopup extends BasePopupWindow {

    public VisitPopup(Context context, List<Visit> list) {
        super(context);
        setContentView(createPopupById(R.layout.popup_visit));
        RecyclerView rv = findViewById(R.id.rv);
        VisitAdapter adapter = new VisitAdapter(context, R.layout.item_popup_select, list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Single selection: each tap sets the tapped entry's flag and clears every other one.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(i == position);
            }
            // After the redraw the choice goes to the context, which must be an
            // AddContentActivity, or the cast on the next line throws ClassCastException.
            adapter.notifyDataSetChanged();
            ((AddContentActivity) context).getSelected(list.get(position).getItem(), list.get(position).getId());
        });
    }
}
