/*
 * Shows a paged list of invitation records, either doctor or patient invitations as chosen by the
 * "type" intent extra, and lets the user invite more people through WeChat sharing or the phone's
 * contacts. The presenter fetches pages through getRecords(page, num, type) and answers in
 * getRecordsSuccess, which fills the shared records list that the adapter displays. Each resume
 * and each pull-down calls refreshData to restart at page 1, while each pull-up advances the page.
 * The isClear and isLoad flags carry refresh state from a request to its response.
 */
package com.ixdarix.doctorend.mvp.function.invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import com.common.entity.InviteDoctorRecord;
import com.common.global.Constant;
import com.common.global.HttpUrl;
import com.common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.InviteRecordAdapter;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class InviteDoctorRecordActivity extends BaseMvpActivity<InviteDoctorRecordContracts.InviteDoctorRecordView, InviteDoctorRecordPresenter> implements InviteDoctorRecordContracts.InviteDoctorRecordView {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cl_not_invite)
    ConstraintLayout cl_not_invite;
    @BindView(R.id.tv_not_invite)
    TextView tv_not_invite;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Kept from createPresenter so the refresh and load-more listeners can request pages.
     */
    private InviteDoctorRecordPresenter inviteDoctorRecordPresenter;
    private InviteRecordAdapter adapter;
    /**
     * Compared against "invite_doctor" and "invite_patient" below; it selects the title, hint,
     * empty text and share link, and is passed on to the presenter and the adapter.
     */
    private String type;
    /**
     * page is the page number used in requests and starts at 1; num is the fixed page size of 10.
     */
    private int page = 1,num = 10;
    /**
     * isClear makes the next response drop the old rows; isLoad records whether a page has loaded
     * successfully since the last refresh.
     */
    private boolean isClear = false,isLoad = false;//是否刷新

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<InviteDoctorRecord.InviteRecord> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_doctor_record;
    }

    @Override
    public void initView() {
        // The extra must be present, because it is dereferenced without a null check here and in
        // the switch statements.
        type = getIntent().getStringExtra("type");
        setBackArrow();
        // Any value other than "invite_doctor" gets the patient title and hint.
        if (type.equals("invite_doctor")){
            setTitle("邀请医生记录");
            tv_hint.setText("选择联系人，发送邀请短信模板，\n医生注册并认证后，将给予您云医币及成长值奖励");
        }else{
            setTitle("邀请患者记录");
            tv_hint.setText("选择联系人，发送邀请短信模板，\n患者认证后给予您云医币及成长值奖励");
        }


        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new InviteRecordAdapter(mActivity, records,type);
        rv.setAdapter(adapter);


        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after page 1 the first pull-up asks
                // for page 2 with 10 rows, which are appended because isClear stays false.
                page ++;
                inviteDoctorRecordPresenter.getRecords(page,num,type);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning from the contacts screen shows fresh
        // records.
        refreshData();
    }

    @Override
    public void initData() {
        // The loading view stays until getRecordsSuccess, networkError or showError replaces it.
        loadingLayout.showLoading();
    }

    @Override
    public void networkError() {
        //设置无网络布局
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout,mActivity);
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
    public InviteDoctorRecordPresenter createPresenter() {
        // The presenter is stored in a field as well as returned, so that refreshData and the
        // listeners can reach it.
        inviteDoctorRecordPresenter = new InviteDoctorRecordPresenter(this);
        return inviteDoctorRecordPresenter;
    }

    @Override
    public void showError() {
        //设置错误布局
        SetAttributeUtils.setLoadingLayoutError(loadingLayout,mActivity);
    }



    @Override
    public void getRecordsSuccess(InviteDoctorRecord record) {
        // Clearing here rather than in refreshData keeps the old rows on screen until the new
        // first page arrives. Resetting the flag makes later load-more pages append.
        if (isClear){
            records.clear();
            isClear = false;
        }
        // Only a code of 200 adds rows; any other code leaves the list as it is.
        if (record.getCode() == 200){
            records.addAll(record.getRecords());
            adapter.notifyDataSetChanged();
            isLoad = true;
        }else{
            // The message is shown only after a successful load with rows present, so a failing
            // first page after a refresh silently falls through to the empty view.
            if (isLoad && records.size() != 0){
                ToastUtil.showShort(mActivity,record.getMsg());
            }
        }

        // An empty list after the response shows the "not invited" panel, with its text chosen by
        // type.
        if (records.size() == 0){
            cl_not_invite.setVisibility(View.VISIBLE);
            switch (type){
                case "invite_patient":
                    tv_not_invite.setText("未邀请患者");
                    break;
                case "invite_doctor":
                    tv_not_invite.setText("未邀请医生");
                    break;
            }
        }else{
            cl_not_invite.setVisibility(View.GONE);
        }

        // Both finish calls are made whichever gesture started the request, which stops whichever
        // indicator is active.
        loadingLayout.showContent();
        srl.finishRefresh();
        srl.finishLoadMore();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        InviteDoctorRecordActivityPermissionsDispatcher.onInviteContactsPermissionResult(this, requestCode, grantResults);
    }

    void openInviteContacts(){
        ToAnotherActivity.toInviteContactsActivity(mActivity,type);
    }

    /**
     * Shown before the contacts permission request. Confirming calls proceed to continue the
     * request, and cancelling abandons it.
     */
    void showContactsRationale(final PermissionRequest request){
        DialogUtil.showReturnTips(mActivity, "", "需要读取联系人权限",
                "开启权限", "不开启", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        request.proceed();
                    }

                    @Override
                    public void onCancelListenter() {
                        request.cancel();
                    }
                },false);
    }

    /**
     * Shown after the permission was denied with no further prompts. Confirming opens the system
     * app details screen so the user can grant it there; cancelling does nothing.
     */
    void showContactsPermissionDenied(){
        DialogUtil.showReturnTips(mActivity, "","您已拒绝权限，并不在询问", "开启权限",
                "不开启",new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter()  {
                        Intent intent = new Intent();
                        // The intent depends on the SDK level. Newer levels use the application
                        // details settings action with a package URI, and older ones target the
                        // settings app's installed-app screen by class name.
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
                        }
                        startActivity(intent);
                    }
                    @Override
                    public void onCancelListenter() {
                    }
                },false);
    }

    @OnClick({R.id.cl_invite_wechat, R.id.cl_invite_contacts })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_invite_wechat:
                // The share icon is decoded from resources on each click and attached as the image
                // data.
                Bitmap shareBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);
                // The title uses the stored doctor name. For "invite_patient" the link is
                // INVITE_PATIENT + did + "/1", and the same link is appended to the body text.
                shareParams.setTitle("我是" + Constant.getDoctorName() + "医生");
                switch (type){
                    case "invite_patient":
                        shareParams.setUrl(HttpUrl.INVITE_PATIENT + Constant.getDid() + "/" + 1);
                        shareParams.setText("我已经入驻了杏林汇平台，你可以通过杏林汇公众号向我咨询。点击下面链接，关注杏林汇公众号，并完成实名认证即可向我咨询" + HttpUrl.INVITE_PATIENT + Constant.getDid() + "/" + 1);
                        break;
                    case "invite_doctor":
                        shareParams.setUrl(HttpUrl.INVITE_DOCTOR + Constant.getDid() + "/" + 1);
                        shareParams.setText("我已经入驻了杏林汇平台，在这里可以高效管理患者帮助到更多人，平台奖励也很丰厚，你也快来吧。点击下方链接，下载杏林汇医生版。 " + HttpUrl.INVITE_DOCTOR + Constant.getDid() + "/" + 1);
                        break;
                }
                shareParams.setImageData(shareBmp);
                //调用分享接口
                JShareInterface.share(Wechat.Name,shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Each callback posts its toast with runOnUiThread, so the toast shows on
                        // the main thread whichever thread JShare reports on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(mActivity,"分享成功");
                            }
                        });

                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(mActivity,"分享失败");
                            }
                        });

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(mActivity,"分享取消");
                            }
                        });
                    }
                });

                break;
            case R.id.cl_invite_contacts:
                // Goes through the permissions dispatcher instead of calling openInviteContacts
                // directly, so the contacts permission is checked first and the rationale or
                // denied dialog can appear.
                InviteDoctorRecordActivityPermissionsDispatcher.openInviteContactsWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Resets paging to the first page and flags the response to replace the list instead of
     * appending. isLoad is cleared so that errors are not toasted until a page succeeds again.
     */
    private void refreshData(){
        page = 1;
        isClear = true;
        isLoad = false;
        inviteDoctorRecordPresenter.getRecords(page,num,type);
    }
}
