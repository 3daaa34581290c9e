/*
 * Keeps the signed-in user's in-app contact book in memory and in step with a server, a local
 * database and an encrypted per-user file, and reports changes through app broadcasts and RxEvents
 * posts. Contacts sit in contactMap, keyed by the string hash of their customer id, and
 * rebuildContactList turns that map into the sorted list that getContactList and searchContacts
 * serve. Loading prefers the database, falls back to the encrypted file, and downloads from the
 * server page by page when nothing is stored locally or a sync is due. Adds, removals and tag
 * removals go to the server first and change local data only on a successful response, through
 * cacheContacts or deleteContacts. Login and logout broadcasts reset the in-memory state through
 * clearCache on the single instance that getInstance shares.
 */
package com.cyrotec.app.mass.user.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.StagManager;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.manager.YMTExecutors;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.mass.user.apiEntity.SysContacts;
import com.cyrotec.app.mass.user.apiEntity.YmtContacts;
import com.cyrotec.app.mass.user.database.YmtContactDB;
import com.cyrotec.app.mass.user.util.FilePersistenceUtil;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.entity.CallInfoEntity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.UserIdentityCategoryManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.AESToolsUtil;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.http.Header;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机联系人
 */
public class MyPhoneBookController {
    public static final String PHONE_CONTACTS_TAG = "手机联系人";

    public static final String LOGIN_ACTION = "login";
    public static final String LOGOUT_ACTION = "logout";

    public static final String ACTION_PERMISSION_FAIL = "com.cyrotec.app.mass.phone_book_ACTION_PERMISSION_FIAL";
    public static final String ACTION_INITIALIZING = "com.cyrotec.app.mass.phone_book_ACTION_INITIALIZING"; // 正在初始化中
    public static final String ACTION_INITIALIZE_FAIL = "com.cyrotec.app.mass.phone_book_ACTION_INITIALZE_FAIL";// 初始化失败
    public static final String ACTION_DATA_CHANGED = "com.cyrotec.app.mass.phone_book_ACTION_DATA_CHANGED";// 数据变更情况

    public static final String ACTION_NEW_CONTACTS = "com.cyrotec.app.mass.phone_book_ACTION_NEW_CONTACTS";// 比如新增的联系人,修改的联系人
    public static final String ACTION_CHANGE_ACCOUNT = "com.cyrotec.app.mass.phone_book_ACTION_CHANGE_ACCOUNT";
    public static final String ACTION_SHOW_CONTACTS_LIST = "com.cyrotec.app.mass.phone_book_ACTION_SHOW_CONTACTS_LIST";// 查看手机联系人列表
    public static final String ACTION_DISMISS_DIALOG = "com.cyrotec.app.mass.phone_book_ACTION_DISMISS_DIALOG";// 关闭底部弹窗列表
    public static final String EXTRA_EDIT_CONTACTS = "com.cyrotec.app.mass.phone_book_EXTRA_EDIT_CONTACTS";
    public static final String EXTRA_NEW_CONTACTS = "com.cyrotec.app.mass.phone_book_EXTRA_NEW_CONTACTS";
    public static final String EXTRA_TYPE_CONTACTS = "extra_type_contacts";// 手机通讯录类型

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public static final String ACTION_BATCH_ADD_PHONE_BOOK = "com.cyrotec.app.mass.phone_book_BATCH_ADD_PHONE_BOOK";// 手机批量添加
    public static final String ACTION_BATCH_ADD_RESULT = "com.cyrotec.app.mass.ACTION_BATCH_ADD_PHONE_BOOK_RESULT";// 手机批量添加结果

    public static final String EXTRA_CONTACTS = "extra_contacts";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_CALL_INFO = "call_info";

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;

    /**
     * Both keys are built once, when the class is initialised, from the user id PhoneNumberManager
     * reports at that moment, so they stay the same after a later account change. isDelFlagSet and
     * setDelFlag use the second key.
     */
    public static final String CONTACT_IMEI_KEY = "contact_imei_" + PhoneNumberManager.getInstance().getUserId();  // 用户系统通讯录的imei
    public static final String DEL_MOBILE_FLAG_KEY = "del_mobile_flag" + PhoneNumberManager.getInstance().getUserId();  // 用户系统通讯录的删除flag

    /**
     * Splits the stored default tags and phone tags, and joins the fields that searchContacts
     * matches against. Because it is a non-final static, changing it alters all of those uses at
     * once.
     */
    public static String SEPARATOR = ",";
    /**
     * Holds the last sync time in milliseconds. isSyncDue reads it with a default of 0, so with
     * nothing stored a sync is due at once on network types 3 and 4.
     */
    public static String LAST_UPDATE_TIME_KEY = "lastupdatetime"; // 更新时间存储key
    public static String OTHER_CATEGORY_NAME = "其他"; // 其他分类标签

    /**
     * Guards unreadFocusIds: updateUnreadFocus, getUnreadFocusCount and clearUnreadFocus each take
     * it before loading, changing or dropping the set.
     */
    final Object lock = new Object();
    public CallInfoEntity callInfo;
    private BroadcastReceiver loginReceiver;
    /**
     * Customer ids of contacts that were added but not yet viewed, loaded lazily from the
     * unread_new_added_focus preference as a JSON array. null means not loaded yet rather than
     * empty, and clearUnreadFocus sets it back to null so the next access reloads from the
     * preference.
     */
    private HashSet<Long> unreadFocusIds;
    /**
     * isSyncDue compares the age of the last sync with the cellular value on network type 3 and
     * with the Wi-Fi value on type 4. On any other network type no sync is ever due.
     */
    private long syncIntervalCellular = 864000000;// 10天
    private long syncIntervalWifi = 432000000;// 5天
    /**
     * Accumulates downloaded pages across the recursive calls of downloadFromNetwork. It is
     * swapped for a fresh empty list once a download has been cached.
     */
    List<YmtContacts> contactList;
    /**
     * The sorted list handed to callers. rebuildContactList replaces it with a new object, while
     * searchContacts and updateContactStatusPage read it or the list getContactList returns.
     */
    ArrayList<YmtContacts> sortedContacts;
    boolean isLoadedFromLocal = false;
    boolean isFetching = false;
    /**
     * True while a page request from downloadFromNetwork is outstanding. loadContacts and
     * loadFromLocalOrNetwork skip starting another download while it is set. Each response clears
     * it, and the call for the next page sets it again.
     */
    boolean isDownloading = false;
    int pageSize = 20;
    /**
     * The 1-based page to request next. After a partial page, downloadFromNetwork moves it to the
     * server's pageno plus one, and it sets it back to 1 when a download completes.
     */
    int pageIndex = 1;
    int retryCount = 0;
    /**
     * Set by downloadFirstContacts when the server reports no contacts at all. While it is set,
     * loadFromLocalOrNetwork uploads the phone's contacts instead of downloading, and
     * cacheContactsToDb skips unread-focus marking. cacheContactsToDb and initContactsSync set it
     * back to false.
     */
    boolean isFirstLoad = false;
    /**
     * Recomputed from the current user id before each file read or write, so this initial value
     * only matters until the first access.
     */
    String cacheFileName = "ymt" + PhoneNumberManager.getInstance().getUserId() + "_v3.log";
    /**
     * The key is String.valueOf(customer_id).hashCode(): customer id 12 becomes "12".hashCode() =
     * 49 × 31 + 50 = 1569. Every lookup, insert and removal must derive keys this way. volatile
     * makes reference swaps, such as the one from getInstance's background load, visible across
     * threads; it does not cover edits inside the array.
     */
    public volatile SparseArray<YmtContacts> contactMap;
    ArrayMap<String, List<String>> tagIndex;
    /**
     * Filled from the comma-separated "deftags" preference by loadDefaultTags. It stays an empty
     * list when the preference is empty.
     */
    private List<String> defaultTags = new ArrayList<>();// 新建标签时的默认标签
    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly constructed controller.
     */
    static volatile MyPhoneBookController instance;
    private Gson gson;


    /**
     * Warms up the contact database on a background thread. It then registers the login and logout
     * receiver and reads the default tags and cached call info from preferences on the calling
     * thread, so both are ready before the first getInstance call returns.
     */
    public MyPhoneBookController() {
        gson = new Gson();
        contactMap = new SparseArray<>();
        tagIndex = new ArrayMap<>();
        YMTExecutors.getBackgroundExecutor().execute(new NamedRunnable("MyPhoneBookController-table") {
            @Override
            public void runSafely() {
                // 提前初始化联系人数据表
                YmtContactDB.getInstance(BaseYMTApp.getContext());
            }
        });
        registerLoginReceiver();
        loadDefaultTags();
        loadCallInfo();
    }

    /**
     * Double-checked locking creates the shared controller once. Every later call that finds
     * contactMap empty schedules another database load, so several calls in a row can each queue
     * one. The instance is returned before that load finishes, and the map is only replaced later,
     * on the main thread.
     */
    public static MyPhoneBookController getInstance() {
        if (instance == null) {
            synchronized (MyPhoneBookController.class) {
                if (instance == null) {
                    instance = new MyPhoneBookController();
                }
            }
        }
        if (instance.contactMap == null || instance.contactMap.size() <= 0) {
            if (instance.contactMap == null) {
                instance.contactMap = new SparseArray<>();
            }
            // loadContactsFromDb runs on the io scheduler and may fall back to the encrypted file
            // when the database is empty. Its result replaces the map as a whole, on the main
            // thread.
            Observable.just(instance).subscribeOn(Schedulers.io())
                    .map(controller -> controller.loadContactsFromDb())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(contacts -> instance.contactMap = contacts);
        }
        return instance;
    }

