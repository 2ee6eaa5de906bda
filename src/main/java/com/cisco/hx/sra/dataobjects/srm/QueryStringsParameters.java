package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Parameters of queryStrings: the locale whose strings SRM asks for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryStringsParameters {
	@XmlElement(name = "Locale")
	private String locale;

	/**
	 * The locales the adapter has strings for. CN stands for Simplified Chinese (zh-cn).
	 */
	public enum Locales {
		EN, CN, DE, FR, JA
	}

	public QueryStringsParameters() {
		super();
	}

	public String getLocale() {
		return locale;
	}

	/**
	 * Tells whether the name is one of the Locales, ignoring case, so "de" is valid.
	 */
	public static boolean isValidEnum(String name) {
		for (Locales locale : Locales.values()) {
			if (locale.name().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}
}
