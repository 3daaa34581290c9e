package com.cyrotec.app.plugin.common;

/**
 * The base of the screens of the face/OCR verification flow.
 */
public class OcrFlowBaseActivity extends YmtPluginActivity {
}
