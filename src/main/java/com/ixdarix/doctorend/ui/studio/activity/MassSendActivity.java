/*
 * Shows a mass-chat fragment for a set of recipients passed in the launching intent, and fills a
 * header with their count and names. initData gives the intent's id and name lists to the fragment
 * before adding it, then requests a signed level record and writes the reply into the hint text.
 * Permission results are forwarded to the shared PermissionsManager.
 */
package com.ixdarix.doctorend.ui.studio.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.common.bean.DocLevelBean;
import com.common.model.DocLevelModel;
import com.common.utils.ListToStringUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.hyphenate.easeui.ui.EaseMassChatFragment;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.runtimepermissions.PermissionsManager;
import com.ixdarix.doctorend.ui.studio.fragment.MassChatFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class MassSendActivity extends BaseActivity {

    private EaseMassChatFragment massChatFragment;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_name)
    TextView tv_name;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mass_send;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    @Override
    public void initData() {
        // The fragment reads both lists from its arguments, so they are set before the transaction
        // adds it.
        massChatFragment = new MassChatFragment();
        ArrayList<String> list_id = getIntent().getStringArrayListExtra("list_id");
        ArrayList<String> list_name = getIntent().getStringArrayListExtra("list_name");
        Bundle b = new Bundle();
        b.putStringArrayList("list_id", list_id);
        b.putStringArrayList("list_name", list_name);
        massChatFragment.setArguments(b);

        getSupportFragmentManager().beginTransaction().add(R.id.ec_layout_container, massChatFragment).commit();

        // TreeMap keeps its keys sorted, so the signing input has a fixed order; the sign is
        // computed before its own entry is inserted, so only id is signed.
        Map<String, String> dataMap = new TreeMap<>();
        // Concatenating with an empty string turns a missing stored value into the text "null"
        // rather than failing here.
        dataMap.put("id", Hawk.get("did") + "");
        dataMap.put("sign", Md5Util2.createSign(dataMap));
        new DocLevelModel().getDocLevel(dataMap, new Observer<DocLevelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DocLevelBean me) {
                // A code of 1 fills the template with level, name and count in that order; any
                // other code shows the server message as a short toast.
                if (me.getCode() == 1) {
                    tv_hint.setText(String.format(getResources().getString(R.string.num),
                            me.getData().getLevel(), me.getData().getName(), me.getData().getCount()));
                } else {
                    ToastUtil.showShort(mActivity, me.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // The intent must carry list_name; the count shown is the number of names, not of ids.
        tv_num.setText(String.format(getResources().getString(R.string.num1), list_name.size()));
        tv_name.setText(ListToStringUtils.listToString(list_name));
    }

    private void initToolbar() {

        setBackArrow();
        setTitle("群发消息");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
