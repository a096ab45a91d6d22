/*
 * Parses customer credit-transfer initiation files in several SEPA and ISO 20022 pain.001 schema
 * variants and condenses them into a printable summary. startParsing builds an EbicsHandler whose
 * listener, the inner SwissArmyKnife, receives parse events and writes straight into the enclosing
 * wrapper's fields. Each payment instruction becomes one ticket in singleTickets, transactions
 * feed their amounts into the ticket that is currently open, and the root document's group header
 * fills the message id, creation time, control sum and transaction count. Payment methods, service
 * levels and local instruments from all instructions are gathered into sets, and a salary flag is
 * raised once any purpose or category code matches. After parsing, appendText renders a header
 * block followed by each ticket's own text.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYYYMMDDHHMMSS;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsElementListener;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.ch.pain0010010302.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.ch.pain0010010302.CreditTransferTransactionInformation10_CH;
import de.garvovio.format.ch.pain0010010302.GroupHeader32_CH;
import de.garvovio.format.ch.pain0010010302.PaymentInstructionInformation3_CH;
import de.garvovio.format.ch.pain0010010302.PaymentTypeInformation19_CH;
import de.garvovio.format.iso20022.pain00100102.CreditTransferTransactionInformation1;
import de.garvovio.format.iso20022.pain00100102.GroupHeader1;
import de.garvovio.format.iso20022.pain00100102.PaymentInstructionInformation1;
import de.garvovio.format.iso20022.pain00100103.CreditTransferTransactionInformation10;
import de.garvovio.format.iso20022.pain00100103.GroupHeader32;
import de.garvovio.format.iso20022.pain00100103.OrganisationIdentification4;
import de.garvovio.format.iso20022.pain00100103.Party6Choice;
import de.garvovio.format.iso20022.pain00100103.PartyIdentification32;
import de.garvovio.format.iso20022.pain00100103.PaymentTypeInformation19;
import de.garvovio.format.iso20022.pain00100108.CreditTransferTransaction26;
import de.garvovio.format.iso20022.pain00100108.DateAndDateTimeChoice;
import de.garvovio.format.iso20022.pain00100108.GroupHeader48;
import de.garvovio.format.iso20022.pain00100108.PaymentInstruction22;
import de.garvovio.format.iso20022.pain00100109.CreditTransferTransaction34;
import de.garvovio.format.iso20022.pain00100109.DateAndDateTime2Choice;
import de.garvovio.format.iso20022.pain00100109.GroupHeader85;
import de.garvovio.format.iso20022.pain00100109.PaymentInstruction30;
import de.garvovio.format.iso20022.pain00100109.PaymentTypeInformation26;
import de.garvovio.format.ptk2.XmlDisplayMessage;
import de.garvovio.format.sepa.pain00100202.CreditTransferTransactionInformationSCT;
import de.garvovio.format.sepa.pain00100202.GroupHeaderSCT;
import de.garvovio.format.sepa.pain00100202.PaymentInstructionInformationSCT;
import de.garvovio.format.sepa.pain00100202.PaymentTypeInformationSCT1;
import de.garvovio.format.sepa.pain00100203.CustomerCreditTransferInitiationV03;
import de.garvovio.format.sepa.pain00100203.Document;
import de.garvovio.format.sepa.pain00100303.BICIdentifier;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Nothing in this class ever resets singleTickets, the three sets or the salary flag. Parsing a
 * second file into the same instance therefore adds its tickets and values to those of the first,
 * and its header values overwrite the earlier ones.
 */
public class CCTTicketWrapper implements XmlDisplayMessage {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Tickets in the order their payment instructions end. Both CCTSingleTicket and
	 * Pain00100102GrpSingleTicket instances land here, and the list is only ever appended to.
	 */
	private final List<CCTTicketI> singleTickets = new ArrayList<CCTTicketI>();
	private String messageIdentification;
	/**
	 * Set from the group header when the root element or document ends. appendMost formats it, so
	 * it has no date to show until a group header has been parsed.
	 */
	private Date creationDateTime;
	/**
	 * Only the header variants that carry a forwarding agent write this field. When it is non-null
	 * and no earlier heading case matched, appendMost prints the relay heading followed by this
	 * BIC.
	 */
	private String forwardingAgentBic; // may be null
	/**
	 * The header's declared control sum. It stays null on a fresh wrapper when the header has
	 * none. getTotalAmount sums the tickets instead, so the two values can differ.
	 */
	private BigDecimal controlSum;
	/**
	 * The header's declared transaction count. -1 marks a count that was missing or could not be
	 * parsed, while 0 only means that no header has been read yet.
	 */
	private long numberOfTxs;
	/**
	 * Distinct trimmed values collected across all instructions. appendMost uses such a value only
	 * when exactly one distinct value was seen.
	 */
	private final Set<String> paymentMethods = new HashSet<String>();
	private final Set<String> serviceLevels = new HashSet<String>();
	private final Set<String> localInstruments = new HashSet<String>();
	/**
	 * Sticky: once any purpose or category code counts as salary, nothing sets this back to false.
	 */
	private boolean containsSalaryPayments = false;
	/**
	 * Namespace of the root Document element, recorded when that element ends. The two typed
	 * endDocument paths never set it.
	 */
	private String nameSpace;
	/**
	 * Only the SEPA Document paths and the two endDocument paths read the initiating party. The
	 * group-header evaluators leave both fields null, and null values are not printed at all.
	 */
	private String initiatorName;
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

	/**
	 * Returns the live list rather than a copy. Callers that modify it change what getTotalAmount,
	 * getTotalNumberOfPayments and appendMost see.
	 */
	public List<CCTTicketI> getSingleTickets() {
		return singleTickets;
	}

	@Override
	public EbicsHandler startParsing() {
		return startParsing(false);
	}
	
	public EbicsHandler startParsing(boolean bundesBank) {
		// Keeps the optional ISO 20022 roots disabled.
		return startParsing(bundesBank, false);
	}
	
	/**
	 * Binds one fresh SwissArmyKnife both to the RootChoiceParser and to the returned handler, and
	 * hands that handler to the caller to feed the XML into. The listener writes into this
	 * wrapper, so the results accumulate here while parsing runs.
	 */
	public EbicsHandler startParsing(boolean bundesBank, boolean allowIsoFormats) {
		SwissArmyKnife listener = new SwissArmyKnife();
		// Copied into the listener because the SEPA and ISO 1.03 instruction paths check it when
		// deciding whether an ultimate debtor's organisation id replaces the debtor account and
		// bank code.
		listener.bundesBank = bundesBank;
		RootChoiceParser parser = new RootChoiceParser();
		// This parser gets the same listener as the handler, so the typed CCTListener callbacks
		// and the generic element events both reach one object and update one wrapper.
		parser.addParser(new CCTWrapperDocument.Parser(listener));
		// The two SEPA-specific Document roots are registered whatever flags are passed.
		parser.addPossibleRoot(Document.class);
		parser.addPossibleRoot(de.garvovio.format.sepa.pain00100303.Document.class);
		
		// The ISO pain.001.001.02 and .03 roots are registered only when allowIsoFormats is true.
		if (allowIsoFormats) {	
			parser.addPossibleRoot(
					de.garvovio.format.iso20022.pain00100102.Document.class);
			parser.addPossibleRoot(
					de.garvovio.format.iso20022.pain00100103.Document.class);
			// Registers the .03 Document class under alternative namespace names with local name
			// Document. Files that declare one of these four namespaces are then read with the
			// same .03 classes.
			parser.addPossibleRoot(
					"ISO:pain.001.001.03:APC:STUZZA:payments:004:N", "Document",
						de.garvovio.format.iso20022.pain00100103.Document.class);
			parser.addPossibleRoot(
					"ISO:pain.001.001.03:APC:STUZZA:payments:004", "Document",
					de.garvovio.format.iso20022.pain00100103.Document.class);
			parser.addPossibleRoot(
					"ISO:pain.001.001.03:APC:STUZZA:payments:003:N", "Document",
						de.garvovio.format.iso20022.pain00100103.Document.class);
			parser.addPossibleRoot(
					"ISO:pain.001.001.03:APC:STUZZA:payments:003", "Document",
					de.garvovio.format.iso20022.pain00100103.Document.class);
		}
		
		// The .08, .09, stuzza and ch roots are registered regardless of allowIsoFormats.
		parser.addPossibleRoot(
				de.garvovio.format.iso20022.pain00100108.Document.class);
		parser.addPossibleRoot(
				de.garvovio.format.iso20022.pain00100109.Document.class);		
		parser.addPossibleRoot(
				de.garvovio.format.stuzza.pain00100102at02.Document.class);
		parser.addPossibleRoot(
				de.garvovio.format.ch.pain0010010302.Document.class);
		EbicsHandler ebicsHandler = new EbicsHandler(parser);
		ebicsHandler.setListener(listener);
		return ebicsHandler;
	}
	
