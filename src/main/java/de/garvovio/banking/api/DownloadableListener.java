package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Collection;
import java.util.Set;

public interface DownloadableListener {

	/**
	 * Finds the downloadable order types for the given bank.
	 * @param bank the bank
	 * @param currentTimeStamp current time stamp
	 * @param allAvailableOrderTypes list of all downloadable order types, can be null
	 * @return the downloadable order types
	 */
	Set<OrderType> downloadableOrderTypes(BankSettings bank, TimeStamp currentTimeStamp, Collection<OrderType> allAvailableOrderTypes);

	/**
	 * Finds the downloadable BTF services for the given bank.
	 * @param bank the bank
	 * @param currentTimeStamp current time stamp
	 * @param allAvailableBTFServices list of all downloadable BTFs, can be null
	 * @return the downloadable BTF services
	 */
	Set<RestrictedServiceType> downloadableBTFs(BankSettings bank, TimeStamp currentTimeStamp, Collection<RestrictedServiceType> allAvailableBTFServices);

}
