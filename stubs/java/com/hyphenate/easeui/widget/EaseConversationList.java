// Plain stand-in for the EaseUI kit (not rebuilt here): a list of conversations, each with its last message.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {
    private final List<EMConversation> conversations = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is only plain text (nickname, unread count and digest), unlike EaseUI's
            // conversation rows, which also show an avatar and a time.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            EMConversation conversation = conversations.get(position);
            int unread = conversation.getUnreadMsgCount();
            tv.setPadding(24, 16, 24, 16);
            tv.setText(EaseUserUtils.getNick(conversation.conversationId()) + (unread > 0 ? " (" + unread + ")" : "")
                    + "\n" + conversation.getLastMessage().getDigest());
            return tv;
        }
    };

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    public void init(List<EMConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }
}