    // 读取缓存的拨号信息
    public void loadCallInfo() {
        // Reads the preference only while no callInfo is held, so a value already set is never
        // replaced. An empty preference, a null parse result or malformed JSON leaves callInfo
        // null; callContact then calls downloadFirstContacts instead of dialling.
        if (callInfo == null) {
            CallInfoEntity result;
            Gson gson = new Gson();
            String callInfoJson = AppPreferences.getInstance().getSharedPreferences().getString(EXTRA_CALL_INFO, "");
            if (!TextUtils.isEmpty(callInfoJson)) {
                try {
                    result = gson.fromJson(callInfoJson, CallInfoEntity.class);
                    if (result != null) {
                        callInfo = result;
                    }
                } catch (Exception e) {
                    LocalLog.log(e, "com/ymt360/app/mass/user/controller/MyPhoneBookController");
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * May still return null when no valid call info was ever stored.
     */
    public CallInfoEntity getCallInfo() {
        if (callInfo == null) {
            loadCallInfo();
        }
        return callInfo;
    }


    /**
     * Example: a stored value "a,b" gives [a, b]. String.split drops trailing empty strings, so a
     * value made only of separators, such as ",,", yields a zero-length array and keeps the
     * previous tags.
     */
    public void loadDefaultTags() {
        String tagsStr = AppPreferences.getInstance().getSharedPreferences().getString("deftags", "");
        if (TextUtils.isEmpty(tagsStr)) {
            return;
        }
        String[] tags = tagsStr.split(SEPARATOR);
        if (tags == null || tags.length <= 0) {
            return;
        }
        defaultTags = new ArrayList<>();
        Collections.addAll(defaultTags, tags);
    }

    /**
     * 手机号修改后
     */
    public void clearCache() {
        // Resets per-user state after the account changes. The map and tagIndex become null so
        // that later loaders create or reload them, paging restarts at page 1, the unread-focus
        // preference is blanked and the cached system contacts are dropped. The database rows and
        // the encrypted file stay as they are.
        contactMap = null;
        tagIndex = null;
        contactList = null;
        // Cleared in place rather than replaced, so lists already handed out by getContactList are
        // emptied as well.
        if (sortedContacts != null) {
            sortedContacts.clear();
        }
        isFetching = false;
        isDownloading = false;
        isFirstLoad = false;
        pageIndex = 1;
        AppPreferences.getInstance().getSharedPreferences().edit().putString("unread_new_added_focus", "").apply();
        UploadSysContacts.getInstance().cacheSysContacts(null, null);
    }

    /**
     * Any earlier receiver is unregistered first, so calling this again doesn't leave two
     * receivers each clearing the cache. Only broadcasts sent through LocalBroadcastManager with
     * the login or logout action reach it.
     */
    public void registerLoginReceiver() {
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).unregisterReceiver(loginReceiver);
        }
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case LOGIN_ACTION: {
                        // Both actions do the same thing. They go through getInstance rather than
                        // this, so they always clear the shared controller's cache.
                        MyPhoneBookController.getInstance().clearCache();
                        break;
                    }
                    case LOGOUT_ACTION: {
                        MyPhoneBookController.getInstance().clearCache();
                        break;
                    }
                }

            }
        };
        RxEvents.getInstance().binding(this);
        IntentFilter filter = new IntentFilter(LOGOUT_ACTION);
        filter.addAction(LOGIN_ACTION);
        LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).registerReceiver(loginReceiver, filter);
    }

    /**
     * isSystemContact runs synchronously on the calling thread, including its database lookup. The
     * answer is posted on RxEvents under the check-add-sys-contact result action.
     */
    protected void checkSysContact(Long id) {
        isSystemContact(id, new SimpleEventCallback<Boolean>() {
            @Override
            public void onCallback(Boolean success) {
                RxEvents.getInstance().post("com.cyrotec.app.mass.ACTION_CHECK_ADD_SYS_CONTACT_RESULT", success);
            }
        });
    }

    /**
     * Shows a toast only when the contact can't be found. A found contact goes to callContact,
     * which may still decide not to dial.
     */
    protected void dialContact(Long id) {
        callContactById(id, new SimpleEventCallback<Boolean>() {
            @Override
            public void onCallback(Boolean success) {
                if (!success) {
                    ToastUtil.show("联系人不存在，暂不支持拨打");
                }
            }
        });
    }

    /**
     * The database lookup runs on the io scheduler and the post happens on the main thread. A
     * missing or status-2 record yields getContactById's placeholder, and the posted boolean says
     * whether its customer_id is non-zero.
     */
    protected void checkInPhoneBook(Long id) {
        Observable.just(null).map($ -> getContactById(id).customer_id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(exists -> {
            RxEvents.getInstance().post("com.cyrotec.app.mass.ACTION_CHECK_IN_PHONE_BOOK_RESULT", exists != 0);
        });
    }

    /**
     * Never returns null. When the database has no record, or the record's status is 2, a newly
     * constructed YmtContacts comes back, so callers tell found from missing by checking the
     * customer_id they receive.
     */
    public YmtContacts getContactById(long customerId) {
        YmtContacts contact = YmtContactDB.getInstance(BaseYMTApp.getContext()).getContactByCustomerId(customerId);
        return (contact != null && contact.status != 2) ? contact : new YmtContacts();
    }

    /**
     * Same lookup and call as dialContact, but a missing contact produces no toast.
     */
    protected void dialContactSilently(Long id) {
        callContactById(id, new SimpleEventCallback<Boolean>() {
            @Override
            public void onCallback(Boolean success) {
            }
        });
    }

    /**
     * A missing or non-numeric customer_id extra makes Long.parseLong throw out of this method. A
     * non-empty "extra" is sent as the contact's tag through addContactWithStag; otherwise
     * addContact adds the contact without one. Either way the result is posted on RxEvents.
     */
    public void addContactFromIntent(Intent intent) {
        long id = Long.parseLong(intent.getStringExtra("customer_id"));
        String remark = intent.getStringExtra("extra");
        String stag = intent.getStringExtra("stag");

        CallBack callback = success -> RxEvents.getInstance().post("com.cyrotec.app.mass.ACTION_ADD_PHONE_BOOK_RESULT", success);
        if (!TextUtils.isEmpty(remark)) {
            addContactWithStag(id, remark, stag, callback);
        } else {
            addContact(id, stag, callback);
        }
    }

    /**
     * customer_ids holds a JSON array such as [101,102]. A parse error is logged and nothing is
     * posted. A missing extra parses to null, which addContactsBatch answers with false.
     */
    public void addBatchFromIntent(Intent intent) {
        Gson gson = new Gson();
        try {
            String idListStr = intent.getStringExtra("customer_ids");
            List<Long> idList = gson.fromJson(idListStr, new TypeToken<List<Long>>() {
            }.getType());
            addContactsBatch(idList, intent.getStringExtra("extra"),
                    intent.getStringExtra("stag"), success -> RxEvents.getInstance().post("com.cyrotec.app.mass.ACTION_BATCH_ADD_PHONE_BOOK_RESULT", success));
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/controller/MyPhoneBookController");
            e.printStackTrace();
        }


    }

    /**
     * 当联系人数据改变时
     *
     * @param add
     */
    private void updateUnreadFocus(boolean add, Long id) {
        // Keeps the set of newly added contact ids not yet viewed, and persists it after every
        // change. increase marks a change between empty and non-empty. Adding 5 to {} sets it,
        // adding 7 to {5} doesn't, removing 5 from {5} sets it, and removing an id that isn't
        // present changes nothing. Only such changes send the RECEIVER broadcast.
        synchronized (lock) {
            if (unreadFocusIds == null) {
                String focusIdsStr = AppPreferences.getInstance().getSharedPreferences().getString("unread_new_added_focus", null);
                if (TextUtils.isEmpty(focusIdsStr)) {
                    unreadFocusIds = new HashSet<>();
                } else {
                    unreadFocusIds = (HashSet<Long>) gson.fromJson(focusIdsStr, new TypeToken<HashSet<Long>>() {
                    }.getType());
                }
            }
            boolean increase = false;

            if (add) {
                increase = unreadFocusIds.size() == 0;
                unreadFocusIds.add(id);
            } else {
                if (unreadFocusIds.contains(id)) {
                    unreadFocusIds.remove(id);
                    increase = unreadFocusIds.size() == 0;
                }
            }

            // An empty set is stored as an empty string rather than "[]", which lets
            // getUnreadFocusCount return 0 without parsing.
            String val = "";

            if (unreadFocusIds != null && unreadFocusIds.size() > 0) {
                val = gson.toJson(unreadFocusIds);
            }

            AppPreferences.getInstance().getSharedPreferences().edit().putString("unread_new_added_focus", val).apply();

            // 总计数
            if (increase) {
                YMTIntent intent = new YMTIntent("com.cyrotec.app.activity.RECEIVER");
                UserApp.getContext().sendBroadcast(intent);
            }

        }
    }

    public int getUnreadFocusCount() {
        // Loads the set from the preference on first use and keeps it for later calls. A stored
        // empty string returns 0 and leaves the set unloaded, so the next call checks the
        // preference again.
        synchronized (lock) {
            if (unreadFocusIds == null) {
                String focusIdsStr = AppPreferences.getInstance().getSharedPreferences().getString("unread_new_added_focus", "");
                if (TextUtils.isEmpty(focusIdsStr)) {
                    return 0;
                }
                unreadFocusIds = (HashSet<Long>) gson.fromJson(focusIdsStr, new TypeToken<HashSet<Long>>() {
                }.getType());
                if (unreadFocusIds != null) {
                    return unreadFocusIds.size();
                } else {
                    return 0;
                }
            } else {
                return unreadFocusIds.size();
            }
        }
    }

    /**
     * 全部已读
     */
    public void clearUnreadFocus() {
        // Setting the set to null makes the next access reload it from the preference, which is
        // blanked below. The broadcast fires only when the preference held something, so clearing
        // an already empty set is silent.
        synchronized (lock) {
            if (unreadFocusIds != null) {
                unreadFocusIds.clear();
                unreadFocusIds = null;
            }
        }
        String focusIdsStr = AppPreferences.getInstance().getSharedPreferences().getString("unread_new_added_focus", "");
        if (!TextUtils.isEmpty(focusIdsStr)) {
            AppPreferences.getInstance().getSharedPreferences().edit().putString("unread_new_added_focus", "").apply();
            YMTIntent intent = new YMTIntent("com.cyrotec.app.activity.RECEIVER");
            UserApp.getContext().sendBroadcast(intent);
        }
    }

    /**
     * With nothing stored this reports the current time, the opposite of the 0 default that
     * isSyncDue applies to the same key.
     */
    public long getLastUpdateTime() {
        return AppPreferences.getInstance().getSharedPreferences().getLong(LAST_UPDATE_TIME_KEY, System.currentTimeMillis());
    }

    /**
     * 同步一亩田联系人
     *
     * @param isFromSysContacts
     * @param callBack
     */
    public void syncContacts(boolean isFromSysContacts, final CallBack callBack) {
        // An empty book, or no customer id, starts a load, with toToast set to the inverse of
        // isFromSysContacts. Otherwise the callback gets true at once and, unless this was called
        // from the system-contact path, a data-changed broadcast is sent.
        if (isContactsEmpty()) {// 首次同步，用来显示所有的
            loadContacts(callBack, !isFromSysContacts);
        } else {
            if (callBack != null) {
                callBack.onResult(true);
            }
            if (!isFromSysContacts) {
                sendDataChangedBroadcast(BaseYMTApp.getContext());
            }
        }
    }

    /**
     * 同步一亩田联系人
     *
     * @param callBack
     */
    public void syncContactsDefault(final CallBack callBack) {
        syncContacts(false, callBack);
    }

    /**
     * Re-sorts the existing list on each call, or rebuilds it from the map when it is null or
     * empty. After a rebuild sortedContacts is never null, so with no contacts this returns an
     * empty list rather than null.
     */
    public ArrayList<YmtContacts> getContactList() {
        if (sortedContacts != null && sortedContacts.size() > 0) {
            sortContacts(sortedContacts);
        } else {
            rebuildContactList();
        }
        return sortedContacts;
    }

    /**
     * 重建通讯录数据
     */
    synchronized final void rebuildContactList() {

        // Synchronized on the controller, so it never runs alongside loadContactsFromDb,
        // loadFromLocalOrNetwork or downloadFromNetwork on another thread. sortedContacts is
        // replaced before filling, so a list returned earlier keeps its old contents. An empty map
        // triggers one database load; if that is empty too, the new list stays empty.
        sortedContacts = new ArrayList<>();
        if (contactMap == null || contactMap.size() <= 0) {
            contactMap = loadContactsFromDb();
        }
        if (contactMap == null || contactMap.size() <= 0) return;
        for (int i = 0; i < contactMap.size(); i++) {
            YmtContacts contact = contactMap.valueAt(i);
            // Entries with customer id 0 or status 2 stay out of the list. Contacts with a system
            // id get call_flag 1 on the map's own objects, so the flag also shows wherever those
            // instances are held.
            if (contact != null && contact.customer_id != 0 && contact.status != 2) {
                if (!TextUtils.isEmpty(contact.sys_id)) {
                    contact.call_flag = 1;
                }
                sortedContacts.add(contact);
            }
        }
        try {
            sortContacts(sortedContacts);
        } catch (IllegalArgumentException e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/controller/MyPhoneBookController");
            e.printStackTrace();
        }
    }

    /**
     * Removes, in place, every entry whose customer_id is 0. Entries must not be null, because the
     * result of next() is dereferenced directly.
     */
    private void removeInvalidContacts(List<YmtContacts> contacts) {
        Iterator<YmtContacts> It = contacts.iterator();
        while (It.hasNext()) {
            if (It.next().customer_id == 0) {
                It.remove();
            }
        }
    }

    public boolean isEnabled() {
        return true;
    }

    // 通讯录列表为空时调用，优先加载本地缓存数据
    private void loadContacts(final CallBack callBack, boolean toToast) {
        // Logged-out users get false and an empty map, so isContactsEmpty keeps reporting true.
        // With data already in memory, it reports true and broadcasts without reloading. Otherwise
        // loadFromLocalOrNetwork runs on the background executor.
        if (!PhoneNumberManager.getInstance().isLoggedIn()) {
            if (callBack != null) {
                callBack.onResult(false);
            }
            contactMap = new SparseArray<>();
            return;
        }
        if (contactMap == null) {
            contactMap = new SparseArray<>();
        }
        // 如果列表不为空，直接返回真
        if (contactMap.size() > 0 && !isContactsEmpty()) {
            sendDataChangedBroadcast(BaseYMTApp.getContext());
            if (callBack != null) {
                callBack.onResult(true);
            }
        } else {
            // While a fetch or download is already running, nothing is scheduled and callBack is
            // never called for this request.
            if (!isFetching && !isDownloading) {
                YMTExecutors.getBackgroundExecutor().execute(new NamedRunnable("MyPhoneBookController-getContacts") {
                    @Override
                    public void runSafely() {
                        loadFromLocalOrNetwork(callBack, toToast);
                    }
                });
            }
        }
    }

    // 先从本地读取联系人，本地读取不成功或需要更新时从网络读取
    private synchronized void loadFromLocalOrNetwork(final CallBack callBack, boolean isToast) {
        // Synchronized on the controller, so two background loads run one after the other rather
        // than together. isLoadedFromLocal ends up true only when the database or file data was
        // adopted as it is.
        LogUtil.debug("开始读取一亩联系人");
        isLoadedFromLocal = false;
        // 判断是否初次加载，是否需要同步服务器数据
        SparseArray<YmtContacts> contacts = loadContactsFromDb();// 优先从本地读取联系人数据
        // The server is asked whenever local data is empty, a sync is due or no customer id is
        // known yet. Otherwise the local copy is adopted unchanged.
        if (contacts == null || contacts.size() <= 0 || isSyncDue() || UserInfoManager.getInstance().getCustomerId() == 0) {// 判断是否到了更新时间
            if (isFirstLoad) {
                if (isToast && (contactMap == null || contactMap.size() <= 0)) {
                    LogUtil.debug("已经确定是第一次使用了 开始上传系统联系人");
                }
                // Posted to the main looper, so the upload starts after this method returns.
                // callBack is passed on to the upload.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 上传本地的数据至服务器
                        UploadSysContacts.getInstance().uploadSysContactsFirst(callBack, false);
                    }
                });
            } else if (isDownloading == false) {// 初次从网络读取
                // Skipped while a download is in flight, and callBack then never hears back. After
                // a successful download, contactMap is still empty only when the server returned
                // no contacts, because cacheContacts fills it first. That case marks the system
                // contacts read.
                downloadFromNetwork(new CallBack() {
                    @Override
                    public void onResult(boolean success) {
                        if (success && (contactMap == null || contactMap.size() <= 0)) {
                            LogUtil.debug("直接从后台同步通讯录");
                            markSysContactRead(MODE_ONE);
                        }
                        if (callBack != null) {
                            callBack.onResult(success);
                        }
                    }
                }, isToast);
            }
        } else {// 不需要更新服务器数据
            // The database copy replaces the map as a whole. Callers that passed isToast get a
            // data-changed broadcast before the callback.
            isLoadedFromLocal = true;
            contactMap = contacts;
            LogUtil.debug("开始从本地数据库读取一亩联系人 : " + contacts.size());
            if (isToast) {// 如果需要通知外界
                sendDataChangedBroadcast(BaseYMTApp.getContext());
            }
            if (callBack != null) {
                callBack.onResult(true);
            }
        }
    }

    // 从网络读取联系人
    synchronized final void downloadFromNetwork(final CallBack callBack, boolean isToast) {
        // Fetches one page per call and, from the response, calls itself for the next page,
        // collecting the results into contactList. pageIndex and contactList are shared fields, so
        // only one download chain may run at a time, which isDownloading signals to the loaders.
        // The method holds the controller's lock while it builds and sends the request.
        if (contactList == null) {
            contactList = new ArrayList<>();
        }
        isDownloading = true;
        LogUtil.debug("开始从网络读取一亩联系人");
        API.fetch(new UserCenterApi.DownloadYmtContactRequest(pageIndex, pageSize), new APICallback<UserCenterApi.DownloadYmtContactResponse>() {
            @Override
            public void onResponse(UserCenterApi.DownloadYmtContactResponse xhrResponseResult) {
                isDownloading = false;
                retryCount = 0;
                if (xhrResponseResult.status == UserCenterApi.DOWNLOAD_SUCCESS) {
                    // When the final page arrives, its contacts are added to those accumulated
                    // from earlier pages and the whole list is cached or merged. An empty
                    // accumulation reports success without touching the cache.
                    if (xhrResponseResult.isend == 1) { // 获取完所有数据
                        pageIndex = 1;
                        if (contactList != null && xhrResponseResult.ymt_contacts != null) {
                            contactList.addAll(xhrResponseResult.ymt_contacts);
                        }
                        if (contactList == null || contactList.size() <= 0) {
                            if (callBack != null) {
                                callBack.onResult(true);
                            }
                            return;
                        }
                        // With an empty map every downloaded contact is new, so the whole list
                        // goes to cacheContacts. That call also uses isToast to decide whether to
                        // mark the contacts unread.
                        if (contactMap == null || contactMap.size() <= 0) {
                            cacheContacts(contactList, isToast);
                            if (callBack != null) {
                                callBack.onResult(true);
                            }
                            contactList = new ArrayList<>();
                        } else {// 已有数据时合并后再缓存
                            // When contacts already exist, the downloaded list is merged into a
                            // copy of the map's values, with contacts not yet in the map appended
                            // to that copy. mergeContacts
                            // then recaches the whole merged list and calls the callback itself.
                            List<YmtContacts> merged = sparseToList(contactMap);
                            for (YmtContacts c : contactList) {
                                // Contacts already in the map aren't appended, because
                                // mergeContacts updates those map objects in place through this
                                // copy. The new ones appended here are later merged with
                                // themselves, which leaves their fields unchanged.
                                if (c != null && c.customer_id > 0 && contactMap.indexOfKey(String.valueOf(c.customer_id).hashCode()) < 0) {
                                    merged.add(c);
                                }
                            }
                            mergeContacts(contactList, merged, callBack);
                        }
                        contactList = new ArrayList<>();
                    } else { // 获取部分数据 更新列表
                        contactList.addAll(xhrResponseResult.ymt_contacts);
                        // Paging continues from the server's page number, not from a local
                        // counter. pageIndex is reset to 1 once a download completes, so a later
                        // sync starts from the first page.
                        pageIndex = xhrResponseResult.pageno + 1;
                        // pageIndex has already been moved past the page just received. For
                        // example, with view_count 45 and pageSize 20: pageno 1 covers 20 < 45 and
                        // pageno 2 covers 40 < 45, so both fetch again. Then pageno 3 covers
                        // 60 ≥ 45, caches the accumulated entries and stops.
                        if (xhrResponseResult.view_count > (pageIndex - 1) * pageSize) { // 还需要开启下一次读取数据
                            downloadFromNetwork(callBack, isToast);
                        } else {
                            pageIndex = 1;
                            cacheContacts(contactList, isToast);
                            contactList = new ArrayList<>();
                            if (callBack != null) {
                                callBack.onResult(true);
                            }
                        }
                    }
                } else if (xhrResponseResult.status == UserCenterApi.DOWNLOAD_FAIL) {
                    if (callBack != null) {
                        callBack.onResult(false);
                    }
                }
            }

            @Override
            public void failedResponse(int statusCode, String message, Header[] headers) {
                super.failedResponse(statusCode, message, headers);
                isDownloading = false;
                if (callBack != null) {
                    callBack.onResult(false);
                }
            }
        }, "");
    }

    /**
     * Only the stored value 1 counts. cacheContactsToDb stores 2 after every cache, which reads
     * back as false here.
     */
    public boolean isDelFlagSet() {
        int delFlag = AppPreferences.getInstance().getSharedPreferences().getInt(DEL_MOBILE_FLAG_KEY, 0);
        return delFlag == 1;
    }

    /**
     * Values outside 0..3, such as 4 or -1, are dropped without a write.
     */
    public void setDelFlag(int delFlag) {
        if (delFlag >= 0 && delFlag <= 3) {
            AppPreferences.getInstance().getSharedPreferences().edit().putInt(DEL_MOBILE_FLAG_KEY, delFlag).apply();
        }
    }

    /**
     * 删除联系人标签
     *
     * @param contacts
     * @param tag
     */
    public void removeContactsTag(List<YmtContacts> contacts, String tag, final CallBack callback) {
        // Empty input reports true without a server call. The progress dialog needs a current
        // activity; with none, the request still goes out without it.
        if (contacts == null || contacts.size() <= 0 || TextUtils.isEmpty(tag)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        if (BaseYMTApp.getApp().getCurrentActivity() != null) {
            DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity(), "删除中，请稍候 ...");
        }
        // Ids go out as decimal strings and id 0 is skipped. Customer 12 becomes "12", which
        // deleteContactsSync later turns into the map key "12".hashCode() = 1569.
        List<String> selectedList = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            YmtContacts contact = contacts.get(i);
            if (contact != null && contact.customer_id != 0) {
                selectedList.add(contact.customer_id + "");
            }
        }
        // The local removal follows only a successful server response. Otherwise the callback
        // reports false.
        API.fetch(new UserCenterApi.EditTagRequest(4, tag, "", selectedList), new APICallback<UserCenterApi.EditTagResponse>() {
            @Override
            public void onResponse(UserCenterApi.EditTagResponse xhrResponseResult) {
                // A null response or a non-zero status reports false and leaves local data alone.
                if (xhrResponseResult == null || xhrResponseResult.status != 0) {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return;
                }
                // On success the selected contacts themselves are deleted from the map, the
                // database and the file, not only their tag. The system-contact read time is also
                // refreshed.
                deleteContacts(selectedList);
                markSysContactRead(MODE_ONE);
                if (callback != null) {
                    callback.onResult(true);
                }

            }
        }, "");
    }

    /**
     * 根据关键字搜索联系人
     *
     * @param key
     * @return
     */
    public ArrayList<YmtContacts> searchContacts(String key) {
        // Searches only the already built sortedContacts, so a non-empty key returns null until
        // such a list exists; an empty key returns the full sorted list instead. The character
        // class of the key decides which fields are matched, each with a plain substring test.
        long t1 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(key)) {
            if (sortedContacts == null || sortedContacts.size() <= 0) return null;
            ArrayList<YmtContacts> searchList = new ArrayList<>();
            StringBuilder contactStr = new StringBuilder();
            int keyType = 0; // 1 --> 数字 2 --> 字母 3 --> 汉字
            // Strips every printable ASCII character that isn't a letter or digit, so "138-0011"
            // becomes "1380011" and "a.b" becomes "ab". Spaces and non-ASCII characters, such as
            // Chinese, are kept.
            String validKey = key.replaceAll("((?=[\\x21-\\x7e]+)[^A-Za-z0-9])", "");
            Pattern pattern = Pattern.compile(validKey);
            // The digit pattern also matches an empty string, so a key made only of punctuation
            // becomes type 1 with an empty validKey, which every contact's text contains. Letter
            // keys match case-sensitively, and any mix, including Chinese, is type 3.
            boolean m = Pattern.matches("^[0-9]*$", validKey);
            if (m) {
                keyType = 1;
            } else if (Pattern.matches("^[A-Za-z]+$", validKey)) {
                keyType = 2;
            } else {
                keyType = 3;
            }
            LogUtil.debug("Pattern:" + (System.currentTimeMillis() - t1));
            for (int i = 0; i < sortedContacts.size(); i++) {
                YmtContacts contact = sortedContacts.get(i);
                if (contact != null && contact.customer_id != 0 && contact.status != 2) {
                    if (keyType == 1) {
                        contactStr = new StringBuilder(contact.mobile + SEPARATOR + contact.name);
                        if (contactStr.toString().contains(validKey)) {
                            searchList.add(contact);
                        }
                    } else if (keyType == 2) {
                        contactStr = new StringBuilder(contact.jianpin + SEPARATOR + contact.quanpin + SEPARATOR + contact.name);
                        if (contactStr.toString().contains(validKey)) {
                            searchList.add(contact);
                        }
                    } else {// 中文
                        int index = 0;
                        contactStr = new StringBuilder(contact.name + SEPARATOR + contact.phone_tag + SEPARATOR + contact.desc);
                        // user_tag holds comma-separated integer indexes. Each non-negative one
                        // adds its category sub-type name to the searched text, so a Chinese key
                        // can find a contact by category. Entries that aren't integers are logged
                        // and skipped.
                        if (!TextUtils.isEmpty(contact.user_tag)) {
                            String[] userTags = contact.user_tag.split(",");
                            if (userTags != null && userTags.length > 0) {
                                for (String a_tag : userTags) {
                                    try {
                                        index = Integer.parseInt(a_tag);
                                        if (index >= 0) {
                                            contactStr.append(UserIdentityCategoryManager.getInstance().getUserIdCategorySubTypeName(index));
                                            contactStr.append(SEPARATOR);
                                        }
                                    } catch (Exception e) {
                                        LocalLog.log(e, "com/ymt360/app/mass/user/controller/MyPhoneBookController");
                                        // don't care
                                    }
                                }
                            }
                        }
                        if (contactStr.toString().contains(validKey)) {
                            searchList.add(contact);
                        }
                    }
                }
            }
            LogUtil.debug("搜索：" + validKey + ("" + " 结果：" + searchList.size() + " 个 " + (System.currentTimeMillis() - t1)));
            return searchList;
        }
        return getContactList();
    }

    /**
     * 联系人排序
     *
     * @param contacts
     */
    public void sortContacts(ArrayList<YmtContacts> contacts) throws IllegalArgumentException {
        try {
            // Setting this system property requests the legacy merge sort from java.util.Arrays
            // instead of TimSort. Any exception from the sort is logged and swallowed here, so
            // callers never see it.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(contacts, new ContactsComparator());
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/controller/MyPhoneBookController");
        }
    }

    /**
     * 拨打联系人电话，系统联系人需要到手机通讯录拨打
     *
     * @param activity
     * @param contact
     */
    public void callContact(Activity activity, YmtContacts contact) {
        // call_flag 2 stops without feedback. A contact with a positive customer id and no system
        // id is called through CallTransferManager from BaseYMTApp's current activity, but only
        // when call info is cached; otherwise downloadFirstContacts runs and nothing is dialled.
        // Every other contact gets a toast pointing to the phone's own address book.
        if (contact == null || contact.call_flag == 2) {
            return;
        }
        if (contact.customer_id > 0 && TextUtils.isEmpty(contact.sys_id)) {
            if (callInfo == null) {
                loadCallInfo();
            }
            if (callInfo == null) {
                downloadFirstContacts();
                return;
            }
            CallTransferManager.getInstance().call400(BaseYMTApp.getApp().getCurrentActivity(), "my_focused_client",
                    "" + contact.customer_id, contact.customer_id);
        } else {
            ToastUtil.show("请前往您的手机通讯录拨打该用户电话");
        }
    }

    /**
     * true only means that a contact with a positive id was found and passed to callContact;
     * whether a call starts is decided there. Lookup exceptions are logged and count as not found.
     */
    public void callContactById(long customerId, SimpleEventCallback<Boolean> callback) {
        if (customerId <= 0) {
            if (callback != null) {
                callback.onCallback(false);
            }
            return;
        }
        YmtContacts contact = null;
        try {
            contact = getContactById(customerId);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/controller/MyPhoneBookController");
            e.printStackTrace();
        }
        if (contact != null && contact.customer_id > 0) {
            callContact(BaseYMTApp.getApp().getCurrentActivity(), contact);
            if (callback != null) {
                callback.onCallback(true);
            }
        } else if (callback != null) {
            callback.onCallback(false);
        }
    }

    /**
     * Reports true only for a stored contact with a positive id and a non-empty sys_id. Ids of 0
     * or below, lookup errors and status-2 records give false.
     */
    public void isSystemContact(long customerId, SimpleEventCallback<Boolean> callback) {
        if (customerId <= 0) {
            if (callback != null) {
                callback.onCallback(false);
            }
            return;
        }
        YmtContacts contact = null;
        try {
            contact = getContactById(customerId);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/controller/MyPhoneBookController");
            e.printStackTrace();
        }
        if (contact != null && contact.customer_id > 0 && !TextUtils.isEmpty(contact.sys_id)) {
            if (callback != null) {
                callback.onCallback(true);
            }
        } else if (callback != null) {
            callback.onCallback(false);
        }
    }

    /**
     * 自动检测
     * 1. 检测是否有一亩田联系人数据
     * 2. 不存在的话尝试从本地缓存的文本中读取数据
     * 3. 尝试上传本地的数据至服务器
     * 4. 从服务器获取数据
     * 如果在数据库中存在数据看是否到更新的时候
     */
    public void checkFirstLoad() {
        // Logged-out users get an empty map and no further work. From the main thread, the rest
        // runs on the background executor; from other threads it runs directly, because
        // initContactsSync reads the database and may start network calls.
        if (!PhoneNumberManager.getInstance().isLoggedIn()) {
            contactMap = new SparseArray<>();
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            YMTExecutors.getBackgroundExecutor().execute(new NamedRunnable("MyPhoneBookController-checkIsFirst") {
                @Override
                public void runSafely() {
                    initContactsSync();
                }
            });
        } else {
            initContactsSync();
        }
    }

    public void initContactsSync() {
        // Without a customer id, loadFromLocalOrNetwork runs first and the method still goes on to
        // the checks below. A non-empty database fills an empty map and builds the sorted list,
        // and a download follows only if a sync is due. An empty database hands over to
        // downloadFirstContacts, which asks whether the server has contacts.
        if (UserInfoManager.getInstance().getCustomerId() == 0) {// 如果未登录，从本地读取最近读取的用户数据
            loadFromLocalOrNetwork(null, false);
        }
        SparseArray<YmtContacts> contacts = loadContactsFromDb();
        if (contacts != null && contacts.size() > 0) {
            if (contactMap == null || contactMap.size() <= 0) {
                contactMap = contacts;
                getContactList();
            }
            isFirstLoad = false;
            if (isSyncDue()) {
                downloadFromNetwork(null, false);
            }
        } else {
            downloadFirstContacts();
        }
    }

    private void downloadFirstContacts() {
        // A first request for page 1 with page size 1 serves only to learn view_count. Zero means
        // first use, so isFirstLoad is set and the phone's contacts are uploaded. Otherwise the
        // upload also runs, and a second request asks for page pageno with a page size equal to
        // view_count to fetch everything at once. For example, view_count 37 gives a request for
        // 37 entries, which are cached without unread marking.
        API.fetch(new UserCenterApi.DownloadYmtContactRequest(1, 1), new APICallback<UserCenterApi.DownloadYmtContactResponse>() {
            @Override
            public void onResponse(UserCenterApi.DownloadYmtContactResponse xhrResponseResult) {
                if (xhrResponseResult != null && xhrResponseResult.status == UserCenterApi.DOWNLOAD_SUCCESS) {
                    if (xhrResponseResult.view_count == 0) {
                        isFirstLoad = true;
                        LogUtil.debug("已经确定是第一次使用了 开始上传系统联系人");
                        // 上传本地的数据至服务器
                        UploadSysContacts.getInstance().uploadSysContactsFirst(null, true);
                    } else {
                        isFirstLoad = false;
                        // 上传本地的数据至服务器
                        UploadSysContacts.getInstance().uploadSysContactsFirst(null, true);
                        API.fetch(new UserCenterApi.DownloadYmtContactRequest(xhrResponseResult.pageno,
                                xhrResponseResult.view_count), new APICallback<UserCenterApi.DownloadYmtContactResponse>() {
                            @Override
                            public void onResponse(UserCenterApi.DownloadYmtContactResponse xhrResponseResult) {
                                if (xhrResponseResult != null && xhrResponseResult.status == UserCenterApi.DOWNLOAD_SUCCESS) {
                                    if (xhrResponseResult.ymt_contacts != null) {
                                        contactList = xhrResponseResult.ymt_contacts;
                                        cacheContacts(contactList, false);
                                        contactList = new ArrayList<>();
                                    } else {
                                        LocalLog.log(new RuntimeException("No contact list error(1)"),
                                                "com/ymt360/app/mass/user/controller/MyPhoneBookController");
                                    }
                                }
                            }
                        }, "");
                    }
                }
            }
        }, "");
    }

    /**
     * 创建弹窗bundle
     *
     * @return
     */
    public Bundle buildNewContactsBundle() {
        // Packs the system contacts cached by UploadSysContacts, and their type, under
        // EXTRA_NEW_CONTACTS and EXTRA_TYPE_CONTACTS; a reader of this bundle must use those keys.
        ArrayList<SysContacts> sysContactsList = UploadSysContacts.getInstance().getCachedSysContacts();
        Bundle args = new Bundle();
        args.putParcelableArrayList(MyPhoneBookController.EXTRA_NEW_CONTACTS, sysContactsList);
        args.putInt(MyPhoneBookController.EXTRA_TYPE_CONTACTS, UploadSysContacts.getInstance().getContactsType());
        return args;
    }

    // 网络类型 4：wifi 3：3g
    private boolean isSyncDue() {
        // The stored time defaults to 0, so with none stored the elapsed time is the whole clock
        // value and a sync is due. Example on Wi-Fi: a last sync 400000000 ms ago is under
        // 432000000 and not due, while 432000000 ms or more is due. The network type is read
        // separately in each branch.
        if (NetUtil.getNetworkType(BaseYMTApp.getContext()) == 4
                && (System.currentTimeMillis() - AppPreferences.getInstance().getSharedPreferences().getLong(LAST_UPDATE_TIME_KEY, 0)) >= syncIntervalWifi) {
            LogUtil.debug("超过wifi的检查时间，开始更新联系人");
            return true;
        }
        if (NetUtil.getNetworkType(BaseYMTApp.getContext()) == 3
                && (System.currentTimeMillis() - AppPreferences.getInstance().getSharedPreferences().getLong(LAST_UPDATE_TIME_KEY, 0)) >= syncIntervalCellular) {
            LogUtil.debug("超过3g的检查时间，开始更新联系人");
            return true;
        }
        return false;
    }

    final synchronized SparseArray<YmtContacts> loadContactsFromDb() {
        // Falls back to the encrypted file only when the database is empty. Any restored contacts
        // are written back to the database with showToast false, so the file isn't rewritten from
        // its own contents. Synchronized on the controller like the other loaders.
        SparseArray<YmtContacts> contacts = YmtContactDB.getInstance(BaseYMTApp.getContext()).getAllContacts();
        if (contacts == null || contacts.size() <= 0) {
            contacts = loadContactsFromCache();
            if (contacts != null && contacts.size() > 0) {
                List<YmtContacts> contactsList = new ArrayList<>();
                for (int i = 0; i < contacts.size(); i++) {
                    contactsList.add(contacts.valueAt(i));
                }
                saveContactsAsync(null, contactsList, false);// 数据肯定不为空进行同步
            }
        }
        return contacts;
    }

    /**
     * The list follows the SparseArray's key order, which is the order of the hashed ids, not of
     * names. null in gives null out.
     */
    public List<YmtContacts> sparseToList(SparseArray<YmtContacts> contacts) {
        if (contacts == null) {
            return null;
        }
        List<YmtContacts> result = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            result.add(contacts.valueAt(i));
        }
        return result;
    }

    /**
     * Entries with customer id 0 are skipped, and a later entry with the same key replaces an
     * earlier one. Each entry must be non-null, since its customer_id is read directly.
     */
    public SparseArray<YmtContacts> listToSparse(List<YmtContacts> contacts) {
        if (contacts == null) {
            return null;
        }
        SparseArray<YmtContacts> sparseArray = new SparseArray<>();
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).customer_id == 0) {
                continue;
            }
            sparseArray.put(String.valueOf(contacts.get(i).customer_id).hashCode(), contacts.get(i));
        }
        return sparseArray;
    }

    /**
     * 更新联系人某一页数据的状态（每页20条）
     *
     * @param page
     */
    public void updateContactStatusPage(int page, CallBack callBack) {
        // Pages hold 20 contacts and start at 1. With 45 contacts, page 2 covers indexes 20 to 39
        // and page 3 covers 40 to 44. Page 4 starts at 60 ≥ 45 and returns without calling
        // callBack. The server's answer is merged into the sorted list and cached again.
        List<YmtContacts> ids = getContactList();
        if (ids != null && ((page - 1) * 20) >= ids.size()) {
            return;
        }
        LogUtil.debug("开始更新联系人状态");
        if (ids != null && ids.size() > 0) {
            List<Long> temp = new ArrayList<>();
            for (int i = (page - 1) * 20; i < ids.size() && i < page * 20; i++) {
                if (ids.get(i) != null && ids.get(i).customer_id > 0) {
                    temp.add(ids.get(i).customer_id);
                }
            }
            if (temp.size() <= 0) {
                if (callBack != null) {
                    callBack.onResult(false);
                }
                return;
            }
            API.fetch(new UserCenterApi.UpdateYmtContactRequest(temp), new APICallback<UserCenterApi.UpdateYmtContactResponse>() {
                @Override
                public void onResponse(UserCenterApi.UpdateYmtContactResponse xhrResponseResult) {
                    if (xhrResponseResult != null && xhrResponseResult.ymt_contacts != null && xhrResponseResult.ymt_contacts.size() > 0) {
                        mergeContacts(xhrResponseResult.ymt_contacts, ids, callBack);
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false);
                        }
                    }
                    LogUtil.debug("联系人状态更新返回");
                }
            }, "");
        } else {
            LogUtil.debug("开始更新联系人状态 -- size <=0");
            if (callBack != null) {
                callBack.onResult(false);
            }
        }
    }

    /**
     * Sends the same request as updateContactStatusPage, but for the whole given list with no
     * 20-entry window. mergeContacts reorders the list passed in and caches it again. Null, empty
     * or id-less input reports false without a request.
     */
    public void updateContactStatus(List<YmtContacts> ids, CallBack callBack) {
        LogUtil.debug("开始更新联系人状态");
        if (ids != null && ids.size() > 0) {
            List<Long> temp = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i) != null && ids.get(i).customer_id > 0) {
                    temp.add(ids.get(i).customer_id);
                }
            }
            if (temp.size() <= 0) {
                if (callBack != null) {
                    callBack.onResult(false);
                }
                return;
            }
            API.fetch(new UserCenterApi.UpdateYmtContactRequest(temp), new APICallback<UserCenterApi.UpdateYmtContactResponse>() {
                @Override
                public void onResponse(UserCenterApi.UpdateYmtContactResponse xhrResponseResult) {
                    if (xhrResponseResult != null && xhrResponseResult.ymt_contacts != null && xhrResponseResult.ymt_contacts.size() > 0) {
                        mergeContacts(xhrResponseResult.ymt_contacts, ids, callBack);
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false);
                        }
                    }
                    LogUtil.debug("联系人状态更新返回");
                }
            }, "");
        } else {
            LogUtil.debug("开始更新联系人状态 -- size <=0");
            if (callBack != null) {
                callBack.onResult(false);
            }
        }
    }

    /**
     * 列表数据合并 再次缓存
     *
     * @param source
     * @param callBack
     */
    private void mergeContacts(List<YmtContacts> source, List<YmtContacts> target, CallBack callBack) {
        // Locks the target list itself, so two merges into the same list run one at a time. For
        // each source contact with a positive id, the matching target entry takes only the fields
        // that are positive or non-empty in the source, so a source can set these fields but never
        // clear them. For example, a source with status 0 and an empty mobile leaves the target's
        // status and mobile unchanged. Source contacts not found in the target are dropped.
        synchronized (target) {
            long t1 = System.currentTimeMillis();
            for (int i = 0; i < source.size(); i++) {
                YmtContacts contact_temp = source.get(i);
                if (contact_temp == null || contact_temp.customer_id <= 0) {
                    continue;
                }
                YmtContacts contact_old = null;
                int find_index = -1;
                for (int j = 0; j < target.size(); j++) {
                    contact_old = target.get(j);
                    if (contact_old != null && contact_old.customer_id == contact_temp.customer_id) {
                        find_index = j;
                        break;
                    }
                }
                // When nothing matched, contact_old still holds the last entry examined, so
                // find_index is what decides whether a match was found.
                if (contact_old != null && find_index >= 0) {
                    if (contact_temp.call_flag > 0) {
                        contact_old.call_flag = contact_temp.call_flag;
                    }
                    if (contact_temp.online > 0) {
                        contact_old.online = contact_temp.online;
                    }
                    if (contact_temp.status > 0) {
                        contact_old.status = contact_temp.status;
                    }
                    if (!TextUtils.isEmpty(contact_temp.desc)) {
                        contact_old.desc = contact_temp.desc;
                    }
                    if (!TextUtils.isEmpty(contact_temp.phone_tag)) {
                        contact_old.phone_tag = contact_temp.phone_tag;
                    }
                    if (!TextUtils.isEmpty(contact_temp.mobile)) {
                        contact_old.mobile = contact_temp.mobile;
                    }
                    if (!TextUtils.isEmpty(contact_temp.user_tag)) {
                        contact_old.user_tag = contact_temp.user_tag;
                    }
                    if (!TextUtils.isEmpty(contact_temp.user_avatar)) {
                        contact_old.user_avatar = contact_temp.user_avatar;
                    }
                    if (!TextUtils.isEmpty(contact_temp.sys_id)) {
                        contact_old.sys_id = contact_temp.sys_id;
                    }
                    // The updated entry moves to the end of the target. Order doesn't matter here,
                    // since cacheContacts below rebuilds and re-sorts the list.
                    target.remove(find_index);
                    target.add(contact_old);
                }
            }
            // Caches with showToast false, so merged contacts never count as newly added, and
            // callBack always gets true once the loop ends.
            cacheContacts(target, false);
            if (callBack != null) {
                callBack.onResult(true);
            }
            LogUtil.debug("发现更新：" + source.size() + " -----  ------ " + (System.currentTimeMillis() - t1));
        }
    }

    /*
     删除通讯录的实现
     */
    private boolean isDeleting = false;

    private void deleteContacts(final List<String> delContactsId) {
        // Deleting touches the file and the database, so a main-thread caller hands the work to
        // the background executor. Other threads run it directly and wait for it.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            YMTExecutors.getBackgroundExecutor().execute(new NamedRunnable("MyPhoneBookController-delContacts") {
                @Override
                public void runSafely() {
                    deleteContactsSync(delContactsId);
                }
            });
        } else {
            deleteContactsSync(delContactsId);
        }

    }

    private boolean deleteContactsSync(List<String> delContactsId) {
        // Only a null list returns false; every other path returns true whether or not the
        // database delete worked. Lists of more than 1000 ids first show a progress dialog from
        // the main thread.
        long t1 = System.currentTimeMillis();
        if (delContactsId == null) {
            return false;
        }
        isDeleting = true;
        if (delContactsId.size() > 1000) {
            // 如果超过千条数据，需要弹框提示删除中
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                        DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity(), "删除中，请稍候 ...");
                    }
                }
            });
        }
        LogUtil.debug("开始删除手机联系人了");
        cacheFileName = "ymt" + PhoneNumberManager.getInstance().getUserId() + "_v3.log";
        // The file is emptied before the database delete. If the delete leaves the database empty,
        // saveContactsToCache reads through loadContactsFromDb, which falls back to the file. An
        // old file at that point would bring the deleted contacts back into the database.
        FilePersistenceUtil.writeFile("", cacheFileName);
        LogUtil.debug("时间1：" + (System.currentTimeMillis() - t1));

        // Both branches run the same follow-up. The second branch first repeats the database
        // delete once and ignores its result.
        if (YmtContactDB.getInstance(BaseYMTApp.getContext()).deleteContactsByYmtIds(delContactsId)) {// 情况一：删除联系人成功
            LogUtil.debug("时间2：" + (System.currentTimeMillis() - t1));
            UploadSysContacts.getInstance().clearContacts();
            LogUtil.debug("时间3：" + (System.currentTimeMillis() - t1));
            saveContactsToCache();
            LogUtil.debug("时间4：" + (System.currentTimeMillis() - t1));
            if (contactMap != null && contactMap.size() > 0) {
                // Map keys are derived from the same decimal strings, so id "12" removes key
                // "12".hashCode() = 1569.
                for (String aContactsId : delContactsId) {
                    if (aContactsId == null) {
                        continue;
                    } else {
                        contactMap.remove(aContactsId.hashCode());
                    }
                }
            }
            rebuildContactList();
        } else {
            LogUtil.debug("开始第二次删除联系人");
            // 删除失败，重试一次
            YmtContactDB.getInstance(BaseYMTApp.getContext()).deleteContactsByYmtIds(delContactsId);
            LogUtil.debug("时间6：" + (System.currentTimeMillis() - t1));
            UploadSysContacts.getInstance().clearContacts();
            LogUtil.debug("时间7：" + (System.currentTimeMillis() - t1));
            saveContactsToCache();
            LogUtil.debug("时间8：" + (System.currentTimeMillis() - t1));
            if (contactMap != null && contactMap.size() > 0) {
                for (String aContactsId : delContactsId) {
                    if (aContactsId == null) {
                        continue;
                    } else {
                        contactMap.remove(aContactsId.hashCode());
                    }
                }
            }
            rebuildContactList();


        }
        // The data-changed broadcast goes out after the map and the sorted list are rebuilt, on
        // whichever thread ran the delete.
        sendDataChangedBroadcast(BaseYMTApp.getContext());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
            }
        });
        isDeleting = false;
        LogUtil.debug("删除手机联系人成功了,用时：" + (System.currentTimeMillis() - t1));
        return true;
    }

    /**
     * 删除联系人，以服务器响应为删除结果
     *
     * @param customerId
     */
    public void removeContact(final long customerId, final CallBack callback) {
        // Id 0 reports false without a request. Otherwise the server removal comes first, and only
        // status 0 deletes locally and reports true. When called on the main thread, the local
        // delete may still be running on the background executor when callback receives true.
        if (customerId == 0) {
            LogUtil.debug("删除联系人id == null");
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // 先删除服务端的数据
        API.fetch(new UserCenterApi.RemoveContactsRequest(customerId, null), new APICallback<UserCenterApi.RemoveContactsResponse>() {
            @Override
            public void onResponse(UserCenterApi.RemoveContactsResponse xhrResponseResult) {
                if (xhrResponseResult != null && xhrResponseResult.status == 0) {
                    deleteContacts(Collections.singletonList(customerId + ""));
                    if (callback != null) {
                        callback.onResult(true);
                    }
                } else {// 删除失败
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }
        }, YmtPluginApp.getInstance().getCurrentStagPage());
    }

    /**
     * 上传系统联系人
     *
     * @param newContacts
     * @param editContacts
     */
    public void uploadSysContactChanges(List<SysContacts> newContacts, List<SysContacts> editContacts) {
        UploadSysContacts.getInstance().uploadContacts(newContacts, editContacts, true);
    }

    /**
     * 添加联系人(统计页面)
     *
     * @param customerId
     * @param stag
     * @param callback
     */
    public void addContact(long customerId, String stag, final CallBack callback) {
        // Id 0 reports false at once. An empty map is loaded from the database first, so that
        // cacheContact can tell an existing contact from a new one and only a new one is inserted.
        // Without a stag, StagManager's default is used.
        if (customerId == 0) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (contactMap == null || contactMap.size() == 0) {
            contactMap = loadContactsFromDb();
        }
        if (TextUtils.isEmpty(stag)) {
            stag = StagManager.getDefaultStag();
        }

        API.fetch(new UserCenterApi.AddContactsRequest(customerId), new APICallback<UserCenterApi.AddContactsResponse>() {
            @Override
            public void onResponse(UserCenterApi.AddContactsResponse xhrResponseResult) {// 单个添加联系人
                // Success needs status 0 and a contact in the response. The contact is cached with
                // showToast true, which also marks it unread unless a first load is in progress.
                if (xhrResponseResult != null && xhrResponseResult.status == 0) {
                    YmtContacts contact = xhrResponseResult.ymt_contact;
                    if (contact == null) {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                        return;
                    }
                    // 更新数据
                    cacheContact(contact, true);
                    if (callback != null) {
                        callback.onResult(true);
                    }
                } else {// 添加失败
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }
        }, stag);
    }

    public void addContactsBatch(List<Long> customerIds, String remark, String stag, final CallBack callback) {
        if (customerIds == null || customerIds.size() == 0) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (contactMap == null || contactMap.size() == 0) {
            contactMap = loadContactsFromDb();
        }
        if (TextUtils.isEmpty(stag)) {
            stag = StagManager.getDefaultStag();
        }

        API.fetch(new UserCenterApi.AddBatchContactsRequest(customerIds, remark), new APICallback<UserCenterApi.AddBatchContactsResponse>() {
            @Override
            public void onResponse(UserCenterApi.AddBatchContactsResponse xhrResponseResult) {// 批量添加联系人
                // Nothing from the response is cached. The sorted list is only rebuilt from
                // contacts already in the map, so batch-added contacts reach the list only through
                // a later load.
                if (xhrResponseResult != null && xhrResponseResult.status == 0) {
                    rebuildContactList();
                    // 更新数据
                    if (callback != null) {
                        callback.onResult(true);
                    }
                } else {// 添加失败
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }
        }, stag);
    }

    /**
     * @param customerId
     * @param tag
     * @param stag
     * @param callback
     */
    public void addContactWithStag(long customerId, String tag, String stag, final CallBack callback) {
        // Works like addContact, but the request also carries tag, and an empty tag is refused
        // with false before any request is sent.
        if (customerId == 0 || TextUtils.isEmpty(tag)) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (contactMap == null || contactMap.size() == 0) {
            contactMap = loadContactsFromDb();
        }
        if (TextUtils.isEmpty(stag)) {
            stag = StagManager.getDefaultStag();
        }

        API.fetch(new UserCenterApi.AddContactsRequest(customerId, tag), new APICallback<UserCenterApi.AddContactsResponse>() {
            @Override
            public void onResponse(UserCenterApi.AddContactsResponse xhrResponseResult) {// 单个添加联系人
                if (xhrResponseResult != null && xhrResponseResult.status == 0) {
                    YmtContacts contact = xhrResponseResult.ymt_contact;
                    if (contact == null) {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                        return;
                    }
                    // 更新数据
                    cacheContact(contact, true);
                    if (callback != null) {
                        callback.onResult(true);
                    }
                } else {// 添加失败
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }
        }, stag);
    }

    /**
     * 修改联系人
     *
     * @param customerId
     * @param name
     * @param tag
     * @param mobile
     * @param callback
     */
    public void editContact(String customerId, String name, String tag, String mobile, final CallBack callback) {
        // Only sends the change to the server. On success neither the map nor the database is
        // updated here, so local copies keep the old name, tag and mobile.
        if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(name)) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        API.fetch(new UserCenterApi.EditContactRequest(customerId, name, tag, mobile),
                new APICallback<UserCenterApi.EditContactResponse>() {
                    @Override
                    public void onResponse(UserCenterApi.EditContactResponse xhrResponseResult) {
                        if (xhrResponseResult != null && xhrResponseResult.status == 0) {
                            if (callback != null) {
                                callback.onResult(true);
                            }
                        } else {// 修改失败
                            if (callback != null) {
                                callback.onResult(false);
                            }
                        }
                    }
                }, YmtPluginApp.getInstance().getCurrentStagPage()
        );
    }

    /**
     * 缓存单个联系人数据
     *
     * @param contact
     */
    public void cacheContact(YmtContacts contact, boolean showToast) {
        // A null contact or one with id 0 is ignored; otherwise the contact is cached as a
        // one-element list.
        if (contact == null || contact.customer_id == 0) return;
        List<YmtContacts> contacts = new ArrayList<>();
        contacts.add(contact);
        cacheContacts(contacts, showToast);
    }

    /**
     * 缓存联系人数据
     *
     * @param newContacts
     */
    public void cacheContacts(List<YmtContacts> newContacts, boolean showToast) {
        // showToast is passed twice, so it also decides whether the contacts count as added for
        // unread marking.
        cacheContactsToDb(newContacts, showToast, showToast);
    }

    public void cacheContactsToDb(List<YmtContacts> newContacts, boolean showToast, boolean added) {
        // Null or empty input returns before any state changes, so it causes no broadcast and no
        // delete-flag write. The map is updated on the calling thread, and the database and file
        // writes go through saveContactsAsync.
        if (newContacts == null || newContacts.size() <= 0) {
            return;
        }
        LogUtil.debug("开始缓存一亩田联系人到数据库中 --- " + newContacts.size());
        if (contactMap == null) {
            contactMap = new SparseArray<>();
        }
        List<YmtContacts> addContacts = new ArrayList<>();
        List<YmtContacts> updateContacts = new ArrayList<>();
        List<YmtContacts> addAdditionList = new ArrayList<>();
        for (int i = 0; i < newContacts.size(); i++) {
            YmtContacts ymtContact = newContacts.get(i);
            if (ymtContact != null) {
                if (ymtContact.customer_id == 0) {
                    LogUtil.debug("id is null");
                    continue;
                }
                // Negative ids still enter the map and the database but never the unread list,
                // which takes only positive ids.
                if (ymtContact.customer_id > 0) {
                    addAdditionList.add(ymtContact);
                }
                // When the key is found, the stored object is replaced with the new one and the
                // contact is sent as a database update; otherwise it is inserted. For example,
                // customer 12 looks up key 1569.
                int findInList = contactMap.indexOfKey(String.valueOf(ymtContact.customer_id).hashCode());
                if (findInList >= 0) { // 存在列表
                    updateContacts.add(ymtContact);
                    contactMap.setValueAt(findInList, ymtContact);
                } else {
                    addContacts.add(ymtContact);
                    contactMap.put(String.valueOf(ymtContact.customer_id).hashCode(), ymtContact);
                }
            }
        }
        // Every cache, even of a single contact, stores 2, which isDelFlagSet reads as false.
        setDelFlag(2);
        rebuildContactList();

        LogUtil.debug("通知更新一亩田联系人 --- " + contactMap.size());
        LogUtil.debug("通知缓存更新人数： --- " + updateContacts.size());
        LogUtil.debug("通知缓存增加人数： --- " + addContacts.size());
        // Passing true here makes saveContactsToDb rewrite the encrypted file once the database
        // writes finish.
        saveContactsAsync(updateContacts, addContacts, true);
        // Unread marking needs added, showToast and no first load in progress. It runs one second
        // later on the main thread, so the broadcast below goes out before the unread count
        // changes.
        if (added && !isFirstLoad && showToast) {
            if (addAdditionList.size() > 0) {
                // 延迟 1 秒
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (YmtContacts contact : addAdditionList) {
                            updateUnreadFocus(true, contact.customer_id);
                        }
                    }
                }, 1000);
            }
        }
        sendDataChangedBroadcast(BaseYMTApp.getContext());
        // Reset only after the check above, so the first cache after a first load skips unread
        // marking.
        isFirstLoad = false;
    }

    private void saveContactsAsync(final List<YmtContacts> updateContacts, final List<YmtContacts> addContacts,
                                   final boolean showToast) {
        // Database work moves to the background only when this is called from the main thread.
        // Those callers get control back before the write happens, so the lists passed in must not
        // be changed afterwards.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            YMTExecutors.getBackgroundExecutor().execute(new NamedRunnable("MyPhoneBookController-cacheToDB") {
                @Override
                public void runSafely() {
                    saveContactsToDb(updateContacts, addContacts, showToast);
                }
            });
        } else {
            saveContactsToDb(updateContacts, addContacts, showToast);
        }
    }

    private void saveContactsToDb(List<YmtContacts> updateContacts,
                                  List<YmtContacts> addContacts, boolean showToast) {
        // Updates run before inserts. With showToast set, the file is rewritten last, from
        // whatever the database then holds.
        if (updateContacts != null && updateContacts.size() > 0) {
            YmtContactDB.getInstance(BaseYMTApp.getContext()).updateContacts(updateContacts);
        }
        if (addContacts != null && addContacts.size() > 0) {
            YmtContactDB.getInstance(BaseYMTApp.getContext()).insertContacts(addContacts);
        }
        if (showToast) {
            saveContactsToCache();
        }
    }

    /**
     * 把数据库中的联系人加密后写入缓存文件
     */
    final boolean saveContactsToCache() {
        // The file name is recomputed on every save because the user id may have changed since the
        // field was initialised. loadContactsFromCache recomputes it the same way before reading.
        cacheFileName = "ymt" + PhoneNumberManager.getInstance().getUserId() + "_v3.log";
        // The data is read back from the database rather than from the map, so the file mirrors
        // what was stored. An empty database, or empty JSON, leaves a blank file, and the method
        // returns true in every case.
        long t1 = System.currentTimeMillis();
        SparseArray<YmtContacts> contacts = loadContactsFromDb();
        if (contacts != null && contacts.size() > 0) {
            Gson gson = new Gson();
            List<YmtContacts> contactsList = sparseToList(contacts);
            Type type = new TypeToken<List<YmtContacts>>() {
            }.getType();
            String json = gson.toJson(contactsList, type);
            if (TextUtils.isEmpty(json)) {
                FilePersistenceUtil.writeFile("", cacheFileName);
                return true;
            }
            FilePersistenceUtil.writeFile(encrypt(json), cacheFileName);
            LogUtil.debug("缓存ymt联系人到SD卡：" + contacts.size() + " 个 时间：" + (System.currentTimeMillis() - t1));
            return true;
        }
        FilePersistenceUtil.writeFile("", cacheFileName);
        return true;
    }

    /**
     * 从缓存文件读取联系人
     */
    private SparseArray<YmtContacts> loadContactsFromCache() {
        // Reads and decrypts the per-user file. An empty file, a failed decrypt or bad JSON gives
        // null. A successful parse, even of an empty list, notifies UploadSysContacts that
        // contacts were restored before the list is converted to map form.
        LogUtil.debug("开始读取SD卡的ymt联系人");
        long t1 = System.currentTimeMillis();
        cacheFileName = "ymt" + PhoneNumberManager.getInstance().getUserId() + "_v3.log";
        String content = FilePersistenceUtil.readFile(cacheFileName);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String json = decrypt(content);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        List<YmtContacts> contactsList;
        try {
            contactsList = gson.fromJson(json, new TypeToken<List<YmtContacts>>() {
            }.getType());
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/controller/MyPhoneBookController");
            e.printStackTrace();
            contactsList = null;
        }
        if (contactsList != null) {
            UploadSysContacts.getInstance().onYmtContactsRestored();
            LogUtil.debug("读取SD卡的ymt联系人：" + contactsList.size() + " 个 时间：" + (System.currentTimeMillis() - t1));
        } else {
            LogUtil.debug("读取SD卡的ymt联系人：0 个 时间：" + (System.currentTimeMillis() - t1));
        }
        if (contactsList == null) {
            return null;
        }
        return listToSparse(contactsList);
    }

    private String encrypt(String content) {
        // encrypt and decrypt must choose the same variant. When getCacheKey returns empty, both
        // use AESToolsUtil's calls without a key; otherwise both use the derived key. The key
        // depends on the user id, so a file can only be read back under the same user id.
        if (TextUtils.isEmpty(getCacheKey())) {
            return AESToolsUtil.encrypt(content);
        }
        return AESToolsUtil.encryptWithKey(content, getCacheKey());
    }

    private String decrypt(String content) {
        if (TextUtils.isEmpty(getCacheKey())) {
            return AESToolsUtil.decrypt(content);
        }
        return AESToolsUtil.decryptWithKey(content, getCacheKey());
    }

    // 由默认密钥和用户标识生成的16位缓存密钥
    private String getCacheKey() {
        // A key is derived only from a 32-character default key. The user id is appended, the text
        // is hashed, three character replacements are applied and the first 16 characters are
        // kept. Any other default key length gives an empty string, which selects the keyless
        // encrypt and decrypt.
        if (!TextUtils.isEmpty(AESToolsUtil.getDefaultKey()) && AESToolsUtil.getDefaultKey().length() == 32) {
            String key = AESToolsUtil.hash(AESToolsUtil.getDefaultKey() + PhoneNumberManager.getInstance().getUserId())
                    .replaceAll("1", "e").replaceAll("a", "b").replaceAll("c", "d").substring(0, 16);
            if (TextUtils.isEmpty(key)) {
                return "";
            }
            return key;
        }
        return "";
    }

    /**
     * Orders contacts for display. It is used through the raw Comparator type, so every element
     * must be a YmtContacts or the cast in compare throws.
     */
    private static class ContactsComparator implements Comparator {

        // 中文比较
        private Comparator collator = Collator.getInstance(Locale.CHINA);

        @Override
        public int compare(Object a, Object b) {
            return compareContacts((YmtContacts) a, (YmtContacts) b);
        }

        /**
         * A contact whose toString is empty sorts after one with text. Otherwise the first
         * character picks the group: text beginning above 'z', such as Chinese, comes before text
         * beginning at or below 'z'. Within a group, the quanpin strings are compared with a
         * China-locale Collator.
         */
        public int compareContacts(YmtContacts leftObject, YmtContacts rightObject) {
            if (leftObject == rightObject) {
                return 0;
            }

            String compareLeft = leftObject.toString();
            String compareRight = rightObject.toString();

            if (TextUtils.isEmpty(compareLeft) || TextUtils.isEmpty(compareRight)) {
                if (TextUtils.isEmpty(compareLeft)) {
                    return 1;
                } else if (TextUtils.isEmpty(compareRight)) {
                    return -1;
                } else {
                    return 0;
                }
            }

            char leftFirstChar = compareLeft.charAt(0);
            char rightFirstChar = compareRight.charAt(0);
            if (isLatinLetter(leftFirstChar) && !isLatinLetter(rightFirstChar)) {
                return 1;
            } else if (!isLatinLetter(leftFirstChar) && isLatinLetter(rightFirstChar)) {
                return -1;
            }
            return collator.compare(leftObject.quanpin, rightObject.quanpin);
        }

        /**
         * Any character up to 'z' counts, so digits, spaces, punctuation and upper- and lower-case
         * ASCII letters all fall into the same group.
         */
        private boolean isLatinLetter(char ch) {
            if (ch <= 'z') {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * These senders use Context.sendBroadcast with a YMTIntent, unlike the LocalBroadcastManager
     * path that the login receiver listens on.
     */
    public void sendInitializingBroadcast(Context context) {
        Intent intent = new YMTIntent();
        intent.setAction(ACTION_INITIALIZING);
        context.sendBroadcast(intent);
    }

    /**
     * Also true whenever UserInfoManager reports customer id 0, even with contacts in memory. That
     * makes syncContacts and loadContacts go back to loading.
     */
    public boolean isContactsEmpty() {
        return contactMap == null || contactMap.size() <= 0 || UserInfoManager.getInstance().getCustomerId() == 0;
    }

    public void sendPermissionFailBroadcast(Context context) {
        Intent intent = new YMTIntent();
        intent.setAction(ACTION_PERMISSION_FAIL);
        context.sendBroadcast(intent);
    }

    /**
     * 发送数据更新完成广播
     *
     * @param context
     */
    public void sendDataChangedBroadcast(Context context) {
        // Sends 0 in the "type" extra; sendDataChangedBroadcastWithType lets a caller put another
        // value there.
        sendDataChangedBroadcastWithType(context, 0);
    }

    /**
     * @param context
     * @param type
     */
    public void sendDataChangedBroadcastWithType(Context context, int type) {
        Intent intent = new YMTIntent();
        intent.setAction(ACTION_DATA_CHANGED);
        intent.putExtra("type", type);
        context.sendBroadcast(intent);
    }

    public void sendInitializeFailBroadcast(Context context) {
        Intent intent = new YMTIntent();
        intent.setAction(ACTION_INITIALIZE_FAIL);
        context.sendBroadcast(intent);
    }

    /**
     * The ArrayList extras resolve to Intent.putExtra's Serializable overload, so the lists are
     * serialized along with the intent.
     */
    public void sendChangeAccountBroadcast(Context context, ArrayList<SysContacts> newContacts, ArrayList<SysContacts> editedContacts) {
        Intent intent = new YMTIntent();
        intent.setAction(ACTION_CHANGE_ACCOUNT);
        intent.putExtra(EXTRA_NEW_CONTACTS, newContacts);
        intent.putExtra(EXTRA_EDIT_CONTACTS, editedContacts);
        context.sendBroadcast(intent);
    }

    public void sendShowContactsBroadcast(Context context, ArrayList<YmtContacts> contacts, String title) {
        Intent intent = new YMTIntent();
        intent.setAction(ACTION_SHOW_CONTACTS_LIST);
        intent.putExtra(EXTRA_CONTACTS, contacts);
        intent.putExtra(EXTRA_TITLE, title);
        context.sendBroadcast(intent);
    }

    public void sendDismissDialogBroadcast(Context context) {
        Intent intent = new YMTIntent();
        intent.setAction(ACTION_DISMISS_DIALOG);
        context.sendBroadcast(intent);
    }

    public void sendNewContactsBroadcast(Context context, ArrayList<SysContacts> newContacts, ArrayList<SysContacts> editedContacts) {
        Intent intent = new YMTIntent();
        intent.setAction(ACTION_NEW_CONTACTS);
        intent.putExtra(EXTRA_NEW_CONTACTS, newContacts);
        intent.putExtra(EXTRA_EDIT_CONTACTS, editedContacts);
        context.sendBroadcast(intent);

    }

    public boolean isSupported() {
        return false;
    }

    /**
     * Not every path calls it. A load skipped because a download is already running, a download
     * status other than success or failure, and updateContactStatusPage past the last page all
     * return without a result.
     */
    public interface CallBack {
        void onResult(boolean success);
    }

    /**
     * Records the current time as the last time system contacts were read, and drops the cached
     * system contacts.
     */
    public void markSysContactRead(int mode) {
        AppPreferences.getInstance().getSharedPreferences().edit().putLong("lastReadSysContactTime", System.currentTimeMillis()).apply();
        UploadSysContacts.getInstance().cacheSysContacts(null, null);
    }

    /**
     * 切割标签
     *
     * @param contact
     * @return
     */
    public ArrayList<String> splitPhoneTags(YmtContacts contact) {
        // Empty pieces are skipped, so "a,,b" gives [a, b]. A null phone_tag gives an empty list,
        // but the contact itself must not be null.
        ArrayList<String> tags = new ArrayList<>();
        if (contact.phone_tag == null) {
            return tags;
        }
        String[] tagStrings = contact.phone_tag.split(SEPARATOR);
        if (tagStrings != null && tagStrings.length > 0) {
            for (String tagString : tagStrings) {
                if (TextUtils.isEmpty(tagString)) {
                    continue;
                }
                tags.add(tagString);
            }
        }
        return tags;
    }

    // 带名称的后台任务
    private abstract static class NamedRunnable implements Runnable {
        /**
         * toString returns this name, so anything that prints the task shows it instead of the
         * default object text. run only calls runSafely.
         */
        private final String name;

        NamedRunnable(String name) {
            this.name = name;
        }

        @Override
        public void run() {
            runSafely();
        }

        @Override
        public String toString() {
            return name;
        }

        public abstract void runSafely();
    }
}
