/*
 * Progress monitor that ignores all reports and never reports cancellation, shared as one lazily
 * created instance; newSubMonitor hands back that same instance.
 */
package de.garvovio.banking.api;

import de.garvovio.util.IProgressMonitorWrapper;

public class ProgressMonitorDummy implements IProgressMonitorWrapper {
	private static ProgressMonitorDummy instance;

	public static ProgressMonitorDummy getInstance() {
		if (instance == null) {
			instance = new ProgressMonitorDummy();
		}
		return instance;
	}

	private ProgressMonitorDummy() {
	}

	@Override
	public void beginTask(String name, int totalWork) {
	}

	@Override
	public void subTask(String name) {
	}

	@Override
	public boolean isCanceled() {
		return false;
	}

	@Override
	public void worked(int work) {
	}
	
	@Override
	public void done() {
	}

	@Override
	public IProgressMonitorWrapper newSubMonitor(int ticks) {
		return instance; // no need to create real monitor instances
	}
}
