/* Stand-in for the AGConnect instance (AGConnect is served by no registry here): handed to login, unread. */
package com.huawei.agconnect;

public class AGConnectInstance {
}
