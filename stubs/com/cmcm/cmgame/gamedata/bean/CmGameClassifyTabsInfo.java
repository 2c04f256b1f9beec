// Stand-in for the CmGame (Cheetah mini-games) SDK (not served, not rebuilt): game data that came from its server (isFromRemote) or its defaults.
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

public class CmGameClassifyTabsInfo {
    private List<String> items;
    private boolean fromRemote;

    public List<String> getTabs() {
        return items;
    }

    public void setTabs(List<String> items) {
        this.items = items;
    }

    public boolean isFromRemote() {
        return fromRemote;
    }

    public void setFromRemote(boolean fromRemote) {
        this.fromRemote = fromRemote;
    }
}
