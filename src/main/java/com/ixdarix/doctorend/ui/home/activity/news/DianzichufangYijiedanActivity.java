/*
 * Shows the same prescription details as DianzichufangWeijiedanActivity plus two text fields, and
 * sends the doctor's result and opinion. initData fills the views and drug list from
 * getRecipeLook. From the reply's move_time and fw_time it may also start a countdown, shown in
 * tv_djs, that closes the screen when it runs out. Tapping bt_kjcf runs submit, which checks both
 * fields, passes them through ReplaceUtil.replace, signs them with the stored "did" and the id,
 * and posts postRecipeAdd; only code 1 closes the screen. Tapping rl reveals the drug list and
 * hides rl.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.common.utils.ReplaceUtil;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.TimeUtil;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DianzichufangYijiedanActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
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
    TextView gms;
    @BindView(R.id.tv_byqk)
    TextView tvByqk;
    @BindView(R.id.tv_sgn)
    TextView tvSgn;
    @BindView(R.id.tv_gwbs)
    TextView tvGwbs;
    @BindView(R.id.tv_hzzs)
    TextView tvHzzs;
    @BindView(R.id.et_zdjg)
    EditText etZdjg;
    @BindView(R.id.et_zdyj)
    EditText etZdyj;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_djs)
    TextView tv_djs;


    /**
     * Countdown created at most once, by the first detail reply whose remaining time falls in
     * range. It stays null otherwise.
     */
    private CountDownTimer mTimer;

    /**
     * Read from the launch bundle and stays null without one. It is sent in the detail request and
     * in submit.
     */
    private String id;
    private List<RecipeLookBean.RecipeEatBean> list = new ArrayList<>();
    /**
     * Held as a field so the network callback can notify it after appending to list.
     */
    private BaseRecyclerAdapter<RecipeLookBean.RecipeEatBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dianzichufang_yijiedan;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        if (getIntentBundle() != null) {
            id = getIntentBundle().getString("id");
        }


        adapter = new BaseRecyclerAdapter<RecipeLookBean.RecipeEatBean>(mActivity, list, R.layout.adapter_item_cfzdyp) {
            @Override
            public void convert(BaseRecyclerHolder holder, RecipeLookBean.RecipeEatBean mData, int position, boolean selected) {
                // The name gets gg in parentheses only when gg is non-empty, e.g. "A" and "10mg"
                // give "A(10mg)".
                if (EmptyUtils.isEmpty(mData.getGg())) {
                    holder.setText(R.id.tv_name, mData.getName());
                } else {
                    holder.setText(R.id.tv_name, mData.getName() + "(" + mData.getGg() + ")");
                }
                holder.setText(R.id.tv_num, "x" + mData.getNum());
                holder.setText(R.id.tv_yfyl, "用法用量：" + mData.getUsage());
                holder.setText(R.id.tv_factory, mData.getCname());
                holder.setText(R.id.tv_price, "￥" + mData.getMoney());
                ImageView iv_drug_picture = holder.getView(R.id.iv_drug_picture);
                // The picture path is appended to a fixed base URL before Glide loads it.
                GlideUtils.loadImage(mActivity, "https://www.clinic.example/" + mData.getPic(), iv_drug_picture);
            }
        };

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        CustomDecoration decoration = new CustomDecoration(mActivity, 1, R.drawable.divider_ef, 0);
        //添加分割线
        rv.addItemDecoration(decoration);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);

        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        // "sign" is computed while the map holds only "id" and is inserted afterwards. The TreeMap
        // keeps keys in sorted order.
        map.put("sign", Md5Util2.createSign(map));

        new DrugstoreModel().getRecipeLook(map, new Observer<RecipeLookBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecipeLookBean data2) {
                // Views, list and timer are touched only for code 1. Other codes and errors leave
                // the screen as laid out.
                if (data2.getCode() == 1) {
                    RecipeLookBean.DataBean order = data2.getData();
                    tvDrugstoreName.setText(order.getHospital_name());
                    tvYdly.setText("药店留言：" + order.getShop_word());
                    tvCfsqsj.setText("处方申请时间：" + TimeUtil.timeStamp2Date(order.getCreatime()+"", "yyyy-MM-dd HH:mm"));

                    tvName.setText(order.getName());
                    // Sex 0 shows "男"; any other value shows "女".
                    if (order.getSex() == 0) {
                        tvSex.setText("男");
                    } else {
                        tvSex.setText("女");
                    }
                    tvAge.setText(order.getAge() + "");
                    tvGgn.setText(order.getLiver());
                    gms.setText(order.getAllergy());
                    tvByqk.setText(order.getYun());
                    tvSgn.setText(order.getKidney());
                    tvGwbs.setText(order.getAgo());
                    // Only this field gets a label prefix; the other patient fields show their raw
                    // values.
                    tvHzzs.setText("患者主诉：" + order.getDisease());

                    list.addAll(data2.getRecipe_eat());
                    adapter.notifyDataSetChanged();
                    // 处理返回参数
                    int shengyutime = order.getMove_time() + 300 - order.getFw_time();  //剩余时间

                    // A countdown starts only for 1 to 300 seconds. fw_time past move_time + 300
                    // gives zero or less, and fw_time before move_time gives more than 300. In
                    // both cases no timer is made and tv_djs keeps its laid-out text.
                    if (shengyutime <= 300 && shengyutime > 0) {
                        if (mTimer == null) {
                            // Converts seconds to milliseconds and ticks once a second. At most
                            // 300 seconds means 300000 ms, well within int range.
                            mTimer = new CountDownTimer(shengyutime * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Ticks that arrive after the activity starts finishing are
                                    // ignored, so no view is updated.
                                    if (mActivity.isFinishing()) {
                                        return;
                                    }
                                    // Whole seconds are truncated: 125400 ms becomes 125 and
                                    // displays "2:05".
                                    long seconds = millisUntilFinished / 1000;
                                    tv_djs.setText(formatLongToTimeStr(seconds));
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown reaches zero the screen closes without
                                    // submitting.
                                    finish();
                                }
                            };
                            mTimer.start();
                        }
                    }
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
     * Stops at the first empty field, checking etZdjg before etZdyj, and shows a toast for it.
     * Nothing is sent unless both fields have text.
     */
    private void submit() {
        String result;
        String opinion;


        if (EmptyUtils.isEmpty(etZdjg.getText().toString())) {
            ToastUtil.showShort(mActivity, "诊断结果不能为空");
            return;
        }

        if (EmptyUtils.isEmpty(etZdyj.getText().toString())) {
            ToastUtil.showShort(mActivity, "指导意见不能为空");
            return;
        }


        result = etZdjg.getText().toString();
        opinion = etZdyj.getText().toString();



        // The replaced strings, not the raw input, are what get logged and sent.
        String replace = ReplaceUtil.replace(result);
        String replace1 = ReplaceUtil.replace(opinion);
        Logger.e("换行符转化"+replace);
        Logger.e("换行符转化"+replace1);


        // "did" comes from Hawk storage. createSign receives did, id, result and opinion, and
        // "sign" goes in afterwards.
        Map<String, String> map = new TreeMap<>();
        map.put("did", Hawk.get("did") + "");
        map.put("id", id);
        map.put("result", replace);
        map.put("opinion", replace1);

        map.put("sign", Md5Util2.createSign(map));

        ApiService.getInstance().api.postRecipeAdd(map).compose(BaseTransformer.transformer(bindToLifecycle())).subscribe(new BaseObserver<BaseBean>(mActivity) {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                // Both branches toast the server's message. Only code 1 also closes the screen, so
                // after a failure the typed text stays for another try.
                if (baseBean.getCode() == 1) {
                    ToastUtil.showShort(mActivity, baseBean.getMsg());
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMsg());
                }
            }
        });

    }


    @OnClick({R.id.bt_kjcf, R.id.rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_kjcf:
                submit();
                break;
            // Swaps rl out for the drug list; nothing here hides the list again.
            case R.id.rl:
                rv.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 格式化时间
     */
    public String formatLongToTimeStr(Long time) {
        // Formats whole seconds as minutes and zero-padded seconds: 45 gives "0:45", 60 gives
        // "1:00", and 125 gives "2:05". Under 60 the minute stays 0, and minutes are never padded.
        int minute = 0;
        // The timer passes at most 300 here, so intValue loses nothing.
        int second = time.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (second < 10) {
            return minute + ":" + "0" + second;
        } else {
            return minute + ":" + second;
        }
    }
}
