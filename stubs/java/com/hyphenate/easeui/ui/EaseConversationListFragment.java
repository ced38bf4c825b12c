// Plain stand-in for the EaseUI kit (not rebuilt here): lists the logged-in user's conversations, newest first.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EaseConversationListFragment extends Fragment implements EMMessageListener {
    protected EaseConversationList conversationListView;
    private TextView loginHint;
    private EaseConversationListItemClickListener listItemClickListener;

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);

        void toAuthentication();

        void toLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        LinearLayout root = (LinearLayout) getView();
        loginHint = new TextView(root.getContext());
        loginHint.setText("聊天未登录，点击登录");
        conversationListView = new EaseConversationList(root.getContext());
        root.addView(loginHint);
        root.addView(conversationListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected void setUpView() {
        // Builds its views in code, unlike EaseUI's fragment, which inflates its own layout
        // resource.
        conversationListView.setOnItemClickListener((parent, view, position, id) -> {
            if (listItemClickListener != null) listItemClickListener.onListItemClicked(conversationListView.getItem(position));
        });
        loginHint.setOnClickListener(v -> {
            if (listItemClickListener != null) listItemClickListener.toLogin();
        });
        registerForContextMenu(conversationListView);
        refresh();
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    /**
     * Lists every conversation, unlike EaseUI, which leaves out conversations with no messages
     * before sorting them by last message time.
     */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        return list;
    }

    public void refresh() {
        if (conversationListView == null) return;
        loginHint.setVisibility(EMClient.getInstance().getCurrentUser() == null ? View.VISIBLE : View.GONE);
        conversationListView.init(loadConversationList());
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
        if (getActivity() != null) getActivity().runOnUiThread(this::refresh);
    }
}
