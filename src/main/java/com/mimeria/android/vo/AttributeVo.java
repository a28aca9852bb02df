/*
 * Plain mutable holder for one attribute: id, category id, name, input type, value and sort order,
 * with a getter and setter for each field and no other logic, so callers must fill it before
 * reading.
 */
package com.mimeria.android.vo;

public class AttributeVo {

  private int id;
  private int attributeCategoryId;
  private String name;
  private int inputType;
  private String value;
  private int sortOrder;

  public int getId() {
    return id;
  }

  public int getAttributeCategoryId() {
    return attributeCategoryId;
  }

  public String getName() {
    return name;
  }

  public int getInputType() {
    return inputType;
  }

  public String getValue() {
    return value;
  }

  public int getSortOrder() { return sortOrder; }

  public void setId(int id) {
    this.id = id;
  }

  public void setAttributeCategoryId(int attributeCategoryId) {
    this.attributeCategoryId = attributeCategoryId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setInputType(int inputType) {
    this.inputType = inputType;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }
}
