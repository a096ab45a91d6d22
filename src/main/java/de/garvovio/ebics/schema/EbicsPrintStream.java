/*
 * Turns a tree of EbicsElement objects into SAX events on a ContentHandler, by default an
 * OutputContentHandler writing XML to a stream. openElement pushes a State and indents,
 * addAttribute collects attributes until closeTag sends startElement, print sends text, and
 * closeElement pops the stack and sends endElement. Attributes can only be added between
 * openElement and the next closeTag, which a nested openElement also triggers. Namespace prefixes
 * live in two mirrored maps, and printElement assigns temporary prefixes for one element subtree
 * and undoes them afterwards. SAXExceptions travel as unchecked SAXRuntimeException and the
 * printOut entry points turn them back into IOException.
 */
package de.garvovio.ebics.schema;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.Attributes2Impl;

/**
 * PrintStream replacement for printing out Ebics-Objects. It offers a set of methods which allow for printing of Ebics elements,
 * attributes and values.
 */
@SuppressWarnings("deprecation")
public class EbicsPrintStream {
    /**
     * Spaces added per nesting level in pretty mode; openElement adds it and closeElement
     * subtracts it, so a third-level element is indented by 4 spaces.
     */
    private static final int INDENT_AMOUNT = 2;

    /**
     * Current indentation in spaces; it equals INDENT_AMOUNT times the number of elements opened
     * and not yet closed.
     */
    int indent = 0;
    /**
     * True once the last output ended a line; it keeps openElement from writing a second newline
     * and tells closeElement whether the end tag needs its own indented line.
     */
    boolean printlnSeen;
    /**
     * Element whose start tag has not been sent yet, so attributes may still be added; null after
     * closeTag.
     */
    private State currentElement;
    /**
     * Attributes gathered for currentElement; they are passed to startElement and then cleared for
     * the next element.
     */
    private final Attributes2Impl attributes = new Attributes2Impl();
    private final ContentHandler contentHandler;
    /**
     * Prefix to URI map read by getNamespaceURI; prefixes holds the inverse URI to prefix map, and
     * both are updated together.
     */
    private final Map<String, String> namespaces = new HashMap<>();
    private final Map<String, String> prefixes = new HashMap<>();
    /**
     * Open elements, innermost last; closeElement pops it to build the end tag, and
     * openElement(String) reads it to inherit namespace and prefix.
     */
    private final ArrayList<State> stack = new ArrayList<>(10);
    /**
     * While true, print appends to attributeBuffer instead of the handler, so an element's printed
     * value can become an attribute value.
     */
    private boolean writeToBuffer = false;
    private final StringBuilder attributeBuffer = new StringBuilder();
    /**
     * Next prefix for printElement to hand out: at this starting value it yields the empty prefix,
     * and after each increment it yields the character itself, so a second nested new namespace
     * gets "a".
     */
    private char nextPrefix = 96; // 0x60: character '`'
    /**
     * When false no newlines or indentation are written, but printlnSeen is still tracked.
     */
    private boolean pretty = true;

    public EbicsPrintStream(OutputStream os) throws IOException {
        this(new OutputContentHandler(os));
    }

    public EbicsPrintStream(ContentHandler contentHandler) {
        this.contentHandler = contentHandler;
    }

    public boolean isPretty() {
        return pretty;
    }

    public void setPretty(boolean pretty) {
        this.pretty = pretty;
    }

    /**
     * Writes an element with text only, e.g. ("Foo", "x") gives <Foo>x</Foo>; since openElement
     * cleared printlnSeen, no indent precedes the end tag.
     */
    public void printStringElement(String element, String value) {
        openElement(element);
        closeTag();
        print(value);
        closeElement();
    }

    // is it ok to set prefix to "" when uri is not ""?
    private void openElement(String uri, String localName, String prefix, String qName) {
        // A pending parent start tag must be sent before the child starts, or the handler would
        // receive the events out of order.
        if (currentElement != null) {
            closeTag();
        }
        // Each element starts on a new line unless one was just written, which avoids blank lines
        // between siblings.
        if (!printlnSeen) {
            println();
        }
        currentElement = new State(uri, localName, prefix, qName);
        stack.add(currentElement);
        printlnSeen = false;
        printIndent();
        // Raised only after this element's own indent is printed, so just its children go deeper;
        // closeElement lowers it again before the end tag.
        indent += INDENT_AMOUNT;
    }

