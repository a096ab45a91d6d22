package de.garvovio.format.dta;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
	Logical file of a DTAUS file, holding the A-block (header)
	and the E-block (trailer).

	Is used in read mode and write mode, so EBlock has to be
	supported in WRITE mode also.

<pre>
Structure of A-block.
----------------------------------------------------------------
 Offset  Size   content
 0       5      record length+record identifier('0128A')
 5       2      file type (GK, LK, GB, LB)
 7       8      bank code (non-bank files)
 15      8      bank code (bank files)
 23      27     customer name
 50      6      creation date (ddMMyy)
 56      4      file number
 60      10     account
 70      10     reference
 80      15     ' '
 95      8      execution date (ddMMyyyy)
 103     24     ' '
 127     1      '1'
----------------------------------------------------------------
</pre>
*/
public class DTAUSLogicalFile implements Serializable {

  protected static int LENGTH_BLOCK_A = 128;
  protected static int LENGTH_BLOCK_E = 128;

  protected static final byte A_HEADER[] = "0128A".getBytes();
  protected static final byte E_HEADER[] = "0128E     ".getBytes();

  private static final long serialVersionUID = 1L;

  DTAUSLogicalFile() {
  }

  DTAUSLogicalFile(byte a_block[]) {
    // Only the first 128 bytes are copied, so the argument must hold at least that many.
    this.a_block = new byte[128];
    System.arraycopy(a_block,0,this.a_block,0,128);

    e_block = new byte[128];
    System.arraycopy(E_HEADER,0,e_block,0,10);
    // The range 17 to 30 is zeros: the 13 bytes right after the payment count.
    Arrays.fill(e_block, 17,18+1+11,(byte) '0');
    Arrays.fill(e_block, 77,128,(byte) ' ');
  }

  /**
  <var>blz</var> bankcode of the sender
  <var>accountNumber</var> account at 'my' bank
  <var>customerName</var>
  */
  public DTAUSLogicalFile(boolean isCredit, int blz, long accountNumber,
    String customerName, Date executionDate) {
    // default for non-banks
    this( false, isCredit, blz, accountNumber, customerName, executionDate);
  }

  public DTAUSLogicalFile(boolean isBankFile, boolean isCredit, int blz,
	long accountSource, String customerName, Date dateOfExecution) {
  	this(isBankFile, isCredit, blz, accountSource, customerName, dateOfExecution,
  		null);
  }
  
  /*
   * If creationDate is null the current date is used.
   */
  public DTAUSLogicalFile(boolean isBankFile, boolean isCredit, int blz,
  	long accountSource, String customerName, Date dateOfExecution, Date creationDate) {

    a_block =new byte[128];

	// Both blocks are 128 bytes long, and their headers declare that length.
	System.arraycopy(A_HEADER,0,a_block, 0,5);

	// file type
	a_block[5] = (isCredit ? (byte) 'G' : (byte) 'L');
	if (isBankFile) {
	    a_block[6] = 'B';
		// A bank file keeps its bank code in A5 (offset 15) and zeros A4; a customer file does the
		// reverse. getOrigBankcode reads whichever field matches.
		Arrays.fill(a_block, 7,15,(byte) '0');
		DTAUtil.setBankcode(a_block,15,blz);
	}
	else {
	    a_block[6] = 'K';
		DTAUtil.setBankcode(a_block,7,blz);
		Arrays.fill(a_block, 15,23,(byte) '0');
	}

	// customer name
	DTAUtil.setString(a_block, 23,27,customerName);
	if (creationDate == null) {
		DTAUtil.setDDMMYY(a_block, 50,new Date());
	}
	else {
		DTAUtil.setDDMMYY(a_block, 50,creationDate);
	}
	
	// The file number is left blank until setFileNumber is called; until then getFileNumber
	// returns 0 through the NumberFormatException.
	Arrays.fill(a_block, 56, 60,(byte) ' ');

	DTAUtil.setAccount(a_block, 60, accountSource);
	Arrays.fill(a_block, 70, 80,(byte) '0');
	Arrays.fill(a_block, 80, 95,(byte) ' ');
	// execution date
	DTAUtil.setDDMMYYYY(a_block, 95, dateOfExecution);
	Arrays.fill(a_block, 103,103 + 24,(byte) ' ');
	a_block[127] = '1';

	e_block = new byte[128];
    System.arraycopy(E_HEADER,0,e_block,0,10);
    Arrays.fill(e_block, 17,18+1+11,(byte) '0');
    Arrays.fill(e_block, 77,128,(byte) ' ');

  }

  byte a_block[];
  byte e_block[];

   /**
   return creation date as ddMMyy
    */
	public String getCreationDate() {
	   return new String(a_block, 50,6);
   }

