/*
 * Builds a readable summary of a SEPA or ISO 20022 direct debit initiation file while it is being
 * parsed. startParsing wraps a RootChoiceParser in an EbicsHandler and attaches an inner
 * SwissArmyKnife listener. As elements finish, the listener writes group header data into this
 * object's fields and turns each payment-instruction block into a Pain00800201PmtInfTicket
 * appended to singleTickets. On the element-listener path the header fields are filled only when
 * the root Document element ends, so they are complete only once parsing has finished. appendText
 * and appendMost then render the header, optional group totals and every block through the Sepa
 * resource bundle.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsElementListener;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.pain00800101.CurrencyAndAmount;
import de.garvovio.format.iso20022.pain00800101.DirectDebitTransactionInformation1;
import de.garvovio.format.iso20022.pain00800101.GroupHeader1;
import de.garvovio.format.iso20022.pain00800101.PaymentInstructionInformation2;
import de.garvovio.format.iso20022.pain00800102.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.pain00800102.DirectDebitTransactionInformation9;
import de.garvovio.format.iso20022.pain00800102.GroupHeader39;
import de.garvovio.format.iso20022.pain00800102.OrganisationIdentification4;
import de.garvovio.format.iso20022.pain00800102.Party6Choice;
import de.garvovio.format.iso20022.pain00800102.PartyIdentification32;
import de.garvovio.format.iso20022.pain00800102.PaymentInstructionInformation4;
import de.garvovio.format.iso20022.pain00800108.DirectDebitTransactionInformation23;
import de.garvovio.format.iso20022.pain00800108.GroupHeader83;
import de.garvovio.format.iso20022.pain00800108.OrganisationIdentification29;
import de.garvovio.format.iso20022.pain00800108.Party38Choice;
import de.garvovio.format.iso20022.pain00800108.PartyIdentification135;
import de.garvovio.format.iso20022.pain00800108.PaymentInstruction29;
import de.garvovio.format.ptk2.XmlDisplayMessage;
import de.garvovio.format.sepa.AccountNumberInfo;
import de.garvovio.format.sepa.GroupHeaderSDD;
import de.garvovio.format.sepa.SEPADebitExtractorV2Iso;
import de.garvovio.format.sepa.SEPADebitExtractorV3Iso;
import de.garvovio.format.sepa.SEPADebitExtractorV8Iso;
import de.garvovio.format.sepa.pain00800202.CustomerDirectDebitInitiationV02;
import de.garvovio.format.sepa.pain00800202.Document;
import de.garvovio.format.sepa.pain00800202.GenericOrganisationIdentification1;
import de.garvovio.format.sepa.pain00800202.OrganisationIdentificationSEPAChoice;
import de.garvovio.format.sepa.pain00800202.PartyIdentificationSEPA1;
import de.garvovio.format.sepa.pain00800202.PartySEPAChoice;
import de.garvovio.format.sepa.pain00800302.BICIdentifier;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Holds both what the header declares (controlSum, numberOfTxs) and what the blocks add up to
 * (getTotalAmount, getTotalNumberOfPayments), so callers can compare the two.
 */
public class Pain00800201Ticket implements XmlDisplayMessage
{
	private static final long serialVersionUID = 1L;
	/**
	 * Blocks in the order their end callbacks arrive; the getter hands out this live list, not a
	 * copy.
	 */
	private List<Pain00800201PmtInfTicket> singleTickets = new ArrayList<Pain00800201PmtInfTicket>();
	private String messageIdentification;
	private Date creationDateTime;
	private BigDecimal controlSum;
	/**
	 * Header count as parsed; set to -1 on the element-listener paths when the header value is
	 * missing or not an integer.
	 */
	private long numberOfTxs;
	/**
	 * Stays true until checkDebitType meets a local instrument code that differs from the first
	 * one seen.
	 */
	private boolean isDebitTypeUnique = true;
	/**
	 * First local instrument code seen in any block; it is kept even when later blocks carry other
	 * codes.
	 */
	private String debitType;
	/**
	 * Namespace of the root Document element, set only on the element-listener path and never by
	 * endDocument.
	 */
	private String nameSpace;
	private String initiatorName;
	/**
	 * Taken from the initiating party's organisation Othr Id on the two SEPA Document paths only;
	 * the ISO header evaluators leave it null.
	 */
	private String initiatorId;

	public String getNameSpace() {
		return nameSpace;
	}

	public String getInitiatorName() {
		return initiatorName;
	}

	public String getInitiatorId() {
		return initiatorId;
	}
	
