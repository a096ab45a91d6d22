/*
 * Models the FUL order parameters: any number of Parameter entries followed by one FileFormat. The
 * protocol version decides which namespace is declared when printing; the FileFormat constructor
 * fixes it to H003, while a parsed instance takes it from the namespace of its first child.
 * createChild appends Parameters in document order and stores the FileFormat, printValue writes
 * them back in the same order, and equality looks only at these two parts, not at the version.
 */
package de.garvovio.ebics.schema.h003;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.Parameter;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xml.sax.SAXException;

/**
 * Root element for FUL order parameters; children are repeated Parameter and a mandatory
 * FileFormat, parsed and printed in that order.
 */
public class FULOrderParams extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "FULOrderParams";

    /**
     * Holds the shared types Parameter; setParameters swaps in the caller's list itself, which is
     * then printed and compared.
     */
    private List<Parameter> parameters = new ArrayList<Parameter>();
    private FileFormat fileFormat;

    /**
     * Null until the constructor sets H003 or the first child element fixes it.
     */
    private ProtocolVersion version = null;

    /**
     * Parser constructor.
     */
    public FULOrderParams() {
    }

    public FULOrderParams(FileFormat f) {
        version = ProtocolVersion.H003;
        fileFormat = f;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        EbicsElement toReturn = null;
        if (parser.isParentUri(uri)) {
            // Set once: later children leave it as it is, and the H003 set by the FileFormat
            // constructor is never overwritten.
            if (version == null) {
                version = ProtocolVersion.fromNameSpace(uri);
            }
            if ("Parameter".equals(localName) && parser.allowOrIsChild(0)) {
                Parameter toReturn2 = new Parameter();
                parameters.add(toReturn2);
                toReturn = toReturn2;
            } else
            if ("FileFormat".equals(localName) && parser.allowChild(-1, 1)) {
                // FileFormat is the mandatory child at index 1 that endElement checks with
                // checkLastMandatory(1).
                toReturn = fileFormat = new FileFormat();
            }
        }
        return toReturn;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printOut("Parameter", parameters);
        fileFormat.printOut("FileFormat", ps);
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        // version must be known here; an instance from the no-argument constructor that never saw
        // a child in the parent namespace has none.
        ps.addNamespaceDecl("", version.getNamespace());
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileFormat, parameters);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FULOrderParams))
            return false;
        FULOrderParams other = (FULOrderParams) obj;
        return Objects.equals(fileFormat, other.fileFormat) && Objects.equals(parameters, other.parameters);
    }
}
