// Stand-in for the Aliyun face-verification SDK's callback (a face check, like sign-in, is a
// service that is not rebuilt): receives the answer of the ZIMFacade stand-in.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
