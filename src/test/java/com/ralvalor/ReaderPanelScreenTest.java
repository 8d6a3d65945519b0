/*
 * Checks the panel-by-panel view reached from the reader. Swipes step through panels and carry
 * over to the next or previous page, the page is saved under each story's own key, and a bottom
 * tap returns to the reader on the same page.
 */
package com.ralvalor;

import com.ralvalor.TextureDepot.TextureId;
import org.junit.Test;

import static org.junit.Assert.*;

public class ReaderPanelScreenTest extends Host {

    static ReaderPanelScreen openPanels(int banner) {
        ReaderScreenTest.openReader(banner);
        // A bottom-right tap starts the fade to the panels, and 30 frames let it finish.
        tap(400, 920);
        frames(30);
        return (ReaderPanelScreen) screen();
    }

    @Test
    public void swipesMoveBetweenPanelsAndAcrossPagesAndTheBottomTapReturnsToTheReader() {
        ReaderPanelScreen panels = openPanels(210);
        swipe(450, 480, 100, 480, 25);
        assertEquals(1, panels.panel);
        swipe(100, 480, 450, 480, 25);
        assertEquals(0, panels.panel);
        for (int i = 0; i < 5; i++) swipe(450, 480, 100, 480, 25);
        assertEquals(1, panels.page);
        assertEquals(0, panels.panel);
        // Panel ids for page 2 run on from page 1's, and pagePanelStart is the offset of the
        // current page's first panel.
        assertEquals(TextureDepot.RegionId.PAGE_2_PANEL_1.ordinal(),
                TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() + panels.pagePanelStart + panels.panel);
        assertEquals(1, prefs().getInteger("page", -1));
        swipe(100, 480, 450, 480, 25);
        assertEquals(0, panels.page);
        // Five forward swipes crossed page 1's five panels, so swiping back from page 2's first
        // panel lands on index 4. It also saves page 0 and releases page 2's texture.
        assertEquals(4, panels.panel);
        assertEquals(0, prefs().getInteger("page", -1));
        assertFalse(TextureId.PAGE_2.isLoaded);
        tap(270, 920);
        assertEquals(0, ((ReaderScreen) screen()).page);
    }

    @Test
    public void theSecondStorysPanelsAreItsOwn() {
        ReaderPanelScreen panels = openPanels(350);
        // The second story's banner at y 350 starts the panels at that story's own first panel.
        // Its page 1 has three panels and its page 2 has one.
        assertEquals(TextureDepot.RegionId.C2_PAGE_1_PANEL_1.ordinal(),
                TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() + panels.pagePanelStart);
        assertEquals(3, panels.panelCountOfCurrentPage);
        for (int i = 0; i < 3; i++) swipe(450, 480, 100, 480, 25);
        assertEquals(1, panels.page);
        assertEquals(1, panels.panelCountOfCurrentPage);
        assertEquals(1, prefs().getInteger("page_c2", -1));
    }
}
