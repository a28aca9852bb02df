/*
 * Read-only holder of one question and answer pair, tied to a string goodsId; getters only.
 */
package com.mimeria.android.vo;

/**
 * 商品常见问题
 */
public class GoodsIssueVo {
    private String goodsId;
    private String question;
    private String answer;

    public String getGoodsId() {
        return goodsId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
