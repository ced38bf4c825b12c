/*
 * Popup that lists the drugs already picked on one of three drug screens, chosen by the from key.
 * The popup never edits the list itself. Its clear button and its plus and minus buttons call back
 * into the hosting activity, which changes the shared list. The popup then refreshes and closes
 * once the list is empty.
 */
package com.ixdarix.doctorend.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.bean.DrugList;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.SelectDrugAdapter;
import com.ixdarix.doctorend.mvp.function.drug.DrugDetailActivity;
import com.ixdarix.doctorend.mvp.function.drug.SearchDrugActivity;
import com.ixdarix.doctorend.mvp.function.drug.SelectDrugActivity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 已选药品清单
 */
public class DrugListPopup extends BasePopupWindow {
    private Context context;
    private String from;
    private RecyclerView rv;

    /**
     * context must be the activity that matches from ("drug_detail", "drug_search" or
     * "drug_main"), or the casts fail. from must be non-null for the switch, and any other key
     * makes the buttons do nothing.
     */
    public DrugListPopup(Context context, String from) {
        super(context);
        setContentView(createPopupById(R.layout.popup_drug_list));
        this.context = context;
        this.from = from;
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.tv_clear).setOnClickListener(v -> {
            switch (from) {
                case "drug_detail":
                    ((DrugDetailActivity) context).clearDrug();
                    break;
                case "drug_search":
                    ((SearchDrugActivity) context).clearDrug();
                    break;
                case "drug_main":
                    ((SelectDrugActivity) context).clearDrug();
                    break;
            }
        });
    }

    //list是页面的已选药品，加减由页面修改
    public void setList(List<DrugList.Drug> list) {
        SelectDrugAdapter adapter = new SelectDrugAdapter(context, R.layout.item_drug_list, list);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            DrugList.Drug drug = list.get(position);
            boolean add = view.getId() == R.id.iv_add;
            // The new count comes from the current one. For example, pressing minus on a drug with
            // num 1 passes 0 to reduceDrug, and the host decides what that means.
            int num = add ? drug.getNum() + 1 : drug.getNum() - 1;
            switch (from) {
                case "drug_detail":
                    if (add) ((DrugDetailActivity) context).addDrug(num, drug.getId());
                    else ((DrugDetailActivity) context).reduceDrug(num, drug.getId());
                    break;
                case "drug_search":
                    if (add) ((SearchDrugActivity) context).addDrug(num, drug.getId());
                    else ((SearchDrugActivity) context).reduceDrug(num, drug.getId());
                    break;
                case "drug_main":
                    if (add) ((SelectDrugActivity) context).addDrug(num, drug.getId());
                    else ((SelectDrugActivity) context).reduceDrug(num, drug.getId());
                    break;
            }
            // This runs after the host callback, so both the refresh and the empty check see the
            // host's changes to list.
            adapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                dismiss();
            }
        });
        rv.setAdapter(adapter);
    }
}
