/*
 * Serializes SAX events as UTF-8 XML text onto an OutputStream. A start tag is built in a buffer
 * and written only when the next event arrives, so an element that gets no characters before
 * endElement becomes a self-closing tag. Prefix mappings are queued and written as xmlns
 * attributes on the next start tag. Text and attribute values are escaped through two lookup
 * tables indexed by character, and endDocument closes the writer and with it the stream.
 */
package de.garvovio.ebics.schema;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.ext.Attributes2;

/**
 * ContentHandler基本实现(I/O + 转义)
 */
public class OutputContentHandler implements ContentHandler {
    /**
     * The lookup covers characters below 160; higher ones are written unchanged.
     */
    private static final int MAX_REPLACEMENT = 160;
    private static final String[] ATTRIBUTE_REPLACEMENTS = new String[MAX_REPLACEMENT];
    private static final String[] CONTENT_REPLACEMENTS = new String[MAX_REPLACEMENT];

    static {
        // Control characters below 32 are dropped through an empty replacement, except tab, line
        // feed and carriage return: content keeps them as they are, attributes write them as
        // character references such as &#xa; so they survive attribute value normalization.
        for (int i = 0; i < 32; i++) {
            if (i == 9 || i == 10 || i == 13) {
                ATTRIBUTE_REPLACEMENTS[i] = "&#x" + Integer.toHexString(i) + ";";
            } else {
                CONTENT_REPLACEMENTS[i] = ATTRIBUTE_REPLACEMENTS[i] = "";
            }
        }
        // Characters 128 to 159 are dropped too, except 0x85, which is left unchanged.
        for (int i = 128; i < MAX_REPLACEMENT; i++) {
            CONTENT_REPLACEMENTS[i] = ATTRIBUTE_REPLACEMENTS[i] = (i == 0x85 ? null : "");
        }
        // Markup characters are escaped everywhere, the double quote only in attributes because
        // values are written in double quotes; entries left null mean the character is written
        // unchanged.
        CONTENT_REPLACEMENTS['&'] = ATTRIBUTE_REPLACEMENTS['&'] = "&amp;";
        CONTENT_REPLACEMENTS['<'] = ATTRIBUTE_REPLACEMENTS['<'] = "&lt;";
        CONTENT_REPLACEMENTS['>'] = ATTRIBUTE_REPLACEMENTS['>'] = "&gt;";
        ATTRIBUTE_REPLACEMENTS['"'] = "&quot;";
    }

    private final OutputStreamWriter writer;

    /**
     * Pending start tag text without its closing '>'; empty when no tag is pending.
     */
    private final StringBuilder openElement = new StringBuilder();

    /**
     * Declarations queued by startPrefixMapping for the next start tag.
     */
    private final List<NamespaceDecl> namespaces = new ArrayList<>();

    private boolean outputDefaults = true;
    
    public OutputContentHandler(OutputStream os)
            throws IOException {
        writer = new OutputStreamWriter(os, "UTF-8");
    }

    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() throws SAXException {
        try {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        } catch (IOException ioe) {
            throw new SAXException(ioe);
        }
    }

    public void flush() throws SAXException {
        try {
            writer.flush();
        } catch (IOException ioe) {
            throw new SAXException(ioe);
        }
    }

    @Override
    public void endDocument() throws SAXException {
        try {
            // Closing the OutputStreamWriter flushes it and closes the underlying stream, so
            // nothing can be written afterwards.
            writer.close();
        } catch (IOException ioe) {
            throw new SAXException(ioe);
        }
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        namespaces.add(new NamespaceDecl(prefix, uri));
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        // not implemented, relying in the fact that EbicsPrintStream manages prefixes only for one level inside the document
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException {
        // A still-pending parent tag is finished with '>' first, since this element is its
        // content.
        closeTag();
        openElement.append('<').append(qName);
        if (!namespaces.isEmpty()) {
            for (NamespaceDecl decl : namespaces) {
                openElement.append(' ').append("xmlns");
                if (decl.prefix.length() > 0) {
                    openElement.append(':').append(decl.prefix);
                }
                openElement.append("=\"").append(decl.uri).append('"');
            }
            // Cleared so each declaration is written once, on the first start tag after it was
            // queued.
            namespaces.clear();
        }
        for (int i = 0; i < atts.getLength(); i++) {
            Attributes2 atts2;
            // Unspecified attributes are skipped only when outputDefaults is false and the
            // attributes implement Attributes2.
            if (outputDefaults || !(atts instanceof Attributes2) || (atts2 = (Attributes2) atts).isSpecified(i)) {
                openElement.append(' ').append(atts.getQName(i)).append("=\"");
                String value = atts.getValue(i);
                for (int j = 0; j < value.length(); j++) {
                    char c = value.charAt(j);
                    String replacement;
                    // Example: the value a"b is written as a&quot;b.
                    if (c < ATTRIBUTE_REPLACEMENTS.length && (replacement = ATTRIBUTE_REPLACEMENTS[c]) != null) {
                        openElement.append(replacement);
                    } else {
                        openElement.append(c);
                    }
                }
                openElement.append('"');
            }
        }
    }

    private void closeTag() throws SAXException {
        if (openElement.length() > 0) {
            try {
                openElement.append('>');
                writer.write(openElement.toString());
                openElement.setLength(0);
            } catch (IOException ioe) {
                throw new SAXException(ioe);
            }
        }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        try {
            // A pending start tag means no content was written, so <x/> is produced instead of
            // <x></x>.
            if (openElement.length() > 0) {
                openElement.append("/>");
                writer.write(openElement.toString());
                openElement.setLength(0);
            } else {
                writer.write("</");
                writer.write(qName);
                writer.write('>');
            }
        } catch (IOException ioe) {
            throw new SAXException(ioe);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        try {
            closeTag();
            int nextChunk = start;
            int pos = start;
            // Runs of unchanged characters go out in one call; e.g. "a<b" writes "a", then "&lt;",
            // then "b" after the loop.
            for (int end = start + length; pos < end; pos++) {
                char c = ch[pos];
                if (c < CONTENT_REPLACEMENTS.length) {
                    String replacement = CONTENT_REPLACEMENTS[c];
                    if (replacement != null) {
                        if (pos > nextChunk) {
                            writer.write(ch, nextChunk, pos - nextChunk);
                        }
                        writer.write(replacement);
                        nextChunk = pos + 1;
                    }
                }
            }
            // Writes the run left after the last replaced character.
            if (pos > nextChunk) {
                writer.write(ch, nextChunk, pos - nextChunk);
            }
        } catch (IOException ioe) {
            throw new SAXException(ioe);
        }
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        try {
            writer.write(ch, start, length);
        } catch (IOException ioe) {
            throw new SAXException(ioe);
        }
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        throw new SAXException("I am not prepared to be called");
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        throw new SAXException("I am not prepared to be called");
    }

    public boolean isOutputDefaults() {
        return outputDefaults;
    }

    /**
     * Whether attributes not marked as specified are output too (default={@code true})
     * 
     * @param outputDefaults
     */
    public void setOutputDefaults(boolean outputDefaults) {
        this.outputDefaults = outputDefaults;
    }
}
