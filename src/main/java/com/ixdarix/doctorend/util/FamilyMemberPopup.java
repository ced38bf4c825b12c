/*
 * Popup that lists a patient's family members and highlights the selected one with text and
 * background colors. The list belongs to the page that opened the popup. A click reports the
 * position to that page, cast according to from, and the selection then appears after
 * notifyDataSetChanged.
 */
package com.ixdarix.doctorend.util;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.FamilyMember;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.function.medicalrecord.AddMedicalRecordActivity;
import com.ixdarix.doctorend.ui.patients.activity.HZXXActivity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择就诊人（患者本人及家属）
 */
public class FamilyMemberPopup extends BasePopupWindow {
    private BaseQuickAdapter<FamilyMember.DataBean, BaseViewHolder> adapter;

    /**
     * context must be the activity that matches from; any other from value makes clicks do
     * nothing.
     */
    public FamilyMemberPopup(Context context, List<FamilyMember.DataBean> list, String from) {
        super(context);
        setContentView(createPopupById(R.layout.popup_family_member));
        RecyclerView rv = findViewById(R.id.rv_select_price);
        // Colors follow each item's selected flag, so whoever changes the flags must refresh the
        // adapter before the change shows.
        adapter = new BaseQuickAdapter<FamilyMember.DataBean, BaseViewHolder>(R.layout.item_popup_select, list) {
            @Override
            protected void convert(BaseViewHolder helper, FamilyMember.DataBean item) {
                TextView tv = helper.getView(R.id.tv_item);
                tv.setText(item.getReal_name());
                tv.setTextColor(ContextCompat.getColor(context, item.isSelected() ? R.color.blue_51 : R.color.col_80));
                helper.getView(R.id.rl).setBackgroundResource(item.isSelected() ? R.color.col_0f5189f6 : R.color.white);
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (from) {
                case "from_medical_record":
                    //切换就诊人需确认，选中由页面设置后通过notify刷新
                    ((AddMedicalRecordActivity) context).getSelected(position);
                    break;
                case "from_patient_info":
                    // On the patient info page, a click selects exactly the clicked item before
                    // the page is told. For example, clicking position 2 of 4 clears flags 0, 1
                    // and 3.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(i == position);
                    }
                    adapter.notifyDataSetChanged();
                    ((HZXXActivity) context).getSelected(position);
                    break;
            }
        });
    }

    //list为页面持有的同一列表
    public void notify(List<FamilyMember.DataBean> list) {
        // The parameter is not used; the adapter refreshes the list it was built with.
        adapter.notifyDataSetChanged();
    }
}
