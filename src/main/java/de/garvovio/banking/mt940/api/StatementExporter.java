package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.BundesbankOrderTypes;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.format.dta.BundesbankDtaToDTAUSConverter;
import de.garvovio.format.dta.EBCDICConverter;
import de.garvovio.io.Streams;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class StatementExporter {

	public static void doExport(EncryptData encrypt, File exportFile, boolean append, List<File> filesToExport, BLLogger logger) throws IOException {
		doExport(encrypt, exportFile, append, filesToExport, false, logger);
	}
	
	/**
	 * Called to export all mt940/942 or camt files to a "normal" text file.
	 * @param exportFile The export file.
	 * @param filesToExport A list of mt940/942 or camt files to export
	 * @param logger
	 * @throws IOException
	 */
	public static void doExport(EncryptData encrypt, File exportFile, boolean append, List<File> filesToExport, boolean convertEbcdicToAscii, BLLogger logger) throws IOException {
		OutputStream os = null;
		InputStream is = null;
		try {
			// The same output stream is shared by all files, which are concatenated in list order.
			os = new FileOutputStream(exportFile, append);
			for (File file : filesToExport) {
				try {
					is = encrypt.openInputStream(file);
					writeFile(file, is, os, convertEbcdicToAscii, logger);
				} finally {
					SystemUtils.close(is);
				}
			}
		} finally {
			SystemUtils.close(os);
		}
	}
	
	/**
	 * Called to copy an mt940/942, DTAUS or camt file to an open output stream.
	 * @param file The file to copy
	 * @param in The InputStream for this file
	 * @param out The OutputStream to write to
	 * @param convertEbcdicToAscii Indicates if EBCDIC files should be converted to ASCII
	 * @param logger
	 * @throws IOException
	 */
	private static void writeFile(File file, InputStream in, OutputStream out, boolean convertEbcdicToAscii, BLLogger logger) throws IOException {
		if (isBundesbankDtaFile(file) && convertEbcdicToAscii) {
			// Conversion errors are only logged; the export goes on, and output for that file may
			// be partial.
			try {
				new BundesbankDtaToDTAUSConverter().convertToDTAUS(true, in, out);
			} catch (ParseException e) {
				logger.logError("ParseException while converting " + file.getAbsolutePath() + " to DTAUS", e);
			}
		} else if (isBundesbankSwiftFile(file) && convertEbcdicToAscii) {
			try {
				EBCDICConverter.ebcdicToDtaus(in, out, false);
			} catch (IOException e) {
				logger.logError("IOException while converting " + file.getAbsolutePath() + " to ASCII", e);
			}
		} else {
			Streams.copy(in, out, false);
		}
	}
	
	/**
	 * Entry point to export files to a ZIP.
	 * @param encrypt Encrypter/decrypter
	 * @param exportFile The ZIP file to create
	 * @param append true indicates the files should be added to an existing ZIP file
	 * @param filesToExport The files to be zipped, mapped to their entry names
	 * @param logger
	 * @throws IOException
	 */
	public static void doZipExport(EncryptData encrypt, File exportFile, boolean append, Map<File, String> filesToExport, boolean batchedTransactionFiles, boolean convertEbcdicToAscii, BLLogger logger) throws IOException {
		// An empty or missing file cannot be read as a ZIP, so in that case a new one is written
		// even in append mode.
		if (append && exportFile.exists() && exportFile.length() > 0) {
			appendToZipFile(encrypt, exportFile, filesToExport, batchedTransactionFiles, convertEbcdicToAscii, logger);
		} else {
			createNewZipFile(encrypt, exportFile, filesToExport, batchedTransactionFiles, convertEbcdicToAscii, logger);
		}
	}

	/**
	 * Called to create a new ZIP file. All files will be put in the ZIP file.
	 * 
	 * @param encrypt Encrypter/decrypter
	 * @param zipFile The zip file to create
	 * @param filesToExport The files to be zipped, mapped to their entry names
	 * @param batchedTransactionFiles true if the files are batched transaction files
	 * @param convertEbcdicToAscii Indicates if EBCDIC files should be converted to ASCII
	 * @param logger
	 * @throws IOException
	 */
	private static void createNewZipFile(EncryptData encrypt, File zipFile, Map<File, String> filesToExport, boolean batchedTransactionFiles, boolean convertEbcdicToAscii, BLLogger logger) throws IOException {
		ZipOutputStream out = null;
		try {
			out = new ZipOutputStream(new FileOutputStream(zipFile));
			for (Map.Entry<File, String> entry : filesToExport.entrySet()) {
				writeNewZipEntry(encrypt, out, entry.getKey(), entry.getValue(), batchedTransactionFiles, convertEbcdicToAscii, logger);
			}
		} finally {
			SystemUtils.close(out);
		}
	}

	/**
	 * Writes a file to the opened ZipOutputStream. 
	 * @param entryName Can be null.
	 */
	private static void writeNewZipEntry(EncryptData encrypt, ZipOutputStream out, File file, String entryName, boolean isBatchedTransactionFile, boolean convertEbcdicToAscii, BLLogger logger) throws IOException {
		if (entryName == null) {
			entryName = getUniqueEntryName(file, isBatchedTransactionFile);
		}
		ZipEntry entry = new ZipEntry(entryName);
		out.putNextEntry(entry);
		InputStream in = null;
		try {
			in = encrypt.openInputStream(file);
			writeFile(file, in, out, convertEbcdicToAscii, logger);
		} finally {
			SystemUtils.close(in);
		}
		out.closeEntry();
	}

	/**
	 * Creates a "unique" entry name. The entry name consists of the bank directory name followed by the
	 * account directory name followed by the file name.
	 */
	private static String getUniqueEntryName(File file, boolean isBatchedTransactionFile) {
		String fileName = file.getName(); 
		boolean isXmlFile = fileName.endsWith(".camt053") || fileName.endsWith(".camt052") || fileName.endsWith(".C54");
		// Batched transaction files sit directly in the account directory; other files sit one
		// level deeper, e.g. bank/mt940/account/statementDir/file.
		File accountDir = isBatchedTransactionFile ? file.getParentFile() : file.getParentFile().getParentFile();
		File bankDir = isBatchedTransactionFile ? accountDir.getParentFile() : accountDir.getParentFile().getParentFile();
		StringBuilder sb = new StringBuilder(bankDir.getName());
		sb.append("-");
		sb.append(accountDir.getName());
		sb.append("-");
		sb.append(file.getName());
		// camt and C54 files get ".xml" added so the entry opens as XML.
		if (isXmlFile) {
			sb.append(".xml");
		}
		return sb.toString();
	}
	
	/**
	 * Entry point for appending new files to an existing zip file.
	 */
	private static synchronized void appendToZipFile(EncryptData encrypt, File zipFile, Map<File, String> filesToExport, boolean batchedTransactionFiles, boolean convertEbcdicToAscii, BLLogger logger) throws IOException {
		File tempFile = createTempZipFile(encrypt, zipFile, filesToExport, batchedTransactionFiles, convertEbcdicToAscii, logger);
		boolean success = zipFile.delete();
		if (success) {
			success = tempFile.renameTo(zipFile);
		}
		// If rename fails, for example across file systems, the temp file is copied over the
		// target instead.
		if (!success) {
			SystemUtils.copyFile(tempFile, zipFile);
			if (!tempFile.delete()) {
				tempFile.deleteOnExit();
			}
		}
	}
	
	/**
	 * Copies the existing entries and the new files into a temporary ZIP file.
	 */
	private static File createTempZipFile(EncryptData encrypt, File exportFile, Map<File, String> filesToExport, boolean batchedTransactionFiles, boolean convertEbcdicToAscii, BLLogger logger) throws IOException {
		File f = Util.createTempFile("Export", ".zip", false);
		Set<String> entryNames = new HashSet<String>();
		ZipOutputStream out = null;
		try {
			out = new ZipOutputStream(new FileOutputStream(f));
			ZipInputStream zip = new ZipInputStream(new FileInputStream(exportFile));
			ZipEntry entry = zip.getNextEntry();
			while (entry != null) {
				writeExistingZipEntry(out, zip, entry);
				entryNames.add(entry.getName());
				entry = zip.getNextEntry();
			}
			zip.close();
			for (Map.Entry<File, String> e : filesToExport.entrySet()) {
				File file = e.getKey();
				String entryName = e.getValue();
				if (entryName == null) {
					entryName = getUniqueEntryName(file, batchedTransactionFiles);
				}
				// Entry names that already exist are skipped, because ZipOutputStream rejects
				// duplicate entries; the first copy is kept.
				if (!entryNames.contains(entryName)) {
					writeNewZipEntry(encrypt, out, file, entryName, batchedTransactionFiles, convertEbcdicToAscii, logger);
					entryNames.add(entryName);
				}
			}
		} finally {
			SystemUtils.close(out);
		}
		return f;
	}
	
	/**
	 * Called to write an existing entry to a new ZIP file together with a 
	 * new {@link ZipEntry}.
	 * @param out The ZipOutputStream
	 * @param in The InputStream from which to read the existing entry.
	 * @param entry The existing ZipEntry.
	 * @throws IOException
	 */
	private static void writeExistingZipEntry(ZipOutputStream out, ZipInputStream in, ZipEntry entry) throws IOException {
		// A fresh entry is made so that the size and compressed size of the old entry are not
		// carried over to the new stream.
		ZipEntry newEntry = new ZipEntry(entry.getName()); 
		out.putNextEntry(newEntry);
		try {
			Streams.copy(in, out, false);
		} finally {
			in.closeEntry();
		}
		out.closeEntry();
	}
	
	private static boolean isBundesbankDtaFile(File file) {
		String fileName = file.getName();
		int length = fileName.length();
		if (length >= 3) {
			// The order type is the last three characters of the file name.
			String orderType = fileName.substring(length - 3);
			return BundesbankOrderTypes.isValidDtaOrderType(orderType);
		}
		return false;
	}
		
	private static boolean isBundesbankSwiftFile(File file) {
		String fileName = file.getName();
		int length = fileName.length();
		if (length >= 3) {
			String orderType = fileName.substring(length - 3);
			return BundesbankOrderTypes.isValidForeignOrderType(orderType) || BundesbankOrderTypes.isValidDomesticOrderType(orderType);
		}
		return false;
	}
}
