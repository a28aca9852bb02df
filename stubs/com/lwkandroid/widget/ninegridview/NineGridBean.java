// Stand-in for lwkandroid NineGridView (not served for this support-library app): only the members this app calls.
package com.lwkandroid.widget.ninegridview;

public class NineGridBean {
    private final String originUrl;

    public NineGridBean(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
