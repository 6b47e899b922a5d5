/*
 * Request carrying one feedback text; the no-argument constructor leaves content null until
 * setContent is called.
 */
package com.telvotra.aipb.bean.network.mine;

import com.telvotra.aipb.frame.BaseModel;

public class ReqFeedbackModel extends BaseModel {
    private String content;

    public ReqFeedbackModel(String content) {
        this.content = content;
    }

    public ReqFeedbackModel() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
