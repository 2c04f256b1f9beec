package com.obraren.sceneadsdk.base.common.account;

/**
 * Stand-in for the user-info bean of the maker's ad SDK (not served).
 */
public class UserInfoBean {
    private int awardCoin;
    private long awarDtime;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public long getAwarDtime() {
        return awarDtime;
    }

    public void setAwarDtime(long awarDtime) {
        this.awarDtime = awarDtime;
    }
}
