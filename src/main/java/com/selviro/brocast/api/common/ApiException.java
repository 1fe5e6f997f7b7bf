/*
 * Checked exception pairing a code, fixed at construction, with display text set afterwards;
 * getDisplayMessage returns null until setDisplayMessage runs.
 */
package com.selviro.brocast.api.common;

/**
 * 交给界面的异常，displayMessage 为要提示给用户的文字
 */
public class ApiException extends Exception {

    private int code;

    private String displayMessage;

    /**
     * Keeps the original error as the cause, so stack traces still show it.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
