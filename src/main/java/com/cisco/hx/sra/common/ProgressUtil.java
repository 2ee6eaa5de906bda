/*
 * Lazily created singleton that tracks a progress percentage and writes it as a StatusResponse XML
 * file through JAXBConvertor. The constructor reads the status path from SRAUtil.getRequest(), so
 * the first getInstance call must follow JAXBConvertor.convertXMLToObject. The incrementProgress
 * variants move currentProgress a share of the way toward finalProgress, which starts at 100.
 * Every change rewrites the whole status file.
 */
package com.cisco.hx.sra.common;

import com.cisco.hx.sra.dataobjects.srm.StatusResponse;

import java.io.FileNotFoundException;

import javax.xml.bind.JAXBException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProgressUtil {
	private static ProgressUtil instance;

	private String statusPath				= "";
	private int currentProgress;
	private int finalProgress				= 100;
	private static Logger logger 			= LogManager.getLogger(ProgressUtil.class);

	public static ProgressUtil getInstance(){
		if(instance == null){
			synchronized(ProgressUtil.class){
				if(instance == null){
					instance = new ProgressUtil();	
				}			
			}
		}
		return instance;
	}

	private ProgressUtil(){
		// setStatusPath can later replace the path taken from the request here.
		this.statusPath = SRAUtil.getRequest().getStatusPath();
	}

	public void incrementProgress(int currentProgress, int finalProgress, int noOfTasks) throws ProgressUpdateException{
		this.currentProgress = currentProgress;
		this.finalProgress = finalProgress;
		incrementProgress(noOfTasks);
	}

	public void incrementProgress(int finalProgress, int noOfTasks) throws ProgressUpdateException{
		this.finalProgress = finalProgress;
		incrementProgress(noOfTasks);
	}

	public void incrementProgress(int noOfTasks) throws ProgressUpdateException{
		// Integer division: moving from 20 toward 100 over 4 tasks adds (100 - 20) / 4 = 20,
		// reaching 40; a noOfTasks of zero throws ArithmeticException.
		updateProgressTo(this.currentProgress + ((finalProgress - this.currentProgress) / noOfTasks));
	}

	/**
	 * Not bounded by finalProgress. For example, a bandwidth of 30 over 4 tasks adds 7. It is called
	 * once per started task, so a status file that cannot be written is only logged as warning 1529
	 * and does not stop the caller's remaining tasks.
	 */
	public void incrementProgressByBandwidth(int bandwidth, int noOfTasks) throws ProgressUpdateException{
		try {
			updateProgressTo(this.currentProgress + (bandwidth / noOfTasks));
		} catch (ProgressUpdateException e) {
			logger.warn(ErrorUtil.getInstance().getWarnDescription("1529"));
		}
	}

	public void updateProgressTo(int progress) throws ProgressUpdateException{
		this.currentProgress = progress;
		updateStatusFile();
	}

	/**
	 * Adds to the current value instead of replacing it; neither update method clamps the result
	 * to finalProgress or 100.
	 */
	public void updateProgress(int progress) throws ProgressUpdateException{
		this.currentProgress += progress;
		updateStatusFile();		
	}

	public void updateStatusFile() throws ProgressUpdateException {
		// Logs at TRIVIA, the custom level that LogHelper registers.
		logger.log(Level.getLevel("TRIVIA"), "Updating status file : " + this.statusPath + " with current progress : " + this.currentProgress);
		StatusResponse status = new StatusResponse();
		status.setPercentage(this.currentProgress);
		try {
			JAXBConvertor.convertObjectToXmlResponse(StatusResponse.class, status, this.statusPath);
		} catch (FileNotFoundException | JAXBException e) {
			logger.warn("Failed to update status file. " + e.getMessage());
			// The thrown exception carries no message; the cause appears only in the warning
			// above.
			throw new ProgressUpdateException();
		}
	}

	//Setters & Getters
	public String getStatusPath() {
		return statusPath;
	}

	public void setStatusPath(String statusPath) {
		this.statusPath = statusPath;
	}

	public int getCurrentProgress() {
		return currentProgress;
	}

	public void setCurrentProgress(int currentProgress) {
		this.currentProgress = currentProgress;
	}

	public int getFinalProgress() {
		return finalProgress;
	}

	public void setFinalProgress(int finalProgress) {
		this.finalProgress = finalProgress;
	}	
}
