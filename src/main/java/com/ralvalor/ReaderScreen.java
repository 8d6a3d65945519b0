package com.ralvalor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The ReaderScreen.
 */
public class ReaderScreen extends Screen {

	// for drawing text
	public static final float fontSize = 1.0f;
	public static final float fontOffsetY = 0.0f;

	// factors used for several UI elements
	public float aspect;

	public float  touchXOld, touchYOld;

	public float zoom = 1.0f;
	
	// picture offset (relative to the screen height)
	public float pictureOffsetX = 0.0f;
	public float pictureOffsetY = 0.0f;
	
	// finger distance of the last frame, used for pinch zooming
	public float zeroZoomFactor = 0.0f;
	
	// flag set as long as the user is doing a pinch zoom
	public boolean isZooming = false;
	
	// flag to indicate that we have a new page. this prevents accidently scrolling to the next page while zooming or such
	public boolean newPage = false;
	
	// used to prevent scrolling over the edge of the page
	public boolean isReadyForChangingPageForward = false;
	public boolean isReadyForChangingPageBackward = false;
	
	// the current page
	public int page = 0;
	
	// the total number of pages
	public static int pageCount = 21;
	
	// used for the delayed scrolling
	public float pageMoveSpeedX = 0.0f;
	public float pageMoveSpeedY = 0.0f;
	
	// flag for page changes
	public boolean isPageChanging = false;
	public boolean isPageChangingForward = false;
	
	// used for double taps for zooming
	public int doubleTapDelay = 0;
	public boolean isZoomAnimationPlaying = false;
	public float zoomAnimationValue = 0.0f;

	// the color we use to clear the screen in each frame
	ReaderScreen(int _page, int comicId) {
		clearColorR = 0.0f;
		clearColorG = 0.0f;
		clearColorB = 0.0f;
		
		this.comicId = comicId;
		
		Preferences prefs = Gdx.app.getPreferences("AppPreferences");
		if (comicId == 0) {
			comicOffset = 0;
			pageCount   = 21;
			page = prefs.getInteger("page", 0);
		} 
		else {
			// comicOffset equals the first comic's page count, so the second comic's textures
			// follow the first comic's in TextureId and TEXTUREREGION.
			comicOffset = 21;
			pageCount   = 23;
			page = prefs.getInteger("page_c2", 0);
		}
		
		// make sure there's at least one textures for the start page
		TextureDepot.setupPage(page + 1, comicId);
		
		// make sure there's at least one more textures after that
		if (page + 2 <= pageCount && TextureDepot.TextureId.values()[page + 2 + comicOffset].isLoaded == false) {
			TextureDepot.setupPage(page+2, comicId);
		}
		
		// set screen resolution specific parameters
		resize();
	}
	
	// flag for fading
	public boolean fadeOut = false;
	public boolean fadeIn = true;
	public float blackOverlayAlpha = 1.0f;
	
