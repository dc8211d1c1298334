package com.garlevel.miniframework;

/**
 * Marker interface.
 */
public interface CustomSelector {
}
