/*
 * Lazily created singleton that sets Log4j 2 system properties and then reconfigures the current
 * LoggerContext. buildConfig also points the log file at SRALog.log under logDir, while
 * setLogLevel changes only the level.
 */
package com.cisco.hx.sra.common;

import java.io.File;
import java.util.ArrayList;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;

/**
 * 
 * Class to provide custom Log levels
 * 
 */
public class LogHelper {

	private static LogHelper instance = null;

	public static LogHelper getInstance(){
		if(instance == null){
			synchronized(LogHelper.class){
				if(instance == null){
					instance = new LogHelper();	
				}			
			}
		}
		return instance;
	}

	private LogHelper(){}

	public  void buildConfig(String logDir, String logLevel) {
		LoggerContext ctx = (LoggerContext) LogManager.getContext(false);

		File file = new File(logDir, "SRALog.log");
		System.setProperty("log4j.configurationFile", "log4j2.xml");		
		System.setProperty("logFilename", file.getAbsolutePath());

		// Level.forName registers the custom VERBOSE and TRIVIA levels; the second assignment
		// leaves logLevel at TRIVIA as the default.
		System.setProperty("logLevel", (Level.forName("VERBOSE", 550)).toString());
		System.setProperty("logLevel", (Level.forName("TRIVIA", 600)).toString());
		ArrayList<String> levelList = new ArrayList<String>();
		for(Level l: Level.values()){
			levelList.add(l.toString().toLowerCase());
		}

		// Only a name matching a known level, ignoring case, replaces TRIVIA: "debug" is accepted,
		// "loud" keeps TRIVIA, and a null logLevel throws NullPointerException.
		if(levelList.contains(logLevel.toLowerCase())){
			System.setProperty("logLevel",logLevel);	
		}

		// Reloading the configuration makes the new properties take effect.
		ctx.reconfigure();
	}

	public void setLogLevel(String logLevel){
		LoggerContext ctx = (LoggerContext) LogManager.getContext(false);

		System.setProperty("log4j.configurationFile", "log4j2.xml");

		System.setProperty("logLevel", (Level.forName("VERBOSE", 550)).toString());
		System.setProperty("logLevel", (Level.forName("TRIVIA", 600)).toString());
		ArrayList<String> levelList = new ArrayList<String>();
		for(Level l: Level.values()){
			levelList.add(l.toString().toLowerCase());
		}

		if(levelList.contains(logLevel.toLowerCase())){
			System.setProperty("logLevel",logLevel);	
		}

		ctx.reconfigure();
	}
}
