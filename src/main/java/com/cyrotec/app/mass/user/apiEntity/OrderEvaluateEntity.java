/*
 * Holds one order evaluation: id, score, a type string, a related id, two customer ids and the
 * text content.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class OrderEvaluateEntity {
    /**
     * id : 23
     * score : 4
     * type : question_order
     * related_id : 37
     * content : 这个产品特别好
     */

    public int id;
    public int score;
    public String type;
    public long related_id;
    public long customer_id_0;
    public long customer_id_1;
    public String content;
}
