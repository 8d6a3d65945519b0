/*
 * Checks the start screen: what its first frame draws, the info screen behind the top-right
 * corner, and the five link rows, each of which opens an address and logs a Link event through the
 * Action. The buy row's address depends on both the platform type and the default locale, which
 * some tests change and which is put back after each test.
 */
package com.ralvalor;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.Color;
import com.ralvalor.TextureDepot.RegionId;
import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.*;

public class StartScreenTest extends Host {
    /**
     * The default locale as it was at construction, restored after each test because the buy row
     * reads it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void startShowsToolbarBannersAndLinkRows() {
        start(540, 960);
        assertTrue(screen() instanceof StartScreen);
        // The white region drawn with this tint covers the top bar.
        assertTrue(drawn(RegionId.WHITE, Color.valueOf("8266c2")));
        assertTrue(drawn(RegionId.BANNER_SILENT_SCREAM, null));
        assertTrue(drawn(RegionId.BANNER_ANGEL, null));
        assertTrue(drawn(RegionId.MENU_ROWS, null));
        assertFalse(exited);
    }

    @Test
    public void toolbarRightOpensInfoScreenAndAnyTapReturns() {
        start(540, 960);
        // The top-left of the bar does nothing, while the top-right opens the settings screen.
        tap(100, 40);
        assertTrue(screen() instanceof StartScreen);
        tap(500, 40);
        assertTrue(screen() instanceof SettingsScreen);
        frame();
        // From the settings screen, a tap anywhere returns to the start screen.
        tap(270, 500);
        assertTrue(screen() instanceof StartScreen);
    }

    @Test
    public void infoScreenDrawsItsToolbarWithoutTheFontShaderOnEveryFrame() {
        start(540, 960);
        tap(500, 40);
        frames(2);
        // On each of the two frames, every white-region draw on the info screen has no custom
        // shader set.
        for (Object[] d : draws)
            if (d[0] == TextureDepot.TEXTUREREGION[RegionId.WHITE.ordinal()]) assertNull(d[2]);
        assertTrue(drawn(RegionId.FADE_BLACK, null));
    }

    @Test
    public void eachLinkRowOpensItsAddressAndLogsItsEvent() {
        Locale.setDefault(Locale.US);
        start(540, 960);
        // Heights of the five link rows at x 450, from top to bottom; the last one is the buy row.
        int[] rows = {580, 650, 725, 800, 870};
        for (int row : rows) tap(450, row);
        // Each row adds two entries in order: the opened address, then a Link event whose action
        // and label are the same name and whose value is -1.
        assertEquals(Arrays.asList(
                "open https://www.facebook.com/ExampleMusicPage", "event Link facebook facebook -1",
                "open https://www.youtube.com/user/examplechannel", "event Link youtube youtube -1",
                "open http://instagram.com/examplemusic", "event Link instagram instagram -1",
                "open https://shop.example", "event Link shop.example shop.example -1",
                "open https://play.google.com/store/books/details?id=YJYTCwAAQBAJ",
                "event Link AnnasSecretDiaryonGooglePlay_EN AnnasSecretDiaryonGooglePlay_EN -1"), actions);
    }

    @Test
    public void buyRowPicksItsStoreByPlatformAndGermanLocale() {
        Locale.setDefault(Locale.GERMANY);
        start(540, 960);
        // With the German locale, the buy row opens one address on the default Desktop type and
        // another on iOS.
        tap(450, 870);
        assertEquals("open https://play.google.com/store/books/details?id=hZYTCwAAQBAJ", actions.get(0));
        stop();
        type = Application.ApplicationType.iOS;
        start(540, 960);
        tap(450, 870);
        assertEquals("open https://itunes.apple.com/de/book/anna-blue.-mein-geheimes-tagebuch/id1063362227?mt=11",
                actions.get(0));
        // The locale is read at each tap rather than at start. After switching to UK, the next tap
        // opens the English title's page, and its entries follow the two from the first tap, at
        // indices 2 and 3.
        Locale.setDefault(Locale.UK);
        tap(450, 870);
        assertEquals("open https://itunes.apple.com/de/book/anna-blue.-my-secret-diary/id1063362162?mt=11",
                actions.get(2));
        assertEquals("event Link AnnasSecretDiaryoniTunes_EN AnnasSecretDiaryoniTunes_EN -1", actions.get(3));
    }

    @Test
    public void heldRowLightsInItsColourAndAReleaseElsewhereOpensNothing() {
        start(540, 960);
        // Holding the second row tints it 361c46, and moving off the row removes the tint. A
        // release away from the row opens nothing.
        touch(0, 450, 650);
        assertTrue(drawn(RegionId.WHITE, Color.valueOf("361c46")));
        touch(0, 450, 500);
        assertFalse(drawn(RegionId.WHITE, Color.valueOf("361c46")));
        release(0);
        assertTrue(actions.isEmpty());
        // x 100 lies outside the rows' hit area, so a tap there opens nothing.
        tap(100, 650);
        assertTrue(actions.isEmpty());
    }
}
