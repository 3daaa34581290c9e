/*
 * Holds an explanation's title and its popup text as two strings.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class ExplainEntity {

    public String explain_title;
    public String explain_popup;

}
