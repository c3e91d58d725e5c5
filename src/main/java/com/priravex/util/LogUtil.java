/*
 * Holds a tag prefix and two logging entry points whose bodies are empty, so calling them produces
 * no output.
 */
package com.priravex.util;

/**
 * Log prettifier
 */
public class LogUtil {

    private final static String[] emptyTags = {};
    public static String tagPrefix = "priravex-";
    
    public static final void logEventValue(String eventName, String eventValue) {        
    }
    
    public static final void logEvent(String tag, String message) {
    }
}
