package de.garvovio.ebics.schema;

/**
 * Told by EbicsHandler about elements while they are parsed: startElement for elements with
 * children (their content still empty), endElement for every element once it is complete.
 */
public interface EbicsElementListener {

    /**
     * The element is still empty here; its content is complete only at endElement.
     */
    void startElement(String uri, String localName, EbicsElement element);

    void endElement(EbicsElement element);
}
