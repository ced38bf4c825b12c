/*
 * Binds rows of an order management list in two layouts. Item type 1 shows a single product with
 * image, name, unit price and count. Item type 2 shows a horizontal strip of product pictures with
 * only totals. The order state given to the constructor is shared by every row; it picks the
 * status text and whether the ship section is shown. Both layouts register tv_ship for child
 * clicks, so shipping is handled by the host's child click listener.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.OrderBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class OrderManagerAdapter extends BaseMultiItemQuickAdapter<OrderBean.DataBean, BaseViewHolder> {


    private Context context;
    /**
     * Holds "1", "2", "4" or "5". It applies to the whole list and has no setter, so showing
     * another state takes a new adapter instance.
     */
    private String state;

    public OrderManagerAdapter(Context context, List<OrderBean.DataBean> data, String state) {
        super(data);
        this.context = context;
        this.state = state;
        // Each row's type comes from the bean itself through the library's multi-item contract, so
        // every data item must report 1 or 2 for a layout to be found.
        addItemType(1, R.layout.item_order_manage);
        addItemType(2, R.layout.item_order_manage_multi);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean item) {
        bindOrderItem(helper, item);
    }

    protected void bindOrderItem(BaseViewHolder holder, OrderBean.DataBean dataBean) {
        // Branches on the view type registered in the constructor, so each case looks up only ids
        // that exist in its own layout.
        switch (holder.getItemViewType()) {
            case 1:
                holder.addOnClickListener(R.id.tv_ship);
                ImageView iv_goods = holder.getView(R.id.iv_goods);
                RelativeLayout rl_shipping = holder.getView(R.id.rl_shipping);//待发货布局
                TextView tv_state = holder.getView(R.id.tv_state);
                GlideUtils.loadImage(context, "https://www.doctor-portal.example/" + dataBean.getImg(), iv_goods);

                // Single-product rows read getNumber for the order code, while multi-product rows
                // below read getOrder_code.
                holder.setText(R.id.tv_order_code, "订单号：" + dataBean.getNumber());
                holder.setText(R.id.tv_goods_name, dataBean.getName());
                holder.setText(R.id.tv_goods_price, "￥" + dataBean.getPrice());
                holder.setText(R.id.tv_num, "x" + dataBean.getNum());
                holder.setText(R.id.tv_num1, "共" + dataBean.getNum() + "件商品 合计：");
                holder.setText(R.id.tv_price, "￥" + dataBean.getMoney());

                // Only state "2" shows the ship section; "1", "4" and "5" hide it. Any other value
                // leaves the status text and section as they were on the reused view.
                switch (state) {
                    case "1":
                        tv_state.setText("用户已下单 暂未付款");
                        rl_shipping.setVisibility(View.GONE);
                        break;
                    case "2":
                        tv_state.setText("用户已付款 等待发货");
                        rl_shipping.setVisibility(View.VISIBLE);

                        break;
                    case "4":
                        tv_state.setText("已发货 等待用户收货");
                        rl_shipping.setVisibility(View.GONE);

                        break;
                    case "5":
                        tv_state.setText("用户已收货 订单已完成");
                        rl_shipping.setVisibility(View.GONE);

                        break;
                }


                break;
            case 2:
                holder.addOnClickListener(R.id.tv_ship);
                TextView tv_state1 = holder.getView(R.id.tv_state);//订单状态
                RecyclerView rv_picture = holder.getView(R.id.rv_picture);
                // getImg holds comma-separated paths; "a.png,b.png" yields two full addresses,
                // each with the host prefix. The list from Arrays.asList is backed by the split
                // array, so set works in place, but add or remove would throw.
                List<String> images = Arrays.asList(dataBean.getImg().split(","));
                for (int i = 0; i < images.size(); i++) {
                    images.set(i,"https://www.doctor-portal.example/"+images.get(i));
                }
                // A new nested adapter and layout manager are built on every bind, so the picture
                // strip always shows the current row's images.
                ImageViewAdapter imageViewAdapter = new ImageViewAdapter(context, R.layout.item_picture, images);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_picture.setLayoutManager(linearLayoutManager);
                rv_picture.setAdapter(imageViewAdapter);

                RelativeLayout rl_shipping1 = holder.getView(R.id.rl_shipping);

                holder.setText(R.id.tv_order_code, "订单号：" + dataBean.getOrder_code());
                holder.setText(R.id.tv_num1, "共" + dataBean.getNum() + "件商品 合计：");
                holder.setText(R.id.tv_price, "￥" + dataBean.getMoney());

                switch (state) {
                    case "1":
                        tv_state1.setText("用户已下单 暂未付款");
                        rl_shipping1.setVisibility(View.GONE);
                        break;
                    case "2":
                        tv_state1.setText("用户已付款 等待发货");
                        rl_shipping1.setVisibility(View.VISIBLE);

                        break;
                    case "4":
                        tv_state1.setText("已发货 等待用户收货");
                        rl_shipping1.setVisibility(View.GONE);

                        break;
                    case "5":
                        tv_state1.setText("用户已收货 订单已完成");
                        rl_shipping1.setVisibility(View.GONE);

                        break;
                }
                break;
        }

    }
}
