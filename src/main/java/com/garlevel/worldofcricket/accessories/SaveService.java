/*
 * Background service that writes up to two named byte records through Util.updateRecord on a
 * separate thread for each start request, then clears Constants.isDataSaveCalled and stops itself
 * for that start id.
 */
package com.garlevel.worldofcricket.accessories;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.garlevel.worldofcricket.Constants;

public class SaveService extends Service {
	String name1, name2;
	byte data1[], data2[];

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v("SaveService", "save Service start ID ::: " + startId);
		name1 = intent.getStringExtra("name1");
		data1 = intent.getByteArrayExtra("data1");

		name2 = intent.getStringExtra("name2");
		data2 = intent.getByteArrayExtra("data2");
		Thread thread = new Thread(new MyThread(startId));
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
		// If the process is killed before stopSelf, the same intent is delivered again so the save
		// is retried.
		return START_REDELIVER_INTENT;
	}

	class MyThread implements Runnable {
		int startID;
		// Taken when this runnable is created, so a later start cannot replace this start's records.
		String name1 = SaveService.this.name1, name2 = SaveService.this.name2;
		byte data1[] = SaveService.this.data1, data2[] = SaveService.this.data2;

		public MyThread(int startID) {
			this.startID = startID;
		}

		@Override
		public void run() {
			synchronized (this) {
				try {
					if (data1 != null && data2 != null)
						Log.v("SaveService", "Save Service started " + data1.length + " " + data2.length);
					// Missing or empty arrays are skipped, so a start may write one, both or
					// neither record.
					if (data1 != null && data1.length > 0)
						Util.updateRecord(name1, data1);
					if (data2 != null && data2.length > 0)
						Util.updateRecord(name2, data2);
					Log.v("SaveService", "Save Service Completed");
				} catch (Exception e) {
					Log.v("SaveService", "Save Service Completed with exeption");
					e.printStackTrace();
				}
				Constants.isDataSaveCalled = false;

				// stopSelf(startID) stops the service only if no later start has arrived, so
				// overlapping saves keep it running.
				stopSelf(startID);
			}
		}
	}

}
