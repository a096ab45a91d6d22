/*
 * Stand-in for an EBICS bank server, used for local runs and tests only (see README): not part of
 * the product.
 */
package stubs.ebics;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;

import java.util.function.Consumer;

/**
 * An XML document the stand-in writes with the project's EbicsPrintStream: order data (HPB, HPD,
 * HTD, HVU, ...) and the HEV response, whose bindings are made for reading only. The content may
 * mix elements written here with printed binding elements.
 */
final class XmlDoc extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    static final String DS = "http://www.w3.org/2000/09/xmldsig#";

    private final String namespace;
    private final String name;
    private final transient Consumer<EbicsPrintStream> content;

    XmlDoc(String namespace, String name, Consumer<EbicsPrintStream> content) {
        this.namespace = namespace;
        this.name = name;
        this.content = content;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String namespace() {
        return namespace;
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", namespace);
        ps.addNamespaceDecl("ds", DS);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        content.accept(ps);
    }

    byte[] toBytes() {
        return EbicsPrintStream.toByteArray(this);
    }

    /**
     * Writes an element with text content; attributes come as name, value pairs (null values are
     * left out).
     */
    static void text(EbicsPrintStream ps, String element, Object value, String... attributes) {
        ps.openElement(element);
        for (int i = 0; i < attributes.length; i += 2) {
            ps.addAttribute(attributes[i], attributes[i + 1]);
        }
        ps.closeTag();
        ps.print(String.valueOf(value));
        ps.closeElement();
    }

    /**
     * Writes an element without content.
     */
    static void empty(EbicsPrintStream ps, String element, String... attributes) {
        ps.openElement(element);
        for (int i = 0; i < attributes.length; i += 2) {
            ps.addAttribute(attributes[i], attributes[i + 1]);
        }
        ps.closeTag();
        ps.closeElement();
    }
}
