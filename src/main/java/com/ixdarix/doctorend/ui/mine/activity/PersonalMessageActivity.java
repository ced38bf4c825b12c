/*
 * Shows the signed-in doctor's profile and lets them open edit screens or replace their avatar. On
 * every onResume, initDoccenterMessage posts a signed "did" request, fills the labels, and keeps
 * name, introduction and title for onViewClicked to pass onward; review flags in the reply decide
 * which rows stay clickable. Tapping the avatar chains two dialogs into a TakePhoto camera or
 * gallery pick with crop. takeSuccess uploads the compressed file through UploadUtil, onUploadDone
 * posts the reply to handler, and handler parses it and shows the new picture. TakePhoto only
 * works because this activity forwards onCreate, onSaveInstanceState, onActivityResult and
 * permission results to it.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DoccenterMessageInfo;
import com.common.bean.DoccenterUploadInfo;
import com.common.http.ApiService;
import com.common.utils.FileUtils;
import com.common.utils.Md5Util2;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.UploadUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 个人信息界面
 */
public class PersonalMessageActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_pic_state)//图片正在审核中
            TextView tvPicState;
    @BindView(R.id.iv_picture)//图片
            ImageView ivPicture;
    @BindView(R.id.tv_truename)//昵称
            TextView tvTruename;
    @BindView(R.id.tv_status)//认证状态
            TextView tvStatus;
    @BindView(R.id.tv_htype)//类别
            TextView tvHtype;
    @BindView(R.id.tv_hname)//医院
            TextView tvHname;
    @BindView(R.id.tv_depname)//科室
            TextView tvDepname;
    @BindView(R.id.tv_gname)//荣誉
            TextView tvGname;
    @BindView(R.id.tv_introduction_state)//个人介绍审核中
            TextView tvIntroductionState;
    @BindView(R.id.tv_title_state)//技能审核中
            TextView tvTitleState;
    @BindView(R.id.rl_see_zzrz)//点我查看
            RelativeLayout rlSeeZzrz;
    @BindView(R.id.rl_see_ewmmp)//查看二维名片
            RelativeLayout rlSeeEwmmp;
    @BindView(R.id.ll_see_grjs)//个人介绍
            LinearLayout llSeeGrjs;
    @BindView(R.id.ll_see_scjb)//技能
            LinearLayout llSeeScjb;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    /**
     * Latest introduction from the profile reply; null until the first reply with code 1, and
     * passed as-is to IntroductionActivity.
     */
    private String introduction;
    /**
     * Latest true name from the profile reply, handed to the rename screen; null until a reply
     * with code 1 arrives.
     */
    private String name;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_message;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initToolbar();
        // initPickPhoto reads the takePhoto field, which onCreate builds through getTakePhoto
        // before it calls super.onCreate.
        initPickPhoto();
    }

    @Override
    public void initUpload(int code) {

    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // Wraps the upload reply in a message with what set to 1 so that handler, not the upload
        // callback, changes the views.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * 图片
     */
    Uri captureUri;
    /**
     * captureUri and cropOptions are set once in initPickPhoto and reused for every camera or
     * gallery pick, so each cropped result is written to the same cache URI.
     */
    CropOptions cropOptions;

    /**
     * Built lazily by getTakePhoto as a TakePhotoInvocationHandler proxy around TakePhotoImpl; the
     * proxy calls invoke to check permissions before a pick method runs.
     */
    private TakePhoto takePhoto;

    private void initPickPhoto() {
        // 创建拍照缓存文件
        captureUri = FileUtils.getUri();
        // configTakePhoto receives the already built takePhoto and returns the crop options that
        // both pick paths use.
        cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the labels each time the user comes back,
        // for example from the rename or introduction screens.
        initDoccenterMessage();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        setBackArrow();
        setTitle("个人信息");
    }

    /**
     * 初始化认证信息
     */
    private void initDoccenterMessage() {
        // TreeMap keeps keys sorted, so the parameter order fed to createSign is fixed; "sign" is
        // added only after signing so it is not part of its own input. Concatenating with "" turns
        // a missing did into the text "null" instead of throwing.
        Map<String, String> map = new TreeMap<>();
        map.put("did", Hawk.get("did") + "");
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService.getInstance().api.postDoccenterMessage(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new Observer<DoccenterMessageInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoccenterMessageInfo doccenterMessageInfo) {
                        Logger.e("个人信息" + doccenterMessageInfo.toString());
                        // Only code 1 changes the screen; onError and onComplete are empty, so a
                        // failed request leaves the previous values shown.
                        if (doccenterMessageInfo.getCode() == 1) {
                            DoccenterMessageInfo.DataBean mDataBean = doccenterMessageInfo.getData();
                            // Caches name and picture path under the stored userId; the
                            // concatenations turn null values into the text "null".
                            UserCacheManager.save(Hawk.get("userId") + "", mDataBean.getTrue_name() + "", mDataBean.getPicture() + "");
                            name = mDataBean.getTrue_name();
                            tvTruename.setText(mDataBean.getTrue_name());//昵称
                            tvDepname.setText(mDataBean.getDepname());//科室
                            tvGname.setText(mDataBean.getGname());//荣誉
                            tvHname.setText(mDataBean.getHname());//医院
                            tvHtype.setText(mDataBean.getHtype());//类别
                            tv_grade.setText(mDataBean.getNow_grade());
                            // The picture field is a path relative to the server base, so the full
                            // URL is base plus path; loadCircleImage shows it cropped to a circle.
                            GlideUtils.loadCircleImage(mActivity, "https://www.server.example/" + mDataBean.getPicture(), ivPicture);
                            int status = mDataBean.getStatus();
                            // Example: status 1 sets the verified text and enables the
                            // qualification row; 2 and every value other than 0 or 1 disable it
                            // with their own text; 0 disables it without touching tvStatus.
                            switch (status) {
                                case 0:
                                    rlSeeZzrz.setEnabled(false);
                                    break;
                                case 1:
                                    tvStatus.setText("已认证");
                                    rlSeeZzrz.setEnabled(true);
                                    break;
                                case 2:
                                    tvStatus.setText("未认证");
                                    rlSeeZzrz.setEnabled(false);
                                    break;
                                default:
                                    tvStatus.setText("审核中");
                                    rlSeeZzrz.setEnabled(false);
                                    break;
                            }
                            // When pic_state is 3 the review label shows and the avatar is dimmed
                            // to alpha 80 of 255 and made unclickable, so onViewClicked cannot
                            // open the photo dialog; any other value restores alpha 255 and
                            // clicks.
                            if (mDataBean.getPic_state() == 3) {
                                tvPicState.setVisibility(View.VISIBLE);
                                ivPicture.setImageAlpha((80));
                                ivPicture.setEnabled(false);

                            } else {
                                //不在审核状态可编辑
                                tvPicState.setVisibility(View.GONE);
                                ivPicture.setImageAlpha(255);
                                ivPicture.setEnabled(true);
                            }
                            int introState = mDataBean.getIntroduction_state();
                            introduction = mDataBean.getIntroduction();
                            // Introduction state 3 shows its label and disables llSeeGrjs; other
                            // values hide it and enable the row. The text itself is stored
                            // whatever the state.
                            if (introState == 3) {
                                tvIntroductionState.setVisibility(View.VISIBLE);
                                llSeeGrjs.setEnabled(false);
                            } else {
                                tvIntroductionState.setVisibility(View.GONE);
                                llSeeGrjs.setEnabled(true);
                            }

                            // Title state 3 disables the skills row in the same way.
                            if (mDataBean.getTitle_state() == 3) {
                                tvTitleState.setVisibility(View.VISIBLE);
                                llSeeScjb.setEnabled(false);
                            } else {
                                tvTitleState.setVisibility(View.GONE);
                                llSeeScjb.setEnabled(true);
                            }

                            title = mDataBean.getTitle();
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

    /**
     * Latest title from the profile reply, passed to DiseaseActivity; null before the first
     * successful load.
     */
    private String title;

    @OnClick({R.id.rl_name, R.id.rl_see_zzrz, R.id.rl_see_ewmmp, R.id.iv_picture, R.id.ll_see_grjs, R.id.ll_see_scjb})
    public void onViewClicked(View view) {
        // Drops taps that OnclickUtil.isFastClick flags as too close to an earlier one, on top of
        // the binding's own debouncing.
        if (OnclickUtil.isFastClick()) return;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_name:
                //个人信息修改姓名
                ToAnotherActivity.toModifyNameActivity(mActivity, name);
                break;
            case R.id.iv_picture:
                //图片
                showDiloagPhoto();
                break;
            case R.id.ll_see_grjs:
                //个人介绍
                bundle = new Bundle();
                bundle.putString("introduction", introduction);
                openActivityWithBundle(IntroductionActivity.class, bundle);
                break;
            case R.id.ll_see_scjb:
                bundle = new Bundle();
                bundle.putString("title", title);
                openActivityWithBundle(DiseaseActivity.class, bundle);
                //擅长疾病
                break;
            case R.id.rl_see_ewmmp:
                //二维名片铺
                String dname = Hawk.get("个人信息dname");//姓名
                String gname = Hawk.get("个人信息gname");//荣誉称号
                String hname = Hawk.get("个人信息hname");//医院
                String depname = Hawk.get("个人信息depname");//科室
                String picture = Hawk.get("个人信息picture");//图片
                String qrcode = Hawk.get("个人信息qrcode");//二维码

                bundle = new Bundle();
                bundle.putString("dname", dname);
                bundle.putString("gname", gname);
                bundle.putString("hname", hname);
                bundle.putString("depname", depname);
                bundle.putString("picture", picture);
                bundle.putString("qrcode", qrcode);
                openActivityWithBundle(TwoDimensioncodeYiActivity.class, bundle);

                break;
            case R.id.rl_see_zzrz:
                //点我查看
                openActivity(DoctorQualificationActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * 开启图片选择
     */
    private void showDiloagPhoto() {
        // The first dialog shows a sample avatar; only its confirm callback opens the
        // camera-or-gallery chooser, and both choices crop into captureUri with cropOptions.
        DialogUtil.showExamplesSinglephoto(mActivity, "医生头像示范", "正面免冠清晰照", R.drawable.img_ystxsl, R.mipmap.btn_qrxgtx, new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                    @Override
                    public void onCamera() {
                        takePhoto.onPickFromCaptureWithCrop(captureUri, cropOptions);
                    }

                    @Override
                    public void onPic() {
                        takePhoto.onPickFromGalleryWithCrop(captureUri, cropOptions);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto runs before super.onCreate so the takePhoto field exists before the base
        // class starts, and TakePhoto can restore its saved state from the bundle.
        this.getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending pick state when the activity is recreated.
        this.getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto reads the camera or gallery result here and then calls takeSuccess, takeFail
        // or takeCancel.
        this.getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /** 处理动态权限请求结果 */
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam is the call saved by invoke while waiting for permission;
        // handlePermissionsResult uses it to carry on with that pick once the user answers.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
    /** 获取TakePhoto实例 */
    public TakePhoto getTakePhoto() {
        // Created once; later calls reuse the same proxy.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Each call, including the lifecycle forwards, reapplies the options: a size limit of
        // 512000 bytes (500 × 1024) and a pixel limit of 800.
        takePhoto.onEnableCompress(new CompressConfig.Builder()
                .setMaxSize(512000)
                .setMaxPixel(800)
                .create(), true);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());
        // Uploads the compressed copy rather than the original, which relies on compression being
        // enabled in getTakePhoto.
        File file = new File(result.getImage().getCompressPath());
        UploadUtil uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadProcessListener(this);
        // Signs only did, as the profile request does; the file goes under the name "file" with
        // did and sign as extra parameters.
        Map<String, String> map = new TreeMap<>();
        map.put("did", Hawk.get("did") + "");
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        uploadUtil.uploadFile(file, "file", "https://www.server.example/mobile/doccenter/upload", map);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Only logs; the screen and avatar stay unchanged.
        Logger.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        // A cancelled pick is logged and nothing else happens.
        Logger.i(getResources().getString(R.string.msg_operation_canceled));
    }


    /**
     * Call held while a permission request is pending; set only by invoke when the check returns
     * WAIT.
     */
    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a system permission request is still open, so the call is kept for
        // onRequestPermissionsResult to resume; other results are returned without storing
        // anything.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so
     * handleMessage runs on the thread that created the activity, where the views can be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    Logger.i("响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒");
                    String obj = (String) msg.obj;
                    Logger.e("上传头像" + obj);
                    // Gson returns null for an empty reply, which the next line skips; only code 1
                    // updates the screen.
                    DoccenterUploadInfo doccenterUploadInfo = new Gson().fromJson(obj, DoccenterUploadInfo.class);
                    if (doccenterUploadInfo == null) break;
                    String data = doccenterUploadInfo.getData();
                    switch (doccenterUploadInfo.getCode()) {
                        case 1:
                            // On success the review label appears and the avatar stops taking
                            // taps, matching how initDoccenterMessage shows pic_state 3; data is
                            // the new picture path relative to the server base.
                            tvPicState.setVisibility(View.VISIBLE);
                            ivPicture.setEnabled(false);
                            GlideUtils.loadImage(mActivity, "https://www.server.example/" + data, ivPicture);
                            ToastUtil.showShort(mActivity, doccenterUploadInfo.getMsg());
                            break;
                    }
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };


}