	/**
	 * Writes everything except the closing separator. appendText adds that separator once, and
	 * each ticket appends its own section with the same bundle, locale and buffer.
	 */
	protected void appendMost(ResourceBundle bundle, Locale locale, StringBuilder buffer) {
		// A value counts only when every instruction agreed on it: a set of size one yields that
		// value, while an empty set or mixed values yield null. For example, service levels {SEPA,
		// URGP} give null, so the heading falls through to the payment-method and forwarding-agent
		// checks.
		String paymentMethod = paymentMethods.size() == 1
				? paymentMethods.iterator().next() : null;
	    String serviceLevel = serviceLevels.size() == 1
	    		? serviceLevels.iterator().next() : null;
	    String localInstrument = localInstruments.size() == 1
	    		? localInstruments.iterator().next() : null;
		buffer.append(bundle.getString("MAIN_SEPARATOR")).append("\r\n");
		// The first matching case picks the heading. An instant local instrument beats an urgent
		// service level, which beats the SEPA service level, then the cheque method, then a
		// forwarding agent, and otherwise the generic transfers heading is used. A file with local
		// instrument INST and service level SEPA is therefore shown as instant.
		if (SEPALocalInstrument.INST.name().equals(localInstrument)) {
			buffer.append(bundle.getString("ECHTZEIT_UEBERWEISUNGEN"));
		} else if (GeneralSEPAExtractor.URGP.equals(serviceLevel)) {
			buffer.append(bundle.getString("EIL_UEBERWEISUNGEN"));
		} else if (GeneralSEPAExtractor.SEPA.equals(serviceLevel)) {
			buffer.append(bundle.getString("SEPA_UEBERWEISUNGEN"));
		} else if (SEPAPaymentMethod.CHK.name().equals(paymentMethod)) {
			buffer.append(bundle.getString("SCHECK_ZAHLUNGEN"));
		} else if (forwardingAgentBic != null) {
			buffer.append(bundle.getString("RELAY_UEBERWEISUNGEN"));
			buffer.append("\r\n").append(bundle.getString("SENDENDES_INSTITUT")).append(forwardingAgentBic);
		} else {
			buffer.append(bundle.getString("UEBERWEISUNGEN"));
		}
		// The timestamp pattern comes from the bundle, so each locale chooses its own layout. A
		// new SimpleDateFormat is built on every call.
		buffer.append("\r\n")
			.append(bundle.getString("FILE_ID")).append(messageIdentification)
				.append("\r\n")
			.append(bundle.getString("TIMESTAMP"))
				.append(new SimpleDateFormat(bundle.getString("TIMESTAMP_FORMAT")).format(creationDateTime))
				.append("\r\n");
		// The initiator lines are left out entirely, rather than printed empty, when no initiating
		// party value was read.
		if (initiatorName != null) {
			buffer.append(bundle.getString("INITIATOR_NAME"));
			buffer.append(initiatorName);
			buffer.append("\r\n");
		}
		if (initiatorId != null) {
			buffer.append(bundle.getString("INITIATOR_ID"));
			buffer.append(initiatorId);
			buffer.append("\r\n");
		}
		// Read as a JVM system property (-Dde.garvovio.format.sepa.WithGroupTotal=true). The
		// totals are only printed when it is set.
		if (Boolean.getBoolean("de.garvovio.format.sepa.WithGroupTotal")) {
			buffer.append(bundle.getString("MINOR_SEPARATOR"));
			buffer.append("\r\n");
			buffer.append(bundle.getString("TOTAL_ANZAHL"));
			// The count and amount come from the tickets, not from the header's numberOfTxs and
			// controlSum.
			buffer.append(getTotalNumberOfPayments());
			buffer.append("\r\n");
			buffer.append(bundle.getString("TOTOAL_AMOUNT"));
			// Grouping and decimal marks follow the locale: 1234.5 prints as 1,234.50 in an
			// English locale and as 1.234,50 in a German one. The value always shows two decimals.
			DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
			buffer.append(df.format(getTotalAmount()));
			buffer.append("\r\n");
		}
		// Each ticket appends its own section after the header block, in the order the
		// instructions were parsed.
		for (CCTTicketI t : singleTickets) {
			t.appendMost(bundle, locale, buffer);
		}
	}
	
	@Override
	public void appendText(Locale locale, StringBuilder buffer) {
		ResourceBundle bundle = ResourceBundle.getBundle(
				"de.garvovio.format.sepa.Sepa", locale);
		appendMost(bundle, locale, buffer);
		buffer.append(bundle.getString("MAIN_SEPARATOR"));
		buffer.append("\r\n");
	}
	
	/**
	 * Adds up the control sum of each ticket. With tickets of 100.00 and 250.50 the result is
	 * 350.50; with no tickets it is BigDecimal.ZERO.
	 */
	public BigDecimal getTotalAmount() {
		BigDecimal totalAmount = BigDecimal.ZERO;
		for (CCTTicketI t : singleTickets) {
			totalAmount = totalAmount.add(t.getCtrlSum());
		}
		return totalAmount;
	}
	
	/**
	 * Sums each ticket's own payment count. Unlike numberOfTxs it never uses a header value, and
	 * it is 0 for a wrapper without tickets.
	 */
	public long getTotalNumberOfPayments() {
		long totalNumber = 0;
		for (CCTTicketI t : singleTickets) {
			totalNumber += t.getNumberOfPayments();
		}
		return totalNumber;
	}
	
	public BigDecimal getControlSum() {
		return controlSum;
	}
	
	public long getNumberOfTxs() {
		return numberOfTxs;
	}
	
	/**
	 * Each of these private helpers stores the value on the ticket and also records the trimmed
	 * value for the whole wrapper. That is how appendMost can tell whether all instructions share
	 * one value.
	 */
	private void setPaymentMethod(CCTSingleTicket ticket, String value) {
		ticket.setPaymentMethod(value);
		paymentMethods.add(StringUtils.checkNullAndTrim(value));
	}
	
	/**
	 * Returns a fresh array of the distinct values in HashSet iteration order, not in document
	 * order.
	 */
	public String[] getPaymentMethods() {
		return paymentMethods.toArray(new String[paymentMethods.size()]);
	}
	
	private void setServiceLevel(CCTSingleTicket ticket, String value) {
		ticket.setServiceLevel(value);
		serviceLevels.add(StringUtils.checkNullAndTrim(value));
	}
	
	public String[] getServiceLevels() {
		return serviceLevels.toArray(new String[serviceLevels.size()]);
	}
	
	private void setLocalInstrument(CCTSingleTicket ticket, String value) {
		ticket.setLocalInstrument(value);
		localInstruments.add(StringUtils.checkNullAndTrim(value));
	}

	public String[] getLocalInstruments() {
		return localInstruments.toArray(new String[localInstruments.size()]);
	}

	public boolean containsSalaryPayments() {
		return containsSalaryPayments;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		appendText(Locale.getDefault(), sb);
		return sb.toString();
	}
	
	/**
	 * Passes the value as a purpose code with no category. A null code is skipped without calling
	 * SEPAUtil.
	 */
	private void checkPurposeCodeForSalary(String value) {
		if (value != null && SEPAUtil.isSalaryPayment(null, value)) {
			containsSalaryPayments = true;
		}
	}
	
	/**
	 * Mirrors the purpose check, passing the value as the category with no purpose code.
	 */
	private void checkPaymentCategoryForSalary(String value) {
		if (value != null && SEPAUtil.isSalaryPayment(value, null)) {
			containsSalaryPayments = true;
		}
	}

	/**
	 * Receives two kinds of events. Typed CCTListener callbacks cover the Pain00100102Grp and
	 * pain00100202 variants. Generic start and end element events cover all other variants and are
	 * dispatched through instanceof chains. Its own state is the ticket under construction and
	 * references to two live child lists of the parsed tree.
	 */
	public class SwissArmyKnife implements CCTListener, EbicsElementListener {
		
