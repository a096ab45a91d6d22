/*
 * Supplies the MT101 specifics to the shared conversion handler, which holds the input file. It
 * gives the default format, turns a stored ConverterFormat into a Format built from its format and
 * country code, checks XLS and CSV input against that format, and lists the user's stored MT101
 * formats.
 */
package de.garvovio.banking.mt101.api;

import de.garvovio.banking.database.vo.ConverterFormat;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.PaymentConversionHandler2;
import de.garvovio.format.swift.mt101.csv.Converter;
import de.garvovio.format.swift.mt101.csv.Format;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Handler for converting csv sheets to the mt101 sheet format.
 */
public class MT101PaymentConversionHandler extends PaymentConversionHandler2<Format> {

	public MT101PaymentConversionHandler(BLLogger logger, File file) {
		super(logger, file);
	}

	@Override
	public Format getDefaultFormat() {
		return Format.DEFAULT_FORMAT;
	}

	@Override
	protected Format getFormat(ConverterFormat format) {
		return new Format(format.getFormat(), format.getCountryCode());
	}

	@Override
	protected int checkXls(Format mt101Format, ConverterFormat format) {
		return Converter.checkXLS(file, mt101Format, format.hasHeader());
	}

	@Override
	protected boolean checkCSVFile(Format mt101Format, ConverterFormat format) {
		return Converter.checkCSVFile(file, mt101Format, format.hasHeader());
	}

	@Override
	protected List<ConverterFormat> getFormats(User user) {
		List<ConverterFormat> formats = ConverterFormat.findAllByType(ConverterFormat.Type.MT101, user);

		// When the user has no MT101 format yet, a default one is saved and added, so the returned
		// list is never empty.
		if (formats.isEmpty()) {
			ConverterFormat format = new ConverterFormat();
			format.setType(ConverterFormat.Type.MT101);
			format.setFormat(Format.DEFAULT_FORMAT.toString());
			format.setEncoding(Charset.defaultCharset().name());
			format.setFieldSeparator(";");
			format.setHasHeader(true);
			// The user must belong to at least one tenant here, since the default format is stored
			// under the first one.
			format.setTenant(user.getTenants().get(0));
			format.save();

			formats.add(format);
		}

		return formats;
	}
}
