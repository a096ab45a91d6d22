package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Sammlung von Elementen, die die detaillierte
 * Transaktionsinformation für eine bestimmte
 * Lastschriftzahlung beinhaltet. Diese Informationseinheit
 * wird für jede Transaktion einmal aufgeführt.
 */
public class DirectDebitTransactionInformation9 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/** Eindeutige Identifizierung des Zahlungsauftrags innerhalb der an den Transaktionstypen gestellten Referenzen */
	private PaymentIdentification1 pmtId;
	public PaymentIdentification1 getPmtId() { return pmtId; }

	/** Spezifizierung der unterschiedlichen Regeln und Verfahren für eine bestimmte Zahlung */
	private PaymentTypeInformation20 pmtTpInf;
	public PaymentTypeInformation20 getPmtTpInf() { return pmtTpInf; }
	public void setPmtTpInf(PaymentTypeInformation20 value) { pmtTpInf = value; }
	
	private ActiveOrHistoricCurrencyAndAmount instdAmt;
	/** Betrag, der am Ursprung transferiert werden sollte, bevor irgendeine Währungsumrechnungsgebühren und /oder Verrechnungskosten hinzugefügt oder abgezogen werden */
	public ActiveOrHistoricCurrencyAndAmount getInstdAmt() { return instdAmt; }
	
	private ChargeBearerType1Code chrgBr;
	/**<pre>
	 * Spezifizierung welcher Teil die Kosten in der Zugkette
	 * trägt. Üblich im EPC benutzte Codes sind:
	 * - DEBT - falls alle Gebühren vom Zahlungspflichtigen getragen werden
	 * - CRED - falls alle Gebühren vom Empfänger getragen werden
	 * - SHAR - falls die Gebühren zwischen Zahlungspflichtigem und Empfänger geteilt werden
	 * - SLEV - falls jede beteiligte Partei die Gebühren für die von ihr geleisteten Dienste behält
	 *</pre>
	 */
	public ChargeBearerType1Code getChrgBr() { return chrgBr; }
	public void setChrgBr(ChargeBearerType1Code value) { chrgBr = value; }

	/** Detailinformationen über die verwendeten Schemata für die Autorisierung der Transaktion */
	private DirectDebitTransaction6 drctDbtTx;
	public DirectDebitTransaction6 getDrctDbtTx() { return drctDbtTx; }
	public void setDrctDbtTx(DirectDebitTransaction6 value) { drctDbtTx = value; }

	/**
	 * Bestimmte im Namen des Empfängers handelnde Partei, die das Inkasso der Zahlung
	 * beim Zahlungspflichtigen beauftragt, z.B ein Vermögensverwalter, der das
	 * Inkasso für die Schulden des Empfängers beim Zahlungspflichtigen übernimmt.
	 */
	private PartyIdentification32 ultmtCdtr;
	public PartyIdentification32 getUltmtCdtr() { return ultmtCdtr; }
	public void setUltmtCdtr(PartyIdentification32 value) { ultmtCdtr = value; }

	/** Finanzinstitut, bei dem das in der nachfolgenden Transaktion belastete Konto des Zahlungspflichtigen geführt wird */
	private BranchAndFinancialInstitutionIdentification4 dbtrAgt;
	public BranchAndFinancialInstitutionIdentification4 getDbtrAgt() { return dbtrAgt; }
	
	/** Konto des vom Finanzinstitut geführten Zahlungspflichtigen */
	private CashAccount16 dbtrAgtAcct;
	public CashAccount16 getDbtrAgtAcct() { return dbtrAgtAcct; }
	public void setDbtrAgtAcct(CashAccount16 value) { dbtrAgtAcct = value; }

	/** Einheit, die den Betrag für den Lastschrifteneinzug schuldet */
	private PartyIdentification32 dbtr;
	public PartyIdentification32 getDbtr() { return dbtr; }

	/** Konto des Zahlungspflichtigen, für den die Belastung ausgeführt werden sollte */
	private CashAccount16 dbtrAcct;
	public CashAccount16 getDbtrAcct() { return dbtrAcct; }
	
	/**<pre>
	 * Bestimmte Einheit, die die diesbezügliche Zahlung
	 * schussendlich schuldet.
	 *
	 * Der ultimative Zahlungspflichtige ist im Lastschriftenmandat in der
	 * Regel als diejenige Partei ausgewiesen, für die das abgebuchte Konto
	 * den tatsächlichen Vermögenswert darstellt, z.B. eine
	 * Stromgesellschaft, die monatliche Einzugsmengen für eine
	 * Vielzahl von Wohneinheiten sammelt.
	 *
	 * Im seltenen Fall, bei dem es sich beim abgebuchten Konto um eine
	 * bestimmte Stellvertreter-Organisation handelt, z.B. einen
	 * Inkassoservice, der Lastschriftaufträge aggregiert und diese
	 * an Knotenpunkte leitet, muss der ultmtDbtr der wahre
	 * physische Schuldner sein.
	 *
	 * Der Element INITBY ist nicht für die Identifizierung des ultmtDbtr
	 * vorgesehen.
	 *</pre>
	 */
	private PartyIdentification32 ultmtDbtr;
	public PartyIdentification32 getUltmtDbtr() { return ultmtDbtr; }
	public void setUltmtDbtr(PartyIdentification32 value) { ultmtDbtr = value; }

	/** Weitere Informationen an den Empfänger der Lastschriftzahlung */
	private Max140Text instrForCdtrAgt;
	public Max140Text getInstrForCdtrAgt() { return instrForCdtrAgt; }
	public void setInstrForCdtrAgt(Max140Text value) { instrForCdtrAgt = value; }

	/** Liste von Elementen, die die Natur, Grund oder Gruppe der abgedeckten Dienste, Güter oder Verpflichtungen spezifizieren */
	private Purpose2Choice purp;
	public Purpose2Choice getPurp() { return purp; }
	public void setPurp(Purpose2Choice value) { purp = value; }

	/**<pre>
	 * Informationen, die benötigt werden, um der nationalen
	 * Bank gegenüber die Transaktionsberichtspflicht nachzukommen.
	 *
	 * Der EPC Lastschriftschemas werden grenzübergreifende
	 * Zahlungen sein, durch die Zahlungspflichtige mit
	 * Empfängern in nur einem weiteren Staat Transaktionen
	 * eingehen können. Daher sollte <Cd> mit CRDT oder SCHEME
	 * beschrieben werden, je nach dem internationalen Verwendungsschema.
	 *</pre>
	 */
	private List<RegulatoryReporting3> rgltryRptgs = new ArrayList<RegulatoryReporting3>(0);
	public List<RegulatoryReporting3> getRgltryRptgs() { return rgltryRptgs; }

	private TaxInformation3 tax;
	/** Details über Steuerinformation */
	public TaxInformation3 getTax() { return tax; }
	public void setTax(TaxInformation3 value) { tax = value; }

	/** Information, die am Bestimmungsort für den Empfänger zur Verfügung gestellt wird */
	private List<RemittanceLocation2> rltdRmtInfs = new ArrayList<RemittanceLocation2>(0);
	public List<RemittanceLocation2> getRltdRmtInfs() { return rltdRmtInfs; }

	private RemittanceInformation5 rmtInf;
	/** Information, die benötigt wird, um die eingehende Zahlung beim Empfänger abzustimmen */
	public RemittanceInformation5 getRmtInf() { return rmtInf; }
	public void setRmtInf(RemittanceInformation5 value) { rmtInf = value; }


	/**
	 * Creates a transaction with the five members this class has no setter for; the rest are set
	 * afterwards through their setters.
	 */
	public DirectDebitTransactionInformation9(PaymentIdentification1 pmtId
			, ActiveOrHistoricCurrencyAndAmount instdAmt
			, BranchAndFinancialInstitutionIdentification4 dbtrAgt
			, PartyIdentification32 dbtr
			, CashAccount16 dbtrAcct) {
		this.pmtId = pmtId;
		this.instdAmt = instdAmt;
		this.dbtrAgt = dbtrAgt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
	}

	/**
	 * Empty constructor used when the element is filled by the parser through createChild.
	 */
	public DirectDebitTransactionInformation9() {
	}

	/**
	 * Maps each child tag to a new member and returns it so the parser fills it. The numbers
	 * passed to allowChild are positions in the element's sequence, so a tag out of order is not
	 * accepted. A tag from another namespace or with an unknown name yields null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser
			, String uri
			, String localName
			, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PmtId".equals(localName) && parser.allowChild(0))
			return pmtId = new PaymentIdentification1();
			if ("PmtTpInf".equals(localName) && parser.allowChild(1))
			return pmtTpInf = new PaymentTypeInformation20();
			if ("InstdAmt".equals(localName) && parser.allowChild(0, 2))
			return instdAmt = new ActiveOrHistoricCurrencyAndAmount();
			if ("ChrgBr".equals(localName) && parser.allowChild(3))
			return chrgBr = new ChargeBearerType1Code();
			if ("DrctDbtTx".equals(localName) && parser.allowChild(2, 4))
			return drctDbtTx = new DirectDebitTransaction6();
			if ("UltmtCdtr".equals(localName) && parser.allowChild(2, 5))
			return ultmtCdtr = new PartyIdentification32();
			if ("DbtrAgt".equals(localName) && parser.allowChild(2, 6))
			return dbtrAgt = new BranchAndFinancialInstitutionIdentification4();
			if ("DbtrAgtAcct".equals(localName) && parser.allowChild(7))
			return dbtrAgtAcct = new CashAccount16();
			if ("Dbtr".equals(localName) && parser.allowChild(6, 8))
			return dbtr = new PartyIdentification32();
			if ("DbtrAcct".equals(localName) && parser.allowChild(9))
			return dbtrAcct = new CashAccount16();
			if ("UltmtDbtr".equals(localName) && parser.allowChild(10))
			return ultmtDbtr = new PartyIdentification32();
			if ("InstrForCdtrAgt".equals(localName) && parser.allowChild(9, 11))
			return instrForCdtrAgt = new Max140Text();
			if ("Purp".equals(localName) && parser.allowChild(9, 12))
			return purp = new Purpose2Choice();
			// RgltryRptg may repeat, so allowOrIsChild also accepts a further occurrence at the
			// same position, and each one is appended to the list instead of replacing a field.
			if ("RgltryRptg".equals(localName) && parser.allowOrIsChild(9, 13)) {
				RegulatoryReporting3 toReturn = new RegulatoryReporting3(); rgltryRptgs.add(toReturn); return toReturn; }
			if ("Tax".equals(localName) && parser.allowChild(9, 14))
			return tax = new TaxInformation3();
			// RltdRmtInf may repeat like RgltryRptg; every occurrence is added to rltdRmtInfs in
			// document order.
			if ("RltdRmtInf".equals(localName) && parser.allowOrIsChild(9, 15)) {
				RemittanceLocation2 toReturn = new RemittanceLocation2(); rltdRmtInfs.add(toReturn); return toReturn; }
			if ("RmtInf".equals(localName) && parser.allowChild(9, 16))
			return rmtInf = new RemittanceInformation5();
		}
		return null;
	}

	/**
	 * On the closing tag, the parser checks that the mandatory children up to position 9 were seen
	 * before the element is accepted.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(9);
	}

	/**
	 * Writes the children in the same order as the positions checked in createChild; changing this
	 * order would produce output that the parser here rejects. Null members and empty lists are
	 * passed to the print stream as they are.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PmtId", pmtId);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "InstdAmt", instdAmt);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "DrctDbtTx", drctDbtTx);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "DbtrAgtAcct", dbtrAgtAcct);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "DbtrAcct", dbtrAcct);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "InstrForCdtrAgt", instrForCdtrAgt);
		ps.printElement(null, "Purp", purp);
		ps.printElements(null, "RgltryRptg", rgltryRptgs);
		ps.printElement(null, "Tax", tax);
		ps.printElements(null, "RltdRmtInf", rltdRmtInfs);
		ps.printElement(null, "RmtInf", rmtInf);
	}

}
