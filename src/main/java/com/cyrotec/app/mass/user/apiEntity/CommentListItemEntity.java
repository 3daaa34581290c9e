/*
 * Combines, for one row of a comment list, an integer type with optional purchase, bid, seller,
 * comment-detail and not-yet-rated info objects.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.plugin.common.entity.BidInfoEntity;
import com.cyrotec.app.plugin.common.entity.PurchaseInfoEntity;

public class CommentListItemEntity {

    /**
     * type : 0
     * purchase_info : {"id":10,"type":1,"title":"供给信息","location":["四川 成都市 温江区"],"type_name":"鲜苹果","bg_color":"#FF6D27","price":"11.00","units":"元/公斤","image":"","other_title":"采购量","other_desc":"供货1吨"}
     * comment_detail : {"id":4,"type":7,"title":"订单号","related_id":201806299929,"type_name":"订单","status":0,"created_time":"2018-06-29"}
     * bid_info : {"id":85,"type":2,"title":"求购信息","location":["四川 成都市 温江区"],"type_name":"平菇","bg_color":"#13C768","price":"116.00","units":"元/斤","image":"","other_title":"供货量","other_desc":"婴儿拳"}
     * uncomment_info : {"id":85,"type":2,"title":"未评价","comment_type":0,"type_name":"求购信息"}
     */

    public int type;
    /**
     * Purchase and bid info reuse the shared plugin entities; the sample shows each as a product
     * card with price, units and location.
     */
    public PurchaseInfoEntity purchase_info;
    public CommentDetailEntity comment_detail;
    public BidInfoEntity bid_info;
    /**
     * Per the sample, this holds an id, type, title, comment_type and type_name for an item that
     * has no rating yet.
     */
    public UncommentInfoEntity uncomment_info;
    /**
     * seller_info is absent from the sample payload, so a row without it leaves this field null.
     */
    public SellerInfoEntity seller_info;
}
