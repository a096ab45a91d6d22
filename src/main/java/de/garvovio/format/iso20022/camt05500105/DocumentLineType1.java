package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Scheme name and type of the document line.</p>
 */
public class DocumentLineType1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * <p>Specifies the scheme name and the nature of the document line.</p>
	 */
	private DocumentLineType1Choice cdOrPrtry;

	/**
	 * @return Specifies the scheme name and the nature of the document line.
	 */
	public DocumentLineType1Choice getCdOrPrtry() {
		return cdOrPrtry;
	}

	/** <p>Specifies the entity on which the unique identification has been assigned, for example, the debtor or the creditor.</p> */
	private Max35Text issr;

	/**
	 * @return Specifies the entity on which the unique identification has been assigned, for example, the debtor or the creditor.
	 */
	public Max35Text getIssr() {
		return issr;
	}

	/**
	 * @param issr
	 *            Specifies the entity on which the unique identification has been assigned, for example, the debtor or the creditor.
	 */
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	/**
	 * Constructor using fields.
	 * 
	 * @param cdOrPrtry
	 *            <p>
	 *            Specifies the scheme name and the nature of the document line.
	 *            </p>
	 */
	public DocumentLineType1(DocumentLineType1Choice cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}

	/**
	 * Empty constructor.<br/>
	 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
	 */
	public DocumentLineType1() {
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// CdOrPrtry is mandatory; Issr is optional.
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
				return this.cdOrPrtry = new DocumentLineType1Choice();
			} else if ("Issr".equals(localName) && parser.allowChild(1)) {
				return this.issr = new Max35Text();
			}
		}
		return null;
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only CdOrPrtry, at index 0, is mandatory.
		parser.checkLastMandatory(0);
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}
}
