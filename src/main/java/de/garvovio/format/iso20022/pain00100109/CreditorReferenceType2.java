/*
 * Describes a creditor reference type: a mandatory code-or-proprietary choice plus an optional
 * issuer text. Parsing creates CdOrPrtry or Issr when the local name matches in the parent's
 * namespace, stores the new object in its field and returns it to be filled. printValue writes
 * CdOrPrtry, then Issr.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Document: pain.001.001.09</p>
 */
public class CreditorReferenceType2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;


	/**
	 * Has no setter, so it is set only through the one-argument constructor or by parsing.
	 */
	private CreditorReferenceType1Choice cdOrPrtry;


    public CreditorReferenceType1Choice getCdOrPrtry() {
		return cdOrPrtry;
	}


	private Max35Text issr;


    public Max35Text getIssr() {
		return issr;
	}


	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}


    public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) {
		super();
		this.cdOrPrtry = cdOrPrtry;
	}


	public CreditorReferenceType2() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
                return cdOrPrtry = new CreditorReferenceType1Choice();
            }
            if ("Issr".equals(localName) && parser.allowChild(1)) {
                return issr = new Max35Text();
            }
        }
        // Unrecognised local names and other namespaces produce null and leave both fields
        // unchanged.
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }

}
