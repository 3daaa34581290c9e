/*
 * Groups one best image, one environment image and any number of action images, all carried as
 * text.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.ArrayList;

public class FaceOcrImagesEntity {
    public String image_best; // 最佳图base64编码
    public String image_env; // 环境图base64编码
    public ArrayList<String> image_actions; // 动作图base64编码
}
