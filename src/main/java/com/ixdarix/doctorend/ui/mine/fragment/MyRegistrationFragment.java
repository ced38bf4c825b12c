/*
 * Shows one page of a doctor's registration records, filtered by a state code, with pull to
 * refresh and load more. The state comes from the fragment's arguments. Each request sends the
 * stored did, the page number, the page size and the state. The response handler either replaces
 * the list (refresh) or appends to it (load more), then redraws. Refresh runs whenever the
 * fragment becomes visible and on each pull; load more advances currentPage first and steps it
 * back if the request fails.
 */
package com.ixdarix.doctorend.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.base.BaseObserver;
import com.common.bean.DocregisterRegisterInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyRegistrationFragment extends BaseFragment {

    public static final String ARGS_PAGE = "MyRegistrationFragment";
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private List<DocregisterRegisterInfo.DataBean> registerList;
    private BaseRecyclerAdapter<DocregisterRegisterInfo.DataBean> adapter;
    /**
     * Page size sent with each request.
     */
    private int num = 20;
    /**
     * The 1-based page of the last request; refresh resets it to 1.
     */
    private int currentPage = 1;
    private String type;

    public static MyRegistrationFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_PAGE, position);
        MyRegistrationFragment fragment = new MyRegistrationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // Reloads from page 1 each time the page becomes visible, e.g. on switching tabs.
        if (isVisible){
            refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myregistation;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initGetIntent();
        initAdapter();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();

            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the call so the request asks for the next page; onError undoes
                // it.
                currentPage++;
                initDocregisterRegister(false);
            }
        });
    }
    private void refresh(){
        currentPage = 1;
        initDocregisterRegister(true);
    }
    private void initGetIntent() {
        Bundle bundle = getArguments();
        // getString returns null if the key holds only the int that newInstance put there.
        // MyRegistrationActivity replaces the bundle, so the key holds a state code such as "2".
        type = bundle.getString(ARGS_PAGE);

    }

    private void initAdapter() {
        registerList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<DocregisterRegisterInfo.DataBean>(getActivity(),
                registerList, R.layout.adapter_item_myregister) {
            @Override
            public void convert(BaseRecyclerHolder holder, DocregisterRegisterInfo.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_uname, item.getReal_name());
                int sex = item.getSex();
                // Only sex codes 1 and 2 set a label.
                if (sex == 1) {
                    holder.setText(R.id.tv_sex, "男");
                } else if (sex == 2) {
                    holder.setText(R.id.tv_sex, "女");
                }
                int registration_stat = item.getRegistration_stat();
                // The status codes use the same labels as the activity's tabs; any other code sets
                // nothing.
                if (registration_stat == 1) {
                    holder.setText(R.id.tv_registration_stat, "未到诊");
                } else if (registration_stat == 2) {
                    holder.setText(R.id.tv_registration_stat, "已到诊");
                } else if (registration_stat == 4) {
                    holder.setText(R.id.tv_registration_stat, "已退诊");
                }
                ImageView iv_pic = holder.getView(R.id.iv_pic);
                // The image path is appended to a fixed base address and then loaded as a circle.
                GlideUtils.loadCircleImage(getActivity(),"https://www.clinic.example/"+item.getPic(),iv_pic);
                int registration_timeslot = item.getRegistration_timeslot();
                String yyyyMmDdText = TimeUtil.getInstance().getYyyyMmDdText(item.getRegistration_time());
                // Slot 1 is morning and slot 2 afternoon; any other value, including 0, shows
                // evening. For example, slot 3 gives the date text, two spaces, then 晚上.
                if (registration_timeslot == 1) {
                    holder.setText(R.id.tv_registration_time_timeslot, String.format("%s  上午", yyyyMmDdText));
                } else if (registration_timeslot == 2) {
                    holder.setText(R.id.tv_registration_time_timeslot, String.format("%s  下午", yyyyMmDdText));
                } else {
                    holder.setText(R.id.tv_registration_time_timeslot, String.format("%s  晚上", yyyyMmDdText));
                }
                TextView tv_evaluate = holder.getView(R.id.tv_evaluate);
                // The evaluation label appears only for arrived records (status 2): grey 患者已评价
                // when is_evaluate is 1, and blue 患者未评价 otherwise.
                if (item.getRegistration_stat() != 2) {
                    tv_evaluate.setVisibility(View.GONE);
                } else {
                    tv_evaluate.setVisibility(View.VISIBLE);
                    if (item.getIs_evaluate() == 1) {
                        tv_evaluate.setTextColor(getResources().getColor(R.color.col_80));
                        tv_evaluate.setText("患者已评价");
                    } else {
                        tv_evaluate.setTextColor(getResources().getColor(R.color.blue_51));
                        tv_evaluate.setText("患者未评价");
                    }
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                if(OnclickUtil.isFastClick()){
                    return;
                }
                // The position indexes registerList, the list handed to the adapter; the detail
                // screen gets the id as a string.
                int registration_id = registerList.get(position).getRegistration_id();
                ToAnotherActivity.toMZDetailActivity(getActivity(),""+registration_id);
            }
        });
    }

    private void initDocregisterRegister(final boolean isRefresh) {
        Map<String, String> map = new TreeMap<>();
        // The did is sent under the key id; a missing did becomes the text "null".
        map.put("id", "" + Hawk.get("did"));
        map.put("page", "" + currentPage);
        map.put("num", "" + num);
        // Example: a refresh on the arrived tab sends page 1, num 20 and state 2, then a sign
        // computed over those four entries before the sign itself is added.
        map.put("state", type);
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postDocregisterRegister(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DocregisterRegisterInfo>(getActivity()) {
                    @Override
                    public void onHandleSuccess(DocregisterRegisterInfo docregisterRegisterInfo) {
                        // The list is cleared only when the response arrives, so the old rows stay
                        // on screen while a refresh is in flight.
                        if (isRefresh) {
                            registerList.clear();
                        }
                        int code = docregisterRegisterInfo.getCode();
                        if (code == 1) {
                            List<DocregisterRegisterInfo.DataBean> data = docregisterRegisterInfo.getData();
                            // An empty page adds nothing and leaves currentPage advanced.
                            if (data != null && data.size() > 0) {
                                registerList.addAll(docregisterRegisterInfo.getData());
                            }

                        }else {
                            // A non-1 code on page 1 stays silent; on later pages the server
                            // message is shown as a toast.
                            if (currentPage!=1){
                                ToastUtil.showShort(getActivity(), docregisterRegisterInfo.getMsg());
                            }

                        }
                        // Both indicators are stopped whichever gesture started the request.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps back after a failed load more, so the next attempt asks for the
                        // same page; e.g. a failure on page 3 returns currentPage to 2.
                        if (!isRefresh && currentPage > 1) {
                            currentPage--;
                        }
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });

    }
}
