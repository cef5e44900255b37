/*
 * Requests the CALL_PHONE permission at run time through RxPermissions and, once granted, opens
 * the dialer for a number; one shared instance serves all callers.
 */
package com.syneren.model_micro_application.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.observers.DisposableObserver;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.syneren.librarybase.util.ToastUtil;

public class CallPhoneUtil {

  private static final CallPhoneUtil ourInstance = new CallPhoneUtil();

  public static CallPhoneUtil getInstance() {
    return ourInstance;
  }

  private CallPhoneUtil() {
  }

  public void callPhone(Context context, String phone) {
    // The context must be a FragmentActivity because RxPermissions is built from it; any other
    // Context makes this cast throw ClassCastException.
    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
    rxPermissions
        .request(Manifest.permission.CALL_PHONE)
        .subscribe(new DisposableObserver<Boolean>() {
          @Override
          public void onComplete() {
          }
          @Override
          public void onNext(Boolean aBoolean) {
            // A grant opens the dial screen prefilled from a tel: URI made from the phone string;
            // a denial, like an error, shows a permission-failure toast.
            if (aBoolean) {
              Intent intent = new Intent(Intent.ACTION_DIAL);
              Uri data = Uri.parse("tel:" + phone);
              intent.setData(data);
              context.startActivity(intent);
            } else {
              ToastUtil.showError(context, "获取权限失败", false);
            }
          }

          @Override
          public void onError(Throwable e) {
            ToastUtil.showError(context, "获取权限失败", false);
          }
        });
  }
}
