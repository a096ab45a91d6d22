/*
 * Contract for a credit-transfer ticket summary. It exposes computed totals next to the totals
 * given in the file, debtor details and the execution date. appendText renders a complete block,
 * while appendMost renders the body into a caller-supplied bundle.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.ResourceBundle;

public interface CCTTicketI extends Serializable {

	public void appendText(Locale locale, StringBuilder buffer);

	public void appendMost(ResourceBundle bundle, Locale locale, StringBuilder buffer);

	public BigDecimal getCtrlSum();

	/**
	 * In CCTSingleTicket this is null when the short end overload was used.
	 */
	public BigDecimal getGivenCtrlSum();

	public String getDebitorAccount();

	@Deprecated
	public Currency getDebitorAccountCcy();

	public String getDebitorBIC();

	public String getDebitorName();

	public int getNumberOfPayments();

	/**
	 * In CCTSingleTicket this is -1 when the short end overload was used.
	 */
	public int getGivenNumberOfPayments();

	public String getPaymentInformationIdentification();

	public YYMMDD getRequestedExecutionDate();

}
