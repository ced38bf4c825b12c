// Plain stand-in for the EaseUI kit (not rebuilt here): the messages of one conversation, an input box and the extend menu.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    //extend menu labels, item id = index + 1 (3 was the location item, not offered)
    protected static final String[] MENU = {"拍照", "相册", null, "开处方", "预约排班", "开药建议", "快速开病历"};
    protected String toChatUsername;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected File cameraFile;
    protected ListView listView;
    protected EditText inputView;
    private final List<EMMessage> rows = new ArrayList<>();

    /**
     * This stub never calls onEnterToChatDetails or onSetCustomChatRowProvider, unlike EaseUI,
     * which calls them from its title bar and while setting up its message list.
     */
    public interface EaseChatFragmentHelper {
        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view, String targetId);

        void onEnterToChatDetails();

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        void onSetMessageAttributes(EMMessage message);

        void onMessageSend(String userId, String content);

        void onVoiceMessageSend(String localPath, int length, String toChatUsername);

        void onImageMessageSend(String localPath, String toChatUsername);
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = rows.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            TextView avatar = new TextView(parent.getContext());
            TextView bubble = new TextView(parent.getContext());
            avatar.setText((message.direct() == EMMessage.Direct.SEND ? "我" : EaseUserUtils.getNick(message.getFrom())) + "：");
            bubble.setText(message.getDigest());
            if (message.getFrom() != null) {  //null when sent while nobody was logged in
                avatar.setOnClickListener(v -> {
                    if (chatFragmentHelper != null) chatFragmentHelper.onAvatarClick(message.getFrom());
                });
                avatar.setOnLongClickListener(v -> {
                    if (chatFragmentHelper != null) chatFragmentHelper.onAvatarLongClick(message.getFrom());
                    return true;
                });
            }
            bubble.setOnClickListener(v -> {
                // The returned boolean is ignored here; in EaseUI a false return lets the
                // fragment's own bubble handling run.
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleClick(message);
            });
            bubble.setOnLongClickListener(v -> {
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(message);
                return true;
            });
            row.setPadding(24, 12, 24, 12);
            row.addView(avatar);
            row.addView(bubble);
            return row;
        }
    };

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only userId is read in this stub; EaseUI also reads a chatType argument, while every
        // message here keeps the default one-to-one chat type.
        if (getArguments() != null) toChatUsername = getArguments().getString("userId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(root.getContext());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout menu = new LinearLayout(root.getContext());
        for (int i = 0; i < menuSize(); i++) {
            if (MENU[i] == null) continue;
            final int itemId = i + 1;
            Button item = new Button(root.getContext());
            item.setText(MENU[i]);
            item.setOnClickListener(v -> onExtendMenuItemClick(itemId, v));
            menu.addView(item);
        }
        HorizontalScrollView menuScroll = new HorizontalScrollView(root.getContext());
        menuScroll.addView(menu);
        root.addView(menuScroll);
        LinearLayout input = new LinearLayout(root.getContext());
        inputView = new EditText(root.getContext());
        input.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(root.getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String content = inputView.getText().toString();
            if (content.trim().isEmpty()) return;
            inputView.setText("");
            send(content, false);
        });
        input.addView(send);
        root.addView(input);
        return root;
    }

    //how many of MENU's items this screen offers
    protected int menuSize() {
        return MENU.length;
    }

    private void onExtendMenuItemClick(int itemId, View view) {
        if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view, toChatUsername)) return;
        if (itemId == 1) selectPicFromCamera();
        else if (itemId == 2) selectPicFromLocal();
    }

    //whom a message typed here goes to
    protected List<String> targets() {
        return Collections.singletonList(toChatUsername);
    }

    //what the list shows
    protected List<EMMessage> messages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation == null) return Collections.emptyList();
        conversation.markAllMessagesAsRead();
        return conversation.getAllMessages();
    }

    protected void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    //content is the text, or the local path of an image
    private void send(String content, boolean image) {
        for (String id : targets()) {
            sendMessage(image ? EMMessage.createImageSendMessage(content, false, id) : EMMessage.createTxtSendMessage(content, id));
            if (chatFragmentHelper == null) continue;
            if (image) chatFragmentHelper.onImageMessageSend(content, id);
            else chatFragmentHelper.onMessageSend(id, content);
        }
        refresh();
    }

    protected void refresh() {
        rows.clear();
        rows.addAll(messages());
        adapter.notifyDataSetChanged();
        if (listView != null && !rows.isEmpty()) listView.setSelection(rows.size() - 1);
    }

    protected void selectPicFromCamera() {
        File dir = getActivity().getExternalCacheDir() != null ? getActivity().getExternalCacheDir() : getActivity().getCacheDir();
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CAMERA && cameraFile != null && cameraFile.exists()) {
            send(cameraFile.getAbsolutePath(), true);
        } else if (requestCode == REQUEST_CODE_LOCAL && data != null && data.getData() != null) {
            String path = localPath(data.getData());
            if (path != null) send(path, true);
        }
    }

    //a picked image as a local file: a file uri as is, a content uri copied to the cache
    private String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Any incoming message refreshes the list in this stub; EaseUI reacts only to messages
        // that belong to the open conversation.
        if (getActivity() != null) getActivity().runOnUiThread(this::refresh);
    }
}