		/**
		 * The open ticket for the Pain00100102Grp path. It is created when an instruction starts
		 * and added to singleTickets when the instruction ends.
		 */
		private Pain00100102GrpSingleTicket currentTicket1;
		/**
		 * The open ticket for every other path. Transactions that end between an instruction's
		 * start and end events are added to it, so the instruction's start event must arrive
		 * before its transactions end.
		 */
		private CCTSingleTicket currentTicket2;
		/**
		 * The payment-instruction list of the current SEPA initiation element. It is emptied when
		 * the next SEPA instruction starts, so instructions that have already been summarised are
		 * not kept in the tree.
		 */
		private List<?> list1ToClear;
		/**
		 * The transaction list of the open instruction. It is emptied after each transaction is
		 * evaluated, and the reference is dropped once the instruction has ended.
		 */
		private List<?> list2ToClear;
		/**
		 * Set only by startParsing. When true, the SEPA and ISO 1.03 instruction paths may report
		 * an ultimate debtor id in place of the debtor account.
		 */
		private boolean bundesBank;

		@Override
		public void startDocument(Pain00100102GrpDocument document) {
			// do nothing
		}

		@Override
		public void endDocument(Pain00100102GrpDocument document) {
			// The group header is read at document end, after all instructions, so the header
			// fields are filled last. On this path only the name is taken from the initiating
			// party.
			GroupHeader23 grpHdr = document.getPain00100102().getGrpHdr();
			messageIdentification = grpHdr.getMsgId();
			creationDateTime = grpHdr.getCreDtTm();
			controlSum = grpHdr.getCtrlSum();
			numberOfTxs = grpHdr.getNbOfTxs();
			if (grpHdr.getInitgPty() != null) {
				initiatorName = grpHdr.getInitgPty().getNm();
			}
		}

		@Override
		public void startPaymentInstructionInformation(PaymentInstructionInformation3 pmtInf) {
			// A new ticket for each instruction; the previous ticket was already added to
			// singleTickets at its end event.
			currentTicket1 = new Pain00100102GrpSingleTicket();
			currentTicket1.startPaymentInstructionInformation(pmtInf);
		}

		@Override
		public void handleTransaction(CreditTransferTransactionInformation5 crdt) {
			currentTicket1.handleTransaction(crdt);
		}

		@Override
		public void endPaymentInstructionInformation(PaymentInstructionInformation3 pmtInf) {
			currentTicket1.endPaymentInstructionInformation(pmtInf);
			// The ticket is added only once it has been closed, so singleTickets never holds a
			// half-built ticket from this path.
			singleTickets.add(currentTicket1);
		}

		@Override
		public void startDocument(de.garvovio.format.sepa.pain00100202.Document document) {
			// do nothing
		}

		@Override
		public void endDocument(de.garvovio.format.sepa.pain00100202.Document document) {
			// The header values arrive as wrapped elements here, hence the getValue and getDate
			// unwrapping.
			GroupHeaderSCT grpHdr = document.getPain_001_001_02().getGrpHdr();
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm().getDate();
			// The control sum is optional. Without it, controlSum keeps its previous value, which
			// is null on a fresh wrapper.
			if ( grpHdr.getCtrlSum() != null ) {
				controlSum = grpHdr.getCtrlSum().getValue();
			}
			// This path parses the count as a long. A missing count element causes an exception
			// inside the try, which also ends in -1.
			try {
				numberOfTxs = Long.parseLong(grpHdr.getNbOfTxs().getValue());
			} catch (Exception e) {
				numberOfTxs = -1;
			}
			if (grpHdr.getInitgPty() != null && grpHdr.getInitgPty().getNm() != null) {
				initiatorName = grpHdr.getInitgPty().getNm().getValue();
			}
		}

		@Override
		public void startPaymentInstructionInformation(PaymentInstructionInformationSCT pmtInf) {
			currentTicket2 = new CCTSingleTicket();
			currentTicket2.startPaymentInstructionInformation(pmtInf);
		}

		@Override
		public void handleTransaction(CreditTransferTransactionInformationSCT crdt) {
			currentTicket2.handleTransaction(crdt);
			// Only a purpose code that is present can raise the salary flag; a transaction without
			// Purp leaves the flag unchanged.
			if (crdt.getPurp() != null) {
				checkPurposeCodeForSalary(crdt.getPurp().getCd().getValue());
			}
		}

		@Override
		public void endPaymentInstructionInformation(PaymentInstructionInformationSCT pmtInf) {
			currentTicket2.endPaymentInstructionInformation(pmtInf);
			singleTickets.add(currentTicket2);
			// On this path the service level is added only to the wrapper-wide set, and a category
			// purpose may raise the salary flag. Both happen after the ticket is already in
			// singleTickets.
			if (pmtInf.getPmtTpInf() != null) {
				PaymentTypeInformationSCT1 pmtTpInf = pmtInf.getPmtTpInf();
				serviceLevels.add(
						StringUtils.checkNullAndTrim(
								pmtTpInf.getSvcLvl().getCd().getValue()));
				if (pmtTpInf.getCtgyPurp() != null) {
					checkPaymentCategoryForSalary(pmtTpInf.getCtgyPurp().getValue());
				}
			}
		}

		@Override
		public void startGroupHeader(GroupHeaderSCT gh) {
			// do nothing
		}

		@Override
		public void endGroupHeader(GroupHeaderSCT gh) {
			// do nothing
		}

		@Override
		public void startGroupHeader(GroupHeader23 gh) {
			// do nothing
		}

		@Override
		public void endGroupHeader(GroupHeader23 gh) {
			// do nothing
		}

		@Override
		public void startElement(String uri, String localName, EbicsElement element) {
			if (element instanceof CustomerCreditTransferInitiationV03) {
				// de.garvovio.format.sepa.pain00100203.Document
				CustomerCreditTransferInitiationV03 customerInitiation =
						(CustomerCreditTransferInitiationV03) element;
				// Remembers the instruction list so that the following instruction start can empty
				// it.
				list1ToClear = customerInitiation.getPmtInfs();
			} else
			if (element instanceof
					de.garvovio.format.sepa.pain00100203.PaymentInstructionInformationSCT) {
				
				de.garvovio.format.sepa.pain00100203.PaymentInstructionInformationSCT pmtInfSct =
						(de.garvovio.format.sepa.pain00100203.PaymentInstructionInformationSCT)
						element;
				list2ToClear = pmtInfSct.getCdtTrfTxInfs();
				
				currentTicket2 = new CCTSingleTicket();
				// Opens the ticket without an instruction object; the instruction's fields are
				// passed in at its end event instead.
				currentTicket2.startPaymentInstructionInformation(null);
				// Drops the earlier, already completed instructions from the tree. This relies on
				// the initiation element having started first and set list1ToClear.
				list1ToClear.clear();
			} else
			if (element instanceof
					de.garvovio.format.sepa.pain00100303.CustomerCreditTransferInitiationV03) {
				
				de.garvovio.format.sepa.pain00100303.CustomerCreditTransferInitiationV03 customerInitiation303 =
						(de.garvovio.format.sepa.pain00100303.CustomerCreditTransferInitiationV03)
						element;
				list1ToClear = customerInitiation303.getPmtInfs();
			} else
			if (element instanceof
					de.garvovio.format.sepa.pain00100303.PaymentInstructionInformationSCT) {
				
				de.garvovio.format.sepa.pain00100303.PaymentInstructionInformationSCT pmtInfSct303 =
						(de.garvovio.format.sepa.pain00100303.PaymentInstructionInformationSCT)
						element;
				list2ToClear = pmtInfSct303.getCdtTrfTxInfs();
				
				currentTicket2 = new CCTSingleTicket();
				currentTicket2.startPaymentInstructionInformation(null);
				list1ToClear.clear();
			} else
			if (element instanceof PaymentInstructionInformation1) {
				PaymentInstructionInformation1 pmtInf1 =
						(PaymentInstructionInformation1) element;
				list2ToClear = pmtInf1.getCdtTrfTxInfs();
				
				currentTicket2 = new CCTSingleTicket();
				currentTicket2.startPaymentInstructionInformation(null);
			} else
			if (element instanceof
					de.garvovio.format.stuzza.pain00100102at02.PaymentInstructionInformation1) {
				
				de.garvovio.format.stuzza.pain00100102at02.PaymentInstructionInformation1 pmtInf1Stuzza = 
						(de.garvovio.format.stuzza.pain00100102at02.PaymentInstructionInformation1)
						element;
				list2ToClear = pmtInf1Stuzza.getCdtTrfTxInfs();
				
				currentTicket2 = new CCTSingleTicket();
				currentTicket2.startPaymentInstructionInformation(null);
			} else
			if (element instanceof 
					de.garvovio.format.iso20022.pain00100103.PaymentInstructionInformation3) {
				
				de.garvovio.format.iso20022.pain00100103.PaymentInstructionInformation3 pmtInf3Iso =
						(de.garvovio.format.iso20022.pain00100103.PaymentInstructionInformation3)
						element;
				list2ToClear = pmtInf3Iso.getCdtTrfTxInfs();
				
				currentTicket2 = new CCTSingleTicket();
				currentTicket2.startPaymentInstructionInformation(null);
			} else
			if (element instanceof PaymentInstructionInformation3_CH) {
				PaymentInstructionInformation3_CH pmtInf3Ch =
						(PaymentInstructionInformation3_CH) element;
				list2ToClear = pmtInf3Ch.getCdtTrfTxInfs();
				
				currentTicket2 = new CCTSingleTicket();
				currentTicket2.startPaymentInstructionInformation(null);
			} else
			if (element instanceof PaymentInstruction22) {
				PaymentInstruction22 pmtInf22 = (PaymentInstruction22) element;
				list2ToClear = pmtInf22.getCdtTrfTxInfs();
				
				currentTicket2 = new CCTSingleTicket();
				currentTicket2.startPaymentInstructionInformation(null);
			} else
			if (element instanceof PaymentInstruction30) {
				PaymentInstruction30 pmtInf30 = (PaymentInstruction30) element;
				list2ToClear = pmtInf30.getCdtTrfTxInfs();
				
				currentTicket2 = new CCTSingleTicket();
				currentTicket2.startPaymentInstructionInformation(null);
			} 
		}

