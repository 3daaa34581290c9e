/*
 * Answers the chat SDK's user searches from the local contact database. Each method gets the
 * YmtContactDB instance for the app context, passes its argument unchanged to one search query,
 * and returns that query's list.
 */
package com.cyrotec.app.mass.user.chat;

import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.database.YmtContactDB;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserContractProvider;

import java.util.ArrayList;

/**
 * IM 对应的本地联系人数据库查询接口
 */
public class YmtUserChatContract implements IChatUserContractProvider {
    @Override
    public ArrayList<UserFtsEntity> searchUsersByName(String keyword) {
        // Name searches use the database's full-text query.
        return YmtContactDB.getInstance(UserApp.getContext()).searchContactsFts(keyword);
    }

    @Override
    public ArrayList<UserFtsEntity> searchUsersByPhone(String phone) {
        // The phone argument goes to the pinyin query as is.
        return YmtContactDB.getInstance(UserApp.getContext()).searchContactsByPinyin(phone);
    }

    @Override
    public ArrayList<UserFtsEntity> searchUsersByKeyword(String keyword) {
        // General keywords go to the full-pinyin query.
        return YmtContactDB.getInstance(UserApp.getContext()).searchContactsByQuanpin(keyword);
    }
}
