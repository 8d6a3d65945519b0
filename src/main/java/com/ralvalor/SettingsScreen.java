package com.ralvalor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class SettingsScreen extends Screen {

	public static final float fontSize = 1.0f;
	public static final float fontOffsetY = 0.0f;
	public float leftOffset;
	public boolean isPortrait = true;

	private final String title;
	private final String text;
	private final String copyright;

	SettingsScreen() {
		this.title = "Who's Anna Blue?";
		this.text = "Anna barely turned 11 years old when she started writing her own songs, "
				+ "a need to give her many feelings a vent. Inspirations were plenty - "
				+ "Dashboard Confessional influenced her just as much as 30 Seconds to Mars. "
				+ "It may be her youth that blurred any style restrictions: Emo, Punk or Gothic "
				+ "have always been equally represented in her music collection - as long as "
				+ "it was true passion that lead the artists.\n\n"
				+ "That is exactly the key element in her songs: they may all just be written "
				+ "by Anna in her room - but there always is that emphasis on true feelings "
				+ "and expressive lyrics.\n\n"
				+ "This candor might be strange for some but it is just this distinction in "
				+ "her thinking, her direct lyrics and her vivid songwriting that make up "
				+ "Anna's style. A style that speaks directly from the hearts of her many listeners.";
		this.copyright = "Copyright (c) 2016 Sample Publisher";

		clearColorR = clearColorB = clearColorG = 0.0f;
		resize();
	}

	@Override
	public void main() {
		if (Input.justReleased[0]) {
			AppMain.comicReader.screen = new StartScreen();
		}
	}

	@Override
	public void render() {
		TextureDepot.font.setColor(1, 1, 1, 1);
		TextureDepot.font2.setColor(1, 1, 1, 1);

		// Tints the white region into the header bar, one screen height wide and 0.085 tall at the
		// top.
		AppMain.spriteBatch.setColor(Color.valueOf("8266c2"));

		Render.drawRegionAlignmentCenter(
				TextureDepot.TEXTUREREGION[TextureDepot.RegionId.WHITE.ordinal()],
				0.0f, 0.0f, 1.0f, 0.085f);

		// Restores the untinted batch color so the fade strip and later sprites keep their own
		// colors.
		AppMain.spriteBatch.setColor(1, 1, 1, 1);

		Render.drawRegionAlignmentCenter(
				TextureDepot.TEXTUREREGION[TextureDepot.RegionId.FADE_BLACK
						.ordinal()], 0.0f, 0.085f, 1.0f, 0.010f);

		// All text below goes through the font shader, which is removed at the end so sprites
		// drawn afterwards use the default.
		AppMain.spriteBatch.setShader(Render.shaderProgramForFont);

		// Font scales follow screen height; at a height of 1000 they come to 1.1, 0.9 and 0.8 for
		// the header, title and body.
		TextureDepot.font2.setScale(AppMain.screenHeight
				* SettingsScreen.fontSize * 0.0011f);
		TextureDepot.font2.drawMultiLine(AppMain.spriteBatch, "< Anna Blue - Info",
				AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight
						- AppMain.screenHeight * SettingsScreen.fontOffsetY
						- AppMain.screenHeight * 0.018f,
				AppMain.screenWidth, BitmapFont.HAlignment.LEFT);

		TextureDepot.font2.setColor(1, 1, 1, 1);
		TextureDepot.font2.setScale(AppMain.screenHeight
				* SettingsScreen.fontSize * 0.0009f);
		TextureDepot.font2.drawWrapped(AppMain.spriteBatch,
				title,
				AppMain.screenHeight * (leftOffset + 0.02f),
				AppMain.screenHeight - AppMain.screenHeight
						* SettingsScreen.fontOffsetY - AppMain.screenHeight
						* 0.1f,
				AppMain.screenWidth - (AppMain.screenHeight * 0.04f),
				BitmapFont.HAlignment.LEFT);

		TextureDepot.font.setScale(AppMain.screenHeight
				* SettingsScreen.fontSize * 0.0008f);
		TextureDepot.font.drawWrapped(
				AppMain.spriteBatch,
				text,
				AppMain.screenHeight * (leftOffset + 0.02f),
				AppMain.screenHeight - AppMain.screenHeight
						* SettingsScreen.fontOffsetY - AppMain.screenHeight
						* 0.16f,
				AppMain.screenWidth - (AppMain.screenHeight * ((leftOffset * 2.0f) + 0.04f)),
				BitmapFont.HAlignment.LEFT);

		// Uses the body's scale and wrap width, right-aligned, 0.86 screen heights below the top.
		TextureDepot.font.drawWrapped(
				AppMain.spriteBatch,
				copyright,
				AppMain.screenHeight * (leftOffset + 0.02f),
				AppMain.screenHeight - AppMain.screenHeight
						* SettingsScreen.fontOffsetY - AppMain.screenHeight
						* 0.86f,
				AppMain.screenWidth - (AppMain.screenHeight * ((leftOffset * 2.0f) + 0.04f)),
				BitmapFont.HAlignment.RIGHT);

		TextureDepot.font2.drawWrapped(AppMain.spriteBatch, "< Back",
				AppMain.screenHeight * (leftOffset + 0.02f), AppMain.screenHeight
						- AppMain.screenHeight * SettingsScreen.fontOffsetY
						- AppMain.screenHeight * 0.92f,
				AppMain.screenWidth - (AppMain.screenHeight * 0.04f),
				BitmapFont.HAlignment.LEFT);
		AppMain.spriteBatch.setShader(null);
	}

	@Override
	public void backKeyPressed() {
		AppMain.comicReader.screen = new StartScreen();
	}

	@Override
	public void resize() {
		isPortrait = AppMain.screenWidth < AppMain.screenHeight;
		if (isPortrait) {
			leftOffset = 0.0f;
		} else {
			// Centers a column one screen height wide. With width 1600, height 900 and
			// screenCenterX 800, leftOffset = −0.5 + 0.889 ≈ 0.389, text starts near 900 × 0.409 ≈
			// 368 px, and the body wraps at 1600 − 900 × 0.818 ≈ 864 px, which is 0.96 screen
			// heights.
			leftOffset = -0.5f + (AppMain.screenCenterX / AppMain.screenHeight);
		}
	}

}
