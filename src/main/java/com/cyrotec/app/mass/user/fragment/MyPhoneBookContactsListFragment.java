/*
 * Shows the logged-in user's followed contacts in a searchable, paged list, or a login prompt when
 * no one is logged in. MyPhoneBookController is the data source: refreshContacts copies its list
 * into the adapter, the search header filters through it, and scrolling asks it for more status
 * pages. Broadcasts registered in onResume and dropped in onPause drive an upload progress dialog,
 * list refreshes and an import confirmation after a device or account change. setUserVisibleHint
 * starts a sync each time it runs while logged in, and it resets paging when the tab becomes
 * visible with contacts. An empty-state footer is added or removed, and the list height switched,
 * whenever the list is found empty or not.
 */
package com.cyrotec.app.mass.user.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.adapter.MyContactsAdapter;
import com.cyrotec.app.mass.user.apiEntity.SysContacts;
import com.cyrotec.app.mass.user.apiEntity.YmtContacts;
import com.cyrotec.app.mass.user.controller.MyPhoneBookController;
import com.cyrotec.app.mass.user.view.UplodingContactsProgressDialog;
import com.cyrotec.app.plugin.common.YmtHoldedFragment;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CommonEmptyView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * "我的"页面--联系人列表
 */
@PageInfo(business = "jishi", owner = "王明", pageName = "用户-聊一聊-我的关注子tab", pageSubtitle = "")
public class MyPhoneBookContactsListFragment extends YmtHoldedFragment {
    ListView contactsListView;
    TextView totalCountView;
    EditText searchEditText;
    MyContactsAdapter contactsAdapter;
    private CommonEmptyView loginEmptyView;
    /**
     * Set true by initViews so that the first onResume after the views are built skips
     * refreshContacts; each later onResume refreshes.
     */
    private boolean skipNextRefresh;
    /**
     * Snapshot of the controller's list taken by refreshContacts; setUserVisibleHint reads it to
     * choose the empty footer, so it reflects the last refresh rather than the controller's
     * current list.
     */
    private ArrayList<YmtContacts> contacts;
    View bookOpenedView;
    /**
     * 1-based number of the last status page requested, at 20 contacts per page; scrolling raises
     * it and setUserVisibleHint puts it back to 1.
     */
    int pageNo = 1;
    /**
     * Passed to syncContacts; set true once a sync callback returns, whether or not it succeeded,
     * and cleared by the logout broadcast.
     */
    boolean contactsSynced;
    /**
     * Created by the first initializing broadcast and reused after that; the end-of-upload
     * broadcasts only dismiss it.
     */
    UplodingContactsProgressDialog uploadProgressDialog;
    private View emptyFooterView;
    private Runnable searchRunnable;
    private long timestamp;

    public interface MyPhoneBookInterface {
        void onCompleted();

    }

    @Override
    public String getTabTitle() {
        return "我的关注";
    }

    @Override
    public String getModulePackage() {
        return "com.cyrotec.app.mass.user";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_phone_book_contacts_list;
    }

