/*
 * Holds only public static constants and no logic: credential strings, three integers and many
 * string tags. The section comments group the tags into articles and Q&A, follow recommendations,
 * search cards, hot search, dynamic posts, forwarding, live video and a trailing group with no
 * heading. Any comparison sees each tag's string value, not its field name.
 */
package com.cyrotec.app.mass.user;

public class UserCenterConstants {
    public static final String appId = "YOUR_APP_ID";
    public static final String appSecret = "YOUR_APP_SECRET";

    /**
     * The three integers are independent. `pageSizeLimit` (30) and `countLimit` (23) differ, so
     * one cannot stand in for the other.
     */
    public static final int requestCode = 1222;
    public static final int pageSizeLimit = 30;
    public static final int countLimit = 23;

    public static final String startLive = "start_live";
    /*****文章与问答****/
    public static final String listTip = "list_tip";                            //列表提示
    /*****关注推荐*****/
    public static final String recommendFollow = "recommend_follow";            //关注推荐
    public static final String searchBanner = "search_banner";//搜索banner
    /*****搜索穿透卡片*****/
    public static final String tagBanner = "tag_banner";                        // 搜索穿透卡片标签
    public static final String tagSearchTitle = "tag_search_title";             // 搜索穿透卡片搜索标题
    public static final String tagDynamicList = "tag_dynamic_list";             // 搜索穿透卡片搜索结果列表



    /*****热搜******/
    public static final String banner = "banner";                               //热搜上方banner

    public static final String areaTitle = "area_title";                        //热搜地区标签
    public static final String topRecomm = "top_recomm";                       //热搜推荐


    /*****动态*****/
    public static final String publishDynamic = "publish_dynamic";
    /**
     * Tag strings are lowercase with underscores between words, so `bigPic` is "big_pic" and `qa`
     * is "qa".
     */
    public static final String normal = "normal";                        //普通动态
    public static final String card = "card";                           //卡片动态
    public static final String topic = "topic";
    public static final String bigPic = "big_pic";                        //大图动态
    public static final String middlePic = "middle_pic";                   //中图动态
    public static final String article = "article";                      //文章动态
    public static final String qa = "qa";                           //问答动态

    public static final String leftPic = "left_pic";                     //左图动态
    public static final String subList = "sub_list";                     //附带列表动态

    public static final String guide = "guide";     //顶部引导

    /*****动态转发******/
    public static final String forward = "forward";

    /*****直播简版******/
    public static final String video = "video";
    /**
     * All three variants begin with "video_", so a `startsWith("video")` test would match them as
     * well as plain `video`.
     */
    public static final String videoFull = "video_full";
    public static final String videoLive = "video_live";
    public static final String videoSimple = "video_simple";

    /**
     * The tags from here on sit outside any section comment, so this class does not state how they
     * are grouped.
     */
    public static final String refresh = "refresh";
    public static final String searchSinglePic = "search_single_pic";
    public static final String searchMultiPic = "search_multi_pic";
    public static final String searchNoMore = "search_no_more";
    public static final String linkImg = "link_img";
    public static final String probablyFollow = "probably_follow";
    public static final String live = "live";
    public static final String topPic = "top_pic";
    public static final String followInfo = "follow_info";
    public static final String liveList = "live_list";
    public static final String topLineGuide = "top_line_guide";
    public static final String topLineAd = "top_line_ad";
}
