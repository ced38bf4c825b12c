/*
 * A price-picker popup showing a RecyclerView of InquiryModify.Price rows. Tapping a row makes it
 * the only selected row and passes its position back to the hosting activity, which the flag
 * string picks.
 */
package com.ixdarix.doctorend.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entity.InquiryModify;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.PriceAdapter;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryModifyActivity;
import com.ixdarix.doctorend.mvp.function.read.ReadServiceActivity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PricePopup extends BasePopupWindow {
    private Context context;
    private PriceAdapter priceAdapter;

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_family_member);
    }

    public PricePopup(Context context, List<InquiryModify.Price> list, String flag) {
        super(context);
        // The content view must be set before findViewById, or rv_select_price would not be found.
        setContentView(onCreateContentView());
        this.context = context;
        RecyclerView rv_select_price = findViewById(R.id.rv_select_price);

        priceAdapter = new PriceAdapter(context, R.layout.item_select_price, list);
        rv_select_price.setLayoutManager(new LinearLayoutManager(context));
        rv_select_price.setAdapter(priceAdapter);
        // The caller's list is changed in place: every entry is cleared and then the tapped one is
        // set, so exactly one row stays selected.
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            list.get(position).setSelected(true);
            priceAdapter.notifyDataSetChanged();
            // For "from_inquiry" or "from_read_service" the context is cast to that activity, so
            // it must be one; any other flag only updates the selection.
            switch (flag) {
                case "from_inquiry":
                    ((InquiryModifyActivity) context).getSelected(position);
                    break;
                case "from_read_service":
                    ((ReadServiceActivity) context).getSelected(position);
                    break;
            }

        });
    }
}
