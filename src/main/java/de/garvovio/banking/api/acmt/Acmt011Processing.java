/*
 * Reads account-limit rejection messages (acmt01100102 documents) from a zipped input and marks
 * the limit of the matching stored account as rejected. process hands the stream to a ZipHandler
 * built with this object as callback. processUnzipped parses each entry and accepts only that one
 * document type. logErrorInfo applies the rejection to the account and logs its reasons. The last
 * parsed rejection stays readable through getAccountLimitRejectionInfo, and the handler's result
 * through getProcessingResult.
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
import de.garvovio.format.acmt.AccountLimitRejectionInfo;
import de.garvovio.format.acmt.Acmt01100102Reader;
import de.garvovio.format.iso20022.acmt01100102.Document;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.SAXException;

public class Acmt011Processing implements ZipProcessing {

	private BLLogger logger;
	private ZipProcessingResult processingResult;
	private BankSettings bank;
	/**
	 * Overwritten by every parsed entry, so after a zip with several entries it holds the last
	 * one, even when no account matched it.
	 */
	private AccountLimitRejectionInfo accountLimitRejectionInfo;

	public ZipProcessingResult getProcessingResult() {
		return processingResult;
	}

	public AccountLimitRejectionInfo getAccountLimitRejectionInfo() {
		return accountLimitRejectionInfo;
	}

	public Acmt011Processing(BLLogger logger, BankSettings bank) {
		this.logger = logger;
		this.bank = bank;

	}

	@Override
	public void processUnzipped(String originalFilename, InputStream in) throws Exception {
		// The parser is given only the one root class, so anything else reaching the instanceof
		// test is rejected with an IOException.
		EbicsElement e = getDocument(in);
		if (e instanceof Document) {
			logErrorInfo(Acmt01100102Reader.readErrorInfo((Document) e));
		} else {
			throw new IOException("Unsupported acmt.014 version");
		}
	}

	private void logErrorInfo(AccountLimitRejectionInfo errorInfo) {
		accountLimitRejectionInfo = errorInfo;
		Account account = Account.findAccountByIbanBic(bank, errorInfo.getAccount().getIban(),
				errorInfo.getAccount().getBic(), errorInfo.getAccount().getCurrencyCode());
		if (account != null) {
			// Only a strictly newer message updates the account. A stored time equal to or after
			// the message time leaves the account unchanged and the reasons unlogged, so a stale
			// rejection cannot overwrite a later state.
			if (account.getIpLimitTime() == null || account.getIpLimitTime().before(errorInfo.getLimitTime())) {
				account.setIpLimitState(Account.LimitState.REJECTED);
				account.setIpLimitTime(errorInfo.getLimitTime());
				// Clearing the id means a later response can no longer be matched to this account
				// by message id, as Acmt014Processing does for messages without a limit type.
				account.setIpLimitMsgId(null);
				account.save();
				for (String reason : errorInfo.getReasons()) {
					logger.logError(reason);
				}
			}
		} else {
			logger.logError("Could not find account with bank '" + bank.getDisplayName() + "', IBAN '"
					+ errorInfo.getAccount().getIban() + "', BIC '" + errorInfo.getAccount().getBic()
					+ "' and currency '" + errorInfo.getAccount().getCurrencyCode() + "'.");
		}
	}

	public void process(InputStream in) throws Exception {
		ZipHandler zipHandler = new ZipHandler(this, logger);
		zipHandler.process(in);
		// Set only after the handler returns; before process runs, getProcessingResult returns
		// null.
		processingResult = zipHandler.getProcessingResult();
	}

	private EbicsElement getDocument(InputStream in) throws IOException, SAXException {
		RootChoiceParser p = new RootChoiceParser();
		p.addPossibleRoot(Document.class);
		return EbicsHandler.parse(in, p);
	}

}
