/*
 * Checks the two story screens reached from the start screen's banners: their preview images and
 * cross-fade, the page texture they hold, how start reading opens the reader on each story's saved
 * page, and which top-bar taps go back in portrait and in landscape.
 */
package com.ralvalor;

import com.ralvalor.TextureDepot.RegionId;
import com.ralvalor.TextureDepot.TextureId;
import org.junit.Test;

import static org.junit.Assert.*;

public class StoryScreenTest extends Host {

    @Test
    public void bannersOpenTheirStoriesWithCrossFadingPreviews() {
        start(540, 960);
        tap(270, 210);
        StartScreenSilentScream silentScream = (StartScreenSilentScream) screen();
        // The story screen loads its first page at once, and back releases it.
        assertTrue(TextureId.PAGE_1.isLoaded);
        assertTrue(drawn(RegionId.PREVIEW_1, null));
        // After 340 frames, the preview has moved to its second animation kind and its second
        // image.
        frames(340);
        assertEquals(1, silentScream.previewAnimationKind);
        assertTrue(drawn(RegionId.PREVIEW_2, null));
        back();
        assertFalse(TextureId.PAGE_1.isLoaded);
        tap(270, 350);
        assertTrue(screen() instanceof StartScreenAngel);
        assertTrue(drawn(RegionId.PREVIEW_C2_1, null));
    }

    @Test
    public void startReadingOpensTheReaderOfThatStoryOnItsSavedPage() {
        start(540, 960);
        prefs().putInteger("page", 3);
        prefs().putInteger("page_c2", 7);
        tap(270, 210);
        tap(420, 900);
        assertEquals(3, ((ReaderScreen) screen()).page);
        // pageCount is static and is set when a reader opens: 21 for the first story and 23 for
        // the second.
        assertEquals(21, ReaderScreen.pageCount);
        back();
        back();
        tap(270, 350);
        tap(420, 900);
        assertEquals(7, ((ReaderScreen) screen()).page);
        assertEquals(23, ReaderScreen.pageCount);
    }

    @Test
    public void toolbarLabelGoesBackInPortrait() {
        start(540, 960);
        tap(270, 210);
        tap(450, 40);
        assertTrue(screen() instanceof StartScreenSilentScream);
        tap(60, 40);
        assertTrue(screen() instanceof StartScreen);
    }

    @Test
    public void toolbarLabelGoesBackInLandscapeButTheBlackBarDoesNot() {
        start(1920, 1080);
        // In landscape the column starts 0.389 × 1080 ≈ 420 px in, so the banners sit at y 240 and
        // 400. x 200 falls on the black side bar, and x 500 falls on the label.
        for (int banner : new int[]{240, 400}) {
            tap(960, banner);
            Screen story = screen();
            tap(200, 50);
            assertSame(story, screen());
            tap(500, 50);
            assertTrue(screen() instanceof StartScreen);
        }
    }
}
