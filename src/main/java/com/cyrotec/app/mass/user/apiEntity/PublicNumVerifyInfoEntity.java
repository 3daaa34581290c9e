package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;

public class PublicNumVerifyInfoEntity implements Serializable {
    /**
     * name_verify_status   审核状态 1:正常 2:未通过
     */
    public int status;
    /**
     * name_verify_content  审核内容
     */
    public String verify_content;
    /**
     * reason               被拒绝通过理由
     */
    public String reason;
}
