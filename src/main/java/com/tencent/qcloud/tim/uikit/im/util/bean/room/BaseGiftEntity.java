package com.tencent.qcloud.tim.uikit.im.util.bean.room;

/**
 * A gift shown in the left gift banners: who sent which gift, how many, and how long it stays.
 */
public abstract class BaseGiftEntity implements Cloneable {

    private int theGiftCount;

    public abstract int getTheUserId();

    public abstract void setTheUserId(int userId);

    public abstract String getTheGiftId();

    public abstract void setTheGiftId(String id);

    public abstract long getTheGiftStay();

    public abstract void setTheGiftStay(long millis);

    public abstract int getTheSendGiftSize();

    public abstract void setTheSendGiftSize(int value);

    /** How many have been shown so far in the banner. */
    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int count) {
        theGiftCount = count;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