	public String getMessageIdentification() {
		return messageIdentification;
	}

	public Date getCreationDateTime() {
		return creationDateTime;
	}

	public List<Pain00800201PmtInfTicket> getSingleTickets() {
		return singleTickets;
	}
	
	@Override
	public EbicsHandler startParsing() {
		return startParsing(false);
	}
	
	public EbicsHandler startParsing(boolean bundesBank) {
		return startParsing(bundesBank, false);
	}

	public EbicsHandler startParsing(boolean bundesBank, boolean allowIsoFormats) {
		return startParsing(bundesBank, allowIsoFormats, false);
	}

	/**
	 * Each call creates a new SwissArmyKnife bound to this instance, so parsing a second file with
	 * the same ticket appends its blocks to singleTickets and overwrites the header fields.
	 * bundesBank lets block evaluation show the ultimate creditor's organisation Id as the
	 * account; the other two flags widen the set of accepted root documents.
	 */
	public EbicsHandler startParsing(boolean bundesBank, boolean allowIsoFormats, boolean allowATFormats) {
		SwissArmyKnife sak = new SwissArmyKnife();
		sak.bundesBank = bundesBank;
		RootChoiceParser parser = new RootChoiceParser();
		// This parser drives the Pain00800201Listener callbacks of sak, while the roots registered
		// below feed its EbicsElementListener callbacks.
		parser.addParser(new Pain00800201Document.Parser(sak));
		// The two SEPA schema roots are always accepted; the ISO roots only when allowIsoFormats
		// is set.
		parser.addPossibleRoot(Document.class);
		parser.addPossibleRoot(de.garvovio.format.sepa.pain00800302.Document.class);
		if (allowIsoFormats) {
			parser.addPossibleRoot(de.garvovio.format.iso20022.pain00800101.Document.class);
			parser.addPossibleRoot(de.garvovio.format.iso20022.pain00800102.Document.class);
			parser.addPossibleRoot(de.garvovio.format.iso20022.pain00800108.Document.class);
		}
		if (allowATFormats) {
			// Two further namespace URIs are registered with the local name Document and are read
			// with the pain.008.001.02 document class.
			parser.addPossibleRoot("ISO:pain.008.001.02:APC:STUZZA:payments:003", "Document", de.garvovio.format.iso20022.pain00800102.Document.class);
			parser.addPossibleRoot("ISO:pain.008.001.02:APC:STUZZA:payments:004", "Document", de.garvovio.format.iso20022.pain00800102.Document.class);
		}
		EbicsHandler ebicsHandler = new EbicsHandler(parser);
		// Without this listener the handler would still parse, but no ticket data would be
		// collected.
		ebicsHandler.setListener(sak);
		return ebicsHandler;
	}
	
	@Override
	public void appendText(Locale locale, StringBuilder buffer) {
		// appendText closes the output with a final MAIN_SEPARATOR; appendMost leaves it off so
		// that callers can append more text before closing it themselves.
		ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.Sepa", locale);
		this.appendMost(bundle, locale, buffer);
		buffer.append(bundle.getString("MAIN_SEPARATOR"));
	}

	public void appendMost(ResourceBundle bundle, Locale locale, StringBuilder buffer) {
		buffer.append(bundle.getString("MAIN_SEPARATOR")).append("\r\n");
		buffer.append(bundle.getString("LASTSCHRIFTEN"));
		// Shows the first debit type seen, even when isDebitTypeUnique is false.
		if (debitType != null) {
			buffer.append("  (").append(debitType).append(")");
		}
		buffer.append("\r\n");
		buffer.append(bundle.getString("FILE_ID")).append(messageIdentification).append("\r\n");
		// The date pattern is read from the bundle, so the timestamp layout follows the locale's
		// resource file.
		buffer.append(bundle.getString("TIMESTAMP")).append(new SimpleDateFormat(bundle.getString("TIMESTAMP_FORMAT")).format(creationDateTime)).append("\r\n");
		if (initiatorName != null) {
			buffer.append(bundle.getString("INITIATOR_NAME")).append(initiatorName).append("\r\n");
		}
		if (initiatorId != null) {
			buffer.append(bundle.getString("INITIATOR_ID")).append(initiatorId).append("\r\n");
		}
		// Boolean.getBoolean is true only when this system property is set to the text true,
		// ignoring case; otherwise the totals section is skipped.
		if (Boolean.getBoolean("de.garvovio.format.sepa.WithGroupTotal")) {
			buffer.append(bundle.getString("MINOR_SEPARATOR")).append("\r\n");
			// These totals are recomputed from the blocks rather than taken from the header's
			// controlSum and numberOfTxs.
			buffer.append(bundle.getString("TOTAL_ANZAHL")).append(this.getTotalNumberOfPayments()).append("\r\n");
			buffer.append(bundle.getString("TOTOAL_AMOUNT"));
			// Two fixed decimals with the locale's grouping and decimal signs: 1234.5 prints as
			// 1,234.50 under an English locale and as 1.234,50 under a German one.
			DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
			buffer.append(df.format(this.getTotalAmount())).append("\r\n");
		}
		// Each block appends its own section, in parse order.
		for (Pain00800201PmtInfTicket t : singleTickets) {
			t.appendMost(bundle, locale, buffer);
		}
	}
	
