/*
 * Lets the user pick phone contacts, or type in extra numbers, and sends invitations for the
 * picked numbers through InviteModel. initData fills the shared contacts list from the device, and
 * initView builds the adapter over that same list, so later changes to the list show up after a
 * notify call. Selection is kept as a separate list of phone strings, so a row's checkbox reflects
 * whether its number is in that list rather than any per-row flag. The intent's "type" extra sets
 * the title and is passed through unchanged to the invite request.
 */
package com.ixdarix.doctorend.mvp.function.invite;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.BaseBean;
import com.common.entity.InviteDoctorRecord;
import com.common.model.CallBackUtil;
import com.common.model.InviteModel;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请通讯录联系人：勾选联系人（或手动添加手机号），发送邀请短信
 */
public class InviteContactsActivity extends BaseActivity {

    private String type;
    /**
     * Backing list of the adapter; it is changed in place (loaded, then added to at the front), so
     * the adapter never needs to be rebuilt.
     */
    private List<InviteDoctorRecord.InviteRecord> contacts = new ArrayList<>();
    /**
     * Selected phone numbers, not positions; each number appears at most once because every add is
     * guarded by a contains or remove check.
     */
    private List<String> selected = new ArrayList<>();
    private BaseQuickAdapter<InviteDoctorRecord.InviteRecord, BaseViewHolder> adapter;
    private TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_contacts;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        setBackArrow();
        // Any other type, including a missing extra, gets the doctor invite title.
        setTitle("invite_patient".equals(type) ? "邀请患者" : "邀请医生");
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseQuickAdapter<InviteDoctorRecord.InviteRecord, BaseViewHolder>(R.layout.item_invite_contacts, contacts) {
            @Override
            protected void convert(BaseViewHolder helper, InviteDoctorRecord.InviteRecord item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_phone, item.getPhone());
                ((CheckBox) helper.getView(R.id.cb)).setChecked(selected.contains(item.getPhone()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String phone = contacts.get(position).getPhone();
            // Toggles the selection: List.remove(Object) returns true and drops the number when it
            // was selected; otherwise the number is added.
            if (!selected.remove(phone)) selected.add(phone);
            adapter.notifyItemChanged(position);
        });
        rv.setAdapter(adapter);
        findViewById(R.id.tv_add_phone).setOnClickListener(v -> DialogUtil.showInvitePhoneNum(mActivity, phone -> {
            // isEmptyPhone shows its own toast and returns true for a blank or invalid number, so
            // nothing is added in that case.
            if (SetAttributeUtils.isEmptyPhone(mActivity, phone)) return;
            InviteDoctorRecord.InviteRecord contact = new InviteDoctorRecord.InviteRecord();
            contact.setName("");
            contact.setPhone(phone);
            // Typed numbers go to the top with an empty name and are pre-selected; a number that
            // is already listed is still added again as a new row.
            contacts.add(0, contact);
            if (!selected.contains(phone)) selected.add(phone);
            // showContacts rather than a single insert notify, because the empty hint must be
            // hidden once the first number is added.
            showContacts();
        }));
        findViewById(R.id.bt_invite).setOnClickListener(v -> invite());
        showContacts();
    }

    //读取通讯录（在 initView 之前执行）
    @Override
    public void initData() {
        // Queries every phone entry sorted by the primary sort key, so a contact with several
        // numbers yields one row per number; column indexes 0 and 1 below follow this projection
        // order.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            // Strips every non-digit, e.g. "+86 138-0000-0000" becomes "8613800000000", which has
            // 13 digits.
            String phone = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("\\D", "");
            //去掉 +86 等前缀
            if (phone.length() > 11) phone = phone.substring(phone.length() - 11);
            // Entries with no digits at all are skipped.
            if (phone.isEmpty()) continue;
            InviteDoctorRecord.InviteRecord contact = new InviteDoctorRecord.InviteRecord();
            contact.setName(cursor.getString(0));
            contact.setPhone(phone);
            contacts.add(contact);
        }
        cursor.close();
    }

    private void showContacts() {
        // The empty hint is shown only when there are no rows at all, whether from the device or
        // typed in.
        tvEmpty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void invite() {
        // Sending needs at least one selected number.
        if (selected.isEmpty()) {
            ToastUtil.showShort(mActivity, "请选择联系人");
            return;
        }
        // The whole selected list goes in one request; the server message is toasted either way,
        // and the screen closes only on code 200.
        new InviteModel().inviteContacts(mActivity, type, selected, new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean bean) {
                ToastUtil.showShort(mActivity, bean.getMsg());
                if (bean.getCode() == 200) finish();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
