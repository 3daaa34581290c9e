/*
 * Describes one authorization item: the constructor stores the reminder text, sample resource id
 * and field key, then looks up authImg through UserAuthPrefrences.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.mass.user.UserAuthPrefrences;

public class AuthItemEntity {
    public String authReminder;
    public String authImg;
    public int authSample;
    public String filed;

    public AuthItemEntity(String authReminder, int authSample, String filed) {
        this.authReminder = authReminder;
        this.authSample = authSample;
        this.filed = filed;
        // authImg is assigned only when the getBusinessAuth stream emits; if that happens later,
        // the field is still null right after construction.
        UserAuthPrefrences.getInstance().getBusinessAuth(filed).subscribe(field -> this.authImg = field);

    }

}
