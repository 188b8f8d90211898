package com.mm.weather.bean;

import java.io.Serializable;

/**
 * A push message as handed to MainActivity (extra "message_body"): it opens the activity named by
 * class name, else the web address.
 */
public class PushBean implements Serializable {
    private final String msgId;
    private final String title;
    private final String content;
    private final String url;
    private final String activity;
    private final String tag;

    public PushBean(String msgId, String title, String content, String url, String activity, String tag) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.url = url;
        this.activity = activity;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getActivity() {
        return activity;
    }
}
