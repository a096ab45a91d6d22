/*
 * Top-level result of a status report: message and original-message identifiers, creation date,
 * group totals, status code and reasons are set at construction, and the per-group
 * RejectedSEPALogicalFile list is attached afterwards through setRejectedLogicalFiles. getCurrency
 * combines the currency results of those groups, so it depends on that list being set first. The
 * static helpers turn status codes and reason strings into readable text through the SEPACodes
 * resource bundle and fall back to the raw code when no entry exists.
 */
package de.garvovio.format.sepa;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public  class RejectedSEPAOrder {
	private String orderType;
	private String orderNumber;
	private final String messageId;
	private final Date reportCreationDate;
	private final String originatorBic;
	private final String originalMessageId;
	private final String originalMessageName;
	private final int countTransactions;
	private final BigDecimal totalAmount;
	private final String statusCode;
	private final List<StatusReason> statusReasons;
	private final List<StatusTransactionInfo> groupStatusTransactionInfos = new ArrayList<>();
	/**
	 * Legal info lines are kept per four-character code as a list and are only joined when read by
	 * getVopLegalInfo.
	 */
	private final Map<String, List<String>> vopLegalInfoMap = new LinkedHashMap<>();
	
	private List<RejectedSEPALogicalFile> rejectedLogicalFiles; 
	
	RejectedSEPAOrder(String messageId, 
					  Date reportCreationDate, 
					  String originatorBic, 
					  String originalMessageId, 
					  String originalMessageName, 
					  BigDecimal totalAmount, 
					  int countTransactions,
					  String statusCode,
					  List<StatusReason> statusReasons) {
		this.messageId = messageId;
		this.reportCreationDate = reportCreationDate;
		this.originatorBic = originatorBic;
		this.countTransactions = countTransactions;
		this.totalAmount = totalAmount;
		this.originalMessageId = originalMessageId;
		this.originalMessageName = originalMessageName;
		this.statusCode = statusCode;
		this.statusReasons = statusReasons;
	}
	
	public List<StatusReason> getStatusReasons() {
		return this.statusReasons;
	}
	
	void setRejectedLogicalFiles(List<RejectedSEPALogicalFile> rejectedLogicalFiles) {
		this.rejectedLogicalFiles = rejectedLogicalFiles;
	}
	
	public String getMessageId() {
		return messageId;
	}
	
	public Date getReportCreationDate() {
		return reportCreationDate;
	}
	
	public String getOriginatorBic() {
		return originatorBic;
	}
	
	public String getOriginalMessageId() {
		return originalMessageId;
	}
	
	public String getOriginalMessageName() {
		return originalMessageName;
	}
	
	public int getCountTransactions() {
		return countTransactions;
	}
	
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	
	/**
	 * Uses the same agreement rule as the group level: null until rejectedLogicalFiles is set, and
	 * null once two groups report different currencies; a group whose own result is null is
	 * ignored once a currency has been found.
	 */
	public Currency getCurrency() {
		Currency found = null;
		boolean allSameCurrency = true;

		if(rejectedLogicalFiles != null) {
			for(RejectedSEPALogicalFile lf : rejectedLogicalFiles) {
				if(allSameCurrency) {
					if(found == null) {
						found = lf.getCurrency();
					} else {
						if(lf.getCurrency() != null) {
							if(!found.equals(lf.getCurrency())) {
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
	
	public String getStatusCode() {
		return statusCode;
	}
	
	public List<RejectedSEPALogicalFile> getRejectedLogicalFiles() {
		return rejectedLogicalFiles;
	}
	
	public String getOrderType() {
		return orderType;
	}
	
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	
	public String getOrderNumber() {
		return orderNumber;
	}
	
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	
	public void addGroupStatusTransactionInfo(StatusTransactionInfo statusTransactionInfo) {
		this.groupStatusTransactionInfos.add(statusTransactionInfo);
	}
	
	public List<StatusTransactionInfo> getGroupStatusTransactionInfos() {
		return groupStatusTransactionInfos;
	}
	
	/**
	 * Splits the same way as the logical-file version: a four-character code, one skipped
	 * separator character, then the remaining text; inputs shorter than five characters throw.
	 */
	public void addVopLegalInfo(String infoLine) {
		String statusCode = infoLine.substring(0, 4);
		infoLine = infoLine.substring(5);
		List<String> newInfo = vopLegalInfoMap.getOrDefault(statusCode, new ArrayList<String>());
		newInfo.add(infoLine);
		vopLegalInfoMap.put(statusCode, newInfo);
	}
	
	public String getVopLegalInfo(String statusCode) {
		List<String> infoList = vopLegalInfoMap.get(statusCode);
		if(infoList == null || infoList.size() == 0) {
			return "";
		}
		// If the first stored line is exactly 100 characters long, the lines are concatenated with
		// no separator; otherwise they are joined with single spaces, e.g. 'abc' and 'def' give
		// 'abc def'.
		boolean useSpaces = infoList.get(0).length() != 100;
		StringBuilder builder = new StringBuilder();
		for(String line : infoList) {
			if(useSpaces && builder.length() > 0) {
				builder.append(" ");
			}
			builder.append(line);
		}
		return builder.toString();
	}
	
	public static String getDescription(String errorCode, Locale locale) {
		if(errorCode == null) {
			return null;
		}
		// Any failure, whether a missing bundle or a missing key, yields the code itself; callers
		// detect 'no description' by comparing the result with the code they passed in.
		try {
			return ResourceBundle.getBundle("de.garvovio.format.sepa.SEPACodes", locale).getString(errorCode);
		} catch(Exception e) {
			return errorCode;
		}
	}

	public static String getDescriptionVop(String errorCode, Locale locale) {
		// Looks up the code with a '_V' suffix first and uses the plain code's entry when the
		// suffixed key has no entry, which shows up as the lookup echoing the suffixed key back.
		String description = getDescription(errorCode + "_V", locale);
		if(description == null || description.equals(errorCode + "_V")) {
			description = getDescription(errorCode, locale);
		}
		return description;
	}

	public static String getDescriptionFromTrxReasonInfo(String statusReasonInfo, Locale locale) {
		return getDescriptionFromTrxReasonInfo(statusReasonInfo, true, locale);
	}

	public static String getDescriptionFromTrxReasonInfoOrVOP(String statusReasonInfo, Locale locale) {
		// A leading underscore marks text that is returned as-is, without the underscore, with no
		// bundle lookup.
		if(statusReasonInfo != null && statusReasonInfo.startsWith("_")) {
			return statusReasonInfo.substring(1);
		}
		return getDescriptionFromTrxReasonInfo(statusReasonInfo, true, locale);
	}

	public static String getDescriptionFromTrxReasonInfo(String statusReasonInfo, boolean codeFirst, Locale locale) {
		if(statusReasonInfo == null) {
			return null;
		}
		if(statusReasonInfo.length() < 4) {
			return null;
		}
		{
			// The first four characters are the code, and 'NARR' is never looked up. When no
			// bundle text exists, the text after the code is used instead, so 'NARR_Some_text'
			// gives 'NARR (Some text)' with codeFirst. An unknown code in a string under six
			// characters returns just the code.
			String code = statusReasonInfo.substring(0, 4);
			String description = code;
			if(!"NARR".equals(code)) {
				description = getDescription(code, locale);
			}
			if(code.equals(description)) {
				description = getAdditionalInfoFromTrxReasonInfo(statusReasonInfo);
			}
			if(description != null) {
				if(codeFirst) {
					return code + " (" + description + ")";
				} else {
					return description + " (" + code + ")";
				}
			} else {
				return code;
			}
		}
	}

	public static String getAdditionalInfoFromTrxReasonInfo(String statusReasonInfo) {
		if(statusReasonInfo == null) {
			return null;
		}
		// Under six characters there is no room for a code, a separator and at least one character
		// of info.
		if(statusReasonInfo.length() < 6) {
			return null;
		}
		{
			// expected format is 'CODE<_additionalInfo>'
			if(statusReasonInfo.charAt(4) != '_') {
				// no separator after the code, return whole info string
				return statusReasonInfo.replace('_', ' ');
			} else {
				// Skips the four-character code and the underscore, then turns the remaining
				// underscores into spaces.
				return statusReasonInfo.substring(5).replace('_', ' ');
			}
		}
	}
}
