package com.priravex.util;

/**
 * Something that provides for the wallpaper; nothing provides one yet.
 */
public interface Provider {
}
