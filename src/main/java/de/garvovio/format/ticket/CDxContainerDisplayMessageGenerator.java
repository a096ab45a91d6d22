/*
 * Parses a container XML stream of embedded direct-debit documents into a CDxContainerTicket, and
 * can check each embedded document against the hash value given for it. getMessage feeds the bytes
 * to an OutputSAXParser bound to this handler, which passes the inner CDxSP to its superclass as
 * the next handler. CDxSP reacts to container paths: for each MsgPain008 it stores the HashValue
 * on the sub generator, hands each embedded Document to that generator, adds the resulting single
 * ticket, and clears the hash at the element's end. Meanwhile this class digests each registered
 * Document that has a given hash and compares the results in endDigest.
 */
package de.garvovio.format.ticket;

import de.garvovio.ebics.schema.SignatureContentHandler;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.HexTool;
import de.garvovio.util.xml.OutputSAXParser;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Converts CDx-Container documents to human readable text.
 *
 */
public class CDxContainerDisplayMessageGenerator extends SignatureContentHandler implements DisplayMessageGenerator {
    /**
     * Namespaces of the embedded Document elements, filled only by CDxSP's static initializer; the
     * default constructor builds a CDxSP, which triggers it.
     */
    private static final HashSet<String> DOCUMENT_URIS = new HashSet<String>();

    /**
     * Holds the sub generator and the accumulated ticket; most flag accessors below delegate into
     * it.
     */
    protected final CDxSP handler;
    /**
     * When false, endDigest still finalises the digest but skips the comparison, so a mismatching
     * hash no longer fails the parse.
     */
    private boolean checkDigest = true;

    /**
     * The default sub is a CDxSingleTicketGenerator, which implements HashHolder as the casts in
     * startDigest, endDigest and CDxSP require; another sub would fail those casts with
     * ClassCastException.
     */
    public CDxContainerDisplayMessageGenerator() {
        this(new CDxSP(new CDxSingleTicketGenerator()));
    }

    /**
     * Lets subclasses supply their own CDxSP; its sub must implement HashHolder and produce
     * CDxContainerSingleTicket messages.
     */
    protected CDxContainerDisplayMessageGenerator(final CDxSP handler) {
        this.handler = handler;
        super.setNextHandler(handler);
    }

    public boolean isCheckDigest() {
        return checkDigest;
    }

    public void setCheckDigest(boolean checkDigest) {
        this.checkDigest = checkDigest;
    }


    public boolean isDk39() {
        return handler.sub.isDk39();
    }

    public void setDk39(boolean dk39) {
        handler.sub.setDk39(dk39);
    }

    public boolean isDk37() {
        return handler.sub.isDk37();
    }

    public void setDk37(boolean dk37) {
        handler.sub.setDk37(dk37);
    }

    /**
     * Unlike the other flags, this one lives on CDxSP itself and defaults to true; while it is on,
     * building schema locations forces the sub's Dk31 on too.
     */
    public boolean isDk36() {
        return handler.dk36;
    }

    public void setDk36(boolean dk36) {
        handler.dk36 = dk36;
    }

    public boolean isDk31() {
        return handler.sub.isDk31();
    }

    public void setDk31(boolean dk31) {
        handler.sub.setDk31(dk31);
    }

    public boolean isDk30() {
        return handler.sub.isDk30();
    }

    public void setDk30(boolean dk30) {
        handler.sub.setDk30(dk30);
    }

    public boolean isDk27() {
        return handler.sub.isDk27();
    }

    public void setDk27(boolean dk27) {
        handler.sub.setDk27(dk27);
    }

    public boolean isDk25() {
        return handler.sub.isDk25();
    }

    public void setDk25(boolean dk25) {
        handler.sub.setDk25(dk25);
    }

    public boolean isDk24() {
        return handler.sub.isDk24();
    }

    public void setDk24(boolean dk24) {
        handler.sub.setDk24(dk24);
    }

    /**
     * Sets all eight flags to one value, e.g. false turns off every container schema and leaves
     * only what the sub adds on its own.
     */
    public void setValidateScheme(boolean validateScheme) {
        setDk24(validateScheme);
        setDk25(validateScheme);
        setDk27(validateScheme);
        setDk30(validateScheme);
        setDk31(validateScheme);
        setDk36(validateScheme);
        setDk37(validateScheme);
        setDk39(validateScheme);
    }

    /**
     * Namespace of the most recently started embedded Document, or null before any Document has
     * been seen.
     */
    public String getDocumentNamespace() {
        return handler.documentNamespace;
    }

    @Override
    protected boolean startDigest(String namespaceURI, String localName, String qName, Attributes atts) {
        // Digesting starts only while a HashValue is held for the current MsgPain008, so a
        // Document reached before its HashValue is set, or after endMsg008 cleared it, is not
        // checked.
        return ((HashHolder) handler.sub).getGivenHash() != null && "Document".equals(localName) && isDocumentUri(namespaceURI);
    }

