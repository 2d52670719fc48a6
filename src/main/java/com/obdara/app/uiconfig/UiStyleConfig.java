package com.obdara.app.uiconfig;

/**
 * The app's theme; no member of it is read yet.
 */
public class UiStyleConfig {
}
