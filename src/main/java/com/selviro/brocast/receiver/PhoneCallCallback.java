/*
 * Callback through which PhoneReceiver reports call events as integer codes.
 */
package com.selviro.brocast.receiver;

public interface PhoneCallCallback {
    void onCallEvent(int callState);
}
