/*
 * Lists the doctor's outpatient appointment days and refetches the list from the server on every
 * onResume. The fetch is a signed request carrying the stored "did". The result refills one shared
 * list that the adapter renders, and an empty result shows a placeholder instead of the list.
 * Tapping a row or the toolbar "日历" item opens DateQueryActivity for that day (or today). The set
 * button opens SetTimeWebviewActivity with a page address built from did.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.DocclinicReglistInfo;
import com.common.http.ApiService;
import com.common.utils.DateUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.OnclickUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RegistrationManagementActivity extends BaseActivity {

    @BindView(R.id.rv_quanbu)
    RecyclerView rvQuanbu;
    @BindView(R.id.bt_set)
    Button btSet;
    @BindView(R.id.view_zhanweitu)
    LinearLayout viewZhanweitu;
    private BaseRecyclerAdapter<DocclinicReglistInfo.DataBean> adapter;
    /**
     * Created once in the constructor and handed to the adapter. Refreshes clear and refill this
     * same instance, so notifyDataSetChanged is enough to redraw it.
     */
    private List<DocclinicReglistInfo.DataBean> list;

    public RegistrationManagementActivity() {
        list=new ArrayList<>();
    }
    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setMainTitleRightText("日历", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                // Passes today's date formatted as yyyy/MM/dd.
                toDateQuery(DateUtils.getDate("yyyy/MM/dd"));
            }
        });
        setTitle(R.string.outpatient_management);
    }

    @Override
    public void initData() {
        initAdapter();
        initPost();
    }

    /**
     * The fetch runs on every resume, including when returning from the pages this screen opens.
     */
    @Override
    protected void onResume() {
        initPostDocclinicReglist(true);
        super.onResume();
    }

    //门诊预约列表
    private void initPostDocclinicReglist(boolean isRefresh) {
        Map<String, String> map = new TreeMap<>();
        map.put("did", Hawk.get("did")+"");
        String createSign = Md5Util2.createSign(map);
        map.put("sign", createSign);
        ApiService.getInstance().api.postDocclinicReglist(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DocclinicReglistInfo>(mActivity,true) {
                    @Override
                    public void onHandleSuccess(DocclinicReglistInfo docclinicReglistInfo) {
                        Logger.e("全部列表" + docclinicReglistInfo.toString());
                        // A response whose code is not 1 leaves the list, the adapter and view
                        // visibility unchanged.
                        if (docclinicReglistInfo.getCode() == 1) {
                            if (isRefresh) {
                                list.clear();
                            }
                            // Null or empty data shows the placeholder. Because the list was
                            // already cleared, the adapter also becomes empty.
                            if (docclinicReglistInfo.getData() != null && docclinicReglistInfo.getData().size() > 0) {
                                list.addAll(docclinicReglistInfo.getData());
                                viewZhanweitu.setVisibility(View.GONE);
                                rvQuanbu.setVisibility(View.VISIBLE);
                            } else {
                                viewZhanweitu.setVisibility(View.VISIBLE);
                                rvQuanbu.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<DocclinicReglistInfo.DataBean>(mActivity, list, R.layout.adapter_item_yuyue_list) {
            @Override
            public void convert(BaseRecyclerHolder holder, DocclinicReglistInfo.DataBean bean, int position, boolean isScrolling) {
                String days = bean.getDays();
                // Drops the first five characters, e.g. a "yyyy-MM-dd" value becomes "MM-dd".
                // Values shorter than five characters throw.
                String substring = days.substring(5, days.length());
                holder.setText(R.id.tv_days, substring);

                int num = bean.getNum();
                // A count of zero shows "暂无人预约" instead of "0人".
                if (num == 0) {
                    holder.setText(R.id.tv_num, "预约人数：" + "暂无人预约");
                } else {
                    holder.setText(R.id.tv_num, "预约人数：" + num + "人");
                }

                int reg_time1 = bean.getReg_time1();
                int reg_time2 = bean.getReg_time2();
                int reg_time3 = bean.getReg_time3();
                // Each slot flag equal to 1 appends its label followed by " |".
                StringBuffer sb = new StringBuffer();
                if (reg_time1 == 1) {
                    sb.append("上午 |");
                }
                if (reg_time2 == 1) {
                    sb.append("下午 |");
                }
                if (reg_time3 == 1) {
                    sb.append("晚上 |");
                }
                if (sb.toString().equals("")) {
                    holder.setText(R.id.tv_reg_time, "预约时段： " + "无");
                } else {

                    // Removes only the final "|". For example, flags 1,0,1 build "上午 |晚上 |", which
                    // becomes "上午 |晚上 " with a trailing space.
                    String substring1 = sb.substring(0, sb.length() - 1);

                    holder.setText(R.id.tv_reg_time, "预约时段： " + substring1);
                }
            }
        };
        rvQuanbu.setLayoutManager(new LinearLayoutManager(mActivity));
        rvQuanbu.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                if (OnclickUtil.isFastClick()) {
                    return;
                }
                // The position indexes the same list the adapter renders, so it matches the tapped
                // row.
                toDateQuery(list.get(position).getDays());
            }
        });
    }

    //门诊预约时间查询
    private void toDateQuery(String days) {
        // Always sends "am" as the time, whichever source passed the day.
        Bundle bundle = new Bundle();
        bundle.putString("days", days);
        bundle.putString("time", "am");
        openActivityWithBundle(DateQueryActivity.class, bundle);
    }

    @OnClick({R.id.bt_set})
    public void onViewClicked(View view) {
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_set:
                //设置预约时段
                Intent mIntent = new Intent();
                // Appends the stored did to the set-time page address; SetTimeWebviewActivity
                // reads it from the "url" extra.
                mIntent.putExtra("url", "https://www.clinic-portal.example/doc/#/SetTime/" + Hawk.get("did"));
                launchIntent(mIntent, SetTimeWebviewActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Called from initData but empty; the list is loaded by onResume instead.
     */
    private void initPost() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_management;
    }
}
