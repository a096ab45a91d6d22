package de.garvovio.banking.awzel.data;

import de.garvovio.banking.database.vo.AwzelDikaEntry;
import de.garvovio.banking.database.vo.AwzelDirInvEntry;
import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.AwzelParticipantContactPerson;
import de.garvovio.banking.database.vo.AwzelTransitEntry;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This handler is used to export collection of awzel entry to a stream in XML encoding.
 */
public final class ReportCreationXmlHandler implements ReportCreationHandler {

	/**
	 * The character encoding to encode the constructed string to.
	 */
	private static final Charset ENCODING = Charset.forName("ISO-8859-1");

	/**
	 * Used to format dates.
	 */
	private static final DateFormat XML_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

	/**
	 * Used to encode the output of the XML format to the specified output stream.
	 */
	private final EncodingBufferedWriter writer;

	/**
	 * The current indention of the XML elements.
	 */
	private int indent;

	/**
	 * Constructs a new XML report creation handler.
	 * @param out The target output stream.
	 */
	public ReportCreationXmlHandler(OutputStream out) {
		writer = new EncodingBufferedWriter(out, ENCODING);
	}

	@Override
	public void startReport(AwzelParticipantContactPerson sender, AwzelParticipantContactPerson originator,
			AwzelParticipantContactPerson addressee, String comment) throws IOException {
		// The declared encoding is taken from ENCODING so the declaration always matches the bytes
		// the writer produces.
		writer.appendData("<?xml version=\"1.0\" encoding=\"");
		writer.appendData(ENCODING.displayName());
		writer.appendData("\"?>\n");

		// Namespace, schema location and the production and statistics attributes are fixed values
		// of the report root element.
		openElement("LIEFERUNG-AWZEL", new Attribute("xmlns", "http://www.bundesbank.de/xmw/2003-01-01"),
				new Attribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance"),
				new Attribute("xsi:schemaLocation", "http://www.bundesbank.de/xmw/2003-01-01 BbkXmwAwzel.xsd"),
				new Attribute("version", "1.0"), new Attribute("erstellzeit", XML_DATE_FORMAT.format(new Date())),
				new Attribute("stufe", "Produktion"), new Attribute("bereich", "Statistik"));
		// Absent participants are left out entirely; the element order sender, originator,
		// addressee is kept.
		writeAddress("ABSENDER", sender);
		writeAddress("ERSTELLER", originator);
		writeAddress("ADRESSAT", addressee);
		if (comment != null) {
			writeElement("KOMMENTAR", comment);
		}
	}

	@Override
	public void addReportEntry(AwzelEntry entry, int month, int year) throws IOException {

		// Each entry gets its own creation time, so entries in one report can carry different
		// timestamps.
		openElement("MELDUNG", new Attribute("erstellzeit", XML_DATE_FORMAT.format(new Date())));
		writeAddress("MELDEPFLICHTIGER", entry.getEntryReporter());
		if (entry.getComment() != null) {
			writeElement("KOMMENTAR", entry.getComment());
		}
		// Zero padded year and month, e.g. year 2023 and month 4 give "2023-04".
		writeElement("MELDETERMIN", String.format("%1$04d-%2$02d", year, month));
		if(entry.getReportReference() != null) {
			writeElement("MELDUNGSREF", entry.getReportReference());
		}
		openElement("VDR_04");
				
		// Entries of any other type still produce an empty VDR_04 element inside MELDUNG.
		if (entry.getType() == AwzelEntry.EntryType.DIKA) {
			writeDikaEntry(entry);
		}
		else if(entry.getType()==AwzelEntry.EntryType.TRANSIT) {
			writeTransitEntry(entry);
		}
		else if(entry.getType()==AwzelEntry.EntryType.DIRINV) {
			writeDirinvEntry(entry);
		}
		closeElement("VDR_04");
		closeElement("MELDUNG");
	}

	@Override
	public void endReport() throws IOException {
		closeElement("LIEFERUNG-AWZEL");
		writer.appendData("\n");
		writer.flush();
	}