		@Override
		public void endElement(EbicsElement element) {
			if (element instanceof
					de.garvovio.format.sepa.pain00100203.PaymentInstructionInformationSCT) {
				
				de.garvovio.format.sepa.pain00100203.PaymentInstructionInformationSCT pmtInfSct =
						(de.garvovio.format.sepa.pain00100203.PaymentInstructionInformationSCT)
						element;
				// ctrlSum stays null and nbOfTxs stays -1 when the instruction omits them or the
				// count is not an integer. The ticket receives these markers as they are.
				BigDecimal ctrlSum = null;
				if (pmtInfSct.getCtrlSum() != null) {
					ctrlSum = pmtInfSct.getCtrlSum().getValue();
				}
				int nbOfTxs = -1;
				if (pmtInfSct.getNbOfTxs() != null) {
					try {
						nbOfTxs = Integer.parseInt(pmtInfSct.getNbOfTxs().getValue());
					} catch (Exception ex) {
						// Ignorieren
					}
				}
				de.garvovio.format.sepa.pain00100203.PaymentTypeInformationSCT1 pmtTpInf =
						pmtInfSct.getPmtTpInf();
				// Here the service level goes only into the wrapper-wide set, not through
				// setServiceLevel, and a category purpose code may raise the salary flag.
				if (pmtTpInf != null) {
					serviceLevels.add(
							StringUtils.checkNullAndTrim(
									pmtTpInf.getSvcLvl().getCd().getValue()));
					if (pmtTpInf.getCtgyPurp() != null) {
						checkPaymentCategoryForSalary(pmtTpInf.getCtgyPurp().getCd().getValue());
					}
				}
				// On this path the BIC is read directly from the financial institution id. The
				// pain00100303 path below allows it to be absent.
				String bic = pmtInfSct.getDbtrAgt().getFinInstnId().getBIC().getValue();
				String iban = pmtInfSct.getDbtrAcct().getId().getIBAN().getValue();
				de.garvovio.format.sepa.pain00100203.ActiveOrHistoricCurrencyCode cc =
						pmtInfSct.getDbtrAcct().getCcy();
				String accCurrency = cc == null ? null : cc.getValue();
				de.garvovio.format.sepa.pain00100203.PartyIdentificationSEPA1 p;
				de.garvovio.format.sepa.pain00100203.PartySEPAChoice pc;
				de.garvovio.format.sepa.pain00100203.OrganisationIdentificationSEPAChoice oic;
				de.garvovio.format.sepa.pain00100203.GenericOrganisationIdentification1 goic;
				// With bundesBank set and an ultimate debtor that carries an organisation "other"
				// id, that id is reported in place of the IBAN and the BIC is cleared. The
				// assignments inside the condition walk the chain and stop at the first missing
				// link, which leaves IBAN and BIC unchanged.
				if (bundesBank &&
						(p = pmtInfSct.getUltmtDbtr()) != null && (pc = p.getId()) != null
							&& (oic = pc.getChoice1().getOrgId()) != null
							&& (goic = oic.getChoice1().getOthr()) != null) {
					iban = goic.getId().getValue();
					bic = null;
				}
				// Closes the ticket with the instruction id, BIC, IBAN, account currency (null
				// when absent), debtor name, execution date, control sum and count.
				currentTicket2.endPaymentInstructionInformation(
						pmtInfSct.getPmtInfId().getValue(),
						bic, iban, accCurrency,
						pmtInfSct.getDbtr().getNm().getValue(),
						pmtInfSct.getReqdExctnDt().getDate(), ctrlSum, nbOfTxs);
				singleTickets.add(currentTicket2);
				// Dropping the reference marks that no instruction is open until the next
				// instruction start sets a new list.
				list2ToClear = null;
			} else
			if (element instanceof
					de.garvovio.format.sepa.pain00100203.CreditTransferTransactionInformationSCT) {
				
				de.garvovio.format.sepa.pain00100203.CreditTransferTransactionInformationSCT txSct =
						(de.garvovio.format.sepa.pain00100203.CreditTransferTransactionInformationSCT)
						element;
				// Only the instructed amount is passed; no currency accompanies it on this SEPA
				// path.
				currentTicket2.handleTransaction(txSct.getAmt().getInstdAmt().getValue());
				if (txSct.getPurp() != null) {
					checkPurposeCodeForSalary(txSct.getPurp().getCd().getValue());
				}
				// Empties the instruction's transaction list once the amount has been taken. After
				// that, the ticket's own totals are the only record of the earlier transactions.
				list2ToClear.clear();
			} else
			if (element instanceof Document) {
				nameSpace = element.namespace();
				de.garvovio.format.sepa.pain00100203.GroupHeaderSCT grpHdr =
						((Document) element).getCstmrCdtTrfInitn().getGrpHdr();
				messageIdentification = grpHdr.getMsgId().getValue();
				creationDateTime = grpHdr.getCreDtTm().getDate();
				if ( grpHdr.getCtrlSum() != null ) {
					controlSum = grpHdr.getCtrlSum().getValue();
				}
				try {
					// Integer.parseInt is used here, so a missing count, non-digits or a value
					// above 2147483647 all become -1.
					numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
				} catch (Exception e) {
					numberOfTxs = -1;
				}
				// The initiator id is the organisation's "other" identifier. It is taken only when
				// every step of the chain is present.
				if (grpHdr.getInitgPty() != null) {
					if (grpHdr.getInitgPty().getNm() != null) {
						initiatorName = grpHdr.getInitgPty().getNm().getValue();
					}
					de.garvovio.format.sepa.pain00100203.PartySEPAChoice id = grpHdr.getInitgPty().getId();
					if (id != null) {
						de.garvovio.format.sepa.pain00100203.OrganisationIdentificationSEPAChoice org
							= id.getChoice1().getOrgId();
						if (org != null) {
							de.garvovio.format.sepa.pain00100203.GenericOrganisationIdentification1 gId
								= org.getChoice1().getOthr();
							if (gId != null && gId.getId() != null) {
								initiatorId = gId.getId().getValue();
							}
						}
					}
				}
			} else
			if (element instanceof
					de.garvovio.format.sepa.pain00100303.PaymentInstructionInformationSCT) {
				
				de.garvovio.format.sepa.pain00100303.PaymentInstructionInformationSCT pmtInfSct303 =
						(de.garvovio.format.sepa.pain00100303.PaymentInstructionInformationSCT)
						element;
				BigDecimal ctrlSum = null;
				if (pmtInfSct303.getCtrlSum() != null) {
					ctrlSum = pmtInfSct303.getCtrlSum().getValue();
				}
				int nbOfTxs = -1;
				if (pmtInfSct303.getNbOfTxs() != null) {
					try {
						nbOfTxs = Integer.parseInt(pmtInfSct303.getNbOfTxs().getValue());
					} catch (Exception ex) {
						// Ignorieren
					}
				}
				de.garvovio.format.sepa.pain00100303.PaymentTypeInformationSCT1 pmtTpInf =
						pmtInfSct303.getPmtTpInf();
				if (pmtTpInf != null) {
					serviceLevels.add(
							StringUtils.checkNullAndTrim(
									pmtTpInf.getSvcLvl().getCd().getValue()));
					if (pmtTpInf.getCtgyPurp() != null) {
						checkPaymentCategoryForSalary(pmtTpInf.getCtgyPurp().getCd().getValue());
					}
				}
				String sctBic = null;
				// This schema lets the BIC be absent. In that case sctBic stays null and the
				// ticket is closed without a bank code.
				BICIdentifier bic = pmtInfSct303.getDbtrAgt().getFinInstnId().getChoice1().getBIC();
				if (bic != null) {
					sctBic = bic.getValue();
				}
				String iban = pmtInfSct303.getDbtrAcct().getId().getIBAN().getValue();
				de.garvovio.format.sepa.pain00100303.ActiveOrHistoricCurrencyCode cc =
						pmtInfSct303.getDbtrAcct().getCcy();
				String accCurrency = cc == null ? null : cc.getValue();
				de.garvovio.format.sepa.pain00100303.PartyIdentificationSEPA1 p;
				de.garvovio.format.sepa.pain00100303.PartySEPAChoice pc;
				de.garvovio.format.sepa.pain00100303.OrganisationIdentificationSEPAChoice oic;
				de.garvovio.format.sepa.pain00100303.GenericOrganisationIdentification1 goic;
				if (bundesBank &&
						(p = pmtInfSct303.getUltmtDbtr()) != null && (pc = p.getId()) != null
							&& (oic = pc.getChoice1().getOrgId()) != null
							&& (goic = oic.getChoice1().getOthr()) != null) {
					iban = goic.getId().getValue();
					sctBic = null;
				}
				currentTicket2.endPaymentInstructionInformation(
						pmtInfSct303.getPmtInfId().getValue(),
						sctBic, iban, accCurrency,
						pmtInfSct303.getDbtr().getNm().getValue(),
						pmtInfSct303.getReqdExctnDt().getDate(), ctrlSum, nbOfTxs);
				singleTickets.add(currentTicket2);
				list2ToClear = null;
			} else
			if (element instanceof
					de.garvovio.format.sepa.pain00100303.CreditTransferTransactionInformationSCT) {
				
				de.garvovio.format.sepa.pain00100303.CreditTransferTransactionInformationSCT txSct303 =
						(de.garvovio.format.sepa.pain00100303.CreditTransferTransactionInformationSCT)
						element;
				currentTicket2.handleTransaction(txSct303.getAmt().getInstdAmt().getValue());
				if (txSct303.getPurp() != null) {
					checkPurposeCodeForSalary(txSct303.getPurp().getCd().getValue());
				}
				// Same clearing as for the pain00100203 transactions, keeping only the ticket
				// totals.
				list2ToClear.clear();
			} else
			if (element instanceof de.garvovio.format.sepa.pain00100303.Document) {
				nameSpace = element.namespace();
				de.garvovio.format.sepa.pain00100303.GroupHeaderSCT grpHdr =
						((de.garvovio.format.sepa.pain00100303.Document) element).getCstmrCdtTrfInitn().getGrpHdr();
				messageIdentification = grpHdr.getMsgId().getValue();
				creationDateTime = grpHdr.getCreDtTm().getDate();
				if ( grpHdr.getCtrlSum() != null ) {
					controlSum = grpHdr.getCtrlSum().getValue();
				}
				try {
					numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
				} catch (Exception e) {
					numberOfTxs = -1;
				}
				if (grpHdr.getInitgPty() != null) {
					if (grpHdr.getInitgPty().getNm() != null) {
						initiatorName = grpHdr.getInitgPty().getNm().getValue();
					}
					de.garvovio.format.sepa.pain00100303.PartySEPAChoice id = grpHdr.getInitgPty().getId();
					if (id != null) {
						de.garvovio.format.sepa.pain00100303.OrganisationIdentificationSEPAChoice org
							= id.getChoice1().getOrgId();
						if (org != null) {
							de.garvovio.format.sepa.pain00100303.GenericOrganisationIdentification1 gId
								= org.getChoice1().getOthr();
							if (gId != null && gId.getId() != null) {
								initiatorId = gId.getId().getValue();
							}
						}
					}
				}
			} else
			if (element instanceof PaymentInstructionInformation1) {
				evaluateLogicalFile((PaymentInstructionInformation1) element);
			} else
			if (element instanceof CreditTransferTransactionInformation1) {
				evaluateTransaction((CreditTransferTransactionInformation1) element);
			} else
			if (element instanceof 
					de.garvovio.format.iso20022.pain00100102.Document) {
				
				// Each root branch records the namespace before evaluating its group header. None
				// of these evaluators reads initiator data.
				nameSpace = element.namespace();
				GroupHeader1 grpHdr = 
						((de.garvovio.format.iso20022.pain00100102.Document) element).getPain_001_001_02().getGrpHdr();
				evaluateGroupHeader(grpHdr);
			} else
			if (element instanceof
					de.garvovio.format.iso20022.pain00100103.PaymentInstructionInformation3) {
				// The ISO 1.03 instruction and transaction elements have their own helpers because
				// the payment type and the bundesBank substitution differ from the 1.02 types.
				evaluateLogicalFileISO113(
						(de.garvovio.format.iso20022.pain00100103.PaymentInstructionInformation3)
						element);
			} else
			if (element instanceof CreditTransferTransactionInformation10) {
				evaluateTransactionISO113((CreditTransferTransactionInformation10) element);
			} else
			if (element instanceof de.garvovio.format.iso20022.pain00100103.Document) {
				nameSpace = element.namespace();
				GroupHeader32 grpHdr = ((de.garvovio.format.iso20022.pain00100103.Document) element)
						.getCstmrCdtTrfInitn().getGrpHdr();
				evaluateGroupHeader(grpHdr);
			} else
			if (element instanceof de.garvovio.format.stuzza.pain00100102at02.PaymentInstructionInformation1) {
				evaluateLogicalFile(
						(de.garvovio.format.stuzza.pain00100102at02.PaymentInstructionInformation1) element);
			} else
			if (element instanceof
					de.garvovio.format.stuzza.pain00100102at02.CreditTransferTransactionInformation1) {
				evaluateTransaction(
						(de.garvovio.format.stuzza.pain00100102at02.CreditTransferTransactionInformation1) element);
			} else
			if (element instanceof de.garvovio.format.stuzza.pain00100102at02.Document) {
				nameSpace = element.namespace();
				de.garvovio.format.stuzza.pain00100102at02.GroupHeader1 grpHdr =
			((de.garvovio.format.stuzza.pain00100102at02.Document) element).getPain_001_001_02().getGrpHdr();
				evaluateGroupHeader(grpHdr);
			} else
			if (element instanceof PaymentInstructionInformation3_CH) {
				evaluateLogicalFileCH((PaymentInstructionInformation3_CH) element);
			} else
			if (element instanceof CreditTransferTransactionInformation10_CH) {
				evaluateTransactionCH((CreditTransferTransactionInformation10_CH) element);
			} else
			if (element instanceof de.garvovio.format.ch.pain0010010302.Document) {
				nameSpace = element.namespace();
				GroupHeader32_CH grpHdr =
						((de.garvovio.format.ch.pain0010010302.Document) element).getCstmrCdtTrfInitn().getGrpHdr();
				evaluateGroupHeader(grpHdr);
			} else
			if (element instanceof PaymentInstruction22) {
				// The .08 and .09 types use separate helpers because their execution date can be
				// either a date or a date-time.
				evaluateLogicalFileISO118((PaymentInstruction22) element);
			} else
			if (element instanceof CreditTransferTransaction26) {
				evaluateTransactionISO118((CreditTransferTransaction26) element);
			} else
			if (element instanceof de.garvovio.format.iso20022.pain00100108.Document) {
				nameSpace = element.namespace();
				GroupHeader48 grpHdr = 
						((de.garvovio.format.iso20022.pain00100108.Document) element).getCstmrCdtTrfInitn().getGrpHdr();
				evaluateGroupHeader(grpHdr);
			} else
			if (element instanceof PaymentInstruction30) {
				evaluateLogicalFileISO119((PaymentInstruction30) element);
			} else
			if (element instanceof CreditTransferTransaction34) {
				evaluateTransactionISO119((CreditTransferTransaction34) element);
			} else
			if (element instanceof de.garvovio.format.iso20022.pain00100109.Document) {
				nameSpace = element.namespace();
				GroupHeader85 grpHdr = 
						((de.garvovio.format.iso20022.pain00100109.Document) element).getCstmrCdtTrfInitn().getGrpHdr();
				evaluateGroupHeader(grpHdr);
			} 
		}
		
