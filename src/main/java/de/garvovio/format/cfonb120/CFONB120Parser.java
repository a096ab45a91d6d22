/*
 * Reads a CFONB 120 stream in 120-byte blocks through LFCRFilter. Each block becomes the subclass
 * named by its first two characters and is handed to the listener without its content being
 * parsed. An unknown type code raises IOException and ends parsing.
 */
package de.garvovio.format.cfonb120;

import de.garvovio.io.LFCRFilter;

import java.io.IOException;
import java.io.InputStream;

public class CFONB120Parser {

	private static final int BLOCK_LENGTH = 120;
	
	private CFONB120Listener listener;
	
	public CFONB120Parser(CFONB120Listener listener) {
		this.listener = listener;
	}
	
	public void parse(InputStream in) throws IOException {
		LFCRFilter filter = new LFCRFilter(in);
		// One buffer is reused for every block; processBlock copies it into a new String each
		// time, so blocks keep no reference to it.
		byte[] buffer = new byte[BLOCK_LENGTH];
		// Stops as soon as the filter reports that no bytes were read.
		while (filter.readUntilBufferIsFull(buffer) > 0) {
			processBlock(buffer);
		}
	}

	private void processBlock(byte[] bytes) throws IOException {
		// Decodes the bytes with the platform default charset.
		String block = new String(bytes);
		String blockType = block.substring(0, 2);
		if (CFONB120Block.BLOCK_TYPE_01.equals(blockType)) {
			listener.handleBlock01(new CFONB120Block01(block));
		} else if (CFONB120Block.BLOCK_TYPE_04.equals(blockType)) {
			listener.handleBlock04(new CFONB120Block04(block));
		} else if (CFONB120Block.BLOCK_TYPE_05.equals(blockType)) {
			listener.handleBlock05(new CFONB120Block05(block));
		} else if (CFONB120Block.BLOCK_TYPE_07.equals(blockType)) {
			listener.handleBlock07(new CFONB120Block07(block));
		} else if (CFONB120Block.BLOCK_TYPE_08.equals(blockType)) {
			listener.handleBlock08(new CFONB120Block08(block));
		} else if (CFONB120Block.BLOCK_TYPE_09.equals(blockType)) {
			listener.handleBlock09(new CFONB120Block09(block));
		} else {
			// Blocks already delivered stay with the listener, and nothing after this block is
			// read.
			throw new IOException("Unknown block type " + blockType + " in CFONB120 file");
		}
	}

}
