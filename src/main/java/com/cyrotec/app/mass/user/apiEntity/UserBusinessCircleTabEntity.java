/*
 * One business-circle tab: a name with its URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class UserBusinessCircleTabEntity {
    public String name;//名称
    public String url;//url
}
