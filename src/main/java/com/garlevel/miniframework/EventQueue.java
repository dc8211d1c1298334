package com.garlevel.miniframework;

import java.util.Vector;

/**
 * Events posted by code. They are handed out on the next frame a menu root is painted, each to
 * the EventManager of its source's root; an action event (id 0) also starts the source's end
 * animation.
 */
public class EventQueue {

	private static EventQueue instance;

	private final Vector<Event> events = new Vector<Event>();

	private EventQueue() {
	}

	public static EventQueue getInstance() {
		if (instance == null) {
			instance = new EventQueue();
		}
		return instance;
	}

	public void addEvent(Event event) {
		events.addElement(event);
	}

	void processEvents() {
		while (!events.isEmpty()) {
			Event event = events.remove(0);
			Control source = event.getSource();
			if (source == null) {
				continue;
			}
			if (event.getEventId() == 0) {
				source.getEndAnimation().begin();
				Control root = Util.getRoot(source);
				if (root instanceof ScrollableContainer) {
					((ScrollableContainer) root).endAnimationPending = true;
				}
			}
			Util.sendEvent(event);
		}
	}
}
