/*
 * Polls libGDX for two pointers once per frame and stores per-pointer state in static arrays
 * indexed 0 and 1: current position, where the touch began, where it was released, per-frame
 * movement and how many frames it has been held. AppMain calls update at the start of each render,
 * so every screen reads one consistent snapshot during that frame. The hit tests compare one of
 * those positions against a rectangle whose x, y, width and height are fractions of screen height,
 * anchored horizontally to the screen centre, right edge or left edge and measured vertically from
 * the top, keeping layouts proportional across aspect ratios. They read AppMain's static screen
 * size, so AppMain.create must have run first.
 */
package com.ralvalor;

import com.badlogic.gdx.Gdx;

public abstract class Input {
    /**
     * Whether each pointer was down at the last update; comparing it with the new poll detects
     * press and release edges.
     */
    public static boolean[] isTouched = new boolean[2];
    public static int[] touchX = new int[2];
    public static int[] touchY = new int[2];

    /**
     * Where the current or most recent touch began; kept after release until the next press.
     */
    public static int[] touchedX = new int[2];
    public static int[] touchedY = new int[2];

    /**
     * Position from the last frame the pointer was down, since nothing is polled once it lifts.
     */
    public static int[] releasedX = new int[2];
    public static int[] releasedY = new int[2];

    /**
     * Movement since the previous frame while held; after release it decays by one per frame, e.g.
     * 5 reaches 0 after five idle frames.
     */
    public static int[] diffX = new int[2];
    public static int[] diffY = new int[2];

    /**
     * Previous frame's position, used only to compute diffX and diffY.
     */
    private static int[] tempX = new int[2];
    private static int[] tempY = new int[2];

    /**
     * True for exactly one update after a pointer lifts.
     */
    public static boolean[] justReleased = new boolean[2];
    /**
     * Frames held: the first frame increments and then resets to 0, so the second frame reads 1;
     * the value stays after release.
     */
    public static int[] touchDuration = new int[2];

    public static final void update() {

        for (int i = 0; i <= 1; i++) {
            if (Gdx.input.isTouched(i)) {
                touchDuration[i]++;
                justReleased[i] = false;

                touchX[i] = Gdx.input.getX(i);
                touchY[i] = Gdx.input.getY(i);

                // Initialize the touch start coordinates
                if (!isTouched[i]) {
                    touchDuration[i] = 0;

                    touchedX[i] = touchX[i];
                    touchedY[i] = touchY[i];
                    tempX[i] = touchX[i];
                    tempY[i] = touchY[i];
                }

                // Recalculate diff X and Y values
                diffX[i] = touchX[i] - tempX[i];
                diffY[i] = touchY[i] - tempY[i];
                tempX[i] = touchX[i];
                tempY[i] = touchY[i];
                isTouched[i] = true;
            } else if (isTouched[i]) {
                // A release is reported at the last held position, because touchX and touchY are
                // not updated on this frame.
                justReleased[i] = true;
                isTouched[i] = false;
                releasedX[i] = touchX[i];
                releasedY[i] = touchY[i];

            } else {
                // Idle frames clear the release flag; decay starts on the frame after release
                // because that frame takes the branch above.
                justReleased[i] = false;

                // let the diffX/Y values decay towards zero
                if (diffX[i] > 0) {
                    diffX[i]--;
                } else if (diffX[i] < 0) {
                    diffX[i]++;
                }
                if (diffY[i] > 0) {
                    diffY[i]--;
                } else if (diffY[i] < 0) {
                    diffY[i]++;
                }
            }
        }
    }

