/*
 * Holds one API reply: an error code, an error message, a secondary message and a payload of
 * generic type T. All four are set through the constructor and can each be replaced through
 * setters.
 */
package com.belvetra.lib.base;

/**
 * 接口返回的对象的基类
 */
public class ApiResponse<T> {

    /**
     * 错误码
     */
    private int errCode;
    /**
     * 错误提示信息
     */
    private String errMsg;
    /**
     * Secondary message; the constructor and setter store it as given, with no check or default.
     */
    private String subMsg;
    /**
     * 数据
     */
    private T data;

    public ApiResponse(int errCode, String errMsg, String subMsg, T data) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.subMsg = subMsg;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

}
