/*
 * Fills one list row per paid-consultation record for BaseQuickAdapter. convert delegates to
 * fillRecord, which loads a round avatar and toggles the read-service marker. It then shows either
 * the evaluation status or the withdrawal reason, depending on the record's state string.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.InquiryRecord;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class InquiryRecordAdapter extends BaseQuickAdapter<InquiryRecord.PayRecord, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, InquiryRecord.PayRecord item) {
        fillRecord(helper, item);
    }

    /**
     * The context is kept for the avatar image loader; the layout id and the data list go to the
     * base adapter.
     */
    public InquiryRecordAdapter(int layoutResId, List<InquiryRecord.PayRecord> data,Context context) {
        super(layoutResId, data);
        this.context = context;

    }


    protected void fillRecord(BaseViewHolder holder, InquiryRecord.PayRecord item) {     //填充数据
        ImageView iv = holder.getView(R.id.iv);
        TextView tvReadService = holder.getView(R.id.tv_read_service);
        TextView tvReason = holder.getView(R.id.tv_reason);
        TextView tvEvaluate = holder.getView(R.id.tv_evaluate);

        GlideUtils.loadCircleImage(context,item.getHeadPortrait(),iv);
        // Visibility is set on both branches because rows are recycled, and setting only one side
        // would leave an earlier record's marker on a reused view.
        if (item.isReadService()){
            tvReadService.setVisibility(View.VISIBLE);
        } else {
            tvReadService.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_time,item.getTime());
        holder.setText(R.id.tv_status,item.getState());
        // The state text chooses the detail line: an ended consultation shows whether the patient
        // has evaluated, a withdrawn one shows its reason, and any other state hides both.
        // Matching needs exactly the same text, so a state worded differently falls to the
        // default.
        switch (item.getState()) {
            case "问诊结束":
                tvReason.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.VISIBLE);
                if (item.isEvaluate()) {
                    tvEvaluate.setText("患者已评价");
                } else{
                    tvEvaluate.setText("患者未评价");
                }
                break;
            case "已退诊":
                tvReason.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                tvReason.setText(item.getState_reason());
                break;
            default:
                tvReason.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.GONE);
                break;
        }
    }
}
