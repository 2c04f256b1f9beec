// Stand-in for the Baidu content (CPU) SDK (not rebuilt): the extra parameters of a content request.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class CPUAdRequest {
    private final Map<String, String> parameters;

    private CPUAdRequest(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public static class Builder {
        private final Map<String, String> parameters = new LinkedHashMap<>();

        public Builder setCity(String city) {
            parameters.put("city", city);
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            parameters.put("darkMode", String.valueOf(darkMode));
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(new LinkedHashMap<>(parameters));
        }
    }
}
