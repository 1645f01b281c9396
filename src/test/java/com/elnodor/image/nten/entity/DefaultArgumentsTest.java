/*
 * Calls the constructors that take a bit mask and a trailing marker argument, where bit i set
 * means argument i takes its default, and checks three KtUtil helpers.
 */
package com.elnodor.image.nten.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Kotlin-style default-argument constructors and KtUtil's calls. */
@RunWith(RobolectricTestRunner.class)
public class DefaultArgumentsTest {

    @Test
    public void eachMaskBitReplacesItsArgumentWithTheDefault() {
        LocalVideoInfo empty = new LocalVideoInfo();
        assertEquals("", empty.getName());
        assertEquals("", empty.getUrl());
        assertEquals(0, empty.getSize());

        // Mask 2 | 8 is 10, bits 1 and 3, so url and duration fall back to their defaults: "" and
        // 0, although "/x/a.mp4" and 9 were passed.
        LocalVideoInfo noUrl = new LocalVideoInfo("a.mp4", "/x/a.mp4", 7, 9, 2 | 8, null);
        assertEquals("a.mp4", noUrl.getName());
        assertEquals("", noUrl.getUrl());
        assertEquals(7, noUrl.getSize());
        assertEquals(0, noUrl.getDuration());

        assertFalse(new SecretVideoInfo().isAddBtn());
        assertEquals("", new SecretVideoInfo().getName());
        assertTrue(new SecretVideoInfo(true, 0, null).isAddBtn());
        // Mask 1 replaces the first argument, so the passed true gives way to the default false.
        assertFalse(new SecretVideoInfo(true, 1, null).isAddBtn());
    }

    @Test
    public void ktUtilCalls() {
        // Robolectric's default screen has density 1, so 10.9dp truncates to 10px.
        assertEquals(10, KtUtil.Companion.dp2px(RuntimeEnvironment.getApplication(), 10.9f));
        // Only the shape, four, two and two digits joined by hyphens, is checked, since the date
        // changes.
        assertTrue(KtUtil.Companion.getCurrDateStr().matches("\\d{4}-\\d{2}-\\d{2}"));
        // A path with no file behind it gives a duration of 0.
        assertEquals(0, KtUtil.Companion.getDuration("/no/such/video.mp4"));
    }
}
