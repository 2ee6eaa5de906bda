package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Response of queryStrings: the localized strings of one locale.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterStringResponse extends BaseResponse {
	@XmlElement(name = "Strings")
	private Strings strings;

	public AdapterStringResponse() {
		super();
	}

	public void setStrings(Strings strings) {
		this.strings = strings;
	}

	/**
	 * The strings of one locale. Inside this class String names the nested string type, so plain
	 * text fields are java.lang.String.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Strings {
		@XmlAttribute(name = "locale")
		private java.lang.String locale;

		@XmlElement(name = "String")
		private List<String> string;

		public Strings() {
			super();
		}

		public void setLocale(java.lang.String locale) {
			this.locale = locale;
		}

		public void setString(List<String> string) {
			this.string = string;
		}

		/**
		 * One localized string: its id and its text.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class String {
			@XmlAttribute(name = "id")
			private java.lang.String id;

			@XmlValue
			private java.lang.String value;

			public String() {
				super();
			}

			public void setId(java.lang.String id) {
				this.id = id;
			}

			public void setValue(java.lang.String value) {
				this.value = value;
			}
		}
	}
}
