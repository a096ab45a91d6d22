package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.util.SystemUtils;

import java.io.File;

/**
 * Helper class for document actions.
 */
public class DocumentUtil {
	public static final String pdfExtension = ".pdf";

	/**
	 * Deep copy a given payment document, copies both, database entry as well as the file.
	 * @param file file and/or file link to copy
	 * @return an identical copy of the given reference, references a different file obviously 
	 */
	public static WorkspaceFile copyPaymentDocument(WorkspaceFile file) {
		if (file != null)
			return copyPaymentDocument(WorkspaceFileSystem.toFile(file));
		return null;
	}
	
	public static WorkspaceFile copyPaymentDocument(File sourceFile) {
		try {
			File dir = WorkspaceFileSystem.DOCUMENT_DIR;
			// The result of mkdirs is ignored; if the directory is still missing, createTempFile
			// fails and null is returned.
			dir.mkdirs();
			
			String ext = getFileExtension(sourceFile.getName());
			// A file without a dot is stored with ".pdf"; ".PDF" is also normalised to lowercase.
			if (ext == null || ext.equalsIgnoreCase(".pdf"))
				ext = pdfExtension;
			// createTempFile adds a unique number between "Document" and the extension, so copies
			// never overwrite each other.
			File destinationFile = File.createTempFile("Document", ext, dir);

			SystemUtils.copyFile(sourceFile, destinationFile);
			return WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DOCUMENTS, destinationFile, destinationFile.length(), null, null);
		}
		catch (Exception e) {
			// Any failure, including copy or database errors, gives null; the caller cannot tell
			// the cause, and a file already created may stay in the directory.
			return null;
		}
	}

	/**
	 * Returns everything after the last dot in a given string including the dot
	 * @param fileName Name of the file
	 * @return everything after the last dot in a given string including the dot. Returns null if there is not dot in the given string
	 */
	private static String getFileExtension(String fileName) {
		String extension = null;
		int lastPos = fileName.lastIndexOf(".");
		// Because lastPos is always less than the length, a trailing dot is possible and yields
		// just ".".
		if (lastPos >= 0 && fileName.length() > lastPos)
			extension = fileName.substring(lastPos);
		return extension;
	}
}
