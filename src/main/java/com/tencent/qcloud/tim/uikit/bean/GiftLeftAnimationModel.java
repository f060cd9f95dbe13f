/*
 * Holds one gift event, with Gson filling its fields from the JSON keys named in each
 * @SerializedName annotation. The BaseGiftEntity overrides at the end map that type's generic user
 * id, gift id, stay time and send size onto senderId, giftId, playDayle and gift_count, so both
 * sets of accessors read and write the same state. equals treats two events as the same gift when
 * gift id, sender and recicverSingle all match, whatever their counts or names.
 */
package com.tencent.qcloud.tim.uikit.bean;

import com.google.gson.annotations.SerializedName;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseGiftEntity;

import java.io.Serializable;
import java.util.List;

public class GiftLeftAnimationModel extends BaseGiftEntity implements Serializable{

    @SerializedName("type")
    private String type;
    /**
     * The JSON key is giftCount, but the field is also read and written as the "send gift size"
     * through getTheSendGiftSize and setTheSendGiftSize.
     */
    @SerializedName("giftCount")
    private int gift_count;
    @SerializedName("giftId")
    private String giftId;
    @SerializedName("giftName")
    private String giftName;
    @SerializedName("giftIconUrl")
    private String giftIconUrl;
    @SerializedName("giftAnimation")
    private String giftAnimation;
    @SerializedName("senderId")
    private int senderId;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("senderHeader")
    private String senderHeader;
    @SerializedName("prop_level")
    private int propLevel;
    /**
     * Each entry reads the JSON key nickname into userName and userId into userId.
     */
    @SerializedName("userlist")
    private List<UserlistBean> userlist;
    /**
     * Defaults to 3 * 1000 = 3000, in milliseconds going by setTheGiftStay(long millis). It has no
     * annotation, so Gson matches it only to a key spelled playDayle. getTheGiftStay returns this
     * value.
     */
    private long playDayle = 3*1000;
    /**
     * Public and unannotated, unlike the other fields, so code can also set it directly rather
     * than through setImJson.
     */
    public String imJson;
    /**
     * Set only through setRecicverSingle. It is one of the three values equals compares.
     */
    private String recicverSingle;

    public void setType(String type) {
        this.type = type;
    }

    public void setGiftCount(int giftCount) {
        this.gift_count = giftCount;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftIconUrl(String giftIconUrl) {
        this.giftIconUrl = giftIconUrl;
    }

    public void setGiftAnimation(String giftAnimation) {
        this.giftAnimation = giftAnimation;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderHeader(String senderHeader) {
        this.senderHeader = senderHeader;
    }

    public void setPropLevel(int propLevel) {
        this.propLevel = propLevel;
    }

    public void setPlayDayle(long playDayle) {
        this.playDayle = playDayle;
    }

    public long getPlayDayle() {
        return playDayle;
    }

    public void setUserlist(List<UserlistBean> userlist) {
        this.userlist = userlist;
    }


    public String getType() {
        return type;
    }

    public int getGiftCount() {
        return gift_count;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIconUrl() {
        return giftIconUrl;
    }

    public String getGiftAnimation() {
        return giftAnimation;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderHeader() {
        return senderHeader;
    }

    public int getPropLevel() {
        return propLevel;
    }

    public List<UserlistBean> getUserlist() {
        return userlist;
    }

    public void setImJson(String imJson) {
        this.imJson = imJson;
    }

    public String getImJson() {
        return imJson;
    }

    public void setRecicverSingle(String recicverSingle) {
        this.recicverSingle = recicverSingle;
    }

    public String getRecicverSingle() {
        return recicverSingle;
    }

    /**
     * Gson fills each user from the userlist array. The nickname key lands in userName.
     */
    public static class UserlistBean {

        @SerializedName("nickname")
        private String userName;
        @SerializedName("userId")
        private int userId;

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserId() {
            return userId;
        }
    }

    /**
     * Compares giftId and recicverSingle null-safely and senderId by value. For example, two
     * models with giftId "g1", senderId 7 and recicverSingle null are equal even if their
     * gift_count, names or playDayle differ. Any non-GiftLeftAnimationModel argument, including
     * null, gives false.
     */
    public boolean equals(Object o){
        if (!(o instanceof GiftLeftAnimationModel)) {
            return false;
        }
        GiftLeftAnimationModel giftLeftAnimationModel = (GiftLeftAnimationModel)o;
        return (this.giftId == null ? giftLeftAnimationModel.getGiftId() == null : this.giftId.equals(giftLeftAnimationModel.getGiftId())) && this.senderId == giftLeftAnimationModel.getSenderId() && (this.recicverSingle == null ? giftLeftAnimationModel.getRecicverSingle() == null : this.recicverSingle.equals(giftLeftAnimationModel.getRecicverSingle()));
    }

    /**
     * Reports the sender as the base type's user, so setTheUserId and setSenderId change the same
     * field.
     */
    @Override
    public int getTheUserId() {
        return senderId;
    }

    @Override
    public String getTheGiftId() {
        return giftId;
    }

    @Override
    public long getTheGiftStay() {
        return playDayle;
    }


    /**
     * Changing the gift id here also changes which models this one equals.
     */
    @Override
    public void setTheGiftId(String id) {
        giftId = id;
    }

    @Override
    public void setTheUserId(int userId) {
        senderId = userId;
    }

    /**
     * Overwrites the 3000 ms default that getPlayDayle and getTheGiftStay both return.
     */
    @Override
    public void setTheGiftStay(long millis) {
        playDayle = millis;
    }

    /**
     * Writes the same field as setGiftCount, so the last of the two calls wins.
     */
    @Override
    public void setTheSendGiftSize(int value) {
        gift_count = value;
    }

    @Override
    public int getTheSendGiftSize() {
        return gift_count;
    }
}
