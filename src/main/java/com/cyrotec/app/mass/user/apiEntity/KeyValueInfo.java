package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;

/**
 * 通用，多行显示信息
 */
public class KeyValueInfo<T> implements Serializable {

    /**
     * title : 事件类型
     * value_type : 1
     * value : 币币到凭证赠送
     */

    public String title;
    /**
     * value_type tells how to read value, whose type T each user chooses.
     */
    public int    value_type;
    public T      value;
}