    /**
     * Protected so subclasses can accept further document namespaces.
     */
    protected boolean isDocumentUri(String namespaceURI) {
        return DOCUMENT_URIS.contains(namespaceURI);
    }

    @Override
    protected void endDigest() throws SAXException {
        try {
            w.close();
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
        w = null;

        // Finalises the digest over the Document content; Arrays.equals compares the stored hash
        // and the computed one byte by byte, and the exception text shows both values in hex.
        byte[] d = digest.digest();
        if (checkDigest && !Arrays.equals(((HashHolder) handler.sub).getGivenHash(), d)) {
            throw new SAXException("Expected hash " + HexTool.toHex(d) + ", found " + HexTool.toHex(((HashHolder) handler.sub).getGivenHash()));
        }
    }

    @Override
    public DisplayMessage getMessage(InputStream in) throws Exception {
        // The parser is bound to this outer handler, so events pass through the digest logic
        // before reaching CDxSP and the sub.
        OutputSAXParser op = handler.getOutputSAXParser(this);
        final byte[] buffer = new byte[4096];
        int i;
        // Copies the stream in 4096-byte chunks until read signals end of stream; the input stream
        // is not closed here.
        while ((i = in.read(buffer)) > 0)
            op.write(buffer, 0, i);
        // Closing the parser ends the parse, so handler.ticket is complete only after this call.
        op.close();
        return handler.ticket;
    }

    /**
     * Path-driven handler for the container level; the strings in the Callback annotations match
     * the Path field names below, so renaming a constant also means updating those strings.
     */
    public static class CDxSP extends SmartDefaultHandler {

        public static final SmartDefaultHandler.Path C15_MSG8;
        public static final SmartDefaultHandler.Path C15_MSG8_HASH;
        public static final SmartDefaultHandler.Path P818_5_DOCUMENT;
        public static final SmartDefaultHandler.Path C14_MSG8;
        public static final SmartDefaultHandler.Path C14_MSG8_HASH;
        public static final SmartDefaultHandler.Path P818_DOCUMENT;
        public static final SmartDefaultHandler.Path C13_MSG8;
        public static final SmartDefaultHandler.Path C13_MSG8_HASH;
        public static final SmartDefaultHandler.Path P812_36_DOCUMENT;
        public static final SmartDefaultHandler.Path C12_MSG8;
        public static final SmartDefaultHandler.Path C12_MSG8_HASH;
        public static final SmartDefaultHandler.Path P812_DOCUMENT;
        public static final SmartDefaultHandler.Path C32_MSG8;
        public static final SmartDefaultHandler.Path C32_MSG8_HASH;
        public static final SmartDefaultHandler.Path P832_DOCUMENT;
        public static final SmartDefaultHandler.Path C22_MSG8;
        public static final SmartDefaultHandler.Path C22_MSG8_HASH;
        public static final SmartDefaultHandler.Path P822_DOCUMENT;
        public static final SmartDefaultHandler.Path C2_MSG8;
        public static final SmartDefaultHandler.Path C2_MSG8_HASH;
        public static final SmartDefaultHandler.Path P821_DOCUMENT;

        static {
            final SmartDefaultHandler.Path p818DocumentC15 = CDxDisplayMessageGenerator.P818_PMT_INF.getParent().getParent();
            DOCUMENT_URIS.add(p818DocumentC15.getUri());
            final SmartDefaultHandler.Path conxmlC15 = new SmartDefaultHandler.Path(null, "urn:conxml:xsd:container.nnn.001.GBIC5", "conxml");
            C15_MSG8 = new SmartDefaultHandler.Path(conxmlC15, "MsgPain008");
            C15_MSG8_HASH = new SmartDefaultHandler.Path(C15_MSG8, "HashValue");
            P818_5_DOCUMENT = p818DocumentC15.prefixPath(C15_MSG8);

            final SmartDefaultHandler.Path p818DocumentC14 = CDxDisplayMessageGenerator.P818_PMT_INF
                    .getParent()
                    .getParent();
            DOCUMENT_URIS.add(p818DocumentC14.getUri());
            final SmartDefaultHandler.Path conxmlC14 = new SmartDefaultHandler.Path(null, "urn:conxml:xsd:container.nnn.001.GBIC4", "conxml");
            C14_MSG8 = new SmartDefaultHandler.Path(conxmlC14, "MsgPain008");
            C14_MSG8_HASH = new SmartDefaultHandler.Path(C14_MSG8, "HashValue");
            P818_DOCUMENT = p818DocumentC14.prefixPath(C14_MSG8);

            final SmartDefaultHandler.Path p812DocumentC13 = CDxDisplayMessageGenerator.P812_PMT_INF.getParent().getParent();
            DOCUMENT_URIS.add(p812DocumentC13.getUri());
            final SmartDefaultHandler.Path conxmlC13 = new SmartDefaultHandler.Path(null, "urn:conxml:xsd:container.nnn.001.03", "conxml");
            C13_MSG8 = new SmartDefaultHandler.Path(conxmlC13, "MsgPain008");
            C13_MSG8_HASH = new SmartDefaultHandler.Path(C13_MSG8, "HashValue");
            P812_36_DOCUMENT = p812DocumentC13.prefixPath(C13_MSG8);

            final SmartDefaultHandler.Path p812DocumentC12 = CDxDisplayMessageGenerator.P812_PMT_INF.getParent().getParent();
            DOCUMENT_URIS.add(p812DocumentC12.getUri());
            final SmartDefaultHandler.Path conxmlC12 = new SmartDefaultHandler.Path(null, "urn:conxml:xsd:container.nnn.001.02", "conxml");
            C12_MSG8 = new SmartDefaultHandler.Path(conxmlC12, "MsgPain008");
            C12_MSG8_HASH = new SmartDefaultHandler.Path(C12_MSG8, "HashValue");
            P812_DOCUMENT = p812DocumentC12.prefixPath(C12_MSG8);

            final SmartDefaultHandler.Path p832DocumentC32 = CDxDisplayMessageGenerator.P832_PMT_INF.getParent().getParent();
            DOCUMENT_URIS.add(p832DocumentC32.getUri());
            final SmartDefaultHandler.Path conxmlC32 = new SmartDefaultHandler.Path(null, "urn:conxml:xsd:container.nnn.003.02", "conxml");
            C32_MSG8 = new SmartDefaultHandler.Path(conxmlC32, "MsgPain008");
            C32_MSG8_HASH = new SmartDefaultHandler.Path(C32_MSG8, "HashValue");
            P832_DOCUMENT = p832DocumentC32.prefixPath(C32_MSG8);

            final SmartDefaultHandler.Path p822DocumentC22 = CDxDisplayMessageGenerator.P822_PMT_INF.getParent().getParent();
            DOCUMENT_URIS.add(p822DocumentC22.getUri());
            final SmartDefaultHandler.Path conxmlC22 = new SmartDefaultHandler.Path(null, "urn:conxml:xsd:container.nnn.002.02", "conxml");
            C22_MSG8 = new SmartDefaultHandler.Path(conxmlC22, "MsgPain008");
            C22_MSG8_HASH = new SmartDefaultHandler.Path(C22_MSG8, "HashValue");
            P822_DOCUMENT = p822DocumentC22.prefixPath(C22_MSG8);

            final SmartDefaultHandler.Path p821DocumentC2 = CDxDisplayMessageGenerator.P821_PMT_INF.getParent().getParent();
            DOCUMENT_URIS.add(p821DocumentC2.getUri());
            final SmartDefaultHandler.Path conxmlC2 = new SmartDefaultHandler.Path(null, "urn:conxml:xsd:container.nnn.002", "conxml");

            C2_MSG8 = new SmartDefaultHandler.Path(conxmlC2, "MsgPain008");
            C2_MSG8_HASH = new SmartDefaultHandler.Path(C2_MSG8, "HashValue");
            P821_DOCUMENT = p821DocumentC2.prefixPath(C2_MSG8);
        }

        /**
         * Receives the content of each embedded Document and builds one single ticket per
         * Document.
         */
        protected final CDxDisplayMessageGenerator sub;
        /**
         * Replaced in startDocument, so it holds only the tickets of the latest parse.
         */
        public CDxContainerTicket ticket;

        private String documentNamespace;
        private boolean dk36 = true;

        protected CDxSP(final CDxDisplayMessageGenerator sub) {
            this.sub = sub;
        }

        @Override
        protected String getNamespaceSchemaLocations() {
            // The sub's Dk31 is forced on before the sub's own list is built, so that list, and
            // the .001.02 container schema below, are included whenever dk36 is set.
            if (dk36)
                sub.setDk31(true);
            // If the sub yields no schema list, null is returned and no container schemas are
            // added either.
            final String s = sub.getNamespaceSchemaLocations();
            if (s == null)
                return null;
            StringBuilder sb = new StringBuilder(s);
            if (sub.isDk39())
                appendNamespaceSchemaLocation(sb, "urn:conxml:xsd:container.nnn.001.GBIC5", "/de/garvovio/format/dk39/container.nnn.001.GBIC5.sdd.xsd");
            if (sub.isDk37())
                appendNamespaceSchemaLocation(sb, "urn:conxml:xsd:container.nnn.001.GBIC4", "/de/garvovio/format/ticket/container.nnn.001.GBIC4.sdd.xsd");
            if (dk36)
                appendNamespaceSchemaLocation(sb, "urn:conxml:xsd:container.nnn.001.03", "/de/garvovio/format/ticket/container.nnn.001.03.sdd.xsd");
            // One container schema serves both flags; for example, setValidateScheme(false)
            // followed by setDk36(true) adds the .001.03 and .001.02 containers.
            if (sub.isDk30() || sub.isDk31())
                appendNamespaceSchemaLocation(sb, "urn:conxml:xsd:container.nnn.001.02", "/de/garvovio/format/ticket/container.nnn.001.02.sdd.xsd");
            if (sub.isDk27())
                appendNamespaceSchemaLocation(sb, "urn:conxml:xsd:container.nnn.003.02", "/de/garvovio/format/ticket/container.nnn.003.02.sdd.xsd");
            if (sub.isDk25())
                appendNamespaceSchemaLocation(sb, "urn:conxml:xsd:container.nnn.002.02", "/de/garvovio/format/ticket/container.nnn.002.02.sdd.xsd");
            if (sub.isDk24())
                appendNamespaceSchemaLocation(sb, "urn:conxml:xsd:container.nnn.002", "/de/garvovio/format/ticket/container.nnn.002.sdd.xsd");
            return finishNamespaceSchemaLocations(sb);
        }

        @Override
        public void startDocument() throws SAXException {
            // A new ticket for each document keeps tickets from an earlier stream out of the
            // result when a generator is reused.
            super.startDocument();
            ticket = new CDxContainerTicket();
        }

        @SmartDefaultHandler.Callback({"C12_MSG8_HASH","C13_MSG8_HASH","C14_MSG8_HASH","C15_MSG8_HASH","C32_MSG8_HASH","C22_MSG8_HASH","C2_MSG8_HASH"})
        public void setGivenHash() throws SAXParseException {
            // Passes the HashValue element's text, the sub as HashHolder target and the locator to
            // the inherited overload, which may throw SAXParseException with position information.
            setGivenHash((HashHolder) sub, getString(), locator);
        }

        @SmartDefaultHandler.Callback({"P812_DOCUMENT", "P812_36_DOCUMENT", "P818_DOCUMENT", "P818_5_DOCUMENT", "P832_DOCUMENT", "P822_DOCUMENT", "P821_DOCUMENT"})
        public SmartDefaultHandler startPainDocument(final Attributes atts) {
            // Remembers the Document namespace, then returns sub so the Document's content is
            // handled by the sub generator.
            documentNamespace = getPath().getUri();
            return sub;
        }

        @SmartDefaultHandler.Callback({"P812_DOCUMENT", "P818_DOCUMENT", "P818_5_DOCUMENT", "P812_36_DOCUMENT", "P832_DOCUMENT", "P822_DOCUMENT", "P821_DOCUMENT"})
        public void endPainDocument() {
            // The cast holds because CDxSingleTicketGenerator.mkTicket builds
            // CDxContainerSingleTicket; the ticket already carries the hash that was held when it
            // was made.
            ticket.getSingleTickets().add((CDxContainerSingleTicket) sub.getMessage());
        }

        /**
         * Clearing the hash at the end of each MsgPain008 keeps a later message without HashValue
         * from being digested or labelled with a stale hash.
         */
        @SmartDefaultHandler.Callback({"C12_MSG8", "C13_MSG8", "C14_MSG8", "C15_MSG8", "C32_MSG8", "C22_MSG8", "C2_MSG8"})
        public void endMsg008() {
            ((HashHolder) sub).setGivenHash(null);
        }
    }

    /**
     * Sub generator that stores the given hash and builds container single tickets carrying it.
     */
    public static class CDxSingleTicketGenerator extends CDxDisplayMessageGenerator implements HashHolder {
        /**
         * Null whenever the current MsgPain008 had no HashValue or has already ended.
         */
        byte[] givenHash;

        @Override
        protected CDxTicket mkTicket() {
            // The array reference is handed over; a later setGivenHash(null) replaces the field
            // but leaves the ticket's value intact.
            return new CDxContainerSingleTicket(givenHash);
        }

        @Override
        public byte[] getGivenHash() {
            return givenHash;
        }

        @Override
        public void setGivenHash(final byte[] givenHash) {
            this.givenHash = givenHash;
        }

    }

    /**
     * Result of the last parse, or null before any document has started.
     */
    public CDxContainerTicket getMessage() {
        return handler.ticket;
    }

    /**
     * Push-style alternative to getMessage(InputStream): the caller writes the bytes, closes the
     * parser, then calls getMessage().
     */
    public OutputSAXParser getOutputSAXParser() throws IOException, SAXException {
        return handler.getOutputSAXParser(this);
    }
}
