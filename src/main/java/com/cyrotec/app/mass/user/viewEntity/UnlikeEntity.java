/*
 * Plain data item holding an id, a name and an int select value.
 */
package com.cyrotec.app.mass.user.viewEntity;

public class UnlikeEntity {
    public int id;
    public String name;
    public int select;
}
