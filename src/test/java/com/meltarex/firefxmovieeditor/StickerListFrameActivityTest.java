/*
 * Checks StickerListFrameActivity under Robolectric: its grid of 184 sticker cells, the drawable
 * each cell shows, the result a tap returns, and the home button ending the screen.
 */
package com.meltarex.firefxmovieeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StickerListFrameActivityTest {

    private static StickerListFrameActivity open() {
        return Robolectric.buildActivity(StickerListFrameActivity.class).setup().get();
    }

    @Test
    public void tapReturnsTheIdShownAtThatCell() {
        // Cell 17 shows sticker_19 and cell 183 shows sticker_185, so drawable names run two ahead
        // of positions. Each pair checks that the shown id and the returned id agree.
        int[][] positionAndSticker = {{17, R.drawable.sticker_19}, {183, R.drawable.sticker_185}};
        for (int[] pair : positionAndSticker) {
            // A new activity is opened for each pair because a tap finishes the previous one.
            StickerListFrameActivity activity = open();
            GridView grid = activity.findViewById(R.id.grid_sticker);
            assertEquals(184, grid.getAdapter().getCount());
            // A cell is built straight from the adapter with no recycled view, so its drawable
            // comes from this position alone.
            ImageView cell = (ImageView) grid.getAdapter().getView(pair[0], null, grid);
            assertEquals(pair[1], shadowOf(cell.getDrawable()).getCreatedFromResId());

            grid.performItemClick(cell, pair[0], pair[0]);
            ShadowActivity shadow = shadowOf(activity);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            // getIntExtra defaults to 0, which no resource id equals, so a missing stickerID extra
            // fails the check.
            assertEquals(pair[1], shadow.getResultIntent().getIntExtra("stickerID", 0));
        }
    }

    @Test
    public void homeEndsWithNoResult() {
        StickerListFrameActivity activity = open();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // Home must finish with RESULT_CANCELED, the default result, and with no result intent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
