/*
 * Groups fee items under one period string; the add and remove methods change the list passed to
 * the constructor, so that list must be mutable.
 */
package de.garvovio.format.sepa.at;

import java.util.List;

public class AustrianFeeMessage {
	private String dateInfo;
	private List<AustrianFeeItem> feeItems;
	
	public AustrianFeeMessage(String dateInfo, List<AustrianFeeItem> feeItems) {
		this.dateInfo = dateInfo;
		this.feeItems = feeItems;
	}

	public String getDateInfo() {
		return dateInfo;
	}

	public List<AustrianFeeItem> getFeeItems() {
		return feeItems;
	}
	
	public void addFeeItems(List<AustrianFeeItem> items) {
		feeItems.addAll(items);
	}
	
	public void removeFeeItems(List<AustrianFeeItem> items) {
		feeItems.removeAll(items);
	}
}
