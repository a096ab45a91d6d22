/*
 * Holds one rejected payment group of a status report: the group-level count, amount, status code
 * and reasons given at construction, plus the payments added one by one through addPayment. Each
 * added payment is filed twice, once into a list keyed by its own status code (or a separate list
 * when it has none) and once into a per-code StatusTransactionInfo that accumulates the payment
 * data. The per-code currency and amount getters read those accumulated infos. Status transaction
 * infos supplied from outside and per-code legal info text are kept in their own separate
 * collections.
 */
package de.garvovio.format.sepa;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RejectedSEPALogicalFile {

	private final String originalPmtInfId;
	private final int countTransactions;
	private final BigDecimal totalAmount;
	private final String statusCode;
	private String uniqueTransactionStatusCode;
	private final List<StatusReason> statusReasons;
	private final List<StatusTransactionInfo> statusTransactionInfos = new ArrayList<>();
	
	private final List<RejectedSEPAPayment> rejectedPaymentsWithoutIndividualStatusCode = new ArrayList<>();
	/**
	 * Insertion-ordered, so getRejectedPayments returns the groups in the order their codes were
	 * first seen.
	 */
	private Map<String,List<RejectedSEPAPayment>> statusCodePaymentsMap = new LinkedHashMap<>();
	
	/**
	 * Built by addPayment from the payments themselves, unlike statusTransactionInfos, which
	 * callers fill through addStatusTransactionInfo.
	 */
	private final Map<String, StatusTransactionInfo> calculatedStatusTransactionInfoMap = new LinkedHashMap<>();
	private final Map<String, String> vopLegalInfoMap = new LinkedHashMap<>();
	
	RejectedSEPALogicalFile(String originalPmtInfId, 
							int countTransactions, 
							BigDecimal amount, 
							String statusCode,
							List<StatusReason> statusReasons) {
		this.originalPmtInfId = originalPmtInfId;
		this.countTransactions = countTransactions;
		this.totalAmount = amount;
		this.statusCode = statusCode;
		this.statusReasons = statusReasons;
	}

	void addPayment(RejectedSEPAPayment payment) {
		{
			String statusCodePayment = payment.getStatusCode();
			if(statusCodePayment != null) {
				List<RejectedSEPAPayment> payments = statusCodePaymentsMap.get(statusCodePayment);
				if(payments == null) {
					payments = new ArrayList<>();
					statusCodePaymentsMap.put(statusCodePayment, payments);
				}
				payments.add(payment);
			} else {
				rejectedPaymentsWithoutIndividualStatusCode.add(payment);
			}
		}
		{
			// A null status code is used as a key here too; LinkedHashMap accepts it, so payments
			// without their own code share one entry, readable through getCurrency(null) and
			// getTotalAmount(null).
			String statusCodePayment = payment.getStatusCode();

			StatusTransactionInfo statementTransactionInfo = calculatedStatusTransactionInfoMap.get(statusCodePayment);
			if(statementTransactionInfo == null) {
				statementTransactionInfo = new StatusTransactionInfo(statusCodePayment);
				calculatedStatusTransactionInfoMap.put(statusCodePayment, statementTransactionInfo);
			}
			
			statementTransactionInfo.addPayment(payment.getPayment());
		}
	}
	
	public String getLogicalFileId() {
		return originalPmtInfId;
	}

	/**
	 * Builds a new list on each call: payments of each status code in first-seen order, followed
	 * by those without an individual code.
	 */
	public List<RejectedSEPAPayment> getRejectedPayments() {
		List<RejectedSEPAPayment> toReturn = new ArrayList<>();
		for(Map.Entry<String,List<RejectedSEPAPayment>> entry : statusCodePaymentsMap.entrySet()) {
			toReturn.addAll(entry.getValue());
		}
		toReturn.addAll(rejectedPaymentsWithoutIndividualStatusCode);
		return toReturn;
	}
	
	public List<RejectedSEPAPayment> getRejectedPaymentsWithoutIndividualStatusCode() {
		return rejectedPaymentsWithoutIndividualStatusCode;
	}
	
	public Map<String, List<RejectedSEPAPayment>> getStatusCodePaymentsMap() {
		return statusCodePaymentsMap;
	}
	
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	
	/**
	 * Returns a currency only when the payments agree. Payments with null data or a null currency
	 * are passed over; the first mismatch sets found to null and clears allSameCurrency, which
	 * stops further checks, so two payments in different currencies yield null.
	 */
	public Currency getCurrency() {
		Currency found = null;
		boolean allSameCurrency = true;

        List<RejectedSEPAPayment> payments = getRejectedPayments();
        
		if(payments != null) {
			for(RejectedSEPAPayment payment : payments) {
				if(allSameCurrency) {
					if(found == null) {
						if(payment.getPayment() != null) {
							found = payment.getPayment().getCurrency();
						}
					} else {
						if(payment.getPayment() != null && payment.getPayment().getCurrency() != null) {
							if(!found.equals(payment.getPayment().getCurrency())) {
								allSameCurrency = false;
								found = null;
							}
						}
					}
				}
			}
		}
		
		return found;
	}

	public Currency getCurrency(String statusCode) {
		StatusTransactionInfo statusTransactionInfo = calculatedStatusTransactionInfoMap.get(statusCode);
		if(statusTransactionInfo != null && statusTransactionInfo.getCurrency() != null) {
			return statusTransactionInfo.getCurrency();
		}
		return null;
	}

	public BigDecimal getTotalAmount(String statusCode) {
		StatusTransactionInfo statusTransactionInfo = calculatedStatusTransactionInfoMap.get(statusCode);
		if(statusTransactionInfo != null) {
			return statusTransactionInfo.getTotalAmount();
		}
		return null;
	}
	
	public int getCountTransactions() {
		return countTransactions;
	}
	
	public String getStatusCode() {
		// When the group has no code of its own, falls back to the code of the only externally
		// added status transaction info; with zero or several infos, null is returned.
		if(statusCode == null && statusTransactionInfos.size() == 1) {
			return statusTransactionInfos.get(0).getStatusCode();
		}
		return statusCode;
	}
	
	public String getUniqueTransactionStatusCode() {
		return uniqueTransactionStatusCode;
	}
	
	public void setUniqueTransactionStatusCode(String uniqueTransactionStatusCode) {
		this.uniqueTransactionStatusCode = uniqueTransactionStatusCode;
	}
	
	public List<StatusReason> getStatusReasons() {
		return statusReasons;
	}
	
	public void addStatusTransactionInfo(StatusTransactionInfo statusTransactionInfo) {
		this.statusTransactionInfos.add(statusTransactionInfo);
	}
	
	public List<StatusTransactionInfo> getStatusTransactionInfos() {
		return statusTransactionInfos;
	}

	/**
	 * Expects a four-character code, one separator character and then the text; lines shorter than
	 * five characters make substring throw. For example 'ABCD text' is stored under 'ABCD' as
	 * 'text', and a later line for the same code is appended after a newline.
	 */
	public void addVopLegalInfo(String infoLine) {
		String statusCode = infoLine.substring(0, 4);
		infoLine = infoLine.substring(5);
		String newInfo = vopLegalInfoMap.get(statusCode);
		newInfo = newInfo == null?"":newInfo + "\n";
		vopLegalInfoMap.put(statusCode, newInfo + infoLine);
	}
	public String getVopLegalInfo(String statusCode) {
		return vopLegalInfoMap.getOrDefault(statusCode, "");
	}
}
