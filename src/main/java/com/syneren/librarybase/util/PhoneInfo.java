package com.syneren.librarybase.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public class PhoneInfo {
    private Context context;
    private TelephonyManager telephonyManager;

    public PhoneInfo(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint({"HardwareIds"})
    public String getPhoneNumber() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // This may return null or an empty string when the number is unavailable.
            return telephonyManager.getLine1Number();
        } else {
            return "N/A";
        }
    }
}
