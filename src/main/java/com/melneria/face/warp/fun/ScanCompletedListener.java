/*
 * Completion callback for the media scan started in MainActivity.saveImage; its empty body means a
 * finished scan triggers nothing.
 */
package com.melneria.face.warp.fun;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	final MainActivity mainActivity;

	ScanCompletedListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
	}

}
