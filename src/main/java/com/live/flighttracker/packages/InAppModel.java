/*
 * Holds the display values of one credit package for the premium carousel. It has only plain
 * getters and setters with no checks, so each field stays null until its setter is called.
 */
package com.live.flighttracker.packages;

import android.graphics.drawable.Drawable;

/**
 * One credit package of the premium carousel.
 */
public class InAppModel {

    private String packageName;
    /**
     * Holds the Drawable itself for the package name's background, not a resource id.
     */
    private Drawable packageNameBg;
    private String credits;
    private String discount;
    /**
     * strikeRate, rate and pointsRate are kept as strings, like credits and discount; nothing here
     * parses them as numbers or compares them.
     */
    private String strikeRate;
    private String rate;
    private String pointsRate;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getPackageNameBg() {
        return packageNameBg;
    }

    public void setPackageNameBg(Drawable packageNameBg) {
        this.packageNameBg = packageNameBg;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPointsRate() {
        return pointsRate;
    }

    public void setPointsRate(String pointsRate) {
        this.pointsRate = pointsRate;
    }
}
