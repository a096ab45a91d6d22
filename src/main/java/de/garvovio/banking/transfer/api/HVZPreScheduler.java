/*
 * Downloads the HVZ overview of orders awaiting distributed signatures and stores it, plus each
 * listed order's data file, in an export directory. Nothing runs unless the system property behind
 * EXPORT_PATH is set. The scheduler parameter can override the directory, the file name or both.
 * No date window applies. Each run records its outcome on the scheduler as an error message, or
 * null on success.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.core.EbicsWorker;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.client.DistributedSignature;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.orders.HVZOrderDetails;
import de.garvovio.ebics.schema.orders.HVZResponseOrderData;
import de.garvovio.task.Substitution;
import de.garvovio.util.HexTool;
import de.garvovio.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Set;

public class HVZPreScheduler implements PreScheduler, RunnableFetchScheduler {
	public static final String EXPORT_PATH = System.getProperty("de.garvovio.banking.transfer.api.HVZPreScheduler.dir", null);

    public static boolean canUseHVZPreScheduler() {
    	return (EXPORT_PATH != null);
    }
	
	@Override
    public Set<String> getOrderOrFileTypes(Scheduler s) {
        return Collections.singleton("HVZ");
    }

    @Override
	public YYMMDD getFromDate(Scheduler s) {
        return null;
    }

	@Override
    public YYMMDD getToDate(Scheduler s) {
        return null;
    }

    @Override
    public void setLastFetchDate(Scheduler s, YYMMDD date) {
    }

	@Override
	public void run(EbicsWorker ebicsWorker, Scheduler scheduler) {
    	if (canUseHVZPreScheduler()) {
	        DistributedSignature ds = new DistributedSignature(ebicsWorker.getEbicsSession());
	        try {
		        HVZResponseOrderData response = ds.getDetailedOverview(null);		
		        String dirPath = EXPORT_PATH;
		        String path = scheduler.getParameter();
		        // A directory, or a path ending in a separator, selects the directory and keeps
		        // the default name. A path with a parent is split into directory and name. A bare
		        // name stays under EXPORT_PATH.
		        if ((path != null) && (!path.isEmpty())) {
		        	File tmp = new File(scheduler.getParameter());
		        	if (tmp.isDirectory() ||
		        		scheduler.getParameter().endsWith("/") ||
		        		scheduler.getParameter().endsWith("\\")) {
		        		dirPath = scheduler.getParameter();
		        		path = "$(BANK)-HVZ-$(DATE yyyy-MM-dd-HH-mm-ss).xml";
		        	} else if (tmp.getParent() != null) {
		        		dirPath = tmp.getParent();
		        		path = tmp.getName();
		        	}
		        } else {
		        	path = "$(BANK)-HVZ-$(DATE yyyy-MM-dd-HH-mm-ss).xml";
		        }
		        Substitution substitution = new Substitution();
		        String bankName = StringUtils.convertToValidFileName(scheduler.getBank().getDisplayName());
		        substitution.addPlaceHolder("BANK", bankName);
		        substitution.addPlaceHolder("ORDERTYPE", "HVZ");		        
		        // Directory and name go through the same substitution, so the BANK and ORDERTYPE
		        // placeholders may appear in either.
		        File dir = new File(substitution.substitute(dirPath));
		        if (!dir.exists()) {
		        	dir.mkdirs();
		        }
		        String name = substitution.substitute(path);
		        File output = new File(dir, name);
		        FileOutputStream fos = new FileOutputStream(output);
		        EbicsPrintStream ebicsPrintStream = new EbicsPrintStream(fos);
		        ebicsPrintStream.printOut(response);
		        fos.close();
		        for (HVZOrderDetails details: response.getOrders()) {
                    String dataName = StringUtils.convertToValidFileName(
                    		bankName + "-" +
                    		details.getOrderTypeOrServiceAsString() + "-" +
                    		details.getOrderID().getValue() + "-" + 
                    		HexTool.toHex(details.getDataDigest().getValue()));
		        	// The name combines bank, order type, order ID and hex data digest, so an
		        	// order already downloaded is skipped on later runs.
		        	File dataFile = new File(dir, dataName);
		        	if (!dataFile.exists()) {
		 	        	FileOutputStream dataFos = new FileOutputStream(dataFile);
		 	        	try {
		 		        	ds.fetchOrderFile(details, dataFos);
		 		        	dataFos.close();
		 	        	} catch (Exception ex) {
		 	        		dataFos.close();
		 	        		dataFile.delete();
		 	        		throw ex;
		 	        	}
		        	}
		        }
		        scheduler.setError(null);			
		        DB.save(scheduler);
	        } catch (Exception e) {
	        	scheduler.setError(e.getMessage());
	        	DB.save(scheduler);
	        }
    	}
	}    
}
