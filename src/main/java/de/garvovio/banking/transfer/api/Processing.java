package de.garvovio.banking.transfer.api;

import de.garvovio.banking.database.vo.Fetch;

/**
 * An interface that must be implemented by classes for post processing.
 */
public interface Processing {
	
	/**
	 * Does post processing of an {@link Fetch} order.
	 * @param order the {@link Fetch} order to process
	 */
	public void doPostProcessing(Fetch order) throws Exception;

}
