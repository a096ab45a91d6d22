package de.garvovio.banking.api;

import java.io.InputStream;

/**
 * Callback that allows processing of one (unzipped) stream or per containing zipped file
 */
public interface ZipProcessing {

	/**
	 * The name is null for an unzipped stream and the entry name for a zipped one.
	 */
	public void processUnzipped(String name, InputStream stringStream) throws Exception;
}
