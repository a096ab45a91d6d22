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
 * <code>DISP</code> -> Summary Invoice/Deposit Notice<br/>
 * <code>FXDR</code> -> Foreign Exchange Deal Ticket<br/>
 * <code>PUOR</code> -> Purchase Order<br/>
 * <code>RADM</code> -> Credit Advice<br/>
 * <code>RPIN</code> -> Commercial Invoice<br/>
 * <code>SCOR</code> -> Standardised Payment Reference
 * </p>
 */
public class DocumentType3Code extends SimpleStringElement {
	/**
	 * Only the six codes listed above pass validation.
	 */
	private static final long serialVersionUID = 1L;

	public DocumentType3Code(String value) {
		super(value);
	}

	public DocumentType3Code() {
		super();
	}

	/**
	 * The value set is filled once in the static block and only read afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("DISP");
		ALLOWED_VALUES.add("FXDR");
		ALLOWED_VALUES.add("PUOR");
		ALLOWED_VALUES.add("RADM");
		ALLOWED_VALUES.add("RPIN");
		ALLOWED_VALUES.add("SCOR");
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// The base class runs first so that value holds the parsed text before it is checked.
		super.endElement(parser);
		// Matching is exact and case-sensitive. For example, "disp" or " DISP" is rejected.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new org.xml.sax.SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}
