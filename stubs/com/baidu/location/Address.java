// Stand-in for the Baidu location SDK's address (the SDK drives a device's location service).
package com.baidu.location;

public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
