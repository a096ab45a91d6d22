package de.garvovio.format.acmt;

import de.garvovio.format.iso20022.acmt01400102.AccountIdentification4Choice;
import de.garvovio.format.iso20022.acmt01400102.AccountReport15;
import de.garvovio.format.iso20022.acmt01400102.Authorisation2;
import de.garvovio.format.iso20022.acmt01400102.BICFIIdentifier;
import de.garvovio.format.iso20022.acmt01400102.CustomerAccount5;
import de.garvovio.format.iso20022.acmt01400102.MaximumAmountByPeriod1;
import de.garvovio.format.iso20022.acmt01400102.MessageIdentification1;
import de.garvovio.format.iso20022.acmt01400102.OperationMandate2;
import de.garvovio.format.iso20022.acmt01400102.PartyAndAuthorisation1;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Reader for ACMT.014 message.
 *
 */
public class Acmt01400102Reader {
	
	/**
	 * @param d A parsed {@link de.garvovio.format.iso20022.acmt01400102.Document} containing an ACMT.014.001.02 AccountReportV02 structure
	 * @return A list of {@link AccountLimitInfo} of the ACMT.014
	 * @throws IOException if an IO error occurs
	 * @throws SAXException if the XML is somehow broken
	 */
	public static List<AccountLimitInfo> readAccountLimitInfos(de.garvovio.format.iso20022.acmt01400102.Document d) throws IOException, SAXException
	{
		return null;
	}
	
	/**
	 * @param d A parsed {@link de.garvovio.format.iso20022.acmt01400102.Document} containing an ACMT.014.001.02 AccountReportV02 structure
	 * @return The {@link AccountLimitInfo} of the ACMT.014
	 * @throws IOException if an IO error occurs
	 * @throws SAXException if the XML is somehow broken
	 */
	public static AccountLimitInfo readAccountLimitInfo(de.garvovio.format.iso20022.acmt01400102.Document d) throws IOException, SAXException
	{
		String bic = null;
		String iban = null;
		String currencyCode = null;
		LimitType limitType = null;
		BigDecimal amount = null;
		// A request type of "VIEW" starts as NO_LIMIT; a limit found below overrides it, otherwise
		// limitType stays null for other request types.
		if (d.getAcctRpt().getRefs().getReqTp().getValue().equals("VIEW")) {
			limitType = LimitType.NO_LIMIT;
		}
			List<AccountReport15> rpts = d.getAcctRpt().getRpts();
		    if (rpts != null && !rpts.isEmpty()) {
		    	// Only the first report, first mandate and first mandate holder are read.
		    	AccountReport15 rpt = rpts.getFirst();
		    	CustomerAccount5 acct = rpt.getAcct();
		    	List<AccountIdentification4Choice> ids = acct.getIds();
		    	if (ids != null && !ids.isEmpty()) iban = ids.getFirst().getChoice1().getIBAN().getValue();
		    	currencyCode = acct.getCcy().getValue();

		    	List<OperationMandate2> mndts = rpt.getMndts();
		    	if (mndts != null && !mndts.isEmpty()) {
		    		List<PartyAndAuthorisation1> mndtHldrs = mndts.getFirst().getMndtHldrs();
		    		if (mndtHldrs != null && !mndtHldrs.isEmpty()) {
				    	Authorisation2 authstn = mndtHldrs.getFirst().getAuthstn();
				    	// A per-period maximum takes precedence over a per-transaction maximum
				    	// when both are present.
				    	if (authstn.getMaxAmtByPrds() != null && !authstn.getMaxAmtByPrds().isEmpty()) {
				    		limitType = LimitType.DAY_LIMIT;
				    		// The period length of the entry is not checked; any first period
				    		// amount is reported as a day limit.
				    		amount = authstn.getMaxAmtByPrds().getFirst().getMaxAmt().getValue();
				    	}
				    	else if (authstn.getMaxAmtByTx() != null && authstn.getMaxAmtByTx().getChoice1().getAmt() != null) {
				    		limitType = LimitType.TRANSACTION_LIMIT;
				    		amount = authstn.getMaxAmtByTx().getChoice1().getAmt().getValue();
				    	}
		    		}
		    	}
		    }
		    BICFIIdentifier bicfi = d.getAcctRpt().getAcctSvcrId().getFinInstnId().getBICFI();
			if (bicfi != null) bic = bicfi.getValue();
			
			// The limit time is the creation time of this report message.
			Date limitTime = d.getAcctRpt().getRefs().getMsgId().getCreDtTm().getDate();
			
			String msgId = null;
			// The first acknowledged message id links this report to the request that triggered
			// it; it stays null when none is listed.
			List<MessageIdentification1> ackdMsgIds = d.getAcctRpt().getRefs().getAckdMsgIds();
			if(ackdMsgIds != null && !ackdMsgIds.isEmpty()) {
				msgId = ackdMsgIds.getFirst().getId().getValue();
			}
			AccountLimitInfo info = new AccountLimitInfo(new Account(iban, bic, currencyCode), limitType, amount);
			info.setLimitTime(new Timestamp(limitTime.getTime()));
			info.setMsgId(msgId);
			return info;
	}
}
