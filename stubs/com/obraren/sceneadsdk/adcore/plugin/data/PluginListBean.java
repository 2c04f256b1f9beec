// Stand-in for the maker's ad SDK (not rebuilt): one plug-in of the server's plug-in list.
package com.obraren.sceneadsdk.adcore.plugin.data;

public class PluginListBean {
    private String id;
    private String url;
    private String md5;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
