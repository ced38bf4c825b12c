/*
 * Shows the doctor's good-at diseases as labels, lets another screen edit them, and submits the
 * edited list for review. The list arrives as one string in the "title" extra, split on
 * Constant.SEPARATOR. The change button hands a copy to AddDiseaseLabelActivity, and the edited
 * list comes back as an EventBus List<String> event handled on the main thread. Registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.DoccenterTitleInfo;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.donkingliang.labels.LabelsView;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.authentication.activity.AddDiseaseLabelActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.OnclickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 擅长疾病：查看，修改后提交审核
 */
public class DiseaseActivity extends BaseActivity {

    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.bt_change)
    Button btChange;

    /**
     * Holds the labels as opened. It is filled only in initData and not changed afterwards, so
     * onMessage compares incoming lists against this starting state.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_disease;
    }

    @Override
    public void initData() {
        String title = getIntentBundle() != null ? getIntentBundle().getString("title") : null;
        // A missing bundle or an empty or absent title leaves the list empty. A title holding two
        // entries joined by Constant.SEPARATOR yields two labels.
        if (!TextUtils.isEmpty(title)) list.addAll(Arrays.asList(title.split(Constant.SEPARATOR)));
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("擅长疾病");
        // The label provider returns each string itself as the displayed text.
        labels.setLabels(list, (label, position, data) -> data);
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.bt_change)
    public void onViewClicked() {
        if (OnclickUtil.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(AddDiseaseLabelActivity.RENZEHNGLIST, new ArrayList<>(list));
        openActivityWithBundle(AddDiseaseLabelActivity.class, bundle);
    }

    /**
     * 接收修改后的疾病标签，提交审核
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(List<String> lists) {
        // Nothing is sent when the list is unchanged, meaning the same items in the same order per
        // List.equals. An empty list is refused with a toast before any request is made.
        if (lists.equals(list)) return;
        if (lists.isEmpty()) {
            ToastUtil.showShort(mActivity, "请添加擅长疾病");
            return;
        }
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        // The edited list is joined with the same separator used to split it in initData, so the
        // submitted title has the format this screen reads.
        map.put("title", TextUtils.join(Constant.SEPARATOR, lists));
        MapUtils.putSign(map);
        ApiService.getInstance().api.postDoccenterTitle(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DoccenterTitleInfo>(mActivity, "提交中") {
                    @Override
                    public void onHandleSuccess(DoccenterTitleInfo info) {
                        if (info.getCode() == 1) {
                            ToastUtil.showShort(mActivity, "您的修改已提交，系统将在24h内完成审核");
                            finish();
                        } else {
                            ToastUtil.showShort(mActivity, info.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
