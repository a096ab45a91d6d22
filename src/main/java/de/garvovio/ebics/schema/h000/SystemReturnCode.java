/*
 * Holds the return code and report text of an HEV response, read as two children and written back
 * in that order. createChild creates each child when its name appears in the parent's namespace,
 * and endElement has the parser check the last mandatory child, index 1, the report text.
 */
package de.garvovio.ebics.schema.h000;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReportText;
import de.garvovio.ebics.schema.types.ReturnCode;

import org.xml.sax.SAXException;

/**
 * Technical return code of the HEV response with its report text.
 */
public class SystemReturnCode extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ReturnCode returnCode;
    private ReportText reportText;

    public SystemReturnCode() {
    }

    public SystemReturnCode(ReturnCode returnCode, ReportText reportText) {
        this.returnCode = returnCode;
        this.reportText = reportText;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public ReportText getReportText() {
        return reportText;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("ReturnCode".equals(localName) && parser.allowChild(0)) {
                // the codes HEV can report mean the same in every protocol version
                return returnCode = new ReturnCode(ProtocolVersion.H005);
            }
            if ("ReportText".equals(localName) && parser.allowChild(1)) {
                return reportText = new ReportText();
            }
        }
        // Foreign namespaces and unknown names give null.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Both fields must be non-null here; the two-argument constructor or parsing sets them.
        returnCode.printOut("ReturnCode", ps);
        reportText.printOut("ReportText", ps);
    }
}
