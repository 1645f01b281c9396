/*
 * Checks that ChannelIdConfig gives the number 9 for the app's channel, run under Robolectric so
 * the app's resources are available.
 */
package com.elnodor.image.nten.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelIdConfigTest {

    /** The app's channel resource is "vivo". */
    @Test
    public void valueIsTheNumberListedForTheAppsChannel() {
        assertEquals(Integer.valueOf(9), ChannelIdConfig.getValue());
    }
}