		/**
		 * The amount choice is resolved by the extractor. When the extractor returns null, nothing
		 * is added to the ticket for this transaction. Otherwise the currency code is turned into
		 * a Currency and passed with the value.
		 */
		private void evaluateTransaction(CreditTransferTransactionInformation1 t) {
			de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount ccyAndAmt =
					SEPAExtractorV2Iso.getCurrencyAndAmount(t.getAmt().getChoice1());
			if (ccyAndAmt != null) {
				currentTicket2.handleTransaction(ccyAndAmt.getValue(), 
						Currency.getInstance(ccyAndAmt.getCcy().getValue()));
			}
			if (t.getPurp() != null && t.getPurp().getChoice1().getCd() != null) {
				checkPurposeCodeForSalary(t.getPurp().getChoice1().getCd().getValue());
			}
			list2ToClear.clear();
		}
		private void evaluateTransaction(de.garvovio.format.stuzza.pain00100102at02.CreditTransferTransactionInformation1 t) {
			// The stuzza amount's currency is passed as returned, without a Currency.getInstance
			// lookup.
			CurrencyAndAmount ccyAndAmt = SEPAExtractorV2Stuzza.getCurrencyAndAmount(t.getAmt().getChoice1());
			if (ccyAndAmt != null) {
				currentTicket2.handleTransaction(ccyAndAmt.getValue(), ccyAndAmt.getCcy());
			}
			if (t.getPurp() != null && t.getPurp().getChoice1().getCd() != null) {
				checkPurposeCodeForSalary(t.getPurp().getChoice1().getCd().getValue());
			}
			list2ToClear.clear();
		}
		/**
		 * Same steps as the other transaction helpers, except that the ch purpose code is read
		 * directly and not through a choice.
		 */
		private void evaluateTransactionCH(CreditTransferTransactionInformation10_CH t) {
			ActiveOrHistoricCurrencyAndAmount ccyAndAmt =
					SEPAExtractorV3Ch.getCurrencyAndAmount(t.getAmt().getChoice1());
			if (ccyAndAmt != null) {
				currentTicket2.handleTransaction(ccyAndAmt.getValue(), 
						Currency.getInstance(ccyAndAmt.getCcy().getValue()));
			}
			if (t.getPurp() != null && t.getPurp().getCd() != null) {
				checkPurposeCodeForSalary(t.getPurp().getCd().getValue());
			}
			list2ToClear.clear();
		}
		/**
		 * ISO 1.03 variant: same amount, currency and purpose handling, using the V3 extractor.
		 */
		private void evaluateTransactionISO113(CreditTransferTransactionInformation10 t) {
			de.garvovio.format.iso20022.pain00100103.ActiveOrHistoricCurrencyAndAmount ccyAndAmt = 
					SEPAExtractorV3Iso.getCurrencyAndAmount(t.getAmt().getChoice1());
			if (ccyAndAmt != null) {
				currentTicket2.handleTransaction(ccyAndAmt.getValue(), 
						Currency.getInstance(ccyAndAmt.getCcy().getValue()));
			}
			if (t.getPurp() != null && t.getPurp().getChoice1().getCd() != null) {
				checkPurposeCodeForSalary(t.getPurp().getChoice1().getCd().getValue());
			}
			list2ToClear.clear();
		}
		/**
		 * ISO .08 variant of the same amount, currency and purpose steps.
		 */
		private void evaluateTransactionISO118(CreditTransferTransaction26 t) {
			de.garvovio.format.iso20022.pain00100108.ActiveOrHistoricCurrencyAndAmount ccyAndAmt = 
					SEPAExtractorV8Iso.getCurrencyAndAmount(t.getAmt().getChoice1());
			if (ccyAndAmt != null) {
				currentTicket2.handleTransaction(ccyAndAmt.getValue(), 
						Currency.getInstance(ccyAndAmt.getCcy().getValue()));
			}
			if (t.getPurp() != null && t.getPurp().getChoice1().getCd() != null) {
				checkPurposeCodeForSalary(t.getPurp().getChoice1().getCd().getValue());
			}
			list2ToClear.clear();
		}
		/**
		 * ISO .09 variant of the same amount, currency and purpose steps.
		 */
		private void evaluateTransactionISO119(CreditTransferTransaction34 t) {
			de.garvovio.format.iso20022.pain00100109.ActiveOrHistoricCurrencyAndAmount ccyAndAmt =
					SEPAExtractorV9Iso.getCurrencyAndAmount(t.getAmt().getChoice1());
			if (ccyAndAmt != null) {
				currentTicket2.handleTransaction(ccyAndAmt.getValue(), 
						Currency.getInstance(ccyAndAmt.getCcy().getValue()));
			}
			if (t.getPurp() != null && t.getPurp().getChoice1().getCd() != null) {
				checkPurposeCodeForSalary(t.getPurp().getChoice1().getCd().getValue());
			}
			list2ToClear.clear();
		}
		
