/*
 * Holds a live entry's nickname, avatar URL and target URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class LiveInfoEntity {
    public String nickname;
    public String avatar_url;
    public String target_url;
}
