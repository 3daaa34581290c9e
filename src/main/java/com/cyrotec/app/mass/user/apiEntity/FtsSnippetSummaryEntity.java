/*
 * Summarizes the search hits for one conversation. It holds a list of FtsSnippetEntity items and
 * derives its content text from how many there are.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.ArrayList;

/**
 * 聊天人, 聊天记录
 */
public class FtsSnippetSummaryEntity extends BaseFtsEntity {

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getContent() {
        // A null or empty list yields an empty string. Three hits yield "3" followed by the fixed
        // suffix, and exactly one hit yields that hit's own snippet text.
        if (snippets == null || snippets.size() == 0){
            return "";
        }
        if (snippets.size() > 1){
            return snippets.size() + "条相关聊天记录";
        }
        return snippets.get(0).snippet;
    }

    public String avatar;
    //显示名
    public String name;
    //明细列表
    public ArrayList<FtsSnippetEntity> snippets;
    //所属对话
    public String dialog_id;
    //交互时间
    public long   action_time;
}
