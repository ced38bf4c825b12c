/*
 * Shows the partner banks list: it requests the banks from the server with a signed, otherwise
 * empty parameter map, and renders each entry's logo and name with a card-type suffix. initData
 * starts the request first and builds the adapter over the shared cardList second. The response is
 * delivered on the main thread only after the current main-thread work finishes, so cardAdapter
 * already exists when onNext refills cardList and calls notifyDataSetChanged.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.bean.OrderClosebankInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述：合作银行卡列表
 */

public class SelectYinhangCardActivty extends BaseActivity {



    /**
     * Bound through SelectYinhangCardActivty_ViewBinding; it must be bound before initAdapter
     * configures it.
     */
    @BindView(R.id.rl_card)
    RecyclerView rlCard;
    private BaseRecyclerAdapter<OrderClosebankInfo.DataBean> cardAdapter, mxAdapter;
   /**
    * Backing data for cardAdapter, changed in place by the response handler with clear and addAll
    * rather than replaced.
    */
   private List<OrderClosebankInfo.DataBean> cardList = new ArrayList<>();

   @Override
    public int getLayoutId() {
        return R.layout.activity_select_yinhang_card;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    /**
     * 标题栏
     */
    private void initToolbar() {
        setBackArrow();
        setTitle("合作银行");
    }



    @Override
    public void initData() {
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // onNext cannot run before initAdapter below has assigned cardAdapter.
        initUserbankBankcard(true);
        initAdapter();
    }


    private void initAdapter() {
        cardAdapter = new BaseRecyclerAdapter<OrderClosebankInfo.DataBean>(mActivity, cardList, R.layout.adapter_item_yinhangcardlist) {
            @Override
            public void convert(BaseRecyclerHolder holder, OrderClosebankInfo.DataBean item, int position, boolean isScrolling) {
                // The image address is a fixed host prefix plus the relative path the server
                // returns in img.
                holder.setImageByUrl(R.id.iv_img, "https://www.doctor-portal.example/"+item.getImg());
                // The suffix depends on doc: "DC" adds the 储蓄卡 suffix, "CC" adds the 信用卡 suffix,
                // and any other value adds both, for example a doc of "ALL" gives name plus
                // "(储蓄卡、信用卡)".
                if (item.getDoc().equals("DC")){
                    holder.setText(R.id.tv_name, item.getName()+"(储蓄卡)");
                }else if (item.getDoc().equals("CC")){
                    holder.setText(R.id.tv_name, item.getName()+"(信用卡)");
                }else {
                    holder.setText(R.id.tv_name, item.getName()+"(储蓄卡、信用卡)");
                }

            }
        };
        rlCard.addItemDecoration(new CustomDecoration(mActivity, 1,R.drawable.divider_f5f5f7,0));
        rlCard.setLayoutManager(new LinearLayoutManager(mActivity));
        rlCard.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
            }
        });
    }


    /**
     * 合作银行列表
     */
    private void initUserbankBankcard(boolean b) {

        // No request parameters are sent; the map is a TreeMap so its keys iterate in sorted
        // order.
        Map<String, String> map = new TreeMap<>();
        // The signature is computed before "sign" is added, so the sign entry is not part of its
        // own input.
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);


        // The call runs on the io scheduler and the observer runs on the main thread, which lets
        // onNext touch the adapter directly.
        ApiService.getInstance().api.postOrderClosebank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<OrderClosebankInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderClosebankInfo bean) {
                        Logger.e("合作银行"+bean);
                        // Only a code of 1 changes the list; any other code, and any error, leaves
                        // the shown list as it was.
                        if (bean.getCode() == 1) {
                            // When b is true the response replaces the list; the only caller
                            // passes true.
                            if (b) {
                                cardList.clear();
                            }
                            // A null or empty data list leaves cardList empty after the clear, and
                            // the adapter is still notified so old rows disappear.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                List<OrderClosebankInfo.DataBean> data = bean.getData();

                                cardList.addAll(data);
                            }

                            cardAdapter.notifyDataSetChanged();


                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


}