    /**
     * Tests the start point of pointer 0 while it is still down against a centre-anchored
     * rectangle with strict bounds, so edges do not count. E.g. on 1920x1080 with x=0, width=0.2,
     * y=0.5, height=0.1 the hit area is 852..1068 across and 540..648 down from the top.
     */
    public final static boolean isRectangleAlignmentCenterTouched(float x, float y, float width, float height) {

        if (isTouched[0]
                && touchedX[0] > (AppMain.screenCenterX + AppMain.screenHeight * x - AppMain.screenHeight * width / 2)
                && touchedX[0] < (AppMain.screenCenterX + AppMain.screenHeight * x + AppMain.screenHeight * width / 2)
                && touchedY[0] > (AppMain.screenHeight * y)
                && touchedY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    /**
     * Same test as the centre-anchored start check, but for pointer 1.
     */
    public final static boolean isRectangleAlignmentCenterTouchedIndex2(float x, float y, float width, float height) {

        if (isTouched[1]
                && touchedX[1] > (AppMain.screenCenterX + AppMain.screenHeight * x - AppMain.screenHeight * width / 2)
                && touchedX[1] < (AppMain.screenCenterX + AppMain.screenHeight * x + AppMain.screenHeight * width / 2)
                && touchedY[1] > (AppMain.screenHeight * y)
                && touchedY[1] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    /**
     * Uses the current position instead of the start point, so dragging out of the rectangle ends
     * the hit.
     */
    public final static boolean isRectangleAlignmentCenterTouch(float x, float y, float width,
                                                                float height) {

        if (isTouched[0]
                && touchX[0] > (AppMain.screenCenterX + AppMain.screenHeight * x - AppMain.screenHeight * width / 2)
                && touchX[0] < (AppMain.screenCenterX + AppMain.screenHeight * x + AppMain.screenHeight * width / 2)
                && touchY[0] > (AppMain.screenHeight * y)
                && touchY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    public final static boolean isRectangleAlignmentCenterReleased(float x, float y, float width,
                                                                   float height) {

        // True only on the frame the pointer lifted, and only when the release position lies
        // inside the rectangle.
        if (justReleased[0]
                && releasedX[0] > (AppMain.screenCenterX + AppMain.screenHeight * x - AppMain.screenHeight * width / 2)
                && releasedX[0] < (AppMain.screenCenterX + AppMain.screenHeight * x + AppMain.screenHeight * width / 2)
                && releasedY[0] > (AppMain.screenHeight * y)
                && releasedY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    /**
     * The right edge sits at screenWidth plus screenHeight times x, so negative x moves it inward.
     * E.g. on 1920x1080 with x=-0.05 and width=0.2 the hit area spans 1650..1866.
     */
    public final static boolean isRectangleAlignmentRightReleased(float x, float y, float width, float height) {

        if (justReleased[0]
                && releasedX[0] > (AppMain.screenWidth + AppMain.screenHeight * x - AppMain.screenHeight * width)
                && releasedX[0] < (AppMain.screenWidth + AppMain.screenHeight * x)
                && releasedY[0] > (AppMain.screenHeight * y)
                && releasedY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    /**
     * Right-anchored variant that follows the current position while held.
     */
    public final static boolean isRectangleAlignmentRightTouch(float x, float y, float width, float height) {

        if (isTouched[0]
                && touchX[0] > (AppMain.screenWidth + AppMain.screenHeight * x - AppMain.screenHeight * width)
                && touchX[0] < (AppMain.screenWidth + AppMain.screenHeight * x)
                && touchY[0] > (AppMain.screenHeight * y)
                && touchY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    /**
     * Right-anchored variant that tests where the held touch began.
     */
    public final static boolean isRectangleAlignmentRightTouched(float x, float y, float width, float height) {

        if (isTouched[0]
                && touchedX[0] > (AppMain.screenWidth + AppMain.screenHeight * x - AppMain.screenHeight * width)
                && touchedX[0] < (AppMain.screenWidth + AppMain.screenHeight * x)
                && touchedY[0] > (AppMain.screenHeight * y)
                && touchedY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    public final static boolean isRectangleAlignmentRightTouched2(float x, float y, float width, float height) {

        // Has no isTouched check, so the last touch start keeps matching after release, and before
        // any touch it tests (0,0).
        if (touchedX[0] > (AppMain.screenWidth + AppMain.screenHeight * x - AppMain.screenHeight * width)
                && touchedX[0] < (AppMain.screenWidth + AppMain.screenHeight * x)
                && touchedY[0] > (AppMain.screenHeight * y)
                && touchedY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    public final static boolean isRectangleAlignmentCenterTouched2(float x, float y, float width, float height) {

        // Centre-anchored start check with no isTouched check, so it also matches after release.
        if (touchedX[0] > (AppMain.screenCenterX + AppMain.screenHeight * x - AppMain.screenHeight * width / 2)
                && touchedX[0] < (AppMain.screenCenterX + AppMain.screenHeight * x + AppMain.screenHeight * width / 2)
                && touchedY[0] > (AppMain.screenHeight * y)
                && touchedY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    public final static boolean isRectangleAlignmentLeftReleased(float x, float y, float width, float height) {

        // The left edge sits at screenHeight times x from the left side of the screen, and the
        // rectangle extends right by width.
        if (justReleased[0]
                && releasedX[0] > (AppMain.screenHeight * x)
                && releasedX[0] < ((AppMain.screenHeight * x) + (AppMain.screenHeight * width))
                && releasedY[0] > (AppMain.screenHeight * y)
                && releasedY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }

    public final static boolean isRectangleAlignmentLeftTouched2(float x, float y, float width, float height) {

        // Left-anchored start check with no isTouched check, so it matches both during and after a
        // touch.
        if (touchedX[0] > (AppMain.screenHeight * x)
                && touchedX[0] < ((AppMain.screenHeight * x) + (AppMain.screenHeight * width))
                && touchedY[0] > (AppMain.screenHeight * y)
                && touchedY[0] < (AppMain.screenHeight * (y + height))) {
            return true;
        }

        return false;
    }
}