   public Date getCreation()
    throws ParseException
   {
     SimpleDateFormat simple;
     simple = new SimpleDateFormat("ddMMyy");
     return simple.parse(getCreationDate());
   }

   public String getFieldA8() {
    return  DTAUtil.getString(a_block, 56, 4);
   }

   public String getFieldA5() {
    return  DTAUtil.getString(a_block, 15, 8);
   }


   public String getFieldA4() {
    return  DTAUtil.getString(a_block, 7, 8);
   }


   /**
   return Field A3, the file type
   */
	public String getFileType() {
	   return DTAUtil.getString(a_block, 5,2);
     }

     /**
     * Sets field A3, the file type.
     */
	public void setFileType(String s) {
	    DTAUtil.setString(a_block, 5, 2, s);
	}

	/**
	* Derives the direction from the file type;
	* unknown file types count as debit.
    */
	public boolean isDebit() {
       // The type letter alone does not give the direction: in bank files "LB" counts as credit
       // and "GB" as debit.
       if (a_block[5] == 'L' && a_block[6] == 'K') return true;
       if (a_block[5] == 'L' && a_block[6] == 'B') return false; // bank file
       if (a_block[5] == 'G' && a_block[6] == 'K') return false;
       if (a_block[5] == 'G' && a_block[6] == 'B') return true; // bank file
       return true;
    }

    public boolean isCredit() {
	   // This looks only at the letter, so for bank files it does not always agree with
	   // !isDebit().
	   return a_block[5]=='G';
    }

	public boolean isBankFile() {
		return a_block[6] == 'B';
	}

	 /**
	 return reference number(10 decimal)
	 note if not numeric the result is
	 0.
	  */
	 
	public long getReference() {
		try {
			return DTAUtil.getNumericalField(a_block, 70, 10);
		} catch (NumberFormatException nf) { 
			return 0L;
		}
	}

	public void setReference(long l) {
		DTAUtil.setNumericalField(a_block, 70, 10, l);
	}

	public void setFileNumber(int fileNumber) {
	   DTAUtil.setNumericalField(a_block, 56,4,fileNumber);
	}

	public int getFileNumber() {
		try {
			return (int) DTAUtil.getNumericalField(a_block, 56, 4);
		}
		catch (NumberFormatException nf) { 
			return 0;
		}
	}

	public String getExecutionDate() {
	   return new String(a_block, 95,8);
    }

	/**
	 * The execution date if it is set, otherwise null.
	 * Date format is ddMMyyyy.
	 */
    public Date getExecution() throws ParseException {
		boolean hasNotNull = false;

		for (int i=95; i<103; i++) {
			// A block of only NUL bytes means the date was never set; the string checks below
			// cover the other filler patterns.
			if (a_block[i] != 0) {
				hasNotNull = true;
				break;
			}
		}
		if (!hasNotNull) return null;
        String s = getExecutionDate();
        if (s.equals("@@@@@@@@")) return null;
        if (s.equals("        ")) return null;
        if (s.equals("00000000")) return null;
        if (s.equals("\0\0\0\0\0\0\0\0")) return null;
        SimpleDateFormat simple= new SimpleDateFormat("ddMMyyyy");
        return simple.parse(s);
	}
	
	/**
	 * Set execution date. It must not be before the creation date
	 * and must be less than 16 days in the future.
	 */
	public void setExecution(Date executionDate) {
		Date cd;
		try {
			// The creation date is ddMMyy, midnight of that day, so an execution date earlier that
			// same day still passes.
			cd = getCreation();
		}
		catch (ParseException pe) {
			throw new RuntimeException(pe);
		}
		if (executionDate.compareTo(cd) < 0) {
			throw new IllegalArgumentException("Execution date before creation date");
		}
		Calendar c=Calendar.getInstance();
		// The limit is counted from the current time, not from the creation date, so it is
		// exclusive: exactly 16 days ahead is rejected.
		c.add(Calendar.DATE, 16);
		if (c.getTime().compareTo(executionDate) <= 0) {
			throw new IllegalArgumentException("Execution too far in the future");
		}
		DTAUtil.setDDMMYYYY(a_block, 95, executionDate);
	}

	/**
	 * returns the number of payments sent in block E of the 
	 * DTAUS file.
	 * If the field does not contain a valid numeric field
	 * an InvalidNumberOfPaymentsException is thrown.
	 */
	public int getNumberOfPayments() throws InvalidNumberOfPaymentsException {
		int nof=0;
		try {
			nof = (int) DTAUtil.getNumericalField(e_block, 10, 7);
		}
		catch (NumberFormatException numberFormat) {
			throw new InvalidNumberOfPaymentsException(new String(e_block,10,7));
		}
		return nof;
	}

	void setNumberOfPayments(int i) {
		DTAUtil.setNumericalField(e_block, 10, 7, i);
	}

