/*
 * Describes a category together with its surroundings: the current CategoryVo, its parent
 * CategoryVo, and a list of sibling CategoryVo entries. Each field has a plain getter and setter,
 * and toString prints all three.
 */
package com.mimeria.android.bean;

import com.mimeria.android.vo.CategoryVo;

import java.util.List;

public class CategoryResult {
    private CategoryVo currentCategory;
    /**
     * May be null when nothing has set it, since the class gives it no default.
     */
    private CategoryVo parentCategory;
    /**
     * Siblings are kept as a list of CategoryVo and can be null until setBrotherCategory is
     * called.
     */
    private List<CategoryVo> brotherCategory;

    public CategoryVo getCurrentCategory() {
        return currentCategory;
    }

    public CategoryVo getParentCategory() {
        return parentCategory;
    }

    public List<CategoryVo> getBrotherCategory() {
        return brotherCategory;
    }

    public void setCurrentCategory(CategoryVo currentCategory) {
        this.currentCategory = currentCategory;
    }

    public void setParentCategory(CategoryVo parentCategory) {
        this.parentCategory = parentCategory;
    }

    public void setBrotherCategory(List<CategoryVo> brotherCategory) {
        this.brotherCategory = brotherCategory;
    }

    @Override
    public String toString() {
        return "CategoryResult{" +
                "currentCategory=" + currentCategory +
                ", parentCategory=" + parentCategory +
                ", brotherCategory=" + brotherCategory +
                '}';
    }
}
