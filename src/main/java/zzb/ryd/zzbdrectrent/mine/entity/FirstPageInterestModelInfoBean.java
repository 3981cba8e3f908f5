/*
 * Holds four text values: clazz and the interested brand, model and series. They are set and read
 * through plain accessors, and every field starts as null, so display code needs a null check
 * before using any of them.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class FirstPageInterestModelInfoBean {
    private String clazz;
    private String interestedBrand;
    private String interestedModel;
    private String interestedSeries;

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getInterestedBrand() {
        return interestedBrand;
    }

    public void setInterestedBrand(String interestedBrand) {
        this.interestedBrand = interestedBrand;
    }

    public String getInterestedModel() {
        return interestedModel;
    }

    public void setInterestedModel(String interestedModel) {
        this.interestedModel = interestedModel;
    }

    public String getInterestedSeries() {
        return interestedSeries;
    }

    public void setInterestedSeries(String interestedSeries) {
        this.interestedSeries = interestedSeries;
    }
}
