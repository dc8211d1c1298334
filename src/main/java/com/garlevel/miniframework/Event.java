package com.garlevel.miniframework;

/**
 * Sent to the EventManager of the source's menu root. Ids: 0 an action (queued by code; it also
 * starts the source's end animation), 4 a tap released on the source, 5 the root's start
 * animations are over, 6 its end animations are over.
 */
public class Event {

	private int eventId;
	private Control source;

	/**
	 * The extra data is not kept: no listener reads it.
	 */
	public Event(int eventId, Control source, Object extra) {
		this.eventId = eventId;
		this.source = source;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}
