/*
 * A named group of treasure tags.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.List;

public class TreasureTagEntity{

    public String group_name;

    public List<TreasureTagItemEntity> tag_list;

}
