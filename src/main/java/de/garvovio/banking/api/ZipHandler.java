package de.garvovio.banking.api;

import de.garvovio.format.sepa.MultipleInputStream;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Handles a maybe zipped inputstream.
 * If it is unzipped, the processUnzipped method is called once, else it is
 * called once per containing zipped file.
 */
public final class ZipHandler extends BaseZipHandler {
	
	public ZipHandler(ZipProcessing todo, BLLogger logger) {
		super(todo, logger);
	}
	
	/**
	 * Process maybe zipped inputstream
	 * @param stream The stream to process, may be zipped or unzipped
	 */
	public void process(InputStream stream) throws Exception {
		// A pushback buffer of two bytes lets isZipFile peek at the leading bytes and push them
		// back, so the stream is unchanged for either path.
		PushbackInputStream pusher = new PushbackInputStream(stream, 2);
		if (isZipFile(pusher)) {
			// Zipped input is first copied to a temporary file because the entries are processed
			// from a file rather than from the stream.
			File tempFile = Util.createTempFile("ZipHandler", ".zip", false);
			SystemUtils.copyStream(pusher, tempFile, true);
			processZippedFile(tempFile);
		} else {
			// Unzipped input may hold several concatenated parts; the callback runs once per part
			// until reopen reports no further part.
			MultipleInputStream in = new MultipleInputStream(pusher);
			while (true) {
				processing.processUnzipped(null, in);
				if (in.reopen()) continue;
				break;
			}
		}
	}
}
