/*
 * Builds an ACMT.017 account mandate maintenance request that sets one account's limit and streams
 * it as pretty-printed XML. write delegates to getDocument, which builds the references, servicer
 * BIC, customer identification and account entry the same way as the ACMT.013 writer. It then adds
 * one operation mandate whose holder is group I1, carrying the limit from the AccountLimitInfo. It
 * also adds a group I1 definition whose single party is named "*". The limit type decides whether
 * the amount is written per transaction, as a per-period maximum with period 1, or as unlimited.
 */
package de.garvovio.format.acmt;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.iso20022.acmt01700102.AccountForAction1;
import de.garvovio.format.iso20022.acmt01700102.AccountIdentification4Choice;
import de.garvovio.format.iso20022.acmt01700102.AccountMandateMaintenanceRequestV02;
import de.garvovio.format.iso20022.acmt01700102.ActiveCurrencyAndAmount;
import de.garvovio.format.iso20022.acmt01700102.ActiveCurrencyCode;
import de.garvovio.format.iso20022.acmt01700102.Authorisation2;
import de.garvovio.format.iso20022.acmt01700102.BICFIIdentifier;
import de.garvovio.format.iso20022.acmt01700102.BankTransactionCodeStructure4;
import de.garvovio.format.iso20022.acmt01700102.BranchAndFinancialInstitutionIdentification5;
import de.garvovio.format.iso20022.acmt01700102.Channel2Choice;
import de.garvovio.format.iso20022.acmt01700102.Document;
import de.garvovio.format.iso20022.acmt01700102.FinancialInstitutionIdentification8;
import de.garvovio.format.iso20022.acmt01700102.FixedAmountOrUnlimited1Choice;
import de.garvovio.format.iso20022.acmt01700102.GenericOrganisationIdentification1;
import de.garvovio.format.iso20022.acmt01700102.Group2;
import de.garvovio.format.iso20022.acmt01700102.IBAN2007Identifier;
import de.garvovio.format.iso20022.acmt01700102.ISODateTime;
import de.garvovio.format.iso20022.acmt01700102.Max140Text;
import de.garvovio.format.iso20022.acmt01700102.Max15PlusSignedNumericText;
import de.garvovio.format.iso20022.acmt01700102.Max35Text;
import de.garvovio.format.iso20022.acmt01700102.Max3NumericText;
import de.garvovio.format.iso20022.acmt01700102.Max4AlphaNumericText;
import de.garvovio.format.iso20022.acmt01700102.MaximumAmountByPeriod1;
import de.garvovio.format.iso20022.acmt01700102.MessageIdentification1;
import de.garvovio.format.iso20022.acmt01700102.Modification1Code;
import de.garvovio.format.iso20022.acmt01700102.OperationMandate3;
import de.garvovio.format.iso20022.acmt01700102.Organisation14;
import de.garvovio.format.iso20022.acmt01700102.OrganisationIdentification8;
import de.garvovio.format.iso20022.acmt01700102.OrganisationIdentificationSchemeName1Choice;
import de.garvovio.format.iso20022.acmt01700102.PartyAndAuthorisation3;
import de.garvovio.format.iso20022.acmt01700102.PartyAndCertificate3;
import de.garvovio.format.iso20022.acmt01700102.PartyIdentification43;
import de.garvovio.format.iso20022.acmt01700102.PartyOrGroup1Choice;
import de.garvovio.format.iso20022.acmt01700102.ProprietaryBankTransactionCodeStructure1;
import de.garvovio.format.iso20022.acmt01700102.References4;
import de.garvovio.format.iso20022.acmt01700102.Unlimited9Text;
import de.garvovio.format.iso20022.acmt01700102.YesNoIndicator;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.xml.sax.SAXException;

/**
 * Writer for ACMT.017 message.
 *
 */
public class Acmt01700102Writer {

