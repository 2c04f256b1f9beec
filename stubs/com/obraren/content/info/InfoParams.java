// Stand-in for the maker's content SDK (not rebuilt): what a load asks for and who hears the answer.
package com.obraren.content.info;

public final class InfoParams {
    private final String contentId;
    private int pageSize = 10;
    private int requestTimeout = 10000;
    private String localCity = "";
    private boolean darkMode;
    private InfoTextSize textSize = InfoTextSize.NORMAL;
    private InfoListener listener;

    private InfoParams(String contentId) {
        this.contentId = contentId == null ? "" : contentId;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder(new InfoParams(contentId));
    }

    public String getContentId() {
        return contentId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public String getLocalCity() {
        return localCity;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public InfoTextSize getTextSize() {
        return textSize;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static final class Builder {
        private final InfoParams params;

        private Builder(InfoParams params) {
            this.params = params;
        }

        public Builder pageSize(int pageSize) {
            params.pageSize = pageSize;
            return this;
        }

        public Builder requestTimeout(int millis) {
            params.requestTimeout = millis;
            return this;
        }

        public Builder localCity(String city) {
            params.localCity = city == null ? "" : city;
            return this;
        }

        public Builder darkMode(boolean darkMode) {
            params.darkMode = darkMode;
            return this;
        }

        public Builder textSize(InfoTextSize textSize) {
            params.textSize = textSize;
            return this;
        }

        public Builder listener(InfoListener listener) {
            params.listener = listener;
            return this;
        }

        public InfoParams build() {
            return params;
        }
    }
}
