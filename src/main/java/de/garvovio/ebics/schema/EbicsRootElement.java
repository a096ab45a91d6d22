package de.garvovio.ebics.schema;

/**
 * Element that can be printed as a document: it declares the namespaces used below it.
 */
public abstract class EbicsRootElement extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Prints the xmlns declarations for the namespaces used below this element.
     */
    protected abstract void addNamespaceDecls(EbicsPrintStream ps);
}
