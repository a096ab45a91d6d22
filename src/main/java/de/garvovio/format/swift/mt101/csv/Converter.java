package de.garvovio.format.swift.mt101.csv;

import de.garvovio.format.csv.CSVConverterUtil;
import de.garvovio.format.csv.XLSUtil;
import de.garvovio.format.swift.mt101.MT101LogicalFile;
import de.garvovio.format.swift.mt101.MT101PaymentData;
import de.garvovio.format.swift.mt101.MT101SeqNumberGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.xml.sax.SAXException;

/**
 * Provides static methods used to parse CSV and XLS files.
 *
 */
public class Converter {

	/**
	 * Returns null for a null or unknown encoding, so the caller falls back to the platform
	 * default reader.
	 */
	private static Charset getCharset(String encoding){
		if(encoding!=null){
			try{
				return Charset.forName(encoding);
			}catch (Exception e) {
				return null;
			}
		}else{
			return null;
		}
	}
	
	/**
	 * Checks, if a given file can be parsed correctly.
	 * @param in
	 * @param format
	 * @param hasHeader
	 * @return  <code>true</code>, if the data container can be parsed without errors, otherwise <code>false</code>
	 */
	public static boolean checkCSVFile(File in, Format format,boolean hasHeader){
		// Walks the non-blank lines and returns on the first that parses. The first line that
		// fails to parse is skipped as a header only when hasHeader is set; any later failure, or
		// any read exception, gives false.
		MT101CSVFormatParser parser = new MT101CSVFormatParser(format);
		try (FileReader fileReader = new FileReader(in);
				BufferedReader reader = new BufferedReader(fileReader)) {
			String line = reader.readLine();
			boolean hasReadHeader = !hasHeader;
			while(line!=null){
				if(line.trim().length()>0){
					String[] row = CSVConverterUtil.splitLineAndTrim(line);
					if(parser.checkRow(row)==null){
						return true;
					}else{
						if(hasReadHeader){
							return false;
						}else{
							hasReadHeader = true;
						}
					}
				}
				line = reader.readLine();
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * Converts the CSV data to one or a list of <code>File</code>s containing the MT101 data. <code>File</code> creation occurs according to the given <code>oneLogicalFilePerOrder</code> parameter.
	 * 
	 * @param csvFile
	 * @param format
	 * @param hasHeader
	 * @param seqNumberGenerator
	 * @param oneLogicalFilePerOrder 
	 * <dl>
	 * 	<dt><code>true</code></dt><dd>Every group of payments with the same logical file key will be contained in a separate <code>File</code>.</dd>
	 * 	<dt><code>false</code></dt><dd>Regardless of the logical file key, every payment will be contained in the same <code>File</code>.</dd>
	 * </dl> 
	 * @param withSwiftHeader
	 * @param encoding
	 * @throws IOException
	 * @throws SAXException
	 */
	public static List<File> convertCSVFile(File csvFile,Format format,boolean hasHeader,MT101SeqNumberGenerator seqNumberGenerator,boolean oneLogicalFilePerOrder,boolean withSwiftHeader,String encoding)throws IOException, SAXException{
		// Only the first non-blank line can be dropped as a header, and only if it fails checkRow.
		// A header that happens to parse is kept as a payment.
		boolean hasReadHeader = !hasHeader;
		Charset charset = getCharset(encoding);
		BufferedReader reader;
		if(charset!=null){
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(csvFile), charset));
		}else{
			reader = new BufferedReader(new FileReader(csvFile));
		}
		List<MT101PaymentData> payments = new ArrayList<>();
		String line = reader.readLine();
		int lineCounter = 0;
		MT101CSVFormatParser parser = new MT101CSVFormatParser(format);
		while(line!=null){
			lineCounter++;
			if(line.trim().length()>0){
				String[] row = CSVConverterUtil.splitLineAndTrim(line);					
				if(!hasReadHeader){
					hasReadHeader = true;
					if(parser.checkRow(row)!=null){
						line = reader.readLine();
						continue;
					}
				}
				// The line number passed on counts every line, including blank and header lines,
				// starting at 0.
				payments.add(parser.getPaymentData(row, lineCounter-1));					
			}
			line = reader.readLine();
		}
		reader.close();
		return writeFiles(payments, csvFile, seqNumberGenerator,oneLogicalFilePerOrder,withSwiftHeader);
	}

	/**
	 * Checks, if a given XLS file can be parsed correctly.
	 * @param file
	 * @return the index of the first sheet whose first data row can be parsed or <code>-1</code> if there is none.
	 */
	public static int checkXLS(File file,Format format,boolean hasHeader){
		// The workbook is closed in finally before the sheets are read below, so the loop works on
		// a closed workbook.
		Workbook workbook = null;
		MT101XLSFormatParser parser = new MT101XLSFormatParser(format);
		try{
			workbook = XLSUtil.createWorkbook(file);
		}catch (Exception ex) {
			return-1;
		}finally{
			if(workbook!=null){
				try {
					workbook.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		for(int i=0;i<workbook.getNumberOfSheets();i++){
			Sheet sheet = workbook.getSheetAt(i);
			int rowIndex = sheet.getFirstRowNum();
			boolean hasReadHeader = !hasHeader;
			// Within each sheet the first failing row is skipped as a header only when hasHeader
			// is set. A second failure moves on to the next sheet instead of ending the search.
			while(rowIndex<=sheet.getLastRowNum()){
				Row row = sheet.getRow(rowIndex);
				if(row!=null){
					if(parser.checkRow(row)==null){
						return i;
					}else{
						if(hasReadHeader){
							break;
						}else{
							hasReadHeader = true;
						}
					}
				}
				rowIndex++;
			}
		}
		return -1;
	}
	
	/**
	 * Converts the XLS sheet to one or a list of <code>File</code>s containing the MT101 data.
	 * 
	 * @param xlsFile
	 * @param sheetIndex index of the sheet to parse
	 * @param format
	 * @param hasHeader
	 * @param seqNumberGenerator
	 * @param oneLogicalFilePerOrder
	 * <dl>
	 * 	<dt><code>true</code></dt><dd>Every group of payments with the same logical file key will be contained in a separate <code>File</code>.</dd>
	 * 	<dt><code>false</code></dt><dd>Regardless of the logical file key, every payment will be contained in the same <code>File</code>.</dd>
	 * </dl> 
	 * @param withSwiftHeader
	 * @throws IOException
	 * @throws SAXException
	 */
	public static List<File> convertXLS(File xlsFile,int sheetIndex,Format format,boolean hasHeader,MT101SeqNumberGenerator seqNumberGenerator,boolean oneLogicalFilePerOrder,boolean withSwiftHeader)throws IOException, SAXException{
		try (Workbook workbook = XLSUtil.createWorkbook(xlsFile)){
			MT101XLSFormatParser parser = new MT101XLSFormatParser(format);
			if(sheetIndex<0||sheetIndex>=workbook.getNumberOfSheets()){
				throw new IOException("No sheet with index = "+sheetIndex);
			}else{
				Sheet sheet = workbook.getSheetAt(sheetIndex);
				List<MT101PaymentData> payments = new ArrayList<>();
				boolean hasReadHeader = !hasHeader;
				int startRow = sheet.getFirstRowNum();
				for(int i=startRow;i<=sheet.getLastRowNum();i++){
					Row row = sheet.getRow(i);
					if(row!=null){
						if(!hasReadHeader){
							hasReadHeader = true;
							if(parser.checkRow(row)!=null){
								continue;
							}
						}
						// Rows that are present but empty are skipped after the header check, so
						// an empty first row still uses up the header slot.
						if(!XLSUtil.isEmpty(row)){
							payments.add(parser.getPaymentData(row));					
						}
					}
				}
				return writeFiles(payments, xlsFile, seqNumberGenerator,oneLogicalFilePerOrder,withSwiftHeader);
			}
		}
	}
	
	private static List<File> writeFiles(List<MT101PaymentData> payments, File originalFile,MT101SeqNumberGenerator seqNumberGenerator, boolean oneLogicalFilePerOrder,boolean withSwiftHeader) throws IOException {
		List<File> files = new ArrayList<>();
		// Payments are grouped by their logical file key. The HashMap does not keep input order
		// between groups, but each group keeps the order of its rows.
		Map<String, List<MT101PaymentData>> logicalFilesMap = new HashMap<>();
		for(MT101PaymentData payment:payments){
			String logicalFileKey = payment.getLogicalFileKey();
			if(logicalFilesMap.containsKey(logicalFileKey)){
				logicalFilesMap.get(logicalFileKey).add(payment);
			}else{
				List<MT101PaymentData> list = new ArrayList<>();
				list.add(payment);
				logicalFilesMap.put(logicalFileKey, list);
			}
		}
		if(oneLogicalFilePerOrder){
			for(List<MT101PaymentData> mergedPayments:logicalFilesMap.values()){
				files.add(createFile(mergedPayments, originalFile,seqNumberGenerator,withSwiftHeader));
			}
		}else{
			// All groups go into one file as consecutive logical files, each with its own sender
			// reference.
			files.add(createFile(logicalFilesMap.values(), originalFile,seqNumberGenerator,withSwiftHeader));
		}
		return files;
	}

	private static File createFile(List<MT101PaymentData> mergedPayments, File originalFile,MT101SeqNumberGenerator seqNumberGenerator, boolean withSwiftHeader) throws IOException {
		// Written as a temporary file named after the input file and placed in the same directory.
		// The caller receives the file and is responsible for it.
		File mt101File = File.createTempFile(originalFile.getName()+".", ".MT101", originalFile.getParentFile());
		try(FileOutputStream out = new FileOutputStream(mt101File)) {
			MT101PaymentData firstPayment = mergedPayments.get(0);
			// A sender reference is drawn for each logical file; with no generator every file uses
			// 0.
			int senderReference = seqNumberGenerator!=null?seqNumberGenerator.getSenderReference():0;
			firstPayment.setSenderReference(String.valueOf(senderReference));
			String transactionReference = firstPayment.getTransactionReference();
			if(transactionReference==null||transactionReference.trim().length()==0){			
				// Blank transaction references get the form "<sender>-<position>", starting at 1.
				// For example, sender 42 gives "42-1" and "42-2", while references already set are
				// kept.
				firstPayment.setTransactionReference(senderReference+"-"+1);
			}
			MT101LogicalFile logicalFile = new MT101LogicalFile(firstPayment);
			for(int i=1;i<mergedPayments.size();i++){
				MT101PaymentData furtherPayment = mergedPayments.get(i);
				transactionReference = furtherPayment.getTransactionReference();
				if(transactionReference==null||transactionReference.trim().length()==0){
					furtherPayment.setTransactionReference(senderReference+"-"+(i+1));
				}
				logicalFile.getPayments().add(furtherPayment);
			}
			logicalFile.save(out, withSwiftHeader, false, senderReference, senderReference);
		}
		return mt101File;
	}
	
	private static File createFile(Collection<List<MT101PaymentData>> logicalFiles, File originalFile,MT101SeqNumberGenerator seqNumberGenerator, boolean withSwiftHeader) throws IOException {
		File mt101File = File.createTempFile(originalFile.getName()+".", ".MT101", originalFile.getParentFile());
		try(FileOutputStream out = new FileOutputStream(mt101File)){
			for(List<MT101PaymentData> payments:logicalFiles){
				MT101PaymentData firstPayment = payments.get(0);
				int senderReference = seqNumberGenerator!=null?seqNumberGenerator.getSenderReference():0;
				firstPayment.setSenderReference(String.valueOf(senderReference));
				String transactionReference = firstPayment.getTransactionReference();
				if(transactionReference==null||transactionReference.trim().length()==0){			
					firstPayment.setTransactionReference(senderReference+"-"+1);
				}
				MT101LogicalFile logicalFile = new MT101LogicalFile(firstPayment);
				for(int i=1;i<payments.size();i++){
					MT101PaymentData furtherPayment = payments.get(i);
					transactionReference = furtherPayment.getTransactionReference();
					if(transactionReference==null||transactionReference.trim().length()==0){
						furtherPayment.setTransactionReference(senderReference+"-"+(i+1));
					}
					logicalFile.getPayments().add(furtherPayment);
				}
				logicalFile.save(out, withSwiftHeader, false, senderReference, senderReference);
			}
		}
		return mt101File;
	}

}
