/*
 * Extends BaseBean with a list of InviteRecord rows for a multi-type list. Each row implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so an adapter can choose a layout per row
 * from getItemType.
 */
package com.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.bean.BaseBean;

import java.util.List;

public class InviteDoctorRecord extends BaseBean {

    private List<InviteRecord> records;

    public List<InviteRecord> getRecords() {
        return records;
    }

    public void setRecords(List<InviteRecord> records) {
        this.records = records;
    }

    public static class InviteRecord implements MultiItemEntity {

        /**
         * itemType is not filled from the row's data: it defaults to 0 and changes only through
         * setItemType, so any row meant for another layout must be tagged before it reaches the
         * adapter.
         */
        private int itemType;
        private String name;
        private String phone;
        private String head_portrait;
        private String invite_time;
        /**
         * status is free text kept as received; no mapping to a display value happens here.
         */
        private String status;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getInvite_time() {
            return invite_time;
        }

        public void setInvite_time(String invite_time) {
            this.invite_time = invite_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