		/**
		 * Closes the open ticket for an ISO 1.02 instruction. Bank and account identifiers come
		 * from the extractor, and no control sum or count is passed, so the ticket receives null
		 * and -1.
		 */
		private void evaluateLogicalFile(PaymentInstructionInformation1 lf) {
			String pmtInfId = SimpleStringElement.getNonNullValue(lf.getPmtInfId());
			String bankCode = SEPAExtractorV2Iso.getBankIdentifier(lf.getDbtrAgt().getFinInstnId().getChoice1());
			String accNumber = SEPAExtractorV2Iso.getAccountIdentifier(lf.getDbtrAcct().getId().getChoice1());
			String origName = SimpleStringElement.getNonNullValue(lf.getDbtr().getNm());
			de.garvovio.format.iso20022.pain00100102.CurrencyCode cc = lf.getDbtrAcct().getCcy();
			String accCurrency = cc == null ? null : cc.getValue();
			currentTicket2.endPaymentInstructionInformation(pmtInfId,
				bankCode, accNumber, accCurrency,
				origName, lf.getReqdExctnDt().getDate(), null, -1);
			singleTickets.add(currentTicket2);
			list2ToClear = null;
		}

		/**
		 * The stuzza counterpart; its account identifier is read from the account id without an
		 * inner choice.
		 */
		private void evaluateLogicalFile(de.garvovio.format.stuzza.pain00100102at02.PaymentInstructionInformation1 lf) {
			String pmtInfId = SimpleStringElement.getNonNullValue(lf.getPmtInfId());
			String bankCode = SEPAExtractorV2Stuzza.getBankIdentifier(lf.getDbtrAgt().getFinInstnId().getChoice1());
			String accNumber = SEPAExtractorV2Stuzza.getAccountIdentifier(lf.getDbtrAcct().getId());
			String origName = SimpleStringElement.getNonNullValue(lf.getDbtr().getNm());
			de.garvovio.format.stuzza.pain00100102at02.CurrencyCode cc = lf.getDbtrAcct().getCcy();
			String accCurrency = cc == null ? null : cc.getValue();
			currentTicket2.endPaymentInstructionInformation(pmtInfId,
					bankCode, accNumber, accCurrency,
					origName, lf.getReqdExctnDt().getDate(), null, -1);
			singleTickets.add(currentTicket2);
			list2ToClear = null;
		}

