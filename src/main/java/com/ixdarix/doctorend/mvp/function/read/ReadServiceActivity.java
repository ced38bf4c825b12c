/*
 * Lets the user set the price for a service either by picking a recommended price from a popup
 * list or by typing a custom price, then saves that choice. initData shows the loading state and
 * asks the presenter for the current setting. getRecommendPriceSuccess fills the shared fields
 * isRecommendPrice, price, price_id and prices, builds the popup and reveals the content. The
 * radio group keeps isRecommendPrice in step with which input is visible, and tv_save sends the
 * flag, price and price_id back through the presenter. The popup exists only once that first load
 * has succeeded, so the ll_price click depends on it.
 */
package com.ixdarix.doctorend.mvp.function.read;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.entity.InquiryModify;
import com.common.utils.EmptyUtils;
import com.common.utils.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.EditTextUtils;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.PricePopup;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ReadServiceActivity extends BaseMvpActivity<ReadServiceContracts.ReadServiceView, ReadServicePresenter> implements ReadServiceContracts.ReadServiceView {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_recommend)
    RadioButton rb_recommend;
    @BindView(R.id.rb_custom)
    RadioButton rb_custom;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;

    /**
     * True while the recommended mode is selected. It is first set from the server, then changed
     * by selectRecommend and selectCustom, and at save time it decides whether price comes from
     * the list or from et.
     */
    private boolean isRecommendPrice;
    private PricePopup pricePopup;
    /**
     * Price sent on save: taken from the server, replaced by a list pick in getSelected, or parsed
     * from et in custom mode.
     */
    private int price = 0;
    /**
     * Id of the chosen list entry. It is sent on save in both modes.
     */
    private int price_id;
    /**
     * Entries shown in the popup. getSelected and the default custom-mode label index into this
     * list.
     */
    private List<InquiryModify.Price> prices = new ArrayList<>();
    private ReadServicePresenter readServicePresenter;


    @Override
    public void initView() {
        setBackArrow();
        setTitle("阅片服务");
        EditTextUtils.setEditTextFilter(et);
        setListener();
    }

    @Override
    public void initData() {
        // The loading view stays up until getRecommendPriceSuccess calls showContent.
        loadingLayout.showLoading();
        readServicePresenter.getRecommendPrice();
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

    private void setListener() {
        // This fires on user taps and also when setChecked in getRecommendPriceSuccess changes the
        // checked state, so the collapse and the mode switch run there too.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_recommend:
                    setClickCollapse();
                    selectRecommend();
                    break;
                case R.id.rb_custom:
                    setClickCollapse();
                    selectCustom();
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Collapses the app bar fully by moving its offset to minus its total scroll range; for
     * example, a 300 px range gives an offset of -300. Nothing happens unless the behavior is an
     * AppBarLayout.Behavior.
     */
    private void setClickCollapse() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) abl.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior barLayoutBehavior = (AppBarLayout.Behavior) behavior;
            barLayoutBehavior.setTopAndBottomOffset(-abl.getTotalScrollRange());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_service;
    }

    @Override
    public ReadServicePresenter createPresenter() {
        readServicePresenter = new ReadServicePresenter(this);
        return readServicePresenter;
    }

    @Override
    public void showError() {
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
    }

    @Override
    public void getRecommendPriceSuccess(InquiryModify inquiryModify) {
        isRecommendPrice = inquiryModify.isRecommendPrice();
        price_id = inquiryModify.getPrice_id();
        prices.addAll(inquiryModify.getPriceList());
        price = inquiryModify.getPrice();
        // The popup is created only here, after the list is filled, and the ll_price click handler
        // relies on it.
        pricePopup = new PricePopup(mActivity, prices, "from_read_service");
        pricePopup.setPopupGravity(Gravity.BOTTOM);
        // Closing the popup by any route restores the closed styling of the price row.
        pricePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPrice();
            }
        });
        // In recommended mode the label shows the saved price. In custom mode et gets the saved
        // price and the label shows the first list entry as a default.
        if (isRecommendPrice) {
            rb_recommend.setChecked(true);
            tv_price.setText(price + "元/次");
            selectRecommend();
        } else {
            rb_custom.setChecked(true);
            selectCustom();
            et.setText("" + price);
            tv_price.setText(prices.get(0).getPrice() + "元/次");
        }
        // Flags the entry whose id matches price_id as selected. These are the same objects that
        // addAll placed in prices, so the popup sees the flag.
        for (int i = 0; i < inquiryModify.getPriceList().size(); i++) {
            if (inquiryModify.getPriceList().get(i).getId() == price_id) {
                inquiryModify.getPriceList().get(i).setSelected(true);
            }
        }
        // Resets the offset to 0, which re-expands the app bar after the collapse triggered by
        // setChecked above.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) abl.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior barLayoutBehavior = (AppBarLayout.Behavior) behavior;
            barLayoutBehavior.setTopAndBottomOffset(0);
        }
        loadingLayout.showContent();
        cl.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);
    }

    @Override
    public void saveReadServiceSuccess(BaseBean baseBean) {
        // Codes 1 and 3 both count as success: a toast is shown and the screen closes. Any other
        // code shows the server's message and the user stays on the screen.
        if (baseBean.getCode() == 1 || baseBean.getCode() == 3) {
            ToastUtil.showShort(mActivity, "阅片服务设定已完成");
            finish();
        } else {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
        }
    }

    /**
     * Takes an index into prices, copies that entry's id and price into the fields used on save,
     * updates the label and closes the popup.
     */
    public void getSelected(int position) {
        price_id = prices.get(position).getId();
        price = prices.get(position).getPrice();
        tv_price.setText(prices.get(position).getPrice() + "元/次");
        pricePopup.dismiss();
        setPrice();
    }

    /**
     * Restores the icon and text colour that ll_price uses while the popup is closed, undoing the
     * open-state styling set in onViewClicked.
     */
    private void setPrice() {
        iv_price.setImageResource(R.drawable.icon_zkgd);
        SetAttributeUtils.setTextColor(tv_price, mActivity, R.color.black_33);
    }

    @OnClick({R.id.ll_price, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_price:
                // Collapses the bar before showing the popup anchored to the tapped row, then
                // switches the row to its open-state icon and colour.
                setClickCollapse();
                pricePopup.setAlignBackground(true);
                pricePopup.setAlignBackgroundGravity(Gravity.TOP);
                pricePopup.showPopupWindow(view);
                iv_price.setImageResource(R.drawable.icon_zk);
                SetAttributeUtils.setTextColor(tv_price, mActivity, R.color.blue_51);
                break;
            case R.id.tv_save:
                // Only custom mode requires text; in recommended mode the price already chosen
                // from the server or the list is used.
                if (!isRecommendPrice) {
                    if (EmptyUtils.isEmpty(SetAttributeUtils.getText(et))) {
                        ToastUtil.showShort(mActivity, "需填写自定义价格");
                        return;
                    }
                }
                if (!isRecommendPrice) {
                    // For example, the text "150" becomes price 150. price_id is still sent
                    // unchanged in this mode.
                    price = Integer.parseInt(SetAttributeUtils.getText(et));
                }
                readServicePresenter.saveReadService(isRecommendPrice, price, price_id);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the list row and hides et, so the mode flag always matches the visible input.
     */
    private void selectRecommend() {
        et.setVisibility(View.GONE);
        ll_price.setVisibility(View.VISIBLE);
        isRecommendPrice = true;
    }

    private void selectCustom() {
        et.setVisibility(View.VISIBLE);
        Logger.e(et.getText().toString());
        ll_price.setVisibility(View.GONE);
        isRecommendPrice = false;
    }
}