    // without a prefix the element inherits namespace and prefix of the enclosing element
    public void openElement(String element) {
        // A prefix before ':' must already be declared, else getNamespaceURI throws; e.g. "a:B"
        // gives local name B in the namespace of a.
        int i = element.indexOf(':');
        if (i > 0) {
            String prefix = element.substring(0, i);
            openElement(getNamespaceURI(prefix), element.substring(i + 1), prefix, element);
        }
        else if (stack.size() > 0) {
            State lastElement = stack.get(stack.size() - 1);
            // Example: inside ns:Parent, openElement("Child") produces qName ns:Child in the
            // parent's URI.
            openElement(lastElement.uri, element, lastElement.prefix, lastElement.prefix.length() > 0 ? lastElement.prefix + ":"
                    + element : element);
        }
        else {
            // A top-level element without prefix uses the declared default namespace, or "" if
            // none is declared.
            openElement(getNamespaceURI(""), element, "", element);
        }
    }

    public void addAttribute(String qName, String value) {
        addAttribute(qName, value, true);
    }

    public void addAttribute(String qName, EbicsElement element) {
        if (element == null) {
            return;
        }
        // Redirects print into attributeBuffer while the element prints its value, then resets
        // flag and buffer so later output goes to the handler again.
        writeToBuffer = true;
        element.printValue(this);
        writeToBuffer = false;
        addAttribute(qName, attributeBuffer.toString(), true);
        attributeBuffer.setLength(0);
    }

    public void addAttribute(String qName, EbicsElement element, String defaultValue) {
        if (element != null) {
            addAttribute(qName, element);
        }
        else {
            // A missing element falls back to defaultValue marked as not specified, which
            // OutputContentHandler drops when its outputDefaults is false; a null defaultValue
            // adds nothing.
            addAttribute(qName, defaultValue, false);
        }
    }

    public void addAttribute(String qName, String value, boolean specified) {
        // Attributes are only accepted until closeTag has sent the start tag.
        if (currentElement == null) {
            throw new IllegalStateException("Element tag already closed");
        }
        if (value == null) {
            // Attribute from EbicsElement null -> ignore
            return;
        }
        String localName;
        String namespaceURI;
        int i = qName.indexOf(':');
        if (i > 0) {
            localName = qName.substring(i + 1);
            namespaceURI = getNamespaceURI(qName.substring(0, i));
        }
        else {
            // Unprefixed attributes get the empty namespace URI rather than the element's, as XML
            // namespaces require.
            namespaceURI = "";
            localName = qName;
        }
        attributes.addAttribute(namespaceURI, localName, qName, "CDATA", value);
        if (!specified) {
            attributes.setSpecified(attributes.getIndex(namespaceURI, localName), false);
        }
    }

    /**
     * Sends startElement for the pending element with the collected attributes; with no pending
     * start tag it does nothing, so repeated calls are harmless.
     */
    public void closeTag() {
        if (currentElement != null) {
            try {
                contentHandler.startElement(currentElement.uri, currentElement.localName, currentElement.qName, attributes);
                attributes.clear();
                currentElement = null;
            }
            catch (SAXException se) {
                throw new SAXRuntimeException(se);
            }
        }
    }

    public void closeElement() {
        // Lowered first so the end tag lines up with its start tag.
        indent -= INDENT_AMOUNT;
        // If content was already written and the last output ended a line, the end tag gets its
        // own indented line; text-only content stays on the same line.
        if (currentElement == null) {
            if (printlnSeen) {
                printIndent();
            }
        }
        else {
            // An element that got no content still has its start tag pending; sending it now lets
            // OutputContentHandler write a self-closing tag.
            closeTag();
        }
        State lastElement = stack.remove(stack.size() - 1);
        try {
            contentHandler.endElement(lastElement.uri, lastElement.localName, lastElement.qName);
        }
        catch (SAXException se) {
            throw new SAXRuntimeException(se);
        }
        // No newline after the outermost element, whose indent is back at 0, so the output ends
        // with its end tag.
        if (indent > 0) {
            println();
        }
    }

    public void printIndent() {
        if (pretty) {
            // Prints indent spaces, e.g. 4 at the third nesting level.
            for (int i = indent; --i >= 0;) {
                print(' ');
            }
        }
    }

    public void println() {
        if (pretty) {
            print('\n');
        }
        printlnSeen = true;
    }

    /**
     * Single-character buffer reused by print(char) instead of allocating an array per character.
     */
    private final char[] ONE_CHAR = new char[1];