	/**
	* return the originating account number as
	* encoded in this logical file.
	*/
	public long getOrigAccount() {
		return DTAUtil.getNumericalField(a_block, 60, 10);
	}
    
	
	public void setOrigAccount(long account) {
		DTAUtil.setAccount(a_block, 60, account);
    }
    
    
	public void setA4(long l) {
    		DTAUtil.setNumericalField(a_block, 7, 8, l);
    }

	/**
	* The return value of this method depends
	* on whether this file is a bank or a standard file; in the first case
	* it is the A5 bankcode, otherwise the A4 bankcode.
	*/
	public int getOrigBankcode() {
	   if (isBankFile()) {
	       return (int) DTAUtil.getNumericalField(a_block,15,8);
       }
	   else {
	       return (int)DTAUtil.getNumericalField(a_block,7,8);
	   }
    }
    
	public int getOrigBankcodeFromDTIFile() {
		// This always reads A5, whatever the file type says.
		return (int) DTAUtil.getNumericalField(a_block,15,8);
	}

     public void setOrigBankcode(int bankcode) {
			if (isBankFile()) {
				DTAUtil.setBankcode(a_block, 15, bankcode);
			}
			else {
				DTAUtil.setBankcode(a_block, 7, bankcode);
			}
     }

	 /**
	 Return Originator name (27 characters).
  	*/
 	public String getOriginator() {
      	return DTAUtil.getString(a_block, 23, 27);
	}

	public long getSumAccount() throws InvalidSumAccountException {
		long nof=0;
		try {
			nof = DTAUtil.getNumericalField(e_block, 30, 17);
		}
		catch (NumberFormatException numberFormat) {
			throw new InvalidSumAccountException(new String(e_block,30,17));
		}
		return nof;
	}

	void setSumAccount(long l) {
		DTAUtil.setNumericalField(e_block, 30, 17, l);
	}

	public long getSumAmount() throws InvalidSumAmountException {
		long nof=0;
		try {
			nof = DTAUtil.getNumericalField(e_block, 64, 13);
		}
		catch (NumberFormatException numberFormat) {
			throw new InvalidSumAmountException(new String(e_block,64,13));
		}
		return nof;
	}

	void setSumAmount(long l) {
		DTAUtil.setNumericalField(e_block, 64, 13, l);
	}

	public long getSumBankcode() throws InvalidSumBankcodeException {
		long nof=0;
		try {
			nof = DTAUtil.getNumericalField(e_block, 47, 17);
		}
		catch (NumberFormatException numberFormat) {
			throw new InvalidSumBankcodeException(new String(e_block,47,17));
		}
		return nof;
	}

	void setSumBankcode(long l) {
		DTAUtil.setNumericalField(e_block, 47, 17, l);
	}

	void setEBlock(byte eBlockP[]) {
		e_block = new byte[128];
		System.arraycopy(eBlockP,0,e_block,0,128);
	}

    /** Copy A3 into a given buffer (always 2 bytes). */
	public void copyA3(byte dest[], int offset) {
	    System.arraycopy(a_block, 5, dest, offset, 2);
    }

    /** Copy A4 into a given buffer (always 8 bytes). */
	public void copyA4(byte dest[], int offset) {
	    System.arraycopy(a_block, 7, dest, offset, 8);
    }

    /** Copy A6 into a given buffer (always 27 bytes). */
	public void copyA6(byte dest[], int offset) {
	    System.arraycopy(a_block, 23, dest, offset, 27);
    }

    /** Copy A9 into a given buffer (always 10 bytes). */
	public void copyA9(byte dest[], int offset) {
	    System.arraycopy(a_block, 60, dest, offset, 10);
    }

    /** Copy A10 into a given buffer (always 10 bytes). */
	public void copyA10(byte dest[], int offset) {
	    System.arraycopy(a_block, 70, dest, offset, 10);
    }

    /** Copy A11b into a given buffer (always 8 bytes). */
	public void copyA11b(byte dest[], int offset) {
	    System.arraycopy(a_block, 95, dest, offset, 8);
   }
   
	/**
	 * This returns the live block, so changes made by the caller show up in the file.
	 */
	public byte[] getABlock() {
		return a_block;
   }
   
	public byte[] getEBlock() {
		return e_block;
   }
   
	public void copyE4(byte dest[], int offset) {
	    System.arraycopy(e_block, 10, dest, offset, 7);
    }

	public void copyE6(byte dest[], int offset) {
	    System.arraycopy(e_block, 30, dest, offset, 17);
    }

	public void copyE7(byte dest[], int offset) {
	    System.arraycopy(e_block, 47, dest, offset, 17);
    }

	public void copyE8(byte dest[], int offset) {
	    System.arraycopy(e_block, 64, dest, offset, 13);
    }

	protected void writeBlock(byte block[], OutputStream out) throws IOException  {
	   out.write(block);
	}

}
