/*
 * Feeds each non-directory entry of a ZIP archive, including entries of ZIP archives nested inside
 * it, to a ZipProcessing callback and tallies the outcome. processZippedFile first streams the
 * file with ZipInputStream and, if that throws, rereads it through ZipFile. Both paths meet in
 * processZippedEntry, which peeks at two bytes to decide between recursing and handing the entry
 * over. The counters and error map span the whole run, nested archives included, and
 * getProcessingResult reports them.
 */
package de.garvovio.banking.api;

import de.garvovio.io.NoCloseInputStream;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class BaseZipHandler {

	protected final ZipProcessing processing;
	
	private final BLLogger logger;

	/**
	 * Incremented before each hand-over to processUnzipped, so it counts attempts;
	 * countProcessedEntries counts only those that returned normally.
	 */
	private int countEntries;

	private int countProcessedEntries;

	/**
	 * Failures keyed by entry name in first-seen order; a later failure under the same name
	 * replaces the earlier exception.
	 */
	private final Map<String, Exception> entryErrorMap = new LinkedHashMap<>();

	public BaseZipHandler(ZipProcessing processing, BLLogger logger) {
		this.processing = processing;
		this.logger = logger;
		this.countEntries = 0;
		this.countProcessedEntries = 0;
		this.entryErrorMap.clear();
	}

	public boolean isZipFile(File file) throws IOException {
		try(PushbackInputStream pushBackReader = new PushbackInputStream(new FileInputStream(file), 2)){
			return isZipFile(pushBackReader);
		}
	}
	
	public void processZippedFile(File file) throws Exception {
		try {
			processZipped(new FileInputStream(file));
			if(!file.delete()) {
				file.deleteOnExit();
			}
		}catch(Exception zipException) {
			try(ZipFile zip = new ZipFile(file)){
				Enumeration<? extends ZipEntry> enumeration = zip.entries();
				while(enumeration.hasMoreElements()) {
					ZipEntry entry = enumeration.nextElement();
					processZippedEntry(entry, zip.getInputStream(entry), 0);
				}
			}
			if(!file.delete()) {
				file.deleteOnExit();
			}
		}
	}
	
	protected boolean isZipFile(PushbackInputStream pushBackReader) throws IOException {
		int i = pushBackReader.read();
		int j = pushBackReader.read();
		// only push back bytes that were actually read
		if(j != -1) {
			pushBackReader.unread(j);
		}
		if(i != -1) {
			pushBackReader.unread(i);
		}
		// Pushing j back before i restores the original order: for a stream starting 'P','K',3,4
		// the result is true and the next read still yields 'P'. A one-byte stream leaves j at -1
		// and returns false.
		return i == 'P' && j == 'K';
	}	
	
	private void processZipped(InputStream in) throws Exception {
		try(ZipInputStream zip = new ZipInputStream(in)){
			ZipEntry entry = zip.getNextEntry();
			while(entry != null) {
				try {
					processZippedEntry(entry, zip, 0);
				}finally {
					zip.closeEntry();
				}
				entry= zip.getNextEntry();
			}
		}
	}
	
	private void processZippedEntry(ZipEntry entry, InputStream inputStream, int retries) throws Exception {
		if(!entry.isDirectory()){
			PushbackInputStream pushBackReader = new PushbackInputStream(inputStream, 2);
			if(retries < 10 && isZipFile(pushBackReader)) {
				// NoCloseInputStream stops the nested ZipInputStream's close from closing the
				// enclosing entry stream; only the inner entries are counted, not the archive
				// entry itself.
				processZipped(new NoCloseInputStream(pushBackReader));
			}else {
				try {
					countEntries++;
					
					this.processing.processUnzipped(entry.getName(), new NoCloseInputStream(pushBackReader));
					countProcessedEntries++;
				} catch (Exception e) {
					if(entry.getName() != null) {
						entryErrorMap.put(entry.getName(), e);
						logger.logError(processing.getClass().getName() + ": Could not process entry '" + entry.getName() + "'" + e.getMessage(), e);
					}else {
						entryErrorMap.put("ENTRY_WITHOUT_NAME", e);
						logger.logError(processing.getClass().getName() + ": Could not process entry without name " + e.getMessage(), e);
					}
				}													
			}
		}
	}

	public ZipProcessingResult getProcessingResult() {
		return new ZipProcessingResult(
			this.processing.getClass().getName(),
			this.countEntries,
			this.countProcessedEntries,
			this.entryErrorMap
		);
	}	
}