	/**
	 * Proprietary value used both for the customer id's scheme name and as the issuer of the bank
	 * operation code.
	 */
	private static final Max35Text EBICS = new Max35Text("EBICS");
	private static final Max35Text OPERATION_MANDATE_I1 = new Max35Text("I1");
	/**
	 * Required signature count, sent as the text "0" in a Max15PlusSignedNumericText.
	 */
	private static final String reqrdSgntrNb = "0";
	/**
	 * Signature order indicator, always written as no.
	 */
	private static final boolean sgntrOrdrInd = false;
	/**
	 * MODI flags the mandate and its holder as modified, while NOCH below flags the group and its
	 * party as unchanged.
	 */
	private static final Modification1Code MOD_CODE_MODI = new Modification1Code("MODI");
	private static final Modification1Code MOD_CODE_NOCH = new Modification1Code("NOCH");
	/**
	 * One constant serves as both the mandate holder's group id and the id of the group
	 * definition, which keeps the two linked.
	 */
	private static final Max4AlphaNumericText GROUP_I1 = new Max4AlphaNumericText("I1");
	private static final Max35Text CHANNEL_IPR = new Max35Text("IPR");
	private static final Max35Text BANK_OPERATION_CIP = new Max35Text("CIP");
	/**
	 * Name given to the group's only party.
	 */
	private static final Max140Text DEFAULT_USER_ID = new Max140Text("*");
	/**
	 * Marker placed in the per-transaction choice when the limit type is neither TRANSACTION_LIMIT
	 * nor DAY_LIMIT.
	 */
	private static final Unlimited9Text UNLIMITED = new Unlimited9Text("UNLIMITED");

	/**
	 * Writes an ACMT.017 message to given {@link OutputStream}.
	 *
	 * @param out The output stream for the XML
	 * @param messageId The message id
	 * @param processId The process id
	 * @param customerId The customer id
	 * @param accountLimitInfo The limit information for an account
	 * @throws IOException if an IO error occurs
	 * @throws SAXException if the XML is somehow broken
	 */
	public static void write(OutputStream out, String messageId, String processId, String customerId, AccountLimitInfo accountLimitInfo) throws IOException, SAXException {
		EbicsElement d = getDocument(messageId, processId, customerId, accountLimitInfo);
		EbicsPrintStream eps = new EbicsPrintStream(out);
        // Pretty output is hard-coded on here as well.
        boolean prettyXML = true;
        eps.setPretty(prettyXML);
        eps.printOutPossibleRoot(d);
	}
	
	private static EbicsElement getDocument(String messageId, String processId, String customerId, AccountLimitInfo accountLimitInfo) {
		// One Date is shared by the message and process references so both have the same creation
		// time.
		ISODateTime dateTime = new ISODateTime(new Date());
		MessageIdentification1 msgId = new MessageIdentification1(new Max35Text(messageId), dateTime);
		MessageIdentification1 prcId = new MessageIdentification1(new Max35Text(processId), dateTime);
		
		References4 references = new References4(msgId, prcId);

		// BIC, IBAN and currency all come from the account held by the limit info.
		Account account = accountLimitInfo.getAccount();
		
		FinancialInstitutionIdentification8 financialinstitution = new FinancialInstitutionIdentification8();
		financialinstitution.setBICFI(new BICFIIdentifier(account.getBic()));
		BranchAndFinancialInstitutionIdentification5 institution = new BranchAndFinancialInstitutionIdentification5(financialinstitution);
		
		GenericOrganisationIdentification1 genericOrganisationIdentification = new GenericOrganisationIdentification1(new Max35Text(customerId));
		OrganisationIdentificationSchemeName1Choice schemeName = new OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice.C1.fromPrtry(EBICS));
		genericOrganisationIdentification.setSchmeNm(schemeName);
		OrganisationIdentification8 organisationIdentification = new OrganisationIdentification8();
		organisationIdentification.getOthrs().add(genericOrganisationIdentification);
		// Unlike the ACMT.013 writer, the organisation identification is wrapped in an
		// Organisation14 before it enters the request.
		Organisation14 organisation = new Organisation14(organisationIdentification);
		
		
		AccountMandateMaintenanceRequestV02 maintenanceRequest = new AccountMandateMaintenanceRequestV02(references, institution, organisation);
		
		IBAN2007Identifier iban = new IBAN2007Identifier(account.getIban());
		AccountIdentification4Choice accountIdentification = new AccountIdentification4Choice(AccountIdentification4Choice.C1.fromIBAN(iban));
		ActiveCurrencyCode currency = new ActiveCurrencyCode(account.getCurrencyCode());
		AccountForAction1 accountForAction = new AccountForAction1(accountIdentification, currency);
		maintenanceRequest.getAcctIds().add(accountForAction);
		
