/*
 * Host-supplied hooks for opening a URL and sending a categorized event with a value.
 */
package com.ralvalor;

public interface Action {
    void openUrl(String url);
    void sendEvent(String category, String action, String label, int value);
}
