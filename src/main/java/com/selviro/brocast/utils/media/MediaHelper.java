package com.selviro.brocast.utils.media;

/**
 * Media helper of the article screen (held as a field there; no member is called yet).
 */
public class MediaHelper {
}
