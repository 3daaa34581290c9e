package com.cyrotec.app.mass.user.apiEntity;

/**
 * progress is an int with no range check here.
 */
public class MyTradeLevelTodosEntity {
    public String todo_title;//待办名称
    public String todo_icon;//待办标识
    public String action_url;//跳转url
    public int progress;//进度
    public String action_text;//操作按钮文字
}
