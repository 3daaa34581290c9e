/*
 * Holds an auto-reply setting as an integer status code plus the current reply content.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class AutoResponseEntity {

    /**
     * status : 状态码（自动回复状态）:0/.用户设置关闭;1,自动回复会下发,2.在自动回复关闭的时间之内，3.自动回复为空，不下发
     * content : 当前自动回复内容
     */

    public int status;
    public String content;
}
