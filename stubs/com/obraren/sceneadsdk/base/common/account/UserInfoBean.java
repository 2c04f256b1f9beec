package com.obraren.sceneadsdk.base.common.account;

/**
 * Stand-in for the user-info bean of the maker's ad SDK (not served).
 */
public class UserInfoBean {
}
