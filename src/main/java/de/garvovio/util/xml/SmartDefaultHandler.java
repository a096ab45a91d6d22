/*
 * Drives a SAX parse by dispatching element events to subclass methods tagged with @Callback,
 * keyed by the element's full path of namespace URI and local name. Per class, the tagged methods
 * are collected once by reflection into cached maps of start methods (taking Attributes), end
 * methods (no arguments) and allowed root elements. Character data is gathered in one buffer,
 * which is cleared at each element start and read by the typed getters inside end callbacks. A
 * start callback may return another handler, which then receives every event of that element's
 * subtree before control returns. Optional schema validation loads XSD files from the classpath
 * and resolves their includes and imports there too.
 */
package de.garvovio.util.xml;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.ticket.HashHolder;
import de.garvovio.util.HexTool;
import de.garvovio.util.LogUtils;
import de.garvovio.util.Objects;
import de.garvovio.util.SystemUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.ValidatorHandler;

import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public abstract class SmartDefaultHandler extends DefaultHandler implements LSResourceResolver {
	private static final Logger LOGGER = Logger.getLogger(SmartDefaultHandler.class.getName());
	
	/**
	 * Reflection results per handler class, shared by all its instances; the first construction of
	 * a class fixes its maps, so the uri and add arguments of later constructions are ignored.
	 */
	private static final Map<Class<? extends SmartDefaultHandler>, Maps> SUBCLASSES = new ConcurrentHashMap<>();
	/**
	 * Compiled schemas keyed by the exact schema-location string they were built from.
	 */
	private static final Map<String, Schema> SCHEMAS = new ConcurrentHashMap<>();
	private static final Class<?>[] START_METHOD_PARAMS = new Class[] { Attributes.class };
	private static final Class<?>[] END_METHOD_PARAMS = new Class[0];
	protected Locator locator;
	/**
	 * Text of the current element since its start tag, possibly appended from several characters()
	 * chunks.
	 */
	private final StringBuilder value = new StringBuilder();
	/**
	 * Path of the innermost open element handled by this instance; null before the root element.
	 */
	private Path path;
	/**
	 * These come from the shared cache and must not be modified per instance.
	 */
	private final HashMap<Path, Method> startMethods, endMethods;
	private final HashSet<Path> rootElements;
	private boolean knownRootElement;
	/**
	 * Nested handler returned by a start callback; while set, it receives all events instead of
	 * this instance.
	 */
	private SmartDefaultHandler sub;
	/**
	 * Number of elements open in the nested handler, counting the element that started it.
	 */
	private int subParserDepth;

	private static final String SCHEMA_URI;
	private static final String XSD_1_1_URI = "http://www.w3.org/XML/XMLSchema/v1.1";
	

	static {
		// Prefers an XSD 1.1 factory; newInstance throws when no processor supports that language,
		// and then plain XSD 1.0 is used.
		String s = XSD_1_1_URI;
		try {
			SchemaFactory.newInstance(s);
		} catch (Exception e) {
			s = XMLConstants.W3C_XML_SCHEMA_NS_URI;
		}
		SCHEMA_URI = s;
	}

	public SmartDefaultHandler() {
		// No namespace rewriting: paths are matched exactly as declared in the static Path fields.
		this(null, true);
	}
	
	public SmartDefaultHandler(String uri, boolean add) {
		Maps maps = getMethods(getClass(), uri, add);
		startMethods = maps.startMethods;
		endMethods = maps.endMethods;
		rootElements = maps.rootElements;
		
	}

	protected String getNamespaceSchemaLocations() {
		// Space-separated pairs of public id and schema location; null disables validation
		return null;
	}
	
	protected boolean requireXsd11() {
		// Subclasses whose schemas need XSD 1.1 return true; the schemas are then
		//   downgraded to XSD 1.0 when no XSD 1.1 processor is available
		return false;
	}
	
	@Override
	public final InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
		if (systemId.startsWith("file://"))
			systemId = systemId.substring(7);
		
		InputStream is = null;
		if (systemId.endsWith(".xsd")) {
			is = SmartDefaultHandler.class.getResourceAsStream(systemId);
			// The identity comparison holds because SCHEMA_URI is assigned either this very
			// constant or the W3C constant.
			if (is != null && SCHEMA_URI != XSD_1_1_URI && requireXsd11()) {
				is = XSDDowngrader.convert(is);
				LOGGER.warning("Downgrading " + systemId + " to XSD-1.0");
			}
		}

		assert is != null : systemId + " not found";
		InputSource inputSource = new InputSource(is);
		inputSource.setPublicId(publicId);
		inputSource.setSystemId(systemId);
		return inputSource;
	}
	
	@Override
	public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId, String baseURI) {
		String mySystemId = systemId;
		if (systemId.startsWith("file://"))
			mySystemId = systemId.substring(7);
		if (!mySystemId.startsWith("/")) {
			String myBaseURI = baseURI;
			if (myBaseURI.startsWith("file://"))
				myBaseURI = myBaseURI.substring(7);
			int i = myBaseURI.lastIndexOf('/');
			if (i >= 0)
				mySystemId = myBaseURI.substring(0, i + 1) + mySystemId;
		}
		return new ClassPathLSInput(mySystemId, publicId, mySystemId, baseURI);
	}

	@Override
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// While a nested handler is active, this handler's path is not extended, so its own
		// callbacks stay idle until the subtree closes.
		if (sub != null) {
			sub.startElement(uri, localName, qName, attributes);
			subParserDepth++;
			return;
		
		}
		path = new Path(path, uri, localName);
		// Only the first element of a document is checked against the roots of all registered
		// callback paths; an unknown root fails immediately.
		if (!knownRootElement) {
			if (!rootElements.contains(path))
				throw new SAXParseException("Unhandled root element '" + path + "'", locator);
			knownRootElement = true;
		}
		Method m = startMethods.get(path);
		if (m != null) {
			try {
				if (LOGGER.isLoggable(Level.FINEST))
					LOGGER.finest("Calling " + m.getName());
				// Start callbacks that return void yield null here, so only callbacks declared to
				// return a handler can start a nested one.
				sub = (SmartDefaultHandler) m.invoke(this, attributes);
				if (sub != null) {
					// The nested handler is treated as parsing a new document that begins with
					// this same element, which is why it also gets startElement.
					subParserDepth = 1;
					sub.setDocumentLocator(locator);
					sub.startDocument();
					sub.startElement(uri, localName, qName, attributes);
				}
			} catch (InvocationTargetException ite) {
				throwSAXException(ite);
			} catch (IllegalAccessException e) {
				throw new SAXException(e);
			}
		}
		// Cleared after the callback, so the buffer holds only text following this start tag; text
		// of a parent before a child element is discarded.
		value.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (sub != null) {
			sub.endElement(uri, localName, qName);
			subParserDepth--;
			// Depth returns to zero when the element that started the nested handler closes; after
			// that, this handler's own end callback for that element still runs.
			if (subParserDepth != 0)
				return;
			sub.endDocument();
			sub = null;
		}
		Method m = endMethods.get(path);
		if (m != null) {
			try {
				if (LOGGER.isLoggable(Level.FINEST))
					LOGGER.finest("Calling " + m.getName());
				m.invoke(this);
			} catch (InvocationTargetException ite) {
				throwSAXException(ite);
			} catch (Exception e) {
				throw new SAXException(e);
			}
		}
		// Popped last so the end callback can still read the closing element's path through
		// getPath.
		path = path.parent;
	}
	
	/**
	 * Unwraps a callback's exception so SAX and unchecked exceptions pass through unchanged and
	 * other checked ones are wrapped only once.
	 */
	private static void throwSAXException(InvocationTargetException ite) throws SAXException {
		Throwable t = ite.getCause();
		if (t instanceof SAXException)
			throw (SAXException) t;
		if (t instanceof Error)
			throw (Error) t;
		if (t instanceof RuntimeException)
			throw (RuntimeException) t;
		if (t instanceof Exception)
			throw new SAXException((Exception) t);
		throw new SAXException(ite);
	}

	protected Path getPath() {
		return path;
	}
	
	protected String getString() {
		return value.toString();
	}

	/**
	 * Uses the condensed text, so " 42 " parses as 42, while "4 2" stays "4 2" and is rejected.
	 */
	protected int getInt() throws SAXParseException {
		String s = getCondensed();
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			throw new SAXParseException("Invalid number " + s, locator);
		}
	}

	protected long getLong() throws SAXParseException {
		String s = getCondensed();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException nfe) {
			throw new SAXParseException("Invalid number " + s, locator);
		}
	}
	
	private static char replaceWhite(char ch) {
		// The first comparison short-circuits for all characters above CR before the three exact
		// checks.
		return ch <= 0xD && (ch == 0x9 || ch == 0xA || ch == 0xD) ? ' ' : ch;
	}

	/**
	 * Rewrites the buffer in place: leading and trailing whitespace is dropped and each inner run
	 * of tab, LF, CR or space becomes one space, e.g. "  a\n\tb  " becomes "a b". Later getString
	 * calls see the condensed text.
	 */
	protected void condense() {
		boolean inWhite = false;
		int pos = 0, len = value.length(), w = 0;
		char ch;
		// Skips leading whitespace up to and including the first non-blank character, which is
		// copied to the front.
		while (pos < len) {
			ch = replaceWhite(value.charAt(pos++));
			if (ch != ' ') {
				value.setCharAt(w++, ch);
				break;
			}
		}
		while (pos < len) {
			ch = replaceWhite(value.charAt(pos++));
			if (ch == ' ')
				inWhite = true;
			else { 
				// A pending space is written only before a following non-blank character, so
				// trailing whitespace never reaches the output.
				if (inWhite) {
					value.setCharAt(w++, ' ');
					inWhite = false;
				}
				value.setCharAt(w++, ch);
			}
		}
		value.setLength(w);
	}
	
	protected String getCondensed() {
		condense();
		return getString();
	}

	protected BigDecimal getDecimal() throws SAXParseException {
		String s = getCondensed();
		try {
			return new BigDecimal(s);
		} catch (NumberFormatException nfe) {
			throw new SAXParseException("Invalid decimal " + s, locator);
		}
	}

	protected boolean getBoolean() throws SAXParseException {
		String s = getCondensed();
		try {
			return Boolean.parseBoolean(s);
		} catch (NumberFormatException nfe) {
			throw new SAXParseException("Invalid boolean " + s, locator);
		}
	}
	
	/**
	 * Both date getters report failures at the current locator position.
	 */
	protected YYMMDD getDate() throws SAXParseException {
		return XMLDate.fromString(getCondensed(), locator);
	}

	protected Date getDateTime() throws SAXParseException {
		String s = getCondensed();
		try {
			return TimeStamp.fromString(s, true);
		} catch (ParseException e) {
			throw new SAXParseException("Invalid date " + s, locator);
		}
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (sub != null) {
			sub.characters(ch, start, length);
			return;
		}
		// SAX may split one text node over several calls, so chunks are appended rather than
		// replaced.
		value.append(ch, start, length);
	}
	
	@Override
	public void error(SAXParseException e) throws SAXParseException {
		LOGGER.fine("SAXParseException at " + e.getSystemId() + ":" + e.getLineNumber() + ":" + e.getColumnNumber() + ": " + e);
		// Rethrowing makes every recoverable error, including validation errors, abort the parse.
		throw e;
	}

	@Override
	public void warning(SAXParseException e) throws SAXParseException {
		// Warnings are treated the same as errors, so they also stop the parse.
		error(e);
	}
	
	public void parse(InputStream in) throws SAXException, IOException {
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		String nssl = getNamespaceSchemaLocations();
		// DTD-style validation is switched on only as the base for the schema validation features
		// set below.
		factory.setValidating(nssl != null);
		factory.setNamespaceAware(true);
		try {
			// Failure to disallow DOCTYPE declarations is only logged, and parsing continues with
			// the factory default.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (Exception e) {
			LogUtils.logp(LOGGER, Level.FINE, LOGGER.getName(), "parse", "Failed to disallow DOCTYPE declaration!", e);
		}
		final SAXParser parser;
		try {
			parser = factory.newSAXParser();
			if (factory.isValidating()) {
				XMLReader xmlReader = parser.getXMLReader();
				xmlReader.setFeature("http://xml.org/sax/features/validation", true);
				xmlReader.setFeature("http://apache.org/xml/features/validation/schema", true);
				// Pairs of namespace and schema location are handed to the parser as an external
				// hint; the documents need no schemaLocation attributes of their own.
				xmlReader.setProperty("http://apache.org/xml/properties/schema/external-schemaLocation", nssl);
			}
		} catch (Exception e) {
			throw new RuntimeException("No parser available", e);
		}
		parser.parse(in, this);
	}
	
	/**
	 * With schema locations, events pass through a schema validator before reaching the given
	 * handler; the validator resolves imports through this instance.
	 */
	public OutputSAXParser getOutputSAXParser(ContentHandler ch) throws IOException, SAXException {
		String namespaces = getNamespaceSchemaLocations();
		if (namespaces != null) {
			ValidatorHandler vh = getSchema(namespaces).newValidatorHandler();
			vh.setContentHandler(ch);
			vh.setResourceResolver(this);
			ch = vh;
		}
		OutputSAXParser toReturn = new OutputSAXParser();
		toReturn.setContentHandler(ch);
		return toReturn;
	}
	
	public OutputSAXParser getOutputSAXParser() throws IOException, SAXException {
		return getOutputSAXParser(this);
	}
	
	@Override
	public void startDocument() throws SAXException {
		// Resets per-document state, so a handler can serve several documents, including reuse as
		// a nested handler.
		path = null;
		sub = null;
		knownRootElement = false;
	}
	
	protected static void appendNamespaceSchemaLocation(StringBuilder sb, String publicId, String systemId) {
		if (sb.length() != 0)
			sb.append(' ');
		sb.append(publicId).append(' ').append(systemId);
	}
	
	/**
	 * Returns null when no pair was appended, which disables validation in parse and
	 * getOutputSAXParser.
	 */
	protected static String finishNamespaceSchemaLocations(StringBuilder sb) {
		return sb.length() == 0 ? null : sb.toString();
	}
	
	/**
	 * Immutable linked path from an element up to the root; the hash is computed once from the
	 * whole chain, so equal paths are found quickly in the callback maps.
	 */
	protected static class Path {
		private final Path parent;
		private final String uri, localName;
		private final int hashCode;
		
		public Path(Path parent, String uri, String localName) {
			this.parent = parent;
			this.uri = uri;
			this.localName = localName;
			int i = localName.hashCode() * 31 + uri.hashCode();
			hashCode = parent != null ? parent.hashCode * 31 + i : i;
		}
		
		/**
		 * Inherits the parent's namespace, so the parent must not be null.
		 */
		public Path(Path parent, String localName) {
			this(parent, parent.uri, localName);
		}
		
		public Path getParent() {
			return parent;
		}

		public String getUri() {
			return uri;
		}

		public String getLocalName() {
			return localName;
		}

		@Override
		public int hashCode() {
			return hashCode;
		}
		
		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof Path))
				return false;
			Path other = (Path) obj;
			// Differing cached hashes reject most mismatches before the chain is compared element
			// by element.
			if (other.hashCode != hashCode)
				return false;
			return other.localName.equals(localName)
					&& other.uri.equals(uri) && Objects.equals(other.parent, parent);
		}
		
		private void toString(StringBuilder sb) {
			if (parent != null) {
				parent.toString(sb);
				sb.append('>');
			}
			// The namespace is printed only where it changes, e.g. a child in the same namespace
			// gives u&a>b, a child in another namespace gives u&a>v&b.
			if (parent == null || !parent.uri.equals(uri))
				sb.append(uri).append('&');
			sb.append(localName);
		}
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			toString(sb);
			return sb.toString();
		}
		
		/**
		 * Rebuilds the chain so newRoot becomes the parent of this path's topmost element, e.g.
		 * a>b prefixed with r gives r>a>b.
		 */
		public Path prefixPath(Path newRoot) {
			if (newRoot == null)
				return this;
			if (parent != null)
				return new Path(parent.prefixPath(newRoot), uri, localName);
			else
				return new Path(newRoot, uri, localName);
		}
	}
	
	@SuppressWarnings("hiding")
	@Target(ElementType.METHOD)
	@Retention(RetentionPolicy.RUNTIME)
	protected @interface Callback {
		/**
		 * Names of static Path fields declared in the same class as the annotated method.
		 */
		String[] value();
	}
	
	private static class Maps {
		private final HashMap<Path, Method> startMethods = new HashMap<>();
		private final HashMap<Path, Method> endMethods = new HashMap<>();
		private final HashSet<Path> rootElements = new HashSet<>();
		private final String uri;
		/**
		 * Memoizes rewritten ancestor paths, so shared parents map to one rewritten Path instance.
		 */
		private final Map<Path, Path> pathMap = new HashMap<>();
		
		public Maps(String uri) {
			this.uri = uri;
		}
		
		public void add(Class<? extends SmartDefaultHandler> clazz, String field, Method m) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
			Field f = clazz.getDeclaredField(field);
			// The field must be static, since it is read without an instance.
			Path p = (Path) f.get(null);
			// With a target namespace, the leaf and every ancestor up to the first one already in
			// that namespace are rebuilt in that namespace.
			if (uri != null) {
				if (pathMap.containsKey(p))
					p = pathMap.get(p);
				else {
					Path parent = buildParent(p.parent);
					p = new Path(parent, uri, p.localName);
				}
			}
			Class<?>[] params = m.getParameterTypes();
			// The parameter list decides the role: exactly one Attributes means start callback,
			// none means end callback, anything else fails.
			if (Arrays.equals(START_METHOD_PARAMS, params)) {
				Method previous = startMethods.put(p, m);
				if (previous != null)
					throw new RuntimeException("@Callback(\"" + field + "\")" + previous + " overwrites " + m);
			} else if (Arrays.equals(END_METHOD_PARAMS, params)) {
				Method previous = endMethods.put(p, m);
				if (previous != null)
					throw new RuntimeException("@Callback(\"" + field + "\")" + previous + " overwrites " + m);
			} else
				throw new RuntimeException(m.toString() + " has wrong parameters");
			// The topmost element of each registered path becomes an allowed document root.
			while (p.parent != null)
				p = p.parent;
			rootElements.add(p);
		}
		
		private Path buildParent(Path path) {
			if (path == null)
				return null;
			// Stops at the first ancestor already in the target namespace and keeps it and its own
			// ancestors unchanged.
			if (path.uri.equals(uri))
				return path;
			if (pathMap.containsKey(path))
				return pathMap.get(path);
			Path parent = null;
			if (path.parent != null)
				parent = buildParent(path.parent);
			Path toReturn = new Path(parent, uri, path.localName);
			pathMap.put(path, toReturn);
			return toReturn;
		}
		
		/**
		 * Requires every Path field of the class hierarchy to have a start or end callback; it
		 * returns true so it can run inside an assert.
		 */
		boolean ensureAllUsed(Class<? extends SmartDefaultHandler> clazz, String uri) throws IllegalArgumentException, IllegalAccessException {
			while (!clazz.equals(SmartDefaultHandler.class)) {
				Field[] fields = clazz.getDeclaredFields();
				for (Field f : fields) {
					if (f.getType().equals(Path.class)) {
						Path p = (Path) f.get(null);
						if (uri != null) {
							if (pathMap.containsKey(p))
								p = pathMap.get(p);
							else {
								Path parent = buildParent(p.parent);
								p = new Path(parent, uri, p.localName);
							}
						}
						if (!startMethods.containsKey(p) && !endMethods.containsKey(p))
							throw new RuntimeException(f.toString() + " not used");
					}
				}
				clazz = (Class<? extends SmartDefaultHandler>) clazz.getSuperclass();
			}
			return true;
		}
	}
	
	private static Maps getMethods(Class<? extends SmartDefaultHandler> clazz, String uri, boolean add) {
		Maps toReturn = SUBCLASSES.get(clazz);
		if (toReturn != null)
			return toReturn;
		try {
			Class<? extends SmartDefaultHandler> c = clazz;
			toReturn = new Maps(uri);
			// Walks from the concrete class up to this base class, so callbacks declared in
			// intermediate superclasses are registered too.
			while (!SmartDefaultHandler.class.equals(c)) {
				for (Method m : c.getDeclaredMethods()) {
					Callback callback = m.getAnnotation(Callback.class);
					if (callback != null)
						for (String field : callback.value())
							toReturn.add(c, field, m);
				}
				c = (Class<? extends SmartDefaultHandler>) c.getSuperclass();
			}
			// With add, the callbacks are also registered under their unchanged paths, so
			// documents in either namespace are handled.
			if (uri != null && add) {
				Maps plainMaps = new Maps(null);
				c = clazz;
				while (!SmartDefaultHandler.class.equals(c)) {
					for (Method m : c.getDeclaredMethods()) {
						Callback callback = m.getAnnotation(Callback.class);
						if (callback != null)
							for (String field : callback.value())
								plainMaps.add(c, field, m);
					}
					c = (Class<? extends SmartDefaultHandler>) c.getSuperclass();
				}
				toReturn.endMethods.putAll(plainMaps.endMethods);
				toReturn.rootElements.addAll(plainMaps.rootElements);
				toReturn.startMethods.putAll(plainMaps.startMethods);
			}
			SUBCLASSES.put(clazz, toReturn);
			// The check runs only with assertions enabled; with add it checks the unchanged paths,
			// which are in the maps through the merge above.
			assert toReturn.ensureAllUsed(clazz, add ? null : uri);
		} catch (Exception e) {
			SystemUtils.throwRuntimeException(e);
		}
		return toReturn;
	}
	
	private Schema getSchema(String namespaces) throws SAXException, IOException {
		Schema toReturn = SCHEMAS.get(namespaces);
		if (toReturn == null) {
			// The string holds pairs, e.g. "n1 a.xsd n2 b.xsd" yields two sources, each loaded
			// through resolveEntity.
			String[] s = namespaces.split(" ");
			Source[] sources = new Source[s.length / 2];
			for (int i = 0; i < s.length; i += 2)
				sources[i / 2] = new SAXSource(resolveEntity(s[i], s[i + 1]));
			SchemaFactory sf = SchemaFactory.newInstance(SCHEMA_URI);
			sf.setResourceResolver(this);
			toReturn = sf.newSchema(sources);
			SCHEMAS.put(namespaces, toReturn);
		}
		return toReturn;
	}

	@Deprecated
	public static void setGivenHash(HashHolder h, String s, Locator locator) throws SAXParseException {
		// When uppercase hashes are required, any lowercase hex letter is rejected before the text
		// is decoded with HexTool.fromHex.
		if (HashHolder.UPPERCASE_HASH) {
			for (int i = s.length(); --i >= 0;) {
				char c = s.charAt(i);
				if (c >= 'a' && c <= 'f')
					throw new SAXParseException("Hash must not contain lowercase letters", locator);
			}
		}
		h.setGivenHash(HexTool.fromHex(s));
	}
}