	/**
	 * Sums the control sum of each block: blocks of 100.00 and 250.50 give 350.50, and an empty
	 * list gives zero.
	 */
	public BigDecimal getTotalAmount() {
		BigDecimal totalAmount = BigDecimal.ZERO;
		for (Pain00800201PmtInfTicket t : singleTickets) {
			totalAmount = totalAmount.add(t.getCtrlSum());
		}
		return totalAmount;
	}
	
	/**
	 * Adds up the payment count of each block; gives zero when no block was parsed.
	 */
	public long getTotalNumberOfPayments() {
		long totalNumber = 0;
		for (Pain00800201PmtInfTicket t : singleTickets) {
			totalNumber += t.getNumberOfPayments();
		}
		return totalNumber;
	}

	/**
	 * Header value; stays null if the header had no CtrlSum.
	 */
	public BigDecimal getControlSum() {
		return controlSum;
	}

	public long getNumberOfTxs() {
		return numberOfTxs;
	}

	public boolean isDebitTypeUnique() {
		return isDebitTypeUnique;
	}

	public String getDebitType() {
		return debitType;
	}

	/**
	 * Renders with the JVM's default locale, so the text depends on the environment it runs in.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		appendText(Locale.getDefault(), sb);
		return sb.toString();
	}
	
	/**
	 * Keeps the first code and clears the uniqueness flag on the first mismatch; after that,
	 * further codes change nothing. For CORE, CORE, B2B the type stays CORE and isDebitTypeUnique
	 * becomes false. The comparison is case-sensitive; the ISO paths trim and skip blank codes
	 * before calling, while the SEPA paths pass the raw value.
	 */
	private void checkDebitType(String value) {
		if (this.debitType == null) {
			this.debitType = value;
		} else if (isDebitTypeUnique && !this.debitType.equals(value)) {
			this.isDebitTypeUnique = false;
		}
	}
	
	/**
	 * Non-static inner class, so its callbacks write straight into the enclosing ticket's fields.
	 * It serves two paths: Pain00800201Listener callbacks from the Pain00800201Document parser,
	 * and startElement and endElement callbacks for the SEPA and ISO document classes registered
	 * as roots.
	 */
	public class SwissArmyKnife implements Pain00800201Listener, EbicsElementListener
	{
		/**
		 * Set once by startParsing before the handler is returned.
		 */
		private boolean bundesBank;
		/**
		 * Block being filled: created in a start callback and added to singleTickets in the
		 * matching end callback, so a transaction callback before any block start would meet null.
		 */
		private Pain00800201PmtInfTicket currentTicket;
		/**
		 * Payment-instruction list of the current SEPA initiation element, emptied at each new
		 * block so that finished blocks, already summarised, are not kept in the parsed tree.
		 */
		private List<?> list1ToClear;
		/**
		 * Transaction list of the current block, emptied after each transaction and set to null
		 * when the block ends.
		 */
		private List<?> list2ToClear;

		@Override
		public void endGroupHeaderSDD(GroupHeaderSDD toReturn) {
		}

		@Override
		public void endDocument(Pain00800201Document document) {
			// On this path only message id, timestamp, control sum, count and initiator name are
			// taken; nameSpace and initiatorId stay unset.
			GroupHeaderSDD grpHdr = document.getPain00800101().getGrpHdr();
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm();
			controlSum = grpHdr.getCtrlSum();
			numberOfTxs = grpHdr.getNbOfTxs();
			if (grpHdr.getInitgPty() != null) {
				initiatorName = grpHdr.getInitgPty().getNm();
			}
		}

		/**
		 * Requires startPaymentInstructionInformation to have created currentTicket first.
		 */
		@Override
		public void handleTransaction(DirectDebitTransactionInformationSDD ddt) {
			currentTicket.handleTransaction(ddt);
		}

