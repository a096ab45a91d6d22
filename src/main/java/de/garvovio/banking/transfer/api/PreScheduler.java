package de.garvovio.banking.transfer.api;

import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.bcs.core.YYMMDD;

import java.util.Set;

/**
 * An interface which defines methods for pre-scheduler jobs. This a job, which is executed before a normal {@link Scheduler} job.
 */
public interface PreScheduler {

	/**
	 * Return the order and/or file types the scheduler should get.
	 * @param scheduler the current {@link Scheduler} entity.
	 * @return the order and/or file types, or <code>null</code> if all orders and files must be downloaded.
	 */
	abstract public Set<String> getOrderOrFileTypes(Scheduler scheduler);

	/**
	 * Return the date fetches should start.
	 * @param scheduler the current {@link Scheduler} entity.
	 * @return the start date (included) as {@link YYMMDD} object or <code>null</code>, if there isn't a start date. 
	 */
	public YYMMDD getFromDate(Scheduler scheduler);
	
	/**
	 * Return the date fetches should end.
	 * @param scheduler the current {@link Scheduler} entity.
	 * @return the end date (included) as {@link YYMMDD} object or <code>null</code>, if there isn't an end date. 
	 */
	public YYMMDD getToDate(Scheduler scheduler);
	
	/**
	 * Stores the date of the last downloaded file/order.
	 * @param scheduler the current {@link Scheduler} entity.
	 * @param orderDate the date of the last downloaded file/order.
	 */
	public void setLastFetchDate(Scheduler scheduler, YYMMDD orderDate);

}
