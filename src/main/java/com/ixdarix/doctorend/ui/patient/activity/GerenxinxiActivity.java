/*
 * Shows one patient's profile page for the chat id taken from the launching intent. The header
 * (photo, name, sex, age, groups, price, remark and source) is reloaded from the user data request
 * on every resume. The list of the patient's appointment and consultation records is loaded once
 * in initData into a list that the adapter reads directly. Each record row takes its time label,
 * time text and status from its business type and registration state. Taps on the bound views are
 * throttled, then forwarded with the chat id and the most recently received patient name to other
 * screens.
 */
package com.ixdarix.doctorend.ui.patient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocTitle;
import com.common.bean.UserData;
import com.common.bean.UserRecord;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;
import com.common.set.Set;
import com.common.utils.DateUtils;
import com.common.utils.EaseIdUtil;
import com.common.utils.EmptyUtils;
import com.common.utils.ListToStringUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.facade.Facade;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.SendMessageUtils;
import com.ixdarix.doctorend.util.TimeUtil;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：患者个人信息主页
 */
public class GerenxinxiActivity extends BaseActivity {
    public static String TAG="GerenxinxiActivity";
    /**
     * Read from the "chat_id" intent extra; every request and every screen opened from here uses
     * it, and it stays null if the extra is missing.
     */
    private String chat_id;
    /**
     * Set only when user data arrives, so a tap before the first response passes a null name on.
     */
    private String chat_name;
    /**
     * True when launched with "is_back"; the send-message button then finishes this screen instead
     * of opening a new message screen.
     */
    private boolean isback;
    @BindView(R.id.rv_remind)
    RecyclerView rvRemind;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_add_time)
    TextView tv_add_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.tv_source)
    TextView tv_source;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    private List<UserRecord.DataBean> list=new ArrayList<>();
    private BaseRecyclerAdapter<UserRecord.DataBean> adapter;
    private PatientModel patientModel=new PatientModel();
    /**
     * Group ids and names are filled together in one loop, so their indexes match; ids are stored
     * as strings so they can be joined for the group screen.
     */
    private List<String> list_group_id=new ArrayList<>();
    private List<String> list_group_name=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_gerenxinxi;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    @Override
    public void initData() {
        // The intent must be read before initPost runs, because the record request is sent with
        // chat_id.
        Intent intent = getIntent();
        if (intent!=null){
            chat_id = intent.getStringExtra("chat_id");
            isback=intent.getBooleanExtra("is_back",false);
        }
        // The adapter has to exist before initPost, since the record callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        initPost();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once, refreshes remark, groups and price after returning
        // from the screens that edit them.
        getUserInfo();
    }


    private void initToolbar(){
        setBackArrow();
        setTitle("患者主页");
    }

    private void initAdapter(){
        adapter = new BaseRecyclerAdapter<UserRecord.DataBean>(mActivity, list, R.layout.adapter_item_gerenxinxixiangqing) {
            @Override
            public void convert(BaseRecyclerHolder holder, UserRecord.DataBean dataBean, int position, boolean isScrolling) {
                LinearLayout ll_yysj = holder.getView(R.id.ll_yysj);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_registration_timeslot = holder.getView(R.id.tv_registration_timeslot);
                TextView tv_state = holder.getView(R.id.tv_state);
                // Business type 3 is labelled as a paid consultation, 9 as an image-reading
                // service, and any other value as an offline clinic appointment.
                holder.setText(R.id.tv_belongto,dataBean.getBusitype() == 3?"付费问诊服务":dataBean.getBusitype() == 9?"阅片服务":"预约了您的线下门诊服务");
                holder.setText(R.id.tv_real_name,dataBean.getReal_name());
                holder.setText(R.id.tv_type,dataBean.getType());
                // The default branch covers every business type other than 3 and 9, which share
                // the consultation branch below.
                switch (dataBean.getBusitype()){
                    // 线下门诊预约
                    default:
                        tv_time.setText("预约时间");
                        // Timeslot 1 is morning and 2 is afternoon; any other value, including 0,
                        // is shown as evening.
                        if (dataBean.getRegistration_timeslot() == 1){
                            // The time is treated as seconds: multiplying by 1000L does the math
                            // in long, so 1700000000 becomes 1700000000000 ms without int
                            // overflow.
                            tv_registration_timeslot.setText(DateUtils.getDayWithPattern(dataBean.getRegistration_time() * 1000L,"yyyy-MM-dd") + " 上午");
                        }else if (dataBean.getRegistration_timeslot() == 2){
                            tv_registration_timeslot.setText(DateUtils.getDayWithPattern(dataBean.getRegistration_time() * 1000L,"yyyy-MM-dd") + " 下午");
                        }else {
                            tv_registration_timeslot.setText(DateUtils.getDayWithPattern(dataBean.getRegistration_time() * 1000L,"yyyy-MM-dd") + " 晚上");
                        }
                        // States 1 and 2 show the appointment-time row and state 4 (withdrawn)
                        // hides it; any other state sets neither, so a recycled row keeps what the
                        // previous record set.
                        switch (dataBean.getRegistration_stat()){
                            case 1:
                                ll_yysj.setVisibility(View.VISIBLE);
                                tv_state.setText("未到诊");
                                break;
                            case 2:
                                ll_yysj.setVisibility(View.VISIBLE);
                                tv_state.setText("已到诊");
                                break;
                            case 4:
                                ll_yysj.setVisibility(View.GONE);
                                tv_state.setText("已退诊");
                                break;
                        }
                        break;
                    case 3:
                    case 9:
                        tv_time.setText("问诊时间");
                        // Unlike the appointment branch, the raw time value is passed to
                        // getCommonTime without scaling.
                        tv_registration_timeslot.setText(DateUtils.getCommonTime(dataBean.getRegistration_time()));
                        // State 2 (not yet received) hides the time row, while 4, 5 and 6 show it;
                        // other states leave the row as it was.
                        switch (dataBean.getRegistration_stat()){
                            case 2:
                                ll_yysj.setVisibility(View.GONE);
                                tv_state.setText("未接诊");
                                break;
                            case 4:
                                ll_yysj.setVisibility(View.VISIBLE);
                                tv_state.setText("问诊中");
                                break;
                            case 5:
                                ll_yysj.setVisibility(View.VISIBLE);
                                tv_state.setText("问诊结束");
                                break;
                            case 6:
                                ll_yysj.setVisibility(View.VISIBLE);
                                tv_state.setText("已退诊");
                                break;
                        }
                        break;
                }
            }
        };
        rvRemind.setLayoutManager(new LinearLayoutManager(mActivity));
        // Adds a divider drawn with the divider_f5f5f7 drawable between rows.
        rvRemind.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_f5f5f7,0));
        rvRemind.setAdapter(adapter);
        // Turning off nested scrolling keeps the list from scrolling on its own inside its parent.
        rvRemind.setNestedScrollingEnabled(false);
    }

    private void initPost(){
        patientModel.postUserRecord(chat_id, new CallBackUtil.GetUserRecord() {
            @Override
            public void getInfo(UserRecord userRecord) {
                // Each response replaces the whole list rather than appending to it.
                list.clear();
                list.addAll(userRecord.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String s) {

            }
        });

        new PatientModel().postDocTitle(chat_id, new CallBackUtil.GetHintInfo() {
            @Override
            public void getInfo(DocTitle docTitle) {

            }

            @Override
            public void onError(String s) {

            }
        });
    }

    private void getUserInfo(){
        patientModel.postUserData(chat_id, new CallBackUtil.GetUserData() {
            @Override
            public void getInfo(UserData userData) {
                // When SetAttributeUtils.showMessage returns true, the response is not applied to
                // the page at all.
                if (SetAttributeUtils.showMessage(mActivity,userData)){
                    return;
                }
                UserData.DataBean data = userData.getData();
                String pic=data.getPic();
                // Kept in a field because the click handlers and the cache need the name after
                // this callback returns.
                chat_name=data.getUname();
                // The returned picture path is appended to a fixed base address and shown cropped
                // to a circle.
                GlideUtils.loadCircleImage(mActivity,"https://www.clinic-portal.example/"+pic,ivPic);
                tv_name.setText(chat_name);
                String creat_time = TimeUtil.getInstance().getTime(data.getCreate_time(), "yyyy/MM/dd HH:mm");
                tv_add_time.setText("添加于："+creat_time);
                tvSex.setText(Set.setSex(data.getSex()));
                tvAge.setText(data.getAge()+"岁");
                // The cache gets the raw picture path, not the full address built above.
                UserCacheManager.save(chat_id,chat_name,pic);
                // Both lists are cleared first, so repeated resumes do not duplicate groups.
                list_group_id.clear();
                list_group_name.clear();
                List<UserData.DataBean.GroupInfoBean> group_info = data.getGroup_info();
                for (UserData.DataBean.GroupInfoBean g : group_info) {
                    list_group_id.add(""+g.getGroup_id());
                    list_group_name.add(g.getGroup_name());
                }
                // No groups shows the "ungrouped" label; otherwise the names are joined into one
                // string.
                if (list_group_name.size()==0){
                    tv_group.setText("患者分组："+"未分组");
                }else {
                    tv_group.setText("患者分组："+ ListToStringUtils.listToString(list_group_name));
                }
                // Ask type 1 means free; any other value shows ask_money followed by the yuan
                // unit.
                if (data.getAsk_type() == 1){
                    //免费
                    tv_price.setText("问诊价格：免费");
                }else {
                    tv_price.setText("问诊价格："+data.getAsk_money()+"元");
                }
                // An empty remark shows a prompt asking the doctor to add one.
                if (EmptyUtils.isEmpty(data.getRemark())){
                    tv_remark.setText("请填写备注信息标注特殊患者");
                }else {
                    tv_remark.setText(data.getRemark());
                }
                // Source 1 is a QR card, 2 and 3 are a follow by the patient, 4 is a WeChat invite
                // and 5 is an SMS invite; other values leave the previous text.
                switch (data.getStatus_du()){
                    case 1:
                        tv_source.setText("来源：二维码名片");
                        break;
                    case 2:
                    case 3:
                        tv_source.setText("来源：主动关注");
                        break;
                    case 4:
                        tv_source.setText("来源：微信邀请");
                        break;
                    case 5:
                        tv_source.setText("来源：短信邀请");
                        break;
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    @OnClick({R.id.cl_remark,R.id.iv_electronic_medical_record, R.id.tv_schedule, R.id.tv_drug_advice, R.id.tv_electronic_prescribing, R.id.tv_price, R.id.tv_group, R.id.tv_send_message})
    public void onViewClicked(View view) {
        // Clicks arriving too soon after the last one are dropped before any navigation.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_electronic_medical_record:
                ToAnotherActivity.toEMRActivity(mActivity,chat_id,chat_name, "from_patient_homepage");
                break;
            case R.id.tv_schedule:               //日程
                Facade.execute(mActivity,chat_id,chat_name,"schedule","from_patient_homepage");
                break;
            case R.id.tv_drug_advice:            //医嘱
                Facade.execute(mActivity,chat_id,chat_name,"drug_advice","from_patient_homepage");
                break;
            case R.id.tv_electronic_prescribing: //电子处方
                Facade.execute(mActivity,chat_id,chat_name,"electronic_prescribing","from_patient_homepage");
                break;
            case R.id.tv_price:                  //价格设置
                ToAnotherActivity.toInquirySetActivity(mActivity,chat_id,chat_name);
                break;
            //患者分组
            case R.id.tv_group:
                // The group screen gets the current group ids joined into one string and the id
                // that EaseIdUtil extracts from chat_id.
                ToAnotherActivity.toSetPatientGroupActivity(mActivity, ListToStringUtils.listToString(list_group_id), EaseIdUtil.getId(chat_id));
                break;
            case R.id.cl_remark:
                ToAnotherActivity.toPatientRemarkActivity(mActivity,EaseIdUtil.getId(chat_id));
                break;
            case R.id.tv_send_message:
                // When opened with is_back, closing this page returns to the screen that launched
                // it instead of stacking another message screen.
                if (isback){
                    finish();
                }else {
                    launchIntent(SendMessageUtils.toMessageActivity(chat_id,chat_name),SendAMessageActivity.class,null);
                }

                break;

        }
    }


}
