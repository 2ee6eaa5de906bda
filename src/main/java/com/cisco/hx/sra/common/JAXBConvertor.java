/*
 * Converts adapter objects to XML files and incoming XML request streams to objects with JAXB.
 * convertObjectToXmlResponse wraps a BaseResponse as a Response element, or a StatusResponse as a
 * ProgressUpdate element, in the SRM SRA v2 namespace. It writes that element to a path, replacing
 * any file already there. convertXMLToObject picks the JAXB classes from the SRACommand, parses
 * through secureSource, and passes the result to SRAUtil.setRequest before returning it, so code
 * that runs afterwards can read the parsed request.
 */
package com.cisco.hx.sra.common;

import com.cisco.hx.sra.dataobjects.srm.AdapterStringRequest;
import com.cisco.hx.sra.dataobjects.srm.BaseRequest;
import com.cisco.hx.sra.dataobjects.srm.BaseResponse;
import com.cisco.hx.sra.dataobjects.srm.CheckFailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.CheckTestFailoverStartRequest;
import com.cisco.hx.sra.dataobjects.srm.DiscoverDevicesRequest;
import com.cisco.hx.sra.dataobjects.srm.FailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareFailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareRestoreReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareReverseReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.QueryReplicationSettingsRequest;
import com.cisco.hx.sra.dataobjects.srm.QuerySyncStatusRequest;
import com.cisco.hx.sra.dataobjects.srm.RestoreReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.ReverseReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.StatusResponse;
import com.cisco.hx.sra.dataobjects.srm.SyncOnceRequest;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStartRequest;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStopRequest;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Converter between Java Objects and XML
 */
public class JAXBConvertor {

	/**
	 * Shared by both conversion methods to report stream-close and parse failures.
	 */
	private static Logger logger = LogManager.getLogger(JAXBConvertor.class);

	/**
	 * Converter method
	 */
	@SuppressWarnings("rawtypes")
	public static boolean convertObjectToXmlResponse(Class className, Object obj, String responsePath) throws JAXBException, FileNotFoundException {
		// className serves both as the element's declared type and as the only class in the
		// context, so it must be the class of obj, for example StatusResponse.class for a
		// StatusResponse. Objects of neither type are ignored and nothing is written.
		if (obj instanceof BaseResponse) {
			BaseResponse response = (BaseResponse) obj;
			// Wrapping the object in a JAXBElement supplies the root element name at runtime, so
			// the class itself need not declare one.
			JAXBElement<BaseResponse> element = new JAXBElement<BaseResponse>(new QName("http://www.vmware.com/srm/sra/v2", "Response"), className, response);
			// A new context is built on every call; nothing is cached between calls.
			JAXBContext context = JAXBContext.newInstance(className);
			Marshaller marshallerObj = context.createMarshaller();
			// Formatted output indents the written XML.
			marshallerObj.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			// Opening the stream creates or truncates the file; a missing parent directory
			// surfaces as FileNotFoundException to the caller.
			FileOutputStream fos = new FileOutputStream(responsePath);
			marshallerObj.marshal(element, fos);
			// A failed close is only logged, so the method still reports success.
			try {
				fos.close();
			} catch (IOException e) {
				logger.warn("Unable to delete the file OutputStream");
				e.printStackTrace();
			}

		} else if (obj instanceof StatusResponse) {
			StatusResponse status = (StatusResponse) obj;
			// Status updates use the ProgressUpdate element name instead of Response; otherwise
			// this branch matches the one above.
			JAXBElement<StatusResponse> element = new JAXBElement<StatusResponse>(new QName("http://www.vmware.com/srm/sra/v2", "ProgressUpdate"), className, status);
			JAXBContext context = JAXBContext.newInstance(className);
			Marshaller marshallerObj = context.createMarshaller();
			marshallerObj.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			FileOutputStream fos = new FileOutputStream(responsePath);
			marshallerObj.marshal(element, fos);
			try {
				fos.close();
			} catch (IOException e) {
				logger.warn("Unable to delete the file OutputStream");
				e.printStackTrace();
			}
		}
		// The result is true on every path that returns normally, including when obj matched
		// neither branch, so callers learn of failure only through exceptions.
		return true;
	}

	/**
	 * Wraps the input in a source whose parser does not resolve external entities or DTDs.
	 */
	private static Source secureSource(InputStream input) throws JAXBException {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// JAXB matches namespace-qualified element names, so the SAX reader must report
			// namespaces.
			spf.setNamespaceAware(true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// The returned source wraps the stream without reading it; parsing happens when the
			// unmarshaller consumes it.
			return new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(input));
		} catch (ParserConfigurationException | SAXException e) {
			// Parser setup errors become JAXBException so that convertXMLToObject handles them in
			// its single catch as error 1501.
			throw new JAXBException(e);
		}
	}

	/**
	 * Each case builds a context from BaseRequest plus the command's request class, so the root
	 * element can bind to that subclass; commands with no case, such as QUERY_INFO or NONE, use
	 * BaseRequest alone. If parsing fails, error 1501 is logged and null is both stored and
	 * returned. A null commandName makes the switch throw NullPointerException.
	 */
	public static Object convertXMLToObject(InputStream input, SRACommand commandName) {
		Object objectToReturn = null;
		try {
			switch (commandName) {
			case QUERY_STRINGS:
				JAXBContext jaxbContext = JAXBContext.newInstance(BaseRequest.class, AdapterStringRequest.class);
				Unmarshaller unmarshallerobj = jaxbContext.createUnmarshaller();
				// Every case parses through secureSource, so external entities and external DTDs
				// named in the request are not fetched.
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case DISCOVER_DEVICES:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, DiscoverDevicesRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case SYNC_ONCE:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, SyncOnceRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case QUERY_SYNC_STATUS:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, QuerySyncStatusRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case QUERY_REPLICATION_SETTINGS:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, QueryReplicationSettingsRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case CHECK_TEST_FAILOVER_START:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, CheckTestFailoverStartRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case TEST_FAILOVER_START:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, TestFailoverStartRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case TEST_FAILOVER_STOP:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, TestFailoverStopRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case CHECK_FAILOVER:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, CheckFailoverRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case PREPARE_FAILOVER:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, PrepareFailoverRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case FAILOVER:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, FailoverRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case PREPARE_REVERSE_REPLICATION:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, PrepareReverseReplicationRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case PREPARE_RESTORE_REPLICATION:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, PrepareRestoreReplicationRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case REVERSE_REPLICATION:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, ReverseReplicationRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			case RESTORE_REPLICATION:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class, RestoreReplicationRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			default:
				jaxbContext = JAXBContext.newInstance(BaseRequest.class);
				unmarshallerobj = jaxbContext.createUnmarshaller();
				objectToReturn = unmarshallerobj.unmarshal(secureSource(input));
				break;
			}
		} catch (JAXBException e) {
			logger.error(ErrorUtil.getInstance().getErrorDescription("1501"));
			e.printStackTrace();
		}
		// A root object that is not a BaseRequest fails this cast with ClassCastException.
		// ProgressUtil's constructor reads the status path from the request stored here.
		SRAUtil.setRequest((BaseRequest) objectToReturn);
		return objectToReturn;
	}
}