    public void print(char c) {
        ONE_CHAR[0] = c;
        print(ONE_CHAR);
    }

    public void print(String s) {
        print(s.toCharArray());
    }

    /**
     * All text ends here: in attributeBuffer while an attribute value is being captured, otherwise
     * at the handler as characters, with SAXException wrapped unchecked.
     */
    public void print(char[] characters) {
        if (writeToBuffer) {
            attributeBuffer.append(characters);
        }
        else {
            try {
                contentHandler.characters(characters, 0, characters.length);
            }
            catch (SAXException se) {
                throw new SAXRuntimeException(se);
            }
        }
    }

    // printOutPossibleRoot assumes that possibleRootElement might have a static constant named URI from which to get
    // the namespace
    public void printOutPossibleRoot(EbicsElement rootElement) throws IOException {
        try {
            // Root elements declare their own namespaces; any other element takes its namespace
            // from namespace() or, if that is null, from a static URI field read by reflection,
            // declared as the default namespace.
            if (rootElement instanceof EbicsRootElement) {
                printOut((EbicsRootElement) rootElement);
            }
            else {
                String namespace = rootElement.namespace();
                if (namespace == null) {
                    // getDeclaredField only finds a field declared in the element's own class;
                    // without one the NoSuchFieldException handler below reports the class name.
                    Field uriField = rootElement.getClass().getDeclaredField("URI");
                    namespace = (String) uriField.get(rootElement.getClass());
                }
                contentHandler.startDocument();
                addNamespaceDecl("", namespace);
                rootElement.printOut(rootElement.name(), this);
                contentHandler.endDocument();
            }
        }
        catch (SAXRuntimeException sre) {
            // The wrapped SAXException may carry an IOException from the output handler; that one
            // is rethrown unchanged, anything else is wrapped in a new IOException.
            Throwable t = sre.getCause();
            if (t.getCause() instanceof IOException) {
                throw (IOException) t.getCause();
            }
            IOException toThrow = new IOException("Unexpected SAXException");
            toThrow.initCause(t);
            throw toThrow;
        }
        catch (SAXException se) {
            IOException toThrow = new IOException("Unexpected SAXException");
            toThrow.initCause(se);
            throw toThrow;
        }
        catch (NoSuchFieldException nsf) {
            RuntimeException re = new RuntimeException("URI missing in " + rootElement.getClass().getName());
            re.initCause(nsf);
            throw re;
        }
        catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void printOut(EbicsRootElement rootElement) throws IOException {
        try {
            // With OutputContentHandler, startDocument writes the XML declaration, the root's
            // namespace declarations are queued so they land on the root start tag, and
            // endDocument closes the writer.
            contentHandler.startDocument();
            rootElement.addNamespaceDecls(this);
            rootElement.printOut(rootElement.name(), this);
            contentHandler.endDocument();
        }
        catch (SAXRuntimeException sre) {
            Throwable t = sre.getCause();
            if (t.getCause() instanceof IOException) {
                throw (IOException) t.getCause();
            }
            IOException toThrow = new IOException("Unexpected SAXException");
            toThrow.initCause(t);
            throw toThrow;
        }
        catch (SAXException se) {
            Throwable t = se.getCause();
            if (t.getCause() instanceof IOException) {
                throw (IOException) t.getCause();
            }
            IOException toThrow = new IOException("Unexpected SAXException");
            toThrow.initCause(se);
            throw toThrow;
        }
    }

    public void printElement(String uri, String localName, EbicsElement element) {
        if (element == null) {
            return;
        }
        // Stays null unless a prefix is created in this call; only then is the mapping undone
        // afterwards.
        String newPrefix = null;
        // A null uri means the namespace is already in scope, so the element prints itself under
        // localName.
        if (uri == null) {
            // if uri is null, the element should already exist with correct namespaces
            element.printOut(localName, this);
        }
        else {
            String qName = localName, prefix = prefixes.get(uri), oldUri = null;
            // An unmapped URI gets a fresh prefix: the first is the empty one, which shadows any
            // default namespace within this subtree, and further nested ones get the next letter.
            if (prefix == null) {
                if (nextPrefix == 96) {
                    newPrefix = "";
                }
                else {
                    newPrefix = Character.toString(nextPrefix);
                }
                nextPrefix++;
                prefix = newPrefix;
                try {
                    // Announced before openElement so the declaration is attached to this
                    // element's start tag.
                    contentHandler.startPrefixMapping(prefix, uri);
                }
                catch (SAXException se) {
                    throw new SAXRuntimeException(se);
                }
                // The previous URI of the reused prefix is kept so it can be restored after the
                // element.
                oldUri = namespaces.put(prefix, uri);
                prefixes.put(uri, prefix);
            }
            if (prefix.length() != 0) {
                qName = prefix + ':' + localName;
            }
            // Full element cycle: attributes while the tag is open, then the value, then the end
            // tag.
            openElement(uri, localName, prefix, qName);
            element.addAttributes(this);
            closeTag();
            element.printValue(this);
            closeElement();
            // Undoes the temporary mapping and steps nextPrefix back, so a following sibling with
            // the same URI gets the same prefix again.
            if (newPrefix != null) {
                try {
                    contentHandler.endPrefixMapping(prefix);
                }
                catch (SAXException se) {
                    throw new SAXRuntimeException(se);
                }
                // Remove the prefix
                if (oldUri != null) {
                    namespaces.put(newPrefix, oldUri);
                }
                else {
                    namespaces.remove(newPrefix);
                }
                prefixes.remove(uri);
                nextPrefix--;
            }
        }
    }

    public void printElements(String uri, String elementName, List<? extends EbicsElement> elements) {
        // Without a name only the values are printed one after another, with no wrapping elements.
        if (elementName == null) {
            for (EbicsElement element : elements) {
                element.printValue(this);
            }
        }
        else {
            for (EbicsElement element : elements) {
                element.printOut(elementName, this);
            }
        }
    }

    public void printOut(String elementName, EbicsElement element) {
        if (element != null) {
            element.printOut(elementName, this);
        }
    }

    public void printValue(EbicsElement element) {
        if (element != null) {
            element.printValue(this);
        }
    }

    public void printOut(String elementName, List<? extends EbicsElement> ebicsElements) {
        // A null list prints nothing.
        if (ebicsElements == null) {
            return;
        }
        for (EbicsElement element : ebicsElements) {
            element.printOut(elementName, this);
        }
    }

    /**
     * Declares a mapping that stays in effect for the rest of the output; with
     * OutputContentHandler it appears on the next start tag.
     */
    public void addNamespaceDecl(String prefix, String uri) {
        try {
            contentHandler.startPrefixMapping(prefix, uri);
        }
        catch (SAXException se) {
            throw new SAXRuntimeException(se);
        }
        namespaces.put(prefix, uri);
        prefixes.put(uri, prefix);
    }

    public static byte[] toByteArray(String elementName, EbicsElement element) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            EbicsPrintStream eps = new EbicsPrintStream(bos);
            // Starts the document directly, so namespaces are declared only if the element does so
            // itself; endDocument closes the writer, which flushes all bytes into bos before they
            // are read.
            eps.contentHandler.startDocument();
            element.printOut(elementName, eps);
            eps.contentHandler.endDocument();
            return bos.toByteArray();
        }
        catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
        catch (SAXException se) {
            throw new RuntimeException("Unexpected SAXException", se);
        }
    }

    /**
     * Like the method above, but the element may be a root; namespace handling is left to
     * printOutPossibleRoot.
     */
    public static byte[] toByteArray(EbicsElement element) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            EbicsPrintStream eps = new EbicsPrintStream(bos);
            eps.printOutPossibleRoot(element);
            return bos.toByteArray();
        }
        catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }

    public String getNamespaceURI(String prefix) {
        String toReturn = namespaces.get(prefix);
        // An undeclared empty prefix means no namespace; any other undeclared prefix is an error.
        if (toReturn == null) {
            if (prefix.length() == 0) {
                // root namespace
                return "";
            }
            throw new IllegalArgumentException("Unknown namespace prefix=" + prefix);
        }
        return toReturn;
    }

    /**
     * Unchecked carrier for SAXException so the print methods need no throws clause; printOut and
     * printOutPossibleRoot unwrap it.
     */
    private static class SAXRuntimeException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        SAXRuntimeException(Throwable t) {
            super(t);
        }
    }

    /**
     * Names of an open element, kept on the stack so closeElement can send a matching endElement.
     */
    private static class State {
        final String qName;
        final String prefix;
        final String uri;
        final String localName;

        public State(String uri, String localName, String prefix, String qName) {
            this.qName = qName;
            this.prefix = prefix;
            this.uri = uri;
            this.localName = localName;
        }
    }
}
