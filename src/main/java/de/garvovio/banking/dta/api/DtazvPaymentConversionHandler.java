/*
 * Gives the generic payment conversion handler its DTAZV parts: a default Format, a Format built
 * from a stored format's pattern and country code, and XLS and CSV checks that Converter runs
 * against the handler's file.
 */
package de.garvovio.banking.dta.api;

import de.garvovio.banking.database.vo.ConverterFormat;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.PaymentConversionHandler;
import de.garvovio.format.dta.csv.Converter;
import de.garvovio.format.dta.csv.Format;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

public final class DtazvPaymentConversionHandler extends PaymentConversionHandler<Format> {

	public DtazvPaymentConversionHandler(final BLLogger logger, final File file) {
		super(logger, file);
	}

	@Override
	public Format getDefaultFormat() {
		return Format.DEFAULT_FORMAT;
	}

	@Override
	protected Format getFormat(final ConverterFormat format) {
		return new Format(format.getFormat(), format.getCountryCode());
	}

	@Override
	protected int checkXls(final Format format, final boolean hasHeader) {
		return Converter.checkXLS(file, format, hasHeader);
	}

	@Override
	protected boolean checkCSVFile(final Format format, final boolean hasHeader) {
		return Converter.checkCSVFile(file, format, hasHeader);
	}
	
	@Override
	protected List<ConverterFormat> getFormats(final User user) {
		final List<ConverterFormat> formats = ConverterFormat.findAllByType(ConverterFormat.Type.DTAZV, user);
		// With no stored DTAZV format for the user, a default one is built, saved and returned as
		// the only entry: default pattern, platform charset, semicolon separator, header row, and
		// the user's first tenant.
		if (formats.isEmpty()) {
			final ConverterFormat def = new ConverterFormat();
			def.setType(ConverterFormat.Type.DTAZV);
			def.setFormat(Format.DEFAULT_FORMAT.toString());
			def.setEncoding(Charset.defaultCharset().name());
			def.setFieldSeparator(";");
			def.setHasHeader(true);
			def.setTenant(user.getTenants().get(0));
			def.save();
			formats.add(def);
		}
		return formats;
	}
}
