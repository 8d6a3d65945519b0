/*
 * Stands in for the libGDX backend so the real AppMain renders one frame per call without a
 * window. Static fields hold the screen size, two pointers, the platform type, the exit flag, the
 * recorded actions and draws, and one preferences object per name, and the Gdx proxies read these
 * on every call. start must run first in each test: it installs the proxies, clears the saved
 * state, creates AppMain and swaps in a recording batch. The touch, tap, swipe, resize and back
 * helpers then change that state and render frames, and stop, run after each test, disposes the
 * app and resets the platform type.
 */
package com.ralvalor;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.GdxNativesLoader;
import org.junit.After;
import org.junit.Assume;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the host's part for the real AppMain, frame by frame: files and preferences from the
 * headless backend, a GL that does nothing but report compiled shaders, a screen size, and two
 * scripted pointers that Input.update polls. The Action records its calls, and the batch records
 * every region it is asked to draw.
 */
public abstract class Host {
    static int width, height;
    /**
     * Pressed state and coordinates of pointers 0 and 1, indexed by pointer. The Input proxy
     * answers isTouched, getX and getY from these arrays.
     */
    static final boolean[] down = new boolean[2];
    static final int[] x = new int[2], y = new int[2];
    /**
     * The platform the Application proxy reports. Tests may set it before start, and stop puts it
     * back to Desktop.
     */
    static Application.ApplicationType type = Application.ApplicationType.Desktop;
    /**
     * Set to true by the Application proxy's exit. Tests read it and reset it.
     */
    static boolean exited;
    static final List<String> actions = new ArrayList<String>();
    /** This frame's draws: region, tint, shader. */
    static final List<Object[]> draws = new ArrayList<Object[]>();
    /**
     * Holds one HeadlessPreferences per name and is never emptied, so values stored under a name
     * outlive a stop and start. start only clears AppPreferences.
     */
    static final Map<String, Preferences> preferences = new HashMap<String, Preferences>();
    static AppMain app;

    static Preferences prefs() {
        return Gdx.app.getPreferences("AppPreferences");
    }

