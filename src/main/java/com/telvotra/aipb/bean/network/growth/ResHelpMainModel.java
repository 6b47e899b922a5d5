/*
 * Response carrying four amount strings. setResHelpMainModel copies them from another instance.
 * formatData rewrites three of them to two decimals and adds a display label to insureAmount,
 * changing the fields in place.
 */
package com.telvotra.aipb.bean.network.growth;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResHelpMainModel extends BaseTransModel{
    private String insureAmount;
    private String joinNumber;
    private String rentAmount;
    private String averageAmount;

    /**
     * All four fields are copied as they are, so a source that already ran formatData passes its
     * labelled insureAmount along. A null model throws NullPointerException.
     */
    public void setResHelpMainModel(ResHelpMainModel model){
        setInsureAmount(model.getInsureAmount());
        setJoinNumber(model.getJoinNumber());
        setRentAmount(model.getRentAmount());
        setAverageAmount(model.getAverageAmount());
    }
    public String getInsureAmount() {
        return insureAmount;
    }

    public void setInsureAmount(String insureAmount) {
        this.insureAmount = insureAmount;
    }

    public String getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }

    public String getAverageAmount() {
        return averageAmount;
    }

    public void setAverageAmount(String averageAmount) {
        this.averageAmount = averageAmount;
    }

    public void formatData(){
        try {
            // A value that does not parse, including null, throws and keeps its old text. For
            // example, "12.5" becomes "12.50". String.format uses the default locale, so the
            // decimal separator follows it.
            float temp=Float.parseFloat(insureAmount);
            insureAmount=String.format("%.2f",temp);
        }catch (Exception e){

        }
        try {
            float temp=Float.parseFloat(rentAmount);
            rentAmount=String.format("%.2f",temp);
        }catch (Exception e){

        }
        try {
            float temp=Float.parseFloat(averageAmount);
            averageAmount=String.format("%.2f",temp);
        }catch (Exception e){

        }

        // The label runs after the number step, so it wraps the two-decimal text. A second
        // formatData call fails to parse the labelled text and prefixes the label again, so call
        // it once per fresh value.
        insureAmount=String.format("受保金额（元）：%s",insureAmount);

    }
    @Override
    public String toString() {
        return "ResHelpMainModel{" +
                "insureAmount='" + insureAmount + '\'' +
                ", joinNumber='" + joinNumber + '\'' +
                ", rentAmount='" + rentAmount + '\'' +
                ", averageAmount='" + averageAmount + '\'' +
                '}';
    }
}
