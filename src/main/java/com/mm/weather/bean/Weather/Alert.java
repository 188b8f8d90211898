package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

/**
 * Weather warnings in force. Each content has a warning code (type and colour, e.g. "0902") and
 * the warning text.
 */
public class Alert implements Serializable {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content implements Serializable {
        private String code;
        private String description;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }
}
