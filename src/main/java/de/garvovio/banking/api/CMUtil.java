/*
 * Builds localized one-line labels for account statements and their pages from BankingApiMessages
 * texts and statement fields. Statements backed by a DTI file get a type-and-reference label,
 * CFONB120 statements a dated label, and all others an advice or account statement label with
 * number, page and, for advices, time. The page variant mirrors the statement variant but takes
 * page number and creation time from the page.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CMUtil {

	public static String getDTIText(CmBooking parent, Locale locale) {
		CmStatement stmt = CmBooking.findSingleBookingsStatement(parent);
		// A parent booking whose single bookings have no statement gets an empty label rather than
		// an exception.
		if(stmt == null) return "";
		return getDisplayText(stmt, locale);
	}
	
	public static String getDisplayText(CmStatement stmt, Locale locale) {
		if(stmt.isDtiFile()) {
			StringBuffer sb = null;
			CmStatement.Type type = stmt.getType();
			if(CmStatement.Type.LOGICAL_PAYMENT_FILE.equals(type)) {
				return SignedPaymentsUtil.getSendOrderName(locale, stmt.getOriginalFilename());
			}else if(CmStatement.Type.CAMT054.equals(type)) {
				sb = new StringBuffer("camt.054");
				sb.append('-');
				sb.append(BankingApiMessages.getString(locale, "AccountStatement.fileWithRefNumber"));
			}else {
				// Uses the enum constant name as prefix: type DTI, reference "123", no pages and
				// page number 2 give "DTI-" plus the reference-number text, then " 123 / 2".
				sb = new StringBuffer(type.name());
				sb.append('-');
				if(CmStatement.Type.DTI.equals(type)) {
					sb.append(BankingApiMessages.getString(locale, "AccountStatement.fileWithRefNumber"));
				}else {
					sb.append(BankingApiMessages.getString(locale, "AccountStatement.fileWithSeqNumber"));
				}
			}
			sb.append(' ');
			sb.append(stmt.getReference1());
			// The page suffix appears only for statements without separate CmPage records;
			// statements that have them are labelled per page by the other overload.
			if(!stmt.isHasPages() && stmt.getPageNumber() != null) {
				sb.append(" / ");
				sb.append(stmt.getPageNumber());
			}
			return sb.toString();
		}else if(CmStatement.Type.CFONB120.equals(stmt.getType())) {
			return BankingApiMessages.getString(
				locale, 
				"AccountOverviewLabelProvider.statementFromDate",
				DateFormat.getDateInstance(
					DateFormat.MEDIUM, locale
				).format(stmt.getCreationDate())
			);
		}else {			
			StringBuffer sb = null;
			if(stmt.isAdvice()) {
				if(CmStatement.Type.CAMT054Advice.equals(stmt.getType())) {
					sb = new StringBuffer(BankingApiMessages.getString(locale, "AccountOverviewLabelProvider.creditAdviceCamt054"));
				}else {
					sb = new StringBuffer(BankingApiMessages.getString(locale, "GeneralMessages.advice"));
				}
			}else {
				sb = new StringBuffer(BankingApiMessages.getString(locale, "GeneralMessages.accountStatement"));
			}
			
			sb.append(": ");
			// Without a display number, both the number and the page suffix are left out, leaving
			// just the prefix and ": ".
			if(stmt.getStatementNumberToDisplay() != null) {
				sb.append(stmt.getStatementNumberToDisplay());
				if(!stmt.isHasPages() && stmt.getPageNumber() != null) {
					sb.append(" / ");
					sb.append(stmt.getPageNumber());
				}
			}
			
			// Advices also show their creation time as HH:mm; this SimpleDateFormat uses the
			// default locale, not the given one.
			if(!stmt.isHasPages() && stmt.isAdvice() && stmt.getCreationDate() != null) {
				sb.append("   ");
				sb.append(new SimpleDateFormat("HH:mm").format(stmt.getCreationDate()));
			}
			
			return sb.toString();	
		}
	}

	
	/**
	 * Unlike the statement overload, there is no CFONB120 or camt.054 advice case here, and page
	 * number and time come from the page itself.
	 */
	public static String getDisplayText(CmPage page, Locale locale) {
		StringBuffer sb = null;
		CmStatement stmt = page.getStatement();
		if(stmt.isDtiFile()) {
			CmStatement.Type type = stmt.getType();
			if(CmStatement.Type.LOGICAL_PAYMENT_FILE.equals(type)) {
				return SignedPaymentsUtil.getSendOrderName(locale, stmt.getOriginalFilename());
			}else if(CmStatement.Type.CAMT054.equals(type)) {
				sb = new StringBuffer("camt.054");
				sb.append('-');
				sb.append(BankingApiMessages.getString(locale, "AccountStatement.fileWithRefNumber"));
			}else {
				sb = new StringBuffer(type.name());
				sb.append('-');
				if(CmStatement.Type.DTI.equals(type)) {
					sb.append(BankingApiMessages.getString(locale, "AccountStatement.fileWithRefNumber"));
				}else {
					sb.append(BankingApiMessages.getString(locale, "AccountStatement.fileWithSeqNumber"));
				}
			}
			sb.append(' ');
			sb.append(stmt.getReference1());
			if(page.getPageNumber() != null) {
				sb.append(" / ");
				sb.append(page.getPageNumber());
			}
			return sb.toString();
		}else {			
			if(stmt.isAdvice()) {
				sb = new StringBuffer(BankingApiMessages.getString(locale, "GeneralMessages.advice"));
			}else {
				sb = new StringBuffer(BankingApiMessages.getString(locale, "GeneralMessages.accountStatement"));
			}
			
			sb.append(": ");
			sb.append(stmt.getStatementNumberToDisplay());
			if(page.getPageNumber() != null) {
				sb.append(" / ");
				sb.append(page.getPageNumber());
			}
			
			if(stmt.isAdvice() && page.getCreationDate() != null) {
				sb.append("   ");
				sb.append(new SimpleDateFormat("HH:mm").format(page.getCreationDate()));
			}
			
			return sb.toString();	
		}
		
	}	
}
