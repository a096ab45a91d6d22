package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Group header for a reversal message. The children must appear in schema order, and InitgPty is
 * the last mandatory one.
 */
public class GroupHeader88_SDD_Reversal extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * MsgId: Point to point reference as assigned by the instructing party, and
	 * sent to the next party in the chain to unambiguously identify the message
	 * or file.
	 * 
	 */
	public static class L1 extends Max35Text {
		private static final long serialVersionUID = 1L;

		public L1( final String value) {
			super( value);
		}

		public L1() {
		}

		private final static Pattern PATTERN = Pattern
				.compile( "([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

		@Override
		protected void endElement( final ElementParser parser) throws SAXException {
			// Parses and applies the Max35Text checks before the pattern is tested.
			super.endElement( parser);

			( (SimpleStringElement.Parser) parser).checkPattern( PATTERN);
		}
	}

	/**
	 * MsgId: Point to point reference as assigned by the instructing party, and
	 * sent to the next party in the chain to unambiguously identify the message
	 * or file.
	 * 
	 */
	private L1 msgId;

	public L1 getMsgId() {
		return msgId;
	}

	/**
	 * CreDtTm: Date and time at which a message was created.
	 * 
	 */
	private ISODateTime creDtTm;

	public ISODateTime getCreDtTm() {
		return creDtTm;
	}

	/**
	 * NbOfTxs: Number of individual transactions contained in the message
	 * 
	 */
	private Max15NumericText nbOfTxs;

	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}

	/**
	 * CtrlSum: Total of all individual amounts included in the message,
	 * irrespective of currencies
	 * 
	 */
	private DecimalNumber ctrlSum;

	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}

	/**
	 * GrpRvsl: Indicates whether the whole group is reversed.
	 * 
	 */
	private TrueFalseIndicator grpRvsl;

	public TrueFalseIndicator getGrpRvsl() {
		return grpRvsl;
	}

	public void setGrpRvsl( final TrueFalseIndicator grpRvsl) {
		this.grpRvsl = grpRvsl;
	}

	/**
	 * InitgPty: Party that initiates the direct debit transaction from the
	 * perspective of the Debtor.
	 * 
	 */
	private PartyIdentification135_SDD_Reversal initgPty;

	public PartyIdentification135_SDD_Reversal getInitgPty() {
		return initgPty;
	}

	/**
	 * CdtrAgt: Servicer of the Creditor.
	 * 
	 */
	private BranchAndFinancialInstitutionIdentification6_SDD_Reversal cdtrAgt;

	public BranchAndFinancialInstitutionIdentification6_SDD_Reversal getCdtrAgt() {
		return cdtrAgt;
	}

	public void setCdtrAgt(
			final BranchAndFinancialInstitutionIdentification6_SDD_Reversal cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}

	/**
	 * Takes every mandatory child plus the optional CtrlSum; the optional GrpRvsl and CdtrAgt are
	 * set through their setters.
	 */
	public GroupHeader88_SDD_Reversal( final L1 msgId,
			final ISODateTime creDtTm, final Max15NumericText nbOfTxs,
			final DecimalNumber ctrlSum,
			final PartyIdentification135_SDD_Reversal initgPty) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.ctrlSum = ctrlSum;
		this.initgPty = initgPty;
	}

	public GroupHeader88_SDD_Reversal() {
	}

	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri,
			final String localName, final String name) throws SAXException {

		if ( parser.isParentUri( uri)) {
			if ( "MsgId".equals( localName) && parser.allowChild( 0)) {
				return msgId = new L1();
			}
			if ( "CreDtTm".equals( localName) && parser.allowChild( 1)) {
				return creDtTm = new ISODateTime();
			}
			if ( "NbOfTxs".equals( localName) && parser.allowChild( 2)) {
				return nbOfTxs = new Max15NumericText();
			}
			// CtrlSum may appear only at position 3, directly after NbOfTxs.
			if ( "CtrlSum".equals( localName) && parser.allowChild( 3)) {
				return ctrlSum = new DecimalNumber();
			}
			// GrpRvsl is accepted only at position 4.
			if ( "GrpRvsl".equals( localName) && parser.allowChild( 4)) {
				return grpRvsl = new TrueFalseIndicator();
			}
			// InitgPty may follow CtrlSum (3) or GrpRvsl (4) at position 5. Since NbOfTxs is
			// mandatory, a header with neither optional field still reaches position 3.
			if ( "InitgPty".equals( localName) && parser.allowChild( 3, 5)) {
				return initgPty = new PartyIdentification135_SDD_Reversal();
			}
			// CdtrAgt is allowed only after InitgPty.
			if ( "CdtrAgt".equals( localName) && parser.allowChild( 6)) {
				return cdtrAgt = new BranchAndFinancialInstitutionIdentification6_SDD_Reversal();
			}
		}
		return null;
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		// Position 5 (InitgPty) must have been reached; this also implies that the earlier
		// required children were present.
		parser.checkLastMandatory( 5);
	}

	@Override
	protected void printValue( final EbicsPrintStream ps) {
		// Output order must match the schema order used in createChild.
		ps.printElement( null, "MsgId", msgId);
		ps.printElement( null, "CreDtTm", creDtTm);
		ps.printElement( null, "NbOfTxs", nbOfTxs);
		ps.printElement( null, "CtrlSum", ctrlSum);
		ps.printElement( null, "GrpRvsl", grpRvsl);
		ps.printElement( null, "InitgPty", initgPty);
		ps.printElement( null, "CdtrAgt", cdtrAgt);
	}

}
