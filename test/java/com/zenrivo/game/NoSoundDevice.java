package com.zenrivo.game;

/**
 * Marks the tests of a phone with no sound device. The build runs them on their own, with ALSA
 * given an empty configuration, so Java Sound finds no line to play on.
 */
public interface NoSoundDevice {
}
