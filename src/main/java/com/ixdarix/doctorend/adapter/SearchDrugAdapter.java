/*
 * Shows drug search results with the matching part of each name coloured, along with the
 * specification, price, image and an add/reduce counter. setKeyword stores the search term and
 * redraws every row, and bindSearchDrug then uses it for the highlight. The counter's visibility
 * and number come from each GoodsBean's reduce flag and num.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.Drug;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class SearchDrugAdapter extends BaseQuickAdapter<Drug.DataBean.GoodsBean, BaseViewHolder> {

    private Context context;

    /**
     * Search term used for highlighting; it is set through setKeyword before rows bind, because
     * bindSearchDrug calls indexOf with it.
     */
    private String keyword;

    public SearchDrugAdapter(Context context, int layoutResId, @Nullable List<Drug.DataBean.GoodsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Drug.DataBean.GoodsBean item) {
        bindSearchDrug(helper, item);
    }

    //绑定搜索药品列表
    protected void bindSearchDrug(BaseViewHolder helper, Drug.DataBean.GoodsBean goodsBean) {

        TextView tv_name = helper.getView(R.id.tv_name);

        // Only the first occurrence is coloured. For the name aspirin and the keyword pir, i is 2
        // and the span covers characters 2 up to 5; an i of -1 leaves the name plain.
        int i = goodsBean.getName().indexOf(keyword);
        SpannableString ss = new SpannableString(goodsBean.getName());
        if (i >= 0) {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_51)), i, i + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_name.setText(ss);
        helper.setText(R.id.tv_specification, goodsBean.getGg());
        helper.setText(R.id.tv_price, "￥" + goodsBean.getMoney());
        // Add and reduce taps are delivered through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_reduce);

        ImageView imageView = helper.getView(R.id.iv);
        GlideUtils.loadImage(context, "https://www.clinic.example/" + goodsBean.getPic(), imageView);

        TextView tvNum = helper.getView(R.id.tv_num);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivReduce = helper.getView(R.id.iv_reduce);
        // When the reduce flag is false, the count and the minus button are hidden together and
        // only the plus button is left.
        if (goodsBean.isReduce()) {
            tvNum.setText(goodsBean.getNum() + "");
            ivReduce.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
        } else {
            ivReduce.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // A full refresh is needed because the highlight in every visible row depends on the
        // keyword.
        notifyDataSetChanged();
    }
}
