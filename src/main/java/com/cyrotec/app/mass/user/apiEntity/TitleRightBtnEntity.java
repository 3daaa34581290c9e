/*
 * Title-bar right button: its text and the URL opened when tapped.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class TitleRightBtnEntity {
    public String text;//button上显示的文字
    public String target_url;//点击后的url
}
