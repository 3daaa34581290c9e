/*
 * Holds five tests on the shared Backend rule, covering the profile, the verification forms,
 * business authentication, followers, and the bank card and payment password rules. Most tests run
 * without their own login and read back what a request saved through the matching get request, so
 * each pair of calls checks both the write and the stored form. The fans test logs in two phones
 * and switches between them to act as follower and followed.
 */
package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.user.apiEntity.KeyValueInfo;
import com.cyrotec.app.mass.user.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.util.JsonHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Profile edits read back, verification submissions and their status, enterprise pictures, followers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class UserInfoApiTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void profileEditsAreReadBack() {
        // With the first field, the picture and the product empty, the identity is refused; the
        // filled version below is accepted.
        assertTrue(((UserInfoApi.SetUserIdentifyResponse) API.fetch(new UserInfoApi.SetUserIdentifyRequest("", 3, "", "", 0, null, "", ""), "")).isStatusError());
        assertFalse(((UserInfoApi.SetUserIdentifyResponse) API.fetch(new UserInfoApi.SetUserIdentifyRequest("老王果业", 3, "http://img/a.jpg",
                "苹果", 110105, null, "产地直供", ""), "")).isStatusError());
        // This edit sets the name and a new introduction.
        UserInfoApi.EditUserInfoResponse edited = API.fetch(new UserInfoApi.EditUserInfoRequest("", "老王", null, 0, "新介绍", null), "");
        // an empty avatar keeps the stored one; a new introduction waits for review
        assertEquals("http://img/a.jpg", edited.data.getPortrait());
        assertEquals("新介绍", edited.data.getIntroduce());
        assertEquals(0, edited.data.getIntroduce_status());

        UserInfoApi.GetUserIdentifyResponse profile = API.fetch(new UserInfoApi.GetUserIdentifyRequest(), "");
        assertEquals("老王", profile.user_name);
        // The type, location 110105 and product set by the identity request survive the later
        // profile edit.
        assertEquals(3, profile.user_type);
        assertEquals(110105, profile.location_id);
        assertEquals("苹果", profile.main_product);
        assertEquals("新介绍", profile.introduce);
        // With the identity filled, identity_perfect reads 1.
        assertEquals(1, profile.identity_perfect);
    }

    @Test
    public void submittedFormIsUnderReviewAndReadBack() {
        UserInfoApi.PublicNumVerifyStatusResponse before = API.fetch(new UserInfoApi.PublicNumVerifyStatusRequest("new_business"), "");
        // Nothing has been submitted for this scene yet, but the list of business types is already
        // offered.
        assertNull(before.verify_info);
        assertFalse(before.business_type.isEmpty());

        PublicNumAddInfoEntity info = new PublicNumAddInfoEntity();
        info.full_name = value("山东老王果业有限公司");
        info.short_name = value("老王果业");
        // The business type is taken from the offered list.
        info.business_type = value(before.business_type.get(0));
        // Without a business licence the form is refused.
        assertTrue(((YmtResponse) API.fetch(new UserInfoApi.PublishEditPublicNumInfoRequest("new_business", info), "")).isStatusError());
        info.business_license = value("http://img/license.jpg");
        assertFalse(((YmtResponse) API.fetch(new UserInfoApi.PublishEditPublicNumInfoRequest("new_business", info), "")).isStatusError());

        UserInfoApi.PublicNumVerifyStatusResponse after = API.fetch(new UserInfoApi.PublicNumVerifyStatusRequest("new_business"), "");
        // A submitted form waits with status 1.
        assertEquals(1, after.verify_info.status);
        // verify_content holds the form as JSON, so it is parsed back into the entity to read the
        // short name.
        assertEquals("老王果业", JsonHelper.fromJson(after.verify_info.verify_content, PublicNumAddInfoEntity.class).short_name.value);
        // other scenes are apart
        assertNull(((UserInfoApi.PublicNumVerifyStatusResponse) API.fetch(new UserInfoApi.PublicNumVerifyStatusRequest("video"), "")).verify_info);
        // The video request fills the video scene, whose status then reads 1.
        API.fetch(new UserInfoApi.AdvanceUserAuthRequest("http://v/1.mp4", "http://v/1.jpeg", ""), "");
        assertEquals(1, ((UserInfoApi.PublicNumVerifyStatusResponse) API.fetch(new UserInfoApi.PublicNumVerifyStatusRequest("video"), "")).verify_info.status);
    }

    @Test
    public void businessAuthNeedsThePicturesOfItsType() {
        UserInfoApi.GetBusinessAuthInfoResponse none = API.fetch(new UserInfoApi.GetBusinessAuthInfoRequest(), "");
        // With nothing submitted, auth_status reads 1.
        assertEquals(1, none.getAuth_status());
        UserInfoApi.BusinessAuthRequest request = new UserInfoApi.BusinessAuthRequest();
        request.type = 1;
        request.business_license = "http://img/l.jpg";
        // Type 1 needs both the licence and the legal person's ID card picture, so with only the
        // licence it is refused.
        assertTrue(((YmtResponse) API.fetch(request, "")).isStatusError());
        request.legal_person_idcard = "http://img/id.jpg";
        assertFalse(((YmtResponse) API.fetch(request, "")).isStatusError());
        UserInfoApi.GetBusinessAuthInfoResponse review = API.fetch(new UserInfoApi.GetBusinessAuthInfoRequest(), "");
        // After the submission the status moves to 2, and both pictures come back in auth_result.
        assertEquals(2, review.getAuth_status());
        assertEquals(2, review.getAuth_result().size());
    }

    @Test
    public void fansAreFollowedBack() {
        long me = Backend.login("13900000001");
        Backend.login("13900000002");
        // The second account follows the first; the test then acts as the first again.
        API.fetch(new UserCenterApi.AddContactsRequest(me), "");
        Backend.login("13900000001");
        UserInfoApi.FollowMeListResponse fans = API.fetch(new UserInfoApi.FollowMeListRequest(0, 20), "");
        assertEquals(1, fans.total);
        // One fan, not followed back.
        assertEquals(1, fans.not_followed_fans_num);
        // Following all fans back sets relation 2 on the one fan.
        API.fetch(new UserInfoApi.FollowAllRequest(), "");
        fans = API.fetch(new UserInfoApi.FollowMeListRequest(0, 20), "");
        assertEquals(0, fans.not_followed_fans_num);
        assertEquals(2, fans.result.get(0).relation);
    }

    @Test
    public void cardUnbindAndPasswordResetFollowTheirRules() {
        // Before any card is bound, unbinding is refused.
        assertTrue(((YmtResponse) API.fetch(new UserInfoApi.FaceDelBankCardRequest("pay1", "1"), "")).isStatusError());
        // The first card number is refused and the second is bound, after which the same unbind
        // succeeds.
        assertTrue(((YmtResponse) API.fetch(new UserInfoApi.BankCardAuthRequest("张三", "11010519491231002X", "6222020200000000001", ""), "")).isStatusError());
        assertFalse(((YmtResponse) API.fetch(new UserInfoApi.BankCardAuthRequest("张三", "11010519491231002X", "4111111111111111", ""), "")).isStatusError());
        assertFalse(((YmtResponse) API.fetch(new UserInfoApi.FaceDelBankCardRequest("pay1", "1"), "")).isStatusError());
        // A five-digit password is refused and a six-digit one is accepted.
        assertTrue(((YmtResponse) API.fetch(new UserInfoApi.PswResetByOcrRequest("12345", "pay1", "1"), "")).isStatusError());
        assertFalse(((YmtResponse) API.fetch(new UserInfoApi.PswResetByOcrRequest("123456", "pay1", "1"), "")).isStatusError());
    }

    /**
     * Wraps a string in the KeyValueInfo the form fields use, with only value set.
     */
    private static KeyValueInfo<String> value(String value) {
        KeyValueInfo<String> info = new KeyValueInfo<>();
        info.value = value;
        return info;
    }
}
