/*
 * Pairs one CategoryVo, the current category, with a list of CategoryVo entries. toString prints
 * both.
 */
package com.mimeria.android.bean;

import com.mimeria.android.vo.CategoryVo;

import java.util.List;

public class CatalogResult {
    /**
     * Set and read on its own, separately from categoryList, so the object does not link the two
     * fields.
     */
    private CategoryVo currentCategory;
    private List<CategoryVo> categoryList;

    public CategoryVo getCurrentCategory() {
        return currentCategory;
    }

    public List<CategoryVo> getCategoryList() {
        return categoryList;
    }

    public void setCurrentCategory(CategoryVo currentCategory) {
        this.currentCategory = currentCategory;
    }

    public void setCategoryList(List<CategoryVo> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public String toString() {
        return "CatalogResult{" +
                "currentCategory=" + currentCategory +
                ", categoryList=" + categoryList +
                '}';
    }
}
