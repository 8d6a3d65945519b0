/*
 * Drives the libGDX lifecycle: it keeps the host's Action, builds the sprite batch, measures the
 * screen and sets a pixel-space projection, loads textures, sounds and the shader, then creates
 * the ComicReader. Each frame it polls touches through Input.update, services pending sounds, runs
 * the current screen's logic, clears with that screen's colour and draws it inside one batch
 * begin/end. Screen size and centre live in public static fields that Input's hit tests read, so
 * they are set in create and refreshed on every resize. The back key is debounced: one press
 * reaches the screen per key-down, re-armed on key-up, pause or resume.
 */
package com.ralvalor;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class AppMain extends ApplicationAdapter implements ApplicationListener, InputProcessor {
    /**
     * Shared by all drawing code; null after dispose, which render treats as a signal to exit.
     */
    public static SpriteBatch spriteBatch;
    public static Action action;
    public static ComicReader comicReader;

    public static float screenWidth;
    public static float screenHeight;
    public static float screenCenterX;
    public static float screenCenterY;

    public static boolean isIOS = false;
    public static boolean isBackKeyAvailable = true;

    public AppMain(Action action) {
        AppMain.action = action;
    }

    @Override
    public void create() {
        // A batch constructor failure requests exit instead of propagating the exception.
        try {
            spriteBatch = new SpriteBatch();
        } catch (IllegalArgumentException e) {
            Gdx.app.exit();
        }

        // event
        Gdx.input.setInputProcessor(this);
        // Catching the back key stops the platform from acting on it, so keyDown receives it
        // instead.
        Gdx.input.setCatchBackKey(true);

        //adjust screen
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        // Half the size, e.g. a 1280x720 window gives a centre of 640, 360.
        screenCenterX = screenWidth / 2;
        screenCenterY = screenHeight / 2;
        // One projection unit equals one pixel, with the origin at the bottom-left corner.
        spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, screenWidth, screenHeight);

        isIOS = Gdx.app.getType() == Application.ApplicationType.iOS;

        // Assets and the shader are set up before ComicReader, so its first screen is constructed
        // after they exist.
        TextureDepot.create();
        SoundDepot.create();
        Render.initializeShader();
        comicReader = new ComicReader();
    }

    @Override
    public void dispose() {
        // Nulling the batch after disposing makes any later render call exit rather than draw with
        // a disposed batch.
        if (spriteBatch != null) spriteBatch.dispose();
        spriteBatch = null;
        TextureDepot.dispose();
        SoundDepot.dispose();
    }

    @Override
    public void render() {
        if (spriteBatch == null) {
            Gdx.app.exit();
            return;
        }
        // Touch state is polled before the screen logic, so main sees this frame's input; pending
        // sounds are handled in the same pre-logic step.
        Input.update();
        SoundDepot.handleOutstanding();

        comicReader.main();

        // The clear colour is read after main, so a colour or screen change made during this
        // frame's logic applies at once.
        Gdx.gl.glClearColor(comicReader.screen.clearColorR, comicReader.screen.clearColorG, comicReader.screen.clearColorB, 1);
        // Only colour and stencil buffers are cleared; depth is left alone.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_STENCIL_BUFFER_BIT);

        spriteBatch.begin();
        comicReader.render();
        spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) {
        // adjust screen
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        screenCenterX = screenWidth / 2;
        screenCenterY = screenHeight / 2;

        try {
            // If the projection cannot be reset the app exits instead of drawing with a stale one.
            spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, screenWidth, screenHeight);
        } catch (Exception e) {
            Gdx.app.exit();
        }

        // The screen is notified after the static sizes are updated, so it reads the new values.
        comicReader.screen.resize();
    }

    @Override
    public void pause() {
        // Re-arms the back key, so a key-up missed while the app was in the background cannot
        // leave it blocked.
        isBackKeyAvailable = true;
    }

    @Override
    public void resume() {
        isBackKeyAvailable = true;
    }

    @Override
    public boolean keyDown(int keycode) {

        // Only the first BACK key-down reaches the screen until a key-up, pause or resume re-arms
        // it.
        if (keycode == Keys.BACK
                && isBackKeyAvailable) {

            isBackKeyAvailable = false;

            comicReader.screen.backKeyPressed();
        }

        // Returning false leaves the event unconsumed.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        if (keycode == Keys.BACK) {
            isBackKeyAvailable = true;
        }
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Touches are polled through Input each frame instead of through these callbacks, which all
     * return false.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

}