		@Override
		public void startDocument(Pain00800201Document document) {
		}

		@Override
		public void endPaymentInstructionInformation( PaymentInstructionInformationSDD pmtInf) {
			// The block is completed before it is listed, and its local instrument code then goes
			// into the debit-type check.
			currentTicket.endPaymentInstructionInformation(pmtInf);
			singleTickets.add(currentTicket);
			checkDebitType(pmtInf.getPmtTpInf().getLclInstrm().getCd().getValue());
		}

		/**
		 * A new block replaces the currentTicket reference; the previous ticket is already in
		 * singleTickets if its end callback was seen.
		 */
		@Override
		public void startPaymentInstructionInformation( PaymentInstructionInformationSDD pmtInf) {
			currentTicket = new Pain00800201PmtInfTicket();
			currentTicket.startPaymentInstructionInformation();
		}

		/**
		 * Dispatches on the concrete element class. An end event arrives after those of its
		 * children, so transactions end before their block, and the root Document ends last, after
		 * every block has been listed.
		 */
		@Override
		public void endElement(EbicsElement element)
		{
			if (element instanceof de.garvovio.format.sepa.pain00800202.PaymentInstructionInformationSDD sdd)
			{
				// A missing block CtrlSum stays null, and a missing or non-numeric NbOfTxs stays
				// -1: "12" gives 12, while "1x" leaves -1.
				BigDecimal ctrlSum = null;
				if (sdd.getCtrlSum() != null) {
					ctrlSum = sdd.getCtrlSum().getValue();
				}
				int nbOfTxs = -1;
				if (sdd.getNbOfTxs() != null) {
					try {
						nbOfTxs = Integer.parseInt(sdd.getNbOfTxs().getValue());
					} catch(Exception e) {}
				}
				checkDebitType(sdd.getPmtTpInf().getLclInstrm().getCd().getValue());
				String bic = sdd.getCdtrAgt().getFinInstnId().getBIC().getValue();
				String iban = sdd.getCdtrAcct().getId().getIBAN().getValue();
				String currency = sdd.getCdtrAcct().getCcy() != null ? sdd.getCdtrAcct().getCcy().getValue() : null;

				PartyIdentificationSEPA1 p;
				PartySEPAChoice pc;
				OrganisationIdentificationSEPAChoice oic;
				GenericOrganisationIdentification1 goic;
				// Only with the bundesBank flag: if the ultimate creditor carries an organisation
				// Othr identification, its Id replaces the IBAN as the account shown and the BIC
				// is dropped. If any checked link in the chain is null, the IBAN and BIC stay as
				// read.
				if (bundesBank && (p = sdd.getUltmtCdtr()) != null && (pc = p.getId()) != null && (oic = pc.getChoice1().getOrgId()) != null && (goic = oic.getChoice1().getOthr()) != null) {
					iban = goic.getId().getValue();
					bic = null;
				}
				currentTicket.endPaymentInstructionInformation(sdd.getPmtInfId().getValue(), bic, iban, currency, sdd.getCdtr().getNm().getValue(), sdd.getReqdColltnDt().getDate(), ctrlSum, nbOfTxs);
				singleTickets.add(currentTicket);
				// All of the block's transactions have been handled, so the reference to their
				// list is released.
				list2ToClear = null;
			}
			else if (element instanceof de.garvovio.format.sepa.pain00800202.DirectDebitTransactionInformationSDD sdd)
			{
				// Only the amount is passed on, with no currency, on both SEPA schema paths.
				currentTicket.handleTransaction(sdd.getInstdAmt().getValue());
				// The amount is already in the ticket, so the parsed transaction is discarded and
				// transactions do not pile up in the tree.
				list2ToClear.clear();
			}
			else if (element instanceof Document)
			{
				// The root ends last, so the header fields below are set only once the whole file
				// has been parsed.
				nameSpace = element.namespace();
				de.garvovio.format.sepa.pain00800202.GroupHeaderSDD grpHdr = ((Document)element).getCstmrDrctDbtInitn().getGrpHdr();
				messageIdentification = grpHdr.getMsgId().getValue();
				creationDateTime = grpHdr.getCreDtTm().getDate();
				if (grpHdr.getCtrlSum() != null) {
					controlSum = grpHdr.getCtrlSum().getValue();
				}
				// A missing NbOfTxs also throws inside this try, so both an absent and a
				// non-numeric count end as -1.
				try {
					numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
				} catch (Exception e) {
					numberOfTxs = -1;
				}
				if (grpHdr.getInitgPty().getNm() != null) {
					initiatorName = grpHdr.getInitgPty().getNm().getValue();
				}
				// initiatorId is set only when the initiating party has an organisation
				// identification with an Othr entry; other identification forms leave it null.
				if (grpHdr.getInitgPty().getId() != null) {
					PartySEPAChoice.PartySEPAChoice_C1 id = grpHdr.getInitgPty().getId().getChoice1();
					if (id.getOrgId() != null) {
						GenericOrganisationIdentification1 gid = id.getOrgId().getChoice1().getOthr();
						if (gid != null) {
							initiatorId = gid.getId().getValue();
						}
					}
				}
			}
			else if (element instanceof de.garvovio.format.sepa.pain00800302.PaymentInstructionInformationSDD sdd)
			{
				BigDecimal ctrlSum = null;
				if (sdd.getCtrlSum() != null) {
					ctrlSum = sdd.getCtrlSum().getValue();
				}
				int nbOfTxs = -1;
				if (sdd.getNbOfTxs() != null) {
					try {
						nbOfTxs = Integer.parseInt(sdd.getNbOfTxs().getValue());
					} catch(Exception e) {}
				}
				checkDebitType(sdd.getPmtTpInf().getLclInstrm().getCd().getValue());
				// Unlike the pain.008.002.02 branch, the creditor agent BIC is optional here and
				// may reach the ticket as null.
				String sddBic = null;
				BICIdentifier bic = sdd.getCdtrAgt().getFinInstnId().getChoice1().getBIC();
				if (bic != null) {
					sddBic = bic.getValue();
				}
				String iban = sdd.getCdtrAcct().getId().getIBAN().getValue();
				String currency = sdd.getCdtrAcct().getCcy() != null ? sdd.getCdtrAcct().getCcy().getValue() : null;

				de.garvovio.format.sepa.pain00800302.PartyIdentificationSEPA1 p;
				de.garvovio.format.sepa.pain00800302.PartySEPAChoice pc;
				de.garvovio.format.sepa.pain00800302.OrganisationIdentificationSEPAChoice oic;
				de.garvovio.format.sepa.pain00800302.GenericOrganisationIdentification1 goic;
				// Same bundesBank substitution as in the pain.008.002.02 branch, on this schema's
				// classes.
				if (bundesBank && (p = sdd.getUltmtCdtr()) != null && (pc = p.getId()) != null && (oic = pc.getChoice1().getOrgId()) != null && (goic = oic.getChoice1().getOthr()) != null) {
					iban = goic.getId().getValue();
					sddBic = null;
				}
				currentTicket.endPaymentInstructionInformation(sdd.getPmtInfId().getValue(), sddBic, iban, currency, sdd.getCdtr().getNm().getValue(), sdd.getReqdColltnDt().getDate(), ctrlSum, nbOfTxs);
				singleTickets.add(currentTicket);
				list2ToClear = null;
			}
			else if (element instanceof de.garvovio.format.sepa.pain00800302.DirectDebitTransactionInformationSDD sdd)
			{
				currentTicket.handleTransaction(sdd.getInstdAmt().getValue());
				list2ToClear.clear();
			}
			else if (element instanceof de.garvovio.format.sepa.pain00800302.Document)
			{
				// Same header handling as the pain.008.002.02 root, on this schema's classes.
				nameSpace = element.namespace();
				de.garvovio.format.sepa.pain00800302.GroupHeaderSDD grpHdr = ((de.garvovio.format.sepa.pain00800302.Document)element).getCstmrDrctDbtInitn().getGrpHdr();
				messageIdentification = grpHdr.getMsgId().getValue();
				creationDateTime = grpHdr.getCreDtTm().getDate();
				if (grpHdr.getCtrlSum() != null) {
					controlSum = grpHdr.getCtrlSum().getValue();
				}
				try {
					numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
				} catch (Exception e) {
					numberOfTxs = -1;
				}
				if (grpHdr.getInitgPty().getNm() != null) {
					initiatorName = grpHdr.getInitgPty().getNm().getValue();
				}
				if (grpHdr.getInitgPty().getId() != null) {
					de.garvovio.format.sepa.pain00800302.PartySEPAChoice.PartySEPAChoice_C1 id = grpHdr.getInitgPty().getId().getChoice1();
					if (id.getOrgId() != null) {
						de.garvovio.format.sepa.pain00800302.GenericOrganisationIdentification1 gid = id.getOrgId().getChoice1().getOthr();
						if (gid != null) {
							initiatorId = gid.getId().getValue();
						}
					}
				}
			}
			else if (element instanceof PaymentInstructionInformation2)
			{
				// ISO blocks, transactions and headers go through the typed evaluate helpers
				// below.
				this.evaluateLogicalFile((PaymentInstructionInformation2)element);
			}
			else if (element instanceof DirectDebitTransactionInformation1)
			{
				this.evaluateTransaction((DirectDebitTransactionInformation1)element);
			}
			else if (element instanceof de.garvovio.format.iso20022.pain00800101.Document)
			{
				nameSpace = element.namespace();
				de.garvovio.format.iso20022.pain00800101.GroupHeader1 grpHdr = ((de.garvovio.format.iso20022.pain00800101.Document)element).getPain_008_001_01().getGrpHdr();
				// ISO headers carry no initiator name or id into this ticket.
				this.evaluateGroupHeader(grpHdr);
			}
			else if (element instanceof PaymentInstructionInformation4)
			{
				this.evaluateLogicalFile((PaymentInstructionInformation4) element);
			}
			else if (element instanceof DirectDebitTransactionInformation9)
			{
				this.evaluateTransaction((DirectDebitTransactionInformation9)element);
			} 
			else if (element instanceof de.garvovio.format.iso20022.pain00800102.Document)
			{
				nameSpace = element.namespace();
				de.garvovio.format.iso20022.pain00800102.GroupHeader39 grpHdr = ((de.garvovio.format.iso20022.pain00800102.Document)element).getCstmrDrctDbtInitn().getGrpHdr();
				this.evaluateGroupHeader(grpHdr);
			} else 			if (element instanceof PaymentInstruction29)
			{
				this.evaluateLogicalFile((PaymentInstruction29) element);
			}
			else if (element instanceof DirectDebitTransactionInformation23)
			{
				this.evaluateTransaction((DirectDebitTransactionInformation23)element);
			} 
			else if (element instanceof de.garvovio.format.iso20022.pain00800108.Document)
			{
				nameSpace = element.namespace();
				de.garvovio.format.iso20022.pain00800108.GroupHeader83 grpHdr = ((de.garvovio.format.iso20022.pain00800108.Document)element).getCstmrDrctDbtInitn().getGrpHdr();
				this.evaluateGroupHeader(grpHdr);
			}
		}

