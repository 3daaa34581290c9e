/*
 * Describes one order action as a text label, an integer style and an integer action code, with
 * plain get and set accessors. It is Serializable and holds no other state.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import java.io.Serializable;

public class OrderAction implements Serializable {
    private String text;
    private int style;
    private int action;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return this.style;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return this.action;
    }

}