		/**
		 * Unlike the 1.02 helpers, this one reads the control sum, the count and the payment type
		 * details. Every set call happens before endPaymentInstructionInformation, so the ticket
		 * is closed with its type information already in place.
		 */
		private void evaluateLogicalFileCH(PaymentInstructionInformation3_CH lf) {
			String pmtInfId = SimpleStringElement.getNonNullValue(lf.getPmtInfId());
			String bankCode = SEPAExtractorV3Ch.getBankIdentifier(lf.getDbtrAgt().getFinInstnId());
			AccountNumberInfo accountNumberInfo = 
					SEPAExtractorV3Ch.getAccountNumberInfo(lf.getDbtrAcct().getId().getChoice1());
			// The account number stays null when the extractor returns no account information.
			String accNumber = accountNumberInfo != null ? accountNumberInfo.getAccountNumber() : null;
			String origName = SimpleStringElement.getNonNullValue(lf.getDbtr().getNm());
			de.garvovio.format.ch.pain0010010302.ActiveOrHistoricCurrencyCode cc = 
					lf.getDbtrAcct().getCcy();
			String accCurrency = cc == null ? null : cc.getValue();
			BigDecimal ctrlSum = null;
			if (lf.getCtrlSum() != null) {
				ctrlSum = lf.getCtrlSum().getValue();
			}
			int nbOfTxs = -1;
			if (lf.getNbOfTxs() != null) {
				try {
					nbOfTxs = Integer.parseInt(lf.getNbOfTxs().getValue());
				} catch (Exception ex) {
					// Ignorieren
				}
			}
			String serviceLevel = null;
			String localInstrument  = null;
			String instructionPriority = null;
			String paymentCategory  = null;
			// Without payment type information, setServiceLevel and setLocalInstrument still run
			// with null. Whatever checkNullAndTrim returns for null therefore joins the sets and
			// counts as one more distinct value in appendMost.
			PaymentTypeInformation19_CH pmtTpInf = lf.getPmtTpInf();
			if (pmtTpInf != null) {
				serviceLevel = SEPAExtractorV3Ch.getServiceLevel(pmtTpInf.getSvcLvl());
				localInstrument = SEPAExtractorV3Ch.getLocalInstrument(pmtTpInf.getLclInstrm());
				instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInf.getInstrPrty());
				paymentCategory = SEPAExtractorV3Ch.getPaymentCategory(pmtTpInf.getCtgyPurp());
				checkPaymentCategoryForSalary(paymentCategory);
			}
			// The payment method also goes into the wrapper-wide set, which is what lets
			// appendMost recognise a file whose instructions all use cheques.
			setPaymentMethod(currentTicket2, lf.getPmtMtd().getValue());
			setServiceLevel(currentTicket2, serviceLevel);
			setLocalInstrument(currentTicket2, localInstrument);
			currentTicket2.setInstructionPriority(instructionPriority);
			currentTicket2.setPaymentCategory(paymentCategory);
			currentTicket2.endPaymentInstructionInformation(pmtInfId,
					bankCode, accNumber, accCurrency,
					origName, lf.getReqdExctnDt().getDate(), ctrlSum, nbOfTxs);
			singleTickets.add(currentTicket2);
			list2ToClear = null;
		}

