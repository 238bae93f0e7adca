/*
 * Stand-in for the device platform's event handler.
 */
package ej.microui.util;

public interface EventHandler {

	/**
	 * Returns <code>true</code> if the event is consumed.
	 */
	boolean handleEvent(int event);
}
