/*
 * Static drawing helpers around the shared AppMain.spriteBatch: a distance-field font shader, a
 * stencil masking sequence and sprite placement in units of screen height. Masking runs in a fixed
 * order: startRenderingMaskToStencilBuffer, then draw the mask shapes, then
 * startRenderingOnlyOnMaskedArea, then draw the content to clip, then endStencilBufferRendering.
 * Each step ends the batch so pending sprites flush under the old GL state, changes that state and
 * begins the batch again, so the batch must already be begun. The draw helpers turn top-based
 * offsets into the batch's upward y axis.
 */
package com.ralvalor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public abstract class Render {

	/**
	 * Set by initializeShader(); SettingsScreen installs it on the batch around text drawing, and
	 * endStencilBufferRendering resets the batch shader to the default.
	 */
	public static ShaderProgram shaderProgramForFont = null;

	public static final void initializeShader() {
		// The vertex stage passes position, texture coordinate and color through. The fragment
		// stage reads texture alpha as a distance and smoothsteps it over 0.5 ± 1/16, so values
		// below about 0.44 are transparent and above about 0.56 opaque, which keeps glyph edges
		// soft at any scale. Output alpha comes only from the texture; the vertex color gives just
		// the RGB.
		shaderProgramForFont = new ShaderProgram(
				"uniform mat4 u_projTrans;\n"
						+ "attribute vec4 a_position;\n"
						+ "attribute vec2 a_texCoord0;\n"
						+ "attribute vec4 a_color;\n"
						+ "varying vec4 v_color;\n"
						+ "varying vec2 v_texCoord;\n"
						+ "void main()\n"
						+ "{\n"
						+ "gl_Position = u_projTrans * a_position;\n"
						+ "v_texCoord = a_texCoord0;\n"
						+ "v_color = a_color;\n"
						+ "}",
				"#ifdef GL_ES\n"
						+ "precision mediump float;\n"
						+ "#endif\n"
						+ "uniform sampler2D u_texture;\n"
						+ "varying vec4 v_color;\n"
						+ "varying vec2 v_texCoord;\n"
						+ "const float smoothing = 1.0/16.0;\n"
						+ "void main() {\n"
						+ "float distance = texture2D(u_texture, v_texCoord).a;\n"
						+ "float alpha = smoothstep(0.5 - smoothing, 0.5 + smoothing, distance);\n"
						+ "gl_FragColor = vec4(v_color.rgb, alpha);\n"
						+ "}");

		// A failed compile is only logged, and the field still holds the uncompiled program.
		if (shaderProgramForFont.isCompiled() == false)
			Gdx.app.log("Problem loading shader:",
					shaderProgramForFont.getLog());
	}

	public static final void startRenderingMaskToStencilBuffer() {
		startRenderingMaskToStencilBuffer(true);
	}

	public static final void startRenderingMaskToStencilBuffer(
			boolean setupShaderProgram) {
		AppMain.spriteBatch.end();

		// Clears the mask left by a previous pass before the new mask is drawn.
		Gdx.gl20.glClear(GL20.GL_STENCIL_BUFFER_BIT);// <reset stencil buffer

		// Kein Rendering Input!
		Gdx.gl20.glColorMask(false, false, false, false);
		// Stencil Buffer verwenden!
		Gdx.gl20.glEnable(GL20.GL_STENCIL_TEST);

		// Schreibe "1" in Stencil Buffer
		Gdx.gl20.glStencilFunc(GL20.GL_ALWAYS, 1, 1);
		// With color writes off and a test that always passes, every fragment the mask sprites
		// cover sets its stencil value to 1, and nothing shows on screen.
		Gdx.gl20.glStencilOp(GL20.GL_KEEP, GL20.GL_KEEP, GL20.GL_REPLACE);

		// If begin throws IllegalArgumentException with the current custom shader, the shader is
		// cleared and the batch begins again with its default one.
		try {
			AppMain.spriteBatch.begin();
		} catch (IllegalArgumentException ex) {
			AppMain.spriteBatch.setShader(null);
			AppMain.spriteBatch.begin();
		}
	}

	/**
	 * Re-enables color writes, freezes the stencil contents and passes fragments only where the
	 * mask wrote 1.
	 */
	public static final void startRenderingOnlyOnMaskedArea() {
		AppMain.spriteBatch.end();

		// Rendering Input an
		Gdx.gl20.glColorMask(true, true, true, true);
		// Schreibe nichts mehr
		Gdx.gl20.glStencilOp(GL20.GL_KEEP, GL20.GL_KEEP, GL20.GL_KEEP);
		// Schreibe nur auf "1"
		Gdx.gl20.glStencilFunc(GL20.GL_EQUAL, 1, 1);

		AppMain.spriteBatch.begin();
	}

	/**
	 * Also clears any custom shader, such as the font shader, so later sprites draw normally and
	 * unclipped.
	 */
	public static final void endStencilBufferRendering() {
		AppMain.spriteBatch.end();
		AppMain.spriteBatch.setShader(null);
		Gdx.gl20.glDisable(GL20.GL_STENCIL_TEST);
		AppMain.spriteBatch.begin();
	}

	// Offsets and sizes are given in multiples of the screen height.
	public static final void drawRegionAlignmentLeft(
			final TextureRegion textureRegion,
			final float offsetLeftInPhoneHeight,
			final float offsetTopInPhoneHeight, final float sizeWidthInHeight,
			final float sizeHeightInHeight) {
		// With screenHeight 1000, offsetTop 0.085 and height 0.010: y = 1000 − 10 − 85 = 905, so
		// the region spans 905 to 915 and its top edge sits 85 pixels below the screen top. Origin
		// 0,0 and rotation 0 draw it unrotated.
		try {
			AppMain.spriteBatch.draw(textureRegion, offsetLeftInPhoneHeight
					* AppMain.screenHeight, AppMain.screenHeight
					- AppMain.screenHeight * sizeHeightInHeight
					- AppMain.screenHeight * offsetTopInPhoneHeight, 0.0f,
					0.0f, AppMain.screenHeight * sizeWidthInHeight,
					AppMain.screenHeight * sizeHeightInHeight, 1, 1, 0.0f);
		} catch (NullPointerException ex) {
			// A NullPointerException from the draw makes the application exit instead of
			// propagating.
			Gdx.app.exit();
		}
	}

	public static final void drawRegionAlignmentCenter(
			final TextureRegion textureRegion,
			final float offsetLeftInPhoneHeight,
			final float offsetTopInPhoneHeight, final float sizeWidthInHeight,
			final float sizeHeightInHeight) {
		try {
			// With screenCenterX 300, screenHeight 1000 and width 1.0, the left edge is 300 − 500
			// = −200, so a region one screen height wide overhangs a narrower screen on both
			// sides.
			AppMain.spriteBatch
					.draw(textureRegion, AppMain.screenCenterX
							- (AppMain.screenHeight * sizeWidthInHeight * 0.5f)
							+ offsetLeftInPhoneHeight * AppMain.screenHeight,
							AppMain.screenHeight - AppMain.screenHeight
									* sizeHeightInHeight
									- AppMain.screenHeight
									* offsetTopInPhoneHeight, 0.0f, 0.0f,
							AppMain.screenHeight * sizeWidthInHeight,
							AppMain.screenHeight * sizeHeightInHeight, 1, 1,
							0.0f);
		} catch (NullPointerException ex) {
			Gdx.app.exit();
		}
	}

	public static final void drawRegionAlignmentRight(
			final TextureRegion textureRegion,
			final float offsetLeftInPhoneHeight,
			final float offsetTopInPhoneHeight, final float sizeWidthInHeight,
			final float sizeHeightInHeight) {
		try {
			// The region's right edge meets screenWidth, and a negative offsetLeft moves it
			// inward.
			AppMain.spriteBatch.draw(textureRegion, AppMain.screenWidth
					- (AppMain.screenHeight * sizeWidthInHeight)
					+ offsetLeftInPhoneHeight * AppMain.screenHeight,
					AppMain.screenHeight - AppMain.screenHeight
							* sizeHeightInHeight
							- AppMain.screenHeight * offsetTopInPhoneHeight,
					0.0f, 0.0f, AppMain.screenHeight * sizeWidthInHeight,
					AppMain.screenHeight * sizeHeightInHeight, 1, 1, 0.0f);
		} catch (NullPointerException ex) {
			Gdx.app.exit();
		}
	}

	public static final void drawRegionAlignmentLeft(
			final TextureRegion textureRegion,
			final float offsetLeftInPhoneHeight,
			final float offsetTopInPhoneHeight, final float sizeWidthInHeight,
			final float sizeHeightInHeight, final float rotation) {
		try {
			// The origin is half the drawn width and height, so the region rotates about its own
			// center.
			AppMain.spriteBatch.draw(textureRegion, offsetLeftInPhoneHeight
					* AppMain.screenHeight, AppMain.screenHeight
					- AppMain.screenHeight * sizeHeightInHeight
					- AppMain.screenHeight * offsetTopInPhoneHeight,
					(AppMain.screenHeight * sizeWidthInHeight) / 2.0f,
					(AppMain.screenHeight * sizeHeightInHeight) / 2.0f,
					AppMain.screenHeight * sizeWidthInHeight,
					AppMain.screenHeight * sizeHeightInHeight, 1, 1, rotation);
		} catch (NullPointerException ex) {
			Gdx.app.exit();
		}
	}

	public static final void drawRegionAlignmentCenter(
			final TextureRegion textureRegion,
			final float offsetLeftInPhoneHeight,
			final float offsetTopInPhoneHeight, final float sizeWidthInHeight,
			final float sizeHeightInHeight, final float rotation) {
		try {
			AppMain.spriteBatch
					.draw(textureRegion, AppMain.screenCenterX
							- (AppMain.screenHeight * sizeWidthInHeight * 0.5f)
							+ offsetLeftInPhoneHeight * AppMain.screenHeight,
							AppMain.screenHeight - AppMain.screenHeight
									* sizeHeightInHeight
									- AppMain.screenHeight
									* offsetTopInPhoneHeight,
							(AppMain.screenHeight * sizeWidthInHeight) / 2.0f,
							(AppMain.screenHeight * sizeHeightInHeight) / 2.0f,
							AppMain.screenHeight * sizeWidthInHeight,
							AppMain.screenHeight * sizeHeightInHeight, 1, 1,
							rotation);
		} catch (NullPointerException ex) {
			Gdx.app.exit();
		}
	}

	public static final void drawRegionAlignmentCenter(
			final TextureRegion textureRegion,
			final float offsetLeftInPhoneHeight,
			final float offsetTopInPhoneHeight, final float sizeWidthInHeight,
			final float sizeHeightInHeight, final float rotation,
			final float originXInHeight, final float originYInHeight) {
		try {
			// The origin offsets move the pivot away from the center. originY is negated because
			// the y axis points up, so a positive originYInHeight moves the pivot down on screen.
			AppMain.spriteBatch
					.draw(textureRegion, AppMain.screenCenterX
							- (AppMain.screenHeight * sizeWidthInHeight * 0.5f)
							+ offsetLeftInPhoneHeight * AppMain.screenHeight,
							AppMain.screenHeight - AppMain.screenHeight
									* sizeHeightInHeight
									- AppMain.screenHeight
									* offsetTopInPhoneHeight,
							(AppMain.screenHeight * originXInHeight)
									+ (AppMain.screenHeight * sizeWidthInHeight)
									/ 2.0f,
							(AppMain.screenHeight * -originYInHeight)
									+ (AppMain.screenHeight * sizeHeightInHeight)
									/ 2.0f,
							AppMain.screenHeight * sizeWidthInHeight,
							AppMain.screenHeight * sizeHeightInHeight, 1, 1,
							rotation);
		} catch (NullPointerException ex) {
			Gdx.app.exit();
		}
	}

}
