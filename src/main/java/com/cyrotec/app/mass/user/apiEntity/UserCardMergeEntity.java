/*
 * Groups several TestableEntity cards into one, holding the given list itself rather than a copy.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.List;

public class UserCardMergeEntity extends TestableEntity {
    public List<TestableEntity> list;

    public UserCardMergeEntity(List<TestableEntity> list) {
        this.list = list;
    }
}