	/**
	 * Writes a participant element to the xml.
	 * @param tagname The name of the participant element.
	 * @param participant The participant to write.
	 * @throws IOException On error during sending data to the output stream.
	 */
	private void writeAddress(String tagname, AwzelParticipantContactPerson participant) throws IOException {
		if (participant == null) {
			return;
		}
		openElement(tagname);
		// Each company field is written only when present, in this fixed order.
		if (participant.getCompany() != null && participant.getCompany().getInstituteId() != null) {
			writeElement("FIRMENNR", participant.getCompany().getInstituteId());
		}
		if (participant.getCompany() != null && participant.getCompany().getName() != null) {
			writeElement("NAME", participant.getCompany().getName());
		}
		// Street takes precedence; the post office box is written only when the street is missing.
		if (participant.getCompany() != null && participant.getCompany().getStreet() != null) {
			writeElement("STRASSE", participant.getCompany().getStreet());
		} else if(participant.getCompany() != null && participant.getCompany().getPostOfficeBox() != null) {
			writeElement("POSTFACH", participant.getCompany().getPostOfficeBox());
		}
		if (participant.getCompany() != null && participant.getCompany().getZipCode() != null) {
			writeElement("PLZ", participant.getCompany().getZipCode());
		}
		if (participant.getCompany() != null && participant.getCompany().getTown() != null) {
			writeElement("ORT", participant.getCompany().getTown());
		}
		if (participant.getCompany() != null && participant.getCompany().getCountry() != null) {
			writeElement("LAND", participant.getCompany().getCountry());
		}
		// KONTAKT is always written, even empty, once the participant is not null; empty strings
		// are treated like null here.
		openElement("KONTAKT");
		if (participant.getTitle() != null && !participant.getTitle().isEmpty()) {
			writeElement("ANREDE", participant.getTitle());
		}
		if (participant.getFirstName() != null && !participant.getFirstName().isEmpty()) {
			writeElement("VORNAME", participant.getFirstName());
		}
		if (participant.getSurname() != null && !participant.getSurname().isEmpty()) {
			writeElement("ZUNAME", participant.getSurname());
		}
		if (participant.getDepartment() != null && !participant.getDepartment().isEmpty()) {
			writeElement("ABTEILUNG", participant.getDepartment());
		}
		if (participant.getPhone() != null && !participant.getPhone().isEmpty()) {
			writeElement("TELEFON", participant.getPhone());
		}
		if (participant.getFax() != null && !participant.getFax().isEmpty()) {
			writeElement("FAX", participant.getFax());
		}
		if (participant.getEmail() != null && !participant.getEmail().isEmpty()) {
			writeElement("EMAIL", participant.getEmail());
		}
		if (participant.getExtranetId() != null && !participant.getExtranetId().isEmpty()) {
			writeElement("EXTRANET-ID", participant.getExtranetId());
		}
		closeElement("KONTAKT");
		closeElement(tagname);
	}

	/**
	 * Writes a dika entry to the output stream.
	 * @param entry The entry to write.
	 * @throws IOException On error during sending data to the output stream.
	 */
	private void writeDikaEntry(AwzelEntry entry) throws IOException {
		AwzelDikaEntry dikaEntry = entry.getDikaEntry();
		if (dikaEntry == null) {
			return;
		}
		
		openElement("DIKAPPOSTEN", new Attribute("belegart", entry.getCategory()),
				new Attribute("kennzahl", entry.getServiceCode()),
				new Attribute("zahlungszweck",
						appendRawDataToStringBuilder(new StringBuilder(), dikaEntry.getPurpose())));
		// A null amount makes writeAmount throw a NullPointerException when it divides.
		writeAmount(dikaEntry.getAmountInEurDouble(), dikaEntry.getCountryCode(),
				dikaEntry.getReferenceAmount(), dikaEntry.getSettlementKey(), entry.isCancellation());
		
		closeElement("DIKAPPOSTEN");
	}

	/**
	 * Writes a transit entry to the output stream.
	 * @param awzelEntry The entry to write.
	 * @throws IOException On error during sending data to the output stream.
	 */
	private void writeTransitEntry(AwzelEntry awzelEntry) throws IOException {
		if (awzelEntry.getTransitEntries() == null || awzelEntry.getTransitEntries().size() == 0) {
			return;
		}
		
		openElement("TRANSITPOSTEN", new Attribute("belegart", awzelEntry.getCategory()),
				new Attribute("kennzahl", awzelEntry.getServiceCode()));
		for (AwzelTransitEntry entry : awzelEntry.getTransitEntries()) {
			
			// Attribute values are escaped only where wrapped in appendRawDataToStringBuilder; the
			// ware code, ISIN and country code go out unescaped.
			openElement("TRANSIT", new Attribute("warencode", entry.getWareCode()), new Attribute("warenbez",
					appendRawDataToStringBuilder(new StringBuilder(), entry.getWareName())));
			writeAmount(entry.getAmountInEurDouble(), entry.getCountryCode(), entry.getReferenceAmount(),
					entry.getSettlementKey(), awzelEntry.isCancellation());
			closeElement("TRANSIT");
		}
		closeElement("TRANSITPOSTEN");
	}

