/*
 * Suggested tags grouped under one type and its display name.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.List;

public class TagSuggestEntity {

    public String type_name;
    public String type;
    public List<String> tag_list;

}
