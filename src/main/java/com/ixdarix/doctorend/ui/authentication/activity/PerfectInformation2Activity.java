/*
 * Second step of a doctor's profile form: the user uploads an avatar photo, writes an introduction
 * and picks the diseases they treat. A camera or gallery pick is cropped by TakePhoto and uploaded
 * through UploadUtil. The upload reply is passed through a Handler so its JSON is handled on the
 * main thread, where it sets showDiloagFlag. That flag blocks a second pick and must be set before
 * the next step, which also needs the disease labels that another screen posts back through
 * EventBus. On the next step, the introduction and the comma-joined labels are saved to Hawk;
 * leaving by back arrow or back press asks the server to delete the picture.
 */
package com.ixdarix.doctorend.ui.authentication.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.DocauthDelimgInfo;
import com.common.bean.DocauthDelpicInfo;
import com.common.bean.DocauthUploadInfo;
import com.common.http.ApiService;
import com.common.utils.FileUtils;
import com.common.utils.Md5Util2;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.maning.mndialoglibrary.MProgressDialog;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.MDialogConfigUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.UploadUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the upload listener, the class receives TakePhoto results and acts as the InvokeListener
 * that checks permissions before each TakePhoto call.
 */
public class PerfectInformation2Activity extends BaseActivity implements UploadUtil.OnUploadProcessListener, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.tv_doctror_sl)
    TextView tvDoctrorSl;
    @BindView(R.id.tv_introduction)
    TextInputEditText tvIntroduction;
    @BindView(R.id.ll_scjb)
    LinearLayout llScjb;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_upate_tx)
    ImageView ivUpateTx;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_tx)
    RelativeLayout rlTx;
    @BindView(R.id.labels)
    LabelsView labels;
    /**
     * Created lazily by getTakePhoto, first from onCreate, and used by showDiloag's camera and
     * gallery callbacks.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check answered WAIT, so onRequestPermissionsResult can resume
     * the pending call.
     */
    private InvokeParam invokeParam;
    /**
     * True once an avatar upload succeeded and false again after postDocauthDelimg succeeds; it
     * blocks re-picking and gates the next step.
     */
    private boolean showDiloagFlag = false;
    /**
     * Static reference to the latest instance, assigned in initData.
     */
    public static PerfectInformation2Activity intanse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_information2;
    }

    @Override
    public void initView() {
        // Registration lets onMessage receive the selected disease list; onDestroy unregisters it.
        EventBus.getDefault().register(mActivity);
        initToolbar();
    }

    private void initToolbar() {
        // The back arrow first asks the server to delete the uploaded picture, then closes the
        // screen.
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                deletePhoto();
                finish();
            }
        });
        setTitle("填写个人介绍");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    /**
     * 接收选择的疾病信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(List<String> lists) {
        // The cast assumes the posted List is an ArrayList; the received list replaces the local
        // one, which bt_next checks and ll_scjb hands back to the label screen.
        list= (ArrayList<String>) lists;
        labels.setLabels(lists, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /**
     * 删除头像
     */
    private void postDocauthDelimg() {
        // TreeMap keeps keys sorted, so createSign sees did and type in key order; sign is
        // computed before it is itself added.
        Map<String, String> map = new TreeMap<>();
        map.put("type", "1");
        // If Hawk has no did, concatenation sends the text "null".
        map.put("did", Hawk.get("did") + "");
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postDocauthDelimg(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DocauthDelimgInfo>(mActivity, "删除照片") {
                    @Override
                    public void onHandleSuccess(DocauthDelimgInfo docauthDelimgInfo) {
                        Logger.e("删除照片" + docauthDelimgInfo.toString());
                        // Only code 1 restores the placeholder image, hides the delete icon and
                        // allows a new pick.
                        if (docauthDelimgInfo.getCode() == 1) {
                            //恢复默认头像
                            ivUpateTx.setImageResource(R.mipmap.img_sctx);
                            ivDelete.setVisibility(View.INVISIBLE);
                            showDiloagFlag = false;
                        }
                    }
                });
    }

    @Override
    public void initData() {
        intanse = this;
        Logger.d("名字_" + Hawk.get("realName") + "机构名称ID_" + Hawk.get("jgmcId") + "科室ID_" + Hawk.get("ksId") + "职称ID_" + Hawk.get("zcId"));
    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void initUpload(int fileSize) {

    }
    private ArrayList<String> list=new ArrayList<>();
    /**
     * Built in a field initializer on the main thread, so handleMessage runs there and may touch
     * views even though onUploadDone is called by UploadUtil.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the only value sent, by onUploadDone.
            if (msg.what == 1) {
                Logger.i("响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒");
                String json = (String) msg.obj;
                Gson gson = new Gson();
                DocauthUploadInfo docauthUploadInfo = gson.fromJson(json, DocauthUploadInfo.class);
                // Gson yields null for a null or empty reply; the progress dialog still has to be
                // dismissed.
                if (docauthUploadInfo == null) {
                    MProgressDialog.dismissProgress();
                    return;
                }
                //图片地址
                String pickUp = docauthUploadInfo.getData();
                MProgressDialog.dismissProgress();
                // The avatar is shown and the flag set only when imgid is empty; otherwise the
                // dialog closes and nothing changes.
                if (TextUtils.isEmpty(docauthUploadInfo.getImgid())) {
                    showDiloagFlag = true;
                    ivDelete.setVisibility(View.VISIBLE);
                    // The returned data is a relative path appended to the server base address.
                    GlideUtils.loadsLoadlowly(mActivity, "https://www.clinic.example/" + pickUp, ivUpateTx);
                    ToastUtil.showShort(mActivity, "上传成功");
                }
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.tv_doctror_sl, R.id.ll_scjb, R.id.bt_next, R.id.iv_upate_tx, R.id.iv_delete})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any case runs.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        String introduction = tvIntroduction.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_doctror_sl:
                DialogUtil.showExamplesSinglephoto(mActivity, "医生头像示范", "正面免冠清晰照", R.drawable.img_ystxsl);
                break;
                //删除头像
            case R.id.iv_delete:
                postDocauthDelimg();
                break;
                //修改头像
            case R.id.iv_upate_tx:
                // While an avatar is set, tapping it does nothing; the user must delete it first.
                if (!showDiloagFlag) {
                    showDiloag();
                }
                break;
                //添加擅长疾病
            case R.id.ll_scjb:
                Bundle bundle=new Bundle();
                // An existing selection is passed along so the label screen can start from it.
                if(list.size()!=0){
                    bundle.putStringArrayList(AddDiseaseLabelActivity.RENZEHNGLIST,list);
                    openActivityWithBundle(AddDiseaseLabelActivity.class,bundle);
                }else {
                    openActivity(AddDiseaseLabelActivity.class);
                }
                break;
                //下一步
            case R.id.bt_next:
                if (!showDiloagFlag) {
                    ToastUtil.showShort(mActivity, "请上传头像");
                    return;
                }
                if (TextUtils.isEmpty(introduction)) {
                    ToastUtil.showShort(mActivity, "请填写不少于15字的个人介绍");
                    return;
                }
                // Length is measured after trim, so 14 non-space characters are rejected and 15
                // pass.
                if (introduction.length()<15) {
                    ToastUtil.showShort(mActivity, "请输入不少于15字的个人介绍");
                    return;
                }
                // The list comes only from onMessage, so the label screen must have posted at
                // least one entry.
                if (list.size()==0) {
                    ToastUtil.showShort(mActivity, "请添加擅长疾病");
                    return;
                }
                Hawk.put("introduction",introduction);
                StringBuffer sBuffer=new StringBuffer();
                for(String label:list){
                    sBuffer.append(label+",");
                }
                // Drops the trailing comma: ["a","b"] builds "a,b," and becomes "a,b"; the size
                // check above keeps the buffer non-empty.
                String labelsText=sBuffer.substring(0,sBuffer.length()-1);
                Logger.i("标签"+labelsText);
                Hawk.put("disease",labelsText);
                openActivity(PerfectInformation3Activity.class);
                break;
        }
    }

    private void showDiloag() {
        DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
            @Override
            public void onCamera() {
                // Camera and gallery both crop into the URI from FileUtils.getUri using the same
                // options from TakePhotoHelper.
                Uri imageUri = FileUtils.getUri();
                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, true);
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
            }

            @Override
            public void onPic() {
                Uri imageUri = FileUtils.getUri();
                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, true);
                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto creates the instance here and hands it the saved state; the overrides below
        // forward lifecycle, results and permissions to it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Converts the grant result into a permission type and resumes the invokeParam saved by
        // invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means permission was just requested, so the call is held for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Binding through TakePhotoInvocationHandler with this as listener routes each
            // TakePhoto call through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 文件地址
     */
    File photoFile;

    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());
        // The compressed image is uploaded, not the original.
        photoFile = new File(result.getImage().getCompressPath());
        UploadUtil uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadProcessListener(this);
        Map<String, String> map = new TreeMap<>();
        map.put("did", Hawk.get("did") + "");
        map.put("type", "1");
        // The upload is signed over did and type in key order, like the image delete request.
        map.put("sign", Md5Util2.createSign(map));
        MProgressDialog.showProgress(mActivity, "正在上传中", MDialogConfigUtil.MDialogConfig(mActivity));
        // UploadUtil reports completion through onUploadDone, which feeds the handler.
        uploadUtil.uploadFile(photoFile, "file", "https://www.clinic.example/mobile/docauth/upload", map);
    }


    @Override
    public void takeFail(TResult result, String msg) {
        Logger.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Logger.i(getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // Only the message body is forwarded; responseCode is not passed on.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs on every back press, whether or not a photo was uploaded.
        deletePhoto();
    }

    /**
     * 删除头像
     */
    private void deletePhoto() {
        // Signed over did alone and sent to a different endpoint from postDocauthDelimg; errors
        // are ignored and only code 1 shows a toast.
        Map<String, String> map = new TreeMap<>();
        map.put("did", Hawk.get("did") + "");
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postDocauthDelpic(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new Observer<DocauthDelpicInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocauthDelpicInfo docauthDelpicInfo) {
                        Logger.e("删除头像照片" + docauthDelpicInfo.toString());
                        if (docauthDelpicInfo.getCode() == 1) {
                            ToastUtil.showShort(mActivity, "删除成功");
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
}