	private void writeDirinvEntry(AwzelEntry awzelEntry) throws IOException {
		if (awzelEntry.getDirInvEntries() == null || awzelEntry.getDirInvEntries().size() == 0) {
			return;
		}
		
		openElement("DIRINVPOSTEN", new Attribute("belegart", awzelEntry.getCategory()),
				new Attribute("kennzahl", awzelEntry.getServiceCode()));
		for (AwzelDirInvEntry entry : awzelEntry.getDirInvEntries()) {
			
			openElement("WERTPAPIER", new Attribute("isin", entry.getIsin()), new Attribute("bezeichnung",
					appendRawDataToStringBuilder(new StringBuilder(), entry.getLabel())));
			StringBuilder stockNumberBuilder = new StringBuilder();
			// A cancellation negates both the stock count and the amount of each security.
			if (awzelEntry.isCancellation()) {
				stockNumberBuilder.append('-');
			}
			stockNumberBuilder.append(entry.getStockNumber());
			writeElement("STUECK", stockNumberBuilder.toString());
			writeAmount(entry.getAmountInEurDouble(), entry.getCountryCode(), entry.getReferenceAmount(),
					entry.getSettlementKey(), awzelEntry.isCancellation());
			closeElement("WERTPAPIER");
		}
		closeElement("DIRINVPOSTEN");
	}

	/**
	 * Writes the amount of a dika/dirinv/transit entry into the output stream.
	 * @param amountInEur The amount.
	 * @param countryCode The country code.
	 * @param amountReference The amount reference.
	 * @param settlementKey The settlement key.
	 * @param cancellation The cancellation flag of the awzel entry.
	 * @throws IOException On error during sending data to the output stream.
	 */
	private void writeAmount(Double amountInEur, String countryCode, String amountReference,
			Character settlementKey, boolean cancellation) throws IOException {
		StringBuilder amountBuilder = new StringBuilder();
		if (cancellation) {
			amountBuilder.append('-');
		}
		// The amount is reported in thousands, rounded half up, e.g. 1499.0 gives 1 and 1500.0
		// gives 2; the sign is prepended separately.
		amountBuilder.append(Math.round(amountInEur / 1000.0));
		// Null or empty attribute values are omitted, so a missing country code or reference drops
		// that attribute.
		writeElement("BETRAG", amountBuilder.toString(), new Attribute("land", countryCode),
				new Attribute("betragsref",
						appendRawDataToStringBuilder(new StringBuilder(), amountReference)),
				new Attribute("verrkz", settlementKey));
	}

	/**
	 * Writes the start tag of an xml element to the output stream.
	 * @param tagname The name of the element inside the tag name.
	 * @param attributes The list of attributes of the element (may be null).
	 * @throws IOException On error during sending data to the output stream.
	 */
	private void openElement(String tagname, Attribute... attributes) throws IOException {
		StringBuilder builder = new StringBuilder();
		appendNewLineToStringBuilder(builder);
		builder.append('<');
		builder.append(tagname);
		if (attributes != null) {
			for (Attribute attribute : attributes) {
				attribute.appendToStringBuilder(builder);
			}
		}
		builder.append('>');
		writer.appendData(builder);

		// Every openElement must be paired with a closeElement, or the indentation of all later
		// lines is off.
		indent++;
	}

	/**
	 * Writes the end tag of an xml element to the output stream.
	 * @param tagname The name of the element inside the tag name.
	 * @throws IOException On error during sending data to the output stream.
	 */
	private void closeElement(String tagname) throws IOException {
		StringBuilder builder = new StringBuilder();

		// The indent is reduced before the newline so the end tag lines up with its start tag.
		indent--;
		appendNewLineToStringBuilder(builder);
		builder.append('<');
		builder.append('/');
		builder.append(tagname);
		builder.append('>');
		writer.appendData(builder);
	}

