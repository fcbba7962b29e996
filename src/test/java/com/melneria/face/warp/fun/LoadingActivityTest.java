/*
 * Checks the splash screen's timing on the paused main looper: the welcome screen must start and
 * the splash must finish at four seconds, not before.
 */
package com.melneria.face.warp.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void splashOpensWelcomeAfterFourSeconds() {
        LoadingActivity activity = Robolectric.setupActivity(LoadingActivity.class);
        // 3.9 seconds of simulated time pass without the delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertFalse(activity.isFinishing());

        // The extra 100 ms reaches 4000 ms, so the posted step runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
