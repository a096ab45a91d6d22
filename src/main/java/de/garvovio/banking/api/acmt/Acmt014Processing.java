/*
 * Reads account-limit confirmation messages (acmt01400102 documents) from a zipped input and
 * stores the confirmed limit on the matching account. process runs a ZipHandler with this object
 * as callback, and processUnzipped parses each entry and passes the extracted info to
 * storeAccountLimitInfo. Messages that carry a limit type are matched by IBAN, BIC and currency,
 * and their amount, time and type are copied. Messages without one are matched by the message id
 * stored on the account plus the BIC, and they only confirm the state.
 */
package de.garvovio.banking.api.acmt;

import de.garvovio.banking.api.ZipHandler;
import de.garvovio.banking.api.ZipProcessing;
import de.garvovio.banking.api.ZipProcessingResult;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.acmt.AccountLimitInfo;
import de.garvovio.format.acmt.Acmt01400102Reader;
import de.garvovio.format.iso20022.acmt01400102.Document;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.SAXException;

public class Acmt014Processing implements ZipProcessing {

	private BLLogger logger;
	private ZipProcessingResult processingResult;
	private BankSettings bank;

	public ZipProcessingResult getProcessingResult() {
		return processingResult;
	}

	public Acmt014Processing(BLLogger logger, BankSettings bank) {
		this.logger = logger;
		this.bank = bank;
	}

	@Override
	public void processUnzipped(String originalFilename, InputStream in) throws Exception {
		EbicsElement e = getDocument(in);
		if (e instanceof Document) {
			storeAccountLimitInfo(Acmt01400102Reader.readAccountLimitInfo((Document) e));
		} else {
			throw new IOException("Unsupported acmt.014 version");
		}
	}

	public void process(InputStream in) throws Exception {
		ZipHandler zipHandler = new ZipHandler(this, logger);
		zipHandler.process(in);
		processingResult = zipHandler.getProcessingResult();
	}

	private EbicsElement getDocument(InputStream in) throws IOException, SAXException {
		RootChoiceParser p = new RootChoiceParser();
		p.addPossibleRoot(Document.class);
		return EbicsHandler.parse(in, p);
	}

	private void storeAccountLimitInfo(AccountLimitInfo accountLimitInfo) {
		// True when the message carries a limit type; this single test picks both the account
		// lookup and whether limit values are copied.
		boolean isResponseToB13 = true;
		if (accountLimitInfo.getLimitType() == null) {
			isResponseToB13 = false;
		}
		Account account;
		if (isResponseToB13) {
			account = Account.findAccountByIbanBic(bank, accountLimitInfo.getAccount().getIban(),
					accountLimitInfo.getAccount().getBic(), accountLimitInfo.getAccount().getCurrencyCode());
		} else {
			// Without a limit type, the account is found through the message id it holds, together
			// with the BIC; IBAN and currency are not used.
			account = Account.findAccountByIpLimitMsgIdBic(bank, accountLimitInfo.getMsgId(),
					accountLimitInfo.getAccount().getBic());
		}
		if (account != null) {
			// As in Acmt011Processing, only a message strictly newer than the stored time is
			// applied. Older or same-time messages are dropped without any log entry.
			if (account.getIpLimitTime() == null || account.getIpLimitTime().before(accountLimitInfo.getLimitTime())) {
				if (isResponseToB13) {
					account.setIpLimit(accountLimitInfo.getAmount());
					account.setIpLimitTime(accountLimitInfo.getLimitTime());
					// A limit type the mapper does not know is stored as null.
					account.setIpLimitType(AcmtUtil.getLimitType(accountLimitInfo.getLimitType()));
				}
				// In the message-id branch, limit, time and type keep their old values and only
				// the state becomes CONFIRMED. Clearing the id prevents a second match by it.
				account.setIpLimitState(Account.LimitState.CONFIRMED);
				account.setIpLimitMsgId(null);
				account.save();
			}
		} else {
			if (isResponseToB13) {
				logger.logError("Could not find account with bank '" + bank.getDisplayName() + "', IBAN '"
						+ accountLimitInfo.getAccount().getIban() + "', BIC '"
						+ accountLimitInfo.getAccount().getBic() + "' and currency '"
						+ accountLimitInfo.getAccount().getCurrencyCode() + "'.");
			} else {
				logger.logError("Could not find account with bank '" + bank.getDisplayName() + "', MsgId '"
						+ accountLimitInfo.getMsgId() + "', BIC '"
						+ accountLimitInfo.getAccount().getBic() + "'.");
			}
		}
	}

}
