/*
 * Conversation list for the chat. When the view is built, it caches the names and avatars of
 * message senders from stored message extras. Tapping a row opens SendAMessageActivity, and a
 * context menu deletes a conversation with or without its messages. After a deletion it asks
 * StudioFragment to recheck for an empty list, reloads the list, and has MainActivity update the
 * unread count.
 */
package com.ixdarix.doctorend.ui.studio.fragment;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.common.utils.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.studio.StudioFragment;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.util.SendMessageUtils;

import java.sql.SQLException;

public class ConversationListFragment extends EaseConversationListFragment {

  @Override
  protected void initView() {
    super.initView();
    // Runs on every initView, so the cache is topped up from stored messages each time the view is
    // built.
    saveUserInfo();


  }

  @Override
  protected void setUpView() {
    super.setUpView();
    conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        EMConversation conversation = conversationListView.getItem(position);
        Logger.i(conversation.toString());
        String conversationId = conversation.conversationId();
        // Tapping a conversation whose id is the signed-in user's own only shows a toast.
        if (conversationId.equals(EMClient.getInstance().getCurrentUser())) {
          ToastUtil.showShort(getActivity(), R.string.Cant_chat_with_yourself);
        } else {
          // The nickname comes from UserCacheManager, which saveUserInfo fills from message
          // extras.
          Intent intent = SendMessageUtils.toMessageActivity(conversationId, UserCacheManager.getEaseUser(conversationId).getNickname());
          intent.setClass(getActivity(), SendAMessageActivity.class);
          startActivity(intent);
        }
      }
    });

    // Handles the base list's authentication and login requests; row taps are handled by the item
    // listener above, so onListItemClicked does nothing.
    setConversationListItemClickListener(new EaseConversationListItemClickListener() {
      @Override
      public void onListItemClicked(EMConversation conversation) {

      }

      @Override
      public void toAuthentication() {
        Intent  intent = new Intent(getActivity(), PerfectInformationActivity.class);
        startActivity(intent);
      }

      @Override
      public void toLogin() {
        ToAnotherActivity.toLoginActivity(getActivity());
      }
    });



  }




  public void saveUserInfo(){
    // Walks every message of every conversation, calling loadConversationList again on each
    // access.
    for (int i = 0; i < loadConversationList().size(); i++) {
      for (int j = 0; j < loadConversationList().get(i).getAllMessages().size(); j++) {

        String id = loadConversationList().get(i).getAllMessages().get(j).conversationId();
        // The name and avatar come from the yykName and yykIcon extras; a message without them
        // gives null values.
        String name = (String) loadConversationList().get(i).getAllMessages().get(j).ext().get("yykName");
        String icon = (String) loadConversationList().get(i).getAllMessages().get(j).ext().get("yykIcon");

        Logger.e("用户id"+id);
        Logger.e("用户名称"+name);
        Logger.e("用户头像"+icon);

        // A SQLException from the cache is printed, and the loop moves on to the next message.
        try {
          // Only received messages are cached, and only when the sender has no cache entry or an
          // expired one.
          if(loadConversationList().get(i).getAllMessages().get(j).direct() == EMMessage.Direct.RECEIVE){
            if(UserCacheManager.notExistedOrExpired(id)){
              UserCacheManager.save(id,name,icon);
            }
          }



        } catch (SQLException e) {
          e.printStackTrace();
        }
      }


    }





  }





  @Override
  public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
    getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {

    // delete_message sets the flag to true, so the messages are removed along with the
    // conversation. delete_conversation, or any other item, leaves it false.
    boolean deleteMessage = false;
    if (item.getItemId() == R.id.delete_message) {
      deleteMessage = true;
    } else if (item.getItemId() == R.id.delete_conversation) {
      deleteMessage = false;
    }
    EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
    // If there is no conversation at the pressed position, the menu event is consumed with no
    // changes.
    if (tobeDeleteCons == null) {
      return true;
    }
    if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
      // Group chats also drop their record of messages that mention the user.
      EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
    }
    try {
      // delete conversation
      EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
      if (deleteMessage) {
        // The ding-message record is cleared only when messages were deleted.
        EaseDingMessageHelper.get().delete(tobeDeleteCons);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // These updates run even if the delete threw, because the exception is only printed.
    StudioFragment.fragment.isEmptyMessage();
    refresh();
    // update unread count
    ((MainActivity) getActivity()).updateUnreadLabel();
    return true;
  }


}
