/*
 * Carries five counters, each paired with a double ratio, read and written only through its own
 * getter and setter. Nothing here links a count to its ratio: both are set separately, so a ratio
 * is never recomputed when its count changes. Every field starts at 0 or 0.0, so an untouched bean
 * reads as all zeros.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class FirstPageStatisBean {


    /**
     * chengjiaoCount : 0
     * chengjiaoCountRatio : 0.0
     * cusCount : 0
     * cusCountRatio : 0.0
     * daodianCount : 0
     * daodianRatio : 0.0
     * liudangCount : 0
     * liudangCountRatio : 0.0
     * zhanbaiCount : 0
     * zhanbaiCountRatio : 0.0
     */

    private int chengjiaoCount;
    /**
     * Each ratio sits right after its count. The class does no scaling or rounding, so display
     * code must choose the precision and any percent formatting itself.
     */
    private double chengjiaoCountRatio;
    private int cusCount;
    private double cusCountRatio;
    private int daodianCount;
    /**
     * Named daodianRatio, not daodianCountRatio like the other ratios, so any key mapping or
     * accessor call must use this exact spelling.
     */
    private double daodianRatio;
    private int liudangCount;
    private double liudangCountRatio;
    private int zhanbaiCount;
    private double zhanbaiCountRatio;

    public int getChengjiaoCount() {
        return chengjiaoCount;
    }

    public void setChengjiaoCount(int chengjiaoCount) {
        this.chengjiaoCount = chengjiaoCount;
    }

    public double getChengjiaoCountRatio() {
        return chengjiaoCountRatio;
    }

    public void setChengjiaoCountRatio(double chengjiaoCountRatio) {
        this.chengjiaoCountRatio = chengjiaoCountRatio;
    }

    public int getCusCount() {
        return cusCount;
    }

    public void setCusCount(int cusCount) {
        this.cusCount = cusCount;
    }

    public double getCusCountRatio() {
        return cusCountRatio;
    }

    public void setCusCountRatio(double cusCountRatio) {
        this.cusCountRatio = cusCountRatio;
    }

    public int getDaodianCount() {
        return daodianCount;
    }

    public void setDaodianCount(int daodianCount) {
        this.daodianCount = daodianCount;
    }

    public double getDaodianRatio() {
        return daodianRatio;
    }

    public void setDaodianRatio(double daodianRatio) {
        this.daodianRatio = daodianRatio;
    }

    public int getLiudangCount() {
        return liudangCount;
    }

    public void setLiudangCount(int liudangCount) {
        this.liudangCount = liudangCount;
    }

    public double getLiudangCountRatio() {
        return liudangCountRatio;
    }

    public void setLiudangCountRatio(double liudangCountRatio) {
        this.liudangCountRatio = liudangCountRatio;
    }

    public int getZhanbaiCount() {
        return zhanbaiCount;
    }

    public void setZhanbaiCount(int zhanbaiCount) {
        this.zhanbaiCount = zhanbaiCount;
    }

    public double getZhanbaiCountRatio() {
        return zhanbaiCountRatio;
    }

    public void setZhanbaiCountRatio(double zhanbaiCountRatio) {
        this.zhanbaiCountRatio = zhanbaiCountRatio;
    }
}