	/**
	 * Main loop for the reader screen.
	 */
	@Override
	public void main() {
		if (fadeIn) {
			// At 0.07 per frame the fade takes about 15 frames.
			blackOverlayAlpha -= 0.07f;
			if (blackOverlayAlpha <= 0.0f) {
				blackOverlayAlpha = 0.0f;
				fadeIn = false;
			}
		}
		else if (fadeOut) {
			blackOverlayAlpha += 0.07f;
			if (blackOverlayAlpha >= 1.0f) {
				// This is reached only after a bottom-right tap started the fade-out.
				AppMain.comicReader.screen = new ReaderPanelScreen(page, comicId);
			}
		}
		else {
			
			// a tap on the bottom right opens the panel view, a tap on the bottom left goes back to the start menu
			if (Input.justReleased[0] == true && Input.releasedY[0] / AppMain.screenHeight > 0.9f
					&& Input.releasedX[0] / AppMain.screenWidth > 0.4f
					&& Input.touchedY[0] / AppMain.screenHeight > 0.9f
					&& Input.touchedX[0] / AppMain.screenWidth > 0.4f) {
				fadeOut = true;
			}
			else if (Input.justReleased[0] == true && Input.releasedY[0] / AppMain.screenHeight > 0.9f
				&& Input.releasedX[0] / AppMain.screenWidth < 0.4f
				&& Input.touchedY[0] / AppMain.screenHeight > 0.9f
				&& Input.touchedX[0] / AppMain.screenWidth < 0.4f) {
				backKeyPressed();
			}
			
			// set the "newPage" flag to false as soon as the user releases the screen. this way he can scroll to the next side on a new touch
			if (Input.justReleased[0] == true) {
				newPage = false;
			}
			
			// actual page changing animation
			handlePageChangingAnimation();
					
			// we can't zoom or rotate or do anything else while we're changing page
			if (isPageChanging == false)  {
					
				handleZoomAnimation();
										
				handlePageDelayScrolling();
				
				// we need this to make sure we're not allowed to zoom out over the margins after the page has been changed by swiping
				if (newPage == false) {
					handleDoubleTapZoom();
					handleSingleTouch();
					handleMultiTouch();
					checkOffsetValues();
				}
			}
		}
	}

	private void handleZoomAnimation() {
		// A positive zoomAnimationValue zooms in 0.1 per frame and a negative one zooms out. The
		// animation stops early once zoom() reports a clamp.
		if (isZoomAnimationPlaying == true) {
			if (zoomAnimationValue > 0.0f) {
				zoomAnimationValue -= 0.1f;
				if (zoomAnimationValue > 0.0f) {
					if (zoom(-0.1f) == true) {
						isZoomAnimationPlaying = false;
						zoomAnimationValue = 0.0f;
					}
				}
				else {
					isZoomAnimationPlaying = false;
					zoom(zoomAnimationValue+0.1f);
					zoomAnimationValue = 0.0f;
				}
			}
			else  {
				zoomAnimationValue += 0.1f;
				if (zoomAnimationValue < 0.0f) {
					if (zoom(0.1f) == true) {
						isZoomAnimationPlaying = false;
						zoomAnimationValue = 0.0f;
					}
				}
				else {
					isZoomAnimationPlaying = false;
					zoom(0.1f);
					zoomAnimationValue = 0.0f;
				}
			}
			checkOffsetValues();
		}
	}
	
