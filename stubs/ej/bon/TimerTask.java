/*
 * Stand-in for the device platform's timer task: a java.util.TimerTask.
 */
package ej.bon;

public abstract class TimerTask extends java.util.TimerTask {
}
