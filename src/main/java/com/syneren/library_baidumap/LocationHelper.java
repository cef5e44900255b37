package com.syneren.library_baidumap;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.andy.mvvmhabit.bus.RxBus;

/**
 * One location fix for whoever asks: asks for the location permission, runs the Baidu location
 * client once and posts the answer on the bus as a LocationEvent (a failed one when the permission
 * is refused or there is no fix).
 */
public class LocationHelper {
    private static final LocationHelper instance = new LocationHelper();

    public static LocationHelper getInstance() {
        return instance;
    }

    public void requestLocationPermission(FragmentActivity activity) {
        new RxPermissions(activity).request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            if (granted) {
                LocationClient client = new LocationClient(activity.getApplicationContext());
                client.registerLocationListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        client.stop();
                        RxBus.getDefault().post(new LocationEvent(location));
                    }
                });
                client.start();
            } else {
                RxBus.getDefault().post(new LocationEvent(null));
            }
        });
    }
}
