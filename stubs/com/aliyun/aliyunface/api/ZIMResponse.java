// Stand-in for the Aliyun face-verification SDK's answer (a face check, like sign-in, is a service
// that is not rebuilt): 1000 passed, 1001 failed, 1003 cancelled by the user.
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
}