		/**
		 * Same sequence as the ch helper, using the ISO 1.03 extractor and adding the bundesBank
		 * substitution before the ticket is closed.
		 */
		private void evaluateLogicalFileISO113(
					de.garvovio.format.iso20022.pain00100103.PaymentInstructionInformation3 lf) {
			
			String pmtInfId = SimpleStringElement.getNonNullValue(lf.getPmtInfId());
			String bankCode = SEPAExtractorV3Iso.getBankIdentifier(lf.getDbtrAgt().getFinInstnId());
			AccountNumberInfo accountNumberInfo = 
					SEPAExtractorV3Iso.getAccountNumberInfo(lf.getDbtrAcct().getId().getChoice1());
			String accNumber = accountNumberInfo != null ? accountNumberInfo.getAccountNumber() : null;
			String origName = SimpleStringElement.getNonNullValue(lf.getDbtr().getNm());
			de.garvovio.format.iso20022.pain00100103.ActiveOrHistoricCurrencyCode cc = 
					lf.getDbtrAcct().getCcy();
			String accCurrency = cc == null ? null : cc.getValue();
			BigDecimal ctrlSum = null;
			if (lf.getCtrlSum() != null) {
				ctrlSum = lf.getCtrlSum().getValue();
			}
			int nbOfTxs = -1;
			if (lf.getNbOfTxs() != null) {
				try {
					nbOfTxs = Integer.parseInt(lf.getNbOfTxs().getValue());
				} catch (Exception ex) {
					// Ignorieren
				}
			}
			String serviceLevel = null;
			String localInstrument  = null;
			String instructionPriority = null;
			String paymentCategory  = null;
			PaymentTypeInformation19 pmtTpInf = lf.getPmtTpInf();
			if (pmtTpInf != null) {
				serviceLevel = SEPAExtractorV3Iso.getServiceLevel(pmtTpInf.getSvcLvl());
				localInstrument = SEPAExtractorV3Iso.getLocalInstrument(pmtTpInf.getLclInstrm());
				instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInf.getInstrPrty());
				paymentCategory = SEPAExtractorV3Iso.getPaymentCategory(pmtTpInf.getCtgyPurp());
				checkPaymentCategoryForSalary(paymentCategory);
			}
			setPaymentMethod(currentTicket2, lf.getPmtMtd().getValue());
			setServiceLevel(currentTicket2, serviceLevel);
			setLocalInstrument(currentTicket2, localInstrument);
			currentTicket2.setInstructionPriority(instructionPriority);
			currentTicket2.setPaymentCategory(paymentCategory);
			// Here the organisation id holds a list of "other" ids. Only the first one replaces
			// the account number, the bank code is cleared, and an empty list leaves both
			// unchanged.
			if (bundesBank) {
				PartyIdentification32 p = lf.getUltmtDbtr();
				Party6Choice pc;
				OrganisationIdentification4 oic;
				if (p != null && (pc = p.getId()) != null && (oic = pc.getChoice1().getOrgId()) != null
						&& oic.getOthrs().size() > 0) {
					de.garvovio.format.iso20022.pain00100103.GenericOrganisationIdentification1 goic =
							oic.getOthrs().get(0);
					accNumber = goic.getId().getValue();
					bankCode = null;
				}
			}
			currentTicket2.endPaymentInstructionInformation(pmtInfId,
					bankCode, accNumber, accCurrency,
					origName, lf.getReqdExctnDt().getDate(), ctrlSum, nbOfTxs);
			singleTickets.add(currentTicket2);
			list2ToClear = null;
		}
		
		/**
		 * ISO .08 instruction; it ends in one of two close calls depending on how the execution
		 * date is given.
		 */
		private void evaluateLogicalFileISO118(PaymentInstruction22 lf) {
			String pmtInfId = SimpleStringElement.getNonNullValue(lf.getPmtInfId());
			String bankCode = SEPAExtractorV8Iso.getBankIdentifier(lf.getDbtrAgt().getFinInstnId());
			AccountNumberInfo accountNumberInfo = 
					SEPAExtractorV8Iso.getAccountNumberInfo(lf.getDbtrAcct().getId().getChoice1());
			String accNumber = accountNumberInfo != null ? accountNumberInfo.getAccountNumber() : null;
			String origName = SimpleStringElement.getNonNullValue(lf.getDbtr().getNm());
			de.garvovio.format.iso20022.pain00100108.ActiveOrHistoricCurrencyCode cc = 
					lf.getDbtrAcct().getCcy();
			String accCurrency = cc == null ? null : cc.getValue();
			BigDecimal ctrlSum = null;
			if (lf.getCtrlSum() != null) {
				ctrlSum = lf.getCtrlSum().getValue();
			}
			int nbOfTxs = -1;
			if (lf.getNbOfTxs() != null) {
				try {
					nbOfTxs = Integer.parseInt(lf.getNbOfTxs().getValue());
				} catch (Exception ex) {
					// Ignorieren
				}
			}
			String serviceLevel = null;
			String localInstrument  = null;
			String paymentCategory  = null;
			// The .08 payment type is read inline instead of through extractor helpers. Each code
			// is taken only when its choice carries one, and no instruction priority is read on
			// this path.
			de.garvovio.format.iso20022.pain00100108.PaymentTypeInformation19 pmtTpInf = lf.getPmtTpInf();
			if (pmtTpInf != null) {
				if (pmtTpInf.getSvcLvl() != null && pmtTpInf.getSvcLvl().getChoice1().getCd() != null) {
					serviceLevel = pmtTpInf.getSvcLvl().getChoice1().getCd().getValue();
				}
				if (pmtTpInf.getLclInstrm() != null && pmtTpInf.getLclInstrm().getChoice1().getCd() != null) {
					localInstrument = pmtTpInf.getLclInstrm().getChoice1().getCd().getValue();
				}				
				if (pmtTpInf.getCtgyPurp() != null && pmtTpInf.getCtgyPurp().getChoice1().getCd() != null) {
					paymentCategory = pmtTpInf.getCtgyPurp().getChoice1().getCd().getValue();
					checkPaymentCategoryForSalary(paymentCategory);
				}
			}
			setPaymentMethod(currentTicket2, lf.getPmtMtd().getValue());
			setServiceLevel(currentTicket2, serviceLevel);
			setLocalInstrument(currentTicket2, localInstrument);
			currentTicket2.setPaymentCategory(paymentCategory);
			// The requested execution date is a choice. A plain date is passed directly; otherwise
			// the date-time is converted through its milliseconds into a YYYYMMDDHHMMSS value, and
			// the other endPaymentInstructionInformation overload is used.
			DateAndDateTimeChoice.DateAndDateTimeChoice_C1 choice = lf.getReqdExctnDt().getChoice1();
			if (choice.getDt() != null) {
				currentTicket2.endPaymentInstructionInformation(pmtInfId,
						bankCode, accNumber, accCurrency,
						origName, choice.getDt().getDate(), ctrlSum, nbOfTxs);
			} else {
				YYYYMMDDHHMMSS timeStamp = 
						new YYYYMMDDHHMMSS(choice.getDtTm().getDate().getTime());
				currentTicket2.endPaymentInstructionInformation(pmtInfId,
						bankCode, accNumber, accCurrency,
						origName, timeStamp, ctrlSum, nbOfTxs);
			}
			singleTickets.add(currentTicket2);
			list2ToClear = null;
		}

		/**
		 * ISO .09 instruction, following the .08 helper step for step apart from the payment type
		 * handling.
		 */
		private void evaluateLogicalFileISO119(PaymentInstruction30 lf) {
			String pmtInfId = SimpleStringElement.getNonNullValue(lf.getPmtInfId());
			String bankCode = SEPAExtractorV9Iso.getBankIdentifier(lf.getDbtrAgt().getFinInstnId());
			AccountNumberInfo accNumberInfo = 
					SEPAExtractorV9Iso.getAccountNumberInfo(lf.getDbtrAcct().getId().getChoice1());
			String accNumber = accNumberInfo != null ? accNumberInfo.getAccountNumber() : null;
			String origName = SimpleStringElement.getNonNullValue(lf.getDbtr().getNm());
			de.garvovio.format.iso20022.pain00100109.ActiveOrHistoricCurrencyCode cc = 
					lf.getDbtrAcct().getCcy();
			String accCurrency = cc == null ? null : cc.getValue();
			BigDecimal ctrlSum = null;
			if (lf.getCtrlSum() != null) {
				ctrlSum = lf.getCtrlSum().getValue();
			}
			int nbOfTxs = -1;
			if (lf.getNbOfTxs() != null) {
				try {
					nbOfTxs = Integer.parseInt(lf.getNbOfTxs().getValue());
				} catch (Exception ex) {
					// Ignorieren
				}
			}
			String serviceLevel = null;
			String localInstrument  = null;
			String instructionPriority = null;
			String paymentCategory  = null;
			PaymentTypeInformation26 pmtTpInf = lf.getPmtTpInf();
			if (pmtTpInf != null) {
				// Version .09 carries a list of service levels, which the extractor reduces to one
				// string.
				serviceLevel = SEPAExtractorV9Iso.getServiceLevel(pmtTpInf.getSvcLvls());
				localInstrument = SEPAExtractorV9Iso.getLocalInstrument(pmtTpInf.getLclInstrm());
				instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInf.getInstrPrty());
				paymentCategory = SEPAExtractorV9Iso.getPaymentCategory(pmtTpInf.getCtgyPurp());	
				checkPaymentCategoryForSalary(paymentCategory);
			}
			setPaymentMethod(currentTicket2, lf.getPmtMtd().getValue());
			setServiceLevel(currentTicket2, serviceLevel);
			setLocalInstrument(currentTicket2, localInstrument);
			currentTicket2.setInstructionPriority(instructionPriority);
			currentTicket2.setPaymentCategory(paymentCategory);
			// Same date or date-time split as in the .08 helper.
			DateAndDateTime2Choice.DateAndDateTime2Choice_C1 choice = lf.getReqdExctnDt().getChoice1();
			if (choice.getDt() != null) {
				currentTicket2.endPaymentInstructionInformation(pmtInfId,
						bankCode, accNumber, accCurrency,
						origName, choice.getDt().getDate(), ctrlSum, nbOfTxs);
			} else {
				YYYYMMDDHHMMSS timeStamp = 
						new YYYYMMDDHHMMSS(choice.getDtTm().getDate().getTime());
				currentTicket2.endPaymentInstructionInformation(pmtInfId,
						bankCode, accNumber, accCurrency,
						origName, timeStamp, ctrlSum, nbOfTxs);
			}
			singleTickets.add(currentTicket2);
			list2ToClear = null;
		}
		
		/**
		 * The header evaluators differ mainly in the forwarding agent. This one and the stuzza one
		 * have none and leave forwardingAgentBic untouched, while the .03, .08, .09 and ch ones
		 * set or clear it.
		 */
		private void evaluateGroupHeader(GroupHeader1 grpHdr) {
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm().getDate();
			if ( grpHdr.getCtrlSum() != null ) {
				controlSum = grpHdr.getCtrlSum().getValue();
			}
			try {
				numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
			} catch (Exception e) {
				numberOfTxs = -1;
			}
		}

		private void evaluateGroupHeader(GroupHeader32 grpHdr) {
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm().getDate();
			// Cleared when absent, so a header without a forwarding agent BIC does not produce the
			// relay heading through a value left over from before.
			if (grpHdr.getFwdgAgt() != null && grpHdr.getFwdgAgt().getFinInstnId().getBIC() != null) {
				forwardingAgentBic = grpHdr.getFwdgAgt().getFinInstnId().getBIC().getValue();
			} else {
				forwardingAgentBic = null;
			}
			if ( grpHdr.getCtrlSum() != null ) {
				controlSum = grpHdr.getCtrlSum().getValue();
			}
			try {
				numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
			} catch (Exception e) {
				numberOfTxs = -1;
			}
		}
		
		private void evaluateGroupHeader(GroupHeader48 grpHdr) {
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm().getDate();
			// Version .08 calls this field BICFI; the same set-or-clear rule applies.
			if (grpHdr.getFwdgAgt() != null && grpHdr.getFwdgAgt().getFinInstnId().getBICFI() != null) {
				forwardingAgentBic = grpHdr.getFwdgAgt().getFinInstnId().getBICFI().getValue();
			} else {
				forwardingAgentBic = null;
			}
			if ( grpHdr.getCtrlSum() != null ) {
				controlSum = grpHdr.getCtrlSum().getValue();
			}
			try {
				numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
			} catch (Exception e) {
				numberOfTxs = -1;
			}
		}
		
		private void evaluateGroupHeader(GroupHeader85 grpHdr) {
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm().getDate();
			// Version .09 applies the same BICFI set-or-clear rule as .08.
			if (grpHdr.getFwdgAgt() != null && grpHdr.getFwdgAgt().getFinInstnId().getBICFI() != null) {
				forwardingAgentBic = grpHdr.getFwdgAgt().getFinInstnId().getBICFI().getValue();
			} else {
				forwardingAgentBic = null;
			}
			if ( grpHdr.getCtrlSum() != null ) {
				controlSum = grpHdr.getCtrlSum().getValue();
			}
			try {
				numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
			} catch (Exception e) {
				numberOfTxs = -1;
			}
		}
		
		/**
		 * The stuzza header has the same fields as the ISO 1.02 one and is read the same way.
		 */
		private void evaluateGroupHeader(de.garvovio.format.stuzza.pain00100102at02.GroupHeader1 grpHdr) {
			messageIdentification = grpHdr.getMsgId().getValue();
			creationDateTime = grpHdr.getCreDtTm().getDate();
			if ( grpHdr.getCtrlSum() != null ) {
				controlSum = grpHdr.getCtrlSum().getValue();
			}
			try {
				numberOfTxs = Integer.parseInt(grpHdr.getNbOfTxs().getValue());
			} catch (Exception e) {
				numberOfTxs = -1;
			}
		}
		
		/**
		 * The forwarding agent is handled first here. The steps are independent of each other, so
		 * their order does not change the result.
		 */
		private void evaluateGroupHeader(GroupHeader32_CH grpHdr) {
			if (grpHdr.getFwdgAgt() != null && grpHdr.getFwdgAgt().getFinInstnId().getBIC() != null) {
				forwardingAgentBic = grpHdr.getFwdgAgt().getFinInstnId().getBIC().getValue();
			} else {
				forwardingAgentBic = null;
			}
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
		}

	}
	
}
