/*
 * Models a root element made of a flat, repeatable list of Parameter children. Parsing appends a
 * fresh Parameter for every matching child, printing writes the list back under the same element
 * name, and getParameter looks up values by name. The protocol version chosen at construction only
 * decides the default namespace declared on output. It plays no part in equality or hashing.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.Token;
import de.garvovio.ebics.schema.types.Parameter;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xml.sax.SAXException;

public class GenericOrderParams extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "GenericOrderParams";
    public static final Token FILENAME = new Token("FILENAME");

    private List<Parameter> parameters;

    private final ProtocolVersion version;

    public GenericOrderParams() {
        this.parameters = new ArrayList<Parameter>();
        // The no-argument form assumes H002 for the namespace declaration.
        this.version = ProtocolVersion.H002;
    }

    public GenericOrderParams(final ProtocolVersion version) {
        this.parameters = new ArrayList<Parameter>();
        this.version = version;
    }

    public List<Parameter> getParameters() {
        return this.parameters;
    }

    public Parameter.Value getParameter(final String name) {
        for (final Parameter p : this.parameters) {
            // A linear search that returns the first match, so when names repeat, later entries
            // are never returned. name must be non-null because equals is called on it.
            if (name.equals(p.getName().getValue())) { return p.getValue(); }
        }
        // null here means that no parameter has the given name.
        return null;
    }

    public void setParameters(final List<Parameter> parameters) {
        this.parameters = parameters;
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri,
            final String localName, final String name) throws SAXException {
        // Uses allowOrIsChild at position 0, the same call used for repeated children elsewhere in
        // this package.
        if (parser.isParentUri(uri) && "Parameter".equals(localName)
                && parser.allowOrIsChild(0)) {
            final Parameter toReturn = new Parameter();
            // The element is added before the parser fills it, so the list keeps the order of the
            // document.
            this.parameters.add(toReturn);
            return toReturn;
        }
        return null;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printOut("Parameter", this.parameters);
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public void addNamespaceDecls(final EbicsPrintStream ps) {
        // An empty prefix declares the version's namespace as the default, so unprefixed child
        // names resolve to it.
        ps.addNamespaceDecl("", this.version.getNamespace());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + (this.parameters == null ? 0 : this.parameters.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof GenericOrderParams)) { return false; }
        final GenericOrderParams other = (GenericOrderParams) obj;
        return Objects.equals(this.parameters, other.parameters);
    }

}
