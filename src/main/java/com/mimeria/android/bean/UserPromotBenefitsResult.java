/*
 * Holds one page of UserPromotBenefitsVo entries plus a total count, and reports through IModel.
 */
package com.mimeria.android.bean;

import com.android.lib.utils.net.IModel;
import com.mimeria.android.vo.UserPromotBenefitsVo;

import java.util.List;

public class UserPromotBenefitsResult implements IModel {

    private int total;
    private List<UserPromotBenefitsVo> userPromotList;

    public int getTotal() {
        return total;
    }

    public List<UserPromotBenefitsVo> getUserPromotList() {
        return userPromotList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserPromotList(List<UserPromotBenefitsVo> userPromotList) {
        this.userPromotList = userPromotList;
    }

    @Override
    public boolean isSuccess() {
        // Success depends only on the list being present. An empty list still counts as success,
        // and total is not checked.
        return userPromotList != null;
    }

    @Override
    public int getCode() {
        // Always 0, and getErrorMsg always returns null. This object carries no error detail.
        return 0;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }
}
