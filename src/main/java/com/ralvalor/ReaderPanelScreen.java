/*
 * Shows a comic one panel at a time, sized to fit the screen width, and slides to the next or
 * previous panel on a horizontal swipe, crossing page boundaries when the page runs out. Each
 * panel's texture region is found by adding pagePanelStart and the panel index to PAGE_1_PANEL_1's
 * ordinal. main() runs the fade-in first and handles input only once it is finished. Page changes
 * load the new page through TextureDepot and free the old one when the slide ends. The reached
 * page is saved to preferences.
 */
package com.ralvalor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class ReaderPanelScreen extends Screen {

	// main class specific constants
	public static final float fontSize = 1.0f;
	public static final float fontOffsetY = 0;

	// main class member variables
	public boolean isPortrait;
	/**
	 * Index of the shown panel within the page; it is -1 or panelCountOfCurrentPage while a slide
	 * crosses into a new page, so that it points at a neighbouring page's edge panel.
	 */
	public int panel = 0;
	public float panelSize = 0;
	/**
	 * Horizontal slide offset in screen-height units; it is 0 when at rest and moves toward plus
	 * or minus screenWidth / screenHeight during a slide.
	 */
	public float pictureOffsetX;
	public int nextPanel = 1;
	public float nextPanelSize = 0;
	private int comicId;
	public boolean fadeIn = true;
	public float blackOverlayAlpha;

	public float aspect;
	public boolean isShowNextPanelAnimationPlaying;
	public boolean isShowPreviousPanelAnimationPlaying;
	public boolean hasReleasedAtLeastOnce;
	public int panelCountOfCurrentPage;
	public int page;
	public int pagePanelStart;
	/**
	 * Set when a slide crosses pages; disposePage holds the zero-based page to free once that
	 * slide ends.
	 */
	private boolean disposeLastPage;
	private int disposePage;

	ReaderPanelScreen(int page, int comicId) {
		
		// black background color
		clearColorR = 0f;
		clearColorG = 0f;
		clearColorB = 0f;

		// initial state
		this.nextPanel = 1;
		this.panel = 0;
		this.panelSize = 0;
		this.nextPanelSize = 0;
		this.fadeIn = true;
		this.blackOverlayAlpha = 1f;
		this.hasReleasedAtLeastOnce = true;
		this.panelCountOfCurrentPage = 0;
		this.page = 0;
		this.pagePanelStart = 0;
		this.disposeLastPage = false;
		this.disposePage = 0;
		this.isPortrait = true;
		
		this.page = page;
		this.comicId = comicId;

		initNewPageData();

		resize();
		// nextPanelSize is always recomputed before a slide starts, so it is skipped on the last
		// page, where no further panels follow.
		if (page < ReaderScreen.pageCount - 1) {
			adjustNextPanelSize();
		}
	}

	/**
	 * Height as a fraction of screen height that makes the panel fill the screen width, capped at
	 * full height. For example, on a 1080x1920 screen an 800x600 panel gives 0.5625 * 600 / 800 ≈
	 * 0.42, and render draws it 800 / 600 * 0.42 ≈ 0.5625 wide, the full width. It also saves the
	 * page on each call, under a separate key for the second comic.
	 */
	public void adjustPanelSize() {
		panelSize = AppMain.screenWidth / AppMain.screenHeight *
				TextureDepot.RegionId.values()[
						TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
								pagePanelStart + panel].HEIGHT /
				TextureDepot.RegionId.values()[
						TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
								pagePanelStart + panel].WIDTH;

		if (panelSize > 1) {
			panelSize = 1;
		}

		// remember the current page of this comic
		Preferences pref = Gdx.app.getPreferences("AppPreferences");
		if (comicId == 0) {
			pref.putInteger("page", page);
		} else {
			pref.putInteger("page_c2", page);
		}
		pref.flush();
		
	}

	public void adjustNextPanelSize() {
		nextPanelSize = AppMain.screenWidth / AppMain.screenHeight *
				TextureDepot.RegionId.values()[
						TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
								pagePanelStart + nextPanel].HEIGHT /
				TextureDepot.RegionId.values()[
						TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
								pagePanelStart + nextPanel].WIDTH;
		
		if (nextPanelSize > 1) {
			nextPanelSize = 1;
		}
	}

	/**
	 * Finds the first region whose name matches this page's prefix and counts the matches.
	 * Indexing from pagePanelStart assumes that a page's panels are consecutive in the enum. The
	 * trailing "_" in the prefix keeps page 1 from matching page 10.
	 */
	public void initNewPageData() {
		// grab which panels we want to show depending on our current page
		int cnt = TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal();
		pagePanelStart = -1;
		panelCountOfCurrentPage = 0;
		
		String comicIdString = "";
		if (comicId != 0) {
			comicIdString = "C2_";
		}
		
		for (TextureDepot.RegionId s : TextureDepot.RegionId.values()) {
			if (s.name().contains("PANEL")) {
				if (s.name().startsWith(comicIdString+"PAGE_"+(page + 1)+"_")) {
					if (pagePanelStart == -1) {
						pagePanelStart = s.ordinal();
					}
					panelCountOfCurrentPage++;
				}
			}
		}
		
		pagePanelStart = pagePanelStart - cnt;

		
	}

	public void handleAnimation() {
		if (isShowNextPanelAnimationPlaying) {
			// The step is screenWidth / 18000 per frame. At 1080 wide that is 0.06, so with a
			// 0.5625 limit a slide ends after about 10 frames.
			pictureOffsetX -= AppMain.screenWidth / 18000.0f;
			if (pictureOffsetX < -(AppMain.screenWidth / AppMain.screenHeight)) {
				if (disposeLastPage) {
					disposeLastPage = false;

					// Page index 0 is never freed here; disposePage + 1 converts to the one-based
					// number passed to setupPage.
					if (disposePage > 0) {
						TextureDepot.disposePage(disposePage + 1, comicId);
					}

					isShowNextPanelAnimationPlaying = false;
					pictureOffsetX = 0;
					panel = 0;
					adjustPanelSize();
				} else {
					isShowNextPanelAnimationPlaying = false;
					pictureOffsetX = 0;
					panel++;
					adjustPanelSize();
				}

			}
		} else if (isShowPreviousPanelAnimationPlaying) {
			pictureOffsetX += AppMain.screenWidth / 18000.0f;
			if (pictureOffsetX > AppMain.screenWidth / AppMain.screenHeight) {
				if (disposeLastPage) {
					disposeLastPage = false;

					if (disposePage > 0) {
						TextureDepot.disposePage(disposePage + 1, comicId);
					}

					isShowPreviousPanelAnimationPlaying = false;
					pictureOffsetX = 0;
					panel = panelCountOfCurrentPage - 1;
					adjustPanelSize();
				} else {
					isShowPreviousPanelAnimationPlaying = false;
					pictureOffsetX = 0;
					panel--;
					adjustPanelSize();
				}

			}
		}
	}

	public void handleBackToReaderScreen() {
		if (Input.justReleased[0]) {
			// Both the touch-down and the release must fall in the bottom tenth of the screen
			// height.
			if (Input.releasedY[0] / AppMain.screenHeight > 0.9f && Input.touchedY[0] / AppMain.screenHeight > 0.9f) {
				AppMain.comicReader.screen = new ReaderScreen(page, comicId);
			}
		}
	}

	public void handleSwiping() {
		// hasReleasedAtLeastOnce allows only one slide per touch; it is set back on release below,
		// after this check.
		if (hasReleasedAtLeastOnce && !isShowNextPanelAnimationPlaying && !isShowPreviousPanelAnimationPlaying) {
			if (Input.isTouched[0] && !Input.isTouched[1]) {
				// A swipe counts once the finger has moved 0.05 screen heights from where it went
				// down; the check uses one finger only.
				if (((Input.touchedX[0] / AppMain.screenHeight) - 0.05f) > Input.touchX[0] / AppMain.screenHeight) {

					if (panel < panelCountOfCurrentPage - 1) {
						isShowNextPanelAnimationPlaying = true;
						hasReleasedAtLeastOnce = false;
						nextPanel = panel + 1;
						adjustNextPanelSize();
					} else {
						if (page < ReaderScreen.pageCount - 1) {

							// The new page's data is loaded with panel = -1, so the current panel
							// index lands on the entry just before the new page's first panel,
							// which is the old page's last panel. handleAnimation then sets panel
							// to 0.
							disposeLastPage = true;
							disposePage = page;
							page++;
							TextureDepot.setupPage(page+1, comicId);

							isShowNextPanelAnimationPlaying = true;
							hasReleasedAtLeastOnce = false;
							nextPanel = 0;
							panel = -1;
							initNewPageData();
							adjustNextPanelSize();
						}
					}
				} else if (panel >= 0 &&
						((Input.touchedX[0] / AppMain.screenHeight) + 0.05f) < Input.touchX[0] / AppMain.screenHeight) {

					if (panel > 0) {
						isShowPreviousPanelAnimationPlaying = true;
						hasReleasedAtLeastOnce = false;
						nextPanel = panel - 1;
						adjustNextPanelSize();
					} else if (page > 0 && panel == 0) {

						disposeLastPage = true;
						disposePage = page;

						page--;
						TextureDepot.setupPage(page+1, comicId);

						isShowPreviousPanelAnimationPlaying = true;
						hasReleasedAtLeastOnce = false;
						initNewPageData();
						nextPanel = panelCountOfCurrentPage - 1;
						// Mirror of the forward case: index panelCountOfCurrentPage is the old
						// page's first panel, and the slide ends on the last panel of the new
						// page.
						panel = panelCountOfCurrentPage;
						adjustNextPanelSize();
					}
				}
			}
		}

		if (Input.justReleased[0]) {
			hasReleasedAtLeastOnce = true;
		}
	}

	public void handleFading() {
		if (fadeIn) {
			// From 1 in steps of 0.07, the overlay reaches 0 on the 15th frame.
			blackOverlayAlpha -= 0.07f;
			if (blackOverlayAlpha <= 0) {
				blackOverlayAlpha = 0;
				fadeIn = false;
			}
		}
	}

	@Override
	public void main() {
		handleFading();
		// Input is ignored during the fade; the animation step runs before swiping, so a slide
		// that ends this frame frees the next swipe check.
		if (!fadeIn) {
			handleAnimation();
			handleBackToReaderScreen();
			handleSwiping();
		}
	}

	@Override
	public void render() {

		Render.drawRegionAlignmentCenter(
				TextureDepot.TEXTUREREGION[TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() + pagePanelStart + panel],
				0 + pictureOffsetX, 0.5f - panelSize / 2.0f,
				(float) TextureDepot.RegionId.values()[TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
						pagePanelStart + panel].WIDTH /
						TextureDepot.RegionId.values()[TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
								pagePanelStart + panel].HEIGHT *
						panelSize, panelSize);

		if (isShowNextPanelAnimationPlaying) {
			// The incoming panel sits one screen width to the right (or left for a backward slide)
			// and moves with the same offset.
			Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
							pagePanelStart + nextPanel], AppMain.screenWidth / AppMain.screenHeight + pictureOffsetX, 0.5f - nextPanelSize / 2.0f,
					(float) TextureDepot.RegionId.values()[TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
							pagePanelStart + nextPanel].WIDTH /
							TextureDepot.RegionId.values()[TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
									pagePanelStart + nextPanel].HEIGHT *
							nextPanelSize, nextPanelSize);
		} else if (isShowPreviousPanelAnimationPlaying) {
			Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
							pagePanelStart + nextPanel], -AppMain.screenWidth / AppMain.screenHeight + pictureOffsetX, 0.5f - nextPanelSize / 2.0f,
					(float) TextureDepot.RegionId.values()[TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
							pagePanelStart + nextPanel].WIDTH /
							TextureDepot.RegionId.values()[TextureDepot.RegionId.PAGE_1_PANEL_1.ordinal() +
									pagePanelStart + nextPanel].HEIGHT *
							nextPanelSize, nextPanelSize);
		}

		// site button at the top
		Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.SITE_BUTTON.ordinal()], 0,
				0.92f, aspect * 0.09f, aspect * 0.09f);

		// black fade-in overlay
		if (fadeIn) {
			AppMain.spriteBatch.setColor(1f, 1f, 1f, blackOverlayAlpha); // fade
			Render.drawRegionAlignmentCenter(TextureDepot.TEXTUREREGION[TextureDepot.RegionId.BLACK.ordinal()], 0, 0, 2,
					1);
			// Resetting the tint keeps later draws in the batch opaque.
			AppMain.spriteBatch.setColor(1f, 1f, 1f, 1f); // reset fade
		}
	}

	@Override
	public void backKeyPressed() {
		AppMain.comicReader.screen = new ReaderScreen(page, comicId);
	}

	@Override
	public void resize() {
		adjustPanelSize();
		isPortrait = AppMain.screenWidth < AppMain.screenHeight;
		if (isPortrait) {
			// Sizes the site button by width in portrait, so that it shrinks on narrow screens.
			aspect = AppMain.screenWidth / AppMain.screenHeight;
		} else {
			aspect = 1;
		}
	}

}
