package com.priravex.module;

/**
 * Handed to the unlock prompt by the screen that opened it. The unlock itself belongs to the
 * offer wall, which is not here.
 */
public interface UnlockListener {
}
