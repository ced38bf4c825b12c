/*
 * Shows one of a user's family members and lets the doctor mark five health items, each as either
 * its Zc or its Qt option, returning the choices on save. initView reads uid from the intent
 * extras and loads the members through PatientModel. It preselects and displays each member whose
 * type is 1, and only then builds the popup used to switch members. setInfo fills name, sex and
 * age and sets each item from the member's text, and the five *_type fields record the chosen
 * option. tv_save sends the name, sex, age, cid and the five texts back with result code 1.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.FamilyMember;
import com.common.model.PatientModel;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.FamilyMemberPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：患者信息界面
 */
public class HZXXActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_ggn_zc)
    TextView tvGgnZc;
    @BindView(R.id.tv_ggn_qt)
    TextView tvGgnQt;
    @BindView(R.id.et_ggn)
    EditText etGgn;
    @BindView(R.id.tv_sgn_zc)
    TextView tvSgnZc;
    @BindView(R.id.tv_sgn_qt)
    TextView tvSgnQt;
    @BindView(R.id.et_sgn)
    EditText etSgn;
    @BindView(R.id.tv_byqk_zc)
    TextView tvByqkZc;
    @BindView(R.id.tv_byqk_qt)
    TextView tvByqkQt;
    @BindView(R.id.et_byqk)
    EditText etByqk;
    @BindView(R.id.tv_gms_zc)
    TextView tvGmsZc;
    @BindView(R.id.tv_gms_qt)
    TextView tvGmsQt;
    @BindView(R.id.et_gms)
    EditText etGms;
    @BindView(R.id.tv_jwbs_zc)
    TextView tvJwbsZc;
    @BindView(R.id.tv_jwbs_qt)
    TextView tvJwbsQt;
    @BindView(R.id.et_jwbs)
    EditText etJwbs;
    @BindView(R.id.tv_gms)
    TextView tvGms;
    @BindView(R.id.tv_sgn)
    TextView tvSgn;
    @BindView(R.id.tv_byqk)
    TextView tvByqk;
    @BindView(R.id.tv_jwbs)
    TextView tvJwbs;

    /**
     * cid of the member on screen; setInfo sets it and save returns it, and it stays 0 until a
     * member is shown.
     */
    private int cid;
    /**
     * Members loaded from the server; the same list is given to the popup, and getSelected's index
     * points into it.
     */
    private List<FamilyMember.DataBean> list = new ArrayList<>();
    /**
     * Null until the member list arrives, so rl_pick_someone clicks do nothing before then.
     */
    private FamilyMemberPopup familyMemberPopup;

    /**
     * Each *_type is 0 before any choice, 1 after its Zc option and 2 after its Qt option; only 2
     * makes save return the matching EditText text.
     */
    private int ggn_type;
    private int sgn_type;
    private int byqk_type;
    private int gms_type;
    private int jwbs_type;

    /**
     * Used as the result code in setResult.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    public void initView() {
        initToolbar();
        // The launching intent must carry extras holding uid.
        String uid = getIntent().getExtras().getString("uid");
        new PatientModel().getPatientList(MapUtils.getMapWithUid(uid), new Observer<FamilyMember>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FamilyMember familyMember) {
                // A code other than 1 only shows the server message; the returned data is still
                // appended below.
                if (familyMember.getCode() != 1) {
                    ToastUtil.showShort(mActivity, familyMember.getMsg());
                }
                // Appends rather than replaces, so entries from an earlier onNext would remain in
                // list.
                list.addAll(familyMember.getData());
                //进行数据的反显
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        cid = list.get(i).getCid();
                        list.get(i).setSelected(true);
                        //进行数据展示
                        setInfo(i);
                    }
                }
                // Built after list is filled, so the popup starts with the loaded members and
                // rl_pick_someone becomes active.
                familyMemberPopup = new FamilyMemberPopup(mActivity, list, "from_patient_info");
                familyMemberPopup.setPopupGravity(Gravity.BOTTOM);
            }

            // Errors are ignored; the page then stays unfilled and the popup stays null.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hzxx;
    }

    /**
     * For each of the five items, an empty member value picks Zc and a non-empty one picks Qt with
     * the text put in the EditText. Example: an empty liver value gives ggn_type 1 with etGgn
     * hidden, while a liver value "x" gives ggn_type 2 with etGgn showing "x". An empty value does
     * not clear the EditText, but save ignores that text while the type is 1.
     */
    private void setInfo(int position) {
        FamilyMember.DataBean info = list.get(position);
        cid = list.get(position).getCid();
        SetAttributeUtils.setPatientInfo(tvName, info.getReal_name(),
                tvSex, info.getSex(),
                tvAge, info.getAge());
        if (EmptyUtils.isEmpty(info.getLiver())) {
            clearGgn();
            selectGgnZc();
        } else {
            clearGgn();
            selectGgnQt();
            etGgn.setText(info.getLiver());
        }
        if (EmptyUtils.isEmpty(info.getKidney())) {
            clearSgn();
            selectSgnZc();
        } else {
            clearSgn();
            selectSgnQt();
            etSgn.setText(info.getKidney());
        }
        if (EmptyUtils.isEmpty(info.getYun())) {
            clearByqk();
            selectByqkZc();
        } else {
            clearByqk();
            selectByqkQt();
            etByqk.setText(info.getYun());
        }
        if (EmptyUtils.isEmpty(info.getAllergy())) {
            clearGms();
            selectGmsZc();
        } else {
            clearGms();
            selectGmsQt();
            etGms.setText(info.getAllergy());
        }
        if (EmptyUtils.isEmpty(info.getAgo())) {
            clearJwbs();
            selectJwbsZc();
        } else {
            clearJwbs();
            selectJwbsQt();
            etJwbs.setText(info.getAgo());
        }
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("患者信息");
    }


    @OnClick({R.id.tv_ggn_zc, R.id.tv_ggn_qt, R.id.tv_sgn_zc, R.id.tv_sgn_qt, R.id.tv_byqk_zc, R.id.tv_byqk_qt, R.id.tv_gms_zc, R.id.tv_gms_qt, R.id.tv_jwbs_zc, R.id.tv_jwbs_qt, R.id.tv_save, R.id.rl_pick_someone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pick_someone:
                //切换患者
                if (familyMemberPopup == null) break;
                familyMemberPopup.setAlignBackground(true);
                familyMemberPopup.setAlignBackgroundGravity(Gravity.TOP);
                familyMemberPopup.showPopupWindow(view);
                break;
            // Each Zc or Qt click redraws that item's pair and sets its type, and only that item
            // changes.
            case R.id.tv_ggn_zc:
                clearGgn();
                selectGgnZc();
                break;
            case R.id.tv_ggn_qt:
                clearGgn();
                selectGgnQt();
                break;
            case R.id.tv_sgn_zc:
                clearSgn();
                selectSgnZc();
                break;
            case R.id.tv_sgn_qt:
                clearSgn();
                selectSgnQt();
                break;
            case R.id.tv_byqk_zc:
                clearByqk();
                selectByqkZc();
                break;
            case R.id.tv_byqk_qt:
                clearByqk();
                selectByqkQt();
                break;
            case R.id.tv_gms_zc:
                clearGms();
                selectGmsZc();
                break;
            case R.id.tv_gms_qt:
                clearGms();
                selectGmsQt();
                break;
            case R.id.tv_jwbs_zc:
                clearJwbs();
                selectJwbsZc();
                break;
            case R.id.tv_jwbs_qt:
                clearJwbs();
                selectJwbsQt();
                break;
            case R.id.tv_save:
                //数据回传
                Intent intent = new Intent();
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("sex", tvSex.getText().toString());
                intent.putExtra("age", tvAge.getText().toString());
                intent.putExtra("cid", cid);
                // Each item returns its EditText text only when its type is 2; types 1 and 0 both
                // send an empty string, so hidden text is never returned.
                if (ggn_type == 2) {
                    intent.putExtra("ggn", etGgn.getText().toString());
                } else {
                    intent.putExtra("ggn", "");
                }
                if (sgn_type == 2) {
                    intent.putExtra("sgn", etSgn.getText().toString());
                } else {
                    intent.putExtra("sgn", "");
                }
                if (byqk_type == 2) {
                    intent.putExtra("byqk", etByqk.getText().toString());
                } else {
                    intent.putExtra("byqk", "");
                }
                if (gms_type == 2) {
                    intent.putExtra("gms", etGms.getText().toString());
                } else {
                    intent.putExtra("gms", "");
                }
                if (jwbs_type == 2) {
                    intent.putExtra("jwbs", etJwbs.getText().toString());
                } else {
                    intent.putExtra("jwbs", "");
                }
                // The caller gets result code 1 with extras name, sex, age, cid, ggn, sgn, byqk,
                // gms and jwbs.
                setResult(REQUEST_CODE, intent);
                finish();
                break;
        }
    }

    /**
     * Draws both ggn options as unselected (col_b2 text, normal_bg) and leaves ggn_type and
     * etGgn's visibility as they were.
     */
    private void clearGgn() {
        tvGgnZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvGgnZc.setBackgroundResource(R.drawable.normal_bg);
        tvGgnQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvGgnQt.setBackgroundResource(R.drawable.normal_bg);
    }

    /**
     * Chooses Zc for ggn: ggn_type becomes 1, Zc is drawn with blue_51 and checked_bg, Qt is drawn
     * unselected, and etGgn is hidden.
     */
    private void selectGgnZc() {
        ggn_type = 1;
        tvGgnQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvGgnQt.setBackgroundResource(R.drawable.normal_bg);
        tvGgnZc.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvGgnZc.setBackgroundResource(R.drawable.checked_bg);
        etGgn.setVisibility(View.GONE);
    }

    /**
     * Chooses Qt for ggn: ggn_type becomes 2, Qt is highlighted, Zc is drawn unselected, and etGgn
     * is shown for free text.
     */
    private void selectGgnQt() {
        ggn_type = 2;
        tvGgnZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvGgnZc.setBackgroundResource(R.drawable.normal_bg);
        tvGgnQt.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvGgnQt.setBackgroundResource(R.drawable.checked_bg);
        etGgn.setVisibility(View.VISIBLE);
    }

    /**
     * Same as clearGgn, for the sgn pair.
     */
    private void clearSgn() {
        tvSgnZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvSgnZc.setBackgroundResource(R.drawable.normal_bg);
        tvSgnQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvSgnQt.setBackgroundResource(R.drawable.normal_bg);
    }

    /**
     * Same as selectGgnZc for sgn: sgn_type becomes 1 and etSgn is hidden.
     */
    private void selectSgnZc() {
        sgn_type = 1;
        tvSgnQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvSgnQt.setBackgroundResource(R.drawable.normal_bg);
        tvSgnZc.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvSgnZc.setBackgroundResource(R.drawable.checked_bg);
        etSgn.setVisibility(View.GONE);
    }

    /**
     * Same as selectGgnQt for sgn: sgn_type becomes 2 and etSgn is shown.
     */
    private void selectSgnQt() {
        sgn_type = 2;
        tvSgnZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvSgnZc.setBackgroundResource(R.drawable.normal_bg);
        tvSgnQt.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvSgnQt.setBackgroundResource(R.drawable.checked_bg);
        etSgn.setVisibility(View.VISIBLE);
    }

    /**
     * Same as clearGgn, for the byqk pair.
     */
    private void clearByqk() {
        tvByqkZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvByqkZc.setBackgroundResource(R.drawable.normal_bg);
        tvByqkQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvByqkQt.setBackgroundResource(R.drawable.normal_bg);
    }

    /**
     * byqk_type becomes 1 and etByqk is hidden.
     */
    private void selectByqkZc() {
        byqk_type = 1;
        tvByqkQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvByqkQt.setBackgroundResource(R.drawable.normal_bg);
        tvByqkZc.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvByqkZc.setBackgroundResource(R.drawable.checked_bg);
        etByqk.setVisibility(View.GONE);
    }

    /**
     * byqk_type becomes 2 and etByqk is shown.
     */
    private void selectByqkQt() {
        byqk_type = 2;
        tvByqkZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvByqkZc.setBackgroundResource(R.drawable.normal_bg);
        tvByqkQt.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvByqkQt.setBackgroundResource(R.drawable.checked_bg);
        etByqk.setVisibility(View.VISIBLE);
    }

    /**
     * Same as clearGgn, for the gms pair.
     */
    private void clearGms() {
        tvGmsZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvGmsZc.setBackgroundResource(R.drawable.normal_bg);
        tvGmsQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvGmsQt.setBackgroundResource(R.drawable.normal_bg);
    }

    /**
     * gms_type becomes 1 and etGms is hidden.
     */
    private void selectGmsZc() {
        gms_type = 1;
        tvGmsQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvGmsQt.setBackgroundResource(R.drawable.normal_bg);
        tvGmsZc.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvGmsZc.setBackgroundResource(R.drawable.checked_bg);
        etGms.setVisibility(View.GONE);
    }

    /**
     * gms_type becomes 2 and etGms is shown.
     */
    private void selectGmsQt() {
        gms_type = 2;
        tvGmsZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvGmsZc.setBackgroundResource(R.drawable.normal_bg);
        tvGmsQt.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvGmsQt.setBackgroundResource(R.drawable.checked_bg);
        etGms.setVisibility(View.VISIBLE);
    }

    /**
     * Same as clearGgn, for the jwbs pair.
     */
    private void clearJwbs() {
        tvJwbsZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvJwbsZc.setBackgroundResource(R.drawable.normal_bg);
        tvJwbsQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvJwbsQt.setBackgroundResource(R.drawable.normal_bg);
    }

    /**
     * jwbs_type becomes 1 and etJwbs is hidden.
     */
    private void selectJwbsZc() {
        jwbs_type = 1;
        tvJwbsQt.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvJwbsQt.setBackgroundResource(R.drawable.normal_bg);
        tvJwbsZc.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvJwbsZc.setBackgroundResource(R.drawable.checked_bg);
        etJwbs.setVisibility(View.GONE);
    }

    /**
     * jwbs_type becomes 2 and etJwbs is shown.
     */
    private void selectJwbsQt() {
        jwbs_type = 2;
        tvJwbsZc.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tvJwbsZc.setBackgroundResource(R.drawable.normal_bg);
        tvJwbsQt.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tvJwbsQt.setBackgroundResource(R.drawable.checked_bg);
        etJwbs.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the member at index item of list and closes the popup. setInfo also updates cid and
     * all five options. The popup must already exist, which it does once the member list has
     * loaded.
     */
    public void getSelected(int item) {
        setInfo(item);
        familyMemberPopup.dismiss();
    }
}
