package de.garvovio.ebics.schema;

/**
 * The attribute list EbicsPrintStream fills for each start tag.
 */
class Attributes2Impl extends org.xml.sax.ext.Attributes2Impl {
}
