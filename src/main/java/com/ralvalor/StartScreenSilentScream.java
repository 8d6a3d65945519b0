/*
 * Shows the intro page for one comic. It has a slideshow of six preview images that cross-fade
 * into each other, a title header, a description and a "Start reading" bar. On each frame, main
 * advances the slideshow through handlePreview and checks taps, and render draws from the offset,
 * size and alpha fields that handlePreview updates. The constructor loads texture page (1,0),
 * which backKeyPressed disposes when it returns to StartScreen. resize sets isPortrait and
 * leftOffset, and every element is shifted by leftOffset so that a one-unit-wide column stays
 * centred in landscape.
 */
package com.ralvalor;

import com.ralvalor.TextureDepot.RegionId;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;

public class StartScreenSilentScream extends Screen {

	public static final float fontOffsetY = 0f;
	public static final float fontSize = 1f;
	
	/**
	 * Horizontal shift of the content column, in screen-height units; it is 0 in portrait.
	 */
	public float leftOffset;
	
	/**
	 * Indices into the six regions starting at PREVIEW_1; preview2 stays one image ahead of
	 * preview1, wrapping modulo 6.
	 */
	private int preview1Id = 0;
	private int preview2Id = 1;
	private float preview1OffsetX = 0.05f;
	private float preview1OffsetY = 0f;
	private float preview1Size = 1f;
	private float preview1Alpha = 1f;
	private float preview2OffsetX = 0f;
	private float preview2OffsetY = 0f;
	private float preview2Size = 1f;
	private float preview2Alpha = 0f;
	/**
	 * Alternates between 0 (pan) and 1 (zoom) after each completed cross-fade.
	 */
	public int previewAnimationKind = 0;
	
	public boolean isPortrait = true;

	private final String shortDescription = "This story is not about Anna. It's a story about Zoe - a girl who tries to find her place in this world. A daily struggle with parents, teachers, fellow students and the urge to fight everything she should and can't be."; 
	
	StartScreenSilentScream() {
		clearColorR = 0f;
		clearColorB = 0f;
		clearColorG = 0f;
		TextureDepot.setupPage(1, 0);
		resize();
	}
	
	@Override
	public void main() {

		handlePreview();
		
		// Bottom area starts reading, top-left area goes back
		if (Input.justReleased[0] && Input.touchedY[0] > AppMain.screenHeight * 0.9f) {
			AppMain.comicReader.screen = new ReaderScreen(0, 0);
		}
		if (Input.justReleased[0] && Input.isRectangleAlignmentLeftTouched2(leftOffset, 0f, 0.4f, 0.1f)) {
			backKeyPressed();
		}
		
	}

	public void handlePreview() {

		if(previewAnimationKind == 0) {
			// Panning from 0.05 down to -0.04 at 0.0003 per frame takes about 300 frames before
			// the cross-fade starts.
			preview1OffsetX -= 0.0003f;

			if(preview1OffsetX < -0.04f) {
				preview1Alpha -= 0.03f;
				if(preview1Alpha < 0f) preview1Alpha = 0f;
				
				preview2Alpha += 0.03f;
				// Clamping makes the alpha land on exactly 1f, so the equality test below can
				// fire; float steps of 0.03 would otherwise step past 1f.
				if(preview2Alpha > 1f) preview2Alpha = 1f;
			}
			
			// Once the fade has finished, preview1 takes over the next image at full alpha and
			// preview2 is hidden again. Both ids advance so the pair stays in step.
			if(preview2Alpha == 1f) {
				preview2Alpha = 0f;
				preview1Alpha = 1f;
				
				preview1OffsetX = 0f;
				preview2OffsetX = 0.05f;
				
				preview1Id++;
				if(preview1Id == 6) preview1Id = 0;
				
				preview2Id++;
				if(preview2Id == 6) preview2Id = 0;
				
				previewAnimationKind++;
				if(previewAnimationKind == 2) previewAnimationKind = 0;
			}
		}
		else if(previewAnimationKind == 1) {
			preview1OffsetX = 0f;
			// Growing by 0.001 per frame, the size passes 1.4 after about 400 frames, and then the
			// same 0.03-per-frame cross-fade begins.
			preview1Size += 0.001f;
			
			preview1OffsetY -= 0.0001f;
			
			if(preview1Size > 1.4f) {
				preview1Alpha -= 0.03f;
				if(preview1Alpha < 0f) preview1Alpha = 0f;
				
				preview2Alpha += 0.03f;
				if(preview2Alpha > 1f) preview2Alpha = 1f;
			}
			
			if(preview2Alpha == 1f) {
				preview1Size = 1f;
				preview2Alpha = 0f;
				preview1Alpha = 1f;
				
				preview1OffsetX = 0.05f;
				preview1OffsetY = 0f;
				preview2OffsetX = 0f;
				
				preview1Id++;
				if(preview1Id == 6) preview1Id = 0;
				
				preview2Id++;
				if(preview2Id == 6) preview2Id = 0;
				
				previewAnimationKind++;
				if(previewAnimationKind == 2) previewAnimationKind = 0;
			}
		}
	}
	
