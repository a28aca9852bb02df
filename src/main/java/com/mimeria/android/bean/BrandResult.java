/*
 * Wraps a list of BrandVo entries in a holder with a getter, a setter and a toString that prints
 * the list.
 */
package com.mimeria.android.bean;

import com.mimeria.android.vo.BrandVo;

import java.util.List;

public class BrandResult {

    private List<BrandVo> brandList;

    public void setBrandList(List<BrandVo> brandList) {
        this.brandList = brandList;
    }

    public List<BrandVo> getBrandList() {
        return brandList;
    }

    @Override
    public String toString() {
        return "BrandResult{" +
                "brandList=" + brandList +
                '}';
    }
}
