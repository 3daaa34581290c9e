package com.cyrotec.app.mass.user.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.CallInfoEntity;
import com.cyrotec.app.plugin.common.entity.PhoneBookUserEntity;

import java.util.List;

/**
 * The new user's call guide: users of the market worth a call.
 */
public class UserGuideApi {

    @Post("user_guide/call_phone_list.json")
    public static class GuideCallphoneListRequest extends YmtRequest<GuideCallphoneListResponse> {
        /**
         * Counts entries, not pages. With limit 20 the first call passes offset 0 and the second
         * passes offset 20.
         */
        public int offset;
        public int limit;

        public GuideCallphoneListRequest(int offset, int limit) {
            this.offset = offset;
            this.limit = limit;
        }
    }

    public static class GuideCallphoneListResponse extends YmtResponse {
        /**
         * PhoneBookUserEntity from plugin.common, not the apiEntity class of the same name.
         */
        public List<PhoneBookUserEntity> result;
        public CallInfoEntity call_info;
    }
}
