/*
 * Holds three strings for a chat evaluation prompt: a title, the content and a URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class ChatEvaluateEntity {

    /**
     * title : 卖家发布供给，请您点击右侧评价卖家，评价付款成功后给予平台的服务进行评价，评价完成后允许其他业务员访问该供给；若长时间未评价，系统将自动好评处理并开通其他业务往该供给发起聊天
     * content : 服务失败，平台全额赔付
     * url : http://wwww.baidu.com
     */

    public String title;
    public String content;
    public String url;
}
