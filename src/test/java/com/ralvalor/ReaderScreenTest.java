/*
 * Checks the full-page reader: page turning and its limits, the saved page per story, which page
 * textures stay loaded, double-tap and pinch zoom, dragging with inertia inside the picture's
 * edges, and the bottom taps that lead to the panels or back to the story screen. openReader and
 * minimumZoom are shared with the other test classes.
 */
package com.ralvalor;

import com.ralvalor.TextureDepot.TextureId;
import org.junit.Test;

import static org.junit.Assert.*;

public class ReaderScreenTest extends Host {

    /** Opens the reader from the start screen through the story's banner, past its fade-in. */
    static ReaderScreen openReader(int banner) {
        start(540, 960);
        tap(270, banner);
        tap(420, 900);
        frames(15);
        return (ReaderScreen) screen();
    }

    /**
     * About 0.537: the portrait ratio 0.5625 over a fixed factor. The reader opens at this zoom,
     * and a double tap out and a resize back to portrait return to it.
     */
    static float minimumZoom() {
        return (540f / 960f) / (1429f / 2048f * 1.5f);
    }

    /**
     * Edges in height units. Zoom stays between the minimum and 1.9, and the x offset lies between
     * 0 and the screen width less 1.04×zoom. When the scaled height 1.5×zoom fits in 1, y is
     * centred at 0.5 - 0.75×zoom, about 0.097 at the minimum zoom; otherwise it lies between 1 -
     * 1.5×zoom and 0, which is -1.85 to 0 at zoom 1.9.
     */
    static void assertWithinEdges(ReaderScreen reader) {
        assertTrue(reader.zoom >= minimumZoom() - 1e-4f && reader.zoom <= 1.9f);
        assertTrue(reader.pictureOffsetX <= 0f
                && reader.pictureOffsetX >= Math.min(0f, 540f / 960f - 1.04f * reader.zoom) - 1e-4f);
        if (1.5f * reader.zoom <= 1f) assertEquals(0.5f - 0.75f * reader.zoom, reader.pictureOffsetY, 1e-4f);
        else assertTrue(reader.pictureOffsetY <= 0f && reader.pictureOffsetY >= 1f - 1.5f * reader.zoom - 1e-4f);
    }

    @Test
    public void swipesTurnPagesButNotPastTheFirstOrLast() {
        ReaderScreen reader = openReader(210);
        swipe(450, 480, 100, 480, 40);
        assertEquals(1, reader.page);
        swipe(100, 480, 450, 480, 40);
        assertEquals(0, reader.page);
        // A further swipe back on the first page leaves it at 0.
        swipe(100, 480, 450, 480, 40);
        assertEquals(0, reader.page);
        stop();
        start(540, 960);
        // Saved page 22 is the last of the second story's 23, so a forward swipe stays on it.
        prefs().putInteger("page_c2", 22);
        tap(270, 350);
        tap(420, 900);
        frames(15);
        reader = (ReaderScreen) screen();
        swipe(450, 480, 100, 480, 40);
        assertEquals(22, reader.page);
        assertEquals(23, ReaderScreen.pageCount);
    }

    @Test
    public void theTurnedPageIsSavedUnderTheStorysKeyAndReadBack() {
        ReaderScreen reader = openReader(350);
        swipe(450, 480, 100, 480, 40);
        // The second story writes page_c2 only, and page stays unset.
        assertEquals(1, prefs().getInteger("page_c2", -1));
        assertEquals(-1, prefs().getInteger("page", -1));
        // Back to the story screen, then start again: a new reader opens on the saved page.
        back();
        tap(420, 900);
        assertNotSame(reader, screen());
        assertEquals(1, ((ReaderScreen) screen()).page);
    }

    @Test
    public void pagesAroundTheCurrentOneAreLoadedAndTheOldOnesReleased() {
        ReaderScreen reader = openReader(210);
        // The reader keeps the current page and the next one loaded. At index 2 those are pages 3
        // and 4, and page 2, one behind, has been released.
        assertTrue(TextureId.PAGE_1.isLoaded && TextureId.PAGE_2.isLoaded);
        swipe(450, 480, 100, 480, 40);
        swipe(450, 480, 100, 480, 40);
        assertEquals(2, reader.page);
        assertFalse(TextureId.PAGE_2.isLoaded);
        assertTrue(TextureId.PAGE_3.isLoaded && TextureId.PAGE_4.isLoaded);
        swipe(100, 480, 450, 480, 40);
        assertTrue(TextureId.PAGE_2.isLoaded && TextureId.PAGE_3.isLoaded);
    }

