/*
 * Holds a list of DataEntity rows, each a description, a count stored as a string and a target
 * URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.List;

public class DataInfoEntity extends TestableEntity {

    /**
     * code : 0
     * msg : success
     * data : [{"target_url":"","desc":"成功交易(笔)","num":"12"},{"target_url":"","desc":"保价订单(笔)","num":"5"},{"target_url":"","desc":"交易好评(笔)","num":"0"},{"target_url":"","desc":"成交额(元)","num":"10000"}]
     */


    public List<DataEntity> data;

    /**
     * Non-static inner class, so building one by hand needs an enclosing DataInfoEntity; num stays
     * text, as in "12", and must be parsed before any arithmetic.
     */
    public class DataEntity {
        /**
         * target_url :
         * desc : 成功交易(笔)
         * num : 12
         */

        public String target_url;
        public String desc;
        public String num;
    }
}
