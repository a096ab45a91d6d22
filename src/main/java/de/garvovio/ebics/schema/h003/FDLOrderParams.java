/*
 * Models an FDL order-parameter root element. While the parser walks the XML it collects an
 * optional date range, any number of parameters and a file format, and printValue writes them back
 * in that order. When the no-argument constructor was used, createChild takes the protocol version
 * from the namespace of the first child in the parent's namespace. addNamespaceDecls later reads
 * that version to declare the default namespace. Equality and hashing cover the date range, file
 * format and parameters but not the version.
 */
package de.garvovio.ebics.schema.h003;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.orders.DateRange;
import de.garvovio.ebics.schema.types.Parameter;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xml.sax.SAXException;

public class FDLOrderParams extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "FDLOrderParams";

    private DateRange          dateRange;
    private List<Parameter>    parameters                 = new ArrayList<Parameter>();
    private FileFormat         fileFormat;

    /**
     * Stays null after the no-argument constructor until createChild reads a child's namespace;
     * the FileFormat constructor sets H003 up front, and addNamespaceDecls reads it when printing.
     */
    private ProtocolVersion    version                    = null;

    public FDLOrderParams() {

    }

    public FDLOrderParams(FileFormat f) {
        version = ProtocolVersion.H003;
        fileFormat = f;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public void setDateRange(DateRange dateRange) {
        this.dateRange = dateRange;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    /**
     * Scans in list order and returns the value of the first parameter whose name value equals
     * name, so later duplicates are never seen. When nothing matches it returns
     * Parameter.Value.EMPTY rather than null. name must be non-null, because name.equals is called
     * on it.
     */
    public Parameter.Value getParameter(String name) {

        for (Parameter p : parameters) {
            if (name.equals(p.getName().getValue()))
                return p.getValue();
        }

        return Parameter.Value.EMPTY;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    /**
     * Returns the new child object for the parser to fill, or null when the element is outside the
     * parent's namespace or is not one of the three names. The order checks get the positions 0, 1
     * and 2 for DateRange, Parameter and FileFormat.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        EbicsElement toReturn = null;
        if (parser.isParentUri(uri)) {

            // Only the first accepted child in the parent namespace can set the version; later
            // children leave it as is.
            if (version == null) {
                version = ProtocolVersion.fromNameSpace(uri);
            }
        
            if ("DateRange".equals(localName) && parser.allowChild(0)) {
                toReturn = dateRange = new DateRange();
            } else
            if ("Parameter".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                Parameter toReturn2 = new Parameter();
                parameters.add(toReturn2);
                toReturn = toReturn2;
            } else
            if ("FileFormat".equals(localName) && parser.allowChild(-1, 2)) {
                toReturn = fileFormat = new FileFormat();
            }
        }
        return toReturn;

    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes index 2, the FileFormat position used in createChild, to the parser's
        // end-of-element check.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The output order DateRange, Parameter, FileFormat matches the positions createChild
        // assigns.
        ps.printOut("DateRange", dateRange);
        ps.printOut("Parameter", parameters);
        fileFormat.printOut("FileFormat", ps);

    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        // Declares the version's namespace under the empty prefix, so the unprefixed element names
        // are placed in it.
        ps.addNamespaceDecl("", version.getNamespace());
    }

    /**
     * Folds date range, file format and parameters with prime 31, counting null as 0. version is
     * left out, matching equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dateRange == null) ? 0 : dateRange.hashCode());
        result = prime * result + ((fileFormat == null) ? 0 : fileFormat.hashCode());
        result = prime * result + ((parameters == null) ? 0 : parameters.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FDLOrderParams))
            return false;
        FDLOrderParams other = (FDLOrderParams) obj;
        return Objects.equals(dateRange, other.dateRange) && Objects.equals(fileFormat, other.fileFormat)
                && Objects.equals(parameters, other.parameters);
    }

}
