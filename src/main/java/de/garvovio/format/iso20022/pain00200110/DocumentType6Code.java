package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

/**
 * <p>
 * Document type code to complement the ISO 20022 external code lists.
 * </p>
 * <p>
 * <em>Beschreibung:</em>
 * Codes, die genutzt werden, um den Dokumenttyp einer referenzierten Rechnung darzustellen.<br/>
 * <code>AROI</code> -> Accounts Receivable Open Item<br/>
 * <code>BOLD</code> -> Bills of Lading<br/>
 * <code>CINV</code> -> Commercial Invoice<br/>
 * <code>CMCN</code> -> Credit Memo Corporate Note<br/>
 * <code>CNFA</code> -> Credit Note Related to Financial Adjustment<br/>
 * <code>CREN</code> -> Credit Note<br/>
 * <code>DEBN</code> -> Debit Note<br/>
 * <code>DISP</code> -> Summary Invoice/Deposit Notice<br/>
 * <code>DNFA</code> -> Debit Note Related to Financial Adjustment<br/>
 * <code>HIRI</code> -> Hire Invoice<br/>
 * <code>MSIN</code> -> Multiple Service Types Invoice<br/>
 * <code>PUOR</code> -> Purchase Order<br/>
 * <code>SBIN</code> -> Self Billed Invoice<br/>
 * <code>SOAC</code> -> Statement of Account<br/>
 * <code>TSUT</code> -> Utility Bill<br/>
 * <code>VCHR</code> -> Voucher<br/>
 * </p>
 */
public class DocumentType6Code extends SimpleStringElement {
	/**
	 * The sixteen listed codes overlap with DocumentType3Code only in DISP and PUOR, so each type
	 * validates against its own set.
	 */
	private static final long serialVersionUID = 1L;

	public DocumentType6Code(String value) {
		super(value);
	}

	public DocumentType6Code() {
		super();
	}

	/**
	 * The initial capacity equals the number of codes added below.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(16);
	static {
		ALLOWED_VALUES.add("AROI");
		ALLOWED_VALUES.add("BOLD");
		ALLOWED_VALUES.add("CINV");
		ALLOWED_VALUES.add("CMCN");
		ALLOWED_VALUES.add("CNFA");
		ALLOWED_VALUES.add("CREN");
		ALLOWED_VALUES.add("DEBN");
		ALLOWED_VALUES.add("DISP");
		ALLOWED_VALUES.add("DNFA");
		ALLOWED_VALUES.add("HIRI");
		ALLOWED_VALUES.add("MSIN");
		ALLOWED_VALUES.add("PUOR");
		ALLOWED_VALUES.add("SBIN");
		ALLOWED_VALUES.add("SOAC");
		ALLOWED_VALUES.add("TSUT");
		ALLOWED_VALUES.add("VCHR");
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// The base class runs first so that value holds the parsed text.
		super.endElement(parser);
		// Matching is exact and case-sensitive. A code from DocumentType3Code such as RADM fails
		// here. The error message includes the rejected value and the parser location.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new org.xml.sax.SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
