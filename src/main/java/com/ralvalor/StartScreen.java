/*
 * Home menu screen. main() reads touch state from Input and either switches
 * AppMain.comicReader.screen to another screen or opens an external link. render() draws the
 * toolbar, two comic banners, a background and five link rows, lighting each row from the
 * isButtonTouched flag that main last wrote. resize() sets isPortrait and leftOffset, and both
 * main and render use leftOffset so that touch areas and drawing follow a portrait-width column
 * that is centred on landscape screens.
 */
package com.ralvalor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class StartScreen extends Screen{

    /**
     * Added to the toolbar text's y position in render, scaled by screen height; at 0 it has no
     * effect.
     */
    public static final float fontOffsetY = 0f;
    /**
     * Multiplies the font scale in render. With screenHeight 1000, the toolbar label scale is 1000
     * * 1 * 0.0011 = 1.1.
     */
    public static final float fontSize = 1f;

    /**
     * Left margin of the content column as a fraction of screen height. It is 0 in portrait.
     * render draws black bars left of it and right of 1 + leftOffset.
     */
    public float leftOffset;
    public int previewAnimationKind = 0;
    public boolean isPortrait = true;

    /**
     * Top of the MENU_ROWS image in render, in the same top-down screen fractions as the link row
     * bands.
     */
    private final float bannerTopY = 0.58f;

    /**
     * One flag per link row, in order: facebook, youtube, instagram, store, buy. main sets them
     * and render picks each row's colour from them.
     */
    private boolean[] isButtonTouched = new boolean[5];

    StartScreen(){
        clearColorR = 0.0f;
        clearColorB = 0.0f;
        clearColorG = 0.0f;

        // Needed so isPortrait and leftOffset match the current screen before the first main or
        // render. Otherwise leftOffset stays 0 and a landscape layout would sit off centre.
        resize();
    }

    @Override
    public void main() {
        // The bands 0.151–0.291 and 0.300–0.440 are the two banners drawn in render at those tops
        // with height 0.14. Only Y is tested, so a release anywhere across the width counts.
        if(Input.justReleased[0] && Input.touchedY[0] > AppMain.screenHeight * 0.151f && Input.touchedY[0] < AppMain.screenHeight * 0.291f) AppMain.comicReader.screen = new StartScreenSilentScream();//banner
        else if(Input.justReleased[0] && Input.touchedY[0] > AppMain.screenHeight * 0.300f && Input.touchedY[0] < AppMain.screenHeight * 0.440f) AppMain.comicReader.screen = new StartScreenAngel();//banner

        // Settings is the top 0.1 of the screen, which covers the 0.085 toolbar. It accepts X past
        // a quarter of the screen height, not of the width.
        if(Input.justReleased[0] &&Input.touchedY[0] < AppMain.screenHeight * 0.1f && Input.touchedX[0] > AppMain.screenHeight * 0.25f) AppMain.comicReader.screen = new SettingsScreen();

        // Every link row follows one pattern. A release inside the row opens the link and logs an
        // event, a touch still held inside it lights the row, and anything else clears the light.
        // The Y bands match the rectangles drawn in render (top to top + 0.06), with rows 0.0762
        // apart. X runs from 60% of screen width, not shifted by leftOffset, to the column's right
        // edge, where the drawn rows end.
        if(Input.justReleased[0] && Input.releasedX[0] >= AppMain.screenWidth * 0.6f && Input.releasedX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.releasedY[0] >= AppMain.screenHeight * 0.57299995f && Input.releasedY[0] < AppMain.screenHeight * 0.63299996f) {//facebook
            AppMain.action.openUrl("https://www.facebook.com/ExampleMusicPage");
            AppMain.action.sendEvent("Link", "facebook", "facebook", -1);
        }else if(Input.isTouched[0] && Input.touchX[0] >= AppMain.screenWidth * 0.6f && Input.touchX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.touchY[0] >= AppMain.screenHeight * 0.57299995f && Input.touchY[0] < AppMain.screenHeight * 0.63299996f){
            // The highlight lasts only while the finger stays inside the row. Dragging out or
            // lifting falls to the else branch and clears it.
            isButtonTouched[0] = true;
        }else isButtonTouched[0] = false;
        if(Input.justReleased[0] && Input.releasedX[0] >= AppMain.screenWidth * 0.6f && Input.releasedX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.releasedY[0] >= AppMain.screenHeight * 0.64919996f && Input.releasedY[0] < AppMain.screenHeight * 0.70919997f) {//youtube
            AppMain.action.openUrl("https://www.youtube.com/user/examplechannel");
            AppMain.action.sendEvent("Link", "youtube", "youtube", -1);
        }else if(Input.isTouched[0] && Input.touchX[0] >= AppMain.screenWidth * 0.6f && Input.touchX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.touchY[0] >= AppMain.screenHeight * 0.64919996f && Input.touchY[0] < AppMain.screenHeight * 0.70919997f){
            isButtonTouched[1] = true;
        }else isButtonTouched[1] = false;
        if(Input.justReleased[0] && Input.releasedX[0] >= AppMain.screenWidth * 0.6f && Input.releasedX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.releasedY[0] >= AppMain.screenHeight * 0.7254f && Input.releasedY[0] < AppMain.screenHeight * 0.7854f) {//insta
            AppMain.action.openUrl("http://instagram.com/examplemusic");
            AppMain.action.sendEvent("Link", "instagram", "instagram", -1);
        }else if(Input.isTouched[0] && Input.touchX[0] >= AppMain.screenWidth * 0.6f && Input.touchX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.touchY[0] >= AppMain.screenHeight * 0.7254f && Input.touchY[0] < AppMain.screenHeight * 0.7854f){
            isButtonTouched[2] = true;
        }else isButtonTouched[2] = false;
        if(Input.justReleased[0] && Input.releasedX[0] >= AppMain.screenWidth * 0.6f && Input.releasedX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.releasedY[0] >= AppMain.screenHeight * 0.8016f && Input.releasedY[0] < AppMain.screenHeight * 0.8616f) {//store
            AppMain.action.openUrl("https://shop.example");
            AppMain.action.sendEvent("Link", "shop.example", "shop.example", -1);
        }else if(Input.isTouched[0] && Input.touchX[0] >= AppMain.screenWidth * 0.6f && Input.touchX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.touchY[0] >= AppMain.screenHeight * 0.8016f && Input.touchY[0] < AppMain.screenHeight * 0.8616f){
            isButtonTouched[3] = true;
        }else isButtonTouched[3] = false;
        if(Input.justReleased[0] && Input.releasedX[0] >= AppMain.screenWidth * 0.6f && Input.releasedX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.releasedY[0] >= AppMain.screenHeight * 0.8778f && Input.releasedY[0] < AppMain.screenHeight * 0.9378f) {//buy
            // The buy row picks the store by platform first and then by locale. Only "de" gets the
            // German listing, and every other locale gets the English one. For example, Android
            // with "de" takes the first branch.
            if(!AppMain.isIOS){
                if(Utils.getLocaleString().equals("de")) {
                    AppMain.action.openUrl("https://play.google.com/store/books/details?id=hZYTCwAAQBAJ");
                    AppMain.action.sendEvent("Link", "AnnasSecretDiaryonGooglePlay_DE", "AnnasSecretDiaryonGooglePlay_DE", -1);
                }else{
                    AppMain.action.openUrl("https://play.google.com/store/books/details?id=YJYTCwAAQBAJ");
                    AppMain.action.sendEvent("Link", "AnnasSecretDiaryonGooglePlay_EN", "AnnasSecretDiaryonGooglePlay_EN", -1);
                }
            }else{
                if(Utils.getLocaleString().equals("de")) {
                    AppMain.action.openUrl("https://itunes.apple.com/de/book/anna-blue.-mein-geheimes-tagebuch/id1063362227?mt=11");
                    AppMain.action.sendEvent("Link", "AnnasSecretDiaryoniTunes_DE", "AnnasSecretDiaryoniTunes", -1);
                }else{
                    AppMain.action.openUrl("https://itunes.apple.com/de/book/anna-blue.-my-secret-diary/id1063362162?mt=11");
                    AppMain.action.sendEvent("Link", "AnnasSecretDiaryoniTunes_EN", "AnnasSecretDiaryoniTunes_EN", -1);
                }
            }
        }else if(Input.isTouched[0] && Input.touchX[0] >= AppMain.screenWidth * 0.6f && Input.touchX[0] < AppMain.screenWidth - AppMain.screenHeight * leftOffset && Input.touchY[0] >= AppMain.screenHeight * 0.8778f && Input.touchY[0] < AppMain.screenHeight * 0.9378f){
            isButtonTouched[4] = true;
        }else isButtonTouched[4] = false;
    }

    @Override
    public void render() {
        // The fonts are shared statics. StartScreenAngel leaves font2 black and teal, so both are
        // reset to white before drawing here.
        TextureDepot.font.setColor(1, 1, 1, 1);
        TextureDepot.font2.setColor(1, 1, 1, 1);

        //toolbar
        AppMain.spriteBatch.setColor(Color.valueOf("8266c2"));
        // Toolbar strip across the top 0.085 of the screen, followed by a thin fade shadow just
        // below it.
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], 0f, 0f, 1f, 0.085f);
        AppMain.spriteBatch.setColor(1f,1f,1f,1f);
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.FADE_BLACK.ordinal()], 0f, 0.085f, 1f, 0.01f);
        // The font shader stays set through the black shapes and the settings icon, until it is
        // cleared before the banners.
        AppMain.spriteBatch.setShader(Render.shaderProgramForFont);
        TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0011f);
        // BitmapFont takes pixel y growing upward, so screenHeight minus 0.018 of it puts the
        // label near the top. X adds leftOffset so the label moves with the column.
        TextureDepot.font2.drawMultiLine(AppMain.spriteBatch, "Anna Blue", AppMain.screenHeight * (0.02f + leftOffset), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.018f, AppMain.screenWidth, BitmapFont.HAlignment.LEFT);
        AppMain.spriteBatch.setColor(0, 0, 0, 1);
        // Black background shapes behind the banners. The last argument of the first two calls
        // tilts them, and the third fills from 0.45 down with height 0.6.
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], -0.1f, 0.35f, 1.2f, 0.2f, -10);
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE_FADE_TO_TRANSPARENT.ordinal()], -0.08f, 0.29f, 1.2f, 0.07f, -190);
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], 0f, 0.45f, 1f, 0.6f);
        AppMain.spriteBatch.setColor(1,1,1,1);
        // Settings icon, right-aligned and pulled in by leftOffset so that it stays at the
        // column's right edge.
        Render.drawRegionAlignmentRight(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.SETTINGS_ICON.ordinal()], -0.02f - leftOffset, 0.023f, 0.035f/3f, 0.035f);

        // Default shader again for the textured banners and rows.
        AppMain.spriteBatch.setShader(null);
        //buttons
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BANNER_SILENT_SCREAM.ordinal()],  0, 0.151f, 0.8688485f, 0.14f);
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BANNER_ANGEL.ordinal()],  0, 0.3f, 0.8688485f, 0.14f);
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BACKGROUND_MENU.ordinal()],  0 , 0.552f, 0.8886427f, 0.4f);

        if(isButtonTouched[0]) AppMain.spriteBatch.setColor(Color.valueOf("1d2f62"));
        else AppMain.spriteBatch.setColor(0,0,0,1);
        // Right-aligned at -leftOffset with width 0.23, so the row's right edge is the column edge
        // that main's X test uses. The tops 0.573 to 0.8778 match main's Y bands.
        Render.drawRegionAlignmentRight(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], -leftOffset , 0.57299995f, 0.23f, 0.06f);//facebook
        if(isButtonTouched[1]) AppMain.spriteBatch.setColor(Color.valueOf("361c46"));
        else AppMain.spriteBatch.setColor(0,0,0,1);
        Render.drawRegionAlignmentRight(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], -leftOffset , 0.64919996f, 0.23f, 0.06f);//youtube
        if(isButtonTouched[2]) AppMain.spriteBatch.setColor(Color.valueOf("8266c2"));
        else AppMain.spriteBatch.setColor(0,0,0,1);
        Render.drawRegionAlignmentRight(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], -leftOffset , 0.7254f, 0.23f, 0.06f);//insta
        if(isButtonTouched[3]) AppMain.spriteBatch.setColor(Color.valueOf("1897c1"));
        else AppMain.spriteBatch.setColor(0,0,0,1);
        Render.drawRegionAlignmentRight(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], -leftOffset , 0.8016f, 0.23f, 0.06f);//store
        if(isButtonTouched[4]) AppMain.spriteBatch.setColor(Color.valueOf("941a73"));
        else AppMain.spriteBatch.setColor(0,0,0,1);
        Render.drawRegionAlignmentRight(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], -leftOffset , 0.8778f, 0.23f, 0.06f);//buy

        AppMain.spriteBatch.setColor(1,1,1,1);
        // Drawn in white after the row rectangles so the row image lies on top of them. Its height
        // of 0.35 from 0.58 spans all five rows.
        Render.drawRegionAlignmentRight(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.MENU_ROWS.ordinal()], -0.01f - leftOffset, bannerTopY + 0f, 0.20795453f, 0.35f);

        if(!isPortrait){
            // black bars beside the portrait-sized content area
            Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BLACK_BASIC.ordinal()], -0.5f + leftOffset, 0.0f, 0.5f, 1f);
            // Drawn last so anything that spills outside the column is covered.
            Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BLACK_BASIC.ordinal()], 1f + leftOffset, 0.0f, 0.5f, 1f);
        }
    }

    @Override
    public void backKeyPressed() {
        // Back on the home screen exits the app instead of going to another screen.
        Gdx.app.exit();
    }

    @Override
    public void resize() {
        // Portrait only when the width is strictly smaller than the height, so a square screen
        // takes the landscape path.
        isPortrait = AppMain.screenWidth < AppMain.screenHeight;
        if (isPortrait) {
            leftOffset = 0f;
        } else {
            // For example, if screenCenterX is 960 on 1920x1080, leftOffset = -0.5 + 960/1080 ≈
            // 0.389 of height. That centres a column one screen-height wide.
            leftOffset = -0.5f + AppMain.screenCenterX / AppMain.screenHeight;
        }    }
}
