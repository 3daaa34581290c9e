/*
 * Presents the business authentication page for one authorization type. It builds a list of photo
 * items, always starting with the business license and adding one or two items chosen by the type,
 * and renders them into a container by calling the adapter's getView for each. Tapping an item's
 * image opens the upload-image page, and the returned local file path is stored on the clicked
 * item, saved in UserAuthPrefrences and re-rendered. Submitting needs every item to have a value,
 * then uploads local photos one at a time, replacing each path with the returned picture, and
 * finally copies every item's value into a BusinessAuthRequest field named by the item's filed.
 * The back key is intercepted to offer submitting or leaving, depending on which items are filled,
 * with checkResult, clickedPosition and uploadIndex as state shared across these callbacks.
 */
package com.cyrotec.app.mass.user.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.activity.AuthHelpActivity;
import com.cyrotec.app.mass.user.activity.BusinessAuthActivity;
import com.cyrotec.app.mass.user.activity.BusinessAuthUploadImageActivity;
import com.cyrotec.app.mass.user.adapter.AuthItemAdapter;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.apiEntity.AuthItemEntity;
import com.cyrotec.app.mass.user.util.ReflectUtil;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@PageName("企业认证首页|企业认证首页")
public class BusinessAuthFragment extends YmtPluginFragment implements View.OnClickListener {

    private LinearLayout itemContainer;
    private Button submitButton;
    private View fragmentView;
    /**
     * Built once in initAuthItems; its list drives the rendering, the fill check, the upload chain
     * and the request fields.
     */
    AuthItemAdapter adapter;
    /**
     * Read from the "type" argument; it selects the extra items and is sent as the request type.
     */
    int authType;