    /**
     * Builds a dynamic proxy for one interface. hashCode and equals use identity, so the proxy
     * behaves in maps and comparisons, and every other call goes to handler.
     */
    static <T> T mock(Class<T> type, final InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(Host.class.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                if (m.getName().equals("hashCode")) return System.identityHashCode(p);
                if (m.getName().equals("equals")) return p == a[0];
                return handler.invoke(p, m, a);
            }
        }));
    }

    /**
     * Default return for proxied methods: false or 0 for boolean, int, long and float, a String
     * for String, and null for every other type, including void and objects.
     */
    static Object zero(Class<?> c) {
        if (c == boolean.class) return false;
        if (c == int.class) return 0;
        if (c == long.class) return 0L;
        if (c == float.class) return 0f;
        if (c == String.class) return "";
        return null;
    }

    /** Starts AppMain on a screen of the given size, with the saved pages cleared. */
    static void start(int w, int h) {
        try {
            // AppMain and the real batch need the libGDX natives. Where they cannot load, the test
            // is skipped rather than failed.
            GdxNativesLoader.load();
        } catch (Throwable t) {
            Assume.assumeNoException("libGDX natives do not load here", t);
        }
        width = w;
        height = h;
        Gdx.files = new HeadlessFiles();
        // The Application proxy reports the platform type, records exit, prints the arguments of
        // log and error, and hands out preferences backed by files under target/prefs.
        Gdx.app = mock(Application.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                String n = m.getName();
                if (n.equals("getType")) return type;
                if (n.equals("exit")) exited = true;
                if (n.equals("log") || n.equals("error")) System.out.println(Arrays.toString(a));
                if (n.equals("getPreferences")) {
                    if (!preferences.containsKey(a[0])) preferences.put((String) a[0], new HeadlessPreferences(
                            new HeadlessFileHandle(new File("target/prefs", (String) a[0]), Files.FileType.Local)));
                    return preferences.get(a[0]);
                }
                return zero(m.getReturnType());
            }
        });
        // The GL proxy draws nothing, but every create or gen call returns handle 1. Shader and
        // program status queries write 1 into the result buffer, so ShaderProgram sees a
        // successful compile and link.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                String n = m.getName();
                if (n.startsWith("glCreate") || n.startsWith("glGen")) return 1;
                if (n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) ((IntBuffer) a[2]).put(0, 1);
                return zero(m.getReturnType());
            }
        });
        Gdx.graphics = mock(Graphics.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                if (m.getName().equals("getWidth")) return width;
                if (m.getName().equals("getHeight")) return height;
                return zero(m.getReturnType());
            }
        });
        Gdx.input = mock(com.badlogic.gdx.Input.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                // The pointer index comes from a single Integer argument. Calls without one, such
                // as isTouched(), read pointer 0.
                int i = a != null && a.length == 1 && a[0] instanceof Integer ? (Integer) a[0] : 0;
                if (m.getName().equals("isTouched")) return down[i];
                if (m.getName().equals("getX")) return x[i];
                if (m.getName().equals("getY")) return y[i];
                return zero(m.getReturnType());
            }
        });
        // Clearing and flushing AppPreferences gives each start no saved page, unless the test
        // writes one after this.
        prefs().clear();
        prefs().flush();
        exited = false;
        actions.clear();
        Arrays.fill(down, false);
        // Resets Input's static touch flags along with the scripted pointers, so a new start sees
        // no pointer held from an earlier test.
        Arrays.fill(Input.isTouched, false);
        // Re-arms the static back-key flag, which an earlier test may have left spent.
        AppMain.isBackKeyAvailable = true;
        app = new AppMain(new Action() {
            public void openUrl(String url) {
                actions.add("open " + url);
            }

            public void sendEvent(String category, String action, String label, int value) {
                actions.add("event " + category + " " + action + " " + label + " " + value);
            }
        });
        app.create();
        // The batch made by create is disposed and replaced by one that records each region draw,
        // with a copy of its tint and the last shader set. Only this draw overload is recorded, so
        // draws made through other overloads do not appear in draws.
        AppMain.spriteBatch.dispose();
        AppMain.spriteBatch = new SpriteBatch() {
            ShaderProgram shader;

            @Override
            public void setShader(ShaderProgram shader) {
                this.shader = shader;
                super.setShader(shader);
            }

            @Override
            public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
                             float height, float scaleX, float scaleY, float rotation) {
                // The tint is copied because getColor returns the batch's own colour object, which
                // later setColor calls change.
                draws.add(new Object[]{region, getColor().cpy(), shader});
                super.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
            }
        };
        // One frame runs so the first screen has drawn before the test acts.
        frame();
    }

    @After
    public void stop() {
        // app stays null when start was skipped because the natives did not load.
        if (app != null) app.dispose();
        app = null;
        type = Application.ApplicationType.Desktop;
    }

    static Screen screen() {
        return AppMain.comicReader.screen;
    }

    static void frame() {
        // Draws are cleared before each render, so drawn() only sees the latest frame.
        draws.clear();
        app.render();
    }

    static void frames(int n) {
        for (int i = 0; i < n; i++) frame();
    }

    /** Puts pointer i down at (px, py), or moves it there, for one frame. */
    static void touch(int i, int px, int py) {
        // A pointer stays down until release. Repeated touch calls move it, and each call runs one
        // frame.
        down[i] = true;
        x[i] = px;
        y[i] = py;
        frame();
    }

    static void release(int i) {
        down[i] = false;
        frame();
    }

    /**
     * A tap takes two frames: one with pointer 0 down, and one with it up.
     */
    static void tap(int px, int py) {
        touch(0, px, py);
        release(0);
    }

    /** Drags pointer 0 in eight steps, releases it, then lets the screen settle for n frames. */
    static void swipe(int x1, int y1, int x2, int y2, int n) {
        // Nine positions from start to end inclusive, one frame each. Integer division truncates,
        // so 450 to 100 gives 450, 407, 363 and so on.
        for (int i = 0; i <= 8; i++) touch(0, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
        release(0);
        frames(n);
    }

    /**
     * The size is set before resize, so the Graphics proxy already reports the new size when
     * AppMain asks.
     */
    static void resize(int w, int h) {
        width = w;
        height = h;
        app.resize(w, h);
        frame();
    }

    static void back() {
        // A full press and release, which leaves the back key re-armed for the next call.
        app.keyDown(Keys.BACK);
        app.keyUp(Keys.BACK);
    }

    /** Whether this frame drew the region with the tint's colour (the batch packs alpha lossily). */
    static boolean drawn(TextureDepot.RegionId id, Color tint) {
        // Regions match by identity against the depot's array. A tint matches when its hex string
        // starts with the first six characters (red, green, blue) of the drawn colour's, so the
        // lossy alpha is ignored: tint 8266c2ff matches a drawn 8266c2fe.
        for (Object[] d : draws)
            if (d[0] == TextureDepot.TEXTUREREGION[id.ordinal()]
                    && (tint == null || tint.toString().startsWith(d[1].toString().substring(0, 6)))) return true;
        return false;
    }
}
