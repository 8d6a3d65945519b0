/*
 * Holds the current Screen, starting at StartScreen, and forwards logic and drawing.
 */
package com.ralvalor;

public class ComicReader {
    Screen screen;

    public ComicReader() {
        screen = new StartScreen();
    }

    public void main() {
        screen.main();
    }

    public void render() {
        screen.render();
    }
}
