package com.cyrotec.app.mass.user.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.CallInfoEntity;

/**
 * Requests shared by the chat and the profile pages: my relation to a peer, and an official
 * account's settings.
 */
public class CommonApi {

    /** My alias, description and follow state for a peer. */
    @Post("user_center/collect_check.json")
    public static class CheckCollectSupplyShopRequest extends YmtRequest<CheckCollectSupplyShopResponse> {
        public long customer_id;
        public String supply_id;

        /**
         * customer_id is numeric while supply_id is passed as a String, both as given.
         */
        public CheckCollectSupplyShopRequest(long customer_id, String supply_id) {
            this.customer_id = customer_id;
            this.supply_id = supply_id;
        }
    }

    public static class CheckCollectSupplyShopResponse extends YmtResponse {
        public CollectResultEntity result;
        public CallInfoEntity call_info;

        public static class CollectResultEntity {
            /**
             * remark and depiction carry the alias and the description.
             */
            public String remark;
            public String depiction;
            public String avatar_img;
            /** 1 I follow the peer, 2 the peer follows me, 3 both, 0 neither. */
            public int follow;
        }
    }

    @Post("official_account/setting_detail.json")
    public static class GetOfficialAccountSettingDetailRequest extends YmtRequest<GetOfficialAccountSettingDetailResponse> {
        public String dialog_id;
        public long customer_id;

        /**
         * The dialog is named by its String id, alongside the numeric customer_id.
         */
        public GetOfficialAccountSettingDetailRequest(String dialog_id, long customer_id) {
            this.dialog_id = dialog_id;
            this.customer_id = customer_id;
        }
    }

    public static class GetOfficialAccountSettingDetailResponse extends YmtResponse {
        public OfficialAccountDetail result;

        public static class OfficialAccountDetail {
        }
    }
}
