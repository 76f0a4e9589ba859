// Stand-in for the loan SDK's ScheduleCoreService (com.daldetec.module.watchdog, not served by a
// registry): each start's intent is handed to handleIntent on a worker thread, one at a time.
package com.daldetec.module.watchdog;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ScheduleCoreService extends Service {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public abstract void handleIntent(Intent intent);

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                handleIntent(intent);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
