package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Page number and last-page indicator, both mandatory. They are set only through the constructor
 * or while parsing.
 */
public class Pagination extends EbicsElement {

	/**
	 * <p>Java class for Pagination complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="Pagination"&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;sequence&gt;
	 *       &lt;element name="PgNb" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}Max5NumericText"/&gt;
	 *       &lt;element name="LastPgInd" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}YesNoIndicator"/&gt;
	 *     &lt;/sequence&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 *
	 */
	private static final long serialVersionUID = 1L;
	private Max5NumericText pgNb;
	private YesNoIndicator lastPgInd;
	/**
	 * Gets the value of the pgNb property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Max5NumericText }
	 *     
	 */
	public Max5NumericText getPgNb() {
		return pgNb;
	}

	/**
	 * Gets the value of the lastPgInd property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link YesNoIndicator }
	 *     
	 */
	public YesNoIndicator getLastPgInd() {
		return lastPgInd;
	}

	/**
	 * Creates the element with the given pgNb and lastPgInd values.
	 */
	public Pagination(Max5NumericText pgNb, YesNoIndicator lastPgInd) {
		super();
		this.pgNb = pgNb;
		this.lastPgInd = lastPgInd;
	}

	public Pagination() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// PgNb is position 0 and LastPgInd is position 1, in schema order.
			if ("PgNb".equals(localName) && parser.allowChild(0)) 
				return pgNb = new Max5NumericText();
			if ("LastPgInd".equals(localName) && parser.allowChild(1)) 
				return lastPgInd = new YesNoIndicator();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Fails unless LastPgInd at position 1 was reached, so a document with PgNb alone is
		// rejected.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Print order must stay PgNb, then LastPgInd.
		ps.printElement(null, "PgNb", pgNb);
		ps.printElement(null, "LastPgInd", lastPgInd);
	}

}
