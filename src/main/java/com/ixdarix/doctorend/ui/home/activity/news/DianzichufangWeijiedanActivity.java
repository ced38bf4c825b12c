/*
 * Shows one prescription request, looked up by the "id" from the launching bundle, and offers two
 * ways out. initData builds a drug list adapter over list, then requests the details through
 * DrugstoreModel.getRecipeLook. A code-1 reply fills the patient fields and appends the drugs. One
 * button passes the id to JujuejiedanActivity and closes this screen. The other posts
 * postRecipeDot with the stored "did": on code 1 it opens KaijuchufangActivity with the same id,
 * and on code 3 it shows a notice dialog whose confirm closes this screen.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.bean.RecipeLookBean;
import com.common.http.ApiService;
import com.common.model.DrugstoreModel;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.TimeUtil;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DianzichufangWeijiedanActivity extends BaseActivity{
    @BindView(R.id.rv_cfzdyp)
    RecyclerView rvCfzdyp;
    @BindView(R.id.tv_drugstore_name)
    TextView tvDrugstoreName;
    @BindView(R.id.tv_ydly)
    TextView tvYdly;
    @BindView(R.id.tv_cfsqsj)
    TextView tvCfsqsj;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_ggn)
    TextView tvGgn;
    @BindView(R.id.tv_gms)
    TextView tvGms;
    @BindView(R.id.tv_byqk)
    TextView tvByqk;
    @BindView(R.id.tv_sgn)
    TextView tvSgn;
    @BindView(R.id.tv_gwbs)
    TextView tvGwbs;
    @BindView(R.id.tv_hzzs)
    TextView tvHzzs;

    /**
     * Prescription id read from the launch bundle. It stays null when no bundle is given, and it
     * is sent in the detail request and in either button's action.
     */
    private String id;
    /**
     * Drug rows shown by the adapter. They are filled only by a successful detail reply.
     */
    private List<RecipeLookBean.RecipeEatBean> list=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_dianzichufang_weijiedan;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    @Override
    public void initData() {
        if(getIntentBundle()!=null){
            id=getIntentBundle().getString("id");
        }

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<RecipeLookBean.RecipeEatBean>(mActivity, list, R.layout.adapter_item_cfzdyp) {
            @Override
            public void convert(BaseRecyclerHolder holder, RecipeLookBean.RecipeEatBean mData, int position, boolean isScrolling) {
                // The name gets gg in parentheses only when gg is non-empty, e.g. name "A" and gg
                // "10mg" give "A(10mg)"; otherwise the name is shown alone.
                if(EmptyUtils.isEmpty(mData.getGg())){
                    holder.setText(R.id.tv_name, mData.getName());
                }else {
                    holder.setText(R.id.tv_name, mData.getName()+"("+mData.getGg()+")");
                }
                holder.setText(R.id.tv_num, "x"+mData.getNum());
                holder.setText(R.id.tv_yfyl, "用法用量："+mData.getUsage());
                holder.setText(R.id.tv_factory, mData.getCname());
                holder.setText(R.id.tv_price, "￥"+mData.getMoney());
                // The picture path is appended to a fixed base URL before Glide loads it.
                ImageView ivDrugPicture = holder.getView(R.id.iv_drug_picture);
                GlideUtils.loadImage(mActivity,"https://www.clinic.example/"+mData.getPic(),ivDrugPicture);

            }
        };

        rvCfzdyp.setLayoutManager(new LinearLayoutManager(mActivity));
        //添加分割线
        CustomDecoration decoration = new CustomDecoration(mActivity, 1, R.drawable.divider_ef, 0);
        rvCfzdyp.addItemDecoration(decoration);
        rvCfzdyp.setAdapter(adapter);
        // Takes the list out of nested scrolling, so it does not scroll separately inside an
        // enclosing scrolling parent.
        rvCfzdyp.setNestedScrollingEnabled(false);

        // A TreeMap keeps the keys sorted, and "sign" is inserted only after createSign has run,
        // so the map createSign receives holds only "id".
        Map<String,String> map=new TreeMap<>();
        map.put("id",id);
        map.put("sign",Md5Util2.createSign(map));
        new DrugstoreModel().getRecipeLook(map, new Observer<RecipeLookBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecipeLookBean recipeLookBean) {
                // Only a reply with code 1 touches the views. Any other code, and onError, leave
                // the screen as laid out with an empty drug list.
                if(recipeLookBean.getCode() == 1){
                    RecipeLookBean.DataBean order=recipeLookBean.getData();
                    tvDrugstoreName.setText(order.getHospital_name());
                    tvYdly.setText("药店留言："+order.getShop_word());
                    tvCfsqsj.setText("处方申请时间："+ TimeUtil.timeStamp2Date(order.getCreatime()+"", "yyyy-MM-dd HH:mm"));

                    tvName.setText(order.getName());
                    // Sex 0 shows "男"; every other value, including unexpected ones, shows "女".
                    if (order.getSex() == 0) {
                        tvSex.setText("男");
                    } else {
                        tvSex.setText("女");
                    }
                    tvAge.setText(order.getAge()+"");
                    tvGgn.setText(order.getLiver());
                    tvGms.setText(order.getAllergy());
                    tvByqk.setText(order.getYun());
                    tvSgn.setText(order.getKidney());
                    tvGwbs.setText(order.getAgo());
                    tvHzzs.setText(order.getDisease());


                    // Appends the reply's drugs to the list the adapter was built on and tells the
                    // adapter to rebind all rows.
                    list.addAll(recipeLookBean.getRecipe_eat());
                    adapter.notifyDataSetChanged();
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

    private void initToolbar() {
        setBackArrow();
        setTitle("电子处方");
    }

    /**
     * Notice dialog used when postRecipeDot returns code 3. Confirming closes this screen;
     * cancelling does nothing.
     */
    private void show(){
        DialogUtil.showReturnTips(mActivity, "", "已有其他医生接单", getString(R.string.confirm1),"", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                finish();
            }
            @Override
            public void onCancelListenter() {

            }
        }, true);
    }

    /**
     * Both buttons arrive here through the binding class and are told apart by view id.
     */
    @OnClick({R.id.bt_jjjd, R.id.bt_kjcf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_jjjd:
                // Hands the same id to JujuejiedanActivity, then finishes so that going back does
                // not return to this screen.
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                openActivityWithBundle(JujuejiedanActivity.class,bundle);
                finish();
                break;
            case R.id.bt_kjcf:
                Map<String,String> map=new TreeMap<>();
                // Signed map built from "did" in Hawk storage plus the prescription id, with
                // "sign" again added last.
                map.put("did",Hawk.get("did")+"");
                map.put("id",id);
                map.put("sign", Md5Util2.createSign(map));
                ApiService.getInstance().api.postRecipeDot(map).compose(BaseTransformer.transformer(bindToLifecycle())).subscribe(new BaseObserver<BaseBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(BaseBean o) {
                        // Code 1 moves on to KaijuchufangActivity with the id and closes this
                        // screen. Code 3 shows the dialog and keeps the screen open. Any other
                        // code does nothing here.
                        if(o.getCode()==1){
                            Bundle bundle = new Bundle();
                            bundle.putString("id",id);
                            openActivityWithBundle(KaijuchufangActivity.class,bundle);
                            finish();
                        }else if (o.getCode() == 3) {
                            show();
                        }
                    }
                });
                break;
        }
    }
}
