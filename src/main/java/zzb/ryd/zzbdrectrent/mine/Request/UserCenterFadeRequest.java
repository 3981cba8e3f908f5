package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Feedback from the user center: question type and text.
 */
public class UserCenterFadeRequest {

    private String questionType;
    private String remark;

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
