package de.garvovio.banking.transfer.api;

import de.garvovio.banking.core.EbicsWorker;
import de.garvovio.banking.database.vo.Scheduler;

/**
 * An interface which must be implemented by a runnable fetch Scheduler.
 */
public interface RunnableFetchScheduler {
	
	/**
	 * Do the runnable job specified by the Scheduler.
	 * @param ebicsWorker the worker for the current Scheduler job
	 * @param scheduler the current running job
	 */
	public void run(EbicsWorker ebicsWorker, Scheduler scheduler);

}