		@Override
		public void startElement(String uri, String localName, EbicsElement element)
		{
			// Start events set up the state that end events rely on: the initiation element's
			// block list must be captured before its first block starts, and each block start
			// creates a fresh ticket and records that block's transaction list.
			if (element instanceof CustomerDirectDebitInitiationV02 v02)
			{
				list1ToClear = v02.getPmtInfs();
			}
			else if (element instanceof de.garvovio.format.sepa.pain00800202.PaymentInstructionInformationSDD sdd)
			{
				list2ToClear = sdd.getDrctDbtTxInfs();
				currentTicket = new Pain00800201PmtInfTicket();
				currentTicket.startPaymentInstructionInformation();
				// Drops blocks that have already been summarised; this needs list1ToClear from the
				// initiation element's start event above.
				list1ToClear.clear();
			}
			else if (element instanceof de.garvovio.format.sepa.pain00800302.CustomerDirectDebitInitiationV02 v02)
			{
				list1ToClear = v02.getPmtInfs();
			}
			else if (element instanceof de.garvovio.format.sepa.pain00800302.PaymentInstructionInformationSDD sdd)
			{
				list2ToClear = sdd.getDrctDbtTxInfs();
				currentTicket = new Pain00800201PmtInfTicket();
				currentTicket.startPaymentInstructionInformation();
				list1ToClear.clear();
			}
			else if (element instanceof PaymentInstructionInformation2 sdd)
			{
				// No initiation element is handled for the ISO roots, so list1ToClear is neither
				// set nor cleared for them.
				list2ToClear = sdd.getDrctDbtTxInfs();
				currentTicket = new Pain00800201PmtInfTicket();
				currentTicket.startPaymentInstructionInformation();
			}
			else if (element instanceof PaymentInstructionInformation4 sdd)
			{
				list2ToClear = sdd.getDrctDbtTxInfs();
				currentTicket = new Pain00800201PmtInfTicket();
				currentTicket.startPaymentInstructionInformation();
			}
			else if (element instanceof PaymentInstruction29 sdd)
			{
				list2ToClear = sdd.getDrctDbtTxInfs();
				currentTicket = new Pain00800201PmtInfTicket();
				currentTicket.startPaymentInstructionInformation();
			}
		}