	/**
	 * Writes a complete xml element to the output stream. If the content is null, the element is
	 * written as an empty element.
	 * @param tagname The name of the element inside the tag name.
	 * @param content The content between the start and the end tag. This value will be encoded by replacing
	 * invalid xml tokens.
	 * @param attributes The list of attributes of the element (may be null).
	 * @throws IOException On error during sending data to the output stream.
	 */
	private void writeElement(String tagname, String content, Attribute... attributes) throws IOException {
		StringBuilder builder = new StringBuilder();
		appendNewLineToStringBuilder(builder);
		builder.append('<');
		builder.append(tagname);
		if (attributes != null) {
			for (Attribute attribute : attributes) {
				attribute.appendToStringBuilder(builder);
			}
		}

		// A null content gives a self-closing element, while an empty string gives a start and end
		// tag with nothing between.
		if (content == null) {
			builder.append(' ');
			builder.append('/');
			builder.append('>');
		} else {
			builder.append('>');
			// Content is trimmed first, so leading and trailing whitespace is never written.
			appendRawDataToStringBuilder(builder, content.trim());
			builder.append('<');
			builder.append('/');
			builder.append(tagname);
			builder.append('>');
		}
		writer.appendData(builder);
	}

	/**
	 * Appends a new line and the current indentation to the builder. The indentation defines the
	 * number of tabs that are additionally inserted. 
	 * 
	 * @param builder The builder the new line is appended to.
	 * @return The updated builder object.
	 */
	private StringBuilder appendNewLineToStringBuilder(StringBuilder builder) {
		builder.append('\n');
		// One tab per open element, e.g. depth 2 gives a newline followed by two tabs.
		for (int i = 0; i < indent; i++) {
			builder.append('\t');
		}
		return builder;
	}

	/**
	 * Appends a string encoded to the xml format to the builder. 
	 * @param builder The builder the string is appended to.
	 * @param rawData The not encoded data to append.
	 * @return The updated builder object.
	 */
	private StringBuilder appendRawDataToStringBuilder(StringBuilder builder, CharSequence rawData) {
		// Null input appends nothing; callers then get an empty value, which Attribute omits.
		if (rawData == null) {
			return builder;
		}
		for (int i = 0; i < rawData.length(); i++) {

			if (rawData.charAt(i) == '<') {
				builder.append("&lt;");

			} else if (rawData.charAt(i) == '>') {
				builder.append("&gt;");

			} else if (rawData.charAt(i) == '&') {
				builder.append("&amp;");

			} else if (rawData.charAt(i) == '"') {
				builder.append("&quot;");

			} else if (rawData.charAt(i) == '\'') {
				builder.append("&apos;");

			} else if (rawData.charAt(i) == ' ' || rawData.charAt(i) == '\t' || rawData.charAt(i) == '\r'
					|| rawData.charAt(i) == '\n') {

				// collapse whitespace sequences into a single blank
				if (builder.length() > 0 && builder.charAt(builder.length() - 1) != ' ') {
					builder.append(' ');
				}

			} else {
				builder.append(rawData.charAt(i));
			}
		}

		return builder;
	}

	/**
	 * Represents a xml attribute.
	 */
	private static final class Attribute {

		private final String name;
		private final String value;

		/**
		 * Constructs a new attribute.
		 * @param name The name of the attribute.
		 * @param value The value of the attrite.
		 */
		public Attribute(String name, String value) {
			this.name = name;
			this.value = value;
		}

		/**
		 * Constructs a new XML attribute.
		 * @param name The name of the attribute.
		 * @param value The value of the attribute.
		 */
		public Attribute(String name, Object value) {
			// Non-string values such as Character or Integer become text through String.valueOf,
			// and null stays null.
			this.name = name;
			if (value != null) {
				this.value = String.valueOf(value);
			} else {
				this.value = null;
			}
		}

		public StringBuilder appendToStringBuilder(StringBuilder builder) {
			// Empty and null values both remove the attribute entirely instead of writing an empty
			// value.
			if (value == null || value.length() == 0) {
				return builder;
			}
			
			builder.append(' ');
			builder.append(name);
			builder.append('=');
			builder.append('"');
			// Values are cut to at most 80 characters after escaping; the cut is moved back so it
			// never splits an entity such as &amp;.
			if(value.length() > 80) {
				int end = 80;
				int amp = value.lastIndexOf('&', 79);
				if (amp >= 0 && value.indexOf(';', amp) >= 80) {
					end = amp;
				}
				builder.append(value, 0, end);
			} else {
				builder.append(value);
			}
			builder.append('"');
			return builder;
		}

	}

}
