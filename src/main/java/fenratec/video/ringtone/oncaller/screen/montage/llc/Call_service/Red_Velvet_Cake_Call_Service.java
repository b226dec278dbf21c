/*
 * Does no work of its own. START_STICKY asks the system to recreate it if it is killed while
 * started, and because onBind returns null it can only be started, never bound.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc.Call_service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The started service that stands for the video caller being on: MainActivity's switch starts and
 * stops it and looks for it among the running services.
 */
public class Red_Velvet_Cake_Call_Service extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