	@Override
	public void render() {

		TextureDepot.font.setColor(1f, 1f, 1f, 1f);
		TextureDepot.font2.setColor(1f, 1f, 1f, 1f);
		
		AppMain.spriteBatch.setColor(1f, 1f, 1f, preview1Alpha);
		// The drawn height is 0.33 × size, and the width keeps the region's aspect ratio. For
		// example, a 300×400 region at size 1 gives 0.2475 × 0.33.
		Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[RegionId.PREVIEW_1.ordinal() + preview1Id], 0f + preview1OffsetX, 0.08f + preview1OffsetY, ((float)RegionId.values()[RegionId.PREVIEW_1.ordinal() + preview1Id].WIDTH / (float)RegionId.values()[RegionId.PREVIEW_1.ordinal() + preview1Id].HEIGHT) * 0.330f * preview1Size, 0.330f * preview1Size);
		AppMain.spriteBatch.setColor(1f, 1f, 1f, preview2Alpha);
		Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[RegionId.PREVIEW_1.ordinal() + preview2Id], 0f + preview2OffsetX, 0.08f + preview2OffsetY, ((float)RegionId.values()[RegionId.PREVIEW_1.ordinal() + preview2Id].WIDTH / (float)RegionId.values()[RegionId.PREVIEW_1.ordinal() + preview2Id].HEIGHT) * 0.330f * preview2Size, 0.330f * preview2Size);
		AppMain.spriteBatch.setColor(1f, 1f, 1f, 1f);
		
		AppMain.spriteBatch.setColor(Color.valueOf("8266c2"));
		Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[RegionId.WHITE.ordinal()], 0f, 0f, 1f, 0.085f);
		AppMain.spriteBatch.setColor(1f, 1f, 1f, 1f);
		Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[RegionId.FADE_BLACK.ordinal()], 0f, 0.085f, 1f, 0.01f);
		
		// The font shader is switched on only around text and reset to null before plain regions
		// are drawn.
		AppMain.spriteBatch.setShader(Render.shaderProgramForFont);
		// Scale grows with screen height, so a 1080-pixel screen gives 1080 × 0.0011 = 1.188.
		TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0011f * 1.0f);
		TextureDepot.font2.drawMultiLine(AppMain.spriteBatch, "< Anna Blue", AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.018f, AppMain.screenWidth, HAlignment.LEFT);
		TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0015f * 1.0f);
		TextureDepot.font2.drawMultiLine(AppMain.spriteBatch, "Silent Scream", AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.100f, AppMain.screenWidth, HAlignment.LEFT);
		AppMain.spriteBatch.setColor(0f, 0f, 0f, 1f);
		Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[RegionId.WHITE.ordinal()], -0.100f, 0.350f, 1.200f, 0.200f, -10f);
		Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[RegionId.WHITE_FADE_TO_TRANSPARENT.ordinal()], -0.080f, 0.290f, 1.200f, 0.070f, -10f-180f);
		Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[RegionId.WHITE.ordinal()], 0f, 0.450f, 1f, 0.600f);
		
		TextureDepot.font2.setColor(Color.valueOf("59cee3"));
		TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0008f * 1.0f);
		TextureDepot.font2.drawWrapped(AppMain.spriteBatch, "Silent Scream", AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.360f, AppMain.screenWidth - AppMain.screenHeight * 0.04f, HAlignment.LEFT);
		TextureDepot.font.setScale(AppMain.screenHeight * fontSize * 0.0008f * 1.0f);
		// The wrap width removes the column offset on both sides. At 1920×1080, leftOffset is
		// about 0.389, so x ≈ 442 and the width is about 1037, which ends the text about 441
		// pixels from the right edge.
		TextureDepot.font.drawWrapped(AppMain.spriteBatch, shortDescription, AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.400f, AppMain.screenWidth - AppMain.screenHeight * (leftOffset * 2f + 0.04f), HAlignment.LEFT);

		AppMain.spriteBatch.setShader(null);
		AppMain.spriteBatch.setColor(Color.valueOf("59cee3"));
		// Placing it at -leftOffset mirrors the left offset, so the bar sits against the column's
		// right edge.
		Render.drawRegionAlignmentRight(TextureDepot.TEXTUREREGION[RegionId.WHITE.ordinal()], -leftOffset, 0.910f, 0.250f, 0.056f);

		AppMain.spriteBatch.setShader(Render.shaderProgramForFont);
		TextureDepot.font2.setColor(0f, 0f, 0f, 1f);
		TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0009f * 1.0f);
		// Right-aligned within a width of screenWidth − 0.04h starting at h × (0.02 − leftOffset),
		// so the text ends 0.02 inside the column's right edge.
		TextureDepot.font2.drawWrapped(AppMain.spriteBatch, "Start reading >", AppMain.screenHeight * (0.020f - leftOffset), AppMain.screenHeight - AppMain.screenHeight * fontOffsetY - AppMain.screenHeight * 0.920f, AppMain.screenWidth - AppMain.screenHeight * 0.04f, HAlignment.RIGHT);

		AppMain.spriteBatch.setShader(null);
		if(!isPortrait) {
		// In landscape, half-unit black panels cover the areas left and right of the column and
		// hide anything drawn past it, such as the full-width strips.
		Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[RegionId.BLACK_BASIC.ordinal()], leftOffset - 0.5f, 0f, 0.5f, 1f);
		Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[RegionId.BLACK_BASIC.ordinal()], leftOffset + 1f, 0f, 0.5f, 1f);
		}
		
	}

	@Override
	public void backKeyPressed() {
		AppMain.comicReader.screen = new StartScreen();
		TextureDepot.disposePage(1,0);
	}

	@Override
	public void resize() {
		
		isPortrait =  AppMain.screenWidth < AppMain.screenHeight;

		if(isPortrait) {
			leftOffset = 0f;
		}
		else {
			// At 1920×1080, centerX is 960, which gives -0.5 + 960/1080 ≈ 0.389.
			leftOffset = -0.5f + (AppMain.screenCenterX / AppMain.screenHeight);
		}

	}

}
