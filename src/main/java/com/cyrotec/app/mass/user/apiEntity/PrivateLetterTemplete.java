/*
 * One message template, a name paired with its content text.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class PrivateLetterTemplete {
    public String name;//名称
    public String content;//内容
}
