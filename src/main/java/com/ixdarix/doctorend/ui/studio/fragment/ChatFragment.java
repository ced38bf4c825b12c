/*
 * Chat screen for the doctor side. It hooks the chat UI's callbacks to open patient screens, start
 * taking or picking pictures, run prescribing and scheduling actions, and copy each sent text,
 * voice or image message to the app's server as a signed request. The host SendAMessageActivity
 * supplies the order number through a callback set in onAttach. That number is stamped on outgoing
 * messages and added to each server request when it is non-empty. Incoming messages that carry a
 * messageTig key or stype "101" make the host refresh its hint.
 */
package com.ixdarix.doctorend.ui.studio.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.model.CallBackUtil;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.facade.Facade;
import com.ixdarix.doctorend.facade.NotTZ;
import com.ixdarix.doctorend.facade.TZ;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.util.UploadUtil;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChatFragment extends EaseChatFragment
    implements UploadUtil.OnUploadProcessListener {
  /**
   * Set from the host in onAttach. Its send() runs after each outgoing message, and its
   * refreshHint() after certain incoming ones.
   */
  private CallBackUtil.doctorSendMessageListener listener;
  private RxPermissions rxPermissions;
  /**
   * Null until the host activity reports a number; while it is empty, requests are built without
   * it.
   */
  private String order_number;
  private boolean isRobot; //是否是机器人问诊


  @Override
  public void initUpload(int uploadType) {


  }


  @Override
  public void onUploadDone(int responseCode, String message) {

  }

  @Override
  public void onUploadProcess(int uploadSize) {

  }


  public void setDoctorSendMessageListener(CallBackUtil.doctorSendMessageListener listener) {
    this.listener = listener;
  }





  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Both casts throw ClassCastException unless the host is a SendAMessageActivity that also
    // implements doctorSendMessageListener. This also replaces any listener given earlier through
    // setDoctorSendMessageListener.
    listener = (CallBackUtil.doctorSendMessageListener) context;
    ((SendAMessageActivity) context).setNumberListener(new CallBackUtil.getNumberListener() {
      @Override
      public void getNumber(String number) {
        order_number = number;
      }
    });


  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);



    rxPermissions = new RxPermissions(getActivity());
    // One UploadUtil instance is shared by the voice and image senders below and reports its
    // progress to this fragment's upload callbacks.
    final UploadUtil uploadUtil = new UploadUtil();
    uploadUtil.setOnUploadProcessListener(this);
    setChatFragmentHelper(new EaseChatFragmentHelper() {

      /**
       * 点击头像
       *
       * @param avatarUserId  当前头像的用户id
       */
      @Override
      public void onAvatarClick(String avatarUserId) {   //如果是患者的头像  那么就打开查看档案的页面
        Logger.i(avatarUserId);

        // Only the avatar whose id matches the "userId" fragment argument opens the patient home
        // screen; any other avatar is just logged.
        if (avatarUserId.equals(getArguments().getString("userId"))) {
          ToAnotherActivity.toPatientHomeActivity(getActivity(), avatarUserId, true);
        }
      }

      @Override
      public void onAvatarLongClick(String username) {

      }

      @Override
      public boolean onMessageBubbleClick(EMMessage message) {   //消息框的点击事件
        if (EmptyUtils.isNotEmpty(message.ext().get("stype"))) {
          Logger.e("" + message.ext().get("stype"));

          // String.valueOf turns whatever is stored in ext into text, so an integer 4 and a string
          // "4" both match the branches below.
          String type = String.valueOf(message.ext().get("stype"));


          if (type.equals("4") ) {   //跳转咨询处方单
              ToAnotherActivity.toMZDetail1Activity(getActivity(),message.ext().get("ext").toString());

          } else if(type.equals("101")){
              ToAnotherActivity.toPatientInquiryActivity(getActivity(),message.ext().get("ext").toString());
          }else if(type.equals("102")){
            ToAnotherActivity.toWebActivity(getActivity(), message.ext().get("ext").toString(),"影像资料");
          }

        }

        // Returns false whichever branch ran, including for stype values not listed.
        return false;
      }

      @Override
      public void onMessageBubbleLongClick(EMMessage message) {
      }

      @Override
      public boolean onExtendMenuItemClick(int itemId, View view, String targetId) {
        switch (itemId) {
          case 1:   //拍照
            // The camera permission is requested only inside the notTz callback, and the camera
            // opens only if the user grants it; a denial does nothing.
            TZ.whetherTZ(getActivity(), new NotTZ() {
              @Override
              public void notTz() {
                rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                      @Override
                      public void accept(Boolean granted) throws Exception {
                        if (granted) {
                          selectPicFromCamera();
                        }
                      }
                    });
              }
            });

            break;
          case 2:   //相册
            TZ.whetherTZ(getActivity(), new NotTZ() {
              @Override
              public void notTz() {
                selectPicFromLocal();
              }
            });
            break;
          // Item 3 is accepted but has no action.
          case 3:
            break;
          case 4:   //开处方
            Facade.execute(getActivity(), targetId, "", "electronic_prescribing", "");
            break;
          case 5:   //预约排班
            Facade.execute(getActivity(), targetId, "", "schedule", "");
            break;
          case 6:   //开药建议
            Facade.execute(getActivity(), targetId, "", "drug_advice", "");
            break;
          case 7:   //快速开病历
            Facade.execute(getActivity(), targetId,
                getArguments().getString("chat_name"),
                "fast_pass_medical_record",
                "");
            break;
        }
        // Returns true for every item id, including ids not listed.
        return true;
      }

      @Override
      public void onEnterToChatDetails() {

      }

      @Override
      public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
      }

      //消息的发送

      @Override
      public void onSetMessageAttributes(EMMessage message) {
        //在这里设置回话的属性
        //这里面可以存放订单的号码
        for (Map.Entry<?, ?> entry : message.ext().entrySet()) {
          Logger.d("EaseChatFragmentChatFragment value : " + entry.getValue());
        }
        Logger.d("EaseChatFragmentChatFragment value : " + message.toString());
        // Each outgoing message is stamped with order_number as it is at that moment, so a number
        // the host reports later does not reach messages already sent.
        UserCacheManager.setMsgExt(message, order_number);


      }


      @Override
      public void onMessageSend(final String userId, String content) {

        //发送文本消息的接口
        TreeMap<String, String> stringStringMap = new TreeMap<>();
        Logger.i(userId);
        Logger.i("doc_" + Hawk.get("did"));
        Logger.i(content);
        stringStringMap.put("user", userId);
        // The doctor id read from Hawk gets a "doc_" prefix; for example, a stored id of 25 gives
        // the target "doc_25".
        stringStringMap.put("target", "doc_" + Hawk.get("did"));
        stringStringMap.put("con", content);
        if (EmptyUtils.isNotEmpty(order_number)) {  //如果 order_number 存在 就拼入
          MapUtils.putNumber(stringStringMap, order_number);
        }

        // The TreeMap keeps its keys sorted. The sign is computed before the "sign" key is added,
        // so it covers only user, target, con and whatever MapUtils.putNumber added.
        stringStringMap.put("sign", Md5Util2.createSign(stringStringMap));
        // Runs the request on an IO thread and delivers the result on the main thread; the
        // returned code is read but nothing acts on it.
        ApiService.getInstance().api.postDocToUser(stringStringMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new Observer<BaseBean>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(BaseBean doctor) {
                doctor.getCode();
              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onComplete() {

              }
            });

        // Called right after subscribing, so the host is told of the send without waiting for the
        // server reply.
        listener.send();

      }

      @Override
      public void onVoiceMessageSend(
          final String localPath, int length, String toChatUsername) {
        //发送音频
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user", toChatUsername);
        map.put("target", "doc_" + Hawk.get("did"));
        // Voice uploads carry type "3" and image uploads type "2"; text requests carry no type
        // field.
        map.put("type", "3");
        if (EmptyUtils.isNotEmpty(order_number)) {  //如果 order_number 存在 就拼入
          MapUtils.putNumber(map, order_number);
        }
        map.put("sign", Md5Util2.createSign(map));
        File file = new File(localPath);

        // The recording file is uploaded as the form field "file", together with the signed map.
        uploadUtil.uploadFile(file, "file", "https://www.clinic-app.example/mobile/docinform/sendMsg", map);


        listener.send();
      }

      @Override
      public void onImageMessageSend(final String localPath, String toChatUsername) {
        //发送图片

        TreeMap<String, String> map = new TreeMap<>();
        Logger.i(toChatUsername);
        Logger.i("doc_" + Hawk.get("did"));
        map.put("user", toChatUsername);
        map.put("target", "doc_" + Hawk.get("did"));
        map.put("type", "2");
        if (EmptyUtils.isNotEmpty(order_number)) {  //如果 order_number 存在 就拼入
          MapUtils.putNumber(map, order_number);
        }
        map.put("sign", Md5Util2.createSign(map));

        File file = new File(localPath);
        File compressedImageFile = null;
        try {
          // The image is compressed before upload. If compression throws IOException, nothing is
          // uploaded, but send() below still runs.
          compressedImageFile = new Compressor(getActivity()).compressToFile(file);
          uploadUtil.uploadFile(compressedImageFile, "file", "https://www.clinic-app.example/mobile/docinform/sendMsg", map);
        } catch (IOException e) {
          e.printStackTrace();
        }


        listener.send();
      }
    });
  }


  @Override
  public void onMessageReceived(List<EMMessage> messages) {
    super.onMessageReceived(messages);
    //接受到文字消息的时候
    for (EMMessage message : messages) {
      //此处可以判断一下消息的类型 提示不同的语音    比如循环 把所有的消息都进行判断
      Logger.e("收到的消息是" + message.ext().toString());

      // A message with no stype gives the string "null" here, which matches no branch.
      String type = String.valueOf(message.ext().get("stype"));

      // A message with messageTig triggers one refresh and skips the stype check, so a message
      // that also has stype "101" still refreshes only once.
      if (message.ext().containsKey("messageTig")) {
        listener.refreshHint();
        continue;
      }

      if (type.equals("101")) {
        listener.refreshHint();
      }

    }
  }


}
