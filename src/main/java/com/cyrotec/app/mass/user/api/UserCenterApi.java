/*
 * Declares the request and response pairs for the contact endpoints. Each request carries its POST
 * path in @Post, names its response type through YmtRequest's type parameter, and holds its
 * parameters as public fields. Paging uses pageno and pagesize counted from 1. Customer ids are
 * numbers in some requests and strings in others. Uploading system contacts declares the download
 * page's response type, so its answer has the same fields.
 */
package com.cyrotec.app.mass.user.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.user.apiEntity.PhoneBookUserEntity;
import com.cyrotec.app.mass.user.apiEntity.SysContacts;
import com.cyrotec.app.mass.user.apiEntity.YmtContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone book (my contacts on the market), aliases and the daily recommended users.
 */
public class UserCenterApi {
    /** Statuses of a contact download. */
    public static final int DOWNLOAD_SUCCESS = 0;
    public static final int DOWNLOAD_FAIL = 1;

    /** A page of my contacts, pages counted from 1. */
    @Post("user_center/contacts/download.json")
    public static class DownloadYmtContactRequest extends YmtRequest<DownloadYmtContactResponse> {
        /**
         * Counted from 1: with pagesize 50, pageno 3 asks for contacts 101 to 150.
         */
        public int pageno;
        public int pagesize;

        public DownloadYmtContactRequest(int pageno, int pagesize) {
            this.pageno = pageno;
            this.pagesize = pagesize;
        }
    }

    public static class DownloadYmtContactResponse extends YmtResponse {
        /**
         * Both this response and UpdateYmtContactResponse return contacts as YmtContacts in
         * ymt_contacts.
         */
        public List<YmtContacts> ymt_contacts;
        public int pageno;
        public int view_count;
        public int isend;
    }

    /** The current state of the given contacts. */
    @Post("user_center/contacts/update.json")
    public static class UpdateYmtContactRequest extends YmtRequest<UpdateYmtContactResponse> {
        /**
         * Ids as Long numbers, unlike EditTagRequest and EditContactRequest, which take them as
         * strings.
         */
        public List<Long> customer_ids;

        public UpdateYmtContactRequest(List<Long> customer_ids) {
            this.customer_ids = customer_ids;
        }
    }

    public static class UpdateYmtContactResponse extends YmtResponse {
        public List<YmtContacts> ymt_contacts;
    }

    /** Tag operations on contacts; op 4 takes the tag off the given contacts. */
    @Post("user_center/contacts/edit_tag.json")
    public static class EditTagRequest extends YmtRequest<EditTagResponse> {
        /**
         * op selects the tag operation; tag names the tag it works on and new_tag a second tag
         * name.
         */
        public int op;
        public String tag;
        public String new_tag;
        /**
         * String ids here, unlike the Long ids of UpdateYmtContactRequest and
         * AddBatchContactsRequest.
         */
        public List<String> customer_ids;

        public EditTagRequest(int op, String tag, String new_tag, List<String> customer_ids) {
            this.op = op;
            this.tag = tag;
            this.new_tag = new_tag;
            this.customer_ids = customer_ids;
        }
    }

    public static class EditTagResponse extends YmtResponse {
    }

    @Post("user_center/contacts/remove.json")
    public static class RemoveContactsRequest extends YmtRequest<RemoveContactsResponse> {
        /**
         * One contact, named by a numeric id, is sent together with a tag.
         */
        public long customer_id;
        public String tag;

        public RemoveContactsRequest(long customer_id, String tag) {
            this.customer_id = customer_id;
            this.tag = tag;
        }
    }

    public static class RemoveContactsResponse extends YmtResponse {
    }

    /** Adds one user to my contacts; the answer holds the contact as stored. */
    @Post("user_center/contacts/add.json")
    public static class AddContactsRequest extends YmtRequest<AddContactsResponse> {
        public long customer_id;
        public String tag;

        /**
         * This form leaves tag null; the two-argument form below sets it.
         */
        public AddContactsRequest(long customer_id) {
            this.customer_id = customer_id;
        }

        public AddContactsRequest(long customer_id, String tag) {
            this.customer_id = customer_id;
            this.tag = tag;
        }
    }

    public static class AddContactsResponse extends YmtResponse {
        public YmtContacts ymt_contact;
    }

    @Post("user_center/contacts/add_batch.json")
    public static class AddBatchContactsRequest extends YmtRequest<AddBatchContactsResponse> {
        /**
         * Several users in one call, sharing a single remark; the response declares no fields of
         * its own.
         */
        public List<Long> customer_ids;
        public String remark;

        public AddBatchContactsRequest(List<Long> customer_ids, String remark) {
            this.customer_ids = customer_ids;
            this.remark = remark;
        }
    }

    public static class AddBatchContactsResponse extends YmtResponse {
    }

    /** Name, tag and mobile of one contact. */
    @Post("user_center/contacts/edit.json")
    public static class EditContactRequest extends YmtRequest<EditContactResponse> {
        /**
         * The id is a String here, while AddContactsRequest and RemoveContactsRequest use a long.
         */
        public String customer_id;
        public String name;
        public String tag;
        public String mobile;

        public EditContactRequest(String customer_id, String name, String tag, String mobile) {
            this.customer_id = customer_id;
            this.name = name;
            this.tag = tag;
            this.mobile = mobile;
        }
    }

    public static class EditContactResponse extends YmtResponse {
    }

    /**
     * Uploads system address-book entries; the server adds each entry whose mobile belongs to a
     * user of the market to my contacts.
     */
    @Post("user_center/contacts/upload_sys.json")
    public static class UploadSysContactsRequest extends YmtRequest<DownloadYmtContactResponse> {
        /**
         * Sent as a list of SysContacts; the answer is read as a DownloadYmtContactResponse.
         */
        public List<SysContacts> contacts;

        public UploadSysContactsRequest(List<SysContacts> contacts) {
            this.contacts = contacts;
        }
    }

    /** My alias and description for a peer. */
    @Post("user_center/set_alias.json")
    public static class SetAliasRequest extends YmtRequest<YmtResponse> {
        public long peer_uid;
        /**
         * remark and depiction have the same names as the fields in CommonApi's collect-check
         * result.
         */
        public String remark;
        public String depiction;

        public SetAliasRequest(long peer_uid, String remark, String depiction) {
            this.peer_uid = peer_uid;
            this.remark = remark;
            this.depiction = depiction;
        }
    }

    /** Users of the market I have not added yet. */
    @Post("user_center/daily_recommend_users.json")
    public static class DailyRecommendUserListRequest extends YmtRequest<DailyRecommendUserListResponse> {
    }

    public static class DailyRecommendUserListResponse extends YmtResponse {
        /**
         * These fields are private and read through getters, unlike the public fields of the other
         * responses in this class.
         */
        private String title;
        private String desc;
        private ArrayList<PhoneBookUserEntity> result;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public ArrayList<PhoneBookUserEntity> getResult() {
            return result;
        }
    }
}
