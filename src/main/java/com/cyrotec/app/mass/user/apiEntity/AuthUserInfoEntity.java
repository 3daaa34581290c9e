/*
 * Holds a user's real name, user name and mobile number as plain strings.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class AuthUserInfoEntity {
   public String real_name;
   public String user_name;
   public String mobile;
}