    @Override
    public void initViews(View view) {
        skipNextRefresh = true;

        bookOpenedView = view.findViewById(R.id.sv_book_opened);
        emptyFooterView = getActivity().getLayoutInflater().inflate(R.layout.view_myphonebook_empty, null);
        contactsListView = (ListView) view.findViewById(R.id.lv_all_contacts);
        loginEmptyView = (CommonEmptyView) view.findViewById(R.id.ll_no_login);
        // The header holds the search box and the total count and takes list position 0, so the
        // positions checked in onScroll below include it.
        contactsListView.addHeaderView(createHeaderView());
        contactsListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        loginEmptyView.setImage(R.drawable.chat_focus)
                .setDesc("登录查看您关注的客商")
                .setButton("去登录").setStyle(2).setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored; a single tap opens SMS verification with an
                // empty number so the user can log in.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getAttachActivity());
            }
        });

        emptyFooterView = createEmptyView();
        contactsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page of 20 once the list is scrolled near the end of the loaded ones
                if (contactsListView.getLastVisiblePosition() > (pageNo - 1) * 20 + 15) {
                    // pageNo is raised before the request returns, which lifts the threshold by 20
                    // and stops further scroll events from asking for the same page; e.g. with
                    // pageNo 1 the threshold is 15, a last visible position of 16 requests page 2,
                    // and the next trigger needs a position above 35.
                    pageNo++;
                    MyPhoneBookController.getInstance().updateContactStatusPage(pageNo, new MyPhoneBookController.CallBack() {
                        @Override
                        public void onResult(boolean success) {
                            if (!success) {
                                // A failed page rolls pageNo back and lowers the threshold again,
                                // so the next scroll event past it retries that page.
                                pageNo--;
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * Builds the empty-state footer shown under the header when there are no contacts, with its
     * content pushed down by the px_111 top padding.
     */
    private CommonEmptyView createEmptyView() {
        CommonEmptyView view = new CommonEmptyView.Builder(getContext())
                .image(R.drawable.my_focus_empty).desc("关注感兴趣的人，实时动态一目了然").title("您还没有关注任何人").build();
        view.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_111), 0, 0);
        return view;
    }

    /**
     * 创建listHeaderView
     */
    private View createHeaderView() {
        View headerView = UserApp.getApp().getLayouInflater().inflate(R.layout.view_my_contacts_list_header, null);
        final ImageView clearButton = (ImageView) headerView.findViewById(R.id.iv_del);
        // Clearing the text goes through afterTextChanged below, which hides this button and
        // restores the full list.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                StatServiceUtil.trackEvent("my_focus_search", "click", "search_type_clear", "", "");
                searchEditText.setText("");
            }
        });
        searchEditText = (EditText) headerView.findViewById(R.id.et_search);
        totalCountView = (TextView) headerView.findViewById(R.id.tv_total_contacts_count);

        searchEditText.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only refreshContacts makes the adapter, so an edit made before any refresh
                // builds it here first.
                if (contactsAdapter == null) {
                    refreshContacts();
                }
                // A blank query shows the controller's full list and its size; if the controller
                // has no list yet, only the clear button changes.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    clearButton.setVisibility(View.GONE);
                    if (MyPhoneBookController.getInstance().getContactList() != null) {
                        totalCountView.setText(UserApp.getApp().getString(R.string.total_contacts_count, MyPhoneBookController.getInstance().getContactList().size()));
                        contactsAdapter.setContacts(MyPhoneBookController.getInstance().getContactList());
                    }
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    // A non-blank query is matched by the controller; the count shows the number
                    // of matches, 0 when the result is null, and the adapter receives the result
                    // with true as its second argument.
                    ArrayList<YmtContacts> result = MyPhoneBookController.getInstance().searchContacts(s.toString().trim());
                    if (result != null && result.size() != 0) {
                        totalCountView.setText(UserApp.getApp().getString(R.string.total_contacts_count, result == null ? 0 : result.size()));
                        contactsAdapter.updateContacts(result, true);
                    } else {
                        totalCountView.setText(UserApp.getApp().getString(R.string.total_contacts_count, result == null ? 0 : result.size()));
                        contactsAdapter.updateContacts(result, true);
                    }

                }
            }
        });

        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the search box are only recorded as statistics events; typing is handled
                // by the text watcher.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                StatServiceUtil.trackEvent("my_focus_search", "click", "search_type_click", "", "");

            }
        });

        return headerView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Login state is read on every resume, so logging in elsewhere and coming back switches
        // from the prompt to the list.
        if (PhoneNumberManager.getInstance().isLoggedIn()) {
            bookOpenedView.setVisibility(View.VISIBLE);
            loginEmptyView.setVisibility(View.GONE);
        } else {
            bookOpenedView.setVisibility(View.GONE);
            loginEmptyView.setVisibility(View.VISIBLE);
        }
        searchEditText.requestFocus();
        if (skipNextRefresh) {
            skipNextRefresh = false;
        } else {
            refreshContacts();
        }
        // Registered here and unregistered in onPause, so broadcasts are handled only while the
        // fragment is resumed; the phone-book receiver is not exported to other apps, and logout
        // arrives through the in-process LocalBroadcastManager.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cyrotec.app.mass.phone_book_ACTION_INITIALIZING");
        filter.addAction("com.cyrotec.app.mass.phone_book_ACTION_DATA_CHANGED");
        filter.addAction("com.cyrotec.app.mass.phone_book_ACTION_PERMISSION_FIAL");
        filter.addAction("com.cyrotec.app.mass.phone_book_ACTION_INITIALZE_FAIL");
        filter.addAction("com.cyrotec.app.mass.phone_book_ACTION_NEW_CONTACTS");
        filter.addAction("com.cyrotec.app.mass.phone_book_ACTION_CHANGE_ACCOUNT");
        filter.addAction("com.cyrotec.app.mass.phone_book_ACTION_SHOW_CONTACTS_LIST");
        ContextCompat.registerReceiver(getContext(), dataReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(logoutReceiver, new IntentFilter("logout"));

    }

    /**
     * Tracks the phone-book upload: initializing shows the progress dialog, the data-changed,
     * new-contacts and failure actions dismiss it, and only data-changed also refreshes the list
     * and makes it visible.
     */
    private BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.cyrotec.app.mass.phone_book_ACTION_INITIALIZING".equals(intent.getAction())) {
                if (uploadProgressDialog == null) {
                    uploadProgressDialog = new UplodingContactsProgressDialog(getActivity());
                }
                uploadProgressDialog.show();
            } else if ("com.cyrotec.app.mass.phone_book_ACTION_DATA_CHANGED".equals(intent.getAction())) {
                if (uploadProgressDialog != null) {
                    uploadProgressDialog.dismiss();
                }
                LogUtil.e("收到更新数据成功的通知 --- ");
                refreshContacts();
                bookOpenedView.setVisibility(View.VISIBLE);
            } else if ("com.cyrotec.app.mass.phone_book_ACTION_NEW_CONTACTS".equals(intent.getAction())) {
                if (uploadProgressDialog != null) {
                    uploadProgressDialog.dismiss();
                }

            } else if ("com.cyrotec.app.mass.phone_book_ACTION_PERMISSION_FIAL".equals(intent.getAction()) ||
                    "com.cyrotec.app.mass.phone_book_ACTION_INITIALZE_FAIL".equals(intent.getAction())) {
                if (uploadProgressDialog != null) {
                    uploadProgressDialog.dismiss();
                }
            } else if ("com.cyrotec.app.mass.phone_book_ACTION_CHANGE_ACCOUNT".equals(intent.getAction())) {
                // The intent carries the added and edited system contacts; either list may be
                // null, and the dialog appears only when at least one is non-empty, with the
                // import button uploading both as received.
                final ArrayList<SysContacts> addList = (ArrayList<SysContacts>) intent.getSerializableExtra("com.cyrotec.app.mass.phone_book_EXTRA_NEW_CONTACTS");
                final ArrayList<SysContacts> editList = (ArrayList<SysContacts>) intent.getSerializableExtra("com.cyrotec.app.mass.phone_book_EXTRA_EDIT_CONTACTS");
                if ((addList != null && addList.size() > 0) || (editList != null && editList.size() > 0)) {
                    UserApp.getApp().getPopUpViewManager().showConfirmDialog(getContext(), "确认是否导入联系人", "系统检测到您更换了手机设备或手机号码。请确认是否导入本机通讯录。非您的通讯录，请取消导入。",
                            false, "取消导入", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    // Cancelling marks the system contacts as read, and
                                    // nothing is uploaded.
                                    MyPhoneBookController.getInstance().markSysContactRead(MyPhoneBookController.MODE_ONE);
                                    dialog.dismiss();
                                }
                            }, "开始导入", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    dialog.dismiss();
                                    MyPhoneBookController.getInstance().uploadSysContactChanges(addList, editList);
                                }
                            });
                }


            } else if ("com.cyrotec.app.mass.phone_book_ACTION_SHOW_CONTACTS_LIST".equals(intent.getAction())) {
                ArrayList<YmtContacts> contactsList = (ArrayList<YmtContacts>) intent.getSerializableExtra("extra_contacts");
                if (contactsList != null && contactsList.size() > 0) {

                }
            }
        }
    };

    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The next sync after a logout is told that contacts were not yet synced.
            contactsSynced = false;
        }
    };

    /**
     * Can run before initViews, so every view use is null-checked; it runs for both shown and
     * hidden states and syncs whenever logged in, but it clears unread marks and reloads page 1
     * only when shown, logged in and holding contacts.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (PhoneNumberManager.getInstance().isLoggedIn()) {
            MyPhoneBookController.getInstance().syncContacts(contactsSynced, new MyPhoneBookController.CallBack() {
                @Override
                public void onResult(boolean success) {
                    contactsSynced = true;
                }
            });

        }
        if(bookOpenedView != null && loginEmptyView != null) {
            if(PhoneNumberManager.getInstance().isLoggedIn()) {
                bookOpenedView.setVisibility(View.VISIBLE);
                loginEmptyView.setVisibility(View.GONE);
            } else {
                bookOpenedView.setVisibility(View.GONE);
                loginEmptyView.setVisibility(View.VISIBLE);
            }
        }
        if (isVisibleToUser && !MyPhoneBookController.getInstance().isContactsEmpty() && PhoneNumberManager.getInstance().isLoggedIn()) {
            MyPhoneBookController.getInstance().clearUnreadFocus();
            // Paging restarts at page 1, so the scroll threshold returns to 15; this request has
            // no callback, so a failure leaves pageNo unchanged.
            pageNo = 1;
            MyPhoneBookController.getInstance().updateContactStatusPage(pageNo, null);
        }

        // Decided from the snapshot kept by the last refreshContacts.
        if (contacts == null || contacts.size() == 0) {
            if (emptyFooterView != null && contactsListView != null) {
                // The cast requires the list's parent to be a LinearLayout; wrap-content height
                // lets the footer sit just below the header, and removing before adding keeps only
                // one copy of the footer.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contactsListView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                contactsListView.setLayoutParams(layoutParams);
                contactsListView.removeFooterView(emptyFooterView);
                contactsListView.addFooterView(emptyFooterView);
            }
        } else {
            if (emptyFooterView != null && contactsListView != null) {
                // With contacts present the list fills its parent and the footer is dropped;
                // removing a footer that is not attached leaves the list unchanged.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contactsListView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                contactsListView.setLayoutParams(layoutParams);
                contactsListView.removeFooterView(emptyFooterView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances both registrations made in onResume, using the same context.
        getContext().unregisterReceiver(dataReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(logoutReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1215 with RESULT_OK is handled; it asks the controller to send the
        // initializing broadcast, which dataReceiver answers with the progress dialog while it is
        // registered.
        if (requestCode == 1215) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.e("已经登陆");
                MyPhoneBookController.getInstance().sendInitializingBroadcast(getContext());
            }
        }
    }

    /**
     * 获取联系人的信息
     */
    public void refreshContacts() {
        // Returns without effect until initViews has found the list, so the broadcast and text
        // handlers can call it at any time.
        if (contactsListView == null) return;
        contacts = MyPhoneBookController.getInstance().getContactList();
        if (contacts != null) {
            LogUtil.debug("myContacts:size  ----- " + contacts.size());
        }
        // The adapter is built once from the first list read, and later lists are handed to it; a
        // null list is passed on unchanged.
        if (contactsAdapter == null) {

            LogUtil.debug("adapter is null ");
            contactsAdapter = new MyContactsAdapter(getAttachActivity(), contacts);
            contactsListView.setAdapter(contactsAdapter);
        } else {
            contactsAdapter.setContacts(contacts);
        }
        // Same footer switching as in setUserVisibleHint, but based on the list just read from the
        // controller.
        if (contacts == null || contacts.size() == 0) {

            if (emptyFooterView != null && contactsListView != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contactsListView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                contactsListView.setLayoutParams(layoutParams);
                contactsListView.removeFooterView(emptyFooterView);
                contactsListView.addFooterView(emptyFooterView);
            }
        } else {
            if (emptyFooterView != null && contactsListView != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contactsListView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                contactsListView.setLayoutParams(layoutParams);
                contactsListView.removeFooterView(emptyFooterView);
            }
        }

        // The header count shows the full list size, or 0 when the controller has no list.
        totalCountView.setText(UserApp.getApp().getString(R.string.total_contacts_count, contacts == null ? 0 : contacts.size()));
    }

    @Override
    public void onDetach() {
        // Drops any searchRunnable still posted on the search field so it cannot run after the
        // fragment detaches.
        if (searchEditText != null && searchRunnable != null) {
            searchEditText.removeCallbacks(searchRunnable);
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Repeats the removal from onDetach; removeCallbacks has no effect when nothing is posted.
        if (searchEditText != null && searchRunnable != null) {
            searchEditText.removeCallbacks(searchRunnable);
        }
        super.onDestroy();
    }
}
