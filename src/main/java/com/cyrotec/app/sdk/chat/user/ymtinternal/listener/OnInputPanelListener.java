package com.cyrotec.app.sdk.chat.user.ymtinternal.listener;

/**
 * 输入面板事件监听器
 */

public interface OnInputPanelListener {
    /* 隐藏输入面板 */
    void onHideInputPanel();
}
