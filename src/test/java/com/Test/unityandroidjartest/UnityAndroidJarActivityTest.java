/*
 * Robolectric tests that call UnityAndroidJarActivity's two entry points and check what reaches
 * Unity. The UnityPlayer stub records each message as a log under tag "Unity", so the tests read
 * that log. JUnit builds a new instance for each test, which gives every test a fresh activity
 * and, within that test, an empty first "Unity" log entry.
 */
package com.Test.unityandroidjartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UnityAndroidJarActivityTest {
	private final UnityAndroidJarActivity activity = Robolectric.setupActivity(UnityAndroidJarActivity.class);

	@Test
	public void javaTestFuncShares() {
		activity.javaTestFunc("Hi ");
		// The stub formats messages as "object.method: message", so the input must come back with
		// the fixed suffix appended.
		assertEquals("AndroidManager.SetJavaLog: Hi HelloWorld From MainActivity ver3", ShadowLog.getLogsForTag("Unity").get(0).msg);
		// The started activity carries the actual share intent as its EXTRA_INTENT extra.
		Intent msg = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("쇠똥구리 전쟁 출시 임박!", msg.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void getRealUriSendsPngOrNothing() throws Exception {
		File file = new File(activity.getCacheDir(), "a.png");
		// The file does not exist yet, so this call must log nothing, or get(0) below would read
		// the wrong entry.
		activity.getRealUri("file://" + file);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Once the file holds a readable PNG, getRealUri returns this marker text.
		assertEquals("runOnUiThread() called", activity.getRealUri("file://" + file));
		assertTrue(ShadowLog.getLogsForTag("Unity").get(0).msg.startsWith("AndroidManager.SetImageBuffer: iVBORw0KGgo"));
	}
}
