package de.garvovio.util;

/**
 * Progress of a long-running task, independent of any user interface.
 */
public interface IProgressMonitorWrapper {

	void beginTask(String name, int totalWork);

	void subTask(String name);

	boolean isCanceled();

	void worked(int work);

	void done();

	/**
	 * A monitor for a part of the task that counts for ticks units of this one.
	 */
	IProgressMonitorWrapper newSubMonitor(int ticks);
}
