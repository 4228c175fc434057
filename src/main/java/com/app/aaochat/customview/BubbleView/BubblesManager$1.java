/*
 * ServiceConnection used when binding to BubblesService; on connection it casts the returned
 * binder to BubblesServiceBinder and asks it for the service instance.
 */
package com.app.aaochat.customview.BubbleView;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BubblesManager$1 implements ServiceConnection {

	BubblesManager manager;

	public BubblesManager$1(BubblesManager bubblesManager) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		((BubblesService.BubblesServiceBinder) service).getService();
		throw null;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		throw null;
	}
}
