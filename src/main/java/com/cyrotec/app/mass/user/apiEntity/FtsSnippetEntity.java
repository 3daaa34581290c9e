/*
 * Represents a single search hit inside one chat. The BaseFtsEntity getters return its avatar,
 * dialog_name and snippet, while dialog_id, action_time and msg_id locate the hit.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class FtsSnippetEntity extends BaseFtsEntity {



    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return dialog_name;
    }

    @Override
    public String getContent() {
        return snippet;
    }

    public String avatar;
    public String dialog_name;
    public String snippet;
    public String dialog_id;
    public long action_time;
    public int msg_id;
}
