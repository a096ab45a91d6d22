package de.garvovio.format.camt029;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents the content of a camt.029 document.
 * Contains information about the reason or status of the processed document, the involved parties and all transactions
 * addressed by the document.
 */
public class Camt029Notification {

	/**
	 * The constructor sets the header fields once; logical files and transactions are appended
	 * later through the returned lists.
	 */
	private final String assignmentId;
	private final String assigner;
	private final String assignee;
	private final Date creationDate;
	/**
	 * Null when the status in the document is not a confirmation.
	 */
	private final String status;
	/**
	 * The getters return the live mutable lists, which the extractor fills after construction.
	 */
	private final List<Camt029LogicalFile> logicalFiles;
	private final List<Camt029Transaction> transactions;

	public Camt029Notification(String assignmentId, String assigner, String assignee, Date creationDate, String status) {
		this.assignmentId = assignmentId;
		this.assigner = assigner;
		this.assignee = assignee;
		this.creationDate = creationDate;
		this.status = status;
		this.logicalFiles = new ArrayList<>();
		this.transactions = new ArrayList<>();
	}

	public String getAssignmentId() {
		return assignmentId;
	}

	public String getAssigner() {
		return assigner;
	}

	public String getAssignee() {
		return assignee;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public String getStatus() {
		return status;
	}

	public List<Camt029LogicalFile> getLogicalFiles() {
		return logicalFiles;
	}

	public List<Camt029Transaction> getTransactions() {
		return transactions;
	}
	
}