		/**
		 * ISO transactions carry their own currency: the Ccy code is resolved through
		 * Currency.getInstance and handed on together with the amount.
		 */
		private void evaluateTransaction(DirectDebitTransactionInformation1 t)
		{
			CurrencyAndAmount ccyAndAmt = t.getInstdAmt();
			currentTicket.handleTransaction(ccyAndAmt.getValue(), Currency.getInstance(ccyAndAmt.getCcy().getValue()));
			list2ToClear.clear();
		}
		
		private void evaluateTransaction(DirectDebitTransactionInformation9 t)
		{
			ActiveOrHistoricCurrencyAndAmount ccyAndAmt = t.getInstdAmt();
			currentTicket.handleTransaction(ccyAndAmt.getValue(), Currency.getInstance(ccyAndAmt.getCcy().getValue()));
			list2ToClear.clear();
		}
		
		private void evaluateTransaction(DirectDebitTransactionInformation23 t)
		{
			de.garvovio.format.iso20022.pain00800108.ActiveOrHistoricCurrencyAndAmount ccyAndAmt = t.getInstdAmt();
			currentTicket.handleTransaction(ccyAndAmt.getValue(), Currency.getInstance(ccyAndAmt.getCcy().getValue()));
			list2ToClear.clear();
		}
		
