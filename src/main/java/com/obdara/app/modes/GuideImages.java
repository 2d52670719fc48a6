package com.obdara.app.modes;

/**
 * The guide_images element of the config; no member of it is read yet.
 */
public class GuideImages {
}
