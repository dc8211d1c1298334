package com.garlevel.adssdk;

/**
 * One attribute of an XML element, as XmlUtil.getAttributes lists them.
 */
public class Attribute {

	private String name;
	private String value;

	public Attribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
