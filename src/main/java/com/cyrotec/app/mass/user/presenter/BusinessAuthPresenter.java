package com.cyrotec.app.mass.user.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.cyrotec.app.internet.api.RxAPIFactory;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.util.ReflectUtil;
import com.cyrotec.app.mass.user.viewEntity.BusinessAuthStatusEntity;
import com.cyrotec.app.mass.user.viewEntity.BusinessAuthStep1Entity;
import com.cyrotec.app.mass.user.viewEntity.BusinessAuthStep2aEntity;
import com.cyrotec.app.mass.user.viewEntity.BusinessAuthStep2bEntity;
import com.cyrotec.app.mass.user.viewEntity.BusinessAuthViewEntity;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BusinessAuthPresenter {
    /**
     * Step numbers used by dispatchAction; the non-legal-person submit reuses STEP_4 + 1 as its
     * own step.
     */
    public static final int STEP_4 = 4;
    public static final int STEP_3 = 3;
    public static final int STEP_2 = 2;
    public static final int STEP_1 = 1;

    /**
     * Each key names one picture, both in local preference storage and, through refuseReasonKey,
     * in the response's refuse-reason map.
     */
    public static final String BUSINESS_LICENSE_KEY = "business_license";
    public static final String LEGAL_PERSON_IDCARD_KEY = "legal_person_idcard";
    public static final String CONTACT_PERSON_IDCARD_KEY = "contact_person_idcard";
    public static final String AUTHORIZATION_KEY = "authorization";
    public static final String COMPANY_ACCOUNT_KEY = "company_account";
    public static final String CHAIN_CONTRACT_KEY = "chain_contract";

    public static final String READ_DATA_ACTION = "read_data";
    public static final String START_AUTH_ACTION = "start_auth";
    public static final String START_AUTH_STEP2A_ACTION = "start_auth_step2a";
    public static final String START_AUTH_STEP2B_ACTION = "start_auth_step2b";
    public static final String SUBMIT_AUTH_WITH_LEGAL_ACTION = "submit_auth_width_legal";
    public static final String SUBMIT_AUTH_NOT_LEGAL_ACTION = "submit_auth_width_not_legal";
    public static final String PROTOCOL_TEXT = "点击提交即表示同意<font color=#00ac8b>《示例平台企业认证协议》</font>";
    public static final String PROTOCOL_URL = "http://info.example/jczx/78_1.html&no_head=1";

    /**
     * Source tag sent with each upload: the business license goes up as signed and every other
     * picture as app.
     */
    public static final String UPLOAD_SOURCE_APP = "app";
    public static final String UPLOAD_SOURCE_SIGNED = "signed";

    /**
     * Built once when the class loads, from the configured phone number.
     */
    public static final String SERVICE_PHONE_ACTION_URL = "ymtaction://call?phone=" + ClientConfigManager.getYMT_TEL();

    /**
     * Last successful response; it supplies refuse reasons and status fields, and is null before
     * the first load and after detach.
     */
    UserInfoApi.GetBusinessAuthInfoResponse authInfoResponse;
    /**
     * The same list instance is handed to the view on every update, so the view always sees the
     * current entries in order.
     */
    ArrayList<BusinessAuthViewEntity> viewEntities = new ArrayList<>();
    IBusinessAuthView view;

    public BusinessAuthPresenter(IBusinessAuthView view) {
        this.view = view;
    }

    /**
     * Works in two stages: the action string is first mapped to an int, then the int picks the
     * handler. An unknown action maps to -1, which no case matches, so nothing happens. For
     * example, SUBMIT_AUTH_NOT_LEGAL_ACTION becomes 5 and runs submitAuthorizationFlow.
     */
    public void dispatchAction(String action) {
        int currentAction;
        switch (action) {
            case START_AUTH_ACTION:
                currentAction = STEP_1;
                break;
            case START_AUTH_STEP2A_ACTION:
                currentAction = STEP_2;
                break;
            case START_AUTH_STEP2B_ACTION:
                currentAction = STEP_3;
                break;
            case SUBMIT_AUTH_WITH_LEGAL_ACTION:
                currentAction = STEP_4;
                break;
            case SUBMIT_AUTH_NOT_LEGAL_ACTION:
                currentAction = STEP_4 + 1;
                break;
            case READ_DATA_ACTION:
                currentAction = 0;
                break;
            default:
                currentAction = -1;
        }

        switch (currentAction) {
            case 0:
                fetchAuthInfo();
                break;
            case STEP_1:
                showStep1();
                break;
            case STEP_2:
                showStep2a();
                break;
            case STEP_3:
                showStep2b();
                break;
            case STEP_4:
                submitLegalPersonFlow();
                break;
            case STEP_4 + 1:
                submitAuthorizationFlow();
                break;
        }
    }

    private void fetchAuthInfo() {
        // Results are observed on the main thread because handleAuthInfo changes the shared list
        // and calls the view.
        RxAPIFactory.getRxAPI(view).fetchOverCache(new UserInfoApi.GetBusinessAuthInfoRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    handleAuthInfo(o);
                }, throwable -> {

                });
    }

    /**
     * A null response or a status error only reports onLoadFailed and leaves the list and stored
     * response as they were.
     */
    private void handleAuthInfo(UserInfoApi.GetBusinessAuthInfoResponse response) {
        if (response == null || response.isStatusError()) {
            if (view != null) {
                view.onLoadFailed();
            }
        } else {
            this.authInfoResponse = response;
            // Clearing leaves the status entity as the only entry, at index 0; the step displays
            // add their entries after it.
            viewEntities.clear();

            BusinessAuthStatusEntity entity = getOrCreateEntity(BusinessAuthStatusEntity.class);
            entity.auth_status = response.getAuth_status();
            entity.auth_msg = response.getAuth_msg();
            // For status 3 the message becomes the auth_result items joined with HTML line breaks,
            // e.g. ["x", "y"] gives "x<br/>y".
            if (response.getAuth_status() == 3) {
                entity.auth_msg = TextUtils.join("<br/>", response.getAuth_result());
            }
            // A non-empty reason gets an HTML bold heading in front; an empty or null reason
            // leaves auth_reason unset.
            if (!TextUtils.isEmpty(response.getAuth_reason())) {
                entity.auth_reason = "<font color=#333333><b>原因</b></font><br/>" + response.getAuth_reason();
            }
            fillStatusEntity(entity);
            notifyViewEntity(entity);
        }
    }

    /**
     * Submits as request type 2 and needs the contact ID card and the authorization picture; the
     * business license is only required later, by validateRequest.
     */
    private void submitAuthorizationFlow() {
        UserInfoApi.BusinessAuthRequest request = new UserInfoApi.BusinessAuthRequest();
        request.authorization = getPictureUri(AUTHORIZATION_KEY);
        request.business_license = getPictureUri(BUSINESS_LICENSE_KEY);
        request.contact_person_idcard = getPictureUri(CONTACT_PERSON_IDCARD_KEY);
        if (TextUtils.isEmpty(request.contact_person_idcard)) {
            if (view != null) {
                view.showMessage("请上传身份证照片");
            }
            return;
        }
        if (TextUtils.isEmpty(request.authorization)) {
            if (view != null) {
                view.showMessage("请上传授权证明");
            }
            return;
        }
        if (view != null) {
            view.showLoading("正在上传。。。");
        }
        // validateRequest reads this type to decide which fields must already be uploaded.
        request.type = 2;

        Observable.concat(
                uploadAppPicture(request.authorization)
                        .filter(s -> !TextUtils.isEmpty(s))
                        .doOnNext(authorization -> request.authorization = authorization)
                , uploadSignedPicture(request.business_license)
                        .filter(s -> !TextUtils.isEmpty(s))
                        .doOnNext(business_license -> request.business_license = business_license)
                , uploadAppPicture(request.contact_person_idcard)
                        .filter(s -> !TextUtils.isEmpty(s))
                        .doOnNext(contact_person_idcard -> request.contact_person_idcard = contact_person_idcard)
        ).last()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(s -> validateRequest(request))
                .flatMap(s -> RxAPIFactory.getRxAPI(view).fetch(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    handleAuthInfo(o);
                }, throwable -> {

                });
    }

    /**
     * Submits as request type 3 or 1 and needs at least one of the legal person ID card and the
     * company account picture.
     */
    private void submitLegalPersonFlow() {
        UserInfoApi.BusinessAuthRequest request = new UserInfoApi.BusinessAuthRequest();
        request.business_license = getPictureUri(BUSINESS_LICENSE_KEY);
        request.legal_person_idcard = getPictureUri(LEGAL_PERSON_IDCARD_KEY);
        request.company_account = getPictureUri(COMPANY_ACCOUNT_KEY);
        if (TextUtils.isEmpty(request.legal_person_idcard) && TextUtils.isEmpty(request.company_account)) {
            if (view != null) {
                view.showMessage("请上传身份证照片或对公账户许可");
            }
            return;
        }
        if (view != null) {
            view.showLoading("正在上传。。。");
        }
        // Type 3 is used only when the ID card is missing. For example, no ID card with an account
        // gives 3, and an ID card with or without an account gives 1.
        request.type = TextUtils.isEmpty(request.legal_person_idcard) ? 3 : 1;
        // Same ordered upload-then-submit chain as the authorization flow, with the business
        // license uploaded as signed and the other two as app.
        Observable.concat(
                uploadSignedPicture(request.business_license)
                        .doOnNext(business_license -> {
                            request.business_license = business_license;
                        })
                , uploadAppPicture(request.legal_person_idcard)
                        .doOnNext(legal_person_idcard -> request.legal_person_idcard = legal_person_idcard)
                , uploadAppPicture(request.company_account)
                        .doOnNext(company_account -> request.company_account = company_account))
                .last()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(s -> validateRequest(request))
                .flatMap(s -> RxAPIFactory.getRxAPI(view).fetch(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    handleAuthInfo(o);
                }, throwable -> {

                });
    }

    // Submits only when every picture is already uploaded; otherwise restarts the upload flow.
    private boolean validateRequest(UserInfoApi.BusinessAuthRequest request) {
        // Stays false for a type other than 1, 2 or 3, so nothing is submitted or restarted.
        boolean upload = false;
        switch (request.type) {
            // Type 3 needs the company account and the license as uploaded values; otherwise
            // submitLegalPersonFlow runs again, re-reading the stored paths and uploading anew.
            case 3:
                upload = isUploadable(request.company_account) && isUploadable(request.business_license);
                if (!upload) {
                    submitLegalPersonFlow();
                }
                break;
            case 1:
                upload = isUploadable(request.legal_person_idcard) && isUploadable(request.business_license);
                if (!upload) {
                    submitLegalPersonFlow();
                }
                break;
            // Type 2 needs all three pictures of the authorization flow as uploaded values.
            case 2:
                upload = isUploadable(request.authorization) && isUploadable(request.business_license) && isUploadable(request.contact_person_idcard);
                if (!upload) {
                    submitAuthorizationFlow();
                }
                break;
        }
        return upload;
    }

    private boolean isUploadable(String request) {
        return !TextUtils.isEmpty(request) && !request.startsWith("file://");
    }

    /**
     * Refreshes the step 1 entry first, then fills the 2b entry, and removes any 2a entry so only
     * one second-step variant is in the list.
     */
    private void showStep2b() {

        createStep1Entity();

        BusinessAuthStep2bEntity entity = getOrCreateEntity(BusinessAuthStep2bEntity.class);
        entity.authorization = getPictureUri(AUTHORIZATION_KEY);
        entity.authorization_warning = getRefuseReason(AUTHORIZATION_KEY);
        entity.contact_person_idcard = getPictureUri(CONTACT_PERSON_IDCARD_KEY);
        entity.contact_person_idcard_warning = getRefuseReason(CONTACT_PERSON_IDCARD_KEY);
        entity.protocol_text = PROTOCOL_TEXT;
        entity.protocol_url = PROTOCOL_URL;

        // A fresh instance serves as the lookup value for contains and remove, the same
        // equals-based matching that getOrCreateEntity uses.
        if (viewEntities.contains(new BusinessAuthStep2aEntity())) {
            viewEntities.remove(new BusinessAuthStep2aEntity());
        }
        notifyViewEntity(entity);
    }

    /**
     * Mirror of showStep2b: refreshes step 1, fills the 2a entry and removes any 2b entry.
     */
    private void showStep2a() {
        createStep1Entity();

        BusinessAuthStep2aEntity entity = getOrCreateEntity(BusinessAuthStep2aEntity.class);
        entity.company_account = getPictureUri(COMPANY_ACCOUNT_KEY);
        entity.company_account_warning = getRefuseReason(COMPANY_ACCOUNT_KEY);
        entity.legal_person_idcard = getPictureUri(LEGAL_PERSON_IDCARD_KEY);
        entity.legal_person_idcard_warning = getRefuseReason(LEGAL_PERSON_IDCARD_KEY);
        entity.protocol_text = PROTOCOL_TEXT;
        entity.protocol_url = PROTOCOL_URL;

        if (viewEntities.contains(new BusinessAuthStep2bEntity())) {
            viewEntities.remove(new BusinessAuthStep2bEntity());
        }
        notifyViewEntity(entity);
    }

    /**
     * Ignores an empty path or a file that does not exist. Otherwise it stores the path, clears
     * that picture's refuse reason and redisplays the step that owns the key. An unknown key is
     * still stored but refreshes nothing.
     */
    public void onPictureSelected(String path, String key) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            UserAuthPrefrences.getInstance().putBusinessAuth(key, path);
            // Writing an empty reason makes the warning disappear on the next refresh; this does
            // nothing when there is no response or no reason map.
            putRefuseReason(key, "");
            switch (key) {
                case BUSINESS_LICENSE_KEY:
                    showStep1();
                    break;
                case LEGAL_PERSON_IDCARD_KEY:
                case COMPANY_ACCOUNT_KEY:
                    showStep2a();
                    break;
                case CONTACT_PERSON_IDCARD_KEY:
                case AUTHORIZATION_KEY:
                    showStep2b();
                    break;
            }
        }
    }

    private void showStep1() {
        BusinessAuthStep1Entity entity = createStep1Entity();
        notifyViewEntity(entity);
    }

    /**
     * Shared by every step display, so the step 1 entry exists and is current before a second-step
     * entry is added after it.
     */
    private BusinessAuthStep1Entity createStep1Entity() {
        BusinessAuthStep1Entity entity = getOrCreateEntity(BusinessAuthStep1Entity.class);
        entity.business_license = getPictureUri(BUSINESS_LICENSE_KEY);
        entity.business_license_warning = getRefuseReason(BUSINESS_LICENSE_KEY);
        return entity;
    }

    private Observable<String> uploadPicture(String picturePath, String source) {
        if (!TextUtils.isEmpty(picturePath) && picturePath.startsWith("file://")) {
            return RxAPIFactory.getRxAPI(view).fetch(new PublishPictureUploadApi.PublishPictureUploadRequest(picturePath, source))
                    .map(o -> o.getPicture());
        }
        return Observable.empty();
    }

    private Observable<String> uploadAppPicture(String path) {
        return uploadPicture(path, UPLOAD_SOURCE_APP);
    }

    private Observable<String> uploadSignedPicture(String path) {
        return uploadPicture(path, UPLOAD_SOURCE_SIGNED);
    }

    private void notifyViewEntity(BusinessAuthViewEntity entity) {
        if (view != null) {
            // The index comes from indexOf, so it is -1 if the entity is not in the list.
            view.onEntitiesUpdated(viewEntities, viewEntities.indexOf(entity));
        }
    }

    /**
     * Builds a fresh instance of clazz and looks it up by equals. A matching stored instance is
     * returned so that callers update it in place; otherwise the new instance is appended and
     * returned.
     */
    private <T extends BusinessAuthViewEntity> T getOrCreateEntity(Class<T> clazz) {
        T entity = ReflectUtil.newInstance(clazz);
        if (viewEntities.contains(entity)) {
            return (T) viewEntities.get(viewEntities.indexOf(entity));
        } else {
            viewEntities.add(entity);
            return entity;
        }
    }

    /**
     * Returns null when there is no response or no reason map; otherwise it returns the map entry
     * under the letter key for the picture.
     */
    private String getRefuseReason(String key) {
        if (authInfoResponse == null || authInfoResponse.getRefuse_reason() == null) {
            return null;
        }
        return authInfoResponse.getRefuse_reason().get(refuseReasonKey(key));
    }

    private String putRefuseReason(String key, String reason) {
        if (authInfoResponse == null || authInfoResponse.getRefuse_reason() == null) {
            return null;
        }
        return authInfoResponse.getRefuse_reason().put(refuseReasonKey(key), reason);
    }

    /**
     * Translates a picture key into the letter key of the response's refuse-reason map; an
     * unrecognised key gives null.
     */
    private String refuseReasonKey(String key) {
        switch (key) {
            case BUSINESS_LICENSE_KEY:
                return "A";
            case COMPANY_ACCOUNT_KEY:
                return "B";
            case AUTHORIZATION_KEY:
                return "C";
            case LEGAL_PERSON_IDCARD_KEY:
                return "D";
            case CONTACT_PERSON_IDCARD_KEY:
                return "E";
        }
        return null;
    }

    private String getPictureUri(String key) {
        String path = UserAuthPrefrences.getInstance().getBusinessAuthLocal(key);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            return uri.toString();
        }
        return path;
    }

    /**
     * Status 2 gets the phone help and a link to profile editing, status 3 gets only the phone
     * help, and status 4 gets an edit link plus a help link. Any other status leaves these fields
     * unset.
     */
    private void fillStatusEntity(BusinessAuthStatusEntity entity) {
        if (authInfoResponse == null) return;
        if (authInfoResponse.getAuth_status() == 2) {
            entity.help_text = "客服电话：" + ClientConfigManager.getYMT_TEL();
            entity.help_url = SERVICE_PHONE_ACTION_URL;

            entity.link_text = "完善个人信息";
            entity.link_url = "user_auth/edit_profile_info";
        } else if (authInfoResponse.getAuth_status() == 3) {
            entity.help_text = "客服电话：" + ClientConfigManager.getYMT_TEL();
            entity.help_url = SERVICE_PHONE_ACTION_URL;
        } else if (authInfoResponse.getAuth_status() == 4) {
            entity.link_text = "去修改";

            // The edit target follows refuse_type: 0 to 2 restart from the first step, 3 opens the
            // legal-person flow and 4 opens the non-legal-person flow. Any other value leaves
            // link_url unset.
            switch (authInfoResponse.getRefuse_type()) {
                case 0:
                case 1:
                case 2:
                    entity.link_url = "ymtaction://rx_event?tag=start_auth&msg=1";
                    break;
                case 3:
                    entity.link_url = "ymtaction://rx_event?tag=legal_persion_auth&msg=1";
                    break;
                case 4:
                    entity.link_url = "ymtaction://rx_event?tag=not_legal_persion_auth&msg=1";
                    break;
            }

            entity.help_text = "<font color=#00ac8b>点击查看认证攻略 &gt;</font>";
            // The help link comes straight from the response's auth_help.
            entity.help_url = authInfoResponse.getAuth_help();
        }
    }

    /**
     * After detach every view callback is skipped and getRefuseReason returns null until a new
     * response arrives.
     */
    public void detach() {
        this.view = null;
        authInfoResponse = null;
    }

    /**
     * Contract the screen implements to receive load failures, messages, loading text and list
     * updates.
     */
    public interface IBusinessAuthView {
        void onLoadFailed();

        void showMessage(String message);

        /**
         * Receives the whole shared list and the position of the entry that changed.
         */
        void onEntitiesUpdated(List<BusinessAuthViewEntity> viewEntities, int index);

        void showLoading(String s);
    }

}
