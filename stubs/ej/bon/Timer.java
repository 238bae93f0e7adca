/*
 * Stand-in for the device platform's timer: a java.util.Timer whose daemon thread keeps no program alive.
 */
package ej.bon;

public class Timer extends java.util.Timer {

	public Timer() {
		super(true);
	}
}
