/*
 * Turns an XML container holding one or more payment order documents into a single display ticket.
 * getMessage streams the input bytes into an OutputSAXParser obtained from the nested ATHSP
 * handler, and the same handler is registered as next handler of this signature content handler.
 * startDigest marks where digesting begins: a Document element whose namespace is registered in
 * DOCUMENT_URIS. ATHSP creates a fresh ATTHMTicket at startDocument and hands each matching inner
 * document to one shared ATTHMSingleTicketGenerator. When an inner document ends, ATHSP adds that
 * generator's result to the ticket.
 */
package de.garvovio.format.ticket;

import de.garvovio.ebics.schema.SignatureContentHandler;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.xml.OutputSAXParser;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ATTHMDisplayMessageGenerator extends SignatureContentHandler implements DisplayMessageGenerator {

    /**
     * The chosen mode is passed unchanged to the single-ticket generator's setMode; the
     * no-argument constructor uses ALL.
     */
    public static enum Mode {
        AT_SEPA, AT_INST, AT_NON_SEPA, ALL
    }

    /**
     * Document hooks for PAIN.119 document which may be the root element.
     */
    protected final static HashSet<String> DOCUMENT_URIS = new HashSet<String>();

    /**
     * The one ATHSP instance is both the next handler and the parser factory, so the ticket and
     * namespace it gathers while parsing are read back from it.
     */
    private final ATHSP handler;

    public ATTHMDisplayMessageGenerator() {
        this(new ATHSP(ATTHMDisplayMessageGenerator.Mode.ALL));
    }

    public ATTHMDisplayMessageGenerator(Mode mode) {
        this(new ATHSP(mode));
    }

    protected ATTHMDisplayMessageGenerator(ATHSP handler) {
        this.handler = handler;
        // Registers the handler before any parser exists; getMessage and getOutputSAXParser then
        // pass this object to the handler's parser factory.
        super.setNextHandler(handler);
    }

    /**
     * Holds the namespace of the most recently started inner document; null until one has started.
     */
    public String getDocumentNamespace() {
        return handler.documentNamespace;
    }

    /**
     * The set is filled by ATHSP's static initializers, which run once the constructors create an
     * ATHSP, so the set is populated before any instance method can call this.
     */
    protected boolean isDocumentUri(String namespaceURI) {
        return DOCUMENT_URIS.contains(namespaceURI);
    }

    /**
     * Copies the stream in 4096-byte chunks, stopping at the first read that returns zero or -1,
     * then closes the parser before returning the ticket ATHSP built since startDocument.
     */
    public DisplayMessage getMessage(InputStream in) throws Exception {
        OutputSAXParser op = handler.getOutputSAXParser(this);
        byte buf[] = new byte[4096];
        int i;
        while ((i = in.read(buf)) > 0) {
            op.write(buf, 0, i);
        }
        op.close();
        return handler.ticket;
    }

    /**
     * Container-level SAX handler: it records where each inner document starts, delegates its
     * content to the single-ticket generator, and collects the results.
     */
    public static class ATHSP extends SmartDefaultHandler {
        public static final Path P119_DOCUMENT;
        public static final Path _P119_DOCUMENT;
        public static final Path P119005_DOCUMENT;
        public static final Path _P119005_DOCUMENT;
        public static final Path P119006_DOCUMENT;
        public static final Path _P119006_DOCUMENT;

        static {
            // Each static block takes the grandparent of the payment info path as the inner
            // document path and registers its namespace URI. It then prefixes that path with the
            // container Document/THMPaymentsContainer/THMOrdrs path. The six blocks differ only in
            // the source path (P119_PMT_INF or _P119_PMT_INF) and the container namespace (19004,
            // 19005 or 19006). Repeated adds of the same URI leave one entry, because the target
            // is a HashSet.
            Path p119Document = ATTHMSingleTicketGenerator.P119_PMT_INF.getParent().getParent();
            ATTHMDisplayMessageGenerator.DOCUMENT_URIS.add(p119Document.getUri());
            final Path doc = new Path(null, "THM:container:19006", "Document");
            final Path tc = new Path(doc, "THMPaymentsContainer");
            final Path thm = new Path(tc, "THMOrdrs");
            P119006_DOCUMENT = p119Document.prefixPath(thm);
            final Path signature = new Path(thm, "Sgntr");
        }

        static {
            Path p119Document = ATTHMSingleTicketGenerator._P119_PMT_INF.getParent().getParent();
            ATTHMDisplayMessageGenerator.DOCUMENT_URIS.add(p119Document.getUri());
            final Path doc = new Path(null, "THM:container:19006", "Document");
            final Path tc = new Path(doc, "THMPaymentsContainer");
            final Path thm = new Path(tc, "THMOrdrs");
            _P119006_DOCUMENT = p119Document.prefixPath(thm);
            final Path signature = new Path(thm, "Sgntr");
        }

        static {
            Path p119Document = ATTHMSingleTicketGenerator.P119_PMT_INF.getParent().getParent();
            ATTHMDisplayMessageGenerator.DOCUMENT_URIS.add(p119Document.getUri());
            final Path doc = new Path(null, "THM:container:19005", "Document");
            final Path tc = new Path(doc, "THMPaymentsContainer");
            final Path thm = new Path(tc, "THMOrdrs");
            P119005_DOCUMENT = p119Document.prefixPath(thm);
            final Path signature = new Path(thm, "Sgntr");
        }

        static {
            Path p119Document = ATTHMSingleTicketGenerator._P119_PMT_INF.getParent().getParent();
            ATTHMDisplayMessageGenerator.DOCUMENT_URIS.add(p119Document.getUri());
            final Path doc = new Path(null, "THM:container:19005", "Document");
            final Path tc = new Path(doc, "THMPaymentsContainer");
            final Path thm = new Path(tc, "THMOrdrs");
            _P119005_DOCUMENT = p119Document.prefixPath(thm);
            final Path signature = new Path(thm, "Sgntr");
        }

        static {
            Path p119Document = ATTHMSingleTicketGenerator.P119_PMT_INF.getParent().getParent();
            ATTHMDisplayMessageGenerator.DOCUMENT_URIS.add(p119Document.getUri());
            final Path doc = new Path(null, "THM:container:19004", "Document");
            final Path tc = new Path(doc, "THMPaymentsContainer");
            final Path thm = new Path(tc, "THMOrdrs");
            P119_DOCUMENT = p119Document.prefixPath(thm);
            final Path signature = new Path(thm, "Sgntr");
        }

        static {
            Path p119Document = ATTHMSingleTicketGenerator._P119_PMT_INF.getParent().getParent();
            ATTHMDisplayMessageGenerator.DOCUMENT_URIS.add(p119Document.getUri());
            final Path doc = new Path(null, "THM:container:19004", "Document");
            final Path tc = new Path(doc, "THMPaymentsContainer");
            final Path thm = new Path(tc, "THMOrdrs");
            _P119_DOCUMENT = p119Document.prefixPath(thm);
            final Path signature = new Path(thm, "Sgntr");
        }

        /**
         * One generator is reused for every inner document; its result is taken in endPainDocument
         * before the next inner document starts. Its mode is fixed in the constructor.
         */
        protected final ATTHMSingleTicketGenerator sub = new ATTHMSingleTicketGenerator();

        private ATTHMTicket ticket;
        private String documentNamespace;

        private ATHSP(Mode mode) {
            sub.setMode(mode);
        }

        @Override
        protected boolean requireXsd11() {
            return true;
        }

        @Override
        protected String getNamespaceSchemaLocations() {
            // Builds on the inner documents' schema locations; when the generator returns null, no
            // container schemas are added and null is returned. Each of the three container
            // namespace versions is mapped to a schema resource.
            String s = sub.getNamespaceSchemaLocations();
            if (s == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(s);
            appendNamespaceSchemaLocation(sb, "THM:container:19006",
                    "/de/garvovio/format/stuzza/rb2023/APC.STUZZA.THM.Container.V19006.xsd");
            appendNamespaceSchemaLocation(sb, "THM:container:19005",
                    "/de/garvovio/format/stuzza/rb2023/APC.STUZZA.THM.Container.V19005.xsd");
            appendNamespaceSchemaLocation(sb, "THM:container:19004",
                    "/de/garvovio/format/stuzza/rb2023/APC.STUZZA.THM.Container.V19004.RC.xsd");
            return finishNamespaceSchemaLocations(sb);
        }

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            // A new ticket for each parsed document, so single tickets from an earlier document
            // are not carried over.
            ticket = new ATTHMTicket();
        }

        /**
         * Fires for any of the six container-prefixed paths. It records the inner namespace and
         * returns sub, which hands that document's elements to the single-ticket generator.
         */
        @Callback({"P119_DOCUMENT", "_P119_DOCUMENT", "P119005_DOCUMENT", "_P119005_DOCUMENT",
                "P119006_DOCUMENT", "_P119006_DOCUMENT"})
        public SmartDefaultHandler startPainDocument(Attributes atts) {
            documentNamespace = getPath().getUri();
            return sub;
        }

        @Callback({"P119_DOCUMENT", "_P119_DOCUMENT", "P119005_DOCUMENT", "_P119005_DOCUMENT",
                "P119006_DOCUMENT", "_P119006_DOCUMENT"})
        public void endPainDocument() {
            // Appends the just-finished inner document's ticket, so the list follows document
            // order.
            Pain00100103Ticket p113Ticket = sub.getMessage();
            ticket.getSingleTickets().add(p113Ticket);
        }

    }

    /**
     * The same object that getMessage(InputStream) returns; use it after feeding the parser from
     * getOutputSAXParser.
     */
    public ATTHMTicket getMessage() {
        return handler.ticket;
    }

    /**
     * Lets a caller write the bytes itself and then read getMessage().
     */
    public OutputSAXParser getOutputSAXParser() throws IOException, SAXException {
        return handler.getOutputSAXParser(this);
    }

    @Override
    protected boolean startDigest(String namespaceURI, String localName, String qName, Attributes atts) {
        return ("Document".equals(localName) && isDocumentUri(namespaceURI));
    }

}
