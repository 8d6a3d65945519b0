package com.ralvalor.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.ralvalor.Action;
import com.ralvalor.AppMain;

/**
 * Desktop start. The Action handed to AppMain opens links in the system browser; its sendEvent is
 * a stand-in for the analytics service, which is not rebuilt here: it only writes each event to
 * the application log.
 */
public class DesktopLauncher {

    public static class DesktopAction implements Action {
        @Override
        public void openUrl(String url) {
            Gdx.net.openURI(url);
        }

        @Override
        public void sendEvent(String category, String action, String label, int value) {
            Gdx.app.log("Event", category + ", " + action + ", " + label + ", " + value);
        }
    }

    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Anna Blue";
        config.width = 540;
        config.height = 960;
        // AppMain.render clears the stencil buffer every frame and Render's mask helpers use it.
        config.stencil = 8;
        new LwjglApplication(new AppMain(new DesktopAction()), config);
    }
}
