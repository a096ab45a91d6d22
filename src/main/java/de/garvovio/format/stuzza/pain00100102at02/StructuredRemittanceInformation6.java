/*
 * Models an XML element whose only content is the mandatory CdtrRefInf child, a
 * CreditorReferenceInformation1. The cdtrRefInf field is shared by parsing and output: createChild
 * creates the child and stores it there, endElement runs the mandatory check for that child, and
 * printValue writes the same field back out under the same tag name. The field is filled either
 * through the one-argument constructor or through createChild.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation6 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Angaben zur Identifizierung des Gläubigers. Dazu zählen die Angabe zum
     * Verwendungszweck und verweise auf die Rechnung.
     * 
     * @mandatory
     * @see CreditorReferenceInformation1
     */
    private CreditorReferenceInformation1 cdtrRefInf;

    /**
     * @return the creditorReferenceInformation1
     */
    public CreditorReferenceInformation1 getCdtrRefInf() {
	return cdtrRefInf;
    }

    public StructuredRemittanceInformation6(
	    CreditorReferenceInformation1 creditorReferenceInformation1) {

	cdtrRefInf = creditorReferenceInformation1;
    }

    public StructuredRemittanceInformation6() {
	super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio
     * .ebics.schema.ElementParser, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
	    String localName, String name) throws SAXException {
	// Only the CdtrRefInf name in the parent's namespace is matched; any other URI or local name
	// falls through to null.
	if (parser.isParentUri(uri)) {
	    if ("CdtrRefInf".equals(localName)) {
		// Index 0 is the same index passed to checkLastMandatory in endElement, so both calls
		// refer to this one child.
		if (parser.allowChild(0))
		    return cdtrRefInf = new CreditorReferenceInformation1();
	    }
	}
	return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio
     * .ebics.schema.ElementParser)
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
	// Runs the mandatory check for child index 0, the CdtrRefInf field documented as mandatory.
	parser.checkLastMandatory(0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio
     * .ebics.schema.EbicsPrintStream)
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
	// Uses the same tag name that createChild matches on.
	ps.printElement(null, "CdtrRefInf", cdtrRefInf);
    }
}
