/*
 * Records calls in package-visible counters that the tests assert on directly.
 */
package ej.watchdog;

import ej.microui.util.EventHandler;

/**
 * Counts the watchdog's calls and the events it handles.
 */
class Counter implements WatchdogListener, EventHandler {

	int triggers;
	int feeds;
	int events;

	@Override
	public void onTrigger() {
		this.triggers++;
	}

	@Override
	public void onFeed() {
		this.feeds++;
	}

	@Override
	public boolean handleEvent(int event) {
		this.events++;
		// False reports each event as not consumed, so a chain of handlers keeps passing it on.
		return false;
	}
}
