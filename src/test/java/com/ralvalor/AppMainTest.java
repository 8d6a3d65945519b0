/*
 * Drives the whole application through Host and checks its top-level rules: where the back key
 * leads from each screen, when a held back key may act again, how a resize sets the start screen's
 * column offset and the reader's zoom, and that dispose unloads every page texture so the next
 * frame calls exit.
 */
package com.ralvalor;

import com.badlogic.gdx.Input.Keys;
import com.ralvalor.TextureDepot.RegionId;
import com.ralvalor.TextureDepot.TextureId;
import org.junit.Test;

import static org.junit.Assert.*;

public class AppMainTest extends Host {

    @Test
    public void backKeyLeadsEachScreenToItsTarget() {
        // Each back press from the first story's panels steps one screen outward: to the reader,
        // then the story screen, then the start screen.
        ReaderPanelScreenTest.openPanels(210);
        back();
        assertTrue(screen() instanceof ReaderScreen);
        back();
        assertTrue(screen() instanceof StartScreenSilentScream);
        back();
        assertTrue(screen() instanceof StartScreen);
        // A top-right tap opens the info screen, and back from it returns to the start screen
        // without exiting. Only a back press on the start screen itself calls exit.
        tap(500, 40);
        back();
        assertTrue(screen() instanceof StartScreen);
        assertFalse(exited);
        back();
        assertTrue(exited);
    }

    @Test
    public void backKeyActsOncePerPressUntilKeyUpPauseOrResume() {
        start(540, 960);
        tap(270, 210);
        // Two keyDowns with no keyUp between them count as one press. The first leaves the story
        // screen and the second is ignored.
        app.keyDown(Keys.BACK);
        app.keyDown(Keys.BACK);
        assertTrue(screen() instanceof StartScreen);
        assertFalse(exited);
        app.keyUp(Keys.BACK);
        tap(270, 350);
        app.keyDown(Keys.BACK);
        // The key is still held here, but pause re-arms it, so the next keyDown leaves the second
        // story. Resume does the same, so the keyDown after it exits from the start screen.
        app.pause();
        tap(270, 350);
        app.keyDown(Keys.BACK);
        app.resume();
        app.keyDown(Keys.BACK);
        assertTrue(exited);
        // MENU down and up does not re-arm BACK. A back press while BACK is still held does
        // nothing.
        app.keyDown(Keys.MENU);
        app.keyUp(Keys.MENU);
        exited = false;
        app.keyDown(Keys.BACK);
        assertFalse(exited);
    }

    @Test
    public void resizeCentresAOneHeightColumnAndResetsTheReadersZoom() {
        start(540, 960);
        resize(1920, 1080);
        // At 1920x1080 the offset is 960/1080 - 0.5 ≈ 0.389. That is half the screen width in
        // height units (0.889) less half of a one-height column, and the side bars are drawn in
        // black.
        assertEquals(960f / 1080f - 0.5f, ((StartScreen) screen()).leftOffset, 1e-5f);
        assertTrue(drawn(RegionId.BLACK_BASIC, null));
        resize(540, 960);
        assertEquals(0f, ((StartScreen) screen()).leftOffset, 0f);
        assertFalse(drawn(RegionId.BLACK_BASIC, null));
        tap(270, 210);
        tap(420, 900);
        frames(15);
        ReaderScreen reader = (ReaderScreen) screen();
        tap(270, 480);
        tap(270, 480);
        frames(10);
        resize(1920, 1080);
        // A resize drops the double-tap zoom and sets the fitting zoom for the new ratio: 1.778
        // over the same factor as minimumZoom, plus 0.001, which is about 1.6995. The vertical
        // offset is put at its zero edge.
        assertEquals((1920f / 1080f) / (1429f / 2048f * 1.5f) + 0.001f, reader.zoom, 1e-4f);
        assertEquals(0f, reader.pictureOffsetY, 0f);
        resize(540, 960);
        // Back in portrait, the zoom falls to the minimum again.
        assertEquals(ReaderScreenTest.minimumZoom(), reader.zoom, 1e-4f);
    }

    @Test
    public void disposeReleasesEveryTextureAndLaterFramesExit() {
        // Opening the reader loads page textures as well, so the loop below covers textures beyond
        // those of the start screen.
        ReaderScreenTest.openReader(210);
        app.dispose();
        for (TextureId id : TextureId.values()) assertFalse(id.isLoaded);
        assertFalse(exited);
        // A render after dispose calls exit on the Application.
        app.render();
        assertTrue(exited);
    }
}
