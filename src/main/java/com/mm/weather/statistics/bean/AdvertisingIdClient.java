package com.mm.weather.statistics.bean;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The device's Google advertising id, read from Google Play services' id service. "" where Play
 * services are missing or do not answer. It waits for the service, so it must not run on the main
 * thread (AdIdEmitter runs it on an io thread).
 */
public final class AdvertisingIdClient {
    private static final String GMS_PACKAGE = "com.google.android.gms";
    private static final String ID_SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    private static final String ID_SERVICE_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private AdvertisingIdClient() {
    }

    public static String getGoogleAdId(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return "";
        }
        try {
            context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
        } catch (Exception e) {
            return "";
        }
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    binders.offer(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(ID_SERVICE_ACTION).setPackage(GMS_PACKAGE);
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return "";
            }
            IBinder binder = binders.poll(2, TimeUnit.SECONDS);
            if (binder == null) {
                return "";
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(ID_SERVICE_DESCRIPTOR);
                binder.transact(1, data, reply, 0);
                reply.readException();
                String id = reply.readString();
                return id == null ? "" : id;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Exception e) {
            return "";
        } finally {
            try {
                context.unbindService(connection);
            } catch (Exception ignored) {
            }
        }
    }
}
