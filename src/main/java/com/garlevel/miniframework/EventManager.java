/*
 * Callback interface whose single method receives an Event.
 */
package com.garlevel.miniframework;

public interface EventManager {
	void event(Event event);
}
