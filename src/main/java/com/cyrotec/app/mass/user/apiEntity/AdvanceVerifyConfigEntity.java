/*
 * Holds a single flag, is_ocr_enabled, which Java leaves false until something assigns it.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class AdvanceVerifyConfigEntity {
    public boolean is_ocr_enabled;
}
