/*
 * Holds the data for a search page: one default keyword, the user's history as plain strings, and
 * a list of hot keywords. It extends BaseData. Each list is a plain field with a getter and a
 * setter, and toString prints all three.
 */
package com.mimeria.android.bean;

import com.android.lib.base.mvp.model.BaseData;
import com.mimeria.android.vo.HotKeywordsVo;
import com.mimeria.android.vo.KeywordsVo;

import java.util.List;

public class SearchResult extends BaseData {

    /**
     * A single KeywordsVo, unlike the history list, which holds bare strings.
     */
    private KeywordsVo defaultKeyword;
    /**
     * Entries are raw String keywords with no wrapper type.
     */
    private List<String> historyKeywordList;
    /**
     * Each entry is a HotKeywordsVo, so hot keywords carry more than the text that the history
     * list holds.
     */
    private List<HotKeywordsVo> hotKeywordList;

    public KeywordsVo getDefaultKeyword() {
        return defaultKeyword;
    }

    public List<String> getHistoryKeywordList() {
        return historyKeywordList;
    }

    public List<HotKeywordsVo> getHotKeywordList() {
        return hotKeywordList;
    }

    public void setDefaultKeyword(KeywordsVo defaultKeyword) {
        this.defaultKeyword = defaultKeyword;
    }

    public void setHistoryKeywordList(List<String> historyKeywordList) {
        this.historyKeywordList = historyKeywordList;
    }

    public void setHotKeywordList(List<HotKeywordsVo> hotKeywordList) {
        this.hotKeywordList = hotKeywordList;
    }

    @Override
    public String toString() {
        return "SearchResult{" +
                "defaultKeyword=" + defaultKeyword +
                ", historyKeywordList=" + historyKeywordList +
                ", hotKeywordList=" + hotKeywordList +
                '}';
    }
}