    @Test
    public void openingOnTheLastPageLoadsNoPageOfTheOtherStory() {
        // Saved page 20 is the first story's last of 21. Loading the page after it must not reach
        // into the second story's textures.
        start(540, 960);
        prefs().putInteger("page", 20);
        tap(270, 210);
        tap(420, 900);
        assertTrue(TextureId.PAGE_21.isLoaded);
        assertFalse(TextureId.PAGE_C2_1.isLoaded);
    }

    @Test
    public void doubleTapZoomsInAndThenBackOut() {
        ReaderScreen reader = openReader(210);
        assertEquals(minimumZoom(), reader.zoom, 1e-4f);
        tap(270, 480);
        tap(270, 480);
        frames(10);
        // A double tap adds 0.5 to the zoom over 10 frames, and a second one reaches at least 1.5.
        assertEquals(minimumZoom() + 0.5f, reader.zoom, 1e-3f);
        tap(270, 480);
        tap(270, 480);
        frames(10);
        assertTrue(reader.zoom >= 1.5f);
        // a finger that moves by a pixel between press and release still makes a double tap
        for (int i = 0; i < 2; i++) {
            touch(0, 270, 480);
            touch(0, 271, 480);
            release(0);
        }
        // From 1.5 or more, the third double tap returns the zoom to the minimum within 60 frames.
        frames(60);
        assertEquals(minimumZoom(), reader.zoom, 1e-4f);
        assertWithinEdges(reader);
    }

    @Test
    public void pinchZoomsAndDraggingScrollsWithInertiaWithinTheEdges() {
        ReaderScreen reader = openReader(210);
        touch(0, 200, 480);
        touch(1, 300, 480);
        // Spreading the fingers from 100 to 300 px apart adds 200/960 of the screen height to the
        // zoom.
        touch(1, 500, 480);
        assertEquals(minimumZoom() + 200f / 960f, reader.zoom, 1e-3f);
        // A huge spread is clamped to the 1.9 maximum.
        touch(1, 2500, 480);
        assertEquals(1.9f, reader.zoom, 1e-4f);
        assertWithinEdges(reader);
        release(0);
        release(1);
        // A long drag down and to the right, with 400 frames to settle, leaves both offsets at
        // their upper bound 0.
        swipe(100, 300, 500, 700, 400);
        assertEquals(0f, reader.pictureOffsetX, 0f);
        assertEquals(0f, reader.pictureOffsetY, 0f);
        // A short drag up and left, then three frames with no finger, keeps both offsets falling:
        // the drag carries inertia.
        for (int i = 0; i < 4; i++) touch(0, 400 - 20 * i, 400 - 20 * i);
        release(0);
        float x = reader.pictureOffsetX, y = reader.pictureOffsetY;
        frames(3);
        assertTrue(reader.pictureOffsetX < x && reader.pictureOffsetY < y);
        // A fast fling toward the top-left stays inside the edges on every frame. It ends at the
        // far bounds, 0.5625 - 1.976 ≈ -1.414 and 1 - 2.85 = -1.85, without turning the page.
        touch(0, 500, 900);
        touch(0, 250, 450);
        touch(0, 0, 0);
        release(0);
        for (int i = 0; i < 400; i++) {
            frame();
            assertWithinEdges(reader);
        }
        assertEquals(540f / 960f - 1.04f * 1.9f, reader.pictureOffsetX, 1e-4f);
        assertEquals(1f - 1.5f * 1.9f, reader.pictureOffsetY, 1e-4f);
        assertEquals(0, reader.page);
    }

    @Test
    public void bottomRightFadesToThePanelsAndBottomLeftReturnsToTheStory() {
        ReaderScreen reader = openReader(350);
        swipe(450, 480, 100, 480, 40);
        // The tap starts a fade, so the reader stays current until 15 frames pass, and the panels
        // then open on the reader's page.
        tap(400, 920);
        assertSame(reader, screen());
        frames(15);
        assertEquals(1, ((ReaderPanelScreen) screen()).page);
        stop();
        openReader(350);
        // A bottom-left tap goes back to the story screen of the same story.
        tap(100, 920);
        assertTrue(screen() instanceof StartScreenAngel);
    }
}
