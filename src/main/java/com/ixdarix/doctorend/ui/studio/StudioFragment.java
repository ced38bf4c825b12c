/*
 * Builds the doctor's workspace screen, made up of a chat conversation list hosted as a child
 * fragment in container, counters and a list of registered patients fetched from the server, and
 * prompt panels chosen from the verification status held in Hawk. initView adds the child fragment
 * and sets up the patient adapter, and initData publishes the instance through the static fragment
 * field. onResume uses the stored status to decide whether to load data or show a prompt; only the
 * passed status triggers the server request, the empty-chat check and the conversation refresh.
 * Rows open the patient message screen, and the prompt image opens the profile completion screen.
 */
package com.ixdarix.doctorend.ui.studio;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.bean.DocclinicIndexInfo;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.patient.activity.MessageInformationActivity;
import com.ixdarix.doctorend.ui.studio.fragment.ConversationListFragment;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.TimeUtil;
import com.ixdarix.doctorend.wighet.CircleImageView;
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
 * 名称：StudioFragment)
 * 描述：工作室界面
 */
public class StudioFragment extends BaseFragment {
    public static final String TAG = "StudioFragment";

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.rv_studio)
    RecyclerView rvStudio;
    @BindView(R.id.tv_reg_num)
    TextView tvRegNum;
    @BindView(R.id.tv_register_num)
    TextView tvRegisterNum;
    @BindView(R.id.tv_picask_num)
    TextView tvPicaskNum;
    @BindView(R.id.ll_nomessage)
    LinearLayout llNomessage;

    @BindView(R.id.ll_shenheing)
    LinearLayout llShenheing;
    @BindView(R.id.ll_norenzheng)
    LinearLayout llNorenzheng;
    @BindView(R.id.iv_go_renzheng)
    ImageView ivGoRenzheng;

    /**
     * Public static handle set to the current instance in initData, so other classes can call
     * isRefresh or upateListNumber; it points at the last instance that ran initData.
     */
    public static StudioFragment fragment;
    /**
     * Child fragment shown in container; it is null until initHuihua runs, which upateListNumber
     * checks for.
     */
    private ConversationListFragment conversationListFragment;

    public boolean flagOnclick = false;
    private int reg_num;//挂号订单数量
    /**
     * Rows of the patient list. The list is created in initAdapter and refilled in place by
     * initDocclinicIndex, so it is null until initView has run.
     */
    private List<DocclinicIndexInfo.DataBean> indexList;
    private BaseRecyclerAdapter<DocclinicIndexInfo.DataBean> adapter;
    /**
     * Sent as the page parameter. It starts at 1 and no method of this class changes it, so each
     * request asks for the first page.
     */
    private int currentPage = 1;//当前页数

    @Override
    public int getLayoutId() {
        return R.layout.fragment_studio;
    }

    @Override
    public void initView() {
        initHuihua();
        initAdapter();
    }

    //初始化会话
    private void initHuihua() {
        conversationListFragment = new ConversationListFragment();
        // commit schedules the transaction instead of running it at once, so the child fragment is
        // attached on a later pass of the main thread.
        getChildFragmentManager().beginTransaction().add(R.id.container,conversationListFragment).commit();
    }

    //初始化工作室
    private void initDocclinicIndex(final boolean b) {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("did", Hawk.get("did")+"");
        map.put("page", currentPage + "");

        // The sign is computed before it is added, so it covers did and page, taken in the
        // TreeMap's sorted key order.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postDocclinicIndex(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocclinicIndexInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DocclinicIndexInfo docclinicIndexInfo) {
                        Logger.e("工作室"+docclinicIndexInfo.toString());
                        // Only code 1 updates the views. On any other code, or on an error, since
                        // onError does nothing, the counts and rows keep their previous values.
                        if(docclinicIndexInfo.getCode()==1){
                            reg_num=docclinicIndexInfo.getReg_num();
                            int picask_num = docclinicIndexInfo.getPicask_num();

                            if((reg_num+"")!=null){
                                tvRegNum.setText(""+reg_num);
                            }
                            tvPicaskNum.setText(""+picask_num);
                            // Replaces the rows by clearing first and then adding the data if
                            // present, so a null data list empties the patient list.
                            indexList.clear();
                            if (docclinicIndexInfo.getData() != null) indexList.addAll(docclinicIndexInfo.getData());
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
    //初始化会话信息，刷新数量
    public void upateListNumber(){
        if(conversationListFragment!=null){
            conversationListFragment.refresh();
        }
    }

    @Override
    public void initData() {
        fragment=this;
    }

    @Override
    public void onResume() {
        super.onResume();
        flagOnclick=true;
        // The status is read from Hawk as a String and compared with the Constant values. Passed
        // loads data and shows the chats; not-approved and any unrecognised value show the
        // verification prompt; in-review shows the review panel.
        String step = (String) Hawk.get("STATUS");
        Logger.e("工作室   onResume");
        Logger.e("工作室   STATUS" + step);
        if (step.equals(Constant.PASS_VERIFICATION_STATUS)) {
            llNorenzheng.setVisibility(View.GONE);
            llShenheing.setVisibility(View.GONE);
            // The index request only starts here and completes later, while the empty-chat check
            // and the conversation refresh run right away.
            initDocclinicIndex(true);
            isEmptyMessage();
            upateListNumber();
        } else if (step.equals(Constant.NOT_APPROVAL_STATUS)) {
            llNorenzheng.setVisibility(View.VISIBLE);
            llShenheing.setVisibility(View.GONE);
            llNomessage.setVisibility(View.GONE);
        } else if (step.equals(Constant.IN_REVIEW_STATUS)) {
            llNomessage.setVisibility(View.GONE);
            llShenheing.setVisibility(View.VISIBLE);
            llNorenzheng.setVisibility(View.GONE);
        } else {
            llNorenzheng.setVisibility(View.VISIBLE);
            llShenheing.setVisibility(View.GONE);
            llNomessage.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        indexList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<DocclinicIndexInfo.DataBean>(getActivity() ,indexList,R.layout.adapter_item_studio ) {
            @Override
            public void convert(BaseRecyclerHolder holder, DocclinicIndexInfo.DataBean dataBean , int position , boolean isScrolling) {
                holder.setText(R.id.tv_uname,dataBean.getUname());
                // registration_time arrives as a string and is parsed with Integer.parseInt, so a
                // value that is not a number throws NumberFormatException while the row is being
                // bound.
                holder.setText(R.id.tv_registration_time, TimeUtil.getInstance().getTime(Integer.parseInt(dataBean.getRegistration_time()),"yyyy-MM-dd HH:mm"));
                int sex = dataBean.getSex();
                // Sex 1 shows 男, 2 shows 女, and any other value shows a blank.
                if(sex==1){
                    holder.setText(R.id.tv_sex,"男");
                }else if(sex==2){
                    holder.setText(R.id.tv_sex,"女");
                }else{
                    holder.setText(R.id.tv_sex," ");
                }
                holder.setText(R.id.tv_age,dataBean.getAge()+"岁");

                int browse = dataBean.getBrowse();//1已浏览  0未浏览
                ImageView ivYuandian = (ImageView) holder.getView(R.id.yuandian);
                // A dot marks rows whose browse value is 0. Both branches set the visibility
                // because RecyclerView reuses row views, so a reused row must not keep the
                // previous row's dot.
                if(browse==0){
                    ivYuandian.setVisibility(View.VISIBLE);
                }else{
                    ivYuandian.setVisibility(View.GONE);
                }

                CircleImageView ivPicUrl = (CircleImageView) holder.getView(R.id.iv_pic);
                // While loading, Glide shows gray_f8, and it shows white if loading fails; the
                // row's picture path is appended to a fixed image host prefix.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray_f8)
                        .error(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(StudioFragment.this.getActivity())
                        .asBitmap()
                        .load("https://www.clinic-images.example/" + dataBean.getPic())
                        .apply(options)
                        .into(ivPicUrl);
            }
        };

        // Draws a divider_ef separator between patient rows.
        rvStudio.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_ef,0));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rvStudio.setLayoutManager(manager);
        rvStudio.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // The clicked row's picture path is saved in Hawk under the key 患者头像. Then the
                // message screen opens with uid and uname as strings, and a null uname is passed
                // as the text "null".
                DocclinicIndexInfo.DataBean dataBean = indexList.get(position);
                int uid = dataBean.getUid();
                String uname = dataBean.getUname();
                Hawk.put("患者头像",dataBean.getPic());
                //进入患者详情
                Bundle bundle = new Bundle();
                bundle.putString("uid",""+uid);
                bundle.putString("uname",""+uname);
                openActivityWithBundle(MessageInformationActivity.class,bundle);
            }
        });
    }

    @OnClick(R.id.iv_go_renzheng)
    public void onViewClicked(View view) {
        // Returns at once when OnclickUtil.isFastClick returns true, so a quick second tap does
        // not open the screen again.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //完善资料
            case R.id.iv_go_renzheng:
                startAct(PerfectInformationActivity.class);
                break;
        }
    }
    /**
     * Shows the no-message panel and hides container when the chat client reports no
     * conversations; otherwise it does the reverse.
     */
    public void isEmptyMessage(){
        boolean empty = EMClient.getInstance().chatManager().getAllConversations().isEmpty();
        if(empty){
            llNomessage.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }else{
            llNomessage.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public entry that reloads the counts and patient rows, as the passed-status path in onResume
     * does.
     */
    public void isRefresh(){
        initDocclinicIndex(true);
    }
}
