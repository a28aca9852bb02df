/*
 * Holds the result of a user-level check: whether to prompt, whether each of two upgrades is
 * allowed, the current level as a string, and four string lists of upgrade conditions and
 * privileges. It has no logic of its own. Each field is read and written through a plain getter
 * and setter, and toString prints every field, showing null for any list never set.
 */
package com.mimeria.android.vo;

import java.util.List;

/**
 * 判断用户等级信息
 */
public class JudgeUserLevelVo {

    /** 是否提示升级 */
    private boolean isPrompt;
    /** 能否升级总经理 */
    private boolean isUpgradeGeneral;
    /** 能否升级普通股东 */
    private boolean isUpgradeOrdinary;
    /** 当前用户等级 */
    private String userLevel;
    /** 升级总经理条件 */
    private List<String> generalInfo;
    /** 升级普通股东条件 */
    private List<String> ordinaryInfo;
    /** 升级总经理特权 */
    private List<String> generalPrivilege;
    /** 升级普通股东特权 */
    private List<String> ordinaryPrivilege;

    /**
     * The boolean accessors drop the field's is prefix on the setter side. Bean-style tools
     * therefore see properties named prompt, upgradeGeneral and upgradeOrdinary, while anything
     * reading the fields directly sees isPrompt, isUpgradeGeneral and isUpgradeOrdinary.
     */
    public boolean isPrompt() {
        return isPrompt;
    }

    public boolean isUpgradeGeneral() {
        return isUpgradeGeneral;
    }

    public boolean isUpgradeOrdinary() {
        return isUpgradeOrdinary;
    }

    public String getUserLevel() {
        return userLevel;
    }

    /**
     * The list getters return the stored reference, not a copy, so a caller that edits the list
     * changes this object; a list that was never set comes back as null.
     */
    public List<String> getGeneralInfo() {
        return generalInfo;
    }

    public List<String> getOrdinaryInfo() {
        return ordinaryInfo;
    }

    public List<String> getGeneralPrivilege() {
        return generalPrivilege;
    }

    public List<String> getOrdinaryPrivilege() {
        return ordinaryPrivilege;
    }

    public void setPrompt(boolean prompt) {
        isPrompt = prompt;
    }

    public void setUpgradeGeneral(boolean upgradeGeneral) {
        isUpgradeGeneral = upgradeGeneral;
    }

    public void setUpgradeOrdinary(boolean upgradeOrdinary) {
        isUpgradeOrdinary = upgradeOrdinary;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * The list setters keep the caller's list itself, null included, so later changes the caller
     * makes to that list also show up here.
     */
    public void setGeneralInfo(List<String> generalInfo) {
        this.generalInfo = generalInfo;
    }

    public void setOrdinaryInfo(List<String> ordinaryInfo) {
        this.ordinaryInfo = ordinaryInfo;
    }

    public void setGeneralPrivilege(List<String> generalPrivilege) {
        this.generalPrivilege = generalPrivilege;
    }

    public void setOrdinaryPrivilege(List<String> ordinaryPrivilege) {
        this.ordinaryPrivilege = ordinaryPrivilege;
    }

    @Override
    public String toString() {
        return "JudgeUserLevelVo{" +
                "isPrompt=" + isPrompt +
                ", isUpgradeGeneral=" + isUpgradeGeneral +
                ", isUpgradeOrdinary=" + isUpgradeOrdinary +
                ", userLevel=" + userLevel +
                ", generalInfo=" + generalInfo +
                ", ordinaryInfo=" + ordinaryInfo +
                ", generalPrivilege=" + generalPrivilege +
                ", ordinaryPrivilege=" + ordinaryPrivilege +
                '}';
    }
}
