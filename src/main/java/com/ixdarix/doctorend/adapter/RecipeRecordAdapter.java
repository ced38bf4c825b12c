/*
 * Binds prescription records: a review status chosen from the item's flag, plus the patient name,
 * prescription number and issue time, the time formatted by TimeUtil.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.RecipeListBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.TimeUtil;

import java.util.List;

public class RecipeRecordAdapter extends BaseQuickAdapter<RecipeListBean.DataBean, BaseViewHolder> {
    private Context context;

    public RecipeRecordAdapter(Context context, int layoutResId, List<RecipeListBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecipeListBean.DataBean item) {
       bindRecipeItem(helper,item);

    }

    protected void bindRecipeItem(BaseViewHolder holder, RecipeListBean.DataBean item) {
        TextView tv_status = holder.getView(R.id.tv_status);

        // Flags 0, 1 and 2 map to not reviewed, reviewed and rejected. Any other value keeps
        // whatever text the reused view held.
        switch (item.getFlag()) {
            case 0:
                tv_status.setText("处方未审核");
                break;
            case 1:
                tv_status.setText("处方已审核");
                break;
            case 2:
                tv_status.setText("处方不通过");
                break;
        }

        holder.setText(R.id.tv_name,  "患者姓名："+item.getName());
        holder.setText(R.id.tv_num,  "处方编号："+item.getNumber());
        // getMove_time is prefixed with "" because timeStamp2Date takes the timestamp as text
        // along with the pattern.
        holder.setText(R.id.tv_time, "开具时间： " + TimeUtil.timeStamp2Date(item.getMove_time() + "", "yyyy-MM-dd HH:mm"));

    }
}
