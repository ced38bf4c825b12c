/*
 * Mass-message chat screen: when the chat base class reports an outgoing text, voice or image for
 * a user, the helper installed in onCreate forwards it to the server. onCreate creates a camera
 * permission helper and one UploadUtil that the voice and image callbacks share. Text is posted
 * through postDocToUser, and media goes out as a file upload. Every request starts from userMap,
 * so each one carries the same user, target and mass fields, and a sign is added after the other
 * fields.
 */
package com.ixdarix.doctorend.ui.studio.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.common.global.HttpUrl;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseMassChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.util.UploadUtil;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 群发：每条消息发给所选的每一位患者
 */
public class MassChatFragment extends EaseMassChatFragment implements UploadUtil.OnUploadProcessListener {
    private RxPermissions rxPermissions;

    /**
     * The upload callbacks are left empty, so upload progress and results are not shown anywhere.
     */
    @Override
    public void initUpload(int uploadType) {

    }

    @Override
    public void onUploadDone(int responseCode, String message) {

    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission helper is tied to the hosting activity and is reused by every camera
        // request.
        rxPermissions = new RxPermissions(getActivity());
        final UploadUtil uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadProcessListener(this);
        setChatFragmentHelper(new EaseChatFragmentHelper() {
            @Override
            public void onAvatarClick(String username) {

            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view, String targetId) {
                // Item 1 is the camera. Returning true marks it as handled here, and the photo is
                // taken only once permission is granted; a denial does nothing.
                if (itemId != 1) return false;   //相册交给 EaseChatFragment
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) selectPicFromCamera();
                });
                return true;
            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }

            @Override
            public void onSetMessageAttributes(EMMessage message) {
                // Every outgoing message gets its extension data from UserCacheManager, with null
                // passed as the second argument.
                UserCacheManager.setMsgExt(message, null);
            }

            @Override
            public void onMessageSend(String userId, String content) {
                // Text reaches the server as the fields user, target, mass and con. The reply is
                // ignored, and errors are only printed.
                Map<String, String> map = userMap(userId);
                map.put("con", content);
                map.put("sign", Md5Util2.createSign(map));
                ApiService.getInstance().api.postDocToUser(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(bean -> { }, Throwable::printStackTrace);
            }

            @Override
            public void onVoiceMessageSend(String localPath, int length, String toChatUsername) {
                // Voice files are uploaded unchanged with type "3".
                upload(new File(localPath), toChatUsername, "3");
            }

            @Override
            public void onImageMessageSend(String localPath, String toChatUsername) {
                try {
                    // Images are compressed first and sent with type "2". If compression throws,
                    // the image is not uploaded.
                    upload(new Compressor(getActivity()).compressToFile(new File(localPath)), toChatUsername, "2");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            private void upload(File file, String user, String type) {
                Map<String, String> map = userMap(user);
                map.put("type", type);
                // The sign is computed after type has been added, so the map passed to createSign
                // already holds user, target, mass and type.
                map.put("sign", Md5Util2.createSign(map));
                uploadUtil.uploadFile(file, "file", HttpUrl.BASE_URL + "mobile/docinform/sendMsg", map);
            }
        });
    }

    private Map<String, String> userMap(String userId) {
        // A TreeMap keeps its keys in sorted order, so the map handed to createSign always
        // iterates in the same order.
        Map<String, String> map = new TreeMap<>();
        map.put("user", userId);
        // The sender is "doc_" followed by the doctor id stored in Hawk under "did".
        map.put("target", "doc_" + Hawk.get("did"));
        map.put("mass", "1");   //群发，计入今日群发次数
        return map;
    }
}
