/*
 * Holds auth_no and identify_result, both as plain strings.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class OcrReportEntity {
    public String auth_no;
    public String identify_result;
}
