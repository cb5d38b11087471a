/*
 * Event object carrying a required message string. Its optional fields are a prescription model,
 * an askid, mianImg and sheImg image strings, and a chat message. Each optional field stays null
 * until its setter is called.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMMessage;

public class EaseMessageEvent {

    private String message;
    private ChatPrescriptionSendModel prescriptionSendModel;
    private String askid;
    private String mianImg;
    private String sheImg;
    /**
     * Holds an EMMessage from the Hyphenate chat SDK by reference.
     */
    private EMMessage chatMessage;
    /**
     * Only message is set here. The other fields are attached afterwards through setters, so a
     * receiver must check them for null.
     */
    public EaseMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ChatPrescriptionSendModel getPrescriptionSendModel() {
        return prescriptionSendModel;
    }

    public void setPrescriptionSendModel(ChatPrescriptionSendModel prescriptionSendModel) {
        this.prescriptionSendModel = prescriptionSendModel;
    }

    public String getAskid() {
        return askid;
    }

    public void setAskid(String askid) {
        this.askid = askid;
    }

    public String getMianImg() {
        return mianImg;
    }

    public void setMianImg(String mianImg) {
        this.mianImg = mianImg;
    }

    public String getSheImg() {
        return sheImg;
    }

    public void setSheImg(String sheImg) {
        this.sheImg = sheImg;
    }

    public EMMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(EMMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
