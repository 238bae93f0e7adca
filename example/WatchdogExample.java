/*
 * The library's example: each line of standard input is an input event that feeds a watchdog.
 */
import ej.microui.event.EventGenerator;
import ej.watchdog.EventsFeeder;
import ej.watchdog.WatchdogListener;
import ej.watchdog.internal.SimpleWatchdog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class WatchdogExample {

	public static void main(String[] args) throws Exception {
		// The delay comes from the first argument and goes straight to SimpleWatchdog; with no
		// argument this throws ArrayIndexOutOfBoundsException, and a non-numeric one throws
		// NumberFormatException.
		long delay = Long.parseLong(args[0]);
		EventGenerator generator = new EventGenerator();
		SimpleWatchdog watchdog = new SimpleWatchdog(delay);
		watchdog.setWatchdogListener(new WatchdogListener() {
			@Override
			public void onTrigger() {
				System.out.println("triggered: no input for a while");
			}

			@Override
			public void onFeed() {
				System.out.println("fed by an input event");
			}
		});
		// Armed before any input arrives, since SimpleWatchdogTest expects feeds made while
		// unarmed to reach no listener.
		watchdog.arm();
		EventsFeeder feeder = new EventsFeeder(watchdog);
		feeder.start();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		// Loops until end of input; each line's text is ignored and only its arrival sends an
		// event.
		while (input.readLine() != null) {
			generator.sendEvent(0);
		}
		// Triggers within two delays of the last feed.
		Thread.sleep(3 * delay);
		feeder.stop();
		watchdog.stop();
	}
}
