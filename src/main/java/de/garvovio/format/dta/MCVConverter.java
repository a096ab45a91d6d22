/*
 * Rebuilds an MCV byte stream from DTAUS input: a DTAUSExtractor parses the file and calls this
 * listener when a logical file starts, for each item and when the file ends. Each callback passes
 * the data to a DTAUSWriter and copies the resulting A, C or E block to out, framed by the length
 * mode. The writer's state depends on that order, with startLogicalFile before the items and
 * closeLogicalFile at the end.
 */
package de.garvovio.format.dta;

import de.garvovio.io.NullOutputStream;
import de.garvovio.io.Streams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Convert DTAUS format (Datenträgerformat) to MCV format,
 * restricted to DTA blocks A, C and E.
 */
public class MCVConverter implements DTAUSExtractor.DTAUSListener{
	private DTAUSWriter writer;
	private OutputStream out;
	private int length = 0;
	
	/**
	 * 0 - write plain MCV files
	 * 2 - write MCV files with 2 byte record length
	 * 4 - write MCV files with 4 byte record length
	 * else - write nothing
	 * 
	 * @param length
	 * @param out
	 */
	public MCVConverter(int length, OutputStream out){
		this.length = length;
		this.out = out;
		// The writer's byte output is discarded; only the blocks held on the McvItem and
		// McvLogicalFile objects reach out.
		this.writer = new DTAUSWriter(new NullOutputStream());
	}
	
	public static void main(String[] args) throws Exception{
		if (args.length < 2){
			System.err.println("usage: <in-file> <out-file> [recordlength]");
			System.exit(-1);
		}
		File in = new File(args[0]);
		File out = new File(args[1]);
		int length = 0;
		if (args.length > 2) length = Integer.parseInt(args[2]);
		MCVConverter converter = new MCVConverter(length, new FileOutputStream(out));
		DTAUSExtractor extractor = new DTAUSExtractor(converter);
		Streams.copy(new FileInputStream(in), extractor);
		converter.close();
	}

	public void close() throws IOException{
		writer.close();
		out.close();
	}
	
	@Override
	public void endLogicalFile(DTAUSLogicalFile logicalFile) {
		try {
			DTAUSLogicalFile lf = writer.closeLogicalFile();
			// Mode 0 drops each block's first four bytes, mode 2 puts a two-byte length in their
			// place, and mode 4 writes the block whole; any other mode writes nothing, although
			// the writer is still updated.
			switch (length) {
			case 0:
				out.write(lf.e_block, 4, lf.e_block.length-4);
				break;
			case 2:
				write2ByteLength(lf.e_block);
				out.write(lf.e_block, 4, lf.e_block.length-4);
				break;
			case 4:
				out.write(lf.e_block);
				break;
			}
		}
		catch(Exception e){
			// Listener methods cannot throw checked exceptions, so failures are rethrown
			// unchecked, which ends the copy in main.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void handleItem(DTAUSItem item) {
		try {
			McvItem mcv = new McvItem(item);
			writer.write(mcv);
			switch (length) {
			case 0:
				out.write(mcv.cblock, 4, mcv.cblock.length-4);
				break;
			case 2:
				write2ByteLength(mcv.cblock);
				out.write(mcv.cblock, 4, mcv.cblock.length-4);
				break;
			case 4:
				out.write(mcv.cblock);
				break;
			}
		}
		catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	@Override
	public void startLogicalFile(DTAUSLogicalFile logicalFile) {
		try {
			McvLogicalFile mcv = new McvLogicalFile(null, true, logicalFile);
			writer.startLogicalFile(mcv);
			switch (length) {
			case 0:
				out.write(mcv.a_block, 4, mcv.a_block.length-4);
				break;
			case 2:
				write2ByteLength(mcv.a_block);
				out.write(mcv.a_block, 4, mcv.a_block.length-4);
				break;
			case 4:
				out.write(mcv.a_block);
				break;
			}
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	
	private void write2ByteLength(byte[] block) throws IOException{
		// The prefix counts itself plus the block minus its first four bytes: a 150-byte block
		// gives 148, written as 0 and 148, followed by 146 block bytes.
		int length = block.length-2;
		int q = length/256;
		int r = length % 256;
		out.write(q > 0 ? (byte)q : 0);
		out.write((byte)r);
	}
	
	public void consumeError(InvalidFileException ife) throws InvalidFileException{
		// Rethrowing makes every reported format error end the conversion.
		throw ife;
	}
	
    /**
     * Handles a warning that occurred while reading a DTAUS file;
     * warnings are treated like errors here.
     */
    public void handleWarning(InvalidFileException ife) throws InvalidFileException{
    	throw ife;
    }
}
