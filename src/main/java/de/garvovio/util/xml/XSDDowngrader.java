package de.garvovio.util.xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Turns an XSD 1.1 schema into an XSD 1.0 schema for processors without XSD 1.1 support, by
 * dropping what 1.0 does not know: assertions, type alternatives, open content, the
 * explicitTimezone facet, notNamespace/notQName on wildcards, versioning (vc:) attributes and the
 * elements marked vc:minVersion="1.1". The result accepts at least the documents the original
 * accepts.
 */
public class XSDDowngrader {

	private static final String VC_NS = "http://www.w3.org/2007/XMLSchema-versioning";

	private static final Set<String> XSD11_ELEMENTS = Set.of("assert", "assertion", "alternative", "openContent",
			"defaultOpenContent", "explicitTimezone");

	private XSDDowngrader() {
	}

	/**
	 * Reads the schema and returns the downgraded schema; the given stream is closed.
	 */
	public static InputStream convert(InputStream in) throws IOException {
		try (InputStream is = in) {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// DOCTYPE declarations are refused, so a schema that has one fails with an
			// IOException.
			Document doc = dbf.newDocumentBuilder().parse(is);
			downgrade(doc.getDocumentElement());
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(bout));
			return new ByteArrayInputStream(bout.toByteArray());
		} catch (IOException ioe) {
			// An IOException passes through unwrapped; everything else is wrapped in one.
			throw ioe;
		} catch (Exception e) {
			throw new IOException("Cannot downgrade schema", e);
		}
	}

	private static void downgrade(Element e) {
		NamedNodeMap attributes = e.getAttributes();
		// Collected first, because removing from a NamedNodeMap while iterating it shifts the
		// indices.
		List<Attr> drop = new ArrayList<>();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr a = (Attr) attributes.item(i);
			String name = a.getLocalName() != null ? a.getLocalName() : a.getName();
			// Only unprefixed attributes are dropped; notNamespace, notQName and
			// xpathDefaultNamespace in other namespaces stay.
			if (VC_NS.equals(a.getNamespaceURI()) || (a.getNamespaceURI() == null && (name.equals("notNamespace")
					|| name.equals("notQName") || name.equals("xpathDefaultNamespace")))) {
				drop.add(a);
			}
		}
		for (Attr a : drop) {
			e.removeAttributeNode(a);
		}
		Node child = e.getFirstChild();
		while (child != null) {
			// Read before any removal, which clears the child's sibling link.
			Node next = child.getNextSibling();
			if (child instanceof Element c) {
				if (isXsd11Only(c)) {
					// Removes the whole subtree.
					e.removeChild(c);
				} else {
					downgrade(c);
				}
			}
			child = next;
		}
	}

	private static boolean isXsd11Only(Element e) {
		if (XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(e.getNamespaceURI()) && XSD11_ELEMENTS.contains(e.getLocalName())) {
			return true;
		}
		// getAttributeNS gives "" when the attribute is absent. The version is compared as a
		// string, so "1.1" and "2.0" both qualify.
		String minVersion = e.getAttributeNS(VC_NS, "minVersion");
		return !minVersion.isEmpty() && minVersion.compareTo("1.1") >= 0;
	}
}
