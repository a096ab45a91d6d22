/*
 * Builds an ACMT.013 account report request for one account and streams it as pretty-printed XML.
 * The public write method delegates to getDocument, which assembles the references, the servicing
 * institution from the account's BIC, the customer identification and the account entry.
 * getDocument then wraps all of them in the Document root. The same creation time stamps both the
 * message and the process references.
 */
package de.garvovio.format.acmt;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.iso20022.acmt01300102.AccountForAction1;
import de.garvovio.format.iso20022.acmt01300102.AccountIdentification4Choice;
import de.garvovio.format.iso20022.acmt01300102.AccountReportRequestV02;
import de.garvovio.format.iso20022.acmt01300102.ActiveCurrencyCode;
import de.garvovio.format.iso20022.acmt01300102.BICFIIdentifier;
import de.garvovio.format.iso20022.acmt01300102.BranchAndFinancialInstitutionIdentification5;
import de.garvovio.format.iso20022.acmt01300102.Document;
import de.garvovio.format.iso20022.acmt01300102.FinancialInstitutionIdentification8;
import de.garvovio.format.iso20022.acmt01300102.GenericOrganisationIdentification1;
import de.garvovio.format.iso20022.acmt01300102.IBAN2007Identifier;
import de.garvovio.format.iso20022.acmt01300102.ISODateTime;
import de.garvovio.format.iso20022.acmt01300102.Max35Text;
import de.garvovio.format.iso20022.acmt01300102.MessageIdentification1;
import de.garvovio.format.iso20022.acmt01300102.OrganisationIdentification8;
import de.garvovio.format.iso20022.acmt01300102.OrganisationIdentificationSchemeName1Choice;
import de.garvovio.format.iso20022.acmt01300102.References4;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.xml.sax.SAXException;

/**
 * Writer for ACMT.013 message.
 *
 */
public class Acmt01300102Writer {

	/**
	 * Proprietary scheme name attached to the customer identification, marking the customer id as
	 * belonging to the EBICS scheme; one instance is shared by every document built.
	 */
	private static final Max35Text EBICS = new Max35Text("EBICS");

	
	/**
	 * Writes an ACMT.013 message to given {@link OutputStream}.
	 *
	 * @param out The output stream for the XML
	 * @param messageId The message id
	 * @param processId The process id
	 * @param customerId The customer id
	 * @param account The account for which limit info is requested
	 * @throws IOException if an IO error occurs
	 * @throws SAXException if the XML is somehow broken
	 */
	public static void write(OutputStream out, String messageId, String processId, String customerId, Account account) throws IOException, SAXException {
		EbicsElement d = getDocument(messageId, processId, customerId, account);
		EbicsPrintStream eps = new EbicsPrintStream(out);
        // Pretty output is hard-coded on, so callers cannot ask this method for compact XML.
        boolean prettyXML = true;
        eps.setPretty(prettyXML);
        eps.printOutPossibleRoot(d);
	}
	
	private static EbicsElement getDocument(String messageId, String processId, String customerId, Account account) {
		// One Date is captured and shared so the message and process references carry an identical
		// creation time instead of two slightly different clock readings.
		ISODateTime dateTime = new ISODateTime(new Date());
		MessageIdentification1 msgId = new MessageIdentification1(new Max35Text(messageId), dateTime);
		MessageIdentification1 prcId = new MessageIdentification1(new Max35Text(processId), dateTime);
		
		References4 references = new References4(msgId, prcId);

		FinancialInstitutionIdentification8 financialinstitution = new FinancialInstitutionIdentification8();
		// The account's BIC becomes the account servicer identification and is passed through as
		// given, with no null check here.
		financialinstitution.setBICFI(new BICFIIdentifier(account.getBic()));
		BranchAndFinancialInstitutionIdentification5 institution = new BranchAndFinancialInstitutionIdentification5(financialinstitution);
		
		
		// The customer id is sent as the organisation's "other" identification under the
		// proprietary EBICS scheme, and it is the only entry added to that list.
		GenericOrganisationIdentification1 genericOrganisationIdentification = new GenericOrganisationIdentification1(new Max35Text(customerId));
		OrganisationIdentificationSchemeName1Choice schemeName = new OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice.C1.fromPrtry(EBICS));
		genericOrganisationIdentification.setSchmeNm(schemeName);
		OrganisationIdentification8 organisationIdentification = new OrganisationIdentification8();
		organisationIdentification.getOthrs().add(genericOrganisationIdentification);
		
		AccountReportRequestV02 reportRequest = new AccountReportRequestV02(references, institution, organisationIdentification);
		
		IBAN2007Identifier iban = new IBAN2007Identifier(account.getIban());
		// The account is identified by IBAN through the first choice alternative, paired with its
		// currency, and added as the single account entry of the request.
		AccountIdentification4Choice accountIdentification = new AccountIdentification4Choice(AccountIdentification4Choice.C1.fromIBAN(iban));
		ActiveCurrencyCode currency = new ActiveCurrencyCode(account.getCurrencyCode());
		AccountForAction1 accountForAction = new AccountForAction1(accountIdentification, currency);
		reportRequest.getAcctIds().add(accountForAction);
		
		return new Document(reportRequest);
	}
}
