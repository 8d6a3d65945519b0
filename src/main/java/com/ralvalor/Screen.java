/*
 * Base for screens: update, draw, resize and back-key callbacks plus a clear color.
 */
package com.ralvalor;

public abstract class Screen {

	public abstract void resize();

	public float clearColorR;

	public float clearColorG;

	public float clearColorB;

	public abstract void render();

	public abstract void main();

	public abstract void backKeyPressed();

}
