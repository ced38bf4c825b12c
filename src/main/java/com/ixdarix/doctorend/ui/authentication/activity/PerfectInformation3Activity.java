/*
 * Collects a doctor's ID number, front and back ID-card photos and up to three images in each of
 * three certificate grids, then submits the authentication. Tapping an add slot sets `type` and
 * opens a camera/gallery dialog. TakePhoto hands the cropped file to takeSuccess, which uploads it
 * with a signed map. onUploadDone passes the response to a Handler, which uses `type` to show the
 * image and store the returned imgid in Hawk. Deletes set `typeDelete` and read that stored imgid,
 * submission reads the earlier steps' values from Hawk, and leaving by the back arrow or back key
 * asks the server to delete every uploaded image for the did.
 */
package com.ixdarix.doctorend.ui.authentication.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.DocauthAuthenticationInfo;
import com.common.bean.DocauthDelallimgInfo;
import com.common.bean.DocauthDelimgInfo;
import com.common.bean.DocauthUploadInfo;
import com.common.bean.MoreGridViewItemInfo;
import com.common.http.ApiService;
import com.common.utils.FileUtils;
import com.common.utils.Md5Util2;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.maning.mndialoglibrary.MProgressDialog;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.MDialogConfigUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.MoreGridViewAdapter;
import com.ixdarix.doctorend.adapter.MoreGridViewAdapter2;
import com.ixdarix.doctorend.adapter.MoreGridViewAdapter3;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.UploadUtil;
import com.ixdarix.doctorend.util.ValidUtils;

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

/**
 * 个人资质上传
 */