		/**
		 * pain.008.001.01 blocks pass no control sum and -1 as the count, so the ticket gets
		 * neither from the block, and the bundesBank substitution does not apply to this format.
		 */
		private void evaluateLogicalFile(PaymentInstructionInformation2 lf)
		{
			String pmtInfId = SimpleStringElement.getNonNullValue(lf.getPmtInfId());
			String bankCode = SEPADebitExtractorV2Iso.getBankIdentifier(lf.getCdtrAgt().getFinInstnId().getChoice1());
			String accNumber = SEPADebitExtractorV2Iso.getAccountIdentifier(lf.getCdtrAcct().getId().getChoice1());
			String accCurrency = lf.getCdtrAcct().getCcy() != null ? lf.getCdtrAcct().getCcy().getValue() : null;
			String origName = SimpleStringElement.getNonNullValue(lf.getCdtr().getNm());
			// Blank or missing debit types are skipped and the rest are trimmed, so blank codes
			// never enter the uniqueness check.
			String debitType = SEPADebitExtractorV2Iso.getDebitType(lf.getPmtTpInf());
			if (debitType != null && debitType.trim().length() > 0)
			{
				checkDebitType(debitType.trim());
			}
			currentTicket.endPaymentInstructionInformation(pmtInfId, bankCode, accNumber, accCurrency, origName, lf.getReqdColltnDt().getDate(), null, -1);
			singleTickets.add(currentTicket);
			list2ToClear = null;
		}

		private void evaluateLogicalFile(PaymentInstructionInformation4 lf)
		{
			String pmtInfId = SimpleStringElement.getNonNullValue(lf.getPmtInfId());
			String bankCode = SEPADebitExtractorV3Iso.getBankIdentifier(lf.getCdtrAgt().getFinInstnId());
			// When no account info is returned, the account number stays null.
			AccountNumberInfo accountNumberInfo = SEPADebitExtractorV3Iso.getAccountNumberInfo(lf.getCdtrAcct().getId().getChoice1());
			String accNumber = accountNumberInfo != null ? accountNumberInfo.getAccountNumber() : null;
			String accCurrency = lf.getCdtrAcct().getCcy() != null ? lf.getCdtrAcct().getCcy().getValue() : null;
			String origName = SimpleStringElement.getNonNullValue(lf.getCdtr().getNm());
			String debitType = SEPADebitExtractorV3Iso.getDebitType(lf.getPmtTpInf());
			if (debitType != null && debitType.trim().length() > 0)
			{
				checkDebitType(debitType.trim());
			}
			BigDecimal ctrlSum = null;
			if (lf.getCtrlSum() != null) {
				ctrlSum = lf.getCtrlSum().getValue();
			}
			int nbOfTxs = -1;
			if (lf.getNbOfTxs() != null) {
				try {
					nbOfTxs = Integer.parseInt(lf.getNbOfTxs().getValue());
				} catch(Exception e) {}
			}
			// The bundesBank substitution takes the first Othr entry of the ultimate creditor's
			// organisation identification and applies only when that list is not empty.
			if (bundesBank) {
				PartyIdentification32 p = lf.getUltmtCdtr();
				Party6Choice pc;
				OrganisationIdentification4 oic;
				if (p != null && (pc = p.getId()) != null && (oic = pc.getChoice1().getOrgId()) != null && oic.getOthrs().size() > 0) {
					de.garvovio.format.iso20022.pain00800102.GenericOrganisationIdentification1 goic = oic.getOthrs().get(0);
					accNumber = goic.getId().getValue();
					bankCode = null;
				}
			}
			currentTicket.endPaymentInstructionInformation(pmtInfId, bankCode, accNumber, accCurrency, origName, lf.getReqdColltnDt().getDate(), ctrlSum, nbOfTxs);
			singleTickets.add(currentTicket);
			list2ToClear = null;
		}
		
