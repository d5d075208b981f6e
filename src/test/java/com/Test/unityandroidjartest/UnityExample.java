// The start: plays the game's scripts.
package com.Test.unityandroidjartest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The runner supplies a simulated Android, so the activity can be built outside a device.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() {
		UnityAndroidJarActivity activity = Robolectric.setupActivity(UnityAndroidJarActivity.class);
		// Both inputs come from JVM system properties, so an unset property passes null.
		activity.javaTestFunc(System.getProperty("text"));
		activity.getRealUri(System.getProperty("uri"));
	}
}