		// The mandate is created with id I1, zero required signatures and no signature order, and
		// is flagged as modified.
		OperationMandate3 mandate = new OperationMandate3(OPERATION_MANDATE_I1, new Max15PlusSignedNumericText(reqrdSgntrNb), new YesNoIndicator(sgntrOrdrInd));
		mandate.setModCd(MOD_CODE_MODI);
		
		// The only applicable channel is the proprietary code IPR.
		mandate.getAplblChanls().add(new Channel2Choice(Channel2Choice.C1.fromPrtry(CHANNEL_IPR)));
		
		Authorisation2 autorisation = new Authorisation2();
	
		// The amount is built in the account's currency before the branch, but only the
		// transaction and day branches use it.
		ActiveCurrencyAndAmount amt = new ActiveCurrencyAndAmount(accountLimitInfo.getAmount(), new ActiveCurrencyCode(account.getCurrencyCode()));
		
		// Calling equals on the constant lets a null limit type fall through to the unlimited
		// branch instead of throwing.
		if (LimitType.TRANSACTION_LIMIT.equals(accountLimitInfo.getLimitType())) {
			FixedAmountOrUnlimited1Choice choice = new FixedAmountOrUnlimited1Choice(FixedAmountOrUnlimited1Choice.C1.fromAmt(amt));
			autorisation.setMaxAmtByTx(choice);
		} else if (LimitType.DAY_LIMIT.equals(accountLimitInfo.getLimitType())) {
			// Example: DAY_LIMIT with amount 500 and currency EUR yields one period entry of 500
			// EUR with period text "1".
			int numberOfDays = 1;
			MaximumAmountByPeriod1 maxAmtByPeriod = new MaximumAmountByPeriod1(amt, new Max3NumericText(String.valueOf(numberOfDays)));
			autorisation.getMaxAmtByPrds().add(maxAmtByPeriod);
		} else {
			// NO_LIMIT, and also a null limit type, write the UNLIMITED marker in the
			// per-transaction choice, so any amount on the info is ignored.
			FixedAmountOrUnlimited1Choice choice = new FixedAmountOrUnlimited1Choice(FixedAmountOrUnlimited1Choice.C1.fromNotLtd(UNLIMITED));
			autorisation.setMaxAmtByTx(choice);
		}
		
		// The holder is identified by group id rather than by a party, pointing at the group
		// appended to the request below.
		PartyOrGroup1Choice choice = new PartyOrGroup1Choice(PartyOrGroup1Choice.C1.fromGrpId(GROUP_I1));
		PartyAndAuthorisation3 partyAndAuthorisation = new PartyAndAuthorisation3(choice, autorisation);
		partyAndAuthorisation.setModCd(MOD_CODE_MODI);
		mandate.getMndtHldrs().add(partyAndAuthorisation);
		
		// The bank operation is the proprietary code CIP with EBICS as issuer, and it is the only
		// bank operation on the mandate.
		BankTransactionCodeStructure4 bankTransactionCodeStructure = new BankTransactionCodeStructure4();
		ProprietaryBankTransactionCodeStructure1 propStructure = new ProprietaryBankTransactionCodeStructure1(BANK_OPERATION_CIP);
		propStructure.setIssr(EBICS);
		bankTransactionCodeStructure.setPrtry(propStructure);
		mandate.getBkOprs().add(bankTransactionCodeStructure);
		
		maintenanceRequest.getMndts().add(mandate);
	
		// The group definition repeats id I1 and, like its single party, is flagged NOCH, while
		// the mandate and its holder carry MODI.
		Group2 group = new Group2(GROUP_I1);
		group.setModCd(MOD_CODE_NOCH);
		PartyIdentification43 partyIdentification = new PartyIdentification43();
		partyIdentification.setNm(DEFAULT_USER_ID);
		PartyAndCertificate3 partyAndCertificate = new PartyAndCertificate3(partyIdentification);
		partyAndCertificate.setModCd(MOD_CODE_NOCH);
		group.getPtys().add(partyAndCertificate);
		
		maintenanceRequest.getGrps().add(group);
		
		return new Document(maintenanceRequest);
	}
}
