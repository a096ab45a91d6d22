package de.garvovio.format.dta;

import java.util.ArrayList;
import java.util.List;

public class DTAUSPayment {

	private DTAUSLogicalFile logicalFile;
	private List<DTAUSItem> items = new ArrayList<DTAUSItem>();

	
	/**
	 * Constructor to build up a Payment
	 * @param logicalFile The logical header
	 */
	public DTAUSPayment(DTAUSLogicalFile logicalFile) {
		this.logicalFile = logicalFile;
		// This repeats the field initializer, so every payment starts with an empty list.
		this.items = new ArrayList<DTAUSItem>();
	}

	/**
	 * Get the logicalfile
	 * @return the logicalFile
	 */
	public DTAUSLogicalFile getLogicalFile() {
		return logicalFile;
	}
	
	/**
	 * Add an item to the payment
	 * @param item the item to add
	 */
	public void addItem(DTAUSItem item) {
		this.items.add(item);
	}
	
	/**
	 * This returns the live list; nothing here checks that the items match logicalFile.
	 */
	public List<DTAUSItem> getItems() {
		return this.items;
	}
	
}
