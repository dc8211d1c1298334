/*
 * Fetches a reference time from SocialManager on a background thread and extends it with elapsed
 * local milliseconds. prepareTimer starts run on a new thread. run sets loadStatus (1 while
 * loading, 2 when ready, 0 on failure), records base times and notifies the listener. tryToRevive
 * restarts a failed load once 5 seconds have passed since the last attempt began.
 */
package com.garlevel.timerrewards;

import com.torranix.backend.SocialManager;

public class GlobalTimer implements Runnable {
	
	private static GlobalTimer inst;
	private static boolean isInit = false;
	private static long localTime;
	private static long serverTime;
	private static int loadStatus = 1;
	
	private long reviveTime;
	
	GlobalTimerListener timerListener;
	
	public void setTimerListener(GlobalTimerListener timerListener) {
		this.timerListener = timerListener;
	}
	
	public synchronized static GlobalTimer getGlobalTimerInst() {
		if(inst == null)
			inst = new GlobalTimer();
		return inst;
	}
	
	private void setServerTimeByTorranix() {
		System.out.println("TIMER====");
		long date = SocialManager.getInstance().fetchCurrentTimeSynchronous();
		// A non-positive result falls back to the device clock.
		if(date > 0) {
			localTime = date;
			serverTime = date;
			System.out.println("TIMER==== 11111=============="+serverTime+"=="+System.currentTimeMillis());
		} else {
			localTime = serverTime = System.currentTimeMillis();
			System.out.println("TIMER==== 22222=============="+serverTime);
		}
	}
	
	public synchronized void prepareTimer() {
		isInit = false;
		Thread t = new Thread(this);
		t.start();
	}
	
	public void tryToRevive() {
		if(isInit && loadStatus == 0) {
			// reviveTime is set at the start of run, so retries are at least 5 seconds apart.
			if(System.currentTimeMillis() - reviveTime > 5000) {
				prepareTimer();
			}
		}
	}
	
	
	@Override
	public void run() {
		try {
			reviveTime = System.currentTimeMillis();
			loadStatus = 1;
			serverTime = System.currentTimeMillis();
			localTime = System.currentTimeMillis();
			try {
				setServerTimeByTorranix();
				loadStatus = 2;
			} catch (Exception e) {
				System.out.println(""+e.getMessage());
				serverTime = System.currentTimeMillis();
				localTime = System.currentTimeMillis();
			}
			loadStatus = 2;
		} catch (Throwable e) {
			loadStatus = 0;
			if(timerListener != null)
				timerListener.timerError();
		} finally {
			// Runs even after a failure, so tryToRevive can see isInit and retry.
			isInit = true;
			if(timerListener != null && loadStatus == 2)
				timerListener.timerAvailable();
		}
	}
	
	public int getCurrentGlobalTimeStatus() {
		return loadStatus;
	}
	
	public long getCurrentGlobalTime() {
		// Example: serverTime 1,000,000, localTime 900,000 and now 950,000 give 1,050,000.
		return serverTime + (System.currentTimeMillis() - localTime);
	}
}