	// returns true if the zoom has been clamped to its minimum or maximum
	private boolean zoom(float factor) {
		float zoomOld = zoom;
		zoom -= factor;
					
		if (isPortrait == true) {
			// Page width in screen-height units is (WIDTH / HEIGHT) * 1.5 * zoom. If that is
			// narrower than the screen, zoom is set so the page exactly fills the width. Example:
			// a 600x900 region gives a ratio of 1.0, so on a 9:16 screen the minimum zoom is
			// 0.5625.
			if ((((((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f) * zoom < AppMain.screenWidth / AppMain.screenHeight)) {
				zoom = AppMain.screenWidth / AppMain.screenHeight / (((((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f));
				return true;
			}
		}
		else {
			if ((((((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f) * zoom < AppMain.screenWidth / AppMain.screenHeight)) {
				// The extra 0.001f keeps a fully zoomed-out landscape page just wider than the
				// screen. The <= tests in handleSingleTouch and checkOffsetValues then treat it as
				// scrollable, with edge checks and vertical clamping, rather than locked in place.
				zoom = AppMain.screenWidth / AppMain.screenHeight / (((((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f)) + 0.001f;
				return true;
			}
		}
		
		if (zoom > 1.9f && isPortrait == true) {
			zoom = 1.9f;
		}
		else if (zoom > 2.6f && isPortrait == false) { 
			zoom = 2.6f;
		}
		else {
			// Offsets are only shifted while zoom changed and was not clamped at the maximum.
			// Clamping at the maximum falls through to return true without moving the page.
			if (zoom != zoomOld) {
				pictureOffsetX += factor / 2.0f;
				pictureOffsetY += factor;
			}
			return false;
		}
		return true;
	}
	
	private void handleSingleTouch() {
		if (Input.isTouched[0] == true && !Input.isTouched[1]) {
			// first touch is registered
			if (Input.touchDuration[0] == 0) {
				// if the picture is too small to be scrolled in any direction we can move the page in any direction
				if ((((((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f) * zoom) <= AppMain.screenWidth / AppMain.screenHeight) {
					isReadyForChangingPageForward = true;
					isReadyForChangingPageBackward = true;
				}
				// otherwise we check if we're on an edge, in which case we allow page changing
				else {
					// The right-edge value is built as (-1.0f * zoom) * 1.04f, which gives the
					// same float as -1.04f * zoom in checkOffsetValues. The exact equality
					// therefore holds only when the offset was clamped at the right edge.
					if (pictureOffsetX == ((-1.0f * zoom) * 1.04f) + AppMain.screenWidth / AppMain.screenHeight) {
						isReadyForChangingPageForward = true;
					}
					else {
						isReadyForChangingPageForward = false;
					}
					if (pictureOffsetX == 0.0f) {
						isReadyForChangingPageBackward = true;
					}
					else {
						isReadyForChangingPageBackward = false;
					}
				}
			}
			// otherwise we check if we are still at an edge and if not then remove permission to change page in that direction
			// also if the picture is small in scrollable direction we also have to make sure if we're on!!! that particular edge
			if ((((((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f) * zoom) > AppMain.screenWidth / AppMain.screenHeight) {
				// Edge permission is granted only at touch-down. Once the page leaves that edge
				// during the same touch, the swipe can no longer change page in that direction.
				if (pictureOffsetX != ((-1.0f * zoom) * 1.04f) + AppMain.screenWidth / AppMain.screenHeight) {
					isReadyForChangingPageForward = false;
				}
				if (pictureOffsetX != 0.0f) {
					isReadyForChangingPageBackward = false;
				}
			}
			
			// The last drag delta becomes the scroll speed, so the page keeps moving after release
			// until handlePageDelayScrolling decays it.
			pageMoveSpeedX = Input.diffX[0];
			pageMoveSpeedY = Input.diffY[0];
			
			// grace radius for page changing
			float graceDiff;
			if (isPortrait)
				graceDiff = 0.05f;
			else
				graceDiff = 0.15f;
				
			// the touch has moved to the left and we're moving to the next page
			if (isReadyForChangingPageForward == true && Input.touchedX[0]/AppMain.screenHeight - graceDiff > Input.touchX[0]/AppMain.screenHeight && page < pageCount - 1) {
				page++;
				// The new page starts one screen width to the right and slides to 0 in
				// handlePageChangingAnimation. The previous page is drawn 1.04f * zoom to its
				// left.
				pictureOffsetX = AppMain.screenWidth / AppMain.screenHeight;
				pageMoveSpeedX = 0.0f;
				pageMoveSpeedY = 0.0f;
				newPage = true;
				isPageChanging = true;
				isPageChangingForward = true;
				
				// TextureId is indexed by page + 1 + comicOffset, matching the page number passed
				// to setupPage.
				if (TextureDepot.TextureId.values()[page + 1 + comicOffset].isLoaded == false) {
					TextureDepot.setupPage(page + 1, comicId);
				}		
			}
			// the touch has moved to the right and we're moving to the previous page
			if (isReadyForChangingPageBackward == true && Input.touchedX[0]/AppMain.screenHeight + graceDiff < Input.touchX[0]/AppMain.screenHeight && page > 0) {
				page--;
				// Going back, the new page starts one stride to the left and slides right to 0,
				// with the old page drawn after it.
				pictureOffsetX = -1.0f * zoom * 1.04f;
				pageMoveSpeedX = 0.0f;
				pageMoveSpeedY = 0.0f;
				newPage = true;
				isPageChanging = true;
				isPageChangingForward = false;
				
				if (TextureDepot.TextureId.values()[page + 1 + comicOffset].isLoaded == false) {
					TextureDepot.setupPage(page + 1, comicId);
				}					
			}
			
		}
	}
	
	private void handleMultiTouch()
	{
		// multitouch
		if (Input.isTouched[0] && Input.isTouched[1]) {

			// initial touch
			if (isZooming == false && (Input.touchDuration[0] == 0 || Input.touchDuration[1] == 0)) { 				
				// Finger distance is measured in screen heights. The baseline is taken at
				// touch-down so the first frame's zoom change is zero.
				zeroZoomFactor = (float)Math.sqrt((Input.touchX[0] - Input.touchX[1]) * (Input.touchX[0] - Input.touchX[1]) + (Input.touchY[0] - Input.touchY[1]) * (Input.touchY[0] - Input.touchY[1])) / AppMain.screenHeight;
				isZooming = true;
			}
			
			// Fingers moving together give a positive difference, which zooms out. The baseline is
			// then replaced, so each frame applies only its own change.
			float zoomDiff = zeroZoomFactor - (float)Math.sqrt((Input.touchX[0] - Input.touchX[1]) * (Input.touchX[0] - Input.touchX[1]) + (Input.touchY[0] - Input.touchY[1]) * (Input.touchY[0] - Input.touchY[1])) / AppMain.screenHeight;
			zoom(zoomDiff);
			zeroZoomFactor = (float)Math.sqrt((Input.touchX[0] - Input.touchX[1]) * (Input.touchX[0] - Input.touchX[1]) + (Input.touchY[0] - Input.touchY[1]) * (Input.touchY[0] - Input.touchY[1])) / AppMain.screenHeight;
		}
		else if (!Input.isTouched[0] && !Input.isTouched[1]) {
			// The pinch only ends once both fingers are up.
			isZooming = false;
		}
	}

	private void handlePageDelayScrolling() {
		if (pageMoveSpeedX > 0.0f) {
			// Speeds decay by 0.1 per frame towards zero without crossing it.
			pageMoveSpeedX -= 0.1f;
			if (pageMoveSpeedX < 0.0f) {
				pageMoveSpeedX = 0.0f;
			}
		}
		else if (pageMoveSpeedX < 0.0f) {
			pageMoveSpeedX += 0.1f;
			if (pageMoveSpeedX > 0.0f) {
				pageMoveSpeedX = 0.0f;
			}
		}
		if (pageMoveSpeedY > 0.0f) {
			pageMoveSpeedY -= 0.1f;
			if (pageMoveSpeedY < 0.0f) {
				pageMoveSpeedY = 0.0f;
			}
		}
		else if (pageMoveSpeedY < 0.0f) {
			pageMoveSpeedY += 0.1f;
			if (pageMoveSpeedY > 0.0f) {
				pageMoveSpeedY = 0.0f;
			}
		}
		
		pictureOffsetX += pageMoveSpeedX / AppMain.screenHeight;
		pictureOffsetY += pageMoveSpeedY / AppMain.screenHeight;
		
		checkOffsetValues();
	}
	
	private void handlePageChangingAnimation() {
		if (isPageChanging == true) {
			// The end test runs before the move step, so the change finishes on the frame after
			// the offsets reach their target.
			if (pictureOffsetX == 0.0f && (pictureOffsetY == 0.0f || pictureOffsetY == 0.5f + (-1.5f * zoom) / 2.0f)) {
				isPageChanging = false;

				// dispose old texture page (if there's another one that's older than the one we disposed)
				if (page > 1) {
					// TextureDepot page numbers are one above the zero-based page, so this
					// releases the page before the current one. Index 1, the first page, is never
					// released here.
					TextureDepot.disposePage(page, comicId);
				}
				// load next page, unless it's already loaded
				if (page + 2 <= pageCount && TextureDepot.TextureId.values()[page + 2 + comicOffset].isLoaded == false) {
					TextureDepot.setupPage(page + 2, comicId);
				}
				// dispose the page after the preloaded one
				TextureDepot.disposePage(page + 3, comicId);
				
				// The current page is saved under a per-comic key that the constructor reads back
				// on the next open.
				Preferences prefs = Gdx.app.getPreferences("AppPreferences");
				if (comicId == 0) {
					prefs.putInteger("page", page);
				}	
				else {
					prefs.putInteger("page_c2", page);
				}
				prefs.flush();
			}
			
			// speed of page changing
			float moveSpeed;
			if (isPortrait)
				moveSpeed = 0.02f;
			else
				moveSpeed = 0.05f;
			if (pictureOffsetX > 0.0f) {
				pictureOffsetX -= moveSpeed;
				if (pictureOffsetX < 0.0f) {
					pictureOffsetX = 0.0f;
				}
			}
			else if (pictureOffsetX < 0.0f) {
				pictureOffsetX += moveSpeed;
				if (pictureOffsetX > 0.0f) {
					pictureOffsetX = 0.0f;
				}
			}
			if (pictureOffsetY > 0.0f) {
				pictureOffsetY -= moveSpeed;
				if (pictureOffsetY < 0.0f) {
					pictureOffsetY = 0.0f;
				}
			}
			else if (pictureOffsetY < 0.0f) {
				pictureOffsetY += moveSpeed;
				if (pictureOffsetY > 0.0f) {
					pictureOffsetY = 0.0f;
				}
			}
			
			// keep the page vertically centered if it's smaller than the screen
			if (1.5f * zoom <= 1.0f) {
				pictureOffsetY = 0.5f + (-1.50f * zoom) / 2.0f;
			}
		}
	}
	
	private void handleDoubleTapZoom() {
		// we still wait for the second tap
		if (doubleTapDelay >= 0) {
			// -1 means no first tap is pending. After a first tap, the second must come within
			// about 20 frames.
			doubleTapDelay--;
		}
		// a finger has been lifted from the screen
		if (Input.justReleased[0] == true) {
			// second tap
			if (doubleTapDelay >= 0 && Math.sqrt((Input.touchedX[0] - Input.releasedX[0]) * (Input.touchedX[0] - Input.releasedX[0]) + (Input.touchedY[0] - Input.releasedY[0]) * (Input.touchedY[0] - Input.releasedY[0])) < 0.05f * AppMain.screenHeight) {
				float zoomDiff;
				if (zoom >= 1.5f && isPortrait == true || zoom >= 2.6f && isPortrait == false) {
					// zoom() subtracts its factor, so -5 makes the animation zoom out by 0.1 per
					// frame until clamped at the minimum. 0.5 zooms in by 0.5 over five frames.
					zoomDiff = -5.0f;
				} else {
					zoomDiff = 0.5f;
				}
				
				isZoomAnimationPlaying = true;
				zoomAnimationValue = zoomDiff;
				doubleTapDelay = -1;
				checkOffsetValues();
			}
			// first tap
			else {
				doubleTapDelay = 20;
			}
		}
	}
	
	private void checkOffsetValues() {
		if (isPageChanging == false) {
			// X stays between aspect - 1.04f * zoom, the right edge, and 0, the left edge.
			if (pictureOffsetX < (-1.04f * zoom) + AppMain.screenWidth / AppMain.screenHeight) {
				pictureOffsetX = (-1.04f * zoom) + AppMain.screenWidth / AppMain.screenHeight;
			}
			else if (pictureOffsetX > 0.0f) {
				pictureOffsetX = 0.0f;
			}		
			
			// A page narrower than the screen is locked horizontally. Portrait centres it
			// vertically, while landscape pins it to the top.
			if ((((((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f) * zoom) <= AppMain.screenWidth / AppMain.screenHeight) {
				if (isPortrait == true) {
					pictureOffsetX = 0.0f;
					pictureOffsetY = 0.5f + (-1.5f * zoom) / 2.0f;
				}
				else {
					pictureOffsetX = 0.0f;
					pictureOffsetY = 0.0f;
				}
			}
			else {
				// Y stays between 1 - 1.5 * zoom, the bottom edge, and 0, the top.
				if (pictureOffsetY < 1.0f + (-1.5f * zoom)) {
					pictureOffsetY = 1.0f + (-1.5f * zoom);
				}
				else if (pictureOffsetY > 0.0f) {
					pictureOffsetY = 0.0f;
				}
				if (1.5f * zoom <= 1.0f) {
					pictureOffsetY = 0.5f + (-1.5f * zoom) / 2.0f;
				}
			}
		}
	}

	/**
	 * Main render routine for the reader screen.
	 */
	@Override
	public void render() {	
		// main image
		Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.PAGE_1.ordinal() + page + comicOffset], pictureOffsetX, pictureOffsetY, (((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f * zoom, 1.5f * zoom);
		if (isPageChanging == true) {
			if (isPageChangingForward == true) {
				Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.PAGE_1.ordinal() + page - 1 + comicOffset], pictureOffsetX - 1.04f * zoom, pictureOffsetY, (((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f * zoom, 1.5f * zoom);
			}
			else {
				Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.PAGE_1.ordinal() + page + 1 + comicOffset], pictureOffsetX + 1.04f * zoom, pictureOffsetY, (((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f * zoom, 1.5f * zoom);
			}
		}
		
		// button for opening up the panels
		Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.PANEL_BUTTON.ordinal()], 0.00f, 0.915f, aspect * 0.09f, aspect * 0.09f);
		// button for going back to the start screen
		Render.drawRegionAlignmentLeft(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BACK_BUTTON.ordinal()], 0.05f, 0.92f, aspect * 0.09f, aspect * 0.09f);

		// text rendering with special shader for border display and such
		AppMain.spriteBatch.setShader(Render.shaderProgramForFont);
		TextureDepot.font2.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		TextureDepot.font2.setScale(AppMain.screenHeight * fontSize * 0.0011f * aspect);
		// Shows the one-based page number over the total, right-aligned.
		TextureDepot.font2.drawMultiLine(AppMain.spriteBatch, (page + 1) + "/" + pageCount, AppMain.screenHeight * 0.05f, AppMain.screenHeight - fontOffsetY * AppMain.screenHeight - 0.928f*AppMain.screenHeight, AppMain.screenWidth - 0.1f * AppMain.screenHeight, BitmapFont.HAlignment.RIGHT);
		AppMain.spriteBatch.setShader(null);
		
		// fading black overlay
		if (fadeOut || fadeIn) {
			AppMain.spriteBatch.setColor(1.0f, 1.0f, 1.0f, blackOverlayAlpha);
			Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BLACK.ordinal()], 0.0f, 0.0f, 2.0f, 1.0f);
			AppMain.spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
		
	private int comicOffset;
	private int comicId;

	public boolean isPortrait = true;
	
	/*
	 * Disposes the loaded page textures and goes back to the start screen of the comic.
	 */
	@Override
	public void backKeyPressed() {
		if (page > 0) {
			TextureDepot.disposePage(page + 1, comicId);
		}
		// Index 2 is released even when page is 0, where page + 1 is index 1.
		TextureDepot.disposePage(2, comicId);
		if (comicId == 0)
			AppMain.comicReader.screen = new StartScreenSilentScream();
		else
			AppMain.comicReader.screen = new StartScreenAngel();
	}

	@Override
	public void resize() {
		isPortrait = AppMain.screenWidth < AppMain.screenHeight;
		if (isPortrait == true) {
			// Every resize resets to the minimum zoom, with the page filling the screen width.
			zoom = AppMain.screenWidth / AppMain.screenHeight / (((((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f));
			pictureOffsetY = 0.5f + (-1.5f * zoom) / 2.0f;
			aspect = AppMain.screenWidth / AppMain.screenHeight;
		}
		else {
			zoom = AppMain.screenWidth / AppMain.screenHeight / (((((float)TextureDepot.RegionId.PAGE_1.WIDTH) / TextureDepot.RegionId.PAGE_1.HEIGHT) * 1.5f)) + 0.001f;
			pictureOffsetY = 0.0f;
			aspect = 1.0f;
		}	
	}
}
