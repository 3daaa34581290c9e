/*
 * Pairs an image with a URL, both stored as plain strings.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class ImageButtonEntity {
    public String url;
    public String img;
}
