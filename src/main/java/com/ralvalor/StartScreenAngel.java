/*
 * Detail screen for one comic. The constructor loads page textures with setupPage(1, 1), and the
 * back action frees them with disposePage(1, 1) before returning to StartScreen. Each main() call
 * first advances a two-image preview animation and then checks taps: the bottom strip opens
 * ReaderScreen(0, 1) and the toolbar's left part goes back. The preview cross-fades between six
 * images in turn and switches between a sideways pan and a slow zoom after each fade. render draws
 * the previews first, so the toolbar and background are drawn over anything that spills out.
 */
package com.ralvalor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class StartScreenAngel extends Screen{

    public static final float fontOffsetY = 0f;
    public static final float fontSize = 1f;

    public float leftOffset;
    /**
     * Indexes added to PREVIEW_C2_1's ordinal, kept in 0..5. preview2Id is one ahead of preview1Id
     * and wraps to 0 after 5.
     */
    private int preview1Id = 0;
    private int preview2Id = 1;
    private float preview1OffsetX = 0.05f;
    private float preview1OffsetY = 0.0f;
    private float preview1Size = 1f;
    private float preview1Alpha = 1f;
    private float preview2OffsetX = 0.0f;
    private float preview2OffsetY = 0.0f;
    private float preview2Size = 1f;
    private float preview2Alpha = 0f;
    /**
     * 0 pans preview 1 to the left and 1 zooms it. The value changes after every completed
     * cross-fade.
     */
    public int previewAnimationKind = 0;

    public boolean isPortrait = true;

    private final String shortDescription = "Angel is the story about Damien and Anna and how they met. It's a story about friendship and having each other's back.";

    StartScreenAngel(){
        clearColorR = 0.0f;
        clearColorB = 0.0f;
        clearColorG = 0.0f;
        // Paired with disposePage(1, 1) in backKeyPressed.
        TextureDepot.setupPage(1, 1);

        resize();
    }

    @Override
    public void main() {
        handlePreview();

        // The "Start reading" button is drawn from 0.91 with height 0.056. Any release below 0.9
        // of the height, at any X, opens the reader.
        if(Input.justReleased[0] && Input.touchedY[0] > AppMain.screenHeight * 0.9f) AppMain.comicReader.screen = new ReaderScreen(0, 1);//open read
        // Back tap covers the left part of the toolbar where "< Anna Blue" sits, shifted by
        // leftOffset like the label.
        if(Input.justReleased[0] && Input.isRectangleAlignmentLeftTouched2(leftOffset, 0f, 0.4f, 0.1f)) backKeyPressed();
    }

    public void handlePreview(){
        if(previewAnimationKind == 0) {
            // Starting from 0.05, the fade begins after about 0.09 / 0.0003 = 300 calls. Each
            // alpha then moves 0.03 per call, so the fade takes about 34 more calls.
            preview1OffsetX -= 0.0003f;
            if (preview1OffsetX < -0.04f) {
                preview1Alpha -= 0.03f;
                if (preview1Alpha < 0) preview1Alpha = 0f;
                preview2Alpha += 0.03f;
                // Clamping to exactly 1f is what lets the == test below fire. Repeated float
                // additions of 0.03 would rarely land on 1f.
                if (preview2Alpha > 1) preview2Alpha = 1f;
            }
            // The fade is done. The front image takes the next id, which is the one that just
            // faded in, and it is shown at full alpha. Preview 2 is reset transparent for the next
            // round.
            if (preview2Alpha == 1f) {
                preview2Alpha = 0f;
                preview1Alpha = 1f;
                preview1OffsetX = 0f;
                preview2OffsetX = 0.05f;
                preview1Id++;
                if (preview1Id == 6) preview1Id = 0;
                preview2Id++;
                if (preview2Id == 6) preview2Id = 0;
                // 0 becomes 1, so the next round zooms.
                previewAnimationKind++;
                if (previewAnimationKind == 2) previewAnimationKind = 0;
            }
        }else if(previewAnimationKind == 1){
            // The zoom stays horizontally centred even though the pan round left an offset.
            preview1OffsetX = 0f;

            // Grows from 1 past 1.4 in about 400 calls while drifting up by 0.0001 per call. The
            // fade then runs as in the pan round.
            preview1Size += 0.001f;
            preview1OffsetY -= 0.0001f;

            if (preview1Size > 1.4f) {
                preview1Alpha -= 0.03f;
                if (preview1Alpha < 0) preview1Alpha = 0f;
                preview2Alpha += 0.03f;
                if (preview2Alpha > 1) preview2Alpha = 1f;
            }
            if (preview2Alpha == 1f) {
                preview1Size = 1f;
                preview2Alpha = 0f;
                preview1Alpha = 1f;
                // Sets up the next pan: preview 1 restarts at 0.05 with its original size and Y.
                // preview2 keeps size 1 and Y 0 in every round.
                preview1OffsetX = 0.05f;
                preview1OffsetY = 0f;
                preview2OffsetX = 0f;
                preview1Id++;
                if (preview1Id == 6) preview1Id = 0;
                preview2Id++;
                if (preview2Id == 6) preview2Id = 0;
                previewAnimationKind++;
                if (previewAnimationKind == 2) previewAnimationKind = 0;
            }
        }
    }

    @Override
    public void render() {
        TextureDepot.font.setColor(1, 1, 1, 1);
        TextureDepot.font2.setColor(1, 1, 1, 1);

        //two pages
        AppMain.spriteBatch.setColor(1f,1f,1f,preview1Alpha);
        // Height is 0.33 * size. Width keeps the region's aspect ratio, so a 600x800 region gives
        // 0.33 * 0.75 = 0.2475 at size 1. The index assumes the six preview entries follow
        // PREVIEW_C2_1 in RegionId order.
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.PREVIEW_C2_1.ordinal() + preview1Id], 0 + preview1OffsetX, 0.08f + preview1OffsetY, 0.33f * ((float) TextureDepot.RegionId.values()[TextureDepot.RegionId.PREVIEW_C2_1.ordinal() + preview1Id].WIDTH / (float) TextureDepot.RegionId.values()[TextureDepot.RegionId.PREVIEW_C2_1.ordinal() + preview1Id].HEIGHT) * preview1Size,  0.33f * preview1Size);
        AppMain.spriteBatch.setColor(1f,1f,1f,preview2Alpha);
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.PREVIEW_C2_1.ordinal() + preview2Id], 0 + preview2OffsetX, 0.08f + preview2OffsetY, 0.33f * ((float) TextureDepot.RegionId.values()[TextureDepot.RegionId.PREVIEW_C2_1.ordinal() + preview2Id].WIDTH / (float) TextureDepot.RegionId.values()[TextureDepot.RegionId.PREVIEW_C2_1.ordinal() + preview2Id].HEIGHT) * preview2Size,  0.33f * preview2Size);
        AppMain.spriteBatch.setColor(1f,1f,1f,1f);

        //toolbar
        AppMain.spriteBatch.setColor(Color.valueOf("8266c2"));
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], 0f, 0f, 1f, 0.085f);
        AppMain.spriteBatch.setColor(1f,1f,1f,1f);
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.FADE_BLACK.ordinal()], 0f, 0.085f, 1f, 0.01f);
        AppMain.spriteBatch.setShader(Render.shaderProgramForFont);
        TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0011f);
        // Back label. Its left part is the area main treats as the back tap.
        TextureDepot.font2.drawMultiLine(AppMain.spriteBatch, "< Anna Blue", AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.018f, AppMain.screenWidth, BitmapFont.HAlignment.LEFT);

        TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0015f);
        // Larger scale (0.0015) for the comic title, drawn under the toolbar.
        TextureDepot.font2.drawMultiLine(AppMain.spriteBatch, "Angel", AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.10f, AppMain.screenWidth, BitmapFont.HAlignment.LEFT);

        //background
        AppMain.spriteBatch.setColor(0f,0f,0f,1f);
        // 0.7 * 0.5 = 0.35 and 0.9 * 0.5 = 0.45, the same positions as the black shapes on
        // StartScreen.
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], -0.1f, 0.7f * 0.5f, 1.2f, 0.2f, -10f);
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE_FADE_TO_TRANSPARENT.ordinal()], -0.08f, 0.29f, 1.2f, 0.07f, -190f);
        Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], 0f, 0.9f * 0.5f, 1f, 0.6f);

        TextureDepot.font2.setColor(Color.valueOf("59cee3"));
        TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0008f);
        TextureDepot.font2.drawWrapped(AppMain.spriteBatch, "Angel", AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.36f, AppMain.screenWidth - AppMain.screenHeight * 0.04f, BitmapFont.HAlignment.LEFT);
        TextureDepot.font.setScale(AppMain.screenHeight * fontSize * 0.0008f);
        // Wrap width subtracts leftOffset twice so the text stays inside the column. With
        // leftOffset 0.389 on 1080 height, 1920 - 1080 * 0.818 ≈ 1037 pixels.
        TextureDepot.font.drawWrapped(AppMain.spriteBatch, shortDescription, AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.40f, AppMain.screenWidth - AppMain.screenHeight * (0.04f + leftOffset * 2f), BitmapFont.HAlignment.LEFT);


        // Default shader for the solid button rectangle, then the font shader again for its label.
        AppMain.spriteBatch.setShader(null);

        AppMain.spriteBatch.setColor(Color.valueOf("59cee3"));
        // Right-aligned to the column edge. Its top of 0.91 sits inside the tap band that main
        // tests.
        Render.drawRegionAlignmentRight(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()], -leftOffset, 0.91f, 0.25f, 0.056f);
        AppMain.spriteBatch.setShader(Render.shaderProgramForFont);
        // font2 is left black after this, which is why StartScreen resets it to white.
        TextureDepot.font2.setColor(0f, 0f, 0f, 1f);
        TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0009f);
        TextureDepot.font2.drawWrapped(AppMain.spriteBatch, "Start reading >", AppMain.screenHeight * (0.02f - leftOffset), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.92f, AppMain.screenWidth - AppMain.screenHeight * 0.04f, BitmapFont.HAlignment.RIGHT);
        AppMain.spriteBatch.setShader(null);

        if(!isPortrait){
            // black bars beside the portrait-sized content area
            Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BLACK_BASIC.ordinal()], -0.5f + leftOffset, 0.0f, 0.5f, 1f);

            // Drawn last so the zoomed preview and the text cannot show outside the column.
            Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BLACK_BASIC.ordinal()], 1f + leftOffset, 0.0f, 0.5f, 1f);
        }
    }

    @Override
    public void backKeyPressed() {
        // Frees the textures loaded by the constructor before the new StartScreen replaces this
        // one.
        TextureDepot.disposePage(1, 1);
        AppMain.comicReader.screen = new StartScreen();
    }

    @Override
    public void resize() {
        // The same portrait test and leftOffset formula as StartScreen, so both screens centre the
        // same column.
        isPortrait = AppMain.screenWidth < AppMain.screenHeight;
        if (isPortrait) {
            leftOffset = 0f;
        } else {
            leftOffset = -0.5f + AppMain.screenCenterX / AppMain.screenHeight;
        }
    }
}
