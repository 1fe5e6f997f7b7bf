/*
 * Reports phone call activity to a PhoneCallCallback as integer codes. An outgoing-call broadcast
 * reports 13 at once. Any other broadcast registers phoneStateListener with TelephonyManager,
 * which then maps idle to 11 and ringing or off-hook to 13. Both paths call callback without a
 * null check, so setCallback must run before the receiver gets a broadcast.
 */
package com.selviro.brocast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public  class PhoneReceiver extends BroadcastReceiver{
    private String action;
    PhoneCallCallback callback;
    @Override
    public void onReceive(Context context, Intent intent) {
        action=intent.getAction();
        if(action.equals("android.intent.action.NEW_OUTGOING_CALL")){
            callback.onCallEvent(13);
        }else{
            TelephonyManager telephonyManager =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Each non-outgoing broadcast registers the same listener instance; later call state
            // changes arrive through that listener, not through onReceive.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }


    //电话状态
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                //电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    PhoneReceiver.this.callback.onCallEvent(11);
                    break;
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    PhoneReceiver.this.callback.onCallEvent(13);
                    break;
                default:
                    break;
            }
        }
    };

    public void setCallback(PhoneCallCallback callback){
        this.callback=callback;
    }

}
