/*
 * Declares three user searches by a string key (by name, by phone or by keyword), each returning a
 * list of UserFtsEntity.
 */
package com.cyrotec.app.sdk.chat.user.provider;

import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;

import java.util.ArrayList;

public interface IChatUserContractProvider {



    ArrayList<UserFtsEntity> searchUsersByName(String key);

    ArrayList<UserFtsEntity> searchUsersByPhone(String key);

    ArrayList<UserFtsEntity> searchUsersByKeyword(String key);

}
