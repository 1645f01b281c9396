package com.elnodor.image.nten.util;

/**
 * Posted on EventBus after a note is saved or deleted, so the note list reloads.
 */
public class RefreshEvent {
}
