// Stand-in for the maker's ad SDK (not rebuilt): the user's coin record (the account code locks on its class).
package com.obraren.sceneadsdk.base.common.account;

public class CoinBean {
}
