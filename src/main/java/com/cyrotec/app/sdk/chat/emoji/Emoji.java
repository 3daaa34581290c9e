package com.cyrotec.app.sdk.chat.emoji;

/**
 * One emoji: its name as written in a message (e.g. [微笑]) and its picture.
 */
public class Emoji {
    /**
     * The picture is kept as an int, although the field is named imageUri.
     */
    private int imageUri;
    private String name;

    public int getImageUri() {
        return imageUri;
    }

    public void setImageUri(int imageUri) {
        this.imageUri = imageUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
