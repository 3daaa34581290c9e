/*
 * Shop card data with name, location text, cover image, and latitude and longitude as doubles.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class UserShopInfoEntity extends TestableEntity {
    public String target_url;
    public String shop_name;
    public String location_name;
    public String cover_image;
    public double lat;
    public double lng;
}
