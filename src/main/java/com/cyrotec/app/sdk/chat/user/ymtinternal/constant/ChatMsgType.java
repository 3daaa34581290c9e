/*
 * Holds chat message type codes as int constants whose names repeat their values, so the numbers
 * carry no description here. They come in two blocks of 23, 1xxx and 2xxx, and every 1xxx code has
 * a 2xxx twin with the same last three digits.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.constant;

/**
 * 用来管理用户端的聊天消息类型
 */
public class ChatMsgType {

    /**
     * As static final ints these are compile-time constants inlined into callers, so changing a
     * value also needs those callers recompiled.
     */
    public static final int MSG_TYPE_1001 = 1001;
    public static final int MSG_TYPE_1004 = 1004;
    public static final int MSG_TYPE_1007 = 1007;
    public static final int MSG_TYPE_1008 = 1008;
    public static final int MSG_TYPE_1009 = 1009;
    public static final int MSG_TYPE_1012 = 1012;
    public static final int MSG_TYPE_1013 = 1013;
    public static final int MSG_TYPE_1016 = 1016;
    public static final int MSG_TYPE_1018 = 1018;
    public static final int MSG_TYPE_1019 = 1019;
    /**
     * 1100 is declared between 1019 and 1020, so declaration order is not numeric order; the 2xxx
     * block does the same with 2100.
     */
    public static final int MSG_TYPE_1100 = 1100;
    public static final int MSG_TYPE_1020 = 1020;
    public static final int MSG_TYPE_1021 = 1021;
    public static final int MSG_TYPE_1022 = 1022;
    public static final int MSG_TYPE_1024 = 1024;
    public static final int MSG_TYPE_1026 = 1026;
    public static final int MSG_TYPE_1027 = 1027;
    public static final int MSG_TYPE_1028 = 1028;
    public static final int MSG_TYPE_1031 = 1031;
    public static final int MSG_TYPE_1032 = 1032;
    public static final int MSG_TYPE_1033 = 1033;
    public static final int MSG_TYPE_1034 = 1034;

    /**
     * 1029 is declared apart from the other 1xxx codes, while its twin 2029 sits in numeric order
     * inside the 2xxx block.
     */
    public static final int MSG_TYPE_1029 = 1029;

    /**
     * This block lists the same suffixes as the 1xxx block, so a code added to only one block
     * leaves it without a twin.
     */
    public static final int MSG_TYPE_2001 = 2001;
    public static final int MSG_TYPE_2004 = 2004;
    public static final int MSG_TYPE_2007 = 2007;
    public static final int MSG_TYPE_2008 = 2008;
    public static final int MSG_TYPE_2009 = 2009;
    public static final int MSG_TYPE_2012 = 2012;
    public static final int MSG_TYPE_2013 = 2013;
    public static final int MSG_TYPE_2016 = 2016;
    public static final int MSG_TYPE_2018 = 2018;
    public static final int MSG_TYPE_2019 = 2019;
    public static final int MSG_TYPE_2100 = 2100;
    public static final int MSG_TYPE_2020 = 2020;
    public static final int MSG_TYPE_2021 = 2021;
    public static final int MSG_TYPE_2022 = 2022;
    public static final int MSG_TYPE_2024 = 2024;
    public static final int MSG_TYPE_2026 = 2026;
    public static final int MSG_TYPE_2027 = 2027;
    public static final int MSG_TYPE_2028 = 2028;
    public static final int MSG_TYPE_2029 = 2029;
    public static final int MSG_TYPE_2031 = 2031;
    public static final int MSG_TYPE_2032 = 2032;
    public static final int MSG_TYPE_2033 = 2033;
    public static final int MSG_TYPE_2034 = 2034;

}
