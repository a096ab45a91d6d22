package de.garvovio.io;

/** converts an inputstream to a ypsilon stream
 */
public class YInputStream extends java.io.InputStream {
/**
 * Every byte read from here is also written to out.
 */
private java.io.InputStream in;
private java.io.OutputStream out;
private boolean closeOutput=true;
private boolean logClose=false;

/** convert one stream to a y stream
 * @param is stream to convert
 * @param os output stream for second data
 */
public YInputStream(java.io.InputStream is, java.io.OutputStream os) {
	this(is,os,true);
}

/** convert one stream to a y stream
 * @param is stream to convert
 * @param os output stream for second data
 * @param closeOutput <code>true</code> call <code>close</code> also on the output stream of y stream
 */
public YInputStream(java.io.InputStream is, java.io.OutputStream os, boolean closeOutput) {
	this(is,os,closeOutput,false);
}

/** convert one stream to a y stream
 * @param is stream to convert
 * @param os output stream for second data
 * @param closeOutput <code>true</code> call <code>close</code> also on the output stream of y stream
 * @param logClose <code>true</code> write close info of y
 */
public YInputStream(java.io.InputStream is, java.io.OutputStream os, boolean closeOutput,boolean logClose) {
	in=is;
	out=os;
	this.closeOutput=closeOutput;
	this.logClose=logClose;
}

@Override
public int read() throws java.io.IOException {
	int toReturn=in.read();
	if(toReturn>=0)
		out.write(toReturn);
	return toReturn;
}

@Override
public int read(byte[] b,int off,int len) throws java.io.IOException {
	int toReturn=in.read(b,off,len);
	// Copies only the bytes actually read. A result of 0 or -1 writes nothing.
	if(toReturn>0)
		out.write(b,off,toReturn);
	return toReturn;
}

@Override
public void close() throws java.io.IOException {
	in.close();
	// closeOutput is cleared after closing, so a second close() does not close out again or write
	// the marker again.
	if(closeOutput) {
		if(logClose) {
			// A failure while writing the close marker is ignored, so out is still closed.
			try {
				out.write(("\n****** response received "+new java.util.Date()+"\n").getBytes());
				logClose=false;
			}
			catch(Exception ignore){}
		}
		out.close();
		closeOutput=false;
	}
}
}