    /**
     * Values accepted for the "type" argument; any other value, including 0 for a missing key,
     * leaves only the business license item.
     */
    public static final int TYPE_LEGAL_PERSON = 1;
    public static final int TYPE_CONTACT_PERSON = 2;
    public static final int TYPE_COMPANY_ACCOUNT = 3;
    public static final int TYPE_CHAIN_CONTRACT = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so views are bound and items built only on the first call;
        // later calls reuse it and keep the values already filled in.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_business_auth_info, container, false);
            bindViews(fragmentView);
            initAuthItems();
        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned to be attached again.
            if (fragmentView.getParent() != null) {
                ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
            }
        }
        // Tracking is wrapped in a catch of Throwable so that any failure there is only logged and
        // the view is still returned.
        try {
            String source = getPluginActivity().getIntent().getStringExtra("from");
            StatServiceUtil.trackEvent("business_auth", "from", BaseYMTApp.getApp().getLastPageName() + (source == null ? "" : source), null, null);
        } catch (Throwable e) {
            LocalLog.log(e);
        }
        return fragmentView;
    }

    private void initAuthItems() {
        // Expects the arguments bundle built by newInstance.
        authType = getArguments().getInt("type");
        final List<AuthItemEntity> list = new ArrayList<>();

        // 营业执照
        list.add(new AuthItemEntity("上传营业执照", R.drawable.sample_business_license, "business_license"));

        // Example: type 2 yields three items, in order business license, contact person ID card
        // and authorization; types 1, 3 and 4 yield two.
        switch (authType) {
            case TYPE_LEGAL_PERSON:
                // 手持身份证照片
                list.add(new AuthItemEntity("上传手持身份证照片", R.drawable.sample_real_auth_3, "legal_person_idcard"));
                break;

            case TYPE_CONTACT_PERSON:
                // 手持身份证照片
                list.add(new AuthItemEntity("上传手持身份证照片", R.drawable.sample_real_auth_3, "contact_person_idcard"));
                // 授权证明照片
                list.add(new AuthItemEntity("上传授权证明照片", R.drawable.sampl_authorization, "authorization"));
                break;
            case TYPE_COMPANY_ACCOUNT:
                // 对公账号照片
                list.add(new AuthItemEntity("上传对公账户许可照片", R.drawable.sample_company_account, "company_account"));
                break;
            case TYPE_CHAIN_CONTRACT:
                // 加盟连锁合同照片
                list.add(new AuthItemEntity("上传加盟连锁合同照片", R.drawable.sample_chain_contract, "chain_contract"));
                break;
        }

        adapter = new AuthItemAdapter(list, getAttachActivity());
        adapter.setOnChildClickListener(new YmtBaseAdapter.OnChildClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Recorded before the upload page opens so onActivityResult knows which item the
                // returned photo belongs to.
                clickedPosition = position;
                switch (v.getId()) {
                    case R.id.iv_auth_item_img:
                        // Launched from the host activity with the activity's request code,
                        // passing the item's filed.
                        getActivity().startActivityForResult(BusinessAuthUploadImageActivity.getIntent2me(list.get(position).filed)
                                , BusinessAuthActivity.REQUEST_CODE_UPLOAD_IMG);
                        break;
                    case R.id.iv_auth_item_sample:
                        startActivity(AuthHelpActivity.getIntnet2me(authType, position));
                        break;
                    default:
                        break;
                }
            }
        });

        refreshItemViews();
    }

    /**
     * Index of the last tapped item; it stays in range because the item list keeps its size after
     * initAuthItems.
     */
    int clickedPosition;//点击的position

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when it is OK, answers the upload page, and names a non-empty
        // path to a file that exists.
        if (resultCode == Activity.RESULT_OK && requestCode == BusinessAuthActivity.REQUEST_CODE_UPLOAD_IMG) {
            String filePath = data.getStringExtra("UPLOADED_IMG_FILE");
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                AuthItemEntity entity = adapter.getList().get(clickedPosition);
                // A local path; a later submit uploads it and replaces it with the returned
                // picture value.
                entity.authImg = filePath;
                refreshItemViews();
                adapter.getView(clickedPosition, null, itemContainer);
                // Saved under the item's filed, the same key that names the request field at
                // submit time.
                UserAuthPrefrences.getInstance().putBusinessAuth(entity.filed, entity.authImg);
            }
        }
    }

    private void refreshItemViews() {
        // Every row is rebuilt so the container matches the adapter list after each change.
        itemContainer.removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, itemContainer);
            itemContainer.addView(item);
        }
    }

    private void bindViews(View view) {
        submitButton = view.findViewById(R.id.btn_business_submit);
        submitButton.setOnClickListener(this);
        itemContainer = view.findViewById(R.id.ll_business_auth_item);
        // 隐藏认证协议
        ((TextView) view.findViewById(R.id.tv_business_auth_protocol)).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps that XClickUtil reports as a fast double click, keyed by this fragment's hash code
        // and the view, are dropped.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            return;
        }
        LocalLog.log(v);

        switch (v.getId()) {
            case R.id.btn_business_submit:
                submitAuth();
                break;

            case R.id.tv_business_auth_protocol:
                PluginWorkHelper.jumpWebPage(getAttachActivity().getString(R.string.buisiness_protocol));
                break;
        }
    }

    /**
     * Stores the type where initAuthItems reads it, so the fragment is meant to be created through
     * this method.
     */
    public static Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        BusinessAuthFragment fragment = new BusinessAuthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When hidden, the activity is finished; otherwise the result depends on how far the items are
     * filled, and true means a dialog took over the back press.
     */
    @Override
    public boolean notifyBack() {
        // 当前fragment不可见状态
        if (!isVisible()) {
            getAttachActivity().finish();
            return true;
        }

        // Kept in a field because the dialog buttons read it later. Example: license filled and ID
        // card empty gives 1, the continue-filling dialog; all filled gives -1, the submit dialog.
        checkResult = findFirstUnfilledIndex(false);
        StatServiceUtil.trackEvent("business_auth", "click", "back", checkResult + "", null);
        // Only an empty first item lets back pass; if the first is empty but a later one is
        // filled, the page still closes without asking.
        if (checkResult == 0) {
            // 第一项即未填写, 不拦截返回
            return false;
        } else if (checkResult == -1) {
            showExitDialog("申请认证？", "资料已齐备是否提交", "下次再说", "提交");
        } else {
            // 部分填写, 询问是否确定离开
            showExitDialog("确认离开页面？", "您填写的资料已保存, 下次可继续填写", "下次再说", "继续填写");
        }
        return true;
    }

    int checkResult;

    /**
     * 离开当前页面
     */
    private void showExitDialog(String title, String content, String leftText, String rightText) {
        // The left button pops the back stack and leaves the page; the right button submits only
        // when all items were filled (checkResult -1), otherwise it just closes the dialog so
        // filling can go on.
        PopupViewManager.getInstance().showConfirmDialog(getActivity(), title, content, false, leftText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getFragmentManager().popBackStack();
                        StatServiceUtil.trackEvent("business_auth", "click", "break", checkResult + "", null);
                    }
                }, rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (checkResult == -1) {
                            submitAuth();
                            StatServiceUtil.trackEvent("business_auth", "click", "dialog_submit", checkResult + "", null);
                        } else {
                            StatServiceUtil.trackEvent("business_auth", "click", "conutinue", checkResult + "", null);
                        }
                    }
                });
    }

    /**
     * 提交认证
     */
    final void submitAuth() {
        StatServiceUtil.trackEvent("business_auth", "click", "submit", null, null);

        // 判断是否可提交
        int temp = findFirstUnfilledIndex(true);
        // An empty item stops submission here; the toast from findFirstUnfilledIndex names that
        // item's reminder.
        if (temp != -1) {
            StatServiceUtil.trackEvent("business_auth", "submit", "false", null, null);
            return;
        }
        // The progress dialog stays up through the whole upload chain and is closed on an upload
        // failure or in submitBusinessAuth.
        DialogHelper.showProgressDialog(getAttachActivity(), "正在上传照片");

        // 初始化上传的index
        uploadIndex = 0;

        // 提交表单内照片
        uploadPicture(adapter.getList().get(uploadIndex).authImg);
    }

    /**
     * Returns the index of the first item with an empty authImg, or -1 when all are filled; with
     * toast set, it also prompts with that item's reminder text.
     */
    private int findFirstUnfilledIndex(boolean toast) {
        int i = 0;
        List<AuthItemEntity> authItemList = adapter.getList();
        for (; i < authItemList.size(); i++) {
            AuthItemEntity temp = authItemList.get(i);
            if (TextUtils.isEmpty(temp.authImg)) {
                if (toast) {
                    ToastUtil.show("请" + temp.authReminder);
                }
                return i;
            }
        }
        return -1;
    }

    // 当前上传的照片下标
    int uploadIndex = 0;

    /**
     * 轮询上传照片
     *
     * @param data
     */
    final void uploadPicture(final String data) {
        // 排除非本地照片
        if (data.startsWith("app")) {
            // Values starting with "app" count as already uploaded and are skipped: at the last
            // index the request is sent, otherwise the next item is handled after pre-incrementing
            // uploadIndex. Example with three items: index 2 starting with "app" gives 2 >= 2 and
            // submits.
            if (uploadIndex >= adapter.getCount() - 1) {
                submitBusinessAuth();
            } else {
                if (adapter.getList() != null) {
                    uploadPicture(adapter.getList().get(++uploadIndex).authImg);
                }

            }
            return;
        }

        // A local path is uploaded through fetch; the chain continues only from the callback, so
        // uploads run one after another.
        PublishPictureUploadApi.PublishPictureUploadRequest uploadPictureReq = new PublishPictureUploadApi.PublishPictureUploadRequest();
        uploadPictureReq.picFilePath = data;

        api.fetch(uploadPictureReq, new APICallback() {

            @Override
            public void completedResponse(IAPIRequest req, IAPIResponse resp) {
                if (!resp.isStatusError()) {
                    PublishPictureUploadApi.PublishPictureUploadResponse response = (PublishPictureUploadApi.PublishPictureUploadResponse) resp;
                    List<AuthItemEntity> list = adapter.getList();
                    // The post-increment stores the returned picture in the current item and then
                    // advances; reaching the count, such as 3 after item 2, means every item is
                    // done.
                    list.get(uploadIndex++).authImg = response.getPicture();
                    if (uploadIndex == adapter.getCount()) {
                        submitBusinessAuth();
                    } else {
                        uploadPicture(list.get(uploadIndex).authImg);
                    }
                } else {
                    // On failure the chain stops with uploadIndex partway; items already replaced
                    // keep the returned value, and a new submit restarts at index 0, skipping only
                    // values that start with "app".
                    DialogHelper.dismissProgressDialog();
                    ToastUtil.show("照片上传失败");
                }
            }
        });
    }

    /**
     * 提交认证表单
     */
    final void submitBusinessAuth() {
        UserInfoApi.BusinessAuthRequest req = new UserInfoApi.BusinessAuthRequest();
        req.type = authType;

        List<AuthItemEntity> dataList = adapter.getList();
        for (AuthItemEntity item : dataList) {
            // Each item's filed names a request field, set by reflection to the item's value, so
            // filed values must match request field names; fields for other types' items are not
            // set here.
            ReflectUtil.setFieldValue(req, item.filed, item.authImg);
        }

        // The progress dialog closes before the request is sent, not when it completes.
        DialogHelper.dismissProgressDialog();

        api.fetch(req, new APICallback() {

            @Override
            public void completedResponse(IAPIRequest req, IAPIResponse resp) {
                StatServiceUtil.trackEvent("business_auth", "submit", !resp.isStatusError() + "", null, null);
                if (!resp.isStatusError()) {
                }
            }
        });
    }

}
