/*
 * Serializable tag item with a default selection state, a link, and highlight 1 for an orange
 * title.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;

public class TreasureTagItemEntity implements Serializable {

    public String tag;

    public int is_select;//默认选择状态

    public String target_url;

    public int highlight;//1表示标题橙色显示，反之默认颜色显示

}