		/**
		 * Same steps as the pain.008.001.02 variant, using pain.008.001.08 classes and the V8
		 * extractor.
		 */
		private void evaluateLogicalFile(PaymentInstruction29 lf)
		{
			String pmtInfId = SimpleStringElement.getNonNullValue(lf.getPmtInfId());
			String bankCode = SEPADebitExtractorV8Iso.getBankIdentifier(lf.getCdtrAgt().getFinInstnId());
			AccountNumberInfo accountNumberInfo = SEPADebitExtractorV8Iso.getAccountNumberInfo(lf.getCdtrAcct().getId().getChoice1());
			String accNumber = accountNumberInfo != null ? accountNumberInfo.getAccountNumber() : null;
			String accCurrency = lf.getCdtrAcct().getCcy() != null ? lf.getCdtrAcct().getCcy().getValue() : null;
			String origName = SimpleStringElement.getNonNullValue(lf.getCdtr().getNm());
			String debitType = SEPADebitExtractorV8Iso.getDebitType(lf.getPmtTpInf());
			if (debitType != null && debitType.trim().length() > 0)
			{
				checkDebitType(debitType.trim());
			}
			BigDecimal ctrlSum = null;
			if (lf.getCtrlSum() != null) {
				ctrlSum = lf.getCtrlSum().getValue();
			}
			int nbOfTxs = -1;
			if (lf.getNbOfTxs() != null) {
				try {
					nbOfTxs = Integer.parseInt(lf.getNbOfTxs().getValue());
				} catch(Exception e) {}
			}
			if (bundesBank) {
				PartyIdentification135 p = lf.getUltmtCdtr();
				Party38Choice pc;
				OrganisationIdentification29 oic;
				if (p != null && (pc = p.getId()) != null && (oic = pc.getChoice1().getOrgId()) != null && oic.getOthrs().size() > 0) {
					de.garvovio.format.iso20022.pain00800108.GenericOrganisationIdentification1 goic = oic.getOthrs().get(0);
					accNumber = goic.getId().getValue();
					bankCode = null;
				}
			}
			currentTicket.endPaymentInstructionInformation(pmtInfId, bankCode, accNumber, accCurrency, origName, lf.getReqdColltnDt().getDate(), ctrlSum, nbOfTxs);
			singleTickets.add(currentTicket);
			list2ToClear = null;
		}
		
		/**
		 * If CtrlSum is absent, controlSum keeps its previous value, which is null on a fresh
		 * ticket; a missing or non-numeric NbOfTxs gives -1.
		 */
		private void evaluateGroupHeader(GroupHeader1 grpHdr)
		{
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm().getDate();
			if (grpHdr.getCtrlSum() != null)
			{
				controlSum = grpHdr.getCtrlSum().getValue();
			}
			try
			{
				numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
			}
			catch (Exception e)
			{
				numberOfTxs = -1;
			}
		}
		
		/**
		 * Same logic as the pain.008.001.01 header, on the pain.008.001.02 header class.
		 */
		private void evaluateGroupHeader(GroupHeader39 grpHdr)
		{
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm().getDate();
			if (grpHdr.getCtrlSum() != null)
			{
				controlSum = grpHdr.getCtrlSum().getValue();
			}
			try
			{
				numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
			}
			catch (Exception e)
			{
				numberOfTxs = -1;
			}
		}
		
		/**
		 * Same logic again for the pain.008.001.08 header class.
		 */
		private void evaluateGroupHeader(GroupHeader83 grpHdr)
		{
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm().getDate();
			if (grpHdr.getCtrlSum() != null)
			{
				controlSum = grpHdr.getCtrlSum().getValue();
			}
			try
			{
				numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
			}
			catch (Exception e)
			{
				numberOfTxs = -1;
			}
		}
	}
}