public class PerfectInformation3Activity extends BaseActivity implements UploadUtil.OnUploadProcessListener, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.et_number)
    TextInputEditText etNumber;
    @BindView(R.id.iv_upate_identity)
    ImageView ivUpateIdentity;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_upate_identityf)
    ImageView ivUpateIdentityf;
    @BindView(R.id.iv_deletef)
    ImageView ivDeletef;

    /**
     * Becomes true once a front ID image upload returns a non-empty imgid. It blocks opening the
     * picker again, gates bt_next, and is reset after a successful delete; showDiloagFlagF does
     * the same for the back image.
     */
    private boolean showDiloagFlag = false;
    private boolean showDiloagFlagF = false;
    /**
     * Hawk keys that hold the imgid of each uploaded image slot; postDocauthDelimg reads them to
     * build its request, since it takes no parameters.
     */
    private String ZHENGMIAN_ID = "zhengmianId";
    private String FANMIAN_ID = "fammianId";
    private String ZHIYEZHENG_ID = "zhiyezhengId";
    private String ZIGEZHENG_ID = "zigezhengId";
    private String ZHICHENGZHENG_ID = "zhichengzhengId";
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.gridView2)
    GridView gridView2;
    @BindView(R.id.gridView3)
    GridView gridView3;
    @BindView(R.id.tv_doctror_sl)
    TextView tvDoctrorSl;
    @BindView(R.id.tv_doctror_sl2)
    TextView tvDoctrorSl2;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Each adapter renders one certificate list and reports the tapped delete position through its
     * DeleteItemListenter.
     */
    private MoreGridViewAdapter mGridViewAddImgAdapter;
    private MoreGridViewAdapter2 mGridViewAddImgAdapter2;
    private MoreGridViewAdapter3 mGridViewAddImgAdapter3;
    /**
     * Uploaded certificate images, one list per grid; the add handlers stop opening the picker
     * once a list holds 3 entries.
     */
    private List<MoreGridViewItemInfo> mPicList = new ArrayList<>();
    private List<MoreGridViewItemInfo> mPicList2 = new ArrayList<>();
    private List<MoreGridViewItemInfo> mPicList3 = new ArrayList<>();
    /**
     * Created lazily by getTakePhoto; onCreate calls that before super.onCreate so it exists
     * before any dialog uses it.
     */
    private TakePhoto takePhoto;
    /**
     * Kept from invoke when the permission check answers WAIT, so onRequestPermissionsResult can
     * resume the pending pick.
     */
    private InvokeParam invokeParam;
    /**
     * Slot the next picked photo belongs to: zhengmian, fanmian, zhiyezheng, zigezheng or
     * zhichengzheng. takeSuccess reads it to choose the upload type code, and the handler reads it
     * again when the response arrives. It is saved in the instance state because the camera can
     * cause the activity to be recreated.
     */
    private String type;
    private File photoFile;
    /**
     * Slot a delete request targets; it is read both when building the request and again when the
     * response comes back.
     */
    private String typeDelete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_information3;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        // The back arrow requests deletion of all uploaded images before finishing, so nothing
        // half-submitted stays on the server side.
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                deletePhoto();
                finish();
            }
        });
        setTitle("个人资质上传");
    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // Delete callbacks store the tapped item's imgid in Hawk under the grid's key first,
        // because postDocauthDelimg takes the id from Hawk rather than from an argument.
        mGridViewAddImgAdapter = new MoreGridViewAdapter(mActivity, mPicList, new MoreGridViewAdapter.DeleteItemListenter() {
            @Override
            public void onDeleteItemListenter(int position) {
                Hawk.put(ZHIYEZHENG_ID, mPicList.get(position).getImgid());
                typeDelete = "zhiyezheng";
                postDocauthDelimg();
            }
        });
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果是最后一个item项，那么就是添加
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 3) {
                        return;
                    } else {
                        showDiloag();
                        // Assigning type after showDiloag still works because the dialog returns
                        // at once; type is set long before the user finishes picking and
                        // takeSuccess reads it.
                        type = "zhiyezheng";
                    }
                }
            }
        });
        mGridViewAddImgAdapter2 = new MoreGridViewAdapter2(mActivity, mPicList2, new MoreGridViewAdapter2.DeleteItemListenter() {
            @Override
            public void onDeleteItemListenter(int position) {
                Hawk.put(ZIGEZHENG_ID, mPicList2.get(position).getImgid());
                typeDelete = "zigezheng";
                postDocauthDelimg();

            }
        });
        gridView2.setAdapter(mGridViewAddImgAdapter2);
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果是最后一个item项，那么就是添加
                if (position == parent.getChildCount() - 1) {
                    if (mPicList2.size() == 3) {
                        return;
                    } else {
                        showDiloag();
                        type = "zigezheng";
                    }
                }
            }
        });
        mGridViewAddImgAdapter3 = new MoreGridViewAdapter3(mActivity, mPicList3, new MoreGridViewAdapter3.DeleteItemListenter() {
            @Override
            public void onDeleteItemListenter(int position) {
                Hawk.put(ZHICHENGZHENG_ID, mPicList3.get(position).getImgid());
                typeDelete = "zhichengzheng";
                postDocauthDelimg();
            }
        });
        gridView3.setAdapter(mGridViewAddImgAdapter3);
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果是最后一个item项，那么就是添加
                if (position == parent.getChildCount() - 1) {
                    if (mPicList3.size() == 3) {
                        return;
                    } else {
                        showDiloag();
                        type = "zhichengzheng";
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_upate_identity, R.id.iv_delete, R.id.iv_upate_identityf, R.id.iv_deletef, R.id.tv_doctror_sl, R.id.tv_doctror_sl2, R.id.bt_next})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        // Read on every click, though only bt_next uses it.
        String number = etNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bt_next:
                // Checks run in a fixed order: non-empty ID, valid ID format, front image, back
                // image, then at least one certificate. An image in any single grid is enough to
                // pass the last check.
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showShort(mActivity, "请输入您的身份证号码");
                    return;
                }
                if (!ValidUtils.getInstance().isIDCard(number)) {
                    ToastUtil.showShort(mActivity, "请输入正确的身份证号码");
                    return;
                }
                if (!showDiloagFlag) {
                    ToastUtil.showShort(mActivity, "请上传身份证正面");
                    return;
                }
                if (!showDiloagFlagF) {
                    ToastUtil.showShort(mActivity, "请上传身份证反面");
                    return;
                }
                if (mPicList.size() == 0 && mPicList2.size() == 0 && mPicList3.size() == 0) {
                    ToastUtil.showShort(mActivity, "请上传相关证书");
                    return;
                }
                // Stored in Hawk because sendDocauthAuthentication builds its whole request from
                // Hawk values.
                Hawk.put("idcard", number);
                sendDocauthAuthentication();
                break;
            case R.id.iv_upate_identity:
                // The picker opens only while no front image exists; an uploaded image has to be
                // deleted first.
                if (!showDiloagFlag) {
                    type = "zhengmian";
                    showDiloag();
                }
                break;
            case R.id.iv_delete:
                // The delete icons are shown by the handler after an upload and hidden again after
                // a successful delete.
                typeDelete = "zhengmian";
                postDocauthDelimg();
                break;
            case R.id.iv_upate_identityf:
                if (!showDiloagFlagF) {
                    type = "fanmian";
                    showDiloag();
                }
                break;
            case R.id.iv_deletef:
                typeDelete = "fanmian";
                postDocauthDelimg();
                break;
            case R.id.tv_doctror_sl:
                DialogUtil.showExamplesSinglephoto(mActivity, "身份证示范", "请保证证件信息清晰可见", R.drawable.img_sfzsl);
                break;
            case R.id.tv_doctror_sl2:
                DialogUtil.showExamplesMorephoto(mActivity, "相关证书示范", "请保证证件信息清晰可见", R.drawable.img_xgzssl);
                break;
            default:
                break;
        }
    }

    /**
     * 提交认证信息
     */
    private void sendDocauthAuthentication() {
        // The TreeMap keeps keys sorted for Md5Util2.createSign. Prefixing with "" turns an absent
        // Hawk value into the text "null" rather than a null entry.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("did", "" + Hawk.get("did"));
        map.put("realname", "" + Hawk.get("realName"));
        map.put("hospital", "" + Hawk.get("jgmcId"));
        map.put("department", "" + Hawk.get("ksId"));
        map.put("grade", "" + Hawk.get("zcId"));
        map.put("introduction", "" + Hawk.get("introduction"));
        map.put("disease", "" + Hawk.get("disease"));
        map.put("idcard", "" + Hawk.get("idcard"));
        // The sign is computed over the other entries and added last, so it never feeds into its
        // own input.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postDocauthAuthentication(map).compose(BaseTransformer.<DocauthAuthenticationInfo>transformer(bindToLifecycle())).subscribe(new Observer<DocauthAuthenticationInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DocauthAuthenticationInfo docauthAuthenticationInfo) {
                Logger.e("认证信息" + docauthAuthenticationInfo.toString());
                // A code of 1 means success. STATUS is set to "3" in Hawk, and the dialog's
                // callback finishes the two earlier steps through their static intanse references,
                // then this activity.
                if (docauthAuthenticationInfo.getCode() == 1) {
                    Hawk.put("STATUS", "3");
                    DialogUtil.showAuthentication(mActivity, new ToolbarListenter() {
                        @Override
                        public void onClickListenter() {
                            PerfectInformationActivity.intanse.finish();
                            PerfectInformation2Activity.intanse.finish();
                            finish();
                        }
                    });
                } else {
                    ToastUtil.showShort(mActivity, docauthAuthenticationInfo.getMsg());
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
     * 图片删除
     */
    private void postDocauthDelimg() {
        Map<String, String> map = new TreeMap<String, String>();
        // Maps typeDelete to the server's type code, 2 to 6, matching the codes used in
        // takeSuccess. Under the "did" key it sends the stored image id for that slot. An
        // unmatched value leaves only the sign in the map.
        switch (typeDelete) {
            case "zhengmian":
                map.put("type", "2");
                map.put("did", "" + Hawk.get(ZHENGMIAN_ID));
                break;
            case "fanmian":
                map.put("type", "3");
                map.put("did", "" + Hawk.get(FANMIAN_ID));
                break;
            case "zhiyezheng":
                map.put("type", "4");
                map.put("did", "" + Hawk.get(ZHIYEZHENG_ID));
                break;
            case "zigezheng":
                map.put("type", "5");
                map.put("did", "" + Hawk.get(ZIGEZHENG_ID));
                break;
            case "zhichengzheng":
                map.put("type", "6");
                map.put("did", "" + Hawk.get(ZHICHENGZHENG_ID));
                break;
            default:
                break;
        }
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postDocauthDelimg(map).compose(BaseTransformer.<DocauthDelimgInfo>transformer(bindToLifecycle())).subscribe(new Observer<DocauthDelimgInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DocauthDelimgInfo docauthDelimgInfo) {
                Logger.e("删除照片" + docauthDelimgInfo.toString());
                if (docauthDelimgInfo.getCode() == 1) {
                    ToastUtil.showShort(mActivity, "删除成功");
                    // typeDelete is read again here, so it is assumed unchanged while the request
                    // is in flight. ID slots get their placeholder back and their flag cleared;
                    // grid slots only drop their Hawk key.
                    switch (typeDelete) {
                        case "zhengmian":
                            ivUpateIdentity.setImageResource(R.mipmap.img_sctx);
                            ivDelete.setVisibility(View.INVISIBLE);
                            showDiloagFlag = false;
                            break;
                        case "fanmian":
                            ivUpateIdentityf.setImageResource(R.mipmap.img_sctx);
                            ivDeletef.setVisibility(View.INVISIBLE);
                            showDiloagFlagF = false;
                            break;
                        case "zhiyezheng":
                            Hawk.delete(ZHIYEZHENG_ID);
                            break;
                        case "zigezheng":
                            Hawk.delete(ZIGEZHENG_ID);
                            break;
                        case "zhichengzheng":
                            Hawk.delete(ZHICHENGZHENG_ID);
                            break;
                        default:
                            break;
                    }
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
     * Both choices build a fresh output Uri and crop options through TakePhotoHelper. The result
     * arrives later through takeSuccess, takeFail or takeCancel.
     */
    private void showDiloag() {
        DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
            @Override
            public void onCamera() {
                Uri imageUri = FileUtils.getUri();
                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, false);
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
            }

            @Override
            public void onPic() {
                Uri imageUri = FileUtils.getUri();
                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, false);
                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //以下代码为拍照的
        getTakePhoto().onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
        super.onCreate(savedInstanceState);
    }


    /* 在onSaveInstanceState中保存TakePhoto的状态 */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's pending state together with type so that onCreate can restore both.
        getTakePhoto().onSaveInstanceState(outState);
        outState.putString("type", type);
        super.onSaveInstanceState(outState);
    }

    /* 在onActivityResult中将图片的处理交给TakePhoto处理 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results must pass through TakePhoto, or takeSuccess would never be
        // called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    /* 获取访问权限的返回结果 */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The result is classified by PermissionManager, which then retries the call held in
        // invokeParam.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理动态权限的结果
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /* 获取TakePhoto实例 */
    public TakePhoto getTakePhoto() {
        // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler bound to this activity, so
        // permission-sensitive calls go through invoke first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    public void takeSuccess(TResult result) {
        // The upload sends the compressed file. The map carries did plus a type code chosen from
        // type, such as zigezheng to "5", and is signed the same way as the other requests. The
        // progress dialog shown here is dismissed in the handler.
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());
        photoFile = new File(result.getImage().getCompressPath());
        //把路径传给网络请求
        UploadUtil uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
        Map<String, String> map = new TreeMap<String, String>();
        map.put("did", "" + Hawk.get("did"));
        switch (type) {
            case "zhengmian":
                map.put("type", "2");
                break;
            case "fanmian":
                map.put("type", "3");
                break;
            case "zhiyezheng":
                map.put("type", "4");
                break;
            case "zigezheng":
                map.put("type", "5");
                break;
            case "zhichengzheng":
                map.put("type", "6");
                break;
            default:
                break;
        }
        map.put("sign", Md5Util2.createSign(map));
        MProgressDialog.showProgress(mActivity, "正在上传中", MDialogConfigUtil.MDialogConfig(mActivity));
        // The image is posted as the multipart field "file", along with the signed form fields.
        uploadUtil.uploadFile(photoFile, "file", "https://www.health-portal.example/mobile/docauth/upload", map);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Logger.i("操作被取消");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks whether the permission needed by the requested TakePhoto method is granted. On
        // WAIT, the parameters are kept for resumption once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void initUpload(int total) {

    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    /**
     * 上传图片响应
     *
     * @param responseCode
     * @param message      可以是上传完成后得到的返回消息
     */
    @Override
    public void onUploadDone(int responseCode, String message) {
        // The response text is posted to the handler with what 1, so the UI updates run on the
        // looper the handler was created on.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = message;
        handler.sendMessage(msg);

    }

    //添加到item中去
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Logger.i("响应码：" + msg.arg1 + "\n" + "响应信息：" + msg.obj + "\n" + "耗时：" + UploadUtil.getRequestTime() + "秒");
                String objStr = (String) msg.obj;
                // The progress dialog is dismissed before parsing, so it closes even when the
                // upload gives no imgid.
                MProgressDialog.dismissProgress();
                DocauthUploadInfo docauthUploadInfo = new Gson().fromJson(objStr, DocauthUploadInfo.class);
                // Gson returns null for empty input, which ends handling without a toast.
                if (docauthUploadInfo == null) return;
                String data = docauthUploadInfo.getData();
                String imgid = docauthUploadInfo.getImgid();
                // A non-empty imgid is the success test. The returned data is a relative path, and
                // ID slots load it appended to the site base address.
                if (!TextUtils.isEmpty(imgid)) {
                    switch (type) {
                        case "zhengmian":
                            GlideUtils.loadsLoadlowly(mActivity, "https://www.health-portal.example/" + data, ivUpateIdentity);
                            showDiloagFlag = true;
                            ivDelete.setVisibility(View.VISIBLE);
                            // The imgid is stored so that the matching delete button can remove
                            // this image later.
                            Hawk.put(ZHENGMIAN_ID, imgid);
                            break;
                        case "fanmian":
                            GlideUtils.loadsLoadlowly(mActivity, "https://www.health-portal.example/" + data, ivUpateIdentityf);
                            showDiloagFlagF = true;
                            ivDeletef.setVisibility(View.VISIBLE);
                            Hawk.put(FANMIAN_ID, imgid);
                            break;
                        case "zhiyezheng":
                            // Each grid entry keeps its path, a label and the imgid that its
                            // delete callback later puts into Hawk.
                            mPicList.add(new MoreGridViewItemInfo(data, "执业证", imgid));
                            mGridViewAddImgAdapter.notifyDataSetChanged();
                            break;
                        case "zigezheng":
                            mPicList2.add(new MoreGridViewItemInfo(data, "资格证", imgid));
                            mGridViewAddImgAdapter2.notifyDataSetChanged();
                            break;
                        case "zhichengzheng":
                            mPicList3.add(new MoreGridViewItemInfo(data, "职称证", imgid));
                            mGridViewAddImgAdapter3.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                    ToastUtil.showShort(mActivity, "上传成功");
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onBackPressed() {
        // Finishing comes first, then the delete-all request goes out for the did.
        super.onBackPressed();
        deletePhoto();
    }

    private void deletePhoto() {
        // Signed with the did alone. The response is only logged; errors go to BaseObserver.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("did", "" + Hawk.get("did"));
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postDocauthDelallimg(map).compose(BaseTransformer.<DocauthDelallimgInfo>transformer(bindToLifecycle())).subscribe(new BaseObserver<DocauthDelallimgInfo>(mActivity) {
            @Override
            public void onHandleSuccess(DocauthDelallimgInfo docauthDelallimgInfo) {
                Logger.e("删除资质照片" + docauthDelallimgInfo.toString());
                docauthDelallimgInfo.getCode();
            }
        });
    }
}
