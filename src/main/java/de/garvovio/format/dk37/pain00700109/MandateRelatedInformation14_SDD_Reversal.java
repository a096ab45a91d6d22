package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Provides further details of the original mandate related to the reversal.
 */
public class MandateRelatedInformation14_SDD_Reversal extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Unique identification, as assigned by the creditor, to unambiguously identify the mandate.<br>
	 * <br>
	 * Type: Maximum 35 characters.<br>
	 */
	public static class L1 extends Max35Text {
		private static final long serialVersionUID = 1L;

		public L1(String value) {
			super(value);
		}

		public L1() {
		}
		
		/**
		 * On top of the 1 to 35 length check in Max35Text, only letters, digits, space and the
		 * listed punctuation are accepted; the bar inside the brackets is also a literal
		 * character.
		 */
		private final static Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

		@Override
		protected void endElement(ElementParser parser) throws  SAXException {
			// Length is checked first by the parent, then the character set by the pattern.
			super.endElement(parser);
			((Parser)parser).checkPattern(PATTERN);
		}
		
		
	}



	private L1 mndtId;

	/**
	 * Unique identification, as assigned by the creditor, to unambiguously identify the mandate.<br>
	 * <br>
	 * Type: Maximum 35 characters.<br>
	 */
	public L1 getMndtId() {
		return mndtId;
	}

	private ISODate dtOfSgntr;

	/**
	 * Date, as assigned by the creditor, of the creation of the mandate based on the signature given by the debtor to the creditor.
	 */
	public ISODate getDtOfSgntr() {
		return dtOfSgntr;
	}

	private TrueFalseIndicator amdmntInd;

	/**
	 * Specifies if the mandate has been amended.<br>
	 * <br>
	 * Type: Possible values are: True/False.<br>
	 */
	public TrueFalseIndicator getAmdmntInd() {
		return amdmntInd;
	}

	public void setAmdmntInd(TrueFalseIndicator value) {
		this.amdmntInd = value;
	}

	private AmendmentInformationDetails13_SDD_Reversal amdmntInfDtls;

	public AmendmentInformationDetails13_SDD_Reversal getAmdmntInfDtls() {
		return amdmntInfDtls;
	}

	public void setAmdmntInfDtls(AmendmentInformationDetails13_SDD_Reversal value) {
		this.amdmntInfDtls = value;
	}

	private Max1025Text elctrncSgntr;

	/**
	 * Contains a resource that confirms the existence of a mandate or proves its validity.<br>
	 * <br>
	 * Type: Maximum 1025 characters.<br>
	 */
	public Max1025Text getElctrncSgntr() {
		return elctrncSgntr;
	}

	public void setElctrncSgntr(Max1025Text value) {
		this.elctrncSgntr = value;
	}

	/**
	 * Both arguments are the mandatory children; the other three stay null unless set.
	 */
	public MandateRelatedInformation14_SDD_Reversal(L1 mndtId, ISODate dtOfSgntr) {
		this.mndtId = mndtId;
		this.dtOfSgntr = dtOfSgntr;
	}

	public MandateRelatedInformation14_SDD_Reversal() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String name, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MndtId".equals(name) && parser.allowChild(0)) return mndtId = new L1();
			if ("DtOfSgntr".equals(name) && parser.allowChild(1)) return dtOfSgntr = new ISODate();
			if ("AmdmntInd".equals(name) && parser.allowChild(2)) return amdmntInd = new TrueFalseIndicator();
			// The two-argument form is used for the optional children that may follow slot 1
			// directly when the children before them are left out.
			if ("AmdmntInfDtls".equals(name) && parser.allowChild(1,3)) return amdmntInfDtls = new AmendmentInformationDetails13_SDD_Reversal();
			if ("ElctrncSgntr".equals(name) && parser.allowChild(1,4)) return elctrncSgntr = new Max1025Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 marks DtOfSgntr as the last mandatory child, so a mandate without MndtId and
		// DtOfSgntr fails at its end tag.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing order must match the schema sequence; null fields are passed on as they are to
		// printElement.
		ps.printElement(null, "MndtId", mndtId);
		ps.printElement(null, "DtOfSgntr", dtOfSgntr);
		ps.printElement(null, "AmdmntInd", amdmntInd);
		ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
		ps.printElement(null, "ElctrncSgntr", elctrncSgntr);

	}
}
