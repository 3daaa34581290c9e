package com.cyrotec.app.mass.user.apiEntity;

/**
 * Only content is mapped; code and msg from the sample are not kept.
 */
public class FeigeMsgMeta {

    /**
     * code : 0
     * msg :
     * content : 恭喜您！商家点击加微信流程已经打通！联系商户微信吧！恭喜您！
     */

    public String content;
}
