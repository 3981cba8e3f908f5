package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Query for the loan plans of a car: brand, series, model, down payment and number of periods.
 */
public class FirstPageLoanInformationRequest {

    private String carBrand;
    private String carSeries;
    private String carModel;
    private String downPayments;
    private String periodsNumber;

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setDownPayments(String downPayments) {
        this.downPayments = downPayments;
    }

    public void setPeriodsNumber(String periodsNumber) {
        this.periodsNumber = periodsNumber;
    }
}
