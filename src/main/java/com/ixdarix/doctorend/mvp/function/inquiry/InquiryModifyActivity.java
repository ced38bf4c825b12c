/*
 * Lets the user edit the settings of a consultation: free or paid mode, a recommended or custom
 * price, and optional free day and message allowances. initView shows the loading state, reads
 * chat_id and type from the intent and wires the save action. initData asks the presenter for the
 * current settings, and getInquiryModeSuccess copies them into fields, fills the shared lists and
 * reveals the content. Taps on tabs, radio buttons, grid items and the price popup update the same
 * fields. Saving asks for confirmation and then either returns those fields to the caller when
 * type is "multi" or sends them through saveModify, which finishes in saveInquiryModify.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.entity.InquiryModify;
import com.common.global.Constant;
import com.common.utils.EmptyUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.DayNumAdapter;
import com.ixdarix.doctorend.adapter.MsgNumAdapter;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.EditTextUtils;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.SpaceItemDecoration;
import com.ixdarix.doctorend.util.DensityUtils;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.PricePopup;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class InquiryModifyActivity extends BaseMvpActivity<InquiryModifyContracts.InquiryModifyView, InquiryModifyPresenter>
        implements InquiryModifyContracts.InquiryModifyView {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.rb_recommend)
    RadioButton rb_recommend;
    @BindView(R.id.rb_custom)
    RadioButton rb_custom;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.rl_free)
    RelativeLayout rl_free;
    @BindView(R.id.rv_free_day_num)
    RecyclerView rv_free_day_num;
    @BindView(R.id.rv_free_msg_num)
    RecyclerView rv_free_msg_num;
    @BindView(R.id.tv_segment)
    TextView tv_segment;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Compared with "multi" on save to choose between returning a result and saving through the
     * presenter.
     */
    String type;
    boolean isFree;
    boolean isRecommendPrice;
    /**
     * The price value shown as price + "元/次"; a custom price typed into et overwrites it only when
     * saving.
     */
    int price = 0;
    InquiryModifyPresenter inquiryModifyPresenter;
    String chat_id;
    private PricePopup pricePopup;
    int price_id;
    /**
     * Record id from the loaded settings; it is sent back unchanged in saveModify.
     */
    int id;
    /**
     * 0 means no free-day option is chosen; otherwise it holds the getId of the checked Day item,
     * and dayNum holds its day count.
     */
    int freeDayNumId =0;
    int freeMsgNumId =0;
    int dayNum =0;
    int msgNum =0;

    private DayNumAdapter dayNumAdapter;
    private MsgNumAdapter msgNumAdapter;
    /**
     * 1 for free and 2 for paid, kept in step by selectFree and selectPay so repeated taps on the
     * already active tab are ignored.
     */
    private int inquiry_mode = 1;

    private List<InquiryModify.Day> dayList = new ArrayList<>();
    private List<InquiryModify.Msg> msgList = new ArrayList<>();
    private List<InquiryModify.Price> priceList = new ArrayList<>();
    /**
     * Settings from the last load, null until getInquiryModeSuccess runs; notModify compares the
     * current fields against it.
     */
    private InquiryModify inquiryModify = null;

    @Override
    public void initView() {
        // Content stays hidden until getInquiryModeSuccess has filled the fields, so a failed load
        // leaves only the loading layout's state visible.
        loadingLayout.showLoading();
        ll_content.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            chat_id = intent.getStringExtra("chat_id");
            type = intent.getStringExtra("type");
        }
        setBackArrow();
        setTitle(R.string.inquiry_set);
        setMainTitleRightText("保存", () -> {
            // A custom price with an empty input box stops the save with a toast before any dialog
            // appears.
            if (!isRecommendPrice&&EmptyUtils.isEmpty(SetAttributeUtils.getText(et))) {
                ToastUtil.showShort(mActivity, "需填写自定义价格");
                return;
            }
            if (!isRecommendPrice) {
                // In recommended mode price keeps the value set by the radio listener, getSelected
                // or the load.
                price = Integer.parseInt(SetAttributeUtils.getText(et));
            }
            String msg = "";
            // The warning line is set only in paid mode with neither allowance chosen; in free
            // mode msg stays empty whatever the allowances are.
            if (!isFree && (freeMsgNumId == 0 && freeDayNumId == 0)) {
                msg = "未设置免费次数";
            }
            DialogUtil.showReturnTips(mActivity, msg, "是否确认保存修改？"
                    , "保存", "取消", new DialogSureCancelListenter() {
                @Override
                public void onSureListenter() {
                    // The "multi" path makes no network call: it hands every edited value back
                    // with result code Constant.MULTI_SET and closes.
                    if(type.equals("multi")){
                        Intent intent = new Intent();
                        intent.putExtra("isFree", isFree);
                        intent.putExtra("isRecommendPrice", isRecommendPrice);
                        intent.putExtra("price", price);
                        intent.putExtra("price_id", price_id);
                        intent.putExtra("freeDayNumId",freeDayNumId);
                        intent.putExtra("dayNum",dayNum);
                        intent.putExtra("freeMsgNumId",freeMsgNumId);
                        intent.putExtra("msgNum",msgNum);
                        setResult(Constant.MULTI_SET, intent);
                        finish();
                    }else{
                        // Otherwise the presenter persists the values, and the activity closes
                        // only when saveInquiryModify is called back.
                        inquiryModifyPresenter.saveModify(id,chat_id, isFree, isRecommendPrice, price,
                                price_id,freeDayNumId,dayNum,freeMsgNumId,msgNum);
                    }
                }

                @Override
                public void onCancelListenter() {

                }
            }, true);
        });
        EditTextUtils.setEditTextFilter(et);
        // Both grids use three columns, and the decoration gets the same span count of 3 with 12dp
        // spacing.
        rv_free_day_num.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rv_free_msg_num.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rv_free_day_num.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mActivity, 12), 3));
        rv_free_msg_num.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mActivity, 12), 3));
        // The adapters hold dayList and msgList themselves, so the later addAll plus
        // notifyDataSetChanged is what fills the grids.
        dayNumAdapter = new DayNumAdapter(mActivity, R.layout.item_num, dayList);
        msgNumAdapter = new MsgNumAdapter(mActivity, R.layout.item_num, msgList);
        rv_free_day_num.setAdapter(dayNumAdapter);
        rv_free_msg_num.setAdapter(msgNumAdapter);
        setListener();
    }

    /**
     * Returns true only when mode, price type, price and both free counts equal the loaded values;
     * price_id and the option ids are not compared, and inquiryModify must already be loaded.
     */
    private boolean notModify(){
        if(isFree!=inquiryModify.isFree()){
            return false;
        }
        if(isRecommendPrice!=inquiryModify.isRecommendPrice()){
            return false;
        }
        if(price!=inquiryModify.getPrice()){
            return false;
        }
        if(dayNum!=inquiryModify.getFreeDayNum()){
            return false;
        }
        if(msgNum!=inquiryModify.getFreeMsgNum()){
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        // The load result arrives in getInquiryModeSuccess, and showError or networkError switch
        // the loading layout to an error state.
        inquiryModifyPresenter.getInquiryMode(chat_id,type);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_modify;
    }

    private void setListener() {
        // Choosing recommended resets price and price_id to the first priceList entry, so
        // priceList must not be empty at that point.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_recommend:
                    selectRecommend();
                    price = priceList.get(0).getPrice();
                    price_id = priceList.get(0).getId();
                    tv_price.setText(price + "元/次");
                    break;
                case R.id.rb_custom:
                    selectCustom();
                    break;
                default:
                    break;
            }
        });
        // The grid works as a single choice that can be cleared: tapping an unchecked item
        // unchecks all, checks it and records its id and day_num, while tapping the checked item
        // unchecks all and resets both to 0. For example, tapping an item with day_num 3 sets
        // dayNum to 3, and tapping it again sets it back to 0.
        dayNumAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!dayList.get(position).isChecked()) {
                for (InquiryModify.Day day : dayList) {
                    day.setChecked(false);
                }
                dayList.get(position).setChecked(true);
                freeDayNumId= dayList.get(position).getId();
                dayNum = dayList.get(position).getDay_num();
            } else {
                for (InquiryModify.Day day : dayList) {
                    day.setChecked(false);
                }
                freeDayNumId=0;
                dayNum = 0;
            }
            // Redraws every cell because several checked flags may have changed, then refreshes
            // the summary line.
            dayNumAdapter.notifyDataSetChanged();
            setSegment();
        });
        // Same toggle rule as the day grid, applied to freeMsgNumId and msgNum.
        msgNumAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!msgList.get(position).isChecked()) {
                for (InquiryModify.Msg msg : msgList) {
                    msg.setChecked(false);
                }
                msgList.get(position).setChecked(true);
                freeMsgNumId= msgList.get(position).getId();
                msgNum = msgList.get(position).getMsg_num();
            } else {
                for (InquiryModify.Msg msg : msgList) {
                    msg.setChecked(false);
                }
                freeMsgNumId=0;
                msgNum = 0;
            }
            msgNumAdapter.notifyDataSetChanged();
            setSegment();
        });
    }

    /**
     * Rebuilds the summary line from the chosen ids by scanning both lists; an id that matches no
     * item counts as 0. The four branches cover all zero and non-zero pairs once each. For
     * example, a freeDayNumId whose item has day_num 3 with freeMsgNumId 0 gives the day-only text
     * with 3 in blue, and 0 and 0 give the grey not-set text.
     */
    private void setSegment() {
        int msgNum = 0;
        int dayNum = 0;
        for (InquiryModify.Day day : dayList) {
            if (day.getId()==freeDayNumId) {
                dayNum = day.getDay_num();
            }
        }
        for (InquiryModify.Msg msg : msgList) {
            if (msg.getId()==freeMsgNumId) {
                msgNum = msg.getMsg_num();
            }
        }
        // The locals shadow the fields dayNum and msgNum, so this method never changes the values
        // that get saved.
        if (msgNum == 0 && dayNum != 0) {
            tv_segment.setText("患者可在" + dayNum + "天内免费发送消息");
            SetAttributeUtils.setTextColor(tv_segment, mActivity, R.color.blue_51);
        }
        if (dayNum == 0 && msgNum != 0) {
            tv_segment.setText("患者可免费发送" + msgNum + "条消息");
            SetAttributeUtils.setTextColor(tv_segment, mActivity, R.color.blue_51);
        }
        if (dayNum == 0 && msgNum == 0) {
            tv_segment.setText("未设置免费次数");
            SetAttributeUtils.setTextColor(tv_segment, mActivity, R.color.col_80);
        }
        if (dayNum != 0 && msgNum != 0) {
            tv_segment.setText("患者可在" + dayNum + "天内免费发送" + msgNum + "条消息");
            SetAttributeUtils.setTextColor(tv_segment, mActivity, R.color.blue_51);
        }
    }

    @Override
    public InquiryModifyPresenter createPresenter() {
        inquiryModifyPresenter = new InquiryModifyPresenter(this);
        return inquiryModifyPresenter;
    }

    @Override
    public void showError() {
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
    }

    @Override
    public void getInquiryModeSuccess(InquiryModify inquiryModify) {
        this.inquiryModify = inquiryModify;
        id = inquiryModify.getId();
        isFree = inquiryModify.isFree();
        isRecommendPrice = inquiryModify.isRecommendPrice();
        price_id = inquiryModify.getPrice_id();
        price = inquiryModify.getPrice();
        // The lists are filled before any radio button is checked, because checking one can fire
        // the group listener, which reads priceList.get(0); addAll appends, so a second load would
        // duplicate the entries.
        priceList.addAll(inquiryModify.getPriceList());
        dayList.addAll(inquiryModify.getDayList());
        msgList.addAll(inquiryModify.getMsgList());
        // The stored free allowances are loaded only in paid mode; in free mode they stay 0 and
        // the summary line is not set.
        if (isFree) {
            selectFree();
        } else {
            selectPay();
            dayNum = inquiryModify.getFreeDayNum();
            freeDayNumId = inquiryModify.getFreeDayNumId();
            msgNum = inquiryModify.getFreeMsgNum();
            freeMsgNumId = inquiryModify.getFreeMsgNumId();
            setSegment();
        }
        if (isRecommendPrice) {
            tv_price.setText(price + "元/次");
            rb_recommend.setChecked(true);
            // Checking rb_recommend can fire the group listener, which replaces price and price_id
            // with the first entry, so the loaded values are applied again afterwards.
            price = inquiryModify.getPrice();
            price_id = inquiryModify.getPrice_id();
            selectRecommend();
        } else {
            // In custom mode the label shows the first recommended price as the choice offered if
            // the user switches, and the input box is filled with the loaded custom price.
            tv_price.setText(priceList.get(0).getPrice() + "元/次");
            rb_custom.setChecked(true);
            selectCustom();
            et.setText(price + "");
        }
        // Flags the price entry whose id equals the loaded price_id as selected.
        for (int i = 0; i < inquiryModify.getPriceList().size(); i++) {
            if (inquiryModify.getPriceList().get(i).getId() == price_id) {
                inquiryModify.getPriceList().get(i).setSelected(true);
            }
        }
        dayNumAdapter.notifyDataSetChanged();
        msgNumAdapter.notifyDataSetChanged();
        // The popup is built only after priceList is filled; closing it by any route resets the
        // arrow icon and label color through setPrice.
        pricePopup = new PricePopup(mActivity, priceList, "from_inquiry");
        pricePopup.setPopupGravity(Gravity.BOTTOM);
        pricePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPrice();
            }
        });
        loadingLayout.showContent();
        ll_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void saveInquiryModify(BaseBean baseBean) {
        finish();
    }


    @OnClick({R.id.ll_price, R.id.tv_free, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_price:
                // Opening the popup switches the arrow icon and turns the price label blue;
                // setPrice undoes both on selection or dismissal.
                pricePopup.setAlignBackground(true);
                pricePopup.setAlignBackgroundGravity(Gravity.TOP);
                pricePopup.showPopupWindow(view);
                iv_price.setImageResource(R.drawable.icon_zk);
                SetAttributeUtils.setTextColor(tv_price,mActivity,R.color.blue_51);
                break;
            case R.id.tv_free:
                // inquiry_mode blocks a repeat tap on the free tab from running selectFree again.
                if (inquiry_mode != 1) {
                    selectFree();
                    isFree= true;
                }
                break;
            case R.id.tv_pay:
                if (inquiry_mode != 2) {
                    selectPay();
                    isFree= false;
                }
                break;
            default:break;
        }
    }

    /**
     * Only switches tab styling and which panel is visible; the free allowances and price are
     * kept.
     */
    private void selectPay() {
        tv_free.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tv_free.setBackgroundResource(R.drawable.left_not_checked);
        tv_pay.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        tv_pay.setBackgroundResource(R.drawable.right_checked);
        rl_free.setVisibility(View.GONE);
        ll_pay.setVisibility(View.VISIBLE);
        inquiry_mode = 2;
    }

    private void selectFree() {
        tv_free.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        tv_free.setBackgroundResource(R.drawable.left_checked);
        tv_pay.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tv_pay.setBackgroundResource(R.drawable.right_not_checked);
        rl_free.setVisibility(View.VISIBLE);
        ll_pay.setVisibility(View.GONE);
        inquiry_mode = 1;
    }

    /**
     * Only toggles the input box and the price row and sets the flag; the price itself is set by
     * the radio listener or the load.
     */
    private void selectRecommend() {
        et.setVisibility(View.GONE);
        ll_price.setVisibility(View.VISIBLE);
        isRecommendPrice = true;
    }

    private void selectCustom() {
        et.setVisibility(View.VISIBLE);
        ll_price.setVisibility(View.GONE);
        isRecommendPrice = false;
    }

    /**
     * Takes an index into priceList and copies that entry's id and price into the fields and
     * label; the popup's dismiss listener runs setPrice too, so styling is reset by both calls.
     */
    public void getSelected(int position) {
        price_id = priceList.get(position).getId();
        tv_price.setText(priceList.get(position).getPrice() + "元/次");
        price = priceList.get(position).getPrice();
        pricePopup.dismiss();
        setPrice();
    }

    private void setPrice() {
        iv_price.setImageResource(R.drawable.icon_zkgd);
        SetAttributeUtils.setTextColor(tv_price, mActivity, R.color.black_33);
    }
}
